/*
 * Runs Empty_AC's onCreate first, which creates the interstitial and sets EmptyAcAdListener, then
 * replaces that listener with a GrundigTv2AdListener given this screen.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.os.Bundle;

/**
 * A remote whose codes the app does not hold; its interstitial reloads through GrundigTv2AdListener.
 */
public class GrundigTV_2 extends Empty_AC {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd.setAdListener(new GrundigTv2AdListener(this));
    }
}
