/*
 * Bridges the ad object's callbacks to one ZenithIQB64 screen, so the screen requests its own next
 * interstitial.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

/**
 * Each c() callback makes the ZenithIQB64 host load a new interstitial ad.
 */
class ZenithIQB64AdListener extends com.google.android.gms.ads.AdListener {
    final ZenithIQB64 host;

    /**
     * Bound to one screen at construction; the host never changes afterwards.
     */
    ZenithIQB64AdListener(ZenithIQB64 iqb) {
        host = iqb;
    }

    @Override
    public void c() {
        host.loadInterstitialAd();
    }
}
