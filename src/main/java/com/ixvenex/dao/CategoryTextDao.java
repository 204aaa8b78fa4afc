/*
 * Maps DefaultItem to and from a keyless three-column table with greenDAO. bindValues writes
 * index, text and count into statement slots 1 to 3. The two readEntity methods read them back
 * from a cursor, starting at the given column offset. Because there is no key column, every key
 * hook returns null or false, so rows can't be fetched or matched by key.
 */
package com.ixvenex.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession;
import app.model.DefaultItem;

/**
 * DAO for table "CATEGORY_TEXT". The table has no key, so rows are only read.
 */
public class CategoryTextDao extends AbstractDao<DefaultItem, Void> {

    public static final String TABLENAME = "CATEGORY_TEXT";

    /**
     * Properties of entity DefaultItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position relative to the cursor offset, which matches
         * the offset + n reads below. None of these columns is a primary key.
         */
        public final static Property Index = new Property(0, int.class, "index", false, "INDEX");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
    }

    public CategoryTextDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DefaultItem entity) {
        // Clears bindings so that a null text leaves slot 2 as SQL NULL, instead of a value left
        // over from an earlier row bound on a reused statement.
        stmt.clearBindings();
        // The int fields are widened to long for bindLong. Slot numbers start at 1, not 0.
        stmt.bindLong(1, entity.index);
        if (entity.text != null) {
            stmt.bindString(2, entity.text);
        }
        stmt.bindLong(3, entity.count);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DefaultItem entity) {
        // The platform-statement overload wraps the statement and delegates, so both paths bind in
        // exactly the same way.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row's key is null.
        return null;
    }

    @Override
    public DefaultItem readEntity(Cursor cursor, int offset) {
        // Example: with offset 2, index is read from column 2, text from 3 and count from 4. Only
        // text is checked for NULL, because it is the only reference-typed field.
        return new DefaultItem(
            cursor.getInt(offset + 0), // index
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.getInt(offset + 2) // count
        );
    }

    @Override
    public void readEntity(Cursor cursor, DefaultItem entity, int offset) {
        // Fills an existing object in place, using the same column order as the constructor path
        // above.
        entity.index = cursor.getInt(offset + 0);
        entity.text = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.count = cursor.getInt(offset + 2);
    }

    @Override
    protected final Void updateKeyAfterInsert(DefaultItem entity, long rowId) {
        // No key column
        return null;
    }

    @Override
    public Void getKey(DefaultItem entity) {
        return null;
    }

    /**
     * Always false, so greenDAO treats every DefaultItem as having no key.
     */
    @Override
    public boolean hasKey(DefaultItem entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
