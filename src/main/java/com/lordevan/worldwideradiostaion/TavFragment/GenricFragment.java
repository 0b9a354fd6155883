/*
 * Fetches a list of genre entries from a Retrofit service and shows them in a two-column grid.
 * onCreateView inflates the layout, sets up the grid, starts the request without waiting and
 * returns the view at once. The adapter is attached only when a response with a non-null body
 * arrives, so until then the grid stays empty. It also stays empty after a failure or an error
 * status.
 */
package com.lordevan.worldwideradiostaion.TavFragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lordevan.worldwideradiostaion.Activity.ApiClient;
import com.lordevan.worldwideradiostaion.Adapter.GenricAdapter;
import com.lordevan.worldwideradiostaion.Interface.GenricInterface;
import com.lordevan.worldwideradiostaion.Model.GenricModel;
import com.lordevan.worldwideradiostaion.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenricFragment extends Fragment {
    private RecyclerView.LayoutManager layoutManager4;
    private RecyclerView recyclerView3;
    private GenricAdapter adapter4;
    private List<GenricModel> genric;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.genric_fragment, container, false);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  //this keeps your screen on
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        recyclerView3 = view.findViewById(R.id.genric_recycler_view);
        int numberOfColumns = 2;   //Grid with two columns
        layoutManager4 =new GridLayoutManager(getActivity(),numberOfColumns);
        recyclerView3.setLayoutManager(layoutManager4);
        recyclerView3.setHasFixedSize(true);

        // Retrofit builds the GenricInterface implementation from the client returned by
        // ApiClient.getClient().
        GenricInterface apiService2 = ApiClient.getClient().create(GenricInterface.class);

        Call<List<GenricModel>> call = apiService2.getGenricContatcs();
        // enqueue runs the request in the background and returns at once; Retrofit on Android
        // delivers the callbacks on the main thread, so the adapter can be set directly.
        call.enqueue(new Callback<List<GenricModel>>() {
            @Override
            public void onResponse(Call<List<GenricModel>>call, Response<List<GenricModel>> response) {
                // onResponse is called for any HTTP status. An error status has no body: then, as
                // on failure, no adapter is set.
                genric = response.body();
                if (genric == null) {
                    return;
                }
                // getActivity() is read when the response arrives, not when the request was made.
                adapter4 = new GenricAdapter(genric, getActivity());
                recyclerView3.setAdapter(adapter4);
            }
            @Override
            public void onFailure(Call<List<GenricModel>>call, Throwable t) {
            }
        });

        return view;

    }
}
