/*
 * Stand-in for the ads library's AdRequest (the ads library is not served here and ad services are
 * not rebuilt). It carries nothing: no ad is ever requested.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
