/*
 * Holds one JVC_RM_C670 screen and, whenever the ad library invokes c, calls that screen's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class JvcRmC670AdListener extends com.google.android.gms.ads.AdListener {
    final JVC_RM_C670 activity;

    JvcRmC670AdListener(JVC_RM_C670 jvcrmc670) {
        super();
        activity = jvcrmc670;
    }

    @Override
    public void c() {

        activity.loadAdRequest();

    }
}
