package app.recyclerview.listener;

import android.view.View;

import c.a.a.a.a.e_2;

public interface OnItemClickListener {
    /**
     * Receives the adapter, the clicked item view and that item's position.
     */
    void onItemClick(e_2 adapter, View view, int position);
}
