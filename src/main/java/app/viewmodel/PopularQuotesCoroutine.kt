package app.viewmodel

import app.dao.QuoteDatabase
import app.model.Quote
import common.prefs.getInt
import common.prefs.putInt
import e.o.u
import j.a.a.j.f_2
import kotlin.random.Random

suspend fun u<List<Quote>>.getPopularList() {
    var limit = getInt("popular_limit")
    var offset = getInt("popular_offset")
    // Zero means nothing is stored yet. The limit (15..34) and offset (6..8) are picked once and
    // reused on later calls.
    if (limit == 0) {
        limit = Random.nextInt(15, 35)
        putInt("popular_limit", limit)
    }
    if (offset == 0) {
        offset = Random.nextInt(6, 9)
        putInt("popular_offset", offset)
    }
    val builder = f_2(QuoteDatabase.quotesDao)
    // limit and offset
    builder.e = limit
    builder.f = offset
    a(builder.a())
}
