/*
 * Hosts one screen container and a navigation drawer. onCreate wires the toolbar, the drawer
 * toggle and the navigation menu to this activity, then puts a TabFragment into content_frame on a
 * fresh start. Each drawer choice builds a new fragment, swaps it in through showFragment and
 * closes the drawer, so the two menu entries decide which of the two fragments fills the frame.
 */
package com.lordevan.worldwideradiostaion.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.lordevan.worldwideradiostaion.NavFragment.RecordFragment;
import com.lordevan.worldwideradiostaion.R;
import com.lordevan.worldwideradiostaion.TavFragment.TabFragment;

/**
 * The app's start: shows the main screen (TabFragment) and a navigation drawer that switches
 * between it and RecordFragment.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Kept as a field so that onNavigationItemSelected can close the drawer after a choice.
     */
    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle makes the toolbar's home button open and close the drawer; syncState, run
        // after the toggle is added as a listener, shows the icon for the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // On a recreate the fragment manager restores the fragment that was showing, so replacing
        // it here would throw that away for a fresh TabFragment.
        if (savedInstanceState == null) {
            showFragment(new TabFragment());
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Any other id changes nothing, but the drawer still closes and true still marks the item
        // as selected.
        switch (item.getItemId()) {
            case R.id.nav_home:
                showFragment(new TabFragment());
                break;
            case R.id.nav_record:
                showFragment(new RecordFragment());
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * replace removes whatever fragment sits in content_frame, so only one screen shows at a time;
     * commit schedules the change instead of running it at once.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }
}
