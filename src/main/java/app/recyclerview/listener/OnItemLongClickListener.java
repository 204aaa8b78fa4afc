package app.recyclerview.listener;

import android.view.View;

import c.a.a.a.a.e_2;

public interface OnItemLongClickListener {
    /**
     * Called on an item long press; returns a boolean to the caller.
     */
    boolean onItemLongClick(e_2 adapter, View view, int position);
}
