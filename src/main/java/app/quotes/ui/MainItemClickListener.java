/*
 * Opens ContentItemActivity for a tapped main-list item. The item at the clicked position is read
 * from the activity's mainItemAdapter, and only items of type 291 start the screen, passing the
 * item's text as the category name and 16 as the show type.
 */
package app.quotes.ui;

import android.content.Intent;
import android.view.View;

import com.ixvenex.page.ContentItemActivity;
import com.ixvenex.page.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.model.DefaultItem;

import kotlin.jvm.internal.Intrinsics;

public final class MainItemClickListener implements OnItemClickListener {

    public final MainActivity activity;

    public MainItemClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MainActivity mainActivity = this.activity;
        int defaultType = MainActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        BaseQuickAdapter itemAdapter = mainActivity.mainItemAdapter;
        // mainItemAdapter must be set before any click arrives; if it is null, the Kotlin helper
        // throws an uninitialized-property exception.
        if (itemAdapter != null) {
            Object obj = itemAdapter.getData().get(position);
            DefaultItem defaultItem = (DefaultItem) obj;
            // Items of any other type, such as the 293 entry that MainListObserver inserts, fall
            // through and nothing happens.
            if (defaultItem.itemType == 291) {
                Intent intent = new Intent(mainActivity, ContentItemActivity.class);
                intent.putExtra("category_name", defaultItem.text);
                intent.putExtra("CATEGORY_SHOW_TYPE", 16);
                mainActivity.startActivity(intent);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mainItemAdapter");
            throw null;
        }
    }
}
