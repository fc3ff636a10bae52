/*
 * Maps the TB_RSI_CLINGAGE_SLAVE entity onto its own SQLite table through greenDAO's AbstractDao,
 * keyed by the String SLAVE_ID. createTable and dropTable manage the table. The base class calls
 * bindValues when writing and calls readKey plus the readEntity methods when reading. The eight
 * Properties ordinals, the createTable column order, the 1-based bind indexes and the cursor
 * offsets must stay in step, because each method addresses columns only by position.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_SLAVE;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TB__RSI__CLINGAGE__SLAVE".
*/
public class TB_RSI_CLINGAGE_SLAVEDao extends AbstractDao<TB_RSI_CLINGAGE_SLAVE, String> {

    /**
     * Repeated as a literal in createTable and dropTable, so a rename has to touch all three
     * places.
     */
    public static final String TABLENAME = "TB__RSI__CLINGAGE__SLAVE";

    /**
     * Properties of entity TB_RSI_CLINGAGE_SLAVE.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * SLAVE_ID is the only property flagged as primary key, matching the DAO's String key
         * type; its SQL column name doubles each underscore.
         */
        public final static Property SLAVE_ID = new Property(0, String.class, "SLAVE_ID", true, "SLAVE__ID");
        /**
         * MASTER_ID is a plain TEXT column; the DDL below declares no foreign key or index for it,
         * so nothing in this table checks what the value refers to.
         */
        public final static Property MASTER_ID = new Property(1, String.class, "MASTER_ID", false, "MASTER__ID");
        public final static Property MEAL_NO = new Property(2, String.class, "MEAL_NO", false, "MEAL__NO");
        public final static Property CLEAR_MAN = new Property(3, String.class, "CLEAR_MAN", false, "CLEAR__MAN");
        /**
         * CLEAR_DATE and INSERT_DATE are both stored as INTEGER epoch milliseconds, not as
         * formatted text.
         */
        public final static Property CLEAR_DATE = new Property(4, java.util.Date.class, "CLEAR_DATE", false, "CLEAR__DATE");
        public final static Property CONTROL_MAN = new Property(5, String.class, "CONTROL_MAN", false, "CONTROL__MAN");
        public final static Property INSERT_USER = new Property(6, String.class, "INSERT_USER", false, "INSERT__USER");
        public final static Property INSERT_DATE = new Property(7, java.util.Date.class, "INSERT_DATE", false, "INSERT__DATE");
    };


    public TB_RSI_CLINGAGE_SLAVEDao(DaoConfig config) {
        super(config);
    }
    
    public TB_RSI_CLINGAGE_SLAVEDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists makes SQLite throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TB__RSI__CLINGAGE__SLAVE' (" +
                "'SLAVE__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: SLAVE_ID
                "'MASTER__ID' TEXT," + // 1: MASTER_ID
                "'MEAL__NO' TEXT," + // 2: MEAL_NO
                "'CLEAR__MAN' TEXT," + // 3: CLEAR_MAN
                "'CLEAR__DATE' INTEGER," + // 4: CLEAR_DATE
                "'CONTROL__MAN' TEXT," + // 5: CONTROL_MAN
                "'INSERT__USER' TEXT," + // 6: INSERT_USER
                "'INSERT__DATE' INTEGER);"); // 7: INSERT_DATE
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__RSI__CLINGAGE__SLAVE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_RSI_CLINGAGE_SLAVE entity) {
        // Resets all eight parameters to NULL first, so each null field skipped below is written
        // as NULL instead of a value left over from a previous bind.
        stmt.clearBindings();
 
        // The parameter index is the Property ordinal plus one. A null SLAVE_ID stays NULL and
        // fails the NOT NULL primary key.
        String SLAVE_ID = entity.getSLAVE_ID();
        if (SLAVE_ID != null) {
            stmt.bindString(1, SLAVE_ID);
        }
 
        String MASTER_ID = entity.getMASTER_ID();
        if (MASTER_ID != null) {
            stmt.bindString(2, MASTER_ID);
        }
 
        String MEAL_NO = entity.getMEAL_NO();
        if (MEAL_NO != null) {
            stmt.bindString(3, MEAL_NO);
        }
 
        String CLEAR_MAN = entity.getCLEAR_MAN();
        if (CLEAR_MAN != null) {
            stmt.bindString(4, CLEAR_MAN);
        }
 
        java.util.Date CLEAR_DATE = entity.getCLEAR_DATE();
        if (CLEAR_DATE != null) {
            // Stored as getTime milliseconds; for example, a Date at 86400000 ms is written as
            // 86400000 and read back as new Date(86400000).
            stmt.bindLong(5, CLEAR_DATE.getTime());
        }
 
        String CONTROL_MAN = entity.getCONTROL_MAN();
        if (CONTROL_MAN != null) {
            stmt.bindString(6, CONTROL_MAN);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(7, INSERT_USER);
        }
 
        java.util.Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            stmt.bindLong(8, INSERT_DATE.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the first of this entity's columns, starting at offset, and returns null when
        // that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_RSI_CLINGAGE_SLAVE readEntity(Cursor cursor, int offset) {
        // Arguments follow the Property ordinals, so the constructor's parameter order must match
        // them; NULL columns become null fields.
        TB_RSI_CLINGAGE_SLAVE entity = new TB_RSI_CLINGAGE_SLAVE(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // SLAVE_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MASTER_ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // MEAL_NO
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CLEAR_MAN
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // CLEAR_DATE
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CONTROL_MAN
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // INSERT_USER
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)) // INSERT_DATE
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_RSI_CLINGAGE_SLAVE entity, int offset) {
        // Refreshes an existing instance field by field with the same mapping; NULL columns
        // overwrite old values with null.
        entity.setSLAVE_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMASTER_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMEAL_NO(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCLEAR_MAN(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCLEAR_DATE(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setCONTROL_MAN(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setINSERT_USER(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setINSERT_DATE(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_RSI_CLINGAGE_SLAVE entity, long rowId) {
        // rowId is not used because the text key SLAVE_ID is set on the entity before the insert
        // and is simply returned.
        return entity.getSLAVE_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_RSI_CLINGAGE_SLAVE entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getSLAVE_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Tells the base class that entities of this type can be updated.
        return true;
    }
    
}
