/*
 * Opens ItemDetailsActivity for a tapped quote. The quote at the clicked position is read from
 * quoteAdapter; if its item type is 291, it is put in the intent under QUOTE_ITEM_DATA and
 * launched through the activity's result launcher, so the activity can react when the details
 * screen returns.
 */
package app.quotes.ui;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.ixvenex.page.ContentItemActivity;
import com.ixvenex.page.ItemDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.model.Quote;

import kotlin.jvm.internal.Intrinsics;

public final class QuoteItemClickListener implements OnItemClickListener {

    public final ContentItemActivity activity;

    public QuoteItemClickListener(ContentItemActivity contentItemActivity) {
        this.activity = contentItemActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ContentItemActivity contentItemActivity = this.activity;
        int defaultType = ContentItemActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(contentItemActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        BaseQuickAdapter itemAdapter = contentItemActivity.quoteAdapter;
        if (itemAdapter != null) {
            // position indexes the adapter's data directly, so a position outside the list throws.
            Object obj = itemAdapter.getData().get(position);
            Quote quote = (Quote) obj;
            if (quote.getItemType() == 291) {
                Intent intent = new Intent(contentItemActivity, ItemDetailsActivity.class);
                // The quote travels as an intent extra, so Quote must be a type putExtra accepts,
                // such as Parcelable or Serializable.
                intent.putExtra("QUOTE_ITEM_DATA", quote);
                ActivityResultLauncher<Intent> activityResultLauncher = contentItemActivity.resultLauncher;
                // Both quoteAdapter and resultLauncher must be set before clicks arrive; if either
                // is null, an uninitialized-property exception is thrown.
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(intent, null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activityStartLauncher");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("quoteAdapter");
            throw null;
        }
    }
}
