/*
 * Bridges the ad object's callbacks to one ZenithDTV1100 screen, so the screen requests its own
 * next ad.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

/**
 * Each c() callback makes the ZenithDTV1100 host load a new ad request.
 */
class ZenithDTV1100AdListener extends com.google.android.gms.ads.AdListener {
    final ZenithDTV1100 host;

    /**
     * Bound to one screen at construction; the host never changes afterwards.
     */
    ZenithDTV1100AdListener(ZenithDTV1100 dtv) {
        host = dtv;
    }

    @Override
    public void c() {
        host.loadAd();
    }
}
