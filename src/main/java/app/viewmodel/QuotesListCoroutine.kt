package app.viewmodel

import app.dao.QuoteDatabase
import app.model.Quote
import com.ixvenex.dao.QuotesDao
import e.o.u
import j.a.a.j.f_2
import j.a.a.j.h_2

suspend fun u<List<Quote>>.getQuotesList(category: String, limit: Int, offset: Int) {
    val builder = f_2(QuoteDatabase.quotesDao)
    // category = ?, then limit and offset
    builder.b(h_2.b(QuotesDao.Properties.Category, "=?", category))
    // These page within one category. For example, limit 20 with offset 40 gives the third page of
    // 20.
    builder.e = limit
    builder.f = offset
    a(builder.a())
}
