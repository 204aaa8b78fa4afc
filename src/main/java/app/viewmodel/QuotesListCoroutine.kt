/*
 * Emits one page of quotes from a category: rows whose Category equals the argument, skipping
 * offset rows and taking at most limit. For example, limit 20 with offset 40 gives matches 41–60
 * in the query's own order.
 */
package app.viewmodel

import app.dao.QuoteDatabase
import app.model.Quote
import com.ixvenex.dao.QuotesDao
import androidx.lifecycle.LiveDataScope
import org.greenrobot.greendao.query.WhereCondition

suspend fun LiveDataScope<List<Quote>>.getQuotesList(category: String, limit: Int, offset: Int) {
    val builder = QuoteDatabase.getQuotesDao().queryBuilder()
    // category = ?, then limit and offset
    builder.where(WhereCondition.PropertyCondition(QuotesDao.Properties.Category, "=?", category))
    builder.limit(limit)
    builder.offset(offset)
    emit(builder.list())
}
