/*
 * Callback for a long press on a whole BaseQuickAdapter row; returns a boolean.
 */
package app.recyclerview.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemLongClickListener {
    boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
}
