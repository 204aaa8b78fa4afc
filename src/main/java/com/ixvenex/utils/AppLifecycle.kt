/*
 * Watches activity and process lifecycle to handle the ad network's activity and to relaunch the
 * splash screen. A single lazily created instance registers itself with the process lifecycle in
 * init. After SplashActivity clears isFirstLaunch, every later process-wide start opens
 * SplashActivity in a new task, and an ad activity that stops is finished.
 */
package com.ixvenex.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixvenex.CustomApplication
import com.facebook.ads.AudienceNetworkActivity
import com.lanbero.androidapp.SplashActivity

class AppLifecycle : LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Holds the started ad activity; cleared when that same activity is destroyed, so no destroyed
     * instance is kept.
     */
    var audienceActivity: Activity? = null
    /**
     * Stays true until SplashActivity moves on to the main screen.
     */
    var isFirstLaunch = true

    companion object {
        val appLifecycle: AppLifecycle by lazy { AppLifecycle() }
    }

    init {
        // Registration happens when appLifecycle is first read.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }


    override fun onActivityStarted(activity: Activity) {
        if (activity is AudienceNetworkActivity) {
            audienceActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is AudienceNetworkActivity) {
            // An ad activity that leaves the screen is finished, unless it is already finishing.
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity == audienceActivity) audienceActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStart() {
        // On the first start nothing happens; later starts launch SplashActivity, and NEW_TASK is
        // required because the start uses the application context.
        if (!isFirstLaunch) {
            // Intent to restart the SplashActivity
            val intent =
                Intent(CustomApplication.appContext, SplashActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            CustomApplication.appContext.startActivity(intent)
        }
    }
}
