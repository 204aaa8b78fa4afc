// Stand-in for the ad network SDK (com.facebook.ads), which no package registry serves: only the
// members the app calls. Loads always succeed; nothing is fetched and no real ad is shown.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A small ad drawn inside the app's own list by NativeBannerAdView.render. */
public class NativeBannerAd extends BaseAd<NativeAdListener> {
    View registeredView;

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** Detaches the ad from the view it was rendered into: clicks there no longer report. */
    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
    }
}
