/*
 * Shows a three-page tab pager above a player bar for one radio station, and starts or stops
 * RadioService from that bar. Each start or stop also posts a custom notification with play and
 * pause broadcast buttons. When the view is built, the bar is filled from the station saved in the
 * "Mypre" preferences. Local broadcasts then switch the bar between playing and stopped. A
 * "radioServicemessage" broadcast replaces the shown station, rebinds the bar's click listeners to
 * it and saves it back under the same preference keys. Receivers are registered in onCreateView
 * and removed in onDestroyView, so they are live only while the view exists. "Positionmessage"
 * only sets musicPosition, which is saved with the next "radioServicemessage".
 */
package com.lordevan.worldwideradiostaion.TavFragment;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lordevan.worldwideradiostaion.Activity.MainActivity;
import com.lordevan.worldwideradiostaion.Activity.RadioDetails;
import com.lordevan.worldwideradiostaion.Model.CountryModel;
import com.lordevan.worldwideradiostaion.R;
import com.lordevan.worldwideradiostaion.Service.RadioService;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class TabFragment extends Fragment {
    /**
     * Page count returned by MyAdapter.getCount. getItem and getPageTitle handle only positions 0
     * to 2, so with any larger value the extra pages get null.
     */
    public static int int_items = 3;
    TextView name, cat;
    GifImageView imgbtn;
    ImageView radio_img, image_pause, radio_play,image_gif;
    /**
     * Fallback positions for getInt and getIntExtra. Java initialises both to 0, so a missing
     * extra or preference key gives position 0.
     */
    int broadcastDefaultPosition, defaultPosition;
    public static TabLayout tabLayout;
    public static ViewPager viewPager;
    List<CountryModel> country;
    /**
     * The music fields hold the station from the latest "radioServicemessage". The listeners bound
     * in that receiver read them at click time. The default fields start as null and are fallbacks
     * when a preference key is missing.
     */
    String musicName, musicLink, musicCat, musicImage,defaultLink, defaultCat, defaultImage;
    int musicPosition;
    /**
     * Every notify call uses this one id, so each new notification replaces the one already shown
     * instead of adding another.
     */
    private static final int MY_NOTIFICATION_ID = 1234;
    /**
     * isServiceRunning compares this string with each running service's class name. It must match
     * RadioService's fully qualified name, or the bar always starts in the stopped state.
     */
    private final String serviceClass = "com.lordevan.worldwideradiostaion.Service.RadioService";
    /**
     * Starts as null by Java default. That makes a missing "rname" key read back as null, and the
     * null checks below then treat it as "no station chosen yet".
     */
    String empty1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tab_layout, container, false);
        // These flags are set on the host activity, not just this fragment. They keep the screen
        // on and lock the orientation to portrait for as long as the activity lives.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        name = v.findViewById(R.id.name);
        cat = v.findViewById(R.id.cat);
        radio_img = v.findViewById(R.id.radio_img);
        image_pause = v.findViewById(R.id.image_pause);
        radio_play = v.findViewById(R.id.radio_play);
        // Each registration here must have a matching unregister in onDestroyView. Otherwise a
        // receiver would outlive its views and touch stale widgets.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageRadioService, new IntentFilter("radioServicemessage"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageStopService, new IntentFilter("stopButtonmessage"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageStop, new IntentFilter("stopButton"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessagePlay, new IntentFilter("playButton"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessage, new IntentFilter("Positionmessage"));
        imgbtn = v.findViewById(R.id.imageButton);
        // Sets the starting state from whether RadioService is running. Playing shows pause and
        // the GIF and hides play; stopped is the reverse.
        if (isServiceRunning()) {
            image_pause.setVisibility(View.VISIBLE);
            radio_play.setVisibility(View.INVISIBLE);
            imgbtn.setVisibility(View.VISIBLE);
        } else {
            image_pause.setVisibility(View.INVISIBLE);
            radio_play.setVisibility(View.VISIBLE);
            imgbtn.setVisibility(View.INVISIBLE);
        }
        tabLayout = v.findViewById(R.id.tabs);
        viewPager = v.findViewById(R.id.viewpager);
        // Uses the child fragment manager because the pages are nested inside this fragment rather
        // than the activity.
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        // post defers setupWithViewPager until after onCreateView returns, so the tabs are linked
        // once the views are attached. The tab titles then come from MyAdapter.getPageTitle.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });
        // Restore the last played station
        SharedPreferences pref = getActivity().getSharedPreferences("Mypre", Context.MODE_PRIVATE);
        // These are final locals, so the listeners below keep this snapshot. Later station changes
        // therefore replace the listeners rather than these values.
        final String listName = pref.getString("rname", empty1);
        final String listLink = pref.getString("rlink", defaultLink);
        final String list_cat = pref.getString("rcatname", defaultCat);
        final String list_img = pref.getString("rImage", defaultImage);
        final int list_position = pref.getInt("rPosition", defaultPosition);
        // The labels are set only when a saved name exists. On first launch they keep the layout's
        // default text.
        if (listName != null) {
            name.setText(listName);
            cat.setText(list_cat);
        }
        if (list_img != null) {
            // Glide loads the saved image URL into radio_img and shows the placeholder drawable
            // until the image arrives.
            Glide.with(getActivity()).load(list_img).placeholder(R.drawable.th).into(radio_img);
        }
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the details screen with the saved station. It passes the saved position,
                // or 0 when "rPosition" was never written.
                if (listName != null) {
                    Intent details = new Intent(getActivity(), RadioDetails.class);
                    details.putExtra("nameDetails", listName);
                    details.putExtra("country_name", list_cat);
                    details.putExtra("linkDetails", listLink);
                    details.putExtra("imageDetails", list_img);
                    details.putExtra("positionDetails", list_position);
                    startActivity(details);
                } else {
                    Toast.makeText(getActivity(), "Please Choose Radio Channel", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Stops playback and flips the bar to stopped, then reposts the notification in its paused
        // form (pause button hidden, play button shown).
        image_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pause = new Intent(getActivity(), RadioService.class);
                getActivity().stopService(pause);
                image_pause.setVisibility(View.INVISIBLE);
                radio_play.setVisibility(View.VISIBLE);
                imgbtn.setVisibility(View.INVISIBLE);
                NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notification1 = new Notification(R.drawable.logo, null, System.currentTimeMillis());
                RemoteViews notificationView1 = new RemoteViews(getActivity().getPackageName(), R.layout.notification_show);
                notificationView1.setViewVisibility(R.id.button, View.INVISIBLE);
                notificationView1.setViewVisibility(R.id.button1, View.VISIBLE);
                // The notification shows the station captured at view creation, even after a later
                // broadcast has changed the bar.
                notificationView1.setTextViewText(R.id.textView2, listName);
                notificationView1.setTextViewText(R.id.textView3, list_cat);

                Intent notificationIntent = new Intent(getActivity(), MainActivity.class);
                // Tapping the notification body opens MainActivity.
                PendingIntent pendingNotificationIntent = PendingIntent.getActivity(getActivity(), 0,
                        notificationIntent, 0);

                notification1.contentView = notificationView1;
                notification1.contentIntent = pendingNotificationIntent;
                // With auto-cancel, tapping the notification body also dismisses it.
                notification1.flags |= Notification.FLAG_AUTO_CANCEL;
                Intent switchIntent = new Intent("com.lordevan.worldwideradiostaion.ACTION_PAUSE");
                // Pause uses request code 0 and play uses 1, so the two broadcasts stay separate
                // PendingIntents. FLAG_UPDATE_CURRENT replaces the extras of an existing one with
                // the same code, so the play button always carries the latest station.
                PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(getActivity(), 0, switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationView1.setOnClickPendingIntent(R.id.button, pendingSwitchIntent);

                // The play broadcast carries the full station in its extras so that whatever
                // receives it can restart playback without this fragment.
                Intent switchIntent1 = new Intent("com.lordevan.worldwideradiostaion.ACTION_PLAY");
                switchIntent1.putExtra("notiRadioname", listName);
                switchIntent1.putExtra("notiRadiolink", listLink);
                switchIntent1.putExtra("notiRadiocat", list_cat);
                switchIntent1.putExtra("notiRadioimage", list_img);
                PendingIntent pendingSwitchIntent1 = PendingIntent.getBroadcast(getActivity(), 1, switchIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationView1.setOnClickPendingIntent(R.id.button1, pendingSwitchIntent1);
                notificationManager.notify(MY_NOTIFICATION_ID, notification1);
            }
        });
        radio_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both name and link must be present, since the service is given the link as
                // "data". If either is null, the user only sees a toast.
                if (listName != null && listLink != null) {
                    Intent go1 = new Intent(getActivity(), RadioService.class);
                    go1.putExtra("data", listLink);
                    go1.putExtra("dataName", listName);
                    go1.putExtra("dataCat", list_cat);
                    go1.putExtra("dataImage", list_img);
                    // startService is sent the station in the "data*" extras; the bar is then
                    // switched to playing without waiting for the service.
                    getActivity().startService(go1);
                    image_pause.setVisibility(View.VISIBLE);
                    radio_play.setVisibility(View.INVISIBLE);
                    imgbtn.setVisibility(View.VISIBLE);
                    NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                    Notification notification = new Notification(R.drawable.logo, null, System.currentTimeMillis());
                    RemoteViews notificationView = new RemoteViews(getActivity().getPackageName(), R.layout.notification_show);
                    notificationView.setTextViewText(R.id.textView2, listName);
                    notificationView.setTextViewText(R.id.textView3, list_cat);
                    // This is the playing form of the notification: the pause button is shown and
                    // the play button hidden, the mirror of the pause handler's notification.
                    notificationView.setViewVisibility(R.id.button, View.VISIBLE);
                    notificationView.setViewVisibility(R.id.button1, View.INVISIBLE);


                    Intent notificationIntent = new Intent(getActivity(), MainActivity.class);
                    PendingIntent pendingNotificationIntent = PendingIntent.getActivity(getActivity(), 0,
                            notificationIntent, 0);

                    notification.contentView = notificationView;
                    notification.contentIntent = pendingNotificationIntent;
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;

                    // The same two PendingIntents are built as in the pause handler, with request
                    // codes 0 and 1, so the buttons keep working whichever handler posted last.
                    Intent switchIntent = new Intent("com.lordevan.worldwideradiostaion.ACTION_PAUSE");
                    PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(getActivity(), 0, switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationView.setOnClickPendingIntent(R.id.button, pendingSwitchIntent);

                    Intent switchIntent1 = new Intent("com.lordevan.worldwideradiostaion.ACTION_PLAY");
                    switchIntent1.putExtra("notiRadioname", listName);
                    switchIntent1.putExtra("notiRadiolink", listLink);
                    switchIntent1.putExtra("notiRadiocat", list_cat);
                    switchIntent1.putExtra("notiRadioimage", list_img);
                    PendingIntent pendingSwitchIntent1 = PendingIntent.getBroadcast(getActivity(), 1, switchIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationView.setOnClickPendingIntent(R.id.button1, pendingSwitchIntent1);
                    // Replaces the earlier notification under the shared id instead of stacking a
                    // second one.
                    notificationManager.notify(MY_NOTIFICATION_ID, notification);
                } else {
                    Toast.makeText(getActivity(), "Please Choose Radio Channel", Toast.LENGTH_LONG).show();
                }
            }
        });
        return v;
    }

    /**
     * Unregisters the same five receivers registered in onCreateView. This runs before super so
     * that getActivity() is still available.
     */
    @Override
    public void onDestroyView() {
        // The receivers registered in onCreateView go with its view.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageRadioService);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageStopService);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageStop);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessagePlay);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessage);
        super.onDestroyView();
    }

    private boolean isServiceRunning() {
        // Scans every running service (Integer.MAX_VALUE means no cap) and returns true at the
        // first one whose class name equals serviceClass. It returns false if none match.
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sent on "stopButtonmessage". It only switches the bar to stopped: play shown, pause and GIF
     * hidden.
     */
    public BroadcastReceiver mMessageStopService = new BroadcastReceiver() {
        @Override

        public void onReceive(Context context, Intent intent) {
            image_pause.setVisibility(View.INVISIBLE);
            radio_play.setVisibility(View.VISIBLE);
            imgbtn.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Sent on "stopButton". It has the same effect as the receiver above, so either broadcast
     * leaves the bar stopped.
     */
    public BroadcastReceiver mMessageStop = new BroadcastReceiver() {
        @Override

        public void onReceive(Context context, Intent intent) {
            image_pause.setVisibility(View.INVISIBLE);
            radio_play.setVisibility(View.VISIBLE);
            imgbtn.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * Sent on "playButton". It switches the bar to playing without changing which station is
     * shown.
     */
    public BroadcastReceiver mMessagePlay = new BroadcastReceiver() {
        @Override

        public void onReceive(Context context, Intent intent) {
            image_pause.setVisibility(View.VISIBLE);
            radio_play.setVisibility(View.INVISIBLE);
            imgbtn.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Sent on "Positionmessage". It only stores the position, which is written to preferences on
     * the next "radioServicemessage" and sent with the details intent.
     */
    public BroadcastReceiver mMessage = new BroadcastReceiver() {
        @Override

        public void onReceive(Context context, Intent intent) {
            // A missing "position" extra falls back to broadcastDefaultPosition, which is 0.
            musicPosition = intent.getIntExtra("position", broadcastDefaultPosition);
        }
    };

    public BroadcastReceiver mMessageRadioService = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as null here. That null then reaches the labels, Glide, the
            // later intents and the saved preferences.
            musicName = intent.getStringExtra("musicname");
            musicCat = intent.getStringExtra("musiccat");
            musicLink = intent.getStringExtra("musiclink");
            musicImage = intent.getStringExtra("musicimg");
            imgbtn.setVisibility(View.VISIBLE);
            image_pause.setVisibility(View.VISIBLE);
            radio_play.setVisibility(View.INVISIBLE);
            name.setText(musicName);
            cat.setText(musicCat);
            Glide.with(context).load(musicImage).placeholder(R.drawable.th).into(radio_img);

            // Replaces the listener set in onCreateView. From here on, play reads the music fields
            // at click time, so a later broadcast changes what it plays without needing a rebind.
            radio_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent go1 = new Intent(getActivity(), RadioService.class);
                    go1.putExtra("data", musicLink);
                    go1.putExtra("dataName", musicName);
                    go1.putExtra("dataCat", musicCat);
                    go1.putExtra("dataImage", musicImage);
                    // Starts the service with the fields as they are at click time. The bar and
                    // notification then show the playing state, as in the onCreateView handler.
                    getActivity().startService(go1);
                    image_pause.setVisibility(View.VISIBLE);
                    radio_play.setVisibility(View.INVISIBLE);
                    imgbtn.setVisibility(View.VISIBLE);
                    NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                    Notification notification = new Notification(R.drawable.logo, null, System.currentTimeMillis());
                    RemoteViews notificationView = new RemoteViews(getActivity().getPackageName(), R.layout.notification_show);
                    notificationView.setTextViewText(R.id.textView2, musicName);
                    notificationView.setTextViewText(R.id.textView3, musicCat);
                    notificationView.setViewVisibility(R.id.button, View.VISIBLE);
                    notificationView.setViewVisibility(R.id.button1, View.INVISIBLE);
                    Intent notificationIntent = new Intent(getActivity(), MainActivity.class);
                    PendingIntent pendingNotificationIntent = PendingIntent.getActivity(getActivity(), 0,
                            notificationIntent, 0);
                    notification.contentView = notificationView;
                    notification.contentIntent = pendingNotificationIntent;
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    // Same request codes 0 and 1 as the other handlers, so these PendingIntents
                    // overwrite theirs and the buttons carry this station.
                    Intent switchIntent = new Intent("com.lordevan.worldwideradiostaion.ACTION_PAUSE");
                    PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(getActivity(), 0, switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationView.setOnClickPendingIntent(R.id.button, pendingSwitchIntent);

                    Intent switchIntent1 = new Intent("com.lordevan.worldwideradiostaion.ACTION_PLAY");
                    switchIntent1.putExtra("notiRadioname", musicName);
                    switchIntent1.putExtra("notiRadiolink", musicLink);
                    switchIntent1.putExtra("notiRadiocat", musicCat);
                    switchIntent1.putExtra("notiRadioimage", musicImage);
                    PendingIntent pendingSwitchIntent1 = PendingIntent.getBroadcast(getActivity(), 1, switchIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationView.setOnClickPendingIntent(R.id.button1, pendingSwitchIntent1);
                    notificationManager.notify(MY_NOTIFICATION_ID, notification);
                }
            });

            // Replaces the onCreateView pause listener, so the paused notification names the
            // broadcast station, not the one saved at view creation.
            image_pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent pause = new Intent(getActivity(), RadioService.class);
                    // stopService ends the service; the bar is flipped straight away rather than
                    // waiting for a stop broadcast.
                    getActivity().stopService(pause);
                    image_pause.setVisibility(View.INVISIBLE);
                    radio_play.setVisibility(View.VISIBLE);
                    imgbtn.setVisibility(View.INVISIBLE);
                    NotificationManager notificationManager1 = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                    Notification notification1 = new Notification(R.drawable.logo, null, System.currentTimeMillis());
                    RemoteViews notificationView1 = new RemoteViews(getActivity().getPackageName(), R.layout.notification_show);
                    notificationView1.setViewVisibility(R.id.button, View.INVISIBLE);
                    notificationView1.setViewVisibility(R.id.button1, View.VISIBLE);
                    notificationView1.setTextViewText(R.id.textView2, musicName);
                    notificationView1.setTextViewText(R.id.textView3, musicCat);
                    Intent notificationIntent = new Intent(getActivity(), MainActivity.class);
                    PendingIntent pendingNotificationIntent = PendingIntent.getActivity(getActivity(), 0,
                            notificationIntent, 0);
                    notification1.contentView = notificationView1;
                    notification1.contentIntent = pendingNotificationIntent;
                    notification1.flags |= Notification.FLAG_AUTO_CANCEL;
                    Intent switchIntent = new Intent("com.lordevan.worldwideradiostaion.ACTION_PAUSE");
                    PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(getActivity(), 0, switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationView1.setOnClickPendingIntent(R.id.button, pendingSwitchIntent);
                    // The play button in the paused notification carries the current music fields,
                    // so tapping it resumes this station.
                    Intent switchIntent1 = new Intent("com.lordevan.worldwideradiostaion.ACTION_PLAY");
                    switchIntent1.putExtra("notiRadioname", musicName);
                    switchIntent1.putExtra("notiRadiolink", musicLink);
                    switchIntent1.putExtra("notiRadiocat", musicCat);
                    switchIntent1.putExtra("notiRadioimage", musicImage);
                    PendingIntent pendingSwitchIntent1 = PendingIntent.getBroadcast(getActivity(), 1, switchIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationView1.setOnClickPendingIntent(R.id.button1, pendingSwitchIntent1);
                    notificationManager1.notify(MY_NOTIFICATION_ID, notification1);
                }
            });

            // Replaces the onCreateView listener, dropping its null check. Details now open with
            // the current fields and the latest broadcast position.
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent details = new Intent(getActivity(), RadioDetails.class);
                    details.putExtra("nameDetails", musicName);
                    details.putExtra("country_name", musicCat);
                    details.putExtra("linkDetails", musicLink);
                    details.putExtra("imageDetails", musicImage);
                    details.putExtra("positionDetails", musicPosition);
                    startActivity(details);
                }
            });
            // Saves under the keys onCreateView reads, so the next view creation restores this
            // station. commit writes synchronously on the receiver's thread.
            SharedPreferences pref = context.getSharedPreferences("Mypre", Context.MODE_PRIVATE);
            Editor edt = pref.edit();
            edt.putString("rname", musicName);
            edt.putString("rlink", musicLink);
            edt.putString("rcatname", musicCat);
            edt.putString("rImage", musicImage);
            // musicPosition is the last value from "Positionmessage", or 0 if none has arrived for
            // this fragment instance yet.
            edt.putInt("rPosition", musicPosition);
            edt.commit();
        }
    };

    /**
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position. Created
     * pages are kept in the child fragment manager.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Maps positions 0, 1 and 2 to a new genre, country or favorites page. Every other
            // position falls through to null.
            switch (position) {
                case 0:
                    return new GenricFragment();
                case 1:
                    return new CountryFragment();
                case 2:
                    return new FavoriteFragment();
            }
            return null;
        }
        @Override
        public int getCount() {
            return int_items;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from string resources, in the same order as getItem. TabLayout uses them
            // once setupWithViewPager runs in the posted Runnable.
            switch (position) {
                case 0:
                    return getResources().getString(R.string.tab1);
                case 1:
                    return getResources().getString(R.string.tab2);
                case 2:
                    return getResources().getString(R.string.tab3);
            }
            return null;
        }
    }
}
