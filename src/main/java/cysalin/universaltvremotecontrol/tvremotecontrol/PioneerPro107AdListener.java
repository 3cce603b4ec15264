/*
 * Holds one PioneerPro107 screen and, whenever the ad library invokes c, calls that screen's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class PioneerPro107AdListener extends com.google.android.gms.ads.AdListener {
    final PioneerPro107 activity;

    PioneerPro107AdListener(PioneerPro107 pioneerPro107)
    {
        super();
        activity = pioneerPro107;
    }

    @Override
    public void c() {

        activity.loadAdRequest();

    }
}
