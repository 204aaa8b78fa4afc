/*
 * Sets up greenDAO access at schema version 2. The constructor builds one DaoConfig for each of
 * CategoryTextDao and QuotesDao on the given Database and stores it in the inherited daoConfigMap.
 * Each newSession call hands that map and the shared db to a fresh DaoSession, which looks the
 * configs up by DAO class. OpenHelper and its DevOpenHelper subclass open a named database through
 * DatabaseOpenHelper with that same version number.
 */
package app.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixvenex.dao.CategoryTextDao;
import com.ixvenex.dao.QuotesDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passes version 2 to DatabaseOpenHelper, which compares it with the version stored in the
     * database file to decide between onCreate and onUpgrade.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
            super(context, name, cursorFactory, 2);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + 2);
        }
    }

    /**
     * super(db, 2) records the schema version; entries are keyed by DAO class because DaoSession
     * fetches them with map.get on those same class objects.
     */
    public DaoMaster(Database db) {
        super(db, 2);
        DaoConfig categoryTextConfig = new DaoConfig(db, CategoryTextDao.class);
        daoConfigMap.put(CategoryTextDao.class, categoryTextConfig);
        DaoConfig quotesConfig = new DaoConfig(db, QuotesDao.class);
        daoConfigMap.put(QuotesDao.class, quotesConfig);
    }

    @Override
    public DaoSession newSession() {
        // The no-argument overload fixes the identity scope at IdentityScopeType.Session; the
        // overload below lets the caller pick another scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Concrete helper: it adds the onUpgrade handling that OpenHelper leaves to subclasses.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
            super(context, name, null);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every upgrade, whatever the old and new versions, runs onCreate(db).
            onCreate(db);
        }
    }
}
