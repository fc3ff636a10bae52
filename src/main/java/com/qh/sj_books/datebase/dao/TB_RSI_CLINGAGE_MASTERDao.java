/*
 * Maps TB_RSI_CLINGAGE_MASTER objects to and from one SQLite table through greenDAO's AbstractDao,
 * keyed by the text MASTER_ID. createTable and dropTable manage the table, bindValues writes an
 * entity into a statement, and readKey and both readEntity methods read it back from a cursor.
 * Eleven columns, 0 to 10, share one fixed order across Properties, the CREATE TABLE text, the
 * one-based bind indexes and the cursor offsets. Besides Strings, the order holds Dates stored as
 * millisecond INTEGERs, a Boolean stored as 0 or 1, and a nullable Integer count.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MASTER;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "TB__RSI__CLINGAGE__MASTER".
*/
public class TB_RSI_CLINGAGE_MASTERDao extends AbstractDao<TB_RSI_CLINGAGE_MASTER, String> {

    /**
     * Same table name that createTable and dropTable embed; columns use the same
     * doubled-underscore form.
     */
    public static final String TABLENAME = "TB__RSI__CLINGAGE__MASTER";

    /**
     * Properties of entity TB_RSI_CLINGAGE_MASTER.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, property name, primary-key flag and column
         * name. MASTER_ID alone is flagged as primary key, and ordinals must equal the offsets
         * used in readEntity.
         */
        public final static Property MASTER_ID = new Property(0, String.class, "MASTER_ID", true, "MASTER__ID");
        /**
         * Date properties are INTEGER columns holding epoch milliseconds.
         */
        public final static Property DEPART_DATE = new Property(1, Date.class, "DEPART_DATE", false, "DEPART__DATE");
        public final static Property TRAIN_CODE = new Property(2, String.class, "TRAIN_CODE", false, "TRAIN__CODE");
        public final static Property DINING_HALL = new Property(3, String.class, "DINING_HALL", false, "DINING__HALL");
        public final static Property COMPARTMENT_NO = new Property(4, String.class, "COMPARTMENT_NO", false, "COMPARTMENT__NO");
        public final static Property INSERT_USER = new Property(5, String.class, "INSERT_USER", false, "INSERT__USER");
        public final static Property INSERT_DATE = new Property(6, Date.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property INSERT_DEPT_CODE = new Property(7, String.class, "INSERT_DEPT_CODE", false, "INSERT__DEPT__CODE");
        public final static Property INSERT_DEPT_NAME = new Property(8, String.class, "INSERT_DEPT_NAME", false, "INSERT__DEPT__NAME");
        /**
         * The Boolean is kept in an INTEGER column as 1 or 0, with NULL for an unset value.
         */
        public final static Property IS_UPLOAD = new Property(9, Boolean.class, "IS_UPLOAD", false, "IS__UPLOAD");
        /**
         * Integer object type, so an unset count stays NULL and is distinct from 0.
         */
        public final static Property UPLOAD_COUNT = new Property(10, Integer.class, "UPLOAD_COUNT", false, "UPLOAD__COUNT");
    }


    public TB_RSI_CLINGAGE_MASTERDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This overload also hands the owning session to the base class; DaoSession is in this
     * package.
     */
    public TB_RSI_CLINGAGE_MASTERDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the statement succeeds when the table already exists; without it, a
        // second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TB__RSI__CLINGAGE__MASTER' (" +
                "'MASTER__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: MASTER_ID
                "'DEPART__DATE' INTEGER," + // 1: DEPART_DATE
                "'TRAIN__CODE' TEXT," + // 2: TRAIN_CODE
                "'DINING__HALL' TEXT," + // 3: DINING_HALL
                "'COMPARTMENT__NO' TEXT," + // 4: COMPARTMENT_NO
                "'INSERT__USER' TEXT," + // 5: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 6: INSERT_DATE
                "'INSERT__DEPT__CODE' TEXT," + // 7: INSERT_DEPT_CODE
                "'INSERT__DEPT__NAME' TEXT," + // 8: INSERT_DEPT_NAME
                "'IS__UPLOAD' INTEGER," + // 9: IS_UPLOAD
                "'UPLOAD__COUNT' INTEGER);"); // 10: UPLOAD_COUNT
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__RSI__CLINGAGE__MASTER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_RSI_CLINGAGE_MASTER entity) {
        // The statement may be reused, and every null field is skipped below, so this clear is
        // what makes a null field store NULL rather than the previous entity's value at that
        // index.
        stmt.clearBindings();
 
        String MASTER_ID = entity.getMASTER_ID();
        if (MASTER_ID != null) {
            // Index 1 is column ordinal 0; each later field binds at its ordinal plus one, up to
            // index 11.
            stmt.bindString(1, MASTER_ID);
        }
 
        Date DEPART_DATE = entity.getDEPART_DATE();
        if (DEPART_DATE != null) {
            // The Date is bound as getTime() milliseconds, e.g. 2000 ms after the epoch is stored
            // as 2000.
            stmt.bindLong(2, DEPART_DATE.getTime());
        }
 
        String TRAIN_CODE = entity.getTRAIN_CODE();
        if (TRAIN_CODE != null) {
            stmt.bindString(3, TRAIN_CODE);
        }
 
        String DINING_HALL = entity.getDINING_HALL();
        if (DINING_HALL != null) {
            stmt.bindString(4, DINING_HALL);
        }
 
        String COMPARTMENT_NO = entity.getCOMPARTMENT_NO();
        if (COMPARTMENT_NO != null) {
            stmt.bindString(5, COMPARTMENT_NO);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(6, INSERT_USER);
        }
 
        Date INSERT_DATE = entity.getINSERT_DATE();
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
            // true is stored as 1 and false as 0; readEntity reverses this by treating any nonzero
            // value as true.
            stmt.bindLong(10, IS_UPLOAD ? 1L: 0L);
        }
 
        Integer UPLOAD_COUNT = entity.getUPLOAD_COUNT();
        if (UPLOAD_COUNT != null) {
            // The Integer unboxes and widens to long, so a count of 3 is stored as 3.
            stmt.bindLong(11, UPLOAD_COUNT);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns; offset lets those columns start later in
        // the cursor, e.g. with offset 2 the key is read from column 2 and UPLOAD_COUNT from
        // column 12.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public TB_RSI_CLINGAGE_MASTER readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow column order. A NULL column yields null. IS_UPLOAD is
        // read with getShort and compared with 0, so a stored 1 gives true, and UPLOAD_COUNT uses
        // getInt.
        TB_RSI_CLINGAGE_MASTER entity = new TB_RSI_CLINGAGE_MASTER(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MASTER_ID
            cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)), // DEPART_DATE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TRAIN_CODE
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // DINING_HALL
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // COMPARTMENT_NO
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // INSERT_USER
            cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)), // INSERT_DATE
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // INSERT_DEPT_CODE
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // INSERT_DEPT_NAME
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // IS_UPLOAD
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // UPLOAD_COUNT
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_RSI_CLINGAGE_MASTER entity, int offset) {
        // Refills an existing object in place with the same per-column rules as the constructing
        // overload, so both must change together when columns change.
        entity.setMASTER_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDEPART_DATE(cursor.isNull(offset + 1) ? null : new Date(cursor.getLong(offset + 1)));
        entity.setTRAIN_CODE(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDINING_HALL(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCOMPARTMENT_NO(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setINSERT_USER(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setINSERT_DATE(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
        entity.setINSERT_DEPT_CODE(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setINSERT_DEPT_NAME(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Any nonzero stored value reads as true, a stored 0 as false, and NULL as null.
        entity.setIS_UPLOAD(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        // getInt reads the count back; a NULL column leaves the field null rather than 0.
        entity.setUPLOAD_COUNT(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_RSI_CLINGAGE_MASTER entity, long rowId) {
        // rowId is ignored because the key is the MASTER_ID text already on the entity, not the
        // SQLite row id.
        return entity.getMASTER_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_RSI_CLINGAGE_MASTER entity) {
        // A null entity returns a null key instead of throwing.
        if(entity != null) {
            return entity.getMASTER_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Always true for this type, which matches the setter-based readEntity overload that
        // updates existing objects.
        return true;
    }
    
}
