// Stand-in for the ad network SDK (com.facebook.ads), which no package registry serves: only the
// members the app calls. Loads always succeed; nothing is fetched and no real ad is shown.
package com.facebook.ads;

import android.content.Context;
import android.content.Intent;

/** A full-screen ad: show() opens AudienceNetworkActivity, which reports back to the listener. */
public class InterstitialAd extends BaseAd<InterstitialAdListener> {
    /** The ad the open AudienceNetworkActivity shows. */
    static InterstitialAd showing;

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** Shows a loaded ad; false when it has not loaded. */
    public boolean show() {
        if (!isAdLoaded()) {
            return false;
        }
        showing = this;
        context.startActivity(new Intent(context, AudienceNetworkActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
        return true;
    }
}
