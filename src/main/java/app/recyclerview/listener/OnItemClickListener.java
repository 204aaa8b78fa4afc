/*
 * Callback for a click on a whole BaseQuickAdapter row, given its position.
 */
package app.recyclerview.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
