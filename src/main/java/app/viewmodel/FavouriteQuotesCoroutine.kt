/*
 * Emits once every quote whose Favourite column equals 1, read through greenDAO with no limit or
 * ordering.
 */
package app.viewmodel

import app.dao.QuoteDatabase
import app.model.Quote
import com.ixvenex.dao.QuotesDao
import androidx.lifecycle.LiveDataScope
import org.greenrobot.greendao.query.WhereCondition

suspend fun LiveDataScope<MutableList<Quote>>.getFavouriteList() {
    val builder = QuoteDatabase.getQuotesDao().queryBuilder()
    // favourite = 1
    builder.where(WhereCondition.PropertyCondition(QuotesDao.Properties.Favourite, "=?", 1))
    emit(builder.list())
}
