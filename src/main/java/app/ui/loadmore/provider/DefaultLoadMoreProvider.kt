/*
 * Supplies the load-more row from the com.chad.library load-more layout and returns its four state
 * views from a view holder by resource id.
 */
package app.ui.loadmore.provider

import android.view.View
import android.view.ViewGroup
import app.util.inflateView
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DefaultLoadMoreProvider : LoadMoreViewProvider() {

    override fun createLoadMoreView(parent: ViewGroup): View =
        parent.inflateView(R.layout.brvah_quick_view_load_more)

    /**
     * These getters need a holder built on the layout from createLoadMoreView, because the ids
     * they look up belong to that layout.
     */
    override fun getLoadingView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_loading_view)

    override fun getLoadCompleteView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_fail_view)
}
