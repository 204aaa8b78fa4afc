package app.recyclerview.listener;

import android.view.View;

import c.a.a.a.a.e_2;

public interface OnItemChildClickListener {
    /**
     * Receives the adapter, the clicked child view and its item's position.
     */
    void onItemChildClick(e_2<?, ?> adapter, View view, int position);
}
