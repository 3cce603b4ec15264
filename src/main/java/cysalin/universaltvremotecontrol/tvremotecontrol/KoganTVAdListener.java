/*
 * Holds one KoganTV screen; each time the ad library invokes c, it calls loadAdRequest there.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class KoganTVAdListener extends com.google.android.gms.ads.AdListener {
    final KoganTV activity;

    KoganTVAdListener(KoganTV koganTV)
    {
        super();
        activity = koganTV;
    }

    @Override
    public void c() {

        activity.loadAdRequest();

    }
}
