/*
 * A subclass builds the footer view once in createLoadMoreView. The four getters then find, inside
 * the holder that wraps that view, the child view for each LoadMoreState value.
 */
package app.ui.loadmore.provider

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Makes the load-more footer and finds the view of each of its states.
 */
abstract class LoadMoreViewProvider {

    abstract fun createLoadMoreView(parent: ViewGroup): View

    abstract fun getLoadingView(holder: BaseViewHolder): View

    abstract fun getLoadCompleteView(holder: BaseViewHolder): View

    abstract fun getLoadEndView(holder: BaseViewHolder): View

    abstract fun getLoadFailView(holder: BaseViewHolder): View
}
