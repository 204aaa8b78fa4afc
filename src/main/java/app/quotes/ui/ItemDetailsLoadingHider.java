/*
 * Runnable that hides the layoutLoad view of an ItemDetailsActivity by setting it to GONE (8);
 * unlike the ad runnables, it does not check whether the activity is finishing.
 */
package app.quotes.ui;

import android.widget.LinearLayout;

import com.ixvenex.R$id;
import com.ixvenex.page.ItemDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDetailsLoadingHider implements Runnable {

    public final ItemDetailsActivity activity;

    public ItemDetailsLoadingHider(ItemDetailsActivity itemDetailsActivity) {
        this.activity = itemDetailsActivity;
    }

    @Override
    public final void run() {
        ItemDetailsActivity itemDetailsActivity = this.activity;
        int defaultType = ItemDetailsActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(itemDetailsActivity, "this$0");
        ((LinearLayout) itemDetailsActivity.findViewById(R$id.layoutLoad)).setVisibility(8);
    }
}
