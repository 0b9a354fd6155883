/*
 * Lists saved favourite stations and gives each row three actions: a play button, an options menu
 * with a delete entry, and a tap on the row itself. Play starts RadioService with the station's
 * link, name, category and image. It also posts a custom notification whose two buttons fire
 * ACTION_PAUSE and ACTION_PLAY broadcasts, and the play broadcast carries the same station fields.
 * Delete and row taps only send local broadcasts, deleteMessage with the name and favmsg with the
 * station fields and position, for receivers elsewhere to act on. The list and Context are shared
 * with every holder.
 */
package com.lordevan.worldwideradiostaion.Adapter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordevan.worldwideradiostaion.Activity.MainActivity;
import com.lordevan.worldwideradiostaion.Model.FavoritereadModel;
import com.lordevan.worldwideradiostaion.R;
import com.lordevan.worldwideradiostaion.Service.RadioService;

import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.MyViewHolder> {

    private List<FavoritereadModel> favRadio;
    private  Context context1;

    private final String service = "com.lordevan.worldwideradiostaion.Service.RadioService";

    String link, name;
    /**
     * Fixed notification id: each notify call with it replaces the earlier player notification
     * instead of adding another, so this adapter keeps at most one on screen.
     */
    private static final int MY_NOTIFICATION_ID = 1234;

    public FavoriteAdapter(List<FavoritereadModel> favRadio, Context context1) {
        this.favRadio = favRadio;
        this.context1 = context1;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favoritelistview,parent, false);
        return new MyViewHolder(view, context1, favRadio);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.radioName_fav.setText(favRadio.get(position).getFav_name());
        holder.cat_name_fav.setText(favRadio.get(position).getFav_cat());

        // A new listener is set on every bind and uses the position captured at bind time to
        // choose which favourite to play.
        holder.fav_paly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These are the same extra keys the station list uses (data, dataName, dataCat,
                // dataImage), so RadioService receives favourites in the same shape.
                Intent favplay = new Intent(context1, RadioService.class);

                favplay.putExtra("data", favRadio.get(position).getFav_link());
                favplay.putExtra("dataName", favRadio.get(position).getFav_name());
                favplay.putExtra("dataCat", favRadio.get(position).getFav_cat());
                favplay.putExtra("dataImage", favRadio.get(position).getFav_img());
                context1.startService(favplay);

                NotificationManager notificationManager = (NotificationManager)context1.getSystemService(Context.NOTIFICATION_SERVICE);
                // The notification is built directly with the logo as its icon and no ticker text;
                // its whole look comes from the notification_show RemoteViews set as contentView
                // below.
                Notification notification = new Notification(R.drawable.logo, null, System.currentTimeMillis());
                RemoteViews notificationView = new RemoteViews(context1.getPackageName(), R.layout.notification_show);
                notificationView.setTextViewText(R.id.textView2,favRadio.get(position).getFav_name());
                notificationView.setTextViewText(R.id.textView3,favRadio.get(position).getFav_cat());
                // The pause button is shown and the play button hidden, because this notification
                // is posted just as playback starts.
                notificationView.setViewVisibility(R.id.button, View.VISIBLE);
                notificationView.setViewVisibility(R.id.button1, View.INVISIBLE);
                Intent notificationIntent = new Intent(context1,MainActivity.class);
                // Tapping the notification body opens MainActivity.
                PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context1, 0, notificationIntent, 0);
                notification.contentView = notificationView;
                notification.contentIntent = pendingNotificationIntent;
                // FLAG_AUTO_CANCEL removes the notification when its body is tapped.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                // The pause button fires a broadcast with the ACTION_PAUSE action, using request
                // code 0.
                Intent switchIntent = new Intent("com.lordevan.worldwideradiostaion.ACTION_PAUSE");
                PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(context1, 0,
                        switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationView.setOnClickPendingIntent(R.id.button, pendingSwitchIntent);
                Intent switchIntent1 = new Intent("com.lordevan.worldwideradiostaion.ACTION_PLAY");
                switchIntent1.putExtra("notiRadioname",favRadio.get(position).getFav_name());
                switchIntent1.putExtra("notiRadiolink",favRadio.get(position).getFav_link());
                switchIntent1.putExtra("notiRadiocat",favRadio.get(position).getFav_cat());
                switchIntent1.putExtra("notiRadioimage",favRadio.get(position).getFav_img());
                // Request code 1 and a different action keep this PendingIntent apart from the
                // pause one; FLAG_UPDATE_CURRENT replaces the extras of a matching existing
                // PendingIntent, so the play button carries the station most recently started
                // here.
                PendingIntent pendingSwitchIntent1 = PendingIntent.getBroadcast(context1, 1,
                        switchIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationView.setOnClickPendingIntent(R.id.button1, pendingSwitchIntent1);

                // Posting under MY_NOTIFICATION_ID replaces any player notification already shown.
                notificationManager.notify(MY_NOTIFICATION_ID, notification);
            }
        });



        holder.buttonViewOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is anchored to the row's options view and is rebuilt on every tap.
                PopupMenu popup = new PopupMenu(context1, holder.buttonViewOption);
                popup.inflate(R.menu.options_menu);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Only menu1 is handled; it sends a deleteMessage broadcast that
                        // identifies the station by its name alone.
                        switch (item.getItemId()) {
                            case R.id.menu1:
                                Intent intent3 = new Intent("deleteMessage");
                                intent3.putExtra("delete", favRadio.get(position).getFav_name());
                                LocalBroadcastManager.getInstance(context1).sendBroadcast(intent3);

                                break;
                        }
                        // Every item, including the handled one, returns false, so the click is
                        // reported as not consumed.
                        return false;
                    }
                });
                popup.show();
            }
        });

        Glide.with(context1).load(favRadio.get(position).getFav_img())
                .placeholder(R.drawable.th)
                .into(holder.radioImage_fav);

    }



    @Override
    public int getItemCount() {

        return favRadio.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{

        ImageView radioImage_fav;

        TextView  radioName_fav,textView_fav,cat_name_fav;
        Button fav_paly,fav_stop;

        public ImageView buttonViewOption;

        List<FavoritereadModel> favRadio;
        Context context1;

        public MyViewHolder(View view, Context context1, List<FavoritereadModel> favRadio) {
            super(view);
            this.favRadio = favRadio;
            this.context1 = context1;

            // A tap on the row body, outside the play and options controls, reaches onClick below.
            view.setOnClickListener(this);

            radioImage_fav =  view.findViewById(R.id.img_fav);

            radioName_fav =  view.findViewById(R.id.radio_name_fav);
            cat_name_fav = view.findViewById(R.id.catagory_fav);
            buttonViewOption = view.findViewById(R.id.textViewOptions);
            fav_paly = view.findViewById(R.id.fav_play);


        }

        @Override
        public void onClick(View view) {
            // The position is read at click time rather than kept from binding, because it can
            // change after the row was bound.
            int position = getAdapterPosition();
            final FavoritereadModel favoritereadModel = this.favRadio.get(position);

            // The favmsg broadcast carries name, link, category and the row position, but not the
            // image.
            Intent intent2 = new Intent("favmsg");
            intent2.putExtra("favradioname", favoritereadModel.getFav_name());
            intent2.putExtra("favradiolink", favoritereadModel.getFav_link());
            intent2.putExtra("favcatname", favoritereadModel.getFav_cat());
            intent2.putExtra("favposition", position);
            LocalBroadcastManager.getInstance(context1).sendBroadcast(intent2);


        }


    }
}
