/*
 * Calling this object only hides the loading indicator of the given activity.
 */
package app.quotes.ui

import com.ixvenex.page.ContentItemActivity

class RefreshCallback(private val activity: ContentItemActivity) : () -> Unit {

    override fun invoke() {
        refresh()
    }

    private fun refresh() {
        activity.hideLoading()
    }
}
