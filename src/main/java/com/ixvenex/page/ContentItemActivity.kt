/*
 * Shows a list of quotes in one of three modes chosen by the CATEGORY_SHOW_TYPE extra: a category
 * (16), favourites (17) or popular quotes (18). initPage wires the adapter, back button and result
 * launcher, and onStart asks AppViewModel for LiveData that it hands to observer classes built
 * with this activity. setQuotes, appendQuotes and hideLoading are public, as are the @JvmField
 * fields page, pageSize and resultCode, so these helpers can reach them. Only category mode
 * registers a load-more listener, which receives the category name.
 */
package com.ixvenex.page

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.InterstitialManager
import app.ads.NativeAdManager
import app.base.BaseActivity
import app.model.Quote
import app.quotes.ui.AdPreloadRunnable
import app.quotes.ui.AdResultCallback
import app.quotes.ui.BackClickListener
import app.quotes.ui.CategoryLoadMoreListener
import app.quotes.ui.ContentListObserver
import app.quotes.ui.ContentListUpdateObserver
import app.quotes.ui.QuoteItemClickListener
import app.quotes.ui.QuoteListObserver
import app.quotes.ui.RefreshCallback
import app.ui.list.QuoteAdapter
import app.ui.widget.ItemDivider
import app.viewmodel.AppViewModel
import com.ixvenex.CustomApplication
import com.lanbero.androidapp.R
import kotlinx.android.synthetic.main.activity_content_item.*

class ContentItemActivity : BaseActivity() {

    companion object {
        const val DEFAULT_TYPE = 0x00
    }

    val viewModel: AppViewModel by viewModels()
    @JvmField val pageSize = 50
    @JvmField var resultCode = 0x123

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    lateinit var quoteAdapter: QuoteAdapter
    private var quoteList = ArrayList<Quote>()
    @JvmField var page = 0

    private var showType = DEFAULT_TYPE

    override fun initPage(savedInstanceState: Bundle?) {
        InterstitialManager.getInstance().preload(null)
        adTip.setOnClickListener {
        }
        ivBack.setOnClickListener(BackClickListener(this))
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            AdResultCallback(this)
        )

        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)

        // Defaults to -1 when the extra is absent, which matches no branch in onStart, so nothing
        // loads.
        showType = intent.getIntExtra("CATEGORY_SHOW_TYPE", -1)

        // The adapter starts empty, and onStart uses that emptiness to decide whether to fetch.
        quoteAdapter = QuoteAdapter(ArrayList())
        rclQuoteItem.adapter = quoteAdapter
        rclQuoteItem.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val dividerItemDecoration = ItemDivider(this)
        // The divider is drawn in a transparent colour.
        dividerItemDecoration.divider = ColorDrawable(ContextCompat.getColor(this, R.color.transparent))
        rclQuoteItem.addItemDecoration(dividerItemDecoration)
        quoteAdapter.setOnItemClickListener(QuoteItemClickListener(this))

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_content_item
    }

    override fun onStart() {
        super.onStart()

        when(showType) {
            16 -> {
                // onStart runs again on every return to this screen, and the empty check stops
                // category and popular modes from fetching and observing a second time.
                if(quoteAdapter.data.isEmpty()) {
                    val categoryName = intent.getStringExtra("category_name") ?: getString(R.string.app_name)
                    tvTitle.text = categoryName
                    viewModel.getQuotesList(categoryName, pageSize, page)
                        .observe(this, ContentListUpdateObserver(this))

                    quoteAdapter.loadMoreModule.setOnLoadMoreListener(CategoryLoadMoreListener(this, categoryName))
                }
            }
            17 -> {
                // Favourites have no empty check, so they are queried and observed again on every
                // onStart.
                tvTitle.text = getString(R.string.left_menu_favourite)
                viewModel.getFavouriteQuotes()
                    .observe(this, QuoteListObserver(this))
            }
            18 -> {
                if(quoteAdapter.data.isEmpty()) {
                    tvTitle.text = getString(R.string.left_menu_popular)
                    viewModel.getPopularQuotes()
                        .observe(this, ContentListObserver(this))
                }
            }
        }
    }

    fun setQuotes(quotes: List<Quote>) {
        quoteAdapter.setNewData(quotes.toMutableList())

        // While no native ad is cached, a preload starts with a RefreshCallback for this activity
        // and the loading layout stays visible; otherwise hideLoading runs at once.
        if (NativeAdManager.getInstance().isEmpty) {
            NativeAdManager.getInstance().preload(RefreshCallback(this))
        } else {
            hideLoading()
        }
    }

    fun appendQuotes(quotes: List<Quote>) {
        // A short page, for example 30 items against a pageSize of 50, ends loading so no further
        // pages are requested, while a full page of 50 lets the next scroll load more.
        if (quotes.size < pageSize) {
            quoteAdapter.loadMoreModule.loadMoreEnd()
            quoteAdapter.addData(quotes)
        } else {
            quoteAdapter.loadMoreModule.loadMoreComplete()
            quoteAdapter.addData(quotes)
        }
    }

    fun hideLoading() {
        if (!quoteAdapter.data.isEmpty()) {
            if (!NativeAdManager.getInstance().isEmpty) {
                val quoteList = quoteAdapter.data

                // This extra Quote item is added only when the list is not empty and a native ad
                // is cached.
                val quote = Quote(293, 0)
                var insertIndex = 2
                val quoteCount = quoteList.size
                // With more than two quotes the item goes at index 2, the third row; with one or
                // two quotes it goes at index 0, so two quotes give index 0.
                if (quoteCount > 2) {
                    insertIndex = 2
                } else {
                    insertIndex = 0
                }
                quoteAdapter.data.add(insertIndex, quote)
                // The adapter's data is changed in place, so the whole adapter is told to refresh.
                quoteAdapter.notifyDataSetChanged()
            }
        }

        layoutLoad.visibility = View.GONE
        // AdPreloadRunnable is posted to run 100 ms after the loading layout is hidden.
        layoutLoad.postDelayed(AdPreloadRunnable.INSTANCE, 100)
    }

    override fun onDestroy() {
        super.onDestroy()

        CustomApplication.appContext.destroyCount ++

        quoteAdapter.bannerAd?.unregisterView()
        // When the adapter holds a banner ad, it is unregistered from its view and destroyed; a
        // null bannerAd skips both calls.
        quoteAdapter.bannerAd?.destroy()
    }
}
