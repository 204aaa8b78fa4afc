/*
 * A click on the load-more row retries loading only when the owner's state is Fail or Complete;
 * any other state ignores the click.
 */
package app.ui.loadmore

import android.view.View
import app.ui.loadmore.provider.LoadMoreState

/**
 * 默认加载更多UI点击事件
 */
class LoadMoreClickListener(private val loadMore: LoadMoreOwner) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(loadMore.state){
            LoadMoreState.Fail -> loadMore.retry()
            LoadMoreState.Complete -> loadMore.retry()
            else -> return
        }
    }
}
