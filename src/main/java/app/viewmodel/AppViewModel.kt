package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.model.Quote

/**
 * Hands out the quote lists as LiveData, each loaded by its query function.
 */
class AppViewModel : ViewModel() {
    fun getQuotesList(category: String, limit: Int, offset: Int): LiveData<List<Quote>> =
        liveData { this.getQuotesList(category, limit, offset) }

    fun getFavouriteQuotes(): LiveData<MutableList<Quote>> = liveData { this.getFavouriteList() }

    fun getPopularQuotes(): LiveData<List<Quote>> = liveData { this.getPopularList() }
}
