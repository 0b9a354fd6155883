/*
 * Shows GenricModel entries as tiles with a name and an image, and opens DetailsActivity for the
 * tapped tile. The adapter passes its list and Context to every holder, so each holder finds its
 * own entry at click time. The name goes out under the key country_name, the same key
 * CountryAdapter uses, so DetailsActivity receives the same extra from either list.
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
import com.lordevan.worldwideradiostaion.Model.GenricModel;
import com.lordevan.worldwideradiostaion.R;

import java.util.List;

public class GenricAdapter extends RecyclerView.Adapter<GenricAdapter.MyViewHolder> {

    /**
     * Held by reference and shared with each holder; its size is the row count, and binding and
     * clicks index into it.
     */
    private List<GenricModel> genric;
    private Context context;

    public GenricAdapter(List<GenricModel> genric, Context context) {
        this.genric = genric;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the tile's layout parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.genric_music_view,parent, false);
        return new MyViewHolder(view, context, genric);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Runs again whenever a recycled holder is reused, so both the name and the image are set
        // on every bind.
        holder.Name.setText(genric.get(position).getGenric_name());
        // Glide shows the th drawable until the image loads and replaces whatever the recycled
        // ImageView held before.
        Glide.with(context).load(genric.get(position).getGenric_image())
                .placeholder(R.drawable.th)
                .into(holder.Image);

    }



    @Override
    public int getItemCount() {

        return genric.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{

        ImageView img;
        TextView faciDetails;

        ImageView Image;

        TextView Name;

        List<GenricModel> genric;
        Context context;

        public MyViewHolder(View view, Context context, List<GenricModel> genric) {
            super(view);
            this.genric = genric;
            this.context = context;

            // The whole tile is the click target, with the holder as its single listener.
            view.setOnClickListener(this);

            Image =  view.findViewById(R.id.genric_image);
            Name =  view.findViewById(R.id.genric_name);

        }

        @Override
        public void onClick(View view) {
            // The position is taken when the tile is clicked, since it may differ from the
            // position at bind time.
            int position = getAdapterPosition();
            GenricModel genricModel = this.genric.get(position);
            Intent intent = new Intent(this.context, DetailsActivity.class);

            // The country_name key is reused here for the entry's name.
            intent.putExtra("country_name", genricModel.getGenric_name() );
            this.context.startActivity(intent);

        }


    }

}
