/*
 * Stand-in for the ads library's AdView (the ads library is not served here and ad services are
 * not rebuilt): an empty view that shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows no ad. */
    public void loadAd(AdRequest adRequest) {
    }
}
