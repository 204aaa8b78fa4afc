package app.ui.loadmore

import app.ui.loadmore.provider.DefaultLoadMoreProvider
import app.ui.loadmore.provider.LoadMoreViewProvider

/**
 * 这里可以 设置 全局的 加载更多 ui Provider
 */
object LoadMoreDefaults {

    /**
     * 全局的加载更多视图 Provider
     */
    @JvmStatic
    var provider: LoadMoreViewProvider = DefaultLoadMoreProvider()
}
