/*
 * Handles the result of a screen launched from ContentItemActivity. When the returned code matches
 * the activity's resultCode and an interstitial has loaded, it shows the ad tip and posts
 * AdHideRunnable to hide the tip and show the ad one second later. With no loaded ad it only hides
 * the tip. Results with any other code leave the tip as it was.
 */
package app.quotes.ui;

import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ads.InterstitialManager;

import com.ixvenex.R$id;
import com.ixvenex.page.ContentItemActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdResultCallback implements ActivityResultCallback<ActivityResult> {

    public final ContentItemActivity activity;

    public AdResultCallback(ContentItemActivity contentItemActivity) {
        this.activity = contentItemActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ContentItemActivity contentItemActivity = this.activity;
        int defaultType = ContentItemActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(contentItemActivity, "this$0");
        // The match is against the activity's own resultCode field, not a fixed constant.
        if (result.getResultCode() == contentItemActivity.resultCode) {
            if (InterstitialManager.Companion.getInstance().hasLoadedAd()) {
                // Show the ad tip briefly before the interstitial is shown
                LinearLayout adTipView = (LinearLayout) contentItemActivity.findViewById(R$id.adTip);
                Intrinsics.checkNotNullExpressionValue(adTipView, "adTip");
                adTipView.setVisibility(0);
                ((LinearLayout) contentItemActivity.findViewById(R$id.adTip)).postDelayed(new AdHideRunnable(contentItemActivity), 1000);
                return;
            }
            LinearLayout adTipLayout = (LinearLayout) contentItemActivity.findViewById(R$id.adTip);
            Intrinsics.checkNotNullExpressionValue(adTipLayout, "adTip");
            // 8 is View.GONE, so the tip takes no space when no ad will follow.
            adTipLayout.setVisibility(8);
        }
    }
}
