/*
 * Runs once, after AdResultCallback posts it with a one-second delay, to hide the ad tip of a
 * ContentItemActivity and then show an interstitial ad with a null callback.
 */
package app.quotes.ui;

import android.widget.LinearLayout;

import app.ads.InterstitialManager;

import com.ixvenex.R$id;
import com.ixvenex.page.ContentItemActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdHideRunnable implements Runnable {

    public final ContentItemActivity activity;

    public AdHideRunnable(ContentItemActivity contentItemActivity) {
        this.activity = contentItemActivity;
    }

    @Override
    public final void run() {
        ContentItemActivity contentItemActivity = this.activity;
        int defaultType = ContentItemActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(contentItemActivity, "this$0");
        // Skipping a finishing activity keeps the delayed run from touching its views or showing
        // an ad over a closing screen.
        if (!contentItemActivity.isFinishing()) {
            LinearLayout adTipView = (LinearLayout) contentItemActivity.findViewById(R$id.adTip);
            Intrinsics.checkNotNullExpressionValue(adTipView, "adTip");
            adTipView.setVisibility(8);
            InterstitialManager.Companion.getInstance().show(null);
        }
    }
}
