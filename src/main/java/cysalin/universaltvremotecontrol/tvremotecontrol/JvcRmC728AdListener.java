/*
 * Holds one JVC_RM_C728 screen and, whenever the ad library invokes c, calls that screen's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class JvcRmC728AdListener extends com.google.android.gms.ads.AdListener {
    final JVC_RM_C728 activity;

    JvcRmC728AdListener(JVC_RM_C728 jvcrmc728) {
        super();
        activity = jvcrmc728;
    }

    @Override
    public void c() {

        activity.loadAdRequest();

    }

}
