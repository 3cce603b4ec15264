/*
 * Holds one PHILIPS_TV screen; each time the ad library invokes c, it calls loadAdRequest there.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class PhilipsTVAdListener extends com.google.android.gms.ads.AdListener {
    final PHILIPS_TV activity;

    PhilipsTVAdListener(PHILIPS_TV phlTV)
    {
        super();
        activity = phlTV;
    }

    @Override
    public void c() {

        activity.loadAdRequest();

    }
}
