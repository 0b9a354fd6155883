/*
 * Receives the pause and play broadcasts from the player notification, stops or starts
 * RadioService, and redraws that notification. The notification always uses one fixed id, so each
 * press replaces the previous one. Pause reads the last station from the "Mypre" preferences,
 * while play reads it from the intent extras and hands it on to the service. Each branch also
 * sends a local broadcast so the full-screen player can switch its button image.
 */
package com.lordevan.worldwideradiostaion.Activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RemoteViews;

import com.lordevan.worldwideradiostaion.R;
import com.lordevan.worldwideradiostaion.Service.RadioService;

public class Button_listener extends BroadcastReceiver {
    /**
     * Every notify call uses this id, so it replaces the same notification instead of adding a new
     * one.
     */
    private static final int MY_NOTIFICATION_ID = 1234;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Built anew on each broadcast, so each branch must set all shown fields again.
        Notification notification = new Notification(R.drawable.logo, null,
                System.currentTimeMillis());
        RemoteViews contentView = new RemoteViews(context.getPackageName(),
                R.layout.notification_show);

        // Both branches keep the buttons joined. With flags 0 each PendingIntent is the one already
        // made under its request code, with the extras of the station last posted.
        contentView.setOnClickPendingIntent(R.id.button, PendingIntent.getBroadcast(context, 0,
                new Intent("com.lordevan.worldwideradiostaion.ACTION_PAUSE"), 0));
        contentView.setOnClickPendingIntent(R.id.button1, PendingIntent.getBroadcast(context, 1,
                new Intent("com.lordevan.worldwideradiostaion.ACTION_PLAY"), 0));

        // Actions match case-insensitively; any other action posts nothing.
        if (action.equalsIgnoreCase("com.lordevan.worldwideradiostaion.ACTION_PAUSE")) {

            Intent serviceIntent = new Intent(context, RadioService.class);
            // Stopping the service ends playback.
            context.stopService(serviceIntent);

            //--- keep showing the station: the main screen saves the one last started in "Mypre"
            SharedPreferences pref = context.getSharedPreferences("Mypre", Context.MODE_PRIVATE);
            contentView.setTextViewText(R.id.textView2, pref.getString("rname", null));
            contentView.setTextViewText(R.id.textView3, pref.getString("rcatname", null));
            contentView.setImageViewUri(R.id.imageView, Uri.parse(pref.getString("rImage", "")));

            //--- pause button image change
            contentView.setViewVisibility(R.id.button, View.INVISIBLE);
            // Hiding pause and showing play lets the next press send the play action.
            contentView.setViewVisibility(R.id.button1, View.VISIBLE);

            notification.contentView = contentView;
            nMgr.notify(MY_NOTIFICATION_ID, notification);

            //--- To update the radio player full screen image change . method call. (Stop)
            Intent messageIntent = new Intent("stopButton");
            // Only receivers in this app that are registered for "stopButton" get this.
            LocalBroadcastManager.getInstance(context).sendBroadcast(messageIntent);


        } else if (action.equalsIgnoreCase("com.lordevan.worldwideradiostaion.ACTION_PLAY")) {

            //--- To update the radio player full screen image change . method call. (play)
            Intent messageIntent = new Intent("playButton");
            LocalBroadcastManager.getInstance(context).sendBroadcast(messageIntent);

            // These keys must match the extras that were put on the play intent when the
            // notification was posted.
            String name_noti = intent.getStringExtra("notiRadioname");
            String link_noti = intent.getStringExtra("notiRadiolink");

            String cat_noti = intent.getStringExtra("notiRadiocat");
            String img_noti = intent.getStringExtra("notiRadioimage");

            //--- show the station name, category and image
            contentView.setTextViewText(R.id.textView2, name_noti);
            contentView.setTextViewText(R.id.textView3, cat_noti);
            contentView.setImageViewUri(R.id.imageView, Uri.parse(img_noti));

            Intent intent1 = new Intent(context, RadioService.class);

            // The service gets the stream link under "data" and the station details under the
            // other three keys.
            intent1.putExtra("data", link_noti);
            intent1.putExtra("dataName", name_noti);
            intent1.putExtra("dataCat", cat_noti);
            intent1.putExtra("dataImage", img_noti);
            context.startService(intent1);
            //--- pause button image change


            contentView.setViewVisibility(R.id.button1, View.INVISIBLE);
            // This is the reverse of the pause branch, so the next press sends pause.
            contentView.setViewVisibility(R.id.button, View.VISIBLE);

            notification.contentView = contentView;
            nMgr.notify(MY_NOTIFICATION_ID, notification);


        }
    }

}
