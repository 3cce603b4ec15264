/*
 * Holds one Magnavox1 screen and, whenever the ad library invokes c, calls that screen's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class Magnavox1AdListener extends com.google.android.gms.ads.AdListener {


    final Magnavox1 activity;

    Magnavox1AdListener(Magnavox1 magnavox1)
    {
        super();
        activity = magnavox1;
    }

    @Override
    public void c() {

            activity.loadAdRequest();

    }
}
