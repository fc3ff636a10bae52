/*
 * Maps TB_RSI_TRAIN_SLAVE entities to rows of a second SQLite table using the same greenDAO hooks.
 * bindValues fills eight statement parameters for insert and update, and readKey and the two
 * readEntity methods rebuild entities from eight cursor columns starting at an offset. Each record
 * carries its own string key SLAVE_ID, plus a MASTER_ID string stored as ordinary data. Property
 * ordinals, createTable column order, bind indices and cursor offsets must stay aligned, since
 * each method addresses columns only by position.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_SLAVE;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table TB__RSI__TRAIN__SLAVE.
*/
public class TB_RSI_TRAIN_SLAVEDao extends AbstractDao<TB_RSI_TRAIN_SLAVE, String> {

    public static final String TABLENAME = "TB__RSI__TRAIN__SLAVE";

    /** 
     * Properties of entity TB_RSI_TRAIN_SLAVE.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only SLAVE_ID is flagged as the primary key; MASTER_ID at ordinal 1 is an ordinary
         * column that queries can filter on through this Property.
         */
        public final static Property SLAVE_ID = new Property(0, String.class, "SLAVE_ID", true, "SLAVE__ID");
        public final static Property MASTER_ID = new Property(1, String.class, "MASTER_ID", false, "MASTER__ID");
        public final static Property CHECK_TIME = new Property(2, java.util.Date.class, "CHECK_TIME", false, "CHECK__TIME");
        /**
         * A property name without underscores keeps the same column name, since the mapping only
         * doubles underscores.
         */
        public final static Property PROBLEM = new Property(3, String.class, "PROBLEM", false, "PROBLEM");
        public final static Property CHECK_MAN = new Property(4, String.class, "CHECK_MAN", false, "CHECK__MAN");
        public final static Property INSERT_USER = new Property(5, String.class, "INSERT_USER", false, "INSERT__USER");
        public final static Property INSERT_DATE = new Property(6, java.util.Date.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property CHECK_POSITION = new Property(7, String.class, "CHECK_POSITION", false, "CHECK__POSITION");
    };


    public TB_RSI_TRAIN_SLAVEDao(DaoConfig config) {
        super(config);
    }
    
    public TB_RSI_TRAIN_SLAVEDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing false makes execSQL throw if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TB__RSI__TRAIN__SLAVE' (" +
                "'SLAVE__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: SLAVE_ID
                "'MASTER__ID' TEXT," + // 1: MASTER_ID
                "'CHECK__TIME' INTEGER," + // 2: CHECK_TIME
                "'PROBLEM' TEXT," + // 3: PROBLEM
                "'CHECK__MAN' TEXT," + // 4: CHECK_MAN
                "'INSERT__USER' TEXT," + // 5: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 6: INSERT_DATE
                "'CHECK__POSITION' TEXT);"); // 7: CHECK_POSITION
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__RSI__TRAIN__SLAVE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_RSI_TRAIN_SLAVE entity) {
        // clearBindings resets every parameter to NULL, so null fields skipped below are stored as
        // NULL, not as a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        // Parameter n holds the property with ordinal n - 1; a null SLAVE_ID leaves parameter 1
        // NULL, which the NOT NULL key column rejects.
        String SLAVE_ID = entity.getSLAVE_ID();
        if (SLAVE_ID != null) {
            stmt.bindString(1, SLAVE_ID);
        }
 
        String MASTER_ID = entity.getMASTER_ID();
        if (MASTER_ID != null) {
            stmt.bindString(2, MASTER_ID);
        }
 
        java.util.Date CHECK_TIME = entity.getCHECK_TIME();
        if (CHECK_TIME != null) {
            // The Date is stored as its epoch millisecond count; readEntity reverses this with new
            // Date(long).
            stmt.bindLong(3, CHECK_TIME.getTime());
        }
 
        String PROBLEM = entity.getPROBLEM();
        if (PROBLEM != null) {
            stmt.bindString(4, PROBLEM);
        }
 
        String CHECK_MAN = entity.getCHECK_MAN();
        if (CHECK_MAN != null) {
            stmt.bindString(5, CHECK_MAN);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(6, INSERT_USER);
        }
 
        java.util.Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            stmt.bindLong(7, INSERT_DATE.getTime());
        }
 
        String CHECK_POSITION = entity.getCHECK_POSITION();
        if (CHECK_POSITION != null) {
            stmt.bindString(8, CHECK_POSITION);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from the first column of the entity's slice; a NULL cell gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_RSI_TRAIN_SLAVE readEntity(Cursor cursor, int offset) {
        // Creates an entity from columns offset to offset + 7 in constructor argument order; NULL
        // cells become null, and the INTEGER cells at positions 2 and 6 become Dates.
        TB_RSI_TRAIN_SLAVE entity = new TB_RSI_TRAIN_SLAVE(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // SLAVE_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MASTER_ID
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // CHECK_TIME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PROBLEM
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CHECK_MAN
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // INSERT_USER
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // INSERT_DATE
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // CHECK_POSITION
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_RSI_TRAIN_SLAVE entity, int offset) {
        // Refills an existing instance from the same columns, overwriting every field, NULL cells
        // included.
        entity.setSLAVE_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMASTER_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCHECK_TIME(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setPROBLEM(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCHECK_MAN(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setINSERT_USER(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setINSERT_DATE(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setCHECK_POSITION(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_RSI_TRAIN_SLAVE entity, long rowId) {
        // Ignores the SQLite row id; the string key must already be set on the entity.
        return entity.getSLAVE_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_RSI_TRAIN_SLAVE entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getSLAVE_ID();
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
