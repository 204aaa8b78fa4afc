package app.viewmodel

import android.database.sqlite.SQLiteStatement
import app.dao.QuoteDatabase
import app.model.Quote

suspend fun updateCoroutine(quotes: Quote) {
    // Writes every column of the quote to its row, found by its key
    QuoteDatabase.getQuotesDao().update(quotes)
}
