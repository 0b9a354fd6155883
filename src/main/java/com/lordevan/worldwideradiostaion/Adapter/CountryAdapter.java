/*
 * Shows a list of CountryModel entries as cards with a name and an image, and opens
 * DetailsActivity for the card the user taps. The adapter holds the list and a Context and passes
 * both to every view holder it creates, so a holder can find its own entry at click time without
 * calling back into the adapter. Binding only fills the name and loads the image. A click reads
 * the row's current position, takes that entry from the same list and passes its name to the next
 * screen.
 */
package com.lordevan.worldwideradiostaion.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordevan.worldwideradiostaion.Activity.DetailsActivity;
import com.lordevan.worldwideradiostaion.Model.CountryModel;
import com.lordevan.worldwideradiostaion.R;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.MyViewHolder> {

    /**
     * Held by reference and shared with every holder, so getItemCount, binding and clicks all
     * index the same list.
     */
    private List<CountryModel> country;
    private Context context;

    public CountryAdapter(List<CountryModel> country, Context context) {
        this.country = country;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the card's layout parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view,parent, false);
        return new MyViewHolder(view, context, country);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Runs each time a row scrolls into view, so a recycled holder gets both its text and its
        // image replaced.
        holder.Name.setText(country.get(position).getCountry_name());
        // Glide shows the th drawable until the image arrives, and the recycled ImageView's
        // earlier image is replaced.
        Glide.with(context).load(country.get(position).getCountry_image())
        .placeholder(R.drawable.th)
                .into(holder.Image);

    }



    @Override
    public int getItemCount() {

        return country.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{

        ImageView img;
        TextView faciDetails;

        ImageView Image;

        TextView Name;

        List<CountryModel> country;
        Context context;

        public MyViewHolder(View view, Context context, List<CountryModel> country) {
            super(view);
            this.country = country;
            this.context = context;

            // The whole card is the click target, with the holder itself as the listener, set once
            // per holder rather than on every bind.
            view.setOnClickListener(this);

            Image =  view.findViewById(R.id.country_image);
            Name =  view.findViewById(R.id.country_name);

        }

        @Override
        public void onClick(View view) {
                // The position is read at click time rather than kept from binding, because a
                // row's position can change after it was bound.
                int position = getAdapterPosition();
                CountryModel countryModel = this.country.get(position);
                Intent intent = new Intent(this.context, DetailsActivity.class);

                // DetailsActivity receives only the name, under the key country_name.
                intent.putExtra("country_name", countryModel.getCountry_name() );
                this.context.startActivity(intent);

        }


    }

}
