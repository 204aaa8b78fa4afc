/*
 * Observes a LiveData list of quotes and passes each emitted list to the activity's setQuotes. It
 * holds no state but the activity given to its constructor.
 */
package app.quotes.ui;

import androidx.lifecycle.Observer;

import com.ixvenex.page.ContentItemActivity;

import app.model.Quote;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ContentListObserver implements Observer<List<? extends Quote>> {

    public final ContentItemActivity activity;

    public ContentListObserver(ContentItemActivity contentItemActivity) {
        this.activity = contentItemActivity;
    }

    @Override
    public final void onChanged(List<? extends Quote> list) {
        ContentItemActivity contentItemActivity = this.activity;
        List<? extends Quote> quotes = list;
        int defaultType = ContentItemActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(contentItemActivity, "this$0");
        // A null emission throws here, so setQuotes never receives null.
        Intrinsics.checkNotNullExpressionValue(quotes, "it");
        contentItemActivity.setQuotes(quotes);
    }
}
