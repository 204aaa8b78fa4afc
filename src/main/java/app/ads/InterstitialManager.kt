/*
 * Keeps one shared queue of Facebook interstitial ads that preload fills and show drains. preload
 * adds a new ad to loadedAds before it has loaded and hands it an InterstitialListener; that
 * listener raises failureCount on error, removes the failed ad, and calls dismissCallback when a
 * shown ad is closed. show only ever takes the first ad in the queue and sets dismissCallback
 * before showing it, so the listener can report the dismissal.
 */
package app.ads

import android.util.Log
import com.ixvenex.CustomApplication
import com.facebook.ads.InterstitialAd
import com.lanbero.androidapp.R
import kotlin.random.Random

class InterstitialManager {
    companion object {
        @get:JvmName("sharedInstance")
        private val instance: InterstitialManager by lazy { InterstitialManager() }
        fun getInstance(): InterstitialManager {
            return instance
        }
    }

    var dismissCallback: ((Boolean) -> Unit)? = null
    val loadedAds: MutableList<InterstitialAd> = mutableListOf()
    private val adUnitIds: MutableList<Int> = mutableListOf(R.string.id01, R.string.id02, R.string.id03 ,R.string.id04)
    var failureCount = 0

    fun hasLoadedAd(): Boolean {
        return loadedAds.isNotEmpty()
    }

    fun preload(onLoaded: (() -> Unit)? = null) {
        // The limit of two counts ads that are still loading, because each ad joins the queue
        // before its load finishes. Once two load errors have been counted, this instance never
        // loads again.
        if (CustomApplication.appContext.config.showAd == 1 && CustomApplication.appContext.fromPlayStore && failureCount < 2 && CustomApplication.appContext.config.adInterstitial == 1 && loadedAds.size < 2) {
            Log.e("getAdId", adUnitIds.size.toString())
            if (adUnitIds.isEmpty()) {
                adUnitIds.addAll(mutableListOf(R.string.id01, R.string.id02, R.string.id03,R.string.id04))
            }
            // Ids are drawn without repeats until the pool is empty. For example, four preloads
            // use all four ids in random order, and the fifth refills the pool first.
            val index = Random.nextInt(0, adUnitIds.size)
            val adUnitId = if (index < adUnitIds.size) {
                adUnitIds.removeAt(index)
            } else {
                R.string.id01
            }
            val canBeVideoAd = InterstitialAd(
                CustomApplication.appContext,
                CustomApplication.appContext.getString(adUnitId)
            )
            // Because the ad is queued here, hasLoadedAd can be true while the ad is still
            // loading.
            loadedAds.add(canBeVideoAd)
            val adConfig = canBeVideoAd.buildLoadAdConfig()?.withAdListener(InterstitialListener(this,canBeVideoAd, onLoaded))?.build()
            canBeVideoAd.loadAd(adConfig)
            return
        }
        // When preloading is blocked, onLoaded is still called at once so the caller is not left
        // waiting.
        onLoaded?.invoke()
    }

    /**
     * Only the oldest queued ad is tried; if it has not finished loading, or nothing is queued,
     * onDismiss is called at once with false.
     */
    fun show(onDismiss: ((Boolean) -> Unit)?) {
        if (loadedAds.isNotEmpty()) {
            val ad = loadedAds[0]
            if (ad.isAdLoaded) {
                if (loadedAds.contains(ad)) {
                    loadedAds.remove(ad)
                }
                dismissCallback = onDismiss
                ad.show()
            } else {
                // An ad that has not finished loading stays at the head of the queue, so later
                // calls keep trying that same ad.
                onDismiss?.invoke(false)
            }
        } else {
            onDismiss?.invoke(false)
        }
    }
}
