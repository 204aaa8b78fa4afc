/*
 * Ignores its Boolean argument. It shows the activity's rating dialog only when STAR_KEY reads 0
 * and destroyCount is exactly 3, and never opens the dialog a second time while it is showing.
 */
package app.quotes.ui

import common.prefs.getInt
import com.ixvenex.CustomApplication
import com.ixvenex.page.MainActivity

class StarDialogCallback(private val activity: MainActivity) : (Boolean) -> Unit {

    override fun invoke(shown: Boolean) {
        if (getInt("STAR_KEY") == 0 && CustomApplication.appContext.destroyCount == 3) {
            if (!activity.ratingDialog.isShowing) {
                activity.ratingDialog.show()
            }
        }
    }
}
