/*
 * Callback for a click on a child view inside a BaseQuickAdapter row, given its position.
 */
package app.recyclerview.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
