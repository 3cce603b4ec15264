/*
 * The host is final and set once in the constructor, so every c() call reaches the same RCA_TV
 * instance's loadInterstitialAd.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

/**
 * Each c() callback makes the RCA_TV host load a new interstitial ad.
 */
class RcaTvAdListener extends com.google.android.gms.ads.AdListener {
    final RCA_TV host;

    RcaTvAdListener(RCA_TV rca) {
        host = rca;
    }

    @Override
    public void c() {
        host.loadInterstitialAd();
    }
}
