/*
 * Holds one Insignia134_nec1 screen and, whenever the ad library invokes c, calls loadAdRequest on
 * that screen.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class Insignia134Nec1AdListener extends com.google.android.gms.ads.AdListener {
    final Insignia134_nec1 activity;

    Insignia134Nec1AdListener(Insignia134_nec1 ins134Nec1) {
        super();
        activity = ins134Nec1;
    }

    @Override
    public void c() {

        activity.loadAdRequest();
    }
}
