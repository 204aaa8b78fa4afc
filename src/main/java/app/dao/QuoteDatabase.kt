/*
 * Opens the greenDAO database "database.db" in writable mode the first time it is used and keeps
 * one DaoMaster for it. Each getSession call makes a new session on that master, so every
 * getQuotesDao call returns a dao from a fresh session.
 */
package app.dao

import com.ixvenex.CustomApplication
import com.ixvenex.dao.QuotesDao
import org.greenrobot.greendao.database.StandardDatabase

class QuoteDatabase {

    companion object  {
        private val daoMaster: DaoMaster by lazy {
            val queryOpenHelper = DaoMaster.DevOpenHelper(CustomApplication.appContext, "database.db", null)
            return@lazy DaoMaster(StandardDatabase(queryOpenHelper.writableDatabase))
        }

        fun getSession(): DaoSession {
            return daoMaster.newSession()
        }

        fun getQuotesDao(): QuotesDao {
            return getSession().quotesDao
        }
    }
}
