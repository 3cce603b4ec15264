/*
 * Holds one PioneerPro119 screen and, whenever the ad library invokes c, calls that screen's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class PioneerPro119AdListener extends com.google.android.gms.ads.AdListener {
    final PioneerPro119 activity;

    PioneerPro119AdListener(PioneerPro119 pioneerPro119)
    {
        super();
        activity = pioneerPro119;
    }

    @Override
    public void c() {

            activity.loadAdRequest();

    }
}
