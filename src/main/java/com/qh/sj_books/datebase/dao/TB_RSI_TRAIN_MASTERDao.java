/*
 * Maps TB_RSI_TRAIN_MASTER entities to rows of one SQLite table through hooks called by the
 * greenDAO base class. On insert or update, the base class prepares a statement and calls
 * bindValues, which writes the ten fields to parameters 1 to 10. On a query, it passes a
 * positioned cursor to readKey and readEntity, which read the same ten columns starting at a
 * caller-given offset. Property ordinals, the column order in createTable, the bind indices minus
 * one and the cursor offsets all refer to the same columns, so they must change together. The key
 * is the caller-supplied MASTER_ID string, not a generated row id.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_MASTER;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table TB__RSI__TRAIN__MASTER.
*/
public class TB_RSI_TRAIN_MASTERDao extends AbstractDao<TB_RSI_TRAIN_MASTER, String> {

    /**
     * Table name as it appears quoted in the SQL below; each property name maps to its column name
     * by doubling every underscore, so MASTER_ID becomes MASTER__ID.
     */
    public static final String TABLENAME = "TB__RSI__TRAIN__MASTER";

    /**
     * Properties of entity TB_RSI_TRAIN_MASTER.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name; only this one is flagged as the key, matching TEXT PRIMARY KEY in
         * createTable.
         */
        public final static Property MASTER_ID = new Property(0, String.class, "MASTER_ID", true, "MASTER__ID");
        public final static Property DEPART_DATE = new Property(1, java.util.Date.class, "DEPART_DATE", false, "DEPART__DATE");
        public final static Property TRAIN_CODE = new Property(2, String.class, "TRAIN_CODE", false, "TRAIN__CODE");
        public final static Property STOP_PLACE = new Property(3, String.class, "STOP_PLACE", false, "STOP__PLACE");
        public final static Property INSERT_USER = new Property(4, String.class, "INSERT_USER", false, "INSERT__USER");
        public final static Property INSERT_DATE = new Property(5, java.util.Date.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property INSERT_DEPT_CODE = new Property(6, String.class, "INSERT_DEPT_CODE", false, "INSERT__DEPT__CODE");
        public final static Property INSERT_DEPT_NAME = new Property(7, String.class, "INSERT_DEPT_NAME", false, "INSERT__DEPT__NAME");
        /**
         * Boolean property stored in an INTEGER column as 1 or 0.
         */
        public final static Property IS_UPLOAD = new Property(8, Boolean.class, "IS_UPLOAD", false, "IS__UPLOAD");
        public final static Property UPLOAD_COUNT = new Property(9, Integer.class, "UPLOAD_COUNT", false, "UPLOAD__COUNT");
    };


    public TB_RSI_TRAIN_MASTERDao(DaoConfig config) {
        super(config);
    }
    
    public TB_RSI_TRAIN_MASTERDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Without the IF NOT EXISTS clause, creating a table that already exists makes execSQL
        // throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TB__RSI__TRAIN__MASTER' (" +
                "'MASTER__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: MASTER_ID
                "'DEPART__DATE' INTEGER," + // 1: DEPART_DATE
                "'TRAIN__CODE' TEXT," + // 2: TRAIN_CODE
                "'STOP__PLACE' TEXT," + // 3: STOP_PLACE
                "'INSERT__USER' TEXT," + // 4: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 5: INSERT_DATE
                "'INSERT__DEPT__CODE' TEXT," + // 6: INSERT_DEPT_CODE
                "'INSERT__DEPT__NAME' TEXT," + // 7: INSERT_DEPT_NAME
                "'IS__UPLOAD' INTEGER," + // 8: IS_UPLOAD
                "'UPLOAD__COUNT' INTEGER);"); // 9: UPLOAD_COUNT
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__RSI__TRAIN__MASTER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_RSI_TRAIN_MASTER entity) {
        // The statement may be reused for several entities; clearing first resets every parameter
        // to NULL, so a field skipped below because it is null is written as NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        // Bind indices are one-based, so each is the property ordinal plus one; a null key leaves
        // parameter 1 NULL, which the NOT NULL primary key rejects on insert.
        String MASTER_ID = entity.getMASTER_ID();
        if (MASTER_ID != null) {
            stmt.bindString(1, MASTER_ID);
        }
 
        java.util.Date DEPART_DATE = entity.getDEPART_DATE();
        if (DEPART_DATE != null) {
            // Dates are stored as milliseconds since the epoch, e.g. a Date whose getTime() is
            // 1000 is written as 1000 and read back as new Date(1000).
            stmt.bindLong(2, DEPART_DATE.getTime());
        }
 
        String TRAIN_CODE = entity.getTRAIN_CODE();
        if (TRAIN_CODE != null) {
            stmt.bindString(3, TRAIN_CODE);
        }
 
        String STOP_PLACE = entity.getSTOP_PLACE();
        if (STOP_PLACE != null) {
            stmt.bindString(4, STOP_PLACE);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(5, INSERT_USER);
        }
 
        java.util.Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            stmt.bindLong(6, INSERT_DATE.getTime());
        }
 
        String INSERT_DEPT_CODE = entity.getINSERT_DEPT_CODE();
        if (INSERT_DEPT_CODE != null) {
            stmt.bindString(7, INSERT_DEPT_CODE);
        }
 
        String INSERT_DEPT_NAME = entity.getINSERT_DEPT_NAME();
        if (INSERT_DEPT_NAME != null) {
            stmt.bindString(8, INSERT_DEPT_NAME);
        }
 
        Boolean IS_UPLOAD = entity.getIS_UPLOAD();
        if (IS_UPLOAD != null) {
            // true is written as 1 and false as 0; readEntity treats any nonzero value as true.
            stmt.bindLong(9, IS_UPLOAD ? 1L: 0L);
        }
 
        Integer UPLOAD_COUNT = entity.getUPLOAD_COUNT();
        if (UPLOAD_COUNT != null) {
            // The Integer is unboxed and widened to long for binding.
            stmt.bindLong(10, UPLOAD_COUNT);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the row, hence offset + 0; a NULL
        // cell yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_RSI_TRAIN_MASTER readEntity(Cursor cursor, int offset) {
        // Builds a new entity from ten consecutive columns beginning at offset, so the entity's
        // columns can sit after other columns in the same row. Each NULL cell becomes null rather
        // than a default such as 0 or false, and the argument order must match the entity
        // constructor.
        TB_RSI_TRAIN_MASTER entity = new TB_RSI_TRAIN_MASTER(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MASTER_ID
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // DEPART_DATE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TRAIN_CODE
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // STOP_PLACE
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // INSERT_USER
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // INSERT_DATE
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // INSERT_DEPT_CODE
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // INSERT_DEPT_NAME
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // IS_UPLOAD
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // UPLOAD_COUNT
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_RSI_TRAIN_MASTER entity, int offset) {
        // Uses the same column-to-field mapping as the other readEntity, but overwrites every
        // field of an existing instance, setting fields to null where the cell is NULL.
        entity.setMASTER_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDEPART_DATE(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setTRAIN_CODE(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSTOP_PLACE(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setINSERT_USER(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setINSERT_DATE(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setINSERT_DEPT_CODE(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setINSERT_DEPT_NAME(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIS_UPLOAD(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setUPLOAD_COUNT(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_RSI_TRAIN_MASTER entity, long rowId) {
        // The SQLite row id is ignored: the key is the string already on the entity, so it must be
        // set before insert.
        return entity.getMASTER_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_RSI_TRAIN_MASTER entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getMASTER_ID();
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
