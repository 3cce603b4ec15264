/*
 * Holds one LG_TV screen; each time the ad library invokes c, it calls loadAdRequest there.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class LgTVAdListener extends com.google.android.gms.ads.AdListener {
    final LG_TV activity;

    LgTVAdListener(LG_TV lgTV)
    {
        super();
        activity = lgTV;
    }

    @Override
    public void c() {

            activity.loadAdRequest();

    }
}
