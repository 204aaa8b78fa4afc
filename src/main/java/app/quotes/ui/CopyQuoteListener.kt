/*
 * When tapped, puts the quote's text on the system clipboard under a label taken from the app
 * name. It then sets the activity's tvCopy view to the copied-text string. If quote is null, the
 * clip is still set, with null text.
 */
package app.quotes.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import app.model.Quote
import com.ixvenex.page.ItemDetailsActivity
import com.lanbero.androidapp.R

class CopyQuoteListener(
    private val activity: ItemDetailsActivity,
    private val quote: Quote?
) : View.OnClickListener {

    override fun onClick(v: View) {
        val clipboard: ClipboardManager =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(activity.getString(R.string.app_name), quote?.quote)
        clipboard.setPrimaryClip(clip)
        activity.findViewById<TextView>(R.id.tvCopy)
            .setText(activity.getString(R.string.text_copied))
    }
}
