// Stand-in for the Google Mobile Ads SDK (an ad service: not rebuilt here). See README.md.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. Loading a request makes it loaded at once; showing a loaded one closes it at
 * once, after which it is no longer loaded and the listener's c() is called.
 */
public class InterstitialAd {

    final Context context;
    String adUnitId;
    AdListener listener;
    AdRequest request;
    boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            // This runs inside show() itself, while the SDK calls it only after the user dismisses
            // the ad.
            listener.c();
        }
    }
}
