/*
 * Stand-in for the ads library's AdListener (the ads library is not served here and ad services
 * are not rebuilt). The stand-in never loads an ad, so onAdLoaded is never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
