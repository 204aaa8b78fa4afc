/*
 * Shows one quote passed in the QUOTE_ITEM_DATA extra, with copy and favourite actions and a
 * favourite label and icon that match the quote's state. The copy, favourite and back listeners
 * and the loading hider are helper objects given this activity, and the first two also get the
 * quote. A loading layout is handed to a hider after 500 ms, and result code 0x123 is set for the
 * caller as soon as the page opens.
 */
package com.ixvenex.page

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import app.ads.InterstitialManager
import app.base.BaseActivity
import app.model.Quote
import app.quotes.ui.CopyQuoteListener
import app.quotes.ui.FavouriteClickListener
import app.quotes.ui.ItemDetailsBackListener
import app.quotes.ui.ItemDetailsLoadingHider
import app.viewmodel.AppViewModel
import com.lanbero.androidapp.R
import kotlinx.android.synthetic.main.activity_item_details.*

class ItemDetailsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_TYPE = 0x00
    }

    private var resultCode = 0x123
    val viewModel: AppViewModel by viewModels()

    override fun initPage(savedInstanceState: Bundle?) {
        InterstitialManager.getInstance().preload(null)
        ivBack.setOnClickListener(ItemDetailsBackListener(this))
        window.navigationBarColor = ContextCompat.getColor(this, R.color.details_text_color)
        layoutLoad.postDelayed(ItemDetailsLoadingHider(this), 500)

        // as? gives null when the extra is missing or is not a Quote; then the text and favourite
        // views keep their layout defaults, but both listeners still receive null.
        val quote: Quote? = intent.getSerializableExtra("QUOTE_ITEM_DATA") as? Quote
        val categoryName = intent.getStringExtra("category_name") ?: getString(R.string.app_name)

        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)

        quote?.let {
            actionBar?.title = categoryName
            tvQuoteDetails.text = it.quote
            // A favourite value above zero shows the added state, and zero or below shows the
            // default state.
            if(it.favourite > 0) {
                tvFavourite.text = getString(R.string.text_favourite_added)
                ivFavourite.setImageResource(R.mipmap.icon_quote_favourite_added)
            } else {
                tvFavourite.text = getString(R.string.text_favourite)
                ivFavourite.setImageResource(R.mipmap.icon_quote_favourite)
            }
        }

        llCopy.setOnClickListener(CopyQuoteListener(this, quote))
        llFavourite.setOnClickListener(FavouriteClickListener(quote, this))

        // The result is set while the page opens, so the caller receives 0x123 even if the user
        // backs out at once.
        setResult(resultCode)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_item_details
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
