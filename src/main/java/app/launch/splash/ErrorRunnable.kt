/*
 * Posts the failure outcome of the configuration fetch to the splash screen as a Runnable. The
 * chance it passes is fixed, while SuccessRunnable passes the fetched proportion.
 */
package app.launch.splash

import com.lanbero.androidapp.SplashActivity

/**
 * Runs on the UI thread when the ad configuration could not be fetched or read: the start goes
 * on with a chance of 100.
 */
class ErrorRunnable(private val activity: SplashActivity) : Runnable {

    override fun run() {
        activity.showAdWithChance(100)
    }
}
