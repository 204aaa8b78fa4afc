/*
 * Robolectric tests of the seeded data as the screens show it: category order and where the ad row
 * goes in the main list, paged loading of a category's quotes, the favourites and popular lists,
 * and favourite toggling written through to QUOTES. Tests seed or read rows with database()
 * directly and open screens with the intents the app itself sends.
 */
package app

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.RecyclerView
import app.model.Quote
import app.quotes.ui.MainListObserver
import app.viewmodel.getCategoryList
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.ixvenex.page.ContentItemActivity
import com.ixvenex.page.ItemDetailsActivity
import com.ixvenex.page.MainActivity
import com.lanbero.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(FreshAppRunner::class)
class DataTest {

    @Test
    fun mainScreenListsCategoriesByCountWithTheAdRowAndOpensOne() {
        // The splash's next activity must be main, which is opened here with that same intent.
        val (_, intent) = startFromSplash()
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val main = open(MainActivity::class.java, intent).get()
        val rows = main.mainItemAdapter.data
        // Categories run by count, highest first. The fourth row is the ad row, with no text and a
        // count of 0.
        assertEquals(listOf("Courage", "Friendship", "Time", null, "Work", "Kindness"), rows.map { it.text })
        assertEquals(listOf(60, 7, 6, 0, 5, 4), rows.map { it.count })
        assertEquals(293, rows[3].itemType)

        // Position 1 is Friendship, and tapping it must start the quote list with that name and
        // type 16.
        main.findViewById<RecyclerView>(R.id.rclCategoryItem).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = notNull(shadowOf(main).nextStartedActivity)
        assertEquals(ContentItemActivity::class.java.name, opened.component?.className)
        assertEquals("Friendship", opened.getStringExtra("category_name"))
        assertEquals(16, opened.getIntExtra("CATEGORY_SHOW_TYPE", 0))
    }

    @Test
    fun mainListWithThreeCategoriesOrFewerPutsTheAdRowFirst() {
        // Leaves three categories: Friendship, Work and Kindness.
        database(writable = true).use { it.delete("CATEGORY_TEXT", "TEXT IN (?, ?)", arrayOf("Courage", "Time")) }
        val main = open(MainActivity::class.java, Intent()).get()
        // With three categories or fewer, the ad row moves to index 0 instead of 3.
        assertEquals(listOf(null, "Friendship", "Work", "Kindness"), main.mainItemAdapter.data.map { it.text })
        assertEquals(293, main.mainItemAdapter.data[0].itemType)
    }

    @Test
    fun aShorterCategoryListAfterALongerOnePutsTheAdRowFirst() {
        val main = open(MainActivity::class.java, Intent()).get()
        assertEquals(293, main.mainItemAdapter.data[3].itemType)
        // Leaves only Friendship and Kindness after main has already shown five categories.
        database(writable = true).use { it.delete("CATEGORY_TEXT", "TEXT IN (?, ?, ?)", arrayOf("Courage", "Time", "Work")) }
        // liveData runs getCategoryList again, and MainListObserver applies the result to the same
        // adapter, which must replace the rows rather than add to them.
        liveData { getCategoryList() }.observe(main, MainListObserver(main))
        idle()
        assertEquals(listOf(null, "Friendship", "Kindness"), main.mainItemAdapter.data.map { it.text })
    }

    @Test
    fun categoryQuotesLoadPageByPageUntilAShortPage() {
        val content = openCategory("Courage").get()
        val adapter = content.quoteAdapter
        assertEquals("Courage", content.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Courage has 60 quotes, and the first page holds 50 of them.
        assertEquals(50, adapter.data.size)
        assertEquals(View.GONE, content.findViewById<View>(R.id.layoutLoad).visibility)
        assertEquals(LoadMoreStatus.Complete, adapter.loadMoreModule.loadMoreStatus)

        // Scrolling to the end of the list asks for the next page.
        content.findViewById<RecyclerView>(R.id.rclQuoteItem).scrollToPosition(adapter.itemCount - 1)
        // Gives the load-more request time to run and post its rows.
        idle(100)
        // Once the second page is in, page is 50, the size of the first page.
        assertEquals(50, content.page)
        // The second page adds the remaining 10, with no id repeated.
        assertEquals(60, adapter.data.size)
        assertEquals(60, adapter.data.map { it.id }.toSet().size)
        assertTrue(adapter.data.all { it.category == "Courage" })
        // A page shorter than 50 ends loading.
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
    }

    @Test
    fun aFullPageKeepsLoadMoreOpen() {
        val content = openCategory("Courage").get()
        // Exactly 50 new quotes count as a full page, so the status stays Complete.
        content.appendQuotes(List(50) { Quote(1000L + it, "Quote $it", 0, "Courage") })
        assertEquals(100, content.quoteAdapter.data.size)
        assertEquals(LoadMoreStatus.Complete, content.quoteAdapter.loadMoreModule.loadMoreStatus)
    }

    @Test
    fun favouritesShowTheTipUntilAQuoteIsSavedThenShowItOnReturn() {
        val favourites = openList(17)
        val tip = favourites.get().findViewById<TextView>(R.id.tvDataTip)
        // With no favourites, the list shows the no_data tip.
        assertEquals(View.VISIBLE, tip.visibility)
        assertEquals(favourites.get().getString(R.string.no_data), tip.text.toString())
        // Stopped, as when the user leaves for another screen.
        favourites.pause().stop()

        // Favourites the first Kindness quote from its details screen.
        val quote = quoteFromDetails("Kindness") { it.findViewById<View>(R.id.llFavourite).performClick() }
        favourites.restart().start().resume()
        idle()
        // On return the list holds exactly that quote, so the favourites are read again when the
        // screen comes back.
        assertEquals(listOf(quote.id), favourites.get().quoteAdapter.data.map { it.id })
    }

    @Test
    fun popularShowsTheStoredPageAgainOnASecondOpen() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("data_local", Context.MODE_PRIVATE)
        val first = openList(18).get().quoteAdapter.data.map { it.id }
        // The popular list keeps its window in data_local. For example, offset 7 and limit 20 give
        // ids 8 to 27, in order.
        val limit = prefs.getInt("popular_limit", 0)
        val offset = prefs.getInt("popular_offset", 0)
        assertTrue(limit in 15..34 && offset in 6..8)
        assertEquals((offset + 1L..offset.toLong() + limit).toList(), first)
        // A second open reuses the stored offset and limit, so the same ids come back.
        assertEquals(first, openList(18).get().quoteAdapter.data.map { it.id })
    }

    @Test
    fun favouriteToggleInDetailsWritesTheDatabase() {
        var details: ItemDetailsActivity? = null
        val quote = quoteFromDetails("Work") { details = it }
        // The first Work quote starts out not favoured.
        assertEquals(0, favouriteInDatabase(quote.id))
        // Each tap flips FAVOURITE in QUOTES at once and swaps the label between
        // text_favourite_added and text_favourite.
        details!!.findViewById<View>(R.id.llFavourite).performClick()
        assertEquals(1, favouriteInDatabase(quote.id))
        assertEquals(details!!.getString(R.string.text_favourite_added), details!!.findViewById<TextView>(R.id.tvFavourite).text.toString())
        details!!.findViewById<View>(R.id.llFavourite).performClick()
        assertEquals(0, favouriteInDatabase(quote.id))
        assertEquals(details!!.getString(R.string.text_favourite), details!!.findViewById<TextView>(R.id.tvFavourite).text.toString())
    }

    /** Opens the category, taps its first quote and opens the details screen as the app starts it. */
    private fun quoteFromDetails(category: String, use: (ItemDetailsActivity) -> Unit): Quote {
        val content = openCategory(category).get()
        content.findViewById<RecyclerView>(R.id.rclQuoteItem).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The list starts details for a result, and the intent carries the quote as a Serializable
        // under QUOTE_ITEM_DATA.
        val intent = notNull(shadowOf(content).nextStartedActivityForResult).intent
        use(open(ItemDetailsActivity::class.java, intent).get())
        return intent.getSerializableExtra("QUOTE_ITEM_DATA") as Quote
    }

    private fun favouriteInDatabase(id: Long): Int {
        // Opens its own read-only connection. The assert fails if no row has the id.
        database().use { db ->
            db.rawQuery("SELECT FAVOURITE FROM QUOTES WHERE _id = ?", arrayOf(id.toString())).use { cursor ->
                assertTrue(cursor.moveToFirst())
                return cursor.getInt(0)
            }
        }
    }
}
