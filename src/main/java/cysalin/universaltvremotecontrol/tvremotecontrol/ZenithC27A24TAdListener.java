/*
 * Bridges the ad object's callbacks to one ZenithC27A24T screen, so the screen requests its own
 * next ad.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

/**
 * Each c() callback makes the ZenithC27A24T host load a new ad request.
 */
class ZenithC27A24TAdListener extends com.google.android.gms.ads.AdListener {
    /**
     * Set once in the constructor; one listener serves one screen.
     */
    final ZenithC27A24T host;

    ZenithC27A24TAdListener(ZenithC27A24T c27) {
        host = c27;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
