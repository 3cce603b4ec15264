/*
 * Runs Empty_AC's onCreate first, which creates the interstitial and sets EmptyAcAdListener, then
 * replaces that listener with an EmersonTvLc320EfcAdListener given this very screen.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.os.Bundle;

/**
 * A remote whose codes the app does not hold; its interstitial reloads through EmersonTvLc320EfcAdListener.
 */
public class EmersonTV_LC320_EFC132 extends Empty_AC {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd.setAdListener(new EmersonTvLc320EfcAdListener(this));
    }
}
