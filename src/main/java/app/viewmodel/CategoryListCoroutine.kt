/*
 * Loads every row of the category table, unfiltered and unordered, and emits the list once into
 * the LiveData scope.
 */
package app.viewmodel

import app.dao.QuoteDatabase
import app.model.DefaultItem
import androidx.lifecycle.LiveDataScope

suspend fun LiveDataScope<List<DefaultItem>?>.getCategoryList() {
    val list: MutableList<DefaultItem> = QuoteDatabase.getSession().categoryTextDao.queryBuilder().list()
    // emit the loaded rows
    emit(list)
}
