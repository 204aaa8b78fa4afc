// Stand-in for the ad network SDK (com.facebook.ads), which no package registry serves: only the
// members the app calls. Loads always succeed; nothing is fetched and no real ad is shown.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Renders a native banner ad as a plain view of the type's height that says it is an ad. */
public class NativeBannerAdView {
    public enum Type {
        HEIGHT_120(120);

        private final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        // This stub draws a grey text naming the placement, where the SDK lays out the ad's own
        // title, icon and call to action.
        TextView view = new TextView(context);
        view.setText("Ad: " + ad.getPlacementId());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        int height = (int) (type.heightDp * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setOnClickListener(v -> {
            if (ad.listener != null) {
                ad.listener.onAdClicked(ad);
            }
        });
        ad.registeredView = view;
        return view;
    }
}
