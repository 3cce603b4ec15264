/*
 * Holds one PioneerPro610TV screen; when the ad library invokes c, it calls that screen's
 * loadInterstitial rather than a loadAdRequest method.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class PioneerPro610TVAdListener extends com.google.android.gms.ads.AdListener {
    final PioneerPro610TV activity;

    PioneerPro610TVAdListener(PioneerPro610TV pioneerPro610TV)
    {
        super();
        activity = pioneerPro610TV;
    }

    @Override
    public void c() {

            activity.loadInterstitial();

    }
}
