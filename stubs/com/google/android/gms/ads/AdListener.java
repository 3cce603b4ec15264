// Stand-in for the Google Mobile Ads SDK (an ad service: not rebuilt here). See README.md.
package com.google.android.gms.ads;

/**
 * Receives the interstitial's events; c() is called when a shown interstitial is closed.
 */
public class AdListener {

    public void c() {
    }
}
