/*
 * Maps ALARM entities to the ALARM SQLite table through greenDAO's AbstractDao, keyed by a Long
 * id. The same five-column order is used in four places: the Properties ordinals, the CREATE TABLE
 * column list, the 1-based bind indexes in bindValues, and the cursor offsets in both readEntity
 * methods. A column that is added or moved must change in all four together. Dates are stored as
 * epoch milliseconds and booleans as 1 or 0, and both are converted back when a row is read.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.ALARM;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "ALARM".
*/
public class ALARMDao extends AbstractDao<ALARM, Long> {

    /**
     * Holds the same text as the quoted 'ALARM' literal in createTable and dropTable, which spell
     * the name out rather than reading this constant.
     */
    public static final String TABLENAME = "ALARM";

    /**
     * Properties of entity ALARM.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column name DATETIME__STR has a doubled underscore and differs from the property
         * name, so raw SQL should use Properties.DATETIME_STR.columnName instead of the property
         * name; IS__ALARM below works the same way.
         */
        public final static Property DATETIME_STR = new Property(1, String.class, "DATETIME_STR", false, "DATETIME__STR");
        public final static Property DATETIME = new Property(2, Date.class, "DATETIME", false, "DATETIME");
        public final static Property IS_ALARM = new Property(3, Boolean.class, "IS_ALARM", false, "IS__ALARM");
        public final static Property FLAG = new Property(4, Integer.class, "FLAG", false, "FLAG");
    };


    public ALARMDao(DaoConfig config) {
        super(config);
    }
    
    public ALARMDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false, execSQL throws SQLiteException if the table already exists.
        // Because _id is an INTEGER PRIMARY KEY, it aliases SQLite's rowid, so inserting with a
        // null id lets SQLite assign the next key.
        db.execSQL("CREATE TABLE " + constraint + "'ALARM' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'DATETIME__STR' TEXT," + // 1: DATETIME_STR
                "'DATETIME' INTEGER," + // 2: DATETIME
                "'IS__ALARM' INTEGER," + // 3: IS_ALARM
                "'FLAG' INTEGER);"); // 4: FLAG
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ALARM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ALARM entity) {
        // The statement is reused from one insert to the next, so the old bindings are cleared
        // first. Without this, a null field would keep the previous entity's value instead of
        // being written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String DATETIME_STR = entity.getDATETIME_STR();
        if (DATETIME_STR != null) {
            stmt.bindString(2, DATETIME_STR);
        }
 
        Date DATETIME = entity.getDATETIME();
        if (DATETIME != null) {
            // Stored as milliseconds since the epoch; for example, a Date whose getTime() is 1000
            // becomes INTEGER 1000.
            stmt.bindLong(3, DATETIME.getTime());
        }
 
        Boolean IS_ALARM = entity.getIS_ALARM();
        if (IS_ALARM != null) {
            // true is stored as 1 and false as 0; readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(4, IS_ALARM ? 1L: 0L);
        }
 
        Integer FLAG = entity.getFLAG();
        if (FLAG != null) {
            stmt.bindLong(5, FLAG);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key sits at offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ALARM readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong or getInt return 0 for NULL
        // and would hide the difference between null and zero. For example, a row with IS__ALARM
        // NULL gives getIS_ALARM() == null, not false.
        ALARM entity = new ALARM( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // DATETIME_STR
            cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // DATETIME
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // IS_ALARM
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // FLAG
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ALARM entity, int offset) {
        // Refills an existing instance in place, reading the same columns at the same offsets as
        // the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDATETIME_STR(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDATETIME(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setIS_ALARM(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setFLAG(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ALARM entity, long rowId) {
        // rowId is the key that SQLite assigned on insert. Writing it back means a later update or
        // delete of this same object targets the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ALARM entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets update() write changed fields back to the row matched by _id.
        return true;
    }
    
}
