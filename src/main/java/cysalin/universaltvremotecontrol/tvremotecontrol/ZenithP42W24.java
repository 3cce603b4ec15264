/*
 * Shows the Empty_AC screen unchanged but sends its interstitial's callbacks to a listener bound
 * to this subclass.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.os.Bundle;

/**
 * A remote whose codes the app does not hold; its interstitial reloads through ZenithP42W24AdListener.
 */
public class ZenithP42W24 extends Empty_AC {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first because the next line uses interstitialAd, which must already exist.
        super.onCreate(savedInstanceState);
        // Replaces whatever listener the superclass set up, for every later ad event.
        interstitialAd.setAdListener(new ZenithP42W24AdListener(this));
    }
}
