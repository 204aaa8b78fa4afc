/*
 * Runs the app from its splash screen to the main screen against a local config server on a free
 * port, then checks the config the app stored and the intent it routed to. The server is stopped
 * before any check, and the main screen opened from that intent is searched for texts and drawn to
 * a PNG.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import com.ixvenex.CustomApplication
import com.ixvenex.page.MainActivity
import configserver.ConfigServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric, its host here: the launcher activity fetches its config from
 * the stand-in config server on 127.0.0.1 and moves on to the main screen, whose texts are printed
 * and drawn to target/main-screen.png. Run alone with: mvn -q test -Dtest=StartTest
 */
@RunWith(FreshAppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun startFetchesTheConfigAndOpensTheMainScreen() {
        val server = ConfigServer(0).start()
        // The server sends this as the JSON string "37" rather than its default "100", so the
        // assertion below shows the app read this server's answer.
        server.settings["proportion"] = "37"
        val intent = try {
            withApiHost(server.hostAndPort()) { startFromSplash().second }
        } finally {
            server.stop()
        }
        // The server binds loopback only and puts the request's source address in user_ip.
        assertEquals("127.0.0.1", CustomApplication.appContext.config.userIP)
        assertEquals(37, CustomApplication.appContext.config.proportion)
        assertEquals(MainActivity::class.java.name, intent.component?.className)

        val screen = open(MainActivity::class.java, intent).get().window.decorView
        val texts = visibleTexts(screen)
        println("Main screen shows: " + texts.joinToString(" | "))
        assertTrue(texts.containsAll(listOf("Courage", "60", "Friendship", "Time", "Work", "Kindness")))
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
