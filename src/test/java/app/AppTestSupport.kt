/*
 * Shared Robolectric helpers that start activities the way the app launches them and move time
 * forward for them. FreshAppRunner keeps each test's static state apart. idle advances only the
 * main looper's clock. awaitStarted also waits in real time, because the splash's config call runs
 * on another thread. withApiHost sends config calls to a chosen host for one block, and database
 * opens the app's SQLite file directly so tests can seed or check rows.
 */
package app

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixvenex.page.ContentItemActivity
import com.lanbero.androidapp.SplashActivity
import org.junit.Assert.assertNotNull
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Gives every test a class loader of its own, so each starts like a new app process. */
class FreshAppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * The extra class name is different for every test method, so no two methods share a
     * configuration. The name under fresh. exists only to make the configurations differ.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("fresh." + method.declaringClass.name + "." + method.name)
            .build()
}

fun idle(millis: Long = 0) {
    // Runs the main-looper tasks due within the next millis of the paused clock; with 0 it runs
    // only the tasks due now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

/** Idles the main looper (the splash's config call runs on another thread) until an activity is started. */
fun awaitStarted(from: Activity? = null, seconds: Int = 20): Intent {
    // A real-time deadline. For example, with seconds 3 it gives up about 3000 ms later, after
    // passes of 10 ms looper time plus 20 ms sleep each.
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < deadline) {
        idle(10)
        // nextStartedActivity removes the intent it returns, so later reads see only the starts
        // that come after it.
        val next = if (from != null) shadowOf(from).nextStartedActivity
            else shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (next != null) return next
        Thread.sleep(20)
    }
    // Reached only if nothing was started before the deadline.
    throw AssertionError("no activity was started")
}

/** Starts the launcher activity and follows it to the activity it opens. */
fun startFromSplash(): Pair<ActivityController<SplashActivity>, Intent> {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
    // setup takes the splash through create, start and resume. The activity it starts is then
    // awaited with the default 20 s.
    return splash to awaitStarted(splash.get())
}

/**
 * setup brings the activity to resumed, and idle then runs the main-looper tasks it posted on the
 * way.
 */
fun <T : Activity> open(type: Class<T>, intent: Intent): ActivityController<T> =
    Robolectric.buildActivity(type, intent).setup().also { idle() }

/** The quote list of the category, type 16, opened as the main screen opens it. */
fun openCategory(name: String): ActivityController<ContentItemActivity> =
    open(ContentItemActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ContentItemActivity::class.java)
        .putExtra("category_name", name).putExtra("CATEGORY_SHOW_TYPE", 16))

/**
 * Opens a list by type alone, with no category_name extra; the tests use 17 and 18.
 */
fun openList(type: Int): ActivityController<ContentItemActivity> =
    open(ContentItemActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ContentItemActivity::class.java)
        .putExtra("CATEGORY_SHOW_TYPE", type))

/** Points the app's config calls at the host (host:port) while the block runs. */
fun <T> withApiHost(host: String, block: () -> T): T {
    // The earlier value is put back in finally, so it is restored even when the block throws.
    val before = System.getProperty("api.host")
    System.setProperty("api.host", host)
    try {
        return block()
    } finally {
        System.setProperty("api.host", before)
    }
}

/** The texts a person sees on the screen, in layout order. */
fun visibleTexts(view: View): List<String> = when {
    // isShown is false when the view or any ancestor is not visible, so a hidden subtree adds no
    // text.
    !view.isShown -> emptyList()
    // Blank texts are dropped.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    // Children are visited in index order, which gives the layout order.
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The app's database file, opened beside the app. */
fun database(writable: Boolean = false): SQLiteDatabase =
    SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("database.db").path, null,
        if (writable) SQLiteDatabase.OPEN_READWRITE else SQLiteDatabase.OPEN_READONLY)

fun <T> notNull(value: T?): T {
    // Fails the test on null; otherwise the value is returned as non-null.
    assertNotNull(value)
    return value!!
}
