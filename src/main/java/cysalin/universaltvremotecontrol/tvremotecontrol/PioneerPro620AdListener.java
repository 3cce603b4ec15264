/*
 * Holds one PioneerPro620 screen and, whenever the ad library invokes c, calls that screen's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class PioneerPro620AdListener extends com.google.android.gms.ads.AdListener {
    final PioneerPro620 activity;

    PioneerPro620AdListener(PioneerPro620 pioneerPro620)
    {
        super();
        activity = pioneerPro620;
    }

    @Override
    public void c() {
        activity.loadAdRequest();

    }
}
