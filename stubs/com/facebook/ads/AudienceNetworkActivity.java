// Stand-in for the ad network SDK (com.facebook.ads), which no package registry serves: only the
// members the app calls. Loads always succeed; nothing is fetched and no real ad is shown.
package com.facebook.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows the interstitial as a plain full-screen text. A tap reports onAdClicked; closing the
 * screen, however it happens, reports onInterstitialDismissed.
 */
public class AudienceNetworkActivity extends Activity {
    private InterstitialAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = InterstitialAd.showing;
        InterstitialAd.showing = null;
        // This stub shows only a text naming the placement, where the SDK's activity shows the ad
        // itself.
        TextView view = new TextView(this);
        view.setText("Ad: " + (ad == null ? "" : ad.getPlacementId()));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setOnClickListener(v -> {
            if (ad != null && ad.listener != null) {
                ad.listener.onAdClicked(ad);
            }
        });
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null && ad.listener != null) {
            ad.listener.onInterstitialDismissed(ad);
        }
    }
}
