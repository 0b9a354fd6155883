/*
 * Plays an internet radio stream in a Service through one static MediaPlayer, so each new start
 * command replaces the stream already playing. Each start command broadcasts the station details
 * locally under the action radioServicemessage, requests audio focus and prepares the player from
 * the link in the data extra. Static flags and the static pauseStream and resumeStream methods let
 * other code control playback without binding. Audio focus changes go through those same two
 * methods, and onDestroy releases the player and abandons focus.
 */
package com.lordevan.worldwideradiostaion.Service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

public class RadioService extends Service implements AudioManager.OnAudioFocusChangeListener {
    private static final String DEBUG_TAG = "RadioService";
    /**
     * Both flags are set to true only in onPrepared. pauseStream and resumeStream check
     * isServiceRunning before touching mPlayer.
     */
    static boolean isMusicPlaying = false;
    static boolean isServiceRunning = false;

    static MediaPlayer mPlayer;
    private AudioManager mAudioManager;

    int inCount;

    @Override
    public void onCreate() {

        super.onCreate();

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {

        final String radioLink = intent.getStringExtra("data");
        final String radioName = intent.getStringExtra("dataName");
        final String radioCat = intent.getStringExtra("dataCat");
        final String radioImage = intent.getStringExtra("dataImage");
        // Local receivers registered for this action get the station's name, link, category and
        // image: the four extras read above, passed on under different keys.
        Intent in = new Intent("radioServicemessage");
        in.putExtra("musicname", radioName);
        in.putExtra("musiclink", radioLink);
        in.putExtra("musiccat", radioCat);
        in.putExtra("musicimg", radioImage);
        LocalBroadcastManager.getInstance(RadioService.this).sendBroadcast(in);

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Registers this service as the focus listener, so later focus changes arrive in
        // onAudioFocusChange.
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        try {

            // A player left over from an earlier start command is stopped and released first, so
            // only one stream plays at a time.
            if (mPlayer!=null){
                mPlayer.stop();
                mPlayer.reset();
                mPlayer.release();
                mPlayer = null;

            }

            mPlayer = new MediaPlayer();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setDataSource(radioLink);
            mPlayer.prepareAsync();

            // Once the stream is ready, the listener sets both static flags and starts playback.
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    isMusicPlaying = true;
                    isServiceRunning = true;
                    mp.start();

                    Toast.makeText(getApplicationContext(), "Radio Start", Toast.LENGTH_SHORT).show();
                }
            });

            try {
                mPlayer.prepare();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                streamErrorHandler();
            } catch (IOException e) {
                e.printStackTrace();
                streamErrorHandler();
            }






        } catch (Exception e) {
            // Failures such as an unusable link are logged and not rethrown, and the service stays
            // started without playing.
            Log.e(DEBUG_TAG, "Player failed", e);
        }
        // A killed service is not recreated: it would come back with a null intent, so no stream.
        return START_NOT_STICKY;
    }

    private void streamErrorHandler() {

    }

    @Override
    public void onDestroy() {
        Toast.makeText(getApplicationContext(), "Radio Stop", Toast.LENGTH_SHORT).show();
        mPlayer.stop();
        mPlayer.release();
        mPlayer = null;

        mAudioManager.abandonAudioFocus(this);
    }

    /**
     * Pauses only when a stream has been prepared and the player is currently playing. Otherwise
     * it logs a message or does nothing.
     */
    public static void pauseStream() {
        if (isServiceRunning) {
            if (mPlayer.isPlaying()) {
                isMusicPlaying = false;
                mPlayer.pause();
            }
        } else Log.i(DEBUG_TAG, "service isn't running");
    }

    /**
     * Restarts a paused player and leaves a player that is already playing untouched.
     */
    public static void resumeStream() {
        if (isServiceRunning) {
            if(!mPlayer.isPlaying()) {
                isMusicPlaying = true;
                mPlayer.start();
            }
        } else Log.i(DEBUG_TAG, "service isn't running");
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // AudioManager's focus-loss constants (LOSS, LOSS_TRANSIENT, LOSS_TRANSIENT_CAN_DUCK) are
        // negative and its gain constants are positive. The sign alone therefore picks pause or
        // resume, so a duck request also pauses.
        if (focusChange <= 0) {
            //LOSS -> PAUSE
            pauseStream();
        } else {
            //GAIN -> PLAY
            resumeStream();
        }

    }
}
