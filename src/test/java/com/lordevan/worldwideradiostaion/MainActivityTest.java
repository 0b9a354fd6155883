/*
 * Checks that the launcher screen shows three tabs and that the drawer swaps between the tab
 * screen and the record screen, leaving the count of registered local receivers as it was.
 * tabTitles and choose are shared with AppStart and PlaybackTest.
 */
package com.lordevan.worldwideradiostaion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTheTabsAndTheDrawerSwitchesScreens() throws Exception {
        AppCompatActivity main = AppHost.launch();
        assertEquals("[Genres, Countries, Favourites]", tabTitles(main));
        // Taken after launch, so the later comparison shows that leaving and showing the tabs
        // again neither leaks nor drops a receiver.
        int receivers = AppHost.receivers();

        choose(main, R.id.nav_record);
        assertNotNull(main.findViewById(R.id.record_on));
        assertNotNull(main.findViewById(R.id.record_off));
        // The tabs belong to the replaced fragment, so their view is gone from the activity.
        assertNull(main.findViewById(R.id.tabs));

        choose(main, R.id.nav_home);
        assertEquals("[Genres, Countries, Favourites]", tabTitles(main));
        assertEquals(receivers, AppHost.receivers());
    }

    static String tabTitles(AppCompatActivity main) {
        TabLayout tabs = main.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder("[");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(i > 0 ? ", " : "").append(tabs.getTabAt(i).getText());
        }
        return titles.append("]").toString();
    }

    static void choose(AppCompatActivity main, int item) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation; performIdentifierAction then calls the activity's listener as
        // a tap on the item would.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigation = main.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(item, 0);
        // idle lets the fragment transaction commit, which runs only on the main looper.
        AppHost.idle();
    }
}
