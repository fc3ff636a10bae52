/*
 * Maps FireInspection objects to and from rows of the FIRE_INSPECTION SQLite table through
 * greenDAO's AbstractDao, keyed by the string RSI_FIRE_ID. Five places share one column order,
 * ordinals 0 to 18: the Properties list, the CREATE TABLE text, bindValues and both readEntity
 * methods. The bind index is the ordinal plus one and the cursor index is offset plus the ordinal,
 * so adding or moving a column means changing all five together. Dates travel as epoch-millisecond
 * INTEGERs and the Boolean as 0 or 1, while null fields become SQL NULL and read back as null.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.FireInspection;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "FIRE_INSPECTION".
*/
public class FireInspectionDao extends AbstractDao<FireInspection, String> {

    /**
     * Unlike the column names below, the table name keeps single underscores, and hand-written SQL
     * must use this exact spelling.
     */
    public static final String TABLENAME = "FIRE_INSPECTION";

    /**
     * Properties of entity FireInspection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, property name, primary-key flag and column
         * name. Only this one is the key, and its column name doubles each underscore of the
         * property name (RSI_FIRE_ID becomes RSI__FIRE__ID), the rule every column here follows.
         */
        public final static Property RSI_FIRE_ID = new Property(0, String.class, "RSI_FIRE_ID", true, "RSI__FIRE__ID");
        /**
         * Date-typed properties such as this one map to INTEGER columns in createTable, holding
         * the Date.getTime() millisecond count.
         */
        public final static Property DEPART_DATE = new Property(1, java.util.Date.class, "DEPART_DATE", false, "DEPART__DATE");
        public final static Property DEPART_DATE_STR = new Property(2, String.class, "DEPART_DATE_STR", false, "DEPART__DATE__STR");
        public final static Property TRAIN_CODE = new Property(3, String.class, "TRAIN_CODE", false, "TRAIN__CODE");
        public final static Property CHECK_TIME = new Property(4, java.util.Date.class, "CHECK_TIME", false, "CHECK__TIME");
        public final static Property CHECK_TIME_STR = new Property(5, String.class, "CHECK_TIME_STR", false, "CHECK__TIME__STR");
        public final static Property CHECK_SECTION = new Property(6, String.class, "CHECK_SECTION", false, "CHECK__SECTION");
        public final static Property CHECK_MAN = new Property(7, String.class, "CHECK_MAN", false, "CHECK__MAN");
        public final static Property CHECK_POSITION = new Property(8, String.class, "CHECK_POSITION", false, "CHECK__POSITION");
        public final static Property PROBLEM = new Property(9, String.class, "PROBLEM", false, "PROBLEM");
        public final static Property DUTY_MAN = new Property(10, String.class, "DUTY_MAN", false, "DUTY__MAN");
        public final static Property REVIEW_IDEA = new Property(11, String.class, "REVIEW_IDEA", false, "REVIEW__IDEA");
        public final static Property REVIEW_RESULT = new Property(12, String.class, "REVIEW_RESULT", false, "REVIEW__RESULT");
        public final static Property INSERT_USER = new Property(13, String.class, "INSERT_USER", false, "INSERT__USER");
        public final static Property INSERT_DATE = new Property(14, java.util.Date.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property INSERT_DATE_STR = new Property(15, String.class, "INSERT_DATE_STR", false, "INSERT__DATE__STR");
        public final static Property INSERT_DEPT_CODE = new Property(16, String.class, "INSERT_DEPT_CODE", false, "INSERT__DEPT__CODE");
        public final static Property INSERT_DEPT_NAME = new Property(17, String.class, "INSERT_DEPT_NAME", false, "INSERT__DEPT__NAME");
        /**
         * Declared as Boolean rather than boolean, so a row can hold true, false or NULL, stored
         * as INTEGER 1, 0 or NULL.
         */
        public final static Property IS_UPLOAD = new Property(18, Boolean.class, "IS_UPLOAD", false, "IS__UPLOAD");
    }

    public FireInspectionDao(DaoConfig config) {
        super(config);
    }
    
    public FireInspectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'FIRE_INSPECTION'
        // (...) and does nothing on an existing table. With false, SQLite raises an error if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key column is TEXT PRIMARY KEY NOT NULL, so SQLite rejects an insert whose
        // RSI_FIRE_ID is null. All other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "'FIRE_INSPECTION' (" + //
                "'RSI__FIRE__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: RSI_FIRE_ID
                "'DEPART__DATE' INTEGER," + // 1: DEPART_DATE
                "'DEPART__DATE__STR' TEXT," + // 2: DEPART_DATE_STR
                "'TRAIN__CODE' TEXT," + // 3: TRAIN_CODE
                "'CHECK__TIME' INTEGER," + // 4: CHECK_TIME
                "'CHECK__TIME__STR' TEXT," + // 5: CHECK_TIME_STR
                "'CHECK__SECTION' TEXT," + // 6: CHECK_SECTION
                "'CHECK__MAN' TEXT," + // 7: CHECK_MAN
                "'CHECK__POSITION' TEXT," + // 8: CHECK_POSITION
                "'PROBLEM' TEXT," + // 9: PROBLEM
                "'DUTY__MAN' TEXT," + // 10: DUTY_MAN
                "'REVIEW__IDEA' TEXT," + // 11: REVIEW_IDEA
                "'REVIEW__RESULT' TEXT," + // 12: REVIEW_RESULT
                "'INSERT__USER' TEXT," + // 13: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 14: INSERT_DATE
                "'INSERT__DATE__STR' TEXT," + // 15: INSERT_DATE_STR
                "'INSERT__DEPT__CODE' TEXT," + // 16: INSERT_DEPT_CODE
                "'INSERT__DEPT__NAME' TEXT," + // 17: INSERT_DEPT_NAME
                "'IS__UPLOAD' INTEGER);"); // 18: IS_UPLOAD
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, SQLite throws when the table is missing; with true the statement
        // does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FIRE_INSPECTION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FireInspection entity) {
        // Clearing first matters because the statement is reused: a field skipped below as null
        // must not keep the value bound for the previous entity, and an unbound parameter is NULL.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above each Property ordinal, so this key goes to parameter
        // 1.
        String RSI_FIRE_ID = entity.getRSI_FIRE_ID();
        if (RSI_FIRE_ID != null) {
            stmt.bindString(1, RSI_FIRE_ID);
        }
 
        java.util.Date DEPART_DATE = entity.getDEPART_DATE();
        if (DEPART_DATE != null) {
            // Example: a Date 1500 ms after the epoch is bound as 1500, and readEntity turns 1500
            // back into an equal Date. Only the millisecond count is stored, with no time-zone
            // data.
            stmt.bindLong(2, DEPART_DATE.getTime());
        }
 
        String DEPART_DATE_STR = entity.getDEPART_DATE_STR();
        if (DEPART_DATE_STR != null) {
            stmt.bindString(3, DEPART_DATE_STR);
        }
 
        String TRAIN_CODE = entity.getTRAIN_CODE();
        if (TRAIN_CODE != null) {
            stmt.bindString(4, TRAIN_CODE);
        }
 
        java.util.Date CHECK_TIME = entity.getCHECK_TIME();
        if (CHECK_TIME != null) {
            stmt.bindLong(5, CHECK_TIME.getTime());
        }
 
        String CHECK_TIME_STR = entity.getCHECK_TIME_STR();
        if (CHECK_TIME_STR != null) {
            stmt.bindString(6, CHECK_TIME_STR);
        }
 
        String CHECK_SECTION = entity.getCHECK_SECTION();
        if (CHECK_SECTION != null) {
            stmt.bindString(7, CHECK_SECTION);
        }
 
        String CHECK_MAN = entity.getCHECK_MAN();
        if (CHECK_MAN != null) {
            stmt.bindString(8, CHECK_MAN);
        }
 
        String CHECK_POSITION = entity.getCHECK_POSITION();
        if (CHECK_POSITION != null) {
            stmt.bindString(9, CHECK_POSITION);
        }
 
        String PROBLEM = entity.getPROBLEM();
        if (PROBLEM != null) {
            stmt.bindString(10, PROBLEM);
        }
 
        String DUTY_MAN = entity.getDUTY_MAN();
        if (DUTY_MAN != null) {
            stmt.bindString(11, DUTY_MAN);
        }
 
        String REVIEW_IDEA = entity.getREVIEW_IDEA();
        if (REVIEW_IDEA != null) {
            stmt.bindString(12, REVIEW_IDEA);
        }
 
        String REVIEW_RESULT = entity.getREVIEW_RESULT();
        if (REVIEW_RESULT != null) {
            stmt.bindString(13, REVIEW_RESULT);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(14, INSERT_USER);
        }
 
        java.util.Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            stmt.bindLong(15, INSERT_DATE.getTime());
        }
 
        String INSERT_DATE_STR = entity.getINSERT_DATE_STR();
        if (INSERT_DATE_STR != null) {
            stmt.bindString(16, INSERT_DATE_STR);
        }
 
        String INSERT_DEPT_CODE = entity.getINSERT_DEPT_CODE();
        if (INSERT_DEPT_CODE != null) {
            stmt.bindString(17, INSERT_DEPT_CODE);
        }
 
        String INSERT_DEPT_NAME = entity.getINSERT_DEPT_NAME();
        if (INSERT_DEPT_NAME != null) {
            stmt.bindString(18, INSERT_DEPT_NAME);
        }
 
        Boolean IS_UPLOAD = entity.getIS_UPLOAD();
        if (IS_UPLOAD != null) {
            // true binds 1 and false binds 0, while a null Boolean leaves the parameter NULL.
            stmt.bindLong(19, IS_UPLOAD ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this table's columns, so it sits at offset + 0, and a NULL there
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FireInspection readEntity(Cursor cursor, int offset) {
        // offset is where this table's 19 columns begin in the cursor: 0 for a plain query, or
        // further along when other columns come first. The arguments follow the FireInspection
        // constructor order, which is the ordinal order.
        FireInspection entity = new FireInspection( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // RSI_FIRE_ID
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // DEPART_DATE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DEPART_DATE_STR
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TRAIN_CODE
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // CHECK_TIME
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CHECK_TIME_STR
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CHECK_SECTION
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CHECK_MAN
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CHECK_POSITION
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // PROBLEM
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // DUTY_MAN
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // REVIEW_IDEA
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // REVIEW_RESULT
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // INSERT_USER
            cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)), // INSERT_DATE
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // INSERT_DATE_STR
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // INSERT_DEPT_CODE
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // INSERT_DEPT_NAME
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0 // IS_UPLOAD
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FireInspection entity, int offset) {
        // Fills an existing entity instead of building a new one, using the same per-column
        // conversions. Every setter is called, so a NULL column overwrites the field with null.
        entity.setRSI_FIRE_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDEPART_DATE(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setDEPART_DATE_STR(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTRAIN_CODE(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCHECK_TIME(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setCHECK_TIME_STR(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCHECK_SECTION(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCHECK_MAN(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCHECK_POSITION(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPROBLEM(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDUTY_MAN(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setREVIEW_IDEA(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setREVIEW_RESULT(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setINSERT_USER(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setINSERT_DATE(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
        entity.setINSERT_DATE_STR(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setINSERT_DEPT_CODE(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setINSERT_DEPT_NAME(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Reads the flag as a short and tests for non-zero, so any stored non-zero value, not only
        // 1, becomes true.
        entity.setIS_UPLOAD(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(FireInspection entity, long rowId) {
        // The insert's rowId is ignored because the key is the caller-supplied string, not one
        // SQLite generates, so the entity's own id is returned unchanged.
        return entity.getRSI_FIRE_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FireInspection entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getRSI_FIRE_ID();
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
