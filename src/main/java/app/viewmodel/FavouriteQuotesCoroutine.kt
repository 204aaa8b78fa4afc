package app.viewmodel

import app.dao.QuoteDatabase
import app.model.Quote
import com.ixvenex.dao.QuotesDao
import e.o.u
import j.a.a.j.f_2
import j.a.a.j.h_2

suspend fun u<MutableList<Quote>>.getItemList4Favourite() {
    val builder = f_2(QuoteDatabase.quotesDao)
    // favourite = 1
    builder.b(h_2.b(QuotesDao.Properties.Favourite, "=?", 1))
    a(builder.a())
}
