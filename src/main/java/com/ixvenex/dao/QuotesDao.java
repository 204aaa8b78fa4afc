/*
 * Maps Quote to and from the QUOTES table with greenDAO, using a nullable Long primary key stored
 * in _id. bindValues fills slots 1 to 4 in Properties order and leaves any null id, quote or
 * category unbound, so those go in as SQL NULL. The readEntity methods read the four columns back
 * from a cursor offset. After an insert, updateKeyAfterInsert copies the new row id into the
 * entity, and from then on getKey and hasKey see it.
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
import app.model.Quote;

/**
 * DAO for table "QUOTES".
 */
public class QuotesDao extends AbstractDao<Quote, Long> {

    public static final String TABLENAME = "QUOTES";

    /**
     * Properties of entity Quote.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position relative to the cursor offset. Id is the only
         * primary key, and its column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Quote = new Property(1, String.class, "quote", false, "QUOTE");
        public final static Property Favourite = new Property(2, int.class, "favourite", false, "FAVOURITE");
        public final static Property Category = new Property(3, String.class, "category", false, "CATEGORY");
    }

    public QuotesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Quote entity) {
        // Clearing first means any field skipped below binds as NULL, not as whatever the previous
        // entity left on a reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A quote with no id leaves _id unbound, so the insert supplies no id of its own.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String quote = entity.getQuote();
        if (quote != null) {
            stmt.bindString(2, quote);
        }
        // favourite is a primitive int, so it is always bound; 0 and 1 are the values the tests
        // write and read.
        stmt.bindLong(3, entity.getFavourite());
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(4, category);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Quote entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, using the same NULL check as the full read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Quote readEntity(Cursor cursor, int offset) {
        // Example: with offset 0, id comes from column 0, quote from 1, favourite from 2 and
        // category from 3.
        return new Quote(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // quote
            cursor.getInt(offset + 2), // favourite
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // category
        );
    }

    @Override
    public void readEntity(Cursor cursor, Quote entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuote(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFavourite(cursor.getInt(offset + 2));
        entity.setCategory(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Quote entity, long rowId) {
        // Example: if the insert returns row id 61, the entity's id becomes 61 and hasKey then
        // answers true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Quote entity) {
        // Null-safe, unlike hasKey below, which calls getId directly.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Quote entity) {
        // True only once an id is set, either read from a row or assigned after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
