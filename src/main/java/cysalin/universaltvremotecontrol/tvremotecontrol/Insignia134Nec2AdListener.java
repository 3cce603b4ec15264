/*
 * Holds one Insignia134_nec2 screen and, whenever the ad library invokes c, calls loadAdRequest on
 * that screen.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class Insignia134Nec2AdListener extends com.google.android.gms.ads.AdListener {
    final Insignia134_nec2 activity;

    Insignia134Nec2AdListener(Insignia134_nec2 ins134Nec2) {
        super();
        activity = ins134Nec2;
    }

    @Override
    public void c() {

        activity.loadAdRequest();

    }
}
