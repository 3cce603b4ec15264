/*
 * Holds one Magnavox2 screen and, whenever the ad library invokes c, calls that screen's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class Magnavox2AdListener extends com.google.android.gms.ads.AdListener {


    final Magnavox2 activity;

    Magnavox2AdListener(Magnavox2 magnavox2)
    {
        super();
        activity = magnavox2;
    }

    @Override
    public void c() {

            activity.loadAdRequest();

    }
}
