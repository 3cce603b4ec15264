/*
 * Everything on screen comes from PioneerPro610TV's onCreate; this subclass adds only a
 * loadAdRequest that builds a fresh default AdRequest per call and, when noAdsFlag is 0, a
 * PioneerPro119AdListener given this screen.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

/**
 * Pioneer model screen; uses the code set of PioneerPro610TV.
 */
public class PioneerPro119 extends PioneerPro610TV {

    /**
     * Called by PioneerPro119AdListener when the interstitial closes; loads the next one.
     */
    final void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first, so the listener set below is the last one assigned to the interstitial.
        super.onCreate(savedInstanceState);
        // interstitialAd exists only when ads are on; this model's listener replaces the PRO-610's.
        if (noAdsFlag == 0) {
            interstitialAd.setAdListener(new PioneerPro119AdListener(this));
        }
    }
}
