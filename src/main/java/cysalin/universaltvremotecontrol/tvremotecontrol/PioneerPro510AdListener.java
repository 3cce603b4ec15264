/*
 * Holds one PioneerPro510 screen and, whenever the ad library invokes c, calls that screen's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class PioneerPro510AdListener extends com.google.android.gms.ads.AdListener {
    final PioneerPro510 activity;

    PioneerPro510AdListener(PioneerPro510 pioneerPro510)
    {
        super();
        activity = pioneerPro510;
    }

    @Override
    public void c() {

        activity.loadAdRequest();

    }
}
