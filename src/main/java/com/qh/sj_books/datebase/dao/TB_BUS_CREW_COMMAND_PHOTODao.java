/*
 * Maps TB_BUS_CREW_COMMAND_PHOTO objects to and from rows of TB__BUS__CREW__COMMAND__PHOTO through
 * greenDAO's AbstractDao, keyed by the string COMMAND_PHOTO_ID. Properties, createTable,
 * bindValues and both readEntity methods share one five-column order, ordinals 0 to 4, with bind
 * index ordinal + 1 and cursor index offset + ordinal. No constraint ties COMMAND_ID to another
 * table.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TB__BUS__CREW__COMMAND__PHOTO".
*/
public class TB_BUS_CREW_COMMAND_PHOTODao extends AbstractDao<TB_BUS_CREW_COMMAND_PHOTO, String> {

    /**
     * The table name doubles each underscore of the entity name, as the column names do, and
     * hand-written SQL must use this spelling.
     */
    public static final String TABLENAME = "TB__BUS__CREW__COMMAND__PHOTO";

    /**
     * Properties of entity TB_BUS_CREW_COMMAND_PHOTO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, property name, key flag and column name, and
         * COMMAND_PHOTO_ID is the only key.
         */
        public final static Property COMMAND_PHOTO_ID = new Property(0, String.class, "COMMAND_PHOTO_ID", true, "COMMAND__PHOTO__ID");
        public final static Property COMMAND_ID = new Property(1, String.class, "COMMAND_ID", false, "COMMAND__ID");
        public final static Property COMMAND_PHOTO_PATH = new Property(2, String.class, "COMMAND_PHOTO_PATH", false, "COMMAND__PHOTO__PATH");
        /**
         * Stored as an INTEGER of epoch milliseconds taken from Date.getTime(), so 1500 ms after
         * the epoch is stored as 1500.
         */
        public final static Property INSERT_DATE = new Property(3, java.util.Date.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property IS_UPLOAD = new Property(4, Boolean.class, "IS_UPLOAD", false, "IS__UPLOAD");
    }

    public TB_BUS_CREW_COMMAND_PHOTODao(DaoConfig config) {
        super(config);
    }
    
    public TB_BUS_CREW_COMMAND_PHOTODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the key column is NOT NULL, so SQLite rejects an entity with a null
        // COMMAND_PHOTO_ID, while every other field may be null.
        db.execSQL("CREATE TABLE " + constraint + "'TB__BUS__CREW__COMMAND__PHOTO' (" + //
                "'COMMAND__PHOTO__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: COMMAND_PHOTO_ID
                "'COMMAND__ID' TEXT," + // 1: COMMAND_ID
                "'COMMAND__PHOTO__PATH' TEXT," + // 2: COMMAND_PHOTO_PATH
                "'INSERT__DATE' INTEGER," + // 3: INSERT_DATE
                "'IS__UPLOAD' INTEGER);"); // 4: IS_UPLOAD
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__BUS__CREW__COMMAND__PHOTO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_BUS_CREW_COMMAND_PHOTO entity) {
        // Clears the reused statement so that a null field, left unbound below, becomes NULL
        // rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        String COMMAND_PHOTO_ID = entity.getCOMMAND_PHOTO_ID();
        if (COMMAND_PHOTO_ID != null) {
            stmt.bindString(1, COMMAND_PHOTO_ID);
        }
 
        String COMMAND_ID = entity.getCOMMAND_ID();
        if (COMMAND_ID != null) {
            stmt.bindString(2, COMMAND_ID);
        }
 
        String COMMAND_PHOTO_PATH = entity.getCOMMAND_PHOTO_PATH();
        if (COMMAND_PHOTO_PATH != null) {
            stmt.bindString(3, COMMAND_PHOTO_PATH);
        }
 
        java.util.Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            stmt.bindLong(4, INSERT_DATE.getTime());
        }
 
        Boolean IS_UPLOAD = entity.getIS_UPLOAD();
        if (IS_UPLOAD != null) {
            // true binds 1, false binds 0, and a null Boolean leaves the parameter NULL.
            stmt.bindLong(5, IS_UPLOAD ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of the five columns, at offset + 0, and a NULL there yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_BUS_CREW_COMMAND_PHOTO readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor, and the constructor arguments
        // follow ordinal order 0 to 4.
        TB_BUS_CREW_COMMAND_PHOTO entity = new TB_BUS_CREW_COMMAND_PHOTO( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // COMMAND_PHOTO_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // COMMAND_ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // COMMAND_PHOTO_PATH
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // INSERT_DATE
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // IS_UPLOAD
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_BUS_CREW_COMMAND_PHOTO entity, int offset) {
        // Overwrites every field of the given entity, setting null wherever the column is NULL.
        entity.setCOMMAND_PHOTO_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCOMMAND_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCOMMAND_PHOTO_PATH(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setINSERT_DATE(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        // Any stored non-zero value reads as true, not only 1.
        entity.setIS_UPLOAD(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_BUS_CREW_COMMAND_PHOTO entity, long rowId) {
        // The SQLite rowId is ignored because the key is the entity's own string id.
        return entity.getCOMMAND_PHOTO_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_BUS_CREW_COMMAND_PHOTO entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getCOMMAND_PHOTO_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
