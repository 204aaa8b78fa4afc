package app.recyclerview.listener;

import android.view.View;

import c.a.a.a.a.e_2;

public interface OnItemChildLongClickListener {
    /**
     * Called on a child view long press; returns a boolean to the caller.
     */
    boolean onItemChildLongClick(e_2 adapter, View view, int position);
}
