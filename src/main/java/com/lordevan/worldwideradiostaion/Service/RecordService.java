/*
 * Copies an internet radio stream into a file while the service runs. onStartCommand reads the
 * station name and link from the "Mypre" preferences and, on the first start, launches one thread
 * that runs record; later starts add nothing while that thread exists. onDestroy clears the
 * recording flag and disconnects the shared connection so that the thread's blocking read ends,
 * then waits briefly for the thread.
 */
package com.lordevan.worldwideradiostaion.Service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records the station that is playing: the one TabFragment saved last in the "Mypre" preferences.
 * A background thread copies the station's stream, as it comes, into a new file in the app's music
 * folder until the service is stopped.
 */
public class RecordService extends Service {
    private static final String DEBUG_TAG = "RecordService";

    /**
     * Both are volatile because the worker thread reads them while onDestroy, on the main thread,
     * writes recording and reads connection.
     */
    private volatile boolean recording;
    private volatile HttpURLConnection connection;
    private Thread recorder;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences pref = getSharedPreferences("Mypre", MODE_PRIVATE);
        final String name = pref.getString("rname", null);
        final String link = pref.getString("rlink", null);
        if (name == null || link == null) {
            Toast.makeText(getApplicationContext(), "Please Choose Radio Channel", Toast.LENGTH_LONG).show();
            stopSelf();
            return START_NOT_STICKY;
        }
        // recorder is never set back to null, so one service instance records at most one file,
        // and a repeated start only returns.
        if (recorder == null) {
            // The 15-character stamp keeps names apart per second: a station named Jazz gives
            // Jazz_ followed by the stamp, with no extension.
            String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            final File file = new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), name + "_" + time);
            // Set before the thread starts so that the loop sees true on its first check.
            recording = true;
            recorder = new Thread(new Runnable() {
                @Override
                public void run() {
                    record(link, file);
                }
            });
            recorder.start();
            Toast.makeText(getApplicationContext(), "Record Start", Toast.LENGTH_SHORT).show();
        }
        return START_NOT_STICKY;
    }

    private void record(String link, File file) {
        try {
            connection = (HttpURLConnection) new URL(link).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // recording is checked before each read, so a stop ends the loop after at most one
                // more 8192-byte chunk; -1 marks the end of the stream.
                while (recording && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                // Runs on every exit from the inner try, after try-with-resources has closed both
                // streams.
                connection.disconnect();
            }
        } catch (IOException e) {
            // Stopping the service closes the connection under the read; only other errors count.
            if (recording) {
                Log.e(DEBUG_TAG, "Recording failed", e);
            }
        }
    }

    /**
     * recorder is null when the start found no station, so in that case there is no join and no
     * toast.
     */
    @Override
    public void onDestroy() {
        if (recorder != null) {
            recording = false;
            // connection can still be null if the thread has not opened it yet; then only the
            // cleared flag stops the thread, after its first read.
            if (connection != null) {
                connection.disconnect();
            }
            try {
                // The wait is bounded at 2000 ms; if the thread is still blocked, destruction goes
                // on without it.
                recorder.join(2000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, which throwing InterruptedException cleared.
                Thread.currentThread().interrupt();
            }
            Toast.makeText(getApplicationContext(), "Record Stop", Toast.LENGTH_SHORT).show();
        }
        super.onDestroy();
    }
}
