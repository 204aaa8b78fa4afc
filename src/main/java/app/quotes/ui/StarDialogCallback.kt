package app.quotes.ui

import app.util.Prefs
import com.ixvenex.CustomApplication
import com.ixvenex.page.MainActivity

class StarDialogCallback(private val activity: MainActivity) : (Boolean) -> Unit {

    override fun invoke(shown: Boolean) {
        // The shown flag is ignored; the menu opens only while STAR_KEY is zero and destroyCount
        // is exactly three.
        if (Prefs.getInt("STAR_KEY") == 0 && CustomApplication.getAppContext().destroyCount == 3) {
            if (!activity.getMenuAdapter().isShowing) {
                activity.getMenuAdapter().show()
            }
        }
    }
}
