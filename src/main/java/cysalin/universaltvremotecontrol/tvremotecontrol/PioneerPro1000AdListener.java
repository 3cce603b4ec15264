/*
 * Holds one PioneerPro1000 screen and, whenever the ad library invokes c, calls that screen's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class PioneerPro1000AdListener extends com.google.android.gms.ads.AdListener {
    final PioneerPro1000 activity;

    PioneerPro1000AdListener(PioneerPro1000 pioneerPro1000)
    {
        super();
        activity = pioneerPro1000;
    }

    @Override
    public void c() {


            activity.loadAdRequest();



    }
}
