/*
 * Runs Empty_AC's onCreate first, which creates the interstitial and sets EmptyAcAdListener, then
 * replaces that listener with an ElementFlx320210AdListener given this screen.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.os.Bundle;

/**
 * A remote whose codes the app does not hold; its interstitial reloads through ElementFlx320210AdListener.
 */
public class Element_FLX_3202_10 extends Empty_AC {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd.setAdListener(new ElementFlx320210AdListener(this));
    }
}
