/*
 * Runs Empty_AC's onCreate, which creates the interstitial and sets EmptyAcAdListener, then
 * replaces that listener with a JvcRmC542AdListener given this screen.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.os.Bundle;

/**
 * A remote whose codes the app does not hold; its interstitial reloads through JvcRmC542AdListener.
 */
public class JVC_RM_C542 extends Empty_AC {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd.setAdListener(new JvcRmC542AdListener(this));
    }
}
