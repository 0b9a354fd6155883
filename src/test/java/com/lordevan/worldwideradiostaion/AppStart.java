package com.lordevan.worldwideradiostaion;

import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app here, where Robolectric is the Android host: the radio API stand-in on 127.0.0.1,
 * then MainActivity through the manifest's launcher intent; prints what the main screen holds.
 * Not one of the tests (its name keeps it out of them): the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Radio API stand-in: " + AppHost.apiBaseUrl());
        AppCompatActivity main = AppHost.launch();
        System.out.println("Main screen: " + main.getClass().getName());
        System.out.println("Mini player: " + PlaybackTest.text(main, R.id.name));
        System.out.println("Tabs: " + MainActivityTest.tabTitles(main));
        System.out.println("Genres: " + AppHost.rows(main.findViewById(R.id.genric_recycler_view), R.id.genric_name));
        System.out.println("Countries: " + AppHost.rows(main.findViewById(R.id.country_recycler_view), R.id.country_name));
    }
}
