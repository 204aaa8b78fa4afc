/*
 * Robolectric tests of how ads appear: the native row placed in category and quote lists, the
 * interstitial started as AudienceNetworkActivity after a short tip, the rating dialog that
 * follows it, and the order of InterstitialManager's callbacks. Each test starts from a new app
 * through FreshAppRunner, and @Before sets the fromPlayStore flag, which one test clears again.
 * Robolectric only records the activities that are started, so each test takes their intents from
 * its queue and builds them by hand.
 */
package app

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.ads.InterstitialManager
import app.quotes.ui.MainAdHideRunnable
import app.ui.widget.RatingDialog
import com.facebook.ads.AudienceNetworkActivity
import com.ixvenex.CustomApplication
import com.ixvenex.page.ItemDetailsActivity
import com.ixvenex.page.MainActivity
import com.lanbero.androidapp.R
import com.lanbero.androidapp.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.ServerSocket

/**
 * FreshAppRunner gives each test method its own class loader, so CustomApplication.appContext and
 * InterstitialManager's singleton start fresh every time.
 */
@RunWith(FreshAppRunner::class)
class AdsTest {

    @Before
    fun installedFromThePlayStore() {
        // Runs before every test. ratingDialogStillShowsWhenNoInterstitialIsQueued sets it back to
        // false at its start.
        CustomApplication.appContext.fromPlayStore = true
    }

    @Test
    fun mainScreenRendersTheNativeRowThenShowsTheInterstitialWhichStopsFinished() {
        // Main is opened with the intent the splash itself started, so it runs as it would after a
        // real launch.
        val main = open(MainActivity::class.java, startFromSplash().second).get()
        // With the five seeded categories, DataTest finds the type 293 row at index 3. This checks
        // that it shows the placement label there.
        assertAdRow(main.findViewById<RecyclerView>(R.id.rclCategoryItem), 3)

        val tip = main.findViewById<View>(R.id.adTip)
        assertEquals(View.VISIBLE, tip.visibility)
        // Moves the main looper clock on by one second. Within that time the tip must hide and the
        // interstitial must be started.
        idle(1000)
        assertEquals(View.GONE, tip.visibility)
        val ad = adActivity(main)
        // Stopping the interstitial is enough for it to finish; nothing is tapped.
        ad.pause().stop()
        assertTrue(ad.get().isFinishing)
    }

    @Test
    fun categoryQuotesGetTheAdRowAndAnInterstitialAfterDetails() {
        // In the seeded data Kindness has four quotes, matching DataTest's count of 4.
        val content = openCategory("Kindness")
        idle()
        // Four rows of type 291 with the 293 row at index 2, in the middle of five. assertAdRow
        // checks that row next.
        assertEquals(listOf(291, 291, 293, 291, 291), content.get().quoteAdapter.data.map { it.itemType })
        assertAdRow(content.get().findViewById(R.id.rclQuoteItem), 2)

        content.get().findViewById<RecyclerView>(R.id.rclQuoteItem).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The details screen is started for a result, and the same request intent is needed below
        // to deliver that result.
        val request = notNull(shadowOf(content.get()).nextStartedActivityForResult).intent
        val details = open(ItemDetailsActivity::class.java, request).get()
        // Back sets the details screen's result code. Robolectric does not route results between
        // activities it built, so the code is handed to the list by hand.
        details.onBackPressed()
        shadowOf(content.get()).receiveResult(request, shadowOf(details).resultCode, null)
        idle()
        val tip = content.get().findViewById<View>(R.id.adTip)
        assertEquals(View.VISIBLE, tip.visibility)
        idle(1000)
        assertEquals(View.GONE, tip.visibility)
        val ad = adActivity(content.get())
        // Tapping the interstitial's root content view must finish it.
        ad.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        assertTrue(ad.get().isFinishing)
    }

    @Test
    fun twoQuotesOrFewerPutTheAdRowFirst() {
        database(writable = true).use {
            // Marks quotes 3 and 9 as favourites directly in the database before the list opens.
            it.update("QUOTES", ContentValues().apply { put("FAVOURITE", 1) }, "_id IN (?, ?)", arrayOf("3", "9"))
        }
        // 17 is the type that the drawer's favourites item sends, as ScreensTest checks.
        val favourites = openList(17)
        idle()
        // With only two quotes, the 293 row goes first and has no id. The quotes then follow in id
        // order: 3, then 9.
        assertEquals(listOf(293, 291, 291), favourites.get().quoteAdapter.data.map { it.itemType })
        assertEquals(listOf(null, 3L, 9L), favourites.get().quoteAdapter.data.map { it.id })
    }

    @Test
    fun ratingDialogShowsOnlyAfterTheThirdClosedContentScreen() {
        val mainController = open(MainActivity::class.java, startFromSplash().second)
        val main = mainController.get()
        // One second after a start from the splash, the interstitial is started. Closing it must
        // not bring up a rating dialog yet.
        idle(1000)
        adActivity(main).pause().stop().destroy()
        assertNull(ShadowDialog.getLatestDialog())

        mainController.pause().stop()
        // Three full open-and-close cycles of a content screen while main is stopped.
        repeat(3) { openCategory("Work").pause().stop().destroy() }
        // Bringing main back to the foreground starts the tip countdown again. One second later
        // another interstitial is started, and closing it brings the dialog.
        mainController.restart().start().resume()
        idle(1000)
        adActivity(main).pause().stop().destroy()
        val dialog = ShadowDialog.getLatestDialog()
        // getLatestDialog returns the most recent dialog made, which must be a RatingDialog that
        // is showing.
        assertTrue(dialog is RatingDialog)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun ratingDialogStillShowsWhenNoInterstitialIsQueued() {
        // Cleared before any activity opens, so this app runs with the flag off.
        CustomApplication.appContext.fromPlayStore = false
        // An empty Intent means main does not start from the splash.
        val main = open(MainActivity::class.java, Intent()).get()
        repeat(3) { openCategory("Work").pause().stop().destroy() }
        // Runs the runnable directly instead of idling until main would run it.
        MainAdHideRunnable(main).run()
        assertTrue(ShadowDialog.getLatestDialog() is RatingDialog)
    }

    @Test
    fun eachPreloadHearsFromItsOwnInterstitialAndAShowBeforeTheLoadAnswersFalse() {
        val heard = mutableListOf<String>()
        // Both preloads are requested before either load completes, and show is then called while
        // nothing is loaded yet.
        InterstitialManager.getInstance().preload { heard += "first" }
        InterstitialManager.getInstance().preload { heard += "second" }
        InterstitialManager.getInstance().show { heard += "shown $it" }
        idle()
        // show answers false at once. Each preload's callback then runs once, in the order the
        // preloads were made.
        assertEquals(listOf("shown false", "first", "second"), heard)
    }

    @Test
    fun returnToTheForegroundReopensTheSplashWhichGoesOnThroughTheAdPath() {
        // Installs the androidx startup provider under the app's authority, so the initializers it
        // declares run as they would on a device.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lanbero.androidapp.androidx-startup")
        val (splash, intent) = startFromSplash()
        // The splash is destroyed before main opens, as it is on a real start.
        splash.pause().stop().destroy()
        val main = open(MainActivity::class.java, intent)
        // Main goes to the background for one second and then returns. Coming back must start the
        // splash again.
        main.pause().stop()
        idle(1000)
        main.restart().start().resume()
        idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every intent the application has started; the splash must be among them.
        val reopened = generateSequence { app.nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(reopened.contains(SplashActivity::class.java.name))

        // The config is not asked again: a server that never answers does not hold the start up.
        ServerSocket(0, 5, InetAddress.getLoopbackAddress()).use { silent ->
            withApiHost("127.0.0.1:${silent.localPort}") {
                // A fresh splash, built while api.host points at a socket that accepts connections
                // but never replies.
                val again = Robolectric.buildActivity(SplashActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)).setup()
                // Main must be started within three seconds, so this time the splash does not wait
                // on the config call.
                assertEquals(MainActivity::class.java.name, awaitStarted(again.get(), 3).component?.className)
                // InterstitialManager still holds the interstitial loaded on the first pass.
                assertTrue(InterstitialManager.getInstance().hasLoadedAd())
            }
        }
    }

    /**
     * The row at the position must be a visible RelativeLayout whose first child is a TextView
     * starting with the placement label.
     */
    private fun assertAdRow(list: RecyclerView, position: Int) {
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView as RelativeLayout
        assertEquals(View.VISIBLE, row.visibility)
        assertTrue((row.getChildAt(0) as TextView).text.startsWith("Ad: native_banner_placement_"))
    }

    private fun adActivity(from: Activity): ActivityController<AudienceNetworkActivity> {
        // Takes the next intent the activity started. It must target AudienceNetworkActivity,
        // which is then built with that same intent.
        val intent = notNull(shadowOf(from).nextStartedActivity)
        assertEquals(AudienceNetworkActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(AudienceNetworkActivity::class.java, intent).setup()
    }
}
