/*
 * Binds a list that mixes category rows (type 291) with a native banner ad row (type 293), with
 * one layout registered per type and each row filled in convert. Category rows show their title
 * and count. The ad row takes one loaded ad from NativeAdManager and renders it into the row's
 * RelativeLayout. The adapter holds at most one ad in bannerAd, so once an ad is shown, later
 * binds of the ad row leave it alone until the item's isChecked flag asks for a refresh.
 */
package app.ui.list

import android.view.View
import android.widget.RelativeLayout
import app.ads.NativeAdManager
import app.model.DefaultItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.lanbero.androidapp.R

class CategoryAdapter(data: MutableList<DefaultItem>) :
    BaseMultiItemQuickAdapter<DefaultItem, BaseViewHolder>(data) {

    /**
     * The ad now rendered in the ad row; while it is null, each bind of a 293 row tries to take a
     * new one.
     */
    var bannerAd: NativeBannerAd? = null

    init {
        addItemType(291, R.layout.layout_category_list_item)
        addItemType(293, R.layout.layout_type_native)
    }

    override fun convert(holder: BaseViewHolder, item: DefaultItem) {
        when (item.itemType) {
            291 -> {
                holder.setText(R.id.tvCategoryTitle, item.text)
                holder.setText(R.id.tvCategoryCount, item.count.toString())
            }
            293 -> {
                // isChecked on a 293 row is a one-shot refresh request. It is cleared first, then
                // the old ad and its rendered view are released so a new one can be requested.
                if (item.isChecked) {
                    item.isChecked = false
                    bannerAd?.unregisterView()
                    bannerAd?.destroy()
                    bannerAd = null
                    (holder.itemView as RelativeLayout).removeAllViews()
                }
                if (bannerAd == null) {
                    val adTemp = holder.itemView as RelativeLayout
                    val adView =
                        NativeAdManager.getInstance().takeLoadedAd()
                    // takeLoadedAd can return null; the row then keeps its current views, and
                    // bannerAd stays null so the next bind tries again.
                    if (adView != null) {
                        adTemp.removeAllViews()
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
