package app.viewmodel

import android.database.sqlite.SQLiteStatement
import app.dao.QuoteDatabase
import app.model.Quote
import j.a.a.d_2

suspend fun updateCoroutine(quotes: Quote) {
    val dao = QuoteDatabase.quotesDao
    // Only a single-column primary key is accepted. Any other key shape throws before SQL is
    // built.
    if (dao.a_4.i.size != 1) {
        throw d_2("$dao (${dao.a_4.f}) does not have a single-column primary key")
    }
    // Builds and caches the UPDATE statement on first use
    val statements = dao.f_4
    if (statements.e == null) {
        val tableName = "\"" + statements.b + "\""
        val allColumns = statements.c
        val pkColumns = statements.d
        val builder = StringBuilder("UPDATE ")
        builder.append(tableName)
        builder.append(" SET ")
        for (i in allColumns.indices) {
            builder.append('"')
            builder.append(allColumns[i])
            builder.append('"')
            builder.append("=?")
            // Commas go only between columns, e.g. "a"=?,"b"=?, with no trailing comma.
            if (i < allColumns.size - 1) {
                builder.append(',')
            }
        }
        builder.append(" WHERE ")
        for (i in pkColumns.indices) {
            builder.append(tableName)
            builder.append(".\"")
            builder.append(pkColumns[i])
            builder.append('"')
            builder.append("=?")
            if (i < pkColumns.size - 1) {
                builder.append(',')
            }
        }
        // The statement is compiled outside the lock. If another thread stored one first, that one
        // is kept and this copy is closed below.
        val statement = statements.a.f(builder.toString())
        synchronized(statements) {
            if (statements.e == null) {
                statements.e = statement
            }
        }
        if (statements.e !== statement) {
            statement.close()
        }
    }
    val updateStatement = statements.e
    // Runs the update, inside a transaction unless the database is already locked by this thread
    if (dao.b.a()) {
        // The single cached statement is shared by all callers, so its bindings must not
        // interleave.
        synchronized(updateStatement) {
            if (dao.c_4) {
                dao.j(quotes, updateStatement.d() as SQLiteStatement, true)
            } else {
                dao.k(quotes, updateStatement, true)
            }
        }
    } else {
        dao.b.c()
        try {
            synchronized(updateStatement) {
                dao.k(quotes, updateStatement, true)
            }
            // d() is reached only when the update does not throw, while b() always runs.
            dao.b.d()
        } finally {
            dao.b.b()
        }
    }
}
