/*
 * Keeps the footer's click handling apart from any one screen: every owner exposes its current
 * state and a retry hook.
 */
package app.ui.loadmore

import app.ui.loadmore.provider.LoadMoreState

/**
 * What the load-more footer's click listener works on: the current state and a retry.
 */
interface LoadMoreOwner {
    val state: LoadMoreState

    fun retry()
}
