/*
 * MainActivity's form of the delayed ad step. If the activity is not finishing, it hides the ad
 * tip and shows the interstitial, passing a StarDialogCallback built for the activity as the
 * callback.
 */
package app.quotes.ui;

import android.widget.LinearLayout;

import app.ads.InterstitialManager;

import com.ixvenex.R$id;
import com.ixvenex.page.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainAdHideRunnable implements Runnable {

    public final MainActivity activity;

    public MainAdHideRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        int defaultType = MainActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Without this check, a run posted before the activity closed would still show an ad.
        if (!mainActivity.isFinishing()) {
            LinearLayout adTipView = (LinearLayout) mainActivity.findViewById(R$id.adTip);
            Intrinsics.checkNotNullExpressionValue(adTipView, "adTip");
            adTipView.setVisibility(8);
            InterstitialManager.Companion.getInstance().show(new StarDialogCallback(mainActivity));
        }
    }
}
