/*
 * Replaces the quote list of ContentItemActivity on each emission. It empties the adapter's data
 * and refreshes, then either passes a non-empty list to setQuotes or, for an empty list, shows the
 * no-data tip instead. It needs quoteAdapter to be set and throws otherwise.
 */
package app.quotes.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ixvenex.R$id;
import com.ixvenex.page.ContentItemActivity;
import com.lanbero.androidapp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.model.Quote;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class QuoteListObserver implements Observer<List<? extends Quote>> {

    public final ContentItemActivity activity;

    public QuoteListObserver(ContentItemActivity contentItemActivity) {
        this.activity = contentItemActivity;
    }

    @Override
    public final void onChanged(List<? extends Quote> list) {
        ContentItemActivity contentItemActivity = this.activity;
        List<? extends Quote> quotes = list;
        int defaultType = ContentItemActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(contentItemActivity, "this$0");
        BaseQuickAdapter itemAdapter = contentItemActivity.quoteAdapter;
        if (itemAdapter != null) {
            // Clearing first means the old quotes are gone even when the new list is empty, so the
            // empty case shows no stale rows.
            itemAdapter.getData().clear();
            BaseQuickAdapter quoteAdapter = contentItemActivity.quoteAdapter;
            if (quoteAdapter != null) {
                // Refreshing right after clearing keeps the view in step with the now-empty data
                // before anything else runs.
                quoteAdapter.notifyDataSetChanged();
                Intrinsics.checkNotNullExpressionValue(quotes, "it");
                // A null list fails the check above before isEmpty is reached.
                if (!quotes.isEmpty()) {
                    contentItemActivity.setQuotes(quotes);
                    return;
                }
                // Nothing to show: clear the banner, hide the loader and show the empty tip
                ((LinearLayout) contentItemActivity.findViewById(R$id.bannerContainer)).removeAllViews();
                ((LinearLayout) contentItemActivity.findViewById(R$id.layoutLoad)).setVisibility(8);
                ((TextView) contentItemActivity.findViewById(R$id.tvDataTip)).setVisibility(0);
                ((TextView) contentItemActivity.findViewById(R$id.tvDataTip)).setText(contentItemActivity.getString(R.string.no_data));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("quoteAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("quoteAdapter");
        throw null;
    }
}
