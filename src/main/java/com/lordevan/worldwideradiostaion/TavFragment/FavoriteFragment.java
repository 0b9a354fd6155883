/*
 * Shows the saved favourite stations in a two-column grid and rebuilds that grid whenever a local
 * "deleteMessage" broadcast arrives. onCreateView opens DataStorage, registers the receiver and
 * sets a first adapter, and onActivityCreated then calls ShowListData to load the list again. The
 * receiver deletes the entry named by the "delete" extra and reloads the list. onDestroyView
 * unregisters the receiver, so deletions are only handled while the view exists.
 */
package com.lordevan.worldwideradiostaion.TavFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.lordevan.worldwideradiostaion.Adapter.FavoriteAdapter;
import com.lordevan.worldwideradiostaion.Database.DataStorage;
import com.lordevan.worldwideradiostaion.Model.FavoritereadModel;
import com.lordevan.worldwideradiostaion.R;

import java.util.List;

public class FavoriteFragment extends Fragment {
    private RecyclerView.LayoutManager layoutManager5;
    private RecyclerView recyclerView5;
    private FavoriteAdapter adapter5;
    private List<FavoritereadModel> favRadio;
    Button fav_play,fav_pause;
    DataStorage dataStorage;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.favorite_fragment, container, false);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  //this keeps your screen on
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Registered on each view creation and paired with the unregister in onDestroyView, so one
        // view never has more than one registration of this receiver.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(mMessageReceiver3, new IntentFilter("deleteMessage"));


        // Must be set before the receiver or ShowListData runs, since both call into dataStorage.
        dataStorage = new DataStorage(getActivity());
        recyclerView5 = v.findViewById(R.id.fav_radio_view);

        int numberOfColumns2 = 2;   //Grid with two columns
        layoutManager5 =new GridLayoutManager(getActivity(),numberOfColumns2);
        recyclerView5.setLayoutManager(layoutManager5);
        recyclerView5.setHasFixedSize(true);
        favRadio = dataStorage.getAllProfile();
        adapter5 = new FavoriteAdapter(favRadio,getActivity());
        recyclerView5.setAdapter(adapter5);
        adapter5.notifyDataSetChanged();
        return v;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ShowListData();
    }
    @Override
    public void onDestroyView() {
        // Unregistering here stops onReceive from reloading into a recyclerView5 whose view has
        // been destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver3);
        super.onDestroyView();
    }
    /**
     * Each broadcast passes the "delete" string extra to DeleteData, shows a toast only for a
     * positive result, and then reloads the grid whatever the result was.
     */
    public BroadcastReceiver mMessageReceiver3 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
             String value = intent.getStringExtra("delete");
            long result = dataStorage.DeleteData(value);
            // A result of 0 or less gives no toast, but the grid is still refreshed below.
            if (result > 0) {
                Toast toast=Toast. makeText(getActivity(),"Delete Data Successfully",Toast. LENGTH_SHORT);
                toast. show();
            }
             ShowListData();
        }
    };
    /**
     * Reloads every stored entry and installs a new adapter instead of changing the old one, so
     * removed items disappear; dataStorage and recyclerView5 must already be set by onCreateView.
     */
    public void ShowListData(){
        favRadio = dataStorage.getAllProfile();
        adapter5 = new FavoriteAdapter(favRadio,getActivity());
        recyclerView5.setAdapter(adapter5);
        adapter5.notifyDataSetChanged();

    }
}
