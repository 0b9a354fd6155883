/*
 * Lists radio stations and ties each row to playback, favourites and a full-screen ad. Tapping a
 * row sends the station's link, name, category and image to RadioService through startService. It
 * then requests an interstitial ad that shows itself once loaded, and finally broadcasts the
 * tapped position on the local Positionmessage channel. The favourite button instead broadcasts
 * the same four station fields on the local favoriteMessage channel, leaving any receiver there to
 * store them. Holders share the adapter's list and Context, and ad state lives in one adapter
 * field that each tap replaces.
 */
package com.lordevan.worldwideradiostaion.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordevan.worldwideradiostaion.Database.DataStorage;
import com.lordevan.worldwideradiostaion.Model.CounrtryRadioModel;
import com.lordevan.worldwideradiostaion.R;
import com.lordevan.worldwideradiostaion.Service.RadioService;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class CountryRadioAdapter extends RecyclerView.Adapter<CountryRadioAdapter.MyViewHolder> {

    /**
     * Read when binding and passed to each holder, which picks its station from it at click time.
     */
    private List<CounrtryRadioModel> countryRadio;
    private  Context context1;

    DataStorage dataStorage;

    String link, name;

    /**
     * Holds the most recently created interstitial; each row tap overwrites it, and
     * showInterstitial reads whichever one is stored when a load completes.
     */
    InterstitialAd mInterstitialAd;

    public CountryRadioAdapter(List<CounrtryRadioModel> countryRadio, Context context1) {
        this.countryRadio = countryRadio;
        this.context1 = context1;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated without attaching, since RecyclerView adds it to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_list_view,parent, false);
        return new MyViewHolder(view, context1, countryRadio);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.radioName.setText(countryRadio.get(position).getRadio_name());
        // A new favourite listener is set on every bind, replacing the one from the row's previous
        // binding; it picks its station with the position captured at bind time.
        holder.fav_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Only a local broadcast is sent here, so storing the favourite depends on a
                    // receiver registered for favoriteMessage; with none registered the tap has no
                    // effect.
                    Intent intent2 = new Intent("favoriteMessage");
                    intent2.putExtra("favcat", countryRadio.get(position).getCat_name());
                    intent2.putExtra("favname", countryRadio.get(position).getRadio_name());
                    intent2.putExtra("favlink", countryRadio.get(position).getRadio_link());
                    intent2.putExtra("favimg", countryRadio.get(position).getRadio_image());
                    LocalBroadcastManager.getInstance(context1).sendBroadcast(intent2);
            }
        });
        holder.cat_name.setText(countryRadio.get(position).getCat_name());


        // The th drawable shows until the station image loads.
        Glide.with(context1).load(countryRadio.get(position).getRadio_image())
                .placeholder(R.drawable.th)
                .into(holder.radioImage);

    }



    @Override
    public int getItemCount() {

        return countryRadio.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{

        ImageView radioImage;

        TextView radioName, textView, cat_name;
        Button white_fav, fav_radio;

        List<CounrtryRadioModel> countryRadio;
        Context context1;

        public MyViewHolder(View view, Context context1, List<CounrtryRadioModel> countryRadio) {
            super(view);
            this.countryRadio = countryRadio;
            this.context1 = context1;

            // A tap anywhere on the row starts playback through onClick below.
            view.setOnClickListener(this);

            radioImage =  view.findViewById(R.id.img);
            radioName =  view.findViewById(R.id.radio_name);
            cat_name = view.findViewById(R.id.catagory);
            fav_radio = view.findViewById(R.id.fav_radio);

        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            final CounrtryRadioModel countryRadioModel = this.countryRadio.get(position);
            // With startService, RadioService is created if needed and receives this Intent; the
            // stream link travels under data, with name, category and image alongside.
            Intent go = new Intent(this.context1, RadioService.class);

            go.putExtra("data", countryRadioModel.getRadio_link());
            go.putExtra("dataName", countryRadioModel.getRadio_name());
            go.putExtra("dataCat", countryRadioModel.getCat_name());
            go.putExtra("dataImage", countryRadioModel.getRadio_image());
            this.context1.startService(go);


            // The ad is requested only after the service has been started, so playback begins
            // whether or not an ad ever loads.
            mInterstitialAd = new InterstitialAd(context1);
            mInterstitialAd.setAdUnitId(context1.getString(R.string.btn_fullscreen_ad));
                AdRequest adRequest1 = new AdRequest.Builder()
                        .build();

                mInterstitialAd.loadAd(adRequest1);

                // Showing waits for onAdLoaded because an interstitial can only be shown after it
                // has loaded; if loading fails, nothing is shown.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }

                });


            // The position is read from the holder again and sent on the local Positionmessage
            // channel for any registered receiver.
            Intent intent21 = new Intent("Positionmessage");
            intent21.putExtra("position",getAdapterPosition());
            LocalBroadcastManager.getInstance(context1).sendBroadcast(intent21);

            }

        }

    /**
     * The isLoaded check means a call made before the stored ad has finished loading does nothing.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
