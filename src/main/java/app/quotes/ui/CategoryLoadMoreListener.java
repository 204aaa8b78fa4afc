/*
 * Fetches the next page of one category's quotes when the list asks for more. It advances the
 * activity's page offset by pageSize, requests that range from the view model, and registers a
 * PageLoadedObserver that appends the result.
 */
package app.quotes.ui;

import com.ixvenex.page.ContentItemActivity;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.viewmodel.AppViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class CategoryLoadMoreListener implements OnLoadMoreListener {

    public final ContentItemActivity activity;

    public final String category;

    public CategoryLoadMoreListener(ContentItemActivity contentItemActivity, String str) {
        this.activity = contentItemActivity;
        this.category = str;
    }

    @Override
    public final void onLoadMore() {
        ContentItemActivity contentItemActivity = this.activity;
        String str = this.category;
        int defaultType = ContentItemActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(contentItemActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "$category");
        // page is an offset moved by pageSize on each call, e.g. pageSize 20 and page 0 gives 20,
        // then 40. It changes before the request so that the new offset is the one sent.
        contentItemActivity.page = contentItemActivity.pageSize + contentItemActivity.page;
        AppViewModel appViewModel = contentItemActivity.getViewModel();
        int pageSize = contentItemActivity.pageSize;
        int page = contentItemActivity.page;
        Objects.requireNonNull(appViewModel);
        Intrinsics.checkNotNullParameter(str, "category");
        // Load the next page of this category and append it when it arrives
        appViewModel.getQuotesList(str, pageSize, page).observe(contentItemActivity, new PageLoadedObserver(contentItemActivity));
    }
}
