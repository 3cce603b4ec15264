/*
 * Ad listener tied to one BroksonicTV screen; when the ad library calls c, it runs that screen's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class BroksonicTVAdListener extends com.google.android.gms.ads.AdListener {
    final BroksonicTV activity;

    BroksonicTVAdListener(BroksonicTV brokTV)
    {
        super();
        activity = brokTV;
    }

    @Override
    public void c() {

        activity.loadAdRequest();
    }
}
