/*
 * Maps TB_RSI_BOILER_SLAVE objects to and from one SQLite table through greenDAO's AbstractDao,
 * keyed by the text SLAVE_ID. The static createTable and dropTable methods manage the table.
 * bindValues writes an entity into an insert or update statement, and readKey and the two
 * readEntity methods turn a cursor row back into a key or an object. All of these depend on one
 * fixed column order, 0 to 6, so adding or moving a column means changing Properties, the CREATE
 * TABLE text, the bind indexes and the cursor offsets together.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_SLAVE;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "TB__RSI__BOILER__SLAVE".
*/
public class TB_RSI_BOILER_SLAVEDao extends AbstractDao<TB_RSI_BOILER_SLAVE, String> {

    /**
     * Same table name that createTable and dropTable embed, with the doubled underscores also used
     * by every column name in Properties.
     */
    public static final String TABLENAME = "TB__RSI__BOILER__SLAVE";

    /**
     * Properties of entity TB_RSI_BOILER_SLAVE.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, property name, primary-key flag and column
         * name. SLAVE_ID is the only one flagged as primary key, and each ordinal must equal the
         * cursor offset used for that field in readEntity.
         */
        public final static Property SLAVE_ID = new Property(0, String.class, "SLAVE_ID", true, "SLAVE__ID");
        public final static Property MASTER_ID = new Property(1, String.class, "MASTER_ID", false, "MASTER__ID");
        /**
         * Date properties live in INTEGER columns as epoch milliseconds.
         */
        public final static Property CHECK_TIME = new Property(2, Date.class, "CHECK_TIME", false, "CHECK__TIME");
        public final static Property PROBLEM = new Property(3, String.class, "PROBLEM", false, "PROBLEM");
        public final static Property CHECK_MAN = new Property(4, String.class, "CHECK_MAN", false, "CHECK__MAN");
        public final static Property INSERT_USER = new Property(5, String.class, "INSERT_USER", false, "INSERT__USER");
        public final static Property INSERT_DATE = new Property(6, Date.class, "INSERT_DATE", false, "INSERT__DATE");
    }


    public TB_RSI_BOILER_SLAVEDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This overload also hands the owning session to the base class; DaoSession is in this
     * package, so no import is needed.
     */
    public TB_RSI_BOILER_SLAVEDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the statement succeeds on a database that already has the table;
        // without it, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TB__RSI__BOILER__SLAVE' (" +
                "'SLAVE__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: SLAVE_ID
                "'MASTER__ID' TEXT," + // 1: MASTER_ID
                "'CHECK__TIME' INTEGER," + // 2: CHECK_TIME
                "'PROBLEM' TEXT," + // 3: PROBLEM
                "'CHECK__MAN' TEXT," + // 4: CHECK_MAN
                "'INSERT__USER' TEXT," + // 5: INSERT_USER
                "'INSERT__DATE' INTEGER);"); // 6: INSERT_DATE
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists, dropping a table that is absent is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__RSI__BOILER__SLAVE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_RSI_BOILER_SLAVE entity) {
        // The statement may be reused, and null fields are skipped below, so without this clear a
        // null field would take the previous entity's value at that index instead of NULL.
        stmt.clearBindings();
 
        String SLAVE_ID = entity.getSLAVE_ID();
        if (SLAVE_ID != null) {
            // Bind indexes are one-based, so column ordinal 0 binds at index 1 and ordinal 6 at
            // index 7.
            stmt.bindString(1, SLAVE_ID);
        }
 
        String MASTER_ID = entity.getMASTER_ID();
        if (MASTER_ID != null) {
            stmt.bindString(2, MASTER_ID);
        }
 
        Date CHECK_TIME = entity.getCHECK_TIME();
        if (CHECK_TIME != null) {
            // A Date is bound as getTime() milliseconds; for example, 1500 ms after the epoch is
            // stored as 1500.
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
 
        Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            stmt.bindLong(7, INSERT_DATE.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, and offset lets those columns start later
        // in the cursor; with offset 3 the key comes from column 3 and INSERT_DATE from column 9.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public TB_RSI_BOILER_SLAVE readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, and a NULL column becomes null rather than an
        // empty string or a zero-millisecond Date.
        TB_RSI_BOILER_SLAVE entity = new TB_RSI_BOILER_SLAVE(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // SLAVE_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MASTER_ID
            cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // CHECK_TIME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PROBLEM
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CHECK_MAN
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // INSERT_USER
            cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)) // INSERT_DATE
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_RSI_BOILER_SLAVE entity, int offset) {
        // Refills an existing object in place, using the same per-column null and Date rules as
        // the constructing overload.
        entity.setSLAVE_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMASTER_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCHECK_TIME(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setPROBLEM(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCHECK_MAN(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setINSERT_USER(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setINSERT_DATE(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_RSI_BOILER_SLAVE entity, long rowId) {
        // rowId is ignored because the key is the SLAVE_ID text supplied on the entity, not the
        // SQLite row id.
        return entity.getSLAVE_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_RSI_BOILER_SLAVE entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getSLAVE_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Always true for this type, which matches the setter-based readEntity overload that
        // writes into existing objects.
        return true;
    }
    
}
