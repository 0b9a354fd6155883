/*
 * Shows a banner ad and two buttons that start and stop RecordService. When its view is created,
 * it keeps the screen on and locks the host activity to portrait. The two buttons take turns being
 * visible: pressing on starts the service and shows off, and pressing off stops it and shows on
 * again. The visible button therefore reflects the last press, not whether the service is actually
 * running.
 */
package com.lordevan.worldwideradiostaion.NavFragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lordevan.worldwideradiostaion.R;
import com.lordevan.worldwideradiostaion.Service.RecordService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RecordFragment extends Fragment {

    Button record_on,record_off;
    private AdView mAdView;
    RelativeLayout layout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.record_fragment, container, false);

        // Both settings apply to the whole host activity, not just this fragment, and nothing here
        // clears them when the fragment goes away.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);



        mAdView = v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // record_off is assigned further down. This handler reads it only when the button is
        // pressed, and by then both fields are set.
        record_on = v.findViewById(R.id.record_on);
        record_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getActivity(), RecordService.class);
                // The service is started with an intent that carries no extras. Hiding this button
                // right after stops a second press until off is used.
                getActivity().startService(i);

                record_on.setVisibility(View.INVISIBLE);
                record_off.setVisibility(View.VISIBLE);

            }
        });

        record_off = v.findViewById(R.id.record_off);
        record_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getActivity(), RecordService.class);
                getActivity().stopService(i);

                record_on.setVisibility(View.VISIBLE);
                record_off.setVisibility(View.INVISIBLE);


            }
        });



        return v;
    }


}
