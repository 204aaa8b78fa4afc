package app.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixvenex.dao.CategoryTextDao;
import com.ixvenex.dao.QuotesDao;

public class DaoMaster extends j.a.a.b {

    public static abstract class OpenHelper extends j.a.a.g.b {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
            // Schema version 2 here must equal the version the DaoMaster constructor passes.
            super(context, name, cursorFactory, 2);
        }

        @Override
        public void a(j.a.a.g.a db) {
            Log.i("greenDAO", "Creating tables for schema version " + 2);
        }
    }

    /**
     * Configs are keyed by DAO class, the same keys DaoSession looks up.
     */
    public DaoMaster(j.a.a.g.a db) {
        super(db, 2);
        j.a.a.i.a categoryTextConfig = new j.a.a.i.a(db, CategoryTextDao.class);
        b.put(CategoryTextDao.class, categoryTextConfig);
        j.a.a.i.a quotesConfig = new j.a.a.i.a(db, QuotesDao.class);
        b.put(QuotesDao.class, quotesConfig);
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
            super(context, name, null);
        }

        @Override
        public void b(j.a.a.g.a db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every upgrade, whatever the old and new versions, runs a(db).
            a(db);
        }
    }
}
