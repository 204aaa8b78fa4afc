/*
 * Receives each page loaded by CategoryLoadMoreListener and adds it to the activity's list through
 * appendQuotes. A new instance is registered for every load-more call, and each emission appends
 * rather than replaces.
 */
package app.quotes.ui;

import androidx.lifecycle.Observer;

import com.ixvenex.page.ContentItemActivity;

import app.model.Quote;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PageLoadedObserver implements Observer<List<? extends Quote>> {

    public final ContentItemActivity activity;

    public PageLoadedObserver(ContentItemActivity contentItemActivity) {
        this.activity = contentItemActivity;
    }

    @Override
    public final void onChanged(List<? extends Quote> list) {
        ContentItemActivity contentItemActivity = this.activity;
        List<? extends Quote> quotes = list;
        int defaultType = ContentItemActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(contentItemActivity, "this$0");
        // A null list fails the check in either branch before appendQuotes is called.
        if (contentItemActivity.page <= contentItemActivity.pageSize * 2) {
            Intrinsics.checkNotNullExpressionValue(quotes, "it");
            contentItemActivity.appendQuotes(quotes);
            return;
        }
        Intrinsics.checkNotNullExpressionValue(quotes, "it");
        contentItemActivity.appendQuotes(quotes);
    }
}
