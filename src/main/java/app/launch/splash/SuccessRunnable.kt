/*
 * Posts the success outcome to the splash screen. It reads proportion from the application's
 * config only when it runs, so the config must already be stored by then.
 */
package app.launch.splash

import com.ixvenex.CustomApplication
import com.lanbero.androidapp.SplashActivity

/**
 * Runs on the UI thread once the ad configuration arrived: the fetched proportion is the chance
 * of loading an interstitial.
 */
class SuccessRunnable(private val activity: SplashActivity) : Runnable {

    override fun run() {
        activity.showAdWithChance(CustomApplication.appContext.config.proportion)
    }
}
