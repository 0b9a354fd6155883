/*
 * Shows one radio station, starts or stops RadioService for it, and mirrors the play state in a
 * custom notification. Station name, category, link, image and list position arrive as launch
 * intent extras. onCreate fills the views, binds the volume seek bar, and picks the play or pause
 * look from whether the service is running. fetchDataRadio then loads the category's station list
 * through Retrofit, and only after that do next and previous step through the list, restart the
 * service and rebuild the notification. The visibility of the play button doubles as the playing
 * flag, and local broadcasts flip it while this screen exists.
 */
package com.lordevan.worldwideradiostaion.Activity;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lordevan.worldwideradiostaion.Interface.RadioInterface;
import com.lordevan.worldwideradiostaion.Model.CounrtryRadioModel;
import com.lordevan.worldwideradiostaion.R;
import com.lordevan.worldwideradiostaion.Service.RadioService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RadioDetails extends AppCompatActivity {
    /**
     * Details of the station on screen. They start from the launch extras. next and previous
     * overwrite name, link and image so that a later play restarts the station last stepped to.
     * detailsCat keeps its launch value because neither handler assigns it.
     */
    String detailsName,detailsCat,detailsLink,detailsImage;
    /**
     * detailsPosiiton indexes countryRadio. defaultPosition is never assigned, so it is 0 and
     * serves as the fallback when the launch intent has no "positionDetails" extra.
     */
    int detailsPosiiton,defaultPosition;
    TextView song_name,song_cat;
    /**
     * quz_gif is shown while playing and quz_img while stopped; each handler below switches the
     * two together with play and pause.
     */
    ImageView song_image,quz_img,quz_gif;
    /**
     * Exactly one of play and pause is visible at a time. The next and previous handlers read
     * play's visibility as the only playing flag.
     */
    FloatingActionButton play,pause;
    Button back_song;
    ImageView previous,next;
    private List<CounrtryRadioModel> countryRadio;
    /**
     * Compared with running services' class names in isServiceRunning. If RadioService moved to
     * another package, this string would no longer match and the screen would always open in the
     * stopped look.
     */
    private final String serviceClass = "com.lordevan.worldwideradiostaion.Service.RadioService";
    /**
     * Every notify call here uses this id, so each new notification replaces the previous one
     * instead of adding another.
     */
    private static final int MY_NOTIFICATION_ID = 1234;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_details);
        // Keeps the display awake only while this activity's window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // LocalBroadcastManager delivers through the main looper after sendBroadcast returns, so a
        // broadcast reaches these receivers only after onCreate has assigned the views they
        // change.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageStopNoti, new IntentFilter("stopButton"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessagePlayNoti, new IntentFilter("playButton"));

        song_name=findViewById(R.id.song_name);
        song_cat=findViewById(R.id.song_cat);
        song_image=findViewById(R.id.song_img);
        play=findViewById(R.id.play);
        pause=findViewById(R.id.song_pause);
        quz_img=findViewById(R.id.quz_img);
        quz_gif=findViewById(R.id.quz_gif);
        previous=findViewById(R.id.previous);
        next=findViewById(R.id.next);
        Intent intent=getIntent();
        detailsName=intent.getStringExtra("nameDetails");
        detailsCat=intent.getStringExtra("country_name");
        detailsLink=intent.getStringExtra("linkDetails");
        detailsImage=intent.getStringExtra("imageDetails");
        // Example: launched without "positionDetails", the index is 0, the first station of the
        // fetched list.
        detailsPosiiton=intent.getIntExtra("positionDetails",defaultPosition);
        // The request is asynchronous, so next and previous stay inert until its response arrives,
        // even though the views below are filled at once.
        fetchDataRadio(detailsCat);
        song_name.setText(detailsName);
        song_cat.setText(detailsCat);
        Glide.with(this).load(detailsImage).placeholder(R.drawable.th).into(song_image);
        ValumnControls();
        // Tests only whether the service runs, not which station it plays, so opening a different
        // station while another plays still shows the pause look.
        if(isServiceRunning()){
            play.setVisibility(View.INVISIBLE);
            pause.setVisibility(View.VISIBLE);
            quz_gif.setVisibility(View.VISIBLE);
            quz_img.setVisibility(View.INVISIBLE);
        }
        else{
            play.setVisibility(View.VISIBLE);
            pause.setVisibility(View.INVISIBLE);
            quz_gif.setVisibility(View.INVISIBLE);
            quz_img.setVisibility(View.VISIBLE);
        }
        back_song=findViewById(R.id.back_song);
        // Finishing the activity does not stop RadioService. Only pause or the notification's
        // pause broadcast does.
        back_song.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RadioDetails.this.finish();
            }
        });
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An explicit stop intent stops the service whatever station it is playing, and
                // needs no extras.
                Intent go_pause=new Intent(RadioDetails.this,RadioService.class);
                stopService(go_pause);
                play.setVisibility(View.VISIBLE);
                pause.setVisibility(View.INVISIBLE);
                quz_gif.setVisibility(View.INVISIBLE);
                quz_img.setVisibility(View.VISIBLE);
                // Get the notification manager serivce.
                NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Builds the stopped-state notification. The pause button is hidden and the play
                // button shown, the opposite of the play path below.
                Notification notification = new Notification(R.drawable.logo,null,System.currentTimeMillis());

                RemoteViews contentView = new RemoteViews(getPackageName(),R.layout.notification_show);
                // In this layout, button carries the pause broadcast and button1 carries the play
                // broadcast. Each state shows only the one that makes sense.
                contentView.setViewVisibility(R.id.button,View.INVISIBLE);
                contentView.setViewVisibility(R.id.button1,View.VISIBLE);
                // Flags 0 give the PendingIntents already made under these request codes, so play
                // keeps the extras of the station last posted.
                contentView.setOnClickPendingIntent(R.id.button, PendingIntent.getBroadcast(RadioDetails.this, 0,
                        new Intent("com.lordevan.worldwideradiostaion.ACTION_PAUSE"), 0));
                contentView.setOnClickPendingIntent(R.id.button1, PendingIntent.getBroadcast(RadioDetails.this, 1,
                        new Intent("com.lordevan.worldwideradiostaion.ACTION_PLAY"), 0));
                notification.contentView=contentView;
                // Same id as the playing notification, so it replaces that notification in place.
                nMgr.notify(MY_NOTIFICATION_ID,notification);
                // Local broadcast of the stop, under an action this activity does not register
                // for, so it does not reach mMessageStopNoti.
                Intent stopButtonmessage=new Intent("stopButtonmessage");
                LocalBroadcastManager.getInstance(RadioDetails.this).sendBroadcast(stopButtonmessage);
            }
        });
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same four extra keys are sent by next and previous, so the service receives
                // one format from every start path.
                Intent song_play=new Intent(RadioDetails.this,RadioService.class);
                song_play.putExtra("data",detailsLink);
                song_play.putExtra("dataName",detailsName);
                song_play.putExtra("dataCat",detailsCat);
                song_play.putExtra("dataImage",detailsImage);
                // If the service is already running, this delivers another start intent to it
                // rather than creating a second instance.
                startService(song_play);
                play.setVisibility(View.INVISIBLE);
                pause.setVisibility(View.VISIBLE);
                quz_gif.setVisibility(View.VISIBLE);
                quz_img.setVisibility(View.INVISIBLE);
                // Get the notification manager serivce.
                NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notification = new Notification(R.drawable.logo,null,System.currentTimeMillis());

                RemoteViews contentView = new RemoteViews(getPackageName(),R.layout.notification_show);
                contentView.setTextViewText(R.id.textView2, detailsName);
                contentView.setTextViewText(R.id.textView3, detailsCat);
                contentView.setViewVisibility(R.id.button,View.VISIBLE);
                contentView.setViewVisibility(R.id.button1,View.INVISIBLE);


                // Specify any actions to launch when the notification is clicked.
                Intent notificationIntent = new Intent(RadioDetails.this, MainActivity.class);
                // Activity and broadcast PendingIntents are matched separately, so request code 0
                // here does not clash with the pause broadcast's 0.
                PendingIntent pendingNotificationIntent = PendingIntent.getActivity(RadioDetails.this, 0, notificationIntent, 0);
                notification.contentView = contentView;
                notification.contentIntent = pendingNotificationIntent;
                // Dismiss the notification when it is clicked
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                // Broadcasts sent by the notification's pause and play buttons
                Intent intentPause = new Intent("com.lordevan.worldwideradiostaion.ACTION_PAUSE");
                // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the
                // same request code and action, so the notification's buttons always carry the
                // station last sent.
                PendingIntent pendingIntentPause = PendingIntent.getBroadcast(RadioDetails.this, 0,
                        intentPause, PendingIntent.FLAG_UPDATE_CURRENT);
                contentView.setOnClickPendingIntent(R.id.button, pendingIntentPause);

                // Example: after next moves to index 3, these extras and the play button describe
                // station 3. Tapping play in the notification then restarts that station, not the
                // launch one.
                Intent intentPlay = new Intent("com.lordevan.worldwideradiostaion.ACTION_PLAY");
                intentPlay.putExtra("notiRadioname",detailsName);
                intentPlay.putExtra("notiRadiolink",detailsLink);
                intentPlay.putExtra("notiRadiocat",detailsCat);
                intentPlay.putExtra("notiRadioimage",detailsImage);
                PendingIntent pendingIntentPlay = PendingIntent.getBroadcast(RadioDetails.this, 1,
                        intentPlay, PendingIntent.FLAG_UPDATE_CURRENT);
                contentView.setOnClickPendingIntent(R.id.button1, pendingIntentPlay);
                // Posted right after startService without waiting, so the notification shows the
                // playing state even before the stream actually starts.
                nMgr.notify(MY_NOTIFICATION_ID,notification);

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The receivers registered in onCreate go with this screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageStopNoti);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessagePlayNoti);
        super.onDestroy();
    }
    /**
     * Mirrors a stop made elsewhere by switching to the play look. It does not touch the service
     * itself.
     */
    public BroadcastReceiver mMessageStopNoti = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            play.setVisibility(View.VISIBLE);
            pause.setVisibility(View.INVISIBLE);
            quz_gif.setVisibility(View.INVISIBLE);
            quz_img.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Mirrors a start made elsewhere by switching to the pause look, which also lets next and
     * previous act.
     */
    public BroadcastReceiver mMessagePlayNoti = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            play.setVisibility(View.INVISIBLE);
            pause.setVisibility(View.VISIBLE);
            quz_gif.setVisibility(View.VISIBLE);
            quz_img.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Binds the seek bar to the music stream volume. Its range is 0 to the stream maximum and it
     * starts at the current level. Example: maximum 15 and current level 7 give a bar of 0..15
     * positioned at 7.
     */
    private void ValumnControls(){
        try {
            SeekBar changeVolumn=findViewById(R.id.seekBar);
            final AudioManager audioManager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
            int max=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            changeVolumn.setMax(max);
            int userLevel=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            changeVolumn.setProgress(userLevel);
            // The listener is attached after setProgress, so setting the starting position does
            // not write the volume back.
            changeVolumn.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Flags 0 change the level without showing the system volume panel. Every drag
                    // step writes the new level at once.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,i,0);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * This fetches the stations for detailsCat asynchronously. next and previous have no click
     * listener until a response arrives, and on failure or an error status they never get one.
     */
    public void fetchDataRadio(String detailsCat){
        // The category name fills the query, so the list holds that category's stations.
        // detailsPosiiton from the launch intent is assumed to index this same list.
        final RadioInterface apiService =
                ApiClient.getClient().create(RadioInterface.class);
        Call<List<CounrtryRadioModel>> call = apiService.getRadioContatcs(detailsCat);
        // Retrofit on Android calls back on the main thread, which lets onResponse set click
        // listeners and views directly.
        call.enqueue(new Callback<List<CounrtryRadioModel>>() {
            @Override
            public void onResponse(Call<List<CounrtryRadioModel>> call, final Response<List<CounrtryRadioModel>> response) {
                // The list is replaced on each response. Both click handlers read this field, not
                // a copy. An error status has no body: then, as on failure, they get no listener.
                countryRadio = response.body();
                if (countryRadio == null) {
                    return;
                }
                // Replaced on every response, so at most one listener per button is active.
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // view.INVISIBLE is the static View constant reached through the instance.
                        // An invisible play button means the service was started from this screen
                        // or a play broadcast arrived.
                        if(play.getVisibility()==view.INVISIBLE) {
                            detailsPosiiton += 1;
                            // Example: with 5 stations at index 4, the index becomes 5, is clamped
                            // back to 4, and only the toast runs; nothing is restarted.
                            if (detailsPosiiton >= countryRadio.size()) {
                                // Stay on the last station
                                detailsPosiiton = countryRadio.size() - 1;
                                // Uses detailsCat, the launch category, which is also the category
                                // the list was fetched for.
                                Toast.makeText(RadioDetails.this, "Last Radio Station of " + detailsCat, Toast.LENGTH_LONG).show();
                            } else {
                                // Starting the service with the new link switches playback without
                                // a stop call first.
                                Intent next_song = new Intent(RadioDetails.this, RadioService.class);
                                next_song.putExtra("data", countryRadio.get(detailsPosiiton).getRadio_link());
                                next_song.putExtra("dataName", countryRadio.get(detailsPosiiton).getRadio_name());
                                next_song.putExtra("dataCat", countryRadio.get(detailsPosiiton).getCat_name());
                                next_song.putExtra("dataImage", countryRadio.get(detailsPosiiton).getRadio_image());
                                startService(next_song);
                                // Keeping these fields current makes the main play button restart
                                // this station after a pause.
                                detailsName = countryRadio.get(detailsPosiiton).getRadio_name();
                                detailsLink = countryRadio.get(detailsPosiiton).getRadio_link();
                                detailsImage = countryRadio.get(detailsPosiiton).getRadio_image();
                                song_name.setText(countryRadio.get(detailsPosiiton).getRadio_name());
                                song_cat.setText(countryRadio.get(detailsPosiiton).getCat_name());
                                Glide.with(RadioDetails.this).load(countryRadio.get(detailsPosiiton).getRadio_image()).placeholder(R.drawable.th).into(song_image);
                                // Get the notification manager serivce.
                                NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                // Same notification as the play path, built from the list entry
                                // instead of the fields. It replaces the old one through the
                                // shared id.
                                Notification notification = new Notification(R.drawable.logo, null, System.currentTimeMillis());

                                RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_show);
                                contentView.setTextViewText(R.id.textView2, countryRadio.get(detailsPosiiton).getRadio_name());
                                contentView.setTextViewText(R.id.textView3, countryRadio.get(detailsPosiiton).getCat_name());
                                contentView.setViewVisibility(R.id.button, View.VISIBLE);
                                contentView.setViewVisibility(R.id.button1, View.INVISIBLE);


                                // Specify any actions to launch when the notification is clicked.
                                Intent notificationIntent = new Intent(RadioDetails.this, MainActivity.class);
                                PendingIntent pendingNotificationIntent = PendingIntent.getActivity(RadioDetails.this, 0, notificationIntent, 0);
                                notification.contentView = contentView;
                                notification.contentIntent = pendingNotificationIntent;
                                // Dismiss the notification when it is clicked
                                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                                // Broadcasts sent by the notification's pause and play buttons
                                Intent intentPause = new Intent("com.lordevan.worldwideradiostaion.ACTION_PAUSE");
                                PendingIntent pendingIntentPause = PendingIntent.getBroadcast(RadioDetails.this, 0,
                                        intentPause, PendingIntent.FLAG_UPDATE_CURRENT);
                                contentView.setOnClickPendingIntent(R.id.button, pendingIntentPause);

                                // Request code 1 with FLAG_UPDATE_CURRENT swaps this station's
                                // extras into the play button's PendingIntent.
                                Intent intentPlay = new Intent("com.lordevan.worldwideradiostaion.ACTION_PLAY");
                                intentPlay.putExtra("notiRadioname", countryRadio.get(detailsPosiiton).getRadio_name());
                                intentPlay.putExtra("notiRadiolink", countryRadio.get(detailsPosiiton).getRadio_link());
                                intentPlay.putExtra("notiRadiocat", countryRadio.get(detailsPosiiton).getCat_name());
                                intentPlay.putExtra("notiRadioimage", countryRadio.get(detailsPosiiton).getRadio_image());
                                PendingIntent pendingIntentPlay = PendingIntent.getBroadcast(RadioDetails.this, 1,
                                        intentPlay, PendingIntent.FLAG_UPDATE_CURRENT);
                                contentView.setOnClickPendingIntent(R.id.button1, pendingIntentPlay);
                                nMgr.notify(MY_NOTIFICATION_ID, notification);
                            }
                        }
                        else{
                            // Stepping while stopped would change the shown station without
                            // playing it, so the index is left unchanged.
                            Toast.makeText(RadioDetails.this, "Please press play button first", Toast.LENGTH_LONG).show();
                        }
                    }
                });

                previous.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Same playing check as next. The index moves only while playback is
                        // running.
                        if(play.getVisibility()==view.INVISIBLE) {
                            detailsPosiiton -= 1;
                            // Example: at index 0 the index becomes -1, is reset to 0, and only
                            // the toast runs.
                            if (detailsPosiiton < 0) {
                                // Stay on the first station
                                detailsPosiiton = 0;
                                Toast.makeText(RadioDetails.this, "First Radio Station of " + detailsCat, Toast.LENGTH_LONG).show();
                            } else {
                                // Mirrors the next handler with the index moved down by one.
                                Intent previous_song = new Intent(RadioDetails.this, RadioService.class);
                                previous_song.putExtra("data", countryRadio.get(detailsPosiiton).getRadio_link());
                                previous_song.putExtra("dataName", countryRadio.get(detailsPosiiton).getRadio_name());
                                previous_song.putExtra("dataCat", countryRadio.get(detailsPosiiton).getCat_name());
                                previous_song.putExtra("dataImage", countryRadio.get(detailsPosiiton).getRadio_image());
                                startService(previous_song);
                                // As in next, detailsCat is not updated; only name, link and image
                                // follow the list.
                                detailsName = countryRadio.get(detailsPosiiton).getRadio_name();
                                detailsLink = countryRadio.get(detailsPosiiton).getRadio_link();
                                detailsImage = countryRadio.get(detailsPosiiton).getRadio_image();
                                song_name.setText(countryRadio.get(detailsPosiiton).getRadio_name());
                                song_cat.setText(countryRadio.get(detailsPosiiton).getCat_name());
                                Glide.with(RadioDetails.this).load(countryRadio.get(detailsPosiiton).getRadio_image()).placeholder(R.drawable.th).into(song_image);
                                // Get the notification manager serivce.
                                NotificationManager nMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                Notification notification = new Notification(R.drawable.logo, null, System.currentTimeMillis());

                                RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_show);
                                // The list entry's category name fills the notification's second
                                // line, as it does for next.
                                contentView.setTextViewText(R.id.textView2, countryRadio.get(detailsPosiiton).getRadio_name());
                                contentView.setTextViewText(R.id.textView3, countryRadio.get(detailsPosiiton).getCat_name());
                                contentView.setViewVisibility(R.id.button, View.VISIBLE);
                                contentView.setViewVisibility(R.id.button1, View.INVISIBLE);


                                // Specify any actions to launch when the notification is clicked.
                                Intent notificationIntent = new Intent(RadioDetails.this, MainActivity.class);
                                PendingIntent pendingNotificationIntent = PendingIntent.getActivity(RadioDetails.this, 0, notificationIntent, 0);
                                sendBroadcast(notificationIntent);
                                notification.contentView = contentView;
                                notification.contentIntent = pendingNotificationIntent;
                                // Dismiss the notification when it is clicked
                                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                                // Broadcasts sent by the notification's pause and play buttons
                                Intent intentPause = new Intent("com.lordevan.worldwideradiostaion.ACTION_PAUSE");
                                // Request code 0 with the pause action matches the PendingIntent
                                // made in the play and pause handlers, so this only updates it.
                                PendingIntent pendingIntentPause = PendingIntent.getBroadcast(RadioDetails.this, 0,
                                        intentPause, PendingIntent.FLAG_UPDATE_CURRENT);
                                contentView.setOnClickPendingIntent(R.id.button, pendingIntentPause);

                                Intent intentPlay = new Intent("com.lordevan.worldwideradiostaion.ACTION_PLAY");
                                intentPlay.putExtra("notiRadioname", countryRadio.get(detailsPosiiton).getRadio_name());
                                intentPlay.putExtra("notiRadiolink", countryRadio.get(detailsPosiiton).getRadio_link());
                                intentPlay.putExtra("notiRadiocat", countryRadio.get(detailsPosiiton).getCat_name());
                                intentPlay.putExtra("notiRadioimage", countryRadio.get(detailsPosiiton).getRadio_image());
                                PendingIntent pendingIntentPlay = PendingIntent.getBroadcast(RadioDetails.this, 1,
                                        intentPlay, PendingIntent.FLAG_UPDATE_CURRENT);
                                contentView.setOnClickPendingIntent(R.id.button1, pendingIntentPlay);
                                // Same notification id, so the previous station's notification is
                                // replaced.
                                nMgr.notify(MY_NOTIFICATION_ID, notification);
                            }
                        }
                        else{
                            Toast.makeText(RadioDetails.this, "Please press play button first", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }

            // A failed request leaves next and previous without listeners and shows no message to
            // the user.
            @Override
            public void onFailure(Call<List<CounrtryRadioModel>> call, Throwable t) {
            }
        });
    }
    /**
     * Scans the running services for serviceClass. Since API 26 the call returns only the app's
     * own services, which is all this check needs.
     */
    private boolean isServiceRunning() {
        ActivityManager manager=(ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list, so the match does not depend on how many
        // services are running.
        for (ActivityManager.RunningServiceInfo service:manager.getRunningServices(Integer.MAX_VALUE)){
            if(serviceClass.equals(service.service.getClassName())){
                return true;
            }
        }
        return false;
    }
}
