/*
 * Robolectric tests of screen behaviour. They cover how the splash moves on when the config is
 * unreachable, incomplete, silent or left by back; the main drawer and its menu; and the details
 * screen's copy, favourite label and result. withApiHost points config calls either at a
 * ConfigServer or at a plain ServerSocket that accepts connections but never replies.
 */
package app

import android.content.ClipboardManager
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import app.model.Quote
import com.google.android.material.navigation.NavigationView
import com.ixvenex.CustomApplication
import com.ixvenex.page.ItemDetailsActivity
import com.ixvenex.page.MainActivity
import com.lanbero.androidapp.R
import com.lanbero.androidapp.SplashActivity
import configserver.ConfigServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(FreshAppRunner::class)
class ScreensTest {

    @Test
    fun startGoesOnWhenTheConfigIsUnreachable() {
        // Nothing sets api.host here. Main is still started, and userIP keeps its empty default.
        val (_, intent) = startFromSplash()
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals("", CustomApplication.appContext.config.userIP)
    }

    @Test
    fun aConfigWithAMissingKeyTakesTheFailurePathAndKeepsTheDefaults() {
        // Port 0 lets ConfigServer take any free port, and hostAndPort reports the one it got.
        val server = ConfigServer(0).start()
        // One key is removed and proportion is changed, so the server sends a partial config.
        server.settings.remove("ad_video")
        server.settings["proportion"] = "37"
        withApiHost(server.hostAndPort()) {
            val (_, intent) = startFromSplash()
            assertEquals(MainActivity::class.java.name, intent.component?.className)
        }
        server.stop()
        // Neither a userIP nor the sent proportion of 37 is kept: a config missing a key leaves
        // every default in place.
        assertEquals("", CustomApplication.appContext.config.userIP)
        assertEquals(0, CustomApplication.appContext.config.proportion)
    }

    @Test
    fun theCountdownMovesOnWhenTheConfigNeverAnswers() {
        // A backlog of 5 lets the config client's connect succeed, but nothing ever reads or
        // replies on the socket.
        ServerSocket(0, 5, InetAddress.getLoopbackAddress()).use { silent ->
            withApiHost("127.0.0.1:${silent.localPort}") {
                val started = System.currentTimeMillis()
                val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
                // The countdown ends at 8 s, well before the config call's 15 s timeout.
                val intent = awaitStarted(splash, 12)
                // 7900 ms leaves 100 ms of slack below the 8 s countdown.
                assertTrue(System.currentTimeMillis() - started >= 7900)
                assertEquals(MainActivity::class.java.name, intent.component?.className)
                // The splash finishes itself once it moves on.
                assertTrue(splash.isFinishing)
            }
        }
    }

    @Test
    fun backOnTheSplashFinishesItAndNothingFollows() {
        // Not opened with use, because the test closes it itself partway through.
        val silent = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
        withApiHost("127.0.0.1:${silent.localPort}") {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // The splash consumes back and finishes while the config call is still waiting.
            assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
            assertTrue(splash.isFinishing)
            // The config call fails only now, after back, and the start goes no further.
            silent.close()
            // About 50 rounds of 20 ms looper time plus 20 ms sleep, roughly 2 s, for the failure
            // to arrive and be handled.
            repeat(50) { idle(20); Thread.sleep(20) }
            // Nothing may be started after back.
            assertNull(shadowOf(splash).nextStartedActivity)
        }
    }

    @Test
    fun drawerOpensFromTheToolbarClosesOnBackAndOpensTheLists() {
        val main = open(MainActivity::class.java, startFromSplash().second).get()
        val drawer = main.findViewById<DrawerLayout>(R.id.layoutContainer)
        val toolbar = main.findViewById<Toolbar>(R.id.tbTitle)
        // The drawer toggle is the only ImageButton among the toolbar's direct children.
        val toggle = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single()
        toggle.performClick()
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        // Back while the drawer is open closes the drawer and leaves main running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(main.isFinishing)

        val nav = main.findViewById<NavigationView>(R.id.leftNavView)
        // The category item is checked from the start.
        assertEquals(R.id.leftMenuCategory, nav.checkedItem?.itemId)
        // Favourites and popular start the list with types 17 and 18, and the checked item stays
        // on category each time.
        for ((item, type) in listOf(R.string.left_menu_favourite to 17, R.string.left_menu_popular to 18)) {
            tapMenuItem(nav, main.getString(item))
            assertEquals(type, notNull(shadowOf(main).nextStartedActivity).getIntExtra("CATEGORY_SHOW_TYPE", 0))
            assertEquals(R.id.leftMenuCategory, nav.checkedItem?.itemId)
        }
        toggle.performClick()
        settle(drawer)
        // Choosing category, the screen already shown, only closes the drawer and starts nothing.
        tapMenuItem(nav, main.getString(R.string.left_menu_category))
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(R.id.leftMenuCategory, nav.checkedItem?.itemId)
    }

    @Test
    fun detailsShowTheQuoteCopyItAndGoBackWithTheResult() {
        val content = openCategory("Time").get()
        // Position 1 in Time's list is its second quote.
        content.findViewById<RecyclerView>(R.id.rclQuoteItem).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = notNull(shadowOf(content).nextStartedActivityForResult).intent
        val quote = intent.getSerializableExtra("QUOTE_ITEM_DATA") as Quote
        assertEquals("Time does not wait, but it does reward those who start.", quote.quote)
        val details = open(ItemDetailsActivity::class.java, intent).get()
        assertEquals(quote.quote, details.findViewById<TextView>(R.id.tvQuoteDetails).text.toString())
        // A quote that is not favoured shows the plain text_favourite label.
        assertEquals(details.getString(R.string.text_favourite), details.findViewById<TextView>(R.id.tvFavourite).text.toString())
        idle(500)
        // After 500 ms the loading layout is gone.
        assertEquals(View.GONE, details.findViewById<View>(R.id.layoutLoad).visibility)

        // Copy puts the quote's text on the clipboard and changes the label to text_copied.
        details.findViewById<View>(R.id.llCopy).performClick()
        val clipboard = details.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(quote.quote, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(details.getString(R.string.text_copied), details.findViewById<TextView>(R.id.tvCopy).text.toString())

        // Volume up goes to onKeyDown but does not close the screen.
        details.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertFalse(details.isFinishing)
        details.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(details.isFinishing)
        // The result code sent back when details close, which AdsTest then hands to the list.
        assertEquals(0x123, shadowOf(details).resultCode)
    }

    /** Taps the drawer row that shows the title, as a finger would. */
    private fun tapMenuItem(nav: NavigationView, title: String) {
        // Climbs from the title's TextView to the nearest ancestor that has a click listener,
        // because the menu row handles taps, not its text.
        var row: View = allViews(nav).filterIsInstance<TextView>().single { it.text.toString() == title }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /**
     * The view followed by all its descendants, each parent before its children.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    /** Runs the drawer's slide, which Robolectric does not draw by itself. */
    private fun settle(drawer: DrawerLayout) = repeat(60) { idle(16); drawer.computeScroll() }
}
