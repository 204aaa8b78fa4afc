/*
 * Waits eight seconds without blocking, then on the main thread marks the splash activity's init
 * and timer flags done and calls its proceedToMain.
 */
package app.splash

import com.lanbero.androidapp.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CountdownStartCoroutine(private val activity: SplashActivity) {
    suspend fun countdownStart() {
        delay(8000)
        withContext(Dispatchers.Main) {
            activity.initDone = true
            activity.timerDone = true
            activity.proceedToMain()
        }
    }
}
