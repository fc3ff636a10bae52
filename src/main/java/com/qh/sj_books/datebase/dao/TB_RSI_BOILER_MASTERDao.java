/*
 * Maps TB_RSI_BOILER_MASTER entities to and from an eleven-column SQLite table whose primary key
 * is the text column MASTER__ID. Properties indices, CREATE TABLE order, bind positions (index
 * plus one) and cursor offsets must stay in step, since bindValues writes and both readEntity
 * overloads read by position alone. Dates are stored as epoch-millisecond integers and the Boolean
 * upload flag as an integer 1 or 0. No session is kept, and no join or relationship query is
 * defined.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_MASTER;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TB__RSI__BOILER__MASTER".
*/
public class TB_RSI_BOILER_MASTERDao extends AbstractDao<TB_RSI_BOILER_MASTER, String> {

    public static final String TABLENAME = "TB__RSI__BOILER__MASTER";

    /**
     * Properties of entity TB_RSI_BOILER_MASTER.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * MASTER_ID is the only property flagged as the primary key.
         */
        public final static Property MASTER_ID = new Property(0, String.class, "MASTER_ID", true, "MASTER__ID");
        public final static Property TRAIN_CODE = new Property(1, String.class, "TRAIN_CODE", false, "TRAIN__CODE");
        public final static Property COMPARTMENT_NO = new Property(2, String.class, "COMPARTMENT_NO", false, "COMPARTMENT__NO");
        public final static Property TRAIN_NO = new Property(3, String.class, "TRAIN_NO", false, "TRAIN__NO");
        public final static Property DEPART_DATE = new Property(4, java.util.Date.class, "DEPART_DATE", false, "DEPART__DATE");
        public final static Property INSERT_USER = new Property(5, String.class, "INSERT_USER", false, "INSERT__USER");
        public final static Property INSERT_DATE = new Property(6, java.util.Date.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property INSERT_DEPT_CODE = new Property(7, String.class, "INSERT_DEPT_CODE", false, "INSERT__DEPT__CODE");
        public final static Property INSERT_DEPT_NAME = new Property(8, String.class, "INSERT_DEPT_NAME", false, "INSERT__DEPT__NAME");
        /**
         * Held as a Boolean in the entity but stored in an INTEGER column.
         */
        public final static Property IS_UPLOAD = new Property(9, Boolean.class, "IS_UPLOAD", false, "IS__UPLOAD");
        public final static Property UPLOAD_COUNT = new Property(10, Integer.class, "UPLOAD_COUNT", false, "UPLOAD__COUNT");
    }


    /**
     * Passes only the configuration to the base class.
     */
    public TB_RSI_BOILER_MASTERDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes to the base class only; this DAO keeps no reference to it.
     */
    public TB_RSI_BOILER_MASTERDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DEPART__DATE and INSERT__DATE hold epoch milliseconds, and IS__UPLOAD holds 1 or 0, all
        // as INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "'TB__RSI__BOILER__MASTER' (" + //
                "'MASTER__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: MASTER_ID
                "'TRAIN__CODE' TEXT," + // 1: TRAIN_CODE
                "'COMPARTMENT__NO' TEXT," + // 2: COMPARTMENT_NO
                "'TRAIN__NO' TEXT," + // 3: TRAIN_NO
                "'DEPART__DATE' INTEGER," + // 4: DEPART_DATE
                "'INSERT__USER' TEXT," + // 5: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 6: INSERT_DATE
                "'INSERT__DEPT__CODE' TEXT," + // 7: INSERT_DEPT_CODE
                "'INSERT__DEPT__NAME' TEXT," + // 8: INSERT_DEPT_NAME
                "'IS__UPLOAD' INTEGER," + // 9: IS_UPLOAD
                "'UPLOAD__COUNT' INTEGER);"); // 10: UPLOAD_COUNT
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__RSI__BOILER__MASTER'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TB_RSI_BOILER_MASTER entity) {
        // Clearing first makes every parameter skipped below for a null field bind as NULL instead
        // of a value left from the previous entity.
        stmt.clearBindings();
 
        // SQLite parameters start at 1, so MASTER_ID at index 0 binds at 1 and UPLOAD_COUNT at
        // index 10 binds at 11.
        String MASTER_ID = entity.getMASTER_ID();
        if (MASTER_ID != null) {
            stmt.bindString(1, MASTER_ID);
        }
 
        String TRAIN_CODE = entity.getTRAIN_CODE();
        if (TRAIN_CODE != null) {
            stmt.bindString(2, TRAIN_CODE);
        }
 
        String COMPARTMENT_NO = entity.getCOMPARTMENT_NO();
        if (COMPARTMENT_NO != null) {
            stmt.bindString(3, COMPARTMENT_NO);
        }
 
        String TRAIN_NO = entity.getTRAIN_NO();
        if (TRAIN_NO != null) {
            stmt.bindString(4, TRAIN_NO);
        }
 
        java.util.Date DEPART_DATE = entity.getDEPART_DATE();
        if (DEPART_DATE != null) {
            // The date is written as milliseconds since the epoch.
            stmt.bindLong(5, DEPART_DATE.getTime());
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(6, INSERT_USER);
        }
 
        java.util.Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            stmt.bindLong(7, INSERT_DATE.getTime());
        }
 
        String INSERT_DEPT_CODE = entity.getINSERT_DEPT_CODE();
        if (INSERT_DEPT_CODE != null) {
            stmt.bindString(8, INSERT_DEPT_CODE);
        }
 
        String INSERT_DEPT_NAME = entity.getINSERT_DEPT_NAME();
        if (INSERT_DEPT_NAME != null) {
            stmt.bindString(9, INSERT_DEPT_NAME);
        }
 
        Boolean IS_UPLOAD = entity.getIS_UPLOAD();
        if (IS_UPLOAD != null) {
            // true binds 1 and false binds 0; a null flag stays NULL.
            stmt.bindLong(10, IS_UPLOAD ? 1L: 0L);
        }
 
        Integer UPLOAD_COUNT = entity.getUPLOAD_COUNT();
        if (UPLOAD_COUNT != null) {
            // The Integer is unboxed and widened to a long.
            stmt.bindLong(11, UPLOAD_COUNT);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, read at offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_RSI_BOILER_MASTER readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull so SQL NULL stays Java null; IS_UPLOAD maps any
        // nonzero stored value to true, so 1 gives true and 0 gives false.
        TB_RSI_BOILER_MASTER entity = new TB_RSI_BOILER_MASTER( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MASTER_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TRAIN_CODE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // COMPARTMENT_NO
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TRAIN_NO
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // DEPART_DATE
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // INSERT_USER
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // INSERT_DATE
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // INSERT_DEPT_CODE
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // INSERT_DEPT_NAME
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // IS_UPLOAD
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // UPLOAD_COUNT
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_RSI_BOILER_MASTER entity, int offset) {
        // Overwrites an existing entity's fields using the same column mapping as the constructor
        // form above.
        entity.setMASTER_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTRAIN_CODE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCOMPARTMENT_NO(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTRAIN_NO(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDEPART_DATE(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setINSERT_USER(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setINSERT_DATE(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setINSERT_DEPT_CODE(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setINSERT_DEPT_NAME(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Same nonzero-means-true rule as the constructor form.
        entity.setIS_UPLOAD(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setUPLOAD_COUNT(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_RSI_BOILER_MASTER entity, long rowId) {
        // The key is the caller-supplied MASTER_ID string, so the SQLite rowId is not used.
        return entity.getMASTER_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_RSI_BOILER_MASTER entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getMASTER_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update rows of this table.
        return true;
    }
    
}
