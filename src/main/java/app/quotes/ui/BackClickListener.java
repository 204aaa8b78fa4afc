/*
 * Click listener that closes its ContentItemActivity by calling finish, so any click on the view
 * it is attached to ends the screen.
 */
package app.quotes.ui;

import android.view.View;

import com.ixvenex.page.ContentItemActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {

    public final ContentItemActivity activity;

    public BackClickListener(ContentItemActivity contentItemActivity) {
        this.activity = contentItemActivity;
    }

    @Override
    public final void onClick(View view) {
        ContentItemActivity contentItemActivity = this.activity;
        int defaultType = ContentItemActivity.DEFAULT_TYPE;
        // Throws if the captured activity is null.
        Intrinsics.checkNotNullParameter(contentItemActivity, "this$0");
        contentItemActivity.finish();
    }
}
