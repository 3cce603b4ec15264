/*
 * Holds one Insignia8_nec1 screen and, whenever the ad library invokes c, calls that screen's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class Insignia8Nec1AdListener extends com.google.android.gms.ads.AdListener {
    final Insignia8_nec1 activity;

    Insignia8Nec1AdListener(Insignia8_nec1 ins8Nec1) {
        super();
        activity = ins8Nec1;
    }

    @Override
    public void c() {

        activity.loadAdRequest();

    }
}
