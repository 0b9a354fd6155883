/*
 * Stand-in for the ads library's InterstitialAd (the ads library is not served here and ad
 * services are not rebuilt). No ad ever loads, so isLoaded stays false and nothing is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** The listener is never called: no ad loads here. */
    public void setAdListener(AdListener adListener) {
    }

    /** No ad is served here: the request never completes. */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing: no ad is ever loaded. */
    public void show() {
    }
}
