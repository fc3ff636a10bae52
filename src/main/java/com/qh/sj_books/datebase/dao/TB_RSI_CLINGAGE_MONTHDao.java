/*
 * Maps the TB_RSI_CLINGAGE_MONTH entity onto one SQLite table through greenDAO's AbstractDao,
 * keyed by the String CM_ID. The static createTable and dropTable methods build and remove the
 * table. The base class drives bindValues for writes and readKey and the two readEntity methods
 * for reads. All of these depend on one shared column order: the Properties ordinals 0 to 12, the
 * column list in createTable, the 1-based bind indexes and the cursor offsets must stay aligned,
 * so adding or moving a field means editing every one of them together. Dates are kept as epoch
 * milliseconds and the Boolean as 0 or 1.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MONTH;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TB__RSI__CLINGAGE__MONTH".
*/
public class TB_RSI_CLINGAGE_MONTHDao extends AbstractDao<TB_RSI_CLINGAGE_MONTH, String> {

    /**
     * The same name is repeated as a literal inside createTable and dropTable, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "TB__RSI__CLINGAGE__MONTH";

    /**
     * Properties of entity TB_RSI_CLINGAGE_MONTH.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column position, the boolean after the field name
         * marks the primary key, and the last argument is the SQL column name; CM_ID is the only
         * key here, matching the String key type of the DAO.
         */
        public final static Property CM_ID = new Property(0, String.class, "CM_ID", true, "CM__ID");
        public final static Property CLEAN_MONTH = new Property(1, String.class, "CLEAN_MONTH", false, "CLEAN__MONTH");
        public final static Property COMPARTMENT_NO = new Property(2, String.class, "COMPARTMENT_NO", false, "COMPARTMENT__NO");
        public final static Property TRAIN_CODE = new Property(3, String.class, "TRAIN_CODE", false, "TRAIN__CODE");
        public final static Property CLCX_MAN = new Property(4, String.class, "CLCX_MAN", false, "CLCX__MAN");
        public final static Property CLEAR_MAN = new Property(5, String.class, "CLEAR_MAN", false, "CLEAR__MAN");
        public final static Property CHECK_MAN = new Property(6, String.class, "CHECK_MAN", false, "CHECK__MAN");
        /**
         * Date properties are backed by INTEGER columns holding milliseconds since the epoch, not
         * by text.
         */
        public final static Property CLEAR_DATE = new Property(7, java.util.Date.class, "CLEAR_DATE", false, "CLEAR__DATE");
        public final static Property INSERT_USER = new Property(8, String.class, "INSERT_USER", false, "INSERT__USER");
        public final static Property INSERT_DATE = new Property(9, java.util.Date.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property INSERT_DEPT_CODE = new Property(10, String.class, "INSERT_DEPT_CODE", false, "INSERT__DEPT__CODE");
        public final static Property INSERT_DEPT_NAME = new Property(11, String.class, "INSERT_DEPT_NAME", false, "INSERT__DEPT__NAME");
        /**
         * Backed by an INTEGER column: true is written as 1 and false as 0, and a null Boolean
         * leaves the column NULL.
         */
        public final static Property IS_UPLOAD = new Property(12, Boolean.class, "IS_UPLOAD", false, "IS__UPLOAD");
    };


    public TB_RSI_CLINGAGE_MONTHDao(DaoConfig config) {
        super(config);
    }
    
    public TB_RSI_CLINGAGE_MONTHDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, a call against an existing table does nothing; with false, SQLite
        // raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TB__RSI__CLINGAGE__MONTH' (" +
                "'CM__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: CM_ID
                "'CLEAN__MONTH' TEXT," + // 1: CLEAN_MONTH
                "'COMPARTMENT__NO' TEXT," + // 2: COMPARTMENT_NO
                "'TRAIN__CODE' TEXT," + // 3: TRAIN_CODE
                "'CLCX__MAN' TEXT," + // 4: CLCX_MAN
                "'CLEAR__MAN' TEXT," + // 5: CLEAR_MAN
                "'CHECK__MAN' TEXT," + // 6: CHECK_MAN
                "'CLEAR__DATE' INTEGER," + // 7: CLEAR_DATE
                "'INSERT__USER' TEXT," + // 8: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 9: INSERT_DATE
                "'INSERT__DEPT__CODE' TEXT," + // 10: INSERT_DEPT_CODE
                "'INSERT__DEPT__NAME' TEXT," + // 11: INSERT_DEPT_NAME
                "'IS__UPLOAD' INTEGER);"); // 12: IS_UPLOAD
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Passing ifExists false makes the drop fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__RSI__CLINGAGE__MONTH'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_RSI_CLINGAGE_MONTH entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below because it is
        // null is stored as NULL instead of keeping a value bound for an earlier entity on the
        // same statement.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above the Property ordinal. A null CM_ID is left NULL,
        // which the NOT NULL primary key column rejects when the statement runs.
        String CM_ID = entity.getCM_ID();
        if (CM_ID != null) {
            stmt.bindString(1, CM_ID);
        }
 
        String CLEAN_MONTH = entity.getCLEAN_MONTH();
        if (CLEAN_MONTH != null) {
            stmt.bindString(2, CLEAN_MONTH);
        }
 
        String COMPARTMENT_NO = entity.getCOMPARTMENT_NO();
        if (COMPARTMENT_NO != null) {
            stmt.bindString(3, COMPARTMENT_NO);
        }
 
        String TRAIN_CODE = entity.getTRAIN_CODE();
        if (TRAIN_CODE != null) {
            stmt.bindString(4, TRAIN_CODE);
        }
 
        String CLCX_MAN = entity.getCLCX_MAN();
        if (CLCX_MAN != null) {
            stmt.bindString(5, CLCX_MAN);
        }
 
        String CLEAR_MAN = entity.getCLEAR_MAN();
        if (CLEAR_MAN != null) {
            stmt.bindString(6, CLEAR_MAN);
        }
 
        String CHECK_MAN = entity.getCHECK_MAN();
        if (CHECK_MAN != null) {
            stmt.bindString(7, CHECK_MAN);
        }
 
        java.util.Date CLEAR_DATE = entity.getCLEAR_DATE();
        if (CLEAR_DATE != null) {
            // getTime gives epoch milliseconds; a Date 1000 ms after the epoch is stored as 1000,
            // and readEntity turns 1000 back into the same instant.
            stmt.bindLong(8, CLEAR_DATE.getTime());
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(9, INSERT_USER);
        }
 
        java.util.Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            stmt.bindLong(10, INSERT_DATE.getTime());
        }
 
        String INSERT_DEPT_CODE = entity.getINSERT_DEPT_CODE();
        if (INSERT_DEPT_CODE != null) {
            stmt.bindString(11, INSERT_DEPT_CODE);
        }
 
        String INSERT_DEPT_NAME = entity.getINSERT_DEPT_NAME();
        if (INSERT_DEPT_NAME != null) {
            stmt.bindString(12, INSERT_DEPT_NAME);
        }
 
        Boolean IS_UPLOAD = entity.getIS_UPLOAD();
        if (IS_UPLOAD != null) {
            // Written as 1 or 0 in the INTEGER column so it can be read back as a number.
            stmt.bindLong(13, IS_UPLOAD ? 1l: 0l);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key is simply the
        // first of them; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_RSI_CLINGAGE_MONTH readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor in Property ordinal order, and each NULL column becomes
        // null rather than an empty string, 0 or false. The flag is rebuilt with getShort != 0, so
        // any non-zero stored value such as 2 reads as true.
        TB_RSI_CLINGAGE_MONTH entity = new TB_RSI_CLINGAGE_MONTH(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CM_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CLEAN_MONTH
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // COMPARTMENT_NO
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TRAIN_CODE
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CLCX_MAN
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CLEAR_MAN
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CHECK_MAN
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // CLEAR_DATE
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // INSERT_USER
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // INSERT_DATE
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // INSERT_DEPT_CODE
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // INSERT_DEPT_NAME
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0 // IS_UPLOAD
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_RSI_CLINGAGE_MONTH entity, int offset) {
        // Fills an existing instance in place with the same mapping as the constructor path; every
        // field is overwritten, and a NULL column sets the field to null rather than keeping its
        // old value.
        entity.setCM_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCLEAN_MONTH(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCOMPARTMENT_NO(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTRAIN_CODE(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCLCX_MAN(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCLEAR_MAN(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCHECK_MAN(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCLEAR_DATE(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setINSERT_USER(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setINSERT_DATE(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setINSERT_DEPT_CODE(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setINSERT_DEPT_NAME(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIS_UPLOAD(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_RSI_CLINGAGE_MONTH entity, long rowId) {
        // The row id from the insert is not used because the key is the caller-supplied CM_ID
        // text, so the entity's own value is returned unchanged.
        return entity.getCM_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_RSI_CLINGAGE_MONTH entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getCM_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the AbstractDao base class that entities of this type may be
        // updated.
        return true;
    }
    
}
