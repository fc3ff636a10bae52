/*
 * Maps EXCEPTION entities to the EXCEPTION SQLite table through greenDAO's AbstractDao, keyed by a
 * Long id. The same seven-column order is used in four places: the Properties ordinals, the CREATE
 * TABLE column list, the 1-based bind indexes in bindValues, and the cursor offsets in both
 * readEntity methods. Changing one of them without the others shifts every later column.
 * EXCEPTION_DATETIME is stored as epoch milliseconds and turned back into a Date on read, while
 * every other non-key field is plain TEXT.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.EXCEPTION;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "EXCEPTION".
*/
public class EXCEPTIONDao extends AbstractDao<EXCEPTION, Long> {

    /**
     * Holds the same text as the quoted 'EXCEPTION' literal in createTable and dropTable, which
     * spell the name out rather than reading this constant.
     */
    public static final String TABLENAME = "EXCEPTION";

    /**
     * Properties of entity EXCEPTION.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IMEI = new Property(1, String.class, "IMEI", false, "IMEI");
        public final static Property USERNAME = new Property(2, String.class, "USERNAME", false, "USERNAME");
        /**
         * The column is EXCEPTION__INFO with a doubled underscore, unlike the property name. The
         * same applies to EXCEPTION__DATETIME, APP__VERSION and APP__OS, so raw SQL should take
         * names from these Property objects' columnName.
         */
        public final static Property EXCEPTION_INFO = new Property(3, String.class, "EXCEPTION_INFO", false, "EXCEPTION__INFO");
        public final static Property EXCEPTION_DATETIME = new Property(4, Date.class, "EXCEPTION_DATETIME", false, "EXCEPTION__DATETIME");
        public final static Property APP_VERSION = new Property(5, String.class, "APP_VERSION", false, "APP__VERSION");
        public final static Property APP_OS = new Property(6, String.class, "APP_OS", false, "APP__OS");
    };


    public EXCEPTIONDao(DaoConfig config) {
        super(config);
    }
    
    public EXCEPTIONDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false, execSQL throws SQLiteException if the table already exists.
        // Because _id is an INTEGER PRIMARY KEY, it aliases the rowid, so a null id on insert gets
        // a key assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "'EXCEPTION' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'IMEI' TEXT," + // 1: IMEI
                "'USERNAME' TEXT," + // 2: USERNAME
                "'EXCEPTION__INFO' TEXT," + // 3: EXCEPTION_INFO
                "'EXCEPTION__DATETIME' INTEGER," + // 4: EXCEPTION_DATETIME
                "'APP__VERSION' TEXT," + // 5: APP_VERSION
                "'APP__OS' TEXT);"); // 6: APP_OS
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EXCEPTION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EXCEPTION entity) {
        // The statement is reused between inserts, so stale bindings are cleared. Otherwise a null
        // field here would silently carry over the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each null field is left unbound, which SQLite stores as NULL. SQLite indexes are
        // 1-based, so IMEI at ordinal 1 binds to index 2.
        String IMEI = entity.getIMEI();
        if (IMEI != null) {
            stmt.bindString(2, IMEI);
        }
 
        String USERNAME = entity.getUSERNAME();
        if (USERNAME != null) {
            stmt.bindString(3, USERNAME);
        }
 
        String EXCEPTION_INFO = entity.getEXCEPTION_INFO();
        if (EXCEPTION_INFO != null) {
            stmt.bindString(4, EXCEPTION_INFO);
        }
 
        Date EXCEPTION_DATETIME = entity.getEXCEPTION_DATETIME();
        if (EXCEPTION_DATETIME != null) {
            // Stored as milliseconds since the epoch; for example, getTime() 86400000 is saved as
            // INTEGER 86400000 and read back as new Date(86400000).
            stmt.bindLong(5, EXCEPTION_DATETIME.getTime());
        }
 
        String APP_VERSION = entity.getAPP_VERSION();
        if (APP_VERSION != null) {
            stmt.bindString(6, APP_VERSION);
        }
 
        String APP_OS = entity.getAPP_OS();
        if (APP_OS != null) {
            stmt.bindString(7, APP_OS);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, for example 0 for a plain
        // query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EXCEPTION readEntity(Cursor cursor, int offset) {
        // isNull is checked before every getter, because getLong returns 0 for NULL. Without the
        // check, a missing EXCEPTION__DATETIME would come back as a Date at epoch zero rather than
        // null.
        EXCEPTION entity = new EXCEPTION( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // IMEI
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // USERNAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // EXCEPTION_INFO
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // EXCEPTION_DATETIME
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // APP_VERSION
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // APP_OS
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EXCEPTION entity, int offset) {
        // Overwrites every field of the given instance, including setting it to null where the
        // column is NULL, using the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIMEI(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUSERNAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEXCEPTION_INFO(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEXCEPTION_DATETIME(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setAPP_VERSION(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAPP_OS(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EXCEPTION entity, long rowId) {
        // Copies the SQLite-assigned rowId into the entity, so later updates or deletes of this
        // object address the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EXCEPTION entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true permits update() to rewrite an existing row, matched by its _id.
        return true;
    }
    
}
