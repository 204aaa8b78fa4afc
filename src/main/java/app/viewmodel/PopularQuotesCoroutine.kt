/*
 * Emits a fixed slice of the quotes table, whose size and start are drawn at random once and saved
 * in prefs so that later calls return the same rows.
 */
package app.viewmodel

import app.dao.QuoteDatabase
import app.model.Quote
import common.prefs.getInt
import common.prefs.putInt
import androidx.lifecycle.LiveDataScope
import kotlin.random.Random

suspend fun LiveDataScope<List<Quote>>.getPopularList() {
    var limit = getInt("popular_limit")
    var offset = getInt("popular_offset")
    // A stored 0 means unset; the limit is drawn from 15–34 and the offset from 6–8, because
    // nextInt excludes its upper bound.
    if (limit == 0) {
        limit = Random.nextInt(15, 35)
        putInt("popular_limit", limit)
    }
    if (offset == 0) {
        offset = Random.nextInt(6, 9)
        putInt("popular_offset", offset)
    }
    val builder = QuoteDatabase.getQuotesDao().queryBuilder()
    // limit and offset
    builder.limit(limit)
    builder.offset(offset)
    emit(builder.list())
}
