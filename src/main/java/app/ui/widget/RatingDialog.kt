/*
 * A star-rating dialog, 85% of the screen wide, that preloads its bar from the stored "STAR_KEY"
 * value and keeps later user changes in the rating field. The close icon and tvSub both only
 * dismiss the dialog, and the chosen rating is not written back here.
 */
package app.ui.widget

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.util.Dimens
import com.lanbero.androidapp.R
import common.prefs.getInt

class RatingDialog(context: Context) : AlertDialog(context, R.style.StarDialogTheme) {

    private var rating = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_dialog_star)
        val p = window?.attributes
        if (p != null) {
            // For example, a screenWidth of 1080 gives 918; the width is 0 if Dimens was never
            // filled.
            p.width = (Dimens.screenWidth * 0.85).toInt()
        }
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        findViewById<RatingBar>(R.id.rbStar)!!.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
                if (fromUser) {
                    this.rating = rating.toInt()
                }
            }
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener { dismiss() }
        // A setRating call from code reports fromUser as false, so the stored value is assigned
        // directly here rather than through the listener.
        rating = getInt("STAR_KEY")
        findViewById<RatingBar>(R.id.rbStar)!!.setRating(rating.toFloat())
        findViewById<TextView>(R.id.tvSub)!!.setOnClickListener {
            dismiss()
        }
    }
}
