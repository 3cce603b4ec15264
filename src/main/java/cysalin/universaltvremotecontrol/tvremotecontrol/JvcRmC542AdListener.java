/*
 * Holds one JVC_RM_C542 screen and, whenever the ad library invokes c, calls that screen's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class JvcRmC542AdListener extends com.google.android.gms.ads.AdListener {
    final JVC_RM_C542 activity;

    JvcRmC542AdListener(JVC_RM_C542 jvcrmc542) {
        super();
        activity = jvcrmc542;
    }

    @Override
    public void c() {

        activity.loadAdRequest();

    }
}
