/*
 * Tests the record screen under Robolectric: the first test saves a station in shared preferences,
 * starts and stops recording, then checks the toasts and the single file in the app's external
 * music folder. It compares that file byte for byte with a fresh read of the same stream.
 */
package com.lordevan.worldwideradiostaion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @Test
    public void recordsThePlayingStationUntilStopped() throws Exception {
        String link = AppHost.apiBaseUrl() + "stream/tokyo-wave";
        AppCompatActivity main = AppHost.launch();
        main.getSharedPreferences("Mypre", 0).edit().putString("rname", "Tokyo Wave").putString("rlink", link).commit();
        MainActivityTest.choose(main, R.id.nav_record);

        main.findViewById(R.id.record_on).performClick();
        AppHost.idle();
        assertEquals("Record Start", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.record_off).getVisibility());
        Thread.sleep(500);
        main.findViewById(R.id.record_off).performClick();
        AppHost.idle();
        assertEquals("Record Stop", ShadowToast.getTextOfLatestToast());

        File[] files = main.getExternalFilesDir(Environment.DIRECTORY_MUSIC).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("Tokyo Wave_"));
        byte[] recorded = Files.readAllBytes(files[0].toPath());
        assertTrue(recorded.length > 44);
        byte[] sent = new byte[recorded.length];
        try (InputStream stream = new URL(link).openStream()) {
            new DataInputStream(stream).readFully(sent);
        }
        assertArrayEquals(sent, recorded);
    }

    @Test
    public void withNoStationSavedItRecordsNothing() throws Exception {
        AppCompatActivity main = AppHost.launch();
        MainActivityTest.choose(main, R.id.nav_record);

        main.findViewById(R.id.record_on).performClick();
        AppHost.idle();
        assertEquals("Please Choose Radio Channel", ShadowToast.getTextOfLatestToast());
        File[] files = main.getExternalFilesDir(Environment.DIRECTORY_MUSIC).listFiles();
        // listFiles returns null when the folder does not exist, which counts as no files here.
        assertEquals(0, files == null ? 0 : files.length);
    }
}
