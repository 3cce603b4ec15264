/*
 * Holds one PioneerPro117 screen and, whenever the ad library invokes c, calls that screen's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class PioneerPro117AdListener extends com.google.android.gms.ads.AdListener {
    final PioneerPro117 activity;

    PioneerPro117AdListener(PioneerPro117 pioneerPro117)
    {
        super();
        activity = pioneerPro117;
    }

    @Override
    public void c() {

            activity.loadAdRequest();

    }
}
