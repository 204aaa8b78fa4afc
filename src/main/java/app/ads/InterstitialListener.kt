package app.ads

import android.util.Log
import com.ixvenex.utils.AppLifecycle
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

/**
 * Bound to one ad so an error removes that exact instance from the manager's queue, and so the load
 * or error of that ad tells only the preload call that asked for it.
 */
class InterstitialListener(private val manager: InterstitialManager, private val ad: InterstitialAd, private val onLoaded: (() -> Unit)?): InterstitialAdListener{

    override fun onAdClicked(ad: Ad?) {
        Log.e("FBAd", "adUnitId = ${ad?.placementId} onAdClicked")
        ad?.destroy()
        AppLifecycle.appLifecycle.audienceActivity?.finish()
        AppLifecycle.appLifecycle.audienceActivity = null
    }

    override fun onAdLoaded(ad: Ad?) {
        onLoaded?.invoke()
        Log.e("FBAd", "adUnitId = ${ad?.placementId} onAdLoaded")
    }

    override fun onError(ad: Ad?, adError: AdError) {
        // Once this reaches two, preload stops requesting ads; the load callback still fires so a
        // waiting caller continues.
        manager.failureCount++
        onLoaded?.invoke()
        if (manager.loadedAds.contains(this.ad)) {
            manager.loadedAds.remove(this.ad)
        }
        Log.e("FBAd", "adUnitId = ${adError.errorMessage} onError")
    }

    override fun onInterstitialDisplayed(ad: Ad?) {
    }

    override fun onInterstitialDismissed(ad: Ad?) {
        // Cleared after use so it runs once.
        manager.dismissCallback?.invoke(true)
        manager.dismissCallback = null
    }

    override fun onLoggingImpression(ad: Ad?) {

    }

}
