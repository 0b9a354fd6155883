/*
 * Checks browsing against the lists that the local API serves: the genre and country grids, the
 * stations that each one opens in DetailsActivity, and a category with no stations. The helpers
 * showTab, open and stations are also used by PlaybackTest to reach a station list.
 */
package com.lordevan.worldwideradiostaion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.lordevan.worldwideradiostaion.Activity.DetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Test
    public void genresTabListsTheGenres() throws Exception {
        AppCompatActivity main = AppHost.launch();
        assertEquals(Arrays.asList("Pop", "Rock", "Jazz"),
                AppHost.rows(main.findViewById(R.id.genric_recycler_view), R.id.genric_name));
    }

    @Test
    public void countriesTabListsTheCountries() throws Exception {
        // Tab 1 is Countries; selecting it creates that fragment, and rows then waits for its
        // adapter.
        AppCompatActivity main = showTab(AppHost.launch(), 1);
        assertEquals(Arrays.asList("France", "Japan", "Brazil", "Iceland"),
                AppHost.rows(main.findViewById(R.id.country_recycler_view), R.id.country_name));
    }

    @Test
    public void tappingAGenreOrACountryListsItsStations() throws Exception {
        AppCompatActivity main = AppHost.launch();
        // Counted before details open, so the check after back shows that DetailsActivity
        // unregistered whatever it registered.
        int receivers = AppHost.receivers();
        // Position 2 of the genre grid is Jazz, the third of Pop, Rock and Jazz.
        AppCompatActivity jazz = open(main, R.id.genric_recycler_view, R.id.genric_name, 2);
        assertEquals(Arrays.asList("Smooth Jazz", "Blue Note Radio"), stations(jazz));
        jazz.findViewById(R.id.back).performClick();
        AppHost.idle();
        assertEquals(receivers, AppHost.receivers());

        showTab(main, 1);
        AppCompatActivity japan = open(main, R.id.country_recycler_view, R.id.country_name, 1);
        assertEquals(Arrays.asList("Tokyo Wave", "Osaka Sound", "Kyoto Classic"), stations(japan));
        // Each Japan station row shows its category, so that column repeats the country once for
        // each of the three stations.
        assertEquals(Collections.nCopies(3, "Japan"), AppHost.rows(japan.findViewById(R.id.radio_view), R.id.catagory));
    }

    @Test
    public void aCategoryWithNoStationsGivesAnEmptyList() throws Exception {
        AppCompatActivity main = showTab(AppHost.launch(), 1);
        // Position 3 of the country grid is Iceland, which the test expects to list no stations.
        assertEquals(Collections.emptyList(),
                stations(open(main, R.id.country_recycler_view, R.id.country_name, 3)));
    }

    static AppCompatActivity showTab(AppCompatActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(position).select();
        AppHost.idle();
        return main;
    }

    /** Taps a card of a grid and returns the DetailsActivity that it opens. */
    static AppCompatActivity open(AppCompatActivity main, int gridId, int textId, int position) throws Exception {
        RecyclerView grid = main.findViewById(gridId);
        // rows waits until the grid has an adapter; before that, row would find no view holder to
        // click.
        AppHost.rows(grid, textId);
        AppHost.row(grid, position).performClick();
        // startedBy creates the activity that the click asked for; only then does it exist to
        // check.
        AppCompatActivity details = AppHost.startedBy(main);
        assertTrue(details instanceof DetailsActivity);
        return details;
    }

    static List<String> stations(AppCompatActivity details) throws Exception {
        return AppHost.rows(details.findViewById(R.id.radio_view), R.id.radio_name);
    }
}
