/*
 * Bridges the ad object's callbacks to one ZenithIZQ36 screen, so the screen requests its own next
 * interstitial.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

/**
 * Each c() callback makes the ZenithIZQ36 host load a new interstitial ad.
 */
class ZenithIZQ36AdListener extends com.google.android.gms.ads.AdListener {
    final ZenithIZQ36 host;

    /**
     * Bound to one screen at construction; the host never changes afterwards.
     */
    ZenithIZQ36AdListener(ZenithIZQ36 izq) {
        host = izq;
    }

    @Override
    public void c() {
        host.loadInterstitialAd();
    }
}
