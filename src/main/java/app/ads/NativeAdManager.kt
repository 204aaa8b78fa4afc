/*
 * Keeps one shared queue of at most two Facebook native banner ads, filled by preload and emptied
 * by takeLoadedAd. preload picks a random unit id and queues the ad before loading starts. Each ad
 * gets its own listener that captures it: on error, the listener counts the failure and drops that
 * exact ad; on a click, it destroys the ad and calls callback. takeLoadedAd gives out the oldest
 * ad only once that ad has finished loading, so it returns null while the head ad is still
 * loading, even if later ads are ready.
 */
package app.ads

import android.util.Log
import com.ixvenex.CustomApplication
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.lanbero.androidapp.R
import kotlin.random.Random

class NativeAdManager {
    companion object {
        @get:JvmName("sharedInstance")
        private val instance: NativeAdManager by lazy {
            NativeAdManager()
        }

        fun getInstance(): NativeAdManager {
            return instance
        }
    }

    var callback: (() -> Unit)? = null
    val loadedAds = mutableListOf<NativeBannerAd>()
    private var nativeAdIds = mutableListOf(R.string.native01, R.string.native02, R.string.native03, R.string.native04)
    /**
     * This holds the config object that was read when the singleton was first created, not a value
     * looked up again on each preload.
     */
    private var settings = CustomApplication.appContext.config
    var failureCount = 0

    fun takeLoadedAd(onLoaded: (() -> Unit)? = null): NativeBannerAd? {
        // Any click callback set earlier is dropped before an ad is handed out, so the next ad's
        // owner must set it again.
        callback = null
        if (loadedAds.isEmpty() || !loadedAds[0].isAdLoaded) {
            return null
        } else {
            return loadedAds.removeAt(0)
        }
    }

    fun preload(onLoaded: (() -> Unit)? = null) {
        // Outside Play Store installs, nothing is loaded, but onLoaded still fires so callers do
        // not wait.
        if (!CustomApplication.appContext.fromPlayStore) {
            onLoaded?.invoke()
            return
        }
        // After two errors this manager stops loading. Ads that are still loading count toward the
        // limit of two.
        if (loadedAds.size < 2 && settings.showAd != 0 && failureCount < 2) {
            val context = CustomApplication.appContext
            Log.e("getAdId", nativeAdIds.size.toString())
            if (nativeAdIds.isEmpty()) {
                nativeAdIds.addAll(mutableListOf(R.string.native01, R.string.native02, R.string.native03,R.string.native04))
            }
            // Ids cycle without repeats: four preloads use each id once, and the next preload
            // refills the pool.
            val index = Random.nextInt(0, nativeAdIds.size)
            val adUnitId = if (index < nativeAdIds.size) {
                nativeAdIds.removeAt(index)
            } else {
                nativeAdIds.removeAt(0)
            }
            val nativeAd = NativeBannerAd(context, context.getString(adUnitId))
            loadedAds.add(nativeAd)
            val nativeAdListener = object : NativeAdListener {
                override fun onMediaDownloaded(ad: Ad?) {

                }

                override fun onAdClicked(ad: Ad?) {
                    Log.e("FBAd_native", "onAdClicked ${ad?.placementId}")
                    // A clicked ad is destroyed and taken off its view before callback runs.
                    nativeAd.destroy()
                    nativeAd.unregisterView()
                    callback?.invoke()
                }

                override fun onAdLoaded(ad: Ad?) {
                    Log.e("FBAd_native", "onAdLoaded")
                    onLoaded?.invoke()
                }

                override fun onError(ad: Ad?, adError: AdError) {
                    failureCount++
                    Log.e("FBAd_native", "onError${adError.errorMessage}")
                    // The listener removes the captured instance by reference, so other queued ads
                    // are left alone.
                    loadedAds.remove(nativeAd)
                    onLoaded?.invoke()
                }

                override fun onLoggingImpression(ad: Ad?) {

                }

            }
            val loadConfig =
                nativeAd.buildLoadAdConfig()?.withAdListener(nativeAdListener)?.build()
            nativeAd.loadAd(loadConfig)
        } else {
            onLoaded?.invoke()
        }
    }

    val isEmpty: Boolean
        get() = loadedAds.isEmpty()
}
