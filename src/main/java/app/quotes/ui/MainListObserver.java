/*
 * Prepares the main list each time new items arrive. It sorts them with ScoreComparator, picks an
 * insert position, adds a DefaultItem of type 293 there, and gives the list to mainItemAdapter. A
 * null list is ignored.
 */
package app.quotes.ui;

import androidx.lifecycle.Observer;

import com.ixvenex.page.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.model.DefaultItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

public final class MainListObserver implements Observer<List<DefaultItem>> {

    public final MainActivity activity;

    public MainListObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(List<DefaultItem> list) {
        MainActivity mainActivity = this.activity;
        List<DefaultItem> items = list;
        int defaultType = MainActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (items != null) {
            // Lists of zero or one item skip sorting. The sort works in place, so the emitted list
            // itself is changed.
            if (items.size() > 1) {
                ScoreComparator scoreComparator = new ScoreComparator<>();
                Intrinsics.checkNotNullParameter(items, "$this$sortWith");
                Intrinsics.checkNotNullParameter(scoreComparator, "comparator");
                if (items.size() > 1) {
                    Collections.sort(items, scoreComparator);
                }
            }
            // The position is 3 only with more than 3 items, e.g. 5 items puts the new one fourth;
            // otherwise DEFAULT_POSITION is used, which must not exceed the list size or add
            // throws.
            if (items.size() > 3) {
                mainActivity.selectedPosition = 3;
            } else {
                mainActivity.selectedPosition = MainActivity.DEFAULT_POSITION;
            }
            // Insert an item of type 293 at the selected position
            items.add(mainActivity.selectedPosition, new DefaultItem(293));
            BaseQuickAdapter itemAdapter = mainActivity.mainItemAdapter;
            if (itemAdapter != null) {
                itemAdapter.setNewData(items);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainItemAdapter");
                throw null;
            }
        }
    }
}
