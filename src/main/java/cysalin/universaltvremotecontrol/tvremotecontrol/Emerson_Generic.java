/*
 * Runs Empty_AC's onCreate first, which creates the interstitial and sets EmptyAcAdListener, then
 * replaces that listener with an EmersonGenericAdListener given this screen.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

import android.os.Bundle;

/**
 * A remote whose codes the app does not hold; its interstitial reloads through EmersonGenericAdListener.
 */
public class Emerson_Generic extends Empty_AC {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd.setAdListener(new EmersonGenericAdListener(this));
    }
}
