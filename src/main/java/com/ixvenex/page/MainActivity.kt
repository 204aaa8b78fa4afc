/*
 * Hosts the main screen: a vertical category list inside a navigation drawer, with a toolbar
 * drawer toggle and an ad notice view. initPage resets the daily popular paging values, builds the
 * adapter, divider and toggle, and hands list data to MainListObserver and taps to
 * MainItemClickListener. onStart shows adTip when an interstitial is loaded and posts a hide
 * runnable one second later, while onResume re-marks the item at selectedPosition as checked.
 * mainItemAdapter and barDrawerToggle are lateinit, so initPage must run before onResume or a
 * home-button press reads them.
 */
package com.ixvenex.page

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.ads.InterstitialManager
import app.ads.NativeAdManager
import app.model.DefaultItem
import app.quotes.ui.MainAdHideRunnable
import app.quotes.ui.MainItemClickListener
import app.quotes.ui.MainListObserver
import app.quotes.ui.MainNavigationListener
import app.ui.list.CategoryAdapter
import app.viewmodel.AppViewModel
import app.viewmodel.getCategoryList
import app.ui.widget.ItemDivider
import app.ui.widget.RatingDialog
import com.ixvenex.CustomApplication
import common.prefs.putInt
import com.lanbero.androidapp.R
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity() {
    // Assigned only in initPage; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var barDrawerToggle: ActionBarDrawerToggle
    // Starts with an empty list, so onResume touches its data only after it is non-empty.
    lateinit var mainItemAdapter: CategoryAdapter
    private val viewModel: AppViewModel by viewModels()
    // Index onResume marks as checked; it starts at 0 and must stay within the adapter's data.
    @JvmField var selectedPosition = DEFAULT_POSITION

    // Built on first access only, not when the activity is created.
    val ratingDialog: RatingDialog by lazy {
        RatingDialog(this@MainActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // With the left drawer open, Back closes every drawer and is consumed; otherwise the default
    // handling runs.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutContainer.isDrawerOpen(GravityCompat.START)) {
                layoutContainer.closeDrawers()
                return true
            }
        }
        // 不拦截任何其他情况的返回键
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        // The home item is consumed only while the drawer indicator shows; then the toggle opens
        // or closes the drawer, else the base class decides.
        if (item.itemId == android.R.id.home) {
            if (barDrawerToggle.isDrawerIndicatorEnabled) {
                barDrawerToggle.onOptionsItemSelected(item)
                handled = true
            }
        }
        return handled || super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        if (!NativeAdManager.getInstance().isEmpty) {
            // With three items and selectedPosition 0, item 0 is cast to DefaultItem, checked and
            // redrawn; an empty list skips this.
            if (mainItemAdapter.data.isNotEmpty()) {
                (mainItemAdapter.data[selectedPosition] as DefaultItem).isChecked = true
                mainItemAdapter.notifyItemChanged(selectedPosition)
            }
        }
        // Highlights the category entry again each time the screen resumes.
        leftNavView.setCheckedItem(R.id.leftMenuCategory)
    }

    override fun onStart() {
        super.onStart()

        // The runnable receives this activity and runs 1000 ms after posting, while adTip stays
        // visible.
        if (InterstitialManager.getInstance().hasLoadedAd()) {
            adTip.visibility = View.VISIBLE
            // 延迟1秒执行
            adTip.postDelayed(MainAdHideRunnable(this@MainActivity), 1 * 1000L)
        } else {
            adTip.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // Setting any listener makes the view clickable, so taps on it stop there instead of
        // reaching views behind it.
        adTip.setOnClickListener {
            // 禁止点击 adTip
        }
        // The popular paging values reset on the first launch of each day; a missing "to_day"
        // reads as 0, which is never today.
        if (!DateUtils.isToday(CustomApplication.appContext.mSharedPreferences.getLong("to_day", 0))) {
            // If "to_day" holds yesterday's time, isToday is false, both counters return to 0 and
            // "to_day" becomes now, so later launches that day skip this block.
            putInt("popular_limit", 0)
            putInt("popular_offset", 0)
            CustomApplication.appContext.mSharedPreferences.edit().putLong("to_day", System.currentTimeMillis()).apply()
        }

        setSupportActionBar(tbTitle)

        // Applies the navigation bar color as soon as the page is set up.
        applyNavigationBarColor()

        // main category listView 列表显示
        mainItemAdapter = CategoryAdapter(mutableListOf())
        // Adapter and layout manager are attached before any data arrives, so the list starts
        // empty.
        rclCategoryItem.adapter = mainItemAdapter
        rclCategoryItem.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)


        // main category listView 分割线
        val itemDivider = ItemDivider(this)
        // A transparent color drawable, so the decoration draws no visible line.
        val itemDrawable =
            ColorDrawable(ContextCompat.getColor(this, com.lanbero.androidapp.R.color.transparent))
        itemDivider.divider = itemDrawable
        rclCategoryItem.addItemDecoration(itemDivider)

        // The liveData builder runs its block once the observer is active, from STARTED on, and
        // MainListObserver receives what it emits.
        viewModel.run {
            liveData<List<DefaultItem>?> { this.getCategoryList() }
        }.observe(this, MainListObserver(this))

        // 列表项点击事件
        mainItemAdapter.setOnItemClickListener(MainItemClickListener(this))


        // The same string serves as both open and close descriptions; syncState then matches the
        // indicator to the drawer's current state.
        barDrawerToggle =
            ActionBarDrawerToggle(
                this,
                layoutContainer,
                tbTitle,
                com.lanbero.androidapp.R.string.app_name,
                com.lanbero.androidapp.R.string.app_name
            )
        layoutContainer.addDrawerListener(barDrawerToggle)
        barDrawerToggle.syncState()

        // Drawer menu selections go to MainNavigationListener.
        leftNavView?.setNavigationItemSelectedListener(MainNavigationListener(this))
    }

    companion object {
        const val DEFAULT_POSITION = 0
        const val DEFAULT_TYPE = 0x00
    }
}
