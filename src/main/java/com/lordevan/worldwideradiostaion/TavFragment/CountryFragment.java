/*
 * Shows a two-column grid of countries, loaded each time the view is created. onCreateView
 * inflates the layout, sets up the RecyclerView and enqueues the API call. The callback, run later
 * on the main thread, fills the grid with a CountryAdapter. Until the answer arrives, or if it
 * brings no list, the grid has no adapter.
 */
package com.lordevan.worldwideradiostaion.TavFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordevan.worldwideradiostaion.Activity.ApiClient;
import com.lordevan.worldwideradiostaion.Adapter.CountryAdapter;
import com.lordevan.worldwideradiostaion.Interface.ApiInterface;
import com.lordevan.worldwideradiostaion.Model.CountryModel;
import com.lordevan.worldwideradiostaion.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The countries tab: a two-column grid of the countries that the API lists. Tapping one opens
 * DetailsActivity with its stations, through CountryAdapter.
 */
public class CountryFragment extends Fragment {
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.country_fragment, container, false);
        recyclerView = view.findViewById(R.id.country_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // With a fixed size, the RecyclerView need not lay itself out again when the adapter's
        // content changes.
        recyclerView.setHasFixedSize(true);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // enqueue runs the request off the main thread; on Android, Retrofit delivers both
        // callbacks on the main thread, so the adapter can be set inside them.
        apiService.getContatcs().enqueue(new Callback<List<CountryModel>>() {
            @Override
            public void onResponse(Call<List<CountryModel>> call, Response<List<CountryModel>> response) {
                // An error status has no body: then, as on failure, no adapter is set.
                if (response.body() != null) {
                    recyclerView.setAdapter(new CountryAdapter(response.body(), getActivity()));
                }
            }

            // A failed request leaves the grid empty and shows no message.
            @Override
            public void onFailure(Call<List<CountryModel>> call, Throwable t) {
            }
        });

        return view;
    }
}
