/*
 * Maps TB_CLN_QUALITY entities to and from rows of one SQLite table through greenDAO's
 * AbstractDao, keyed by the String QUALITY_ID. Properties, createTable, bindValues and both
 * readEntity methods share one order of 26 columns, so a field's ordinal is its cursor offset and,
 * plus one, its bind index. Dates are stored as epoch milliseconds and IS_UPLOAD as 1 or 0. A
 * nullable field is written only when it is non-null, and it reads back as null when its column is
 * NULL. The session given to the second constructor goes only to the base class, and no joins or
 * relation queries are defined.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_CLN_QUALITY;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TB__CLN__QUALITY".
*/
public class TB_CLN_QUALITYDao extends AbstractDao<TB_CLN_QUALITY, String> {

    /**
     * Table name with each underscore of the entity class name doubled.
     */
    public static final String TABLENAME = "TB__CLN__QUALITY";

    /**
     * Properties of entity TB_CLN_QUALITY.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key. Its stored column name is QUALITY__ID, not the property name, so
         * queries must use the column name from this class.
         */
        public final static Property QUALITY_ID = new Property(0, String.class, "QUALITY_ID", true, "QUALITY__ID");
        /**
         * TIME, INSERT_DATE and CLEAN_DATE are Date properties held in INTEGER columns as
         * milliseconds.
         */
        public final static Property TIME = new Property(1, java.util.Date.class, "TIME", false, "TIME");
        public final static Property TYPE_CODE = new Property(2, String.class, "TYPE_CODE", false, "TYPE__CODE");
        public final static Property TYPE_NAME = new Property(3, String.class, "TYPE_NAME", false, "TYPE__NAME");
        public final static Property FOLD_BACK_CODE = new Property(4, String.class, "FOLD_BACK_CODE", false, "FOLD__BACK__CODE");
        /**
         * The code columns such as TRAIN_CODE and CAR_CODE are plain TEXT with no constraint, so
         * any string or null is accepted.
         */
        public final static Property TRAIN_CODE = new Property(5, String.class, "TRAIN_CODE", false, "TRAIN__CODE");
        public final static Property CAR_CODE = new Property(6, String.class, "CAR_CODE", false, "CAR__CODE");
        public final static Property UNDERTAKE_CODE = new Property(7, String.class, "UNDERTAKE_CODE", false, "UNDERTAKE__CODE");
        public final static Property UNDERTAKE_NAME = new Property(8, String.class, "UNDERTAKE_NAME", false, "UNDERTAKE__NAME");
        public final static Property ADDRESS_CODE = new Property(9, String.class, "ADDRESS_CODE", false, "ADDRESS__CODE");
        public final static Property ADDRESS_NAME = new Property(10, String.class, "ADDRESS_NAME", false, "ADDRESS__NAME");
        public final static Property COMPANY = new Property(11, String.class, "COMPANY", false, "COMPANY");
        /**
         * SCORE, AMOUNT and COMPANY_PEOPLE are Integer, so each may be null; a null is stored as
         * NULL, not 0.
         */
        public final static Property SCORE = new Property(12, Integer.class, "SCORE", false, "SCORE");
        public final static Property QUALIFIED = new Property(13, String.class, "QUALIFIED", false, "QUALIFIED");
        public final static Property QUALIFIED_NAME = new Property(14, String.class, "QUALIFIED_NAME", false, "QUALIFIED__NAME");
        public final static Property AMOUNT = new Property(15, Integer.class, "AMOUNT", false, "AMOUNT");
        public final static Property EXAMINE_PERSONNEL = new Property(16, String.class, "EXAMINE_PERSONNEL", false, "EXAMINE__PERSONNEL");
        public final static Property MEMO = new Property(17, String.class, "MEMO", false, "MEMO");
        public final static Property INSERT_USER = new Property(18, String.class, "INSERT_USER", false, "INSERT__USER");
        public final static Property INSERT_DATE = new Property(19, java.util.Date.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property COMPANY_PEOPLE = new Property(20, Integer.class, "COMPANY_PEOPLE", false, "COMPANY__PEOPLE");
        public final static Property INSERT_DEPT_CODE = new Property(21, String.class, "INSERT_DEPT_CODE", false, "INSERT__DEPT__CODE");
        public final static Property INSERT_DEPT_NAME = new Property(22, String.class, "INSERT_DEPT_NAME", false, "INSERT__DEPT__NAME");
        /**
         * Boolean held in an INTEGER column as 1 for true and 0 for false.
         */
        public final static Property IS_UPLOAD = new Property(23, Boolean.class, "IS_UPLOAD", false, "IS__UPLOAD");
        public final static Property CLEAN_DATE = new Property(24, java.util.Date.class, "CLEAN_DATE", false, "CLEAN__DATE");
        /**
         * The last ordinal is 25, so a full row has 26 columns and readEntity reads offsets up to
         * offset plus 25.
         */
        public final static Property COMPANY_SIGN = new Property(25, String.class, "COMPANY_SIGN", false, "COMPANY__SIGN");
    }

    /**
     * Builds the DAO without a session.
     */
    public TB_CLN_QUALITYDao(DaoConfig config) {
        super(config);
    }
    
    public TB_CLN_QUALITYDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the base class; this DAO keeps no reference of its own.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, the IF NOT EXISTS clause makes creating the table again
        // harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the ordinals used by bindValues and readEntity. Adding or moving
        // a column means changing Properties, the bind method and both read methods together.
        db.execSQL("CREATE TABLE " + constraint + "'TB__CLN__QUALITY' (" + //
                "'QUALITY__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: QUALITY_ID
                "'TIME' INTEGER," + // 1: TIME
                "'TYPE__CODE' TEXT," + // 2: TYPE_CODE
                "'TYPE__NAME' TEXT," + // 3: TYPE_NAME
                "'FOLD__BACK__CODE' TEXT," + // 4: FOLD_BACK_CODE
                "'TRAIN__CODE' TEXT," + // 5: TRAIN_CODE
                "'CAR__CODE' TEXT," + // 6: CAR_CODE
                "'UNDERTAKE__CODE' TEXT," + // 7: UNDERTAKE_CODE
                "'UNDERTAKE__NAME' TEXT," + // 8: UNDERTAKE_NAME
                "'ADDRESS__CODE' TEXT," + // 9: ADDRESS_CODE
                "'ADDRESS__NAME' TEXT," + // 10: ADDRESS_NAME
                "'COMPANY' TEXT," + // 11: COMPANY
                "'SCORE' INTEGER," + // 12: SCORE
                "'QUALIFIED' TEXT," + // 13: QUALIFIED
                "'QUALIFIED__NAME' TEXT," + // 14: QUALIFIED_NAME
                "'AMOUNT' INTEGER," + // 15: AMOUNT
                "'EXAMINE__PERSONNEL' TEXT," + // 16: EXAMINE_PERSONNEL
                "'MEMO' TEXT," + // 17: MEMO
                "'INSERT__USER' TEXT," + // 18: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 19: INSERT_DATE
                "'COMPANY__PEOPLE' INTEGER," + // 20: COMPANY_PEOPLE
                "'INSERT__DEPT__CODE' TEXT," + // 21: INSERT_DEPT_CODE
                "'INSERT__DEPT__NAME' TEXT," + // 22: INSERT_DEPT_NAME
                "'IS__UPLOAD' INTEGER," + // 23: IS_UPLOAD
                "'CLEAN__DATE' INTEGER," + // 24: CLEAN_DATE
                "'COMPANY__SIGN' TEXT);"); // 25: COMPANY_SIGN
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, execSQL fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__CLN__QUALITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_CLN_QUALITY entity) {
        // The statement is reused across entities, so clearing makes every null field below bind
        // as NULL instead of carrying over the previous entity's value.
        stmt.clearBindings();
 
        String QUALITY_ID = entity.getQUALITY_ID();
        if (QUALITY_ID != null) {
            // The bind index is the ordinal plus one: QUALITY_ID at ordinal 0 binds at 1, and
            // COMPANY_SIGN at ordinal 25 binds at 26.
            stmt.bindString(1, QUALITY_ID);
        }
 
        java.util.Date TIME = entity.getTIME();
        if (TIME != null) {
            // Stored as epoch milliseconds from getTime and read back with getLong into a new
            // Date.
            stmt.bindLong(2, TIME.getTime());
        }
 
        String TYPE_CODE = entity.getTYPE_CODE();
        if (TYPE_CODE != null) {
            stmt.bindString(3, TYPE_CODE);
        }
 
        String TYPE_NAME = entity.getTYPE_NAME();
        if (TYPE_NAME != null) {
            stmt.bindString(4, TYPE_NAME);
        }
 
        String FOLD_BACK_CODE = entity.getFOLD_BACK_CODE();
        if (FOLD_BACK_CODE != null) {
            stmt.bindString(5, FOLD_BACK_CODE);
        }
 
        String TRAIN_CODE = entity.getTRAIN_CODE();
        if (TRAIN_CODE != null) {
            stmt.bindString(6, TRAIN_CODE);
        }
 
        String CAR_CODE = entity.getCAR_CODE();
        if (CAR_CODE != null) {
            stmt.bindString(7, CAR_CODE);
        }
 
        String UNDERTAKE_CODE = entity.getUNDERTAKE_CODE();
        if (UNDERTAKE_CODE != null) {
            stmt.bindString(8, UNDERTAKE_CODE);
        }
 
        String UNDERTAKE_NAME = entity.getUNDERTAKE_NAME();
        if (UNDERTAKE_NAME != null) {
            stmt.bindString(9, UNDERTAKE_NAME);
        }
 
        String ADDRESS_CODE = entity.getADDRESS_CODE();
        if (ADDRESS_CODE != null) {
            stmt.bindString(10, ADDRESS_CODE);
        }
 
        String ADDRESS_NAME = entity.getADDRESS_NAME();
        if (ADDRESS_NAME != null) {
            stmt.bindString(11, ADDRESS_NAME);
        }
 
        String COMPANY = entity.getCOMPANY();
        if (COMPANY != null) {
            stmt.bindString(12, COMPANY);
        }
 
        Integer SCORE = entity.getSCORE();
        if (SCORE != null) {
            // The Integer widens to long for bindLong; a null SCORE leaves index 13 unbound and so
            // NULL.
            stmt.bindLong(13, SCORE);
        }
 
        String QUALIFIED = entity.getQUALIFIED();
        if (QUALIFIED != null) {
            stmt.bindString(14, QUALIFIED);
        }
 
        String QUALIFIED_NAME = entity.getQUALIFIED_NAME();
        if (QUALIFIED_NAME != null) {
            stmt.bindString(15, QUALIFIED_NAME);
        }
 
        Integer AMOUNT = entity.getAMOUNT();
        if (AMOUNT != null) {
            stmt.bindLong(16, AMOUNT);
        }
 
        String EXAMINE_PERSONNEL = entity.getEXAMINE_PERSONNEL();
        if (EXAMINE_PERSONNEL != null) {
            stmt.bindString(17, EXAMINE_PERSONNEL);
        }
 
        String MEMO = entity.getMEMO();
        if (MEMO != null) {
            stmt.bindString(18, MEMO);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(19, INSERT_USER);
        }
 
        java.util.Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            // INSERT_DATE uses the same millisecond encoding as TIME, at bind index 20.
            stmt.bindLong(20, INSERT_DATE.getTime());
        }
 
        Integer COMPANY_PEOPLE = entity.getCOMPANY_PEOPLE();
        if (COMPANY_PEOPLE != null) {
            // COMPANY_PEOPLE at ordinal 20 binds at 21.
            stmt.bindLong(21, COMPANY_PEOPLE);
        }
 
        String INSERT_DEPT_CODE = entity.getINSERT_DEPT_CODE();
        if (INSERT_DEPT_CODE != null) {
            stmt.bindString(22, INSERT_DEPT_CODE);
        }
 
        String INSERT_DEPT_NAME = entity.getINSERT_DEPT_NAME();
        if (INSERT_DEPT_NAME != null) {
            stmt.bindString(23, INSERT_DEPT_NAME);
        }
 
        Boolean IS_UPLOAD = entity.getIS_UPLOAD();
        if (IS_UPLOAD != null) {
            // true binds 1 and false binds 0; readEntity turns any nonzero value back into true.
            stmt.bindLong(24, IS_UPLOAD ? 1L: 0L);
        }
 
        java.util.Date CLEAN_DATE = entity.getCLEAN_DATE();
        if (CLEAN_DATE != null) {
            // CLEAN_DATE follows the same millisecond encoding as the other dates, at bind index
            // 25.
            stmt.bindLong(25, CLEAN_DATE.getTime());
        }
 
        String COMPANY_SIGN = entity.getCOMPANY_SIGN();
        if (COMPANY_SIGN != null) {
            // The final bind, at index 26, covers the last of the 26 columns.
            stmt.bindString(26, COMPANY_SIGN);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key at offset, which is the first column of this table's block in the cursor
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_CLN_QUALITY readEntity(Cursor cursor, int offset) {
        // Builds a new entity in constructor argument order, which must match ordinals 0 to 25.
        // NULL columns become null rather than 0, false or a Date.
        TB_CLN_QUALITY entity = new TB_CLN_QUALITY( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // QUALITY_ID
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // TIME
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TYPE_CODE
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TYPE_NAME
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // FOLD_BACK_CODE
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TRAIN_CODE
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CAR_CODE
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // UNDERTAKE_CODE
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // UNDERTAKE_NAME
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ADDRESS_CODE
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ADDRESS_NAME
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // COMPANY
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // SCORE
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // QUALIFIED
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // QUALIFIED_NAME
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // AMOUNT
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // EXAMINE_PERSONNEL
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // MEMO
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // INSERT_USER
            cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)), // INSERT_DATE
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // COMPANY_PEOPLE
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // INSERT_DEPT_CODE
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // INSERT_DEPT_NAME
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, // IS_UPLOAD
            cursor.isNull(offset + 24) ? null : new java.util.Date(cursor.getLong(offset + 24)), // CLEAN_DATE
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // COMPANY_SIGN
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_CLN_QUALITY entity, int offset) {
        // Overwrites every field of the given entity, key included, from the same offsets as the
        // constructor form above.
        entity.setQUALITY_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // A non-null TIME is rebuilt as a new Date from the stored milliseconds.
        entity.setTIME(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setTYPE_CODE(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTYPE_NAME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFOLD_BACK_CODE(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTRAIN_CODE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCAR_CODE(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUNDERTAKE_CODE(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUNDERTAKE_NAME(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setADDRESS_CODE(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setADDRESS_NAME(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCOMPANY(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSCORE(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setQUALIFIED(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setQUALIFIED_NAME(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAMOUNT(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setEXAMINE_PERSONNEL(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMEMO(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setINSERT_USER(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setINSERT_DATE(cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)));
        entity.setCOMPANY_PEOPLE(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setINSERT_DEPT_CODE(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setINSERT_DEPT_NAME(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // Read as a short and compared with 0, so a stored 1 gives true, 0 gives false and NULL
        // gives null.
        entity.setIS_UPLOAD(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        entity.setCLEAN_DATE(cursor.isNull(offset + 24) ? null : new java.util.Date(cursor.getLong(offset + 24)));
        entity.setCOMPANY_SIGN(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_CLN_QUALITY entity, long rowId) {
        // The rowId is ignored because the key is the entity's own QUALITY_ID string, which is
        // returned unchanged.
        return entity.getQUALITY_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_CLN_QUALITY entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getQUALITY_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class write cursor values into an existing entity object
        // through its setters.
        return true;
    }
    
}
