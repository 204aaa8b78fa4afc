package app.viewmodel

import app.dao.QuoteDatabase
import app.model.DefaultItem
import e.o.u
import j.a.a.j.f_2

/**
 * The loaded list is passed on as is, with no condition added.
 */
suspend fun u<List<DefaultItem>?>.getCategoryList() {
    val list: MutableList<DefaultItem> = f_2(QuoteDatabase.session2.categoryTextDao).a()
    // emit the loaded rows
    a(list)
}
