/*
 * Binds a paged quote list (LoadMoreModule) whose rows are either quote text (type 291) or a
 * native banner ad (type 293), choosing the binding from item.type. Quote rows only set their
 * text. An ad row renders an ad taken from NativeAdManager into its RelativeLayout and records it
 * in bannerAd.
 */
package app.ui.list

import android.view.View
import android.widget.RelativeLayout
import app.ads.NativeAdManager
import app.model.Quote
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.lanbero.androidapp.R

class QuoteAdapter(data: MutableList<Quote>) :
    BaseMultiItemQuickAdapter<Quote, BaseViewHolder>(data), LoadMoreModule {

    var bannerAd: NativeBannerAd? = null

    init {
        addItemType(291, R.layout.layout_quotes_list_item)
        addItemType(293, R.layout.layout_type_native)
    }

    override fun convert(holder: BaseViewHolder, item: Quote) {
        when (item.type) {
            291 -> {
                holder.setText(R.id.tvQuoteText, item.quote)
            }
            293 -> {
                // Only one ad is held: once bannerAd is set, later binds of any ad row add
                // nothing, and this adapter has no isChecked-style path that releases it.
                if (bannerAd == null) {
                    val adTemp = holder.itemView as RelativeLayout
                    val adView =
                        NativeAdManager.getInstance().takeLoadedAd()
                    if (adView != null) {
                        adTemp.visibility = View.VISIBLE
                        adTemp.addView(
                            NativeBannerAdView.render(
                                context,
                                adView,
                                NativeBannerAdView.Type.HEIGHT_120
                            )
                        )
                        bannerAd = adView
                    }
                }
            }
        }
    }
}
