/*
 * Shows the stations of one country in a list and lets the user start or stop playback through
 * RadioService, mirroring that state in a custom notification with pause and play buttons.
 * onCreate restores the last station from this activity's own preferences, wires the two floating
 * buttons, and fetches the list with Retrofit for the "country_name" extra. Local broadcasts drive
 * the rest: "radioServicemessage" makes a station current, updates labels and notification,
 * rebinds both buttons to that station and saves it; "stopButton" and "playButton" only swap which
 * button is visible; "favoriteMessage" stores a favorite. All four receivers are registered in
 * onCreate and removed in onDestroy, and every notification is posted under one id so it replaces
 * the previous one.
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
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.lordevan.worldwideradiostaion.Adapter.CountryRadioAdapter;
import com.lordevan.worldwideradiostaion.Database.DataStorage;
import com.lordevan.worldwideradiostaion.Interface.RadioInterface;
import com.lordevan.worldwideradiostaion.Model.CounrtryRadioModel;
import com.lordevan.worldwideradiostaion.Model.FavoritereadModel;
import com.lordevan.worldwideradiostaion.R;
import com.lordevan.worldwideradiostaion.Service.RadioService;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two sets of station fields coexist: list* values restored from preferences and RadioName,
 * RadioLink, Cat_name, RadioImage taken from broadcasts; which set the buttons use depends on
 * whether a station broadcast has arrived since onCreate.
 */
public class DetailsActivity extends AppCompatActivity {
    /**
     * Current station as last delivered to mMessageReceiver; the listeners it installs read these
     * fields at click time, so a later broadcast changes what those buttons act on.
     */
    String Cat_name, RadioName, RadioLink;
    String RadioImage;
    /**
     * floatingActionplay starts playback and floatingActionButton stops it; every toggle in this
     * class shows one and hides the other.
     */
    FloatingActionButton floatingActionButton, floatingActionplay;
    Button back, favRadio, white_fav;
    int in, in1;
    GifImageView img;
    /**
     * Fully qualified name matched against running services in isServiceRunning; it has to change
     * if RadioService is moved or renamed.
     */
    private final String serviceClass = "com.lordevan.worldwideradiostaion.Service.RadioService";
    /**
     * Shared by every notify call here, so each new notification replaces the one already shown
     * instead of stacking.
     */
    private static final int MY_NOTIFICATION_ID = 1234;

    DataStorage dataStorage;
    String defaultlink = null;
    /**
     * empty, ln, ln1 and ln2 are never assigned, so each preference read in onCreate falls back to
     * null when its key was never saved.
     */
    String empty = null;
    /**
     * Station restored from preferences in onCreate; used by the listeners set there until a
     * station broadcast replaces them.
     */
    String listName, listLink;
    String list_cat,list_img;
    String ln, ln1, ln2;

    private List<CounrtryRadioModel> countryRadio;
    private RecyclerView.LayoutManager layoutManager1;
    private RadioInterface apiInterface1;
    private CountryRadioAdapter adapter1;
    private RecyclerView recyclerView1;

    TextView textView, textView1;

    int positionradio;
    GifImageView radioImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Display stays on while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Toolbar toolbar = findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Stop and play notices sent from elsewhere in the app only flip the two floating buttons
        // here (see mMessageStopDetails and mMessagePlayDetails).
        LocalBroadcastManager.getInstance(DetailsActivity.this).registerReceiver(mMessageStopDetails, new IntentFilter("stopButton"));
        LocalBroadcastManager.getInstance(DetailsActivity.this).registerReceiver(mMessagePlayDetails, new IntentFilter("playButton"));
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.CollapsingBar);
        collapsingToolbarLayout.setContentScrimColor(ContextCompat.getColor(this, R.color.colorAccent));
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LocalBroadcastManager.getInstance(DetailsActivity.this).registerReceiver(mMessageFavorite, new IntentFilter("favoriteMessage"));
        favRadio = findViewById(R.id.fav_radio);
        // Favorites store written by mMessageFavorite.
        dataStorage = new DataStorage(this);
        img = findViewById(R.id.image);
        recyclerView1 = findViewById(R.id.radio_view);
        layoutManager1 = new LinearLayoutManager(this);
        recyclerView1.setLayoutManager(layoutManager1);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // remeasuring itself when the list is replaced.
        recyclerView1.setHasFixedSize(true);
        // Main source of the current station: each message sets it, refreshes the notification,
        // rebinds the buttons and saves it (mMessageReceiver).
        LocalBroadcastManager.getInstance(DetailsActivity.this).registerReceiver(mMessageReceiver, new IntentFilter("radioServicemessage"));

        textView = findViewById(R.id.textView);
        textView1 = findViewById(R.id.textView1);

        // getPreferences returns a file private to this activity class, so only DetailsActivity
        // sees the saved station; the keys match those written in mMessageReceiver.
        SharedPreferences pref = getPreferences(Context.MODE_PRIVATE);
        listName = pref.getString("rname", empty);
        listLink = pref.getString("rlink", ln);
        list_cat = pref.getString("rcatname", ln1);
        list_img = pref.getString("rImage", ln2);

        floatingActionplay = findViewById(R.id.float_play);

        // Labels are filled only when a station name was saved by an earlier run.
        if (listName!=null){
            textView.setText(listName);
            textView1.setText(list_cat);
        }

        // This listener replays the restored station; mMessageReceiver later replaces it with one
        // bound to the broadcast station.
        floatingActionplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both name and link must have been saved; with either missing nothing is started
                // and the user is asked to pick a station instead.
                if (listName!=null&&listLink!=null){
                    Intent go1 = new Intent(DetailsActivity.this, RadioService.class);
                    go1.putExtra("data", listLink);
                    go1.putExtra("dataName", listName);
                    go1.putExtra("dataCat", list_cat);
                    go1.putExtra("dataImage", list_img);
                    startService(go1);
                    // floatingActionButton is assigned further down in onCreate, which has
                    // finished before any click can arrive.
                    floatingActionButton.setVisibility(View.VISIBLE);
                    floatingActionplay.setVisibility(View.INVISIBLE);

                    NotificationManager mNotificationManager = (NotificationManager) DetailsActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Notification is built by hand around a custom RemoteViews layout; textView2
                    // and textView3 carry the station name and category.
                    Notification notification = new Notification(R.drawable.logo, null, System.currentTimeMillis());
                    RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_show);
                    contentView.setTextViewText(R.id.textView2, listName);
                    contentView.setTextViewText(R.id.textView3, list_cat);

                    // While playing, button (pause) is shown and button1 (play) hidden; the stop
                    // paths set the reverse.
                    contentView.setViewVisibility(R.id.button,View.VISIBLE);
                    contentView.setViewVisibility(R.id.button1,View.INVISIBLE);

                    Intent notificationIntent = new Intent(DetailsActivity.this, MainActivity.class);
                    // Tapping the notification body opens MainActivity, and FLAG_AUTO_CANCEL below
                    // then dismisses the notification.
                    PendingIntent contentIntent = PendingIntent.getActivity(DetailsActivity.this, 0, notificationIntent, 0);

                    notification.contentView = contentView;
                    notification.contentIntent = contentIntent;
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;

                    Intent switchIntent = new Intent("com.lordevan.worldwideradiostaion.ACTION_PAUSE");
                    // Pause and play are app broadcasts built with request codes 0 and 1;
                    // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take the new
                    // extras, so the play button carries the latest station passed here.
                    PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(DetailsActivity.this, 0, switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);


                    contentView.setOnClickPendingIntent(R.id.button, pendingSwitchIntent);

                    // Play action carries name, link, category and image of the station so its
                    // receiver has everything needed to start it.
                    Intent switchIntent1 = new Intent("com.lordevan.worldwideradiostaion.ACTION_PLAY");
                    switchIntent1.putExtra("notiRadioname",listName);
                    switchIntent1.putExtra("notiRadiolink",listLink);
                    switchIntent1.putExtra("notiRadiocat",list_cat);
                    switchIntent1.putExtra("notiRadioimage",list_img);
                    PendingIntent pendingSwitchIntent1 = PendingIntent.getBroadcast(DetailsActivity.this, 1, switchIntent1, PendingIntent.FLAG_UPDATE_CURRENT);

                    contentView.setOnClickPendingIntent(R.id.button1, pendingSwitchIntent1);

                    mNotificationManager.notify(MY_NOTIFICATION_ID, notification);

                }else {
                    Toast.makeText(DetailsActivity.this, "Please Choose Radio Channel", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Stop listener labels the paused notification with listName and list_cat, the station
        // restored from preferences.
        floatingActionButton = findViewById(R.id.float_btn);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping goes straight to the service; the notification is then re-posted in its
                // paused form rather than cancelled, so play stays reachable from it.
                stopService(new Intent(DetailsActivity.this, RadioService.class));
                floatingActionplay.setVisibility(View.VISIBLE);
                floatingActionButton.setVisibility(View.INVISIBLE);
                img.setImageResource(R.drawable.detail);


                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notification = new Notification(R.drawable.logo, null, System.currentTimeMillis());
                RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_show);
                contentView.setViewVisibility(R.id.button,View.INVISIBLE);
                contentView.setViewVisibility(R.id.button1,View.VISIBLE);
                contentView.setTextViewText(R.id.textView2, listName);
                contentView.setTextViewText(R.id.textView3, list_cat);

                Intent notificationIntent = new Intent(DetailsActivity.this, MainActivity.class);

                PendingIntent contentIntent = PendingIntent.getActivity(DetailsActivity.this, 0, notificationIntent, 0);
                notification.contentView = contentView;
                notification.contentIntent = contentIntent;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                Intent switchIntent = new Intent("com.lordevan.worldwideradiostaion.ACTION_PAUSE");
                PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(DetailsActivity.this, 0, switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);


                contentView.setOnClickPendingIntent(R.id.button, pendingSwitchIntent);
                Intent switchIntent1 = new Intent("com.lordevan.worldwideradiostaion.ACTION_PLAY");
                switchIntent1.putExtra("notiRadioname",listName);
                switchIntent1.putExtra("notiRadiolink",listLink);
                switchIntent1.putExtra("notiRadiocat",list_cat);
                switchIntent1.putExtra("notiRadioimage",list_img);
                PendingIntent pendingSwitchIntent1 = PendingIntent.getBroadcast(DetailsActivity.this, 1, switchIntent1, PendingIntent.FLAG_UPDATE_CURRENT);

                contentView.setOnClickPendingIntent(R.id.button1, pendingSwitchIntent1);

                mNotificationManager.notify(MY_NOTIFICATION_ID, notification);

                // Other components learn of the stop through this local broadcast; this activity
                // registers no receiver for this action itself.
                Intent intent11 = new Intent("stopButtonmessage");
                LocalBroadcastManager.getInstance(DetailsActivity.this).sendBroadcast(intent11);
            }
        });

        // The screen may be created while playback continues in the service, so the visible button
        // follows the running service, not the saved station.
        if (isServiceRunning()) {
            floatingActionButton.setVisibility(View.VISIBLE);
            floatingActionplay.setVisibility(View.INVISIBLE);


        } else {
            floatingActionplay.setVisibility(View.VISIBLE);
            floatingActionButton.setVisibility(View.INVISIBLE);
            img.setImageResource(R.drawable.detail);

        }

        // The list is loaded only when the activity was started with extras; if the "country_name"
        // key is absent, fetchData receives null.
        if (getIntent().getExtras() != null) {
            String type = getIntent().getExtras().getString("country_name");
            fetchData(type);
        }

    }

    @Override
    protected void onDestroy() {
        // The receivers registered in onCreate go with this screen.
        LocalBroadcastManager.getInstance(DetailsActivity.this).unregisterReceiver(mMessageStopDetails);
        LocalBroadcastManager.getInstance(DetailsActivity.this).unregisterReceiver(mMessagePlayDetails);
        LocalBroadcastManager.getInstance(DetailsActivity.this).unregisterReceiver(mMessageFavorite);
        LocalBroadcastManager.getInstance(DetailsActivity.this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Loads the stations for the given type asynchronously and installs a new adapter on each
     * response that has a body.
     */
    public void fetchData(String type) {
        // A new service proxy is created per call; enqueue runs the request off the main thread,
        // and on Android Retrofit delivers the callbacks on the main thread, so the views can be
        // touched there.
        RadioInterface apiService1 = ApiClient.getClient().create(RadioInterface.class);
        Call<List<CounrtryRadioModel>> call1 = apiService1.getRadioContatcs(type);
        call1.enqueue(new Callback<List<CounrtryRadioModel>>() {
            @Override
            public void onResponse(Call<List<CounrtryRadioModel>> call, Response<List<CounrtryRadioModel>> response) {


                // An error status has no body: then, as on failure, no adapter is created.
                countryRadio = response.body();
                if (countryRadio == null) {
                    return;
                }
                // Each successful load replaces the adapter, so earlier rows are discarded rather
                // than merged.
                adapter1 = new CountryRadioAdapter(countryRadio, DetailsActivity.this);
                recyclerView1.setAdapter(adapter1);


            }

            @Override
            public void onFailure(Call<List<CounrtryRadioModel>> call, Throwable t) {

            }
        });


    }

    private boolean isServiceRunning() {
        boolean serviceRunning = false;
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the system reports; the loop stops at
        // the first whose class name equals serviceClass and the result stays false if none does.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);

        for (ActivityManager.RunningServiceInfo info : services) {
            if (serviceClass.equals(info.service.getClassName())) {
                serviceRunning = true;
                break;
            }
        }
        return serviceRunning;
    }

    /**
     * Handles "radioServicemessage" broadcasts carrying the new current station as musicname,
     * musiclink, musiccat and musicimg extras.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A missing extra leaves its field null, and that null then flows into the labels, the
            // notification, the saved preferences and the button listeners.
            RadioName = intent.getStringExtra("musicname");
            RadioLink = intent.getStringExtra("musiclink");
            Cat_name = intent.getStringExtra("musiccat");
            RadioImage = intent.getStringExtra("musicimg");

            // Shows the stop button, treating the message as a sign that playback is on.
            floatingActionButton.setVisibility(View.VISIBLE);
            floatingActionplay.setVisibility(View.INVISIBLE);
            textView.setText(RadioName);
            textView1.setText(Cat_name);

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = new Notification(R.drawable.logo, null, System.currentTimeMillis());
            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_show);
            contentView.setTextViewText(R.id.textView2, RadioName);
            contentView.setTextViewText(R.id.textView3, Cat_name);

            contentView.setViewVisibility(R.id.button,View.VISIBLE);
            contentView.setViewVisibility(R.id.button1,View.INVISIBLE);

            Intent notificationIntent = new Intent(DetailsActivity.this, MainActivity.class);
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

            notification.contentView = contentView;
            notification.contentIntent = contentIntent;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            Intent switchIntent = new Intent("com.lordevan.worldwideradiostaion.ACTION_PAUSE");
            PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(context, 0, switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);


            contentView.setOnClickPendingIntent(R.id.button, pendingSwitchIntent);

            Intent switchIntent1 = new Intent("com.lordevan.worldwideradiostaion.ACTION_PLAY");
            switchIntent1.putExtra("notiRadioname",RadioName);
            switchIntent1.putExtra("notiRadiolink",RadioLink);
            switchIntent1.putExtra("notiRadiocat",Cat_name);
            switchIntent1.putExtra("notiRadioimage",RadioImage);
            PendingIntent pendingSwitchIntent1 = PendingIntent.getBroadcast(context, 1, switchIntent1, PendingIntent.FLAG_UPDATE_CURRENT);

            contentView.setOnClickPendingIntent(R.id.button1, pendingSwitchIntent1);

            mNotificationManager.notify(MY_NOTIFICATION_ID, notification);

            // Listeners are replaced, not added: from now on both buttons act on the fields set
            // above rather than on the values restored in onCreate.
            floatingActionplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent go1 = new Intent(DetailsActivity.this, RadioService.class);
                    go1.putExtra("data", RadioLink);
                    go1.putExtra("dataName", RadioName);
                    go1.putExtra("dataCat", Cat_name);
                    go1.putExtra("dataImage", RadioImage);
                    startService(go1);
                    floatingActionButton.setVisibility(View.VISIBLE);
                    floatingActionplay.setVisibility(View.INVISIBLE);

                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    Notification notification = new Notification(R.drawable.logo, null, System.currentTimeMillis());
                    RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_show);
                    contentView.setTextViewText(R.id.textView2, RadioName);
                    contentView.setTextViewText(R.id.textView3, Cat_name);

                    contentView.setViewVisibility(R.id.button,View.VISIBLE);
                    contentView.setViewVisibility(R.id.button1,View.INVISIBLE);

                    Intent notificationIntent = new Intent(DetailsActivity.this, MainActivity.class);
                    PendingIntent contentIntent = PendingIntent.getActivity(DetailsActivity.this, 0, notificationIntent, 0);

                    notification.contentView = contentView;
                    notification.contentIntent = contentIntent;
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;

                    Intent switchIntent = new Intent("com.lordevan.worldwideradiostaion.ACTION_PAUSE");
                    PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(DetailsActivity.this, 0, switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);


                    contentView.setOnClickPendingIntent(R.id.button, pendingSwitchIntent);

                    Intent switchIntent1 = new Intent("com.lordevan.worldwideradiostaion.ACTION_PLAY");
                    switchIntent1.putExtra("notiRadioname",RadioName);
                    switchIntent1.putExtra("notiRadiolink",RadioLink);
                    switchIntent1.putExtra("notiRadiocat",Cat_name);
                    switchIntent1.putExtra("notiRadioimage",RadioImage);
                    PendingIntent pendingSwitchIntent1 = PendingIntent.getBroadcast(DetailsActivity.this, 1, switchIntent1, PendingIntent.FLAG_UPDATE_CURRENT);

                    contentView.setOnClickPendingIntent(R.id.button1, pendingSwitchIntent1);

                    mNotificationManager.notify(MY_NOTIFICATION_ID, notification);

                }

            });
            // Same stop sequence as in onCreate, except that the paused notification shows and
            // replays the broadcast station.
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    stopService(new Intent(DetailsActivity.this, RadioService.class));
                    floatingActionplay.setVisibility(View.VISIBLE);
                    floatingActionButton.setVisibility(View.INVISIBLE);
                    img.setImageResource(R.drawable.detail);

                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    Notification notification = new Notification(R.drawable.logo, null, System.currentTimeMillis());
                    RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_show);

                    contentView.setViewVisibility(R.id.button,View.INVISIBLE);
                    contentView.setViewVisibility(R.id.button1,View.VISIBLE);
                    contentView.setTextViewText(R.id.textView2, RadioName);
                    contentView.setTextViewText(R.id.textView3, Cat_name);

                    Intent notificationIntent = new Intent(DetailsActivity.this, MainActivity.class);
                    PendingIntent contentIntent = PendingIntent.getActivity(DetailsActivity.this, 0, notificationIntent, 0);
                    notification.contentView = contentView;
                    notification.contentIntent = contentIntent;
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;

                    Intent switchIntent = new Intent("com.lordevan.worldwideradiostaion.ACTION_PAUSE");
                    PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(DetailsActivity.this, 0, switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);


                    contentView.setOnClickPendingIntent(R.id.button, pendingSwitchIntent);

                    Intent switchIntent1 = new Intent("com.lordevan.worldwideradiostaion.ACTION_PLAY");
                    switchIntent1.putExtra("notiRadioname",RadioName);
                    switchIntent1.putExtra("notiRadiolink",RadioLink);
                    switchIntent1.putExtra("notiRadiocat",Cat_name);
                    switchIntent1.putExtra("notiRadioimage",RadioImage);
                    PendingIntent pendingSwitchIntent1 = PendingIntent.getBroadcast(DetailsActivity.this, 1, switchIntent1, PendingIntent.FLAG_UPDATE_CURRENT);

                    contentView.setOnClickPendingIntent(R.id.button1, pendingSwitchIntent1);
                    mNotificationManager.notify(MY_NOTIFICATION_ID, notification);

                    Intent intent11 = new Intent("stopButtonmessage");
                    LocalBroadcastManager.getInstance(DetailsActivity.this).sendBroadcast(intent11);


                }
            });

            // Remember the current station for the next launch
            SharedPreferences pref = getPreferences(Context.MODE_PRIVATE);
            // Saved under the keys onCreate reads, so the next creation of this screen restores
            // this station; commit writes synchronously on the main thread before the receiver
            // returns.
            SharedPreferences.Editor edt = pref.edit();
            edt.putString("rname", RadioName);
            edt.putString("rlink", RadioLink);
            edt.putString("rcatname", Cat_name);
            edt.putString("rImage", RadioImage);
            edt.commit();


        }
    };

    /**
     * Only restores the idle look: play visible, stop hidden, default artwork; neither the service
     * nor the notification is touched here.
     */
    public BroadcastReceiver mMessageStopDetails = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            floatingActionplay.setVisibility(View.VISIBLE);
            floatingActionButton.setVisibility(View.INVISIBLE);
            img.setImageResource(R.drawable.detail);


        }
    };

    /**
     * Counterpart of mMessageStopDetails for playback resumed elsewhere; the artwork is reset to
     * the default drawable here too.
     */
    public BroadcastReceiver mMessagePlayDetails = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            floatingActionplay.setVisibility(View.INVISIBLE);
            floatingActionButton.setVisibility(View.VISIBLE);
            img.setImageResource(R.drawable.detail);


        }
    };

    public BroadcastReceiver mMessageFavorite = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String fav_cat = intent.getStringExtra("favcat");
            String fav_name = intent.getStringExtra("favname");
            String fav_link = intent.getStringExtra("favlink");
            String fav_img = intent.getStringExtra("favimg");
            FavoritereadModel favoritereadModel = new FavoritereadModel(fav_cat, fav_name, fav_link, fav_img);
            // Duplicates are detected by station name only: when SelectFavData returns a row for
            // that name, nothing is inserted and no message is shown.
            String[] arrData = dataStorage.SelectFavData(fav_name);
            if (arrData == null) {
                boolean insert = dataStorage.insertProfile(favoritereadModel);
                if (insert == true) {
                    Toast.makeText(DetailsActivity.this, "Successfully Added", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(DetailsActivity.this, "Insert Failed", Toast.LENGTH_SHORT).show();

                }

            }

        }
    };


}
