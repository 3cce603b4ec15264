/*
 * Ads-library AdListener tied to one Element_FLX_3202_10, whose c override only calls that host's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class ElementFlx320210AdListener extends com.google.android.gms.ads.AdListener {
    final Element_FLX_3202_10 host;

    ElementFlx320210AdListener(Element_FLX_3202_10 flx) {
        host = flx;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
