/*
 * Click listener that ends its ItemDetailsActivity by calling finish on each click.
 */
package app.quotes.ui;

import android.view.View;

import com.ixvenex.page.ItemDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDetailsBackListener implements View.OnClickListener {

    public final ItemDetailsActivity activity;

    public ItemDetailsBackListener(ItemDetailsActivity itemDetailsActivity) {
        this.activity = itemDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        ItemDetailsActivity itemDetailsActivity = this.activity;
        int defaultType = ItemDetailsActivity.DEFAULT_TYPE;
        // A null activity fails here with an exception before finish is reached.
        Intrinsics.checkNotNullParameter(itemDetailsActivity, "this$0");
        itemDetailsActivity.finish();
    }
}
