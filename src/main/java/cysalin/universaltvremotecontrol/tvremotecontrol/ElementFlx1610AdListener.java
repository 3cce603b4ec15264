/*
 * Ads-library AdListener tied to one Element_FLX_1610, whose c override only calls that host's
 * loadAdRequest.
 */
package cysalin.universaltvremotecontrol.tvremotecontrol;

class ElementFlx1610AdListener extends com.google.android.gms.ads.AdListener {
    final Element_FLX_1610 host;

    ElementFlx1610AdListener(Element_FLX_1610 flx) {
        host = flx;
    }

    @Override
    public void c() {
        host.loadAdRequest();
    }
}
