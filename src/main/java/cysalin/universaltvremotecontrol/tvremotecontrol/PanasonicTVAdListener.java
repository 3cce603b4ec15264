/*
 * Holds one Panasonic_TV screen and, whenever the ad library invokes c, calls that screen's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class PanasonicTVAdListener extends com.google.android.gms.ads.AdListener {
    final Panasonic_TV activity;

    PanasonicTVAdListener(Panasonic_TV panasonic_TV)
    {
        super();
        activity = panasonic_TV;
    }

    @Override
    public void c() {

        activity.loadAdRequest();


    }

}
