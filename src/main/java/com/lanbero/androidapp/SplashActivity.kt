/*
 * Runs the launch screen and decides when to move on to MainActivity. initPage starts a countdown
 * coroutine and, on the first launch, requests remote config whose callbacks post SuccessRunnable
 * or ErrorRunnable to the UI thread; on later launches it goes straight to ad loading.
 * proceedToMain needs both timerDone and initDone set, so whichever ad callback finishes last
 * opens the main screen. Back sets exitRequested, so destruction ends the whole process.
 */
package com.lanbero.androidapp

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.ads.InterstitialManager
import app.ads.NativeAdManager
import app.viewmodel.ApiResponseCallback
import app.viewmodel.AppViewModel
import app.splash.CountdownStartCoroutine
import app.launch.splash.ErrorRunnable
import app.launch.splash.SuccessRunnable
import com.ixvenex.CustomApplication
import com.ixvenex.page.MainActivity
import com.ixvenex.utils.AppLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.random.Random
import kotlin.system.exitProcess
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {

    /**
     * Set by the interstitial preload callback or at once when no interstitial is loaded.
     */
    var timerDone = false
    /**
     * Set only by the native ad preload callback.
     */
    var initDone = false
    private val viewModel: AppViewModel by viewModels()
    private var firstOpen = true

    private var exitRequested = false

    override fun onDestroy() {
        super.onDestroy()
        // exitProcess(0) ends the whole process, not only this screen, once Back has been pressed.
        if (exitRequested) {
            exitProcess(0)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 用户按了返回键
            exitRequested = true
            // 结束当前 Activity
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { CountdownStartCoroutine(this@SplashActivity).countdownStart() }
        if (AppLifecycle.appLifecycle.isFirstLaunch) {
            // A missing "FIRST_OPEN_APP" key reads as true.
            firstOpen = CustomApplication.appContext.mSharedPreferences.getBoolean("FIRST_OPEN_APP", true)
            viewModel.run {
                // OkHttp runs enqueue callbacks on a background thread, so both outcomes post
                // their runnables to the UI thread.
                val onSuccess = { runOnUiThread(SuccessRunnable(this@SplashActivity)) }
                val onError = { runOnUiThread(ErrorRunnable(this@SplashActivity)) }
                try {
                    OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(15, TimeUnit.SECONDS)
                        .build()
                        .newCall(
                            Request.Builder()
                                .url("http://" + System.getProperty("api.host", "203.0.113.10") + "/index.php/Home/Index/getApi?appid=YOUR_APP_ID&version=1.0.1")
                                .get()
                                .build()
                        )
                        .enqueue(ApiResponseCallback(onError, onSuccess))
                } catch (e: IOException) {
                    // Failures raised while building or enqueueing the call take the same path as
                    // a failed response.
                    onError()
                }
            }
        } else {
            // Later launches skip the network request and load ads at once.
            showAdWithChance(100)
        }
    }

    fun showAdWithChance(percentage: Int) {
        NativeAdManager.getInstance().preload {
            initDone = true
            proceedToMain()
        }
        val randomValue = Random.nextFloat() * 100
        // nextFloat lies in [0, 1), so with percentage 100 the value truncates to 0–99 and always
        // passes; the interstitial then loads only when none is loaded yet.
        if (randomValue.toInt() <= percentage && !InterstitialManager.getInstance().hasLoadedAd()) {
            // Load the ad only when none is loaded yet
            InterstitialManager.getInstance().preload {
                timerDone = true
                proceedToMain()
            }
        } else {
            timerDone = true
            proceedToMain()
        }
    }

    fun proceedToMain() {
        // Both flags must be set and the activity not finishing; clearing isFirstLaunch makes
        // later app starts relaunch this screen.
        if (timerDone && initDone && !isFinishing) {
            AppLifecycle.appLifecycle.isFirstLaunch = false
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }
}
