/*
 * Maps the meal master record to one SQLite table for greenDAO, using the same pattern as the
 * other master DAO but with 14 columns. Its columns include SUM_SCORE and a sign-content text
 * field. AbstractDao drives these methods: bindValues fills insert and update statements, the
 * readEntity pair builds or refreshes entities from cursor rows, and attachEntity links each
 * tracked entity to the session. The Properties ordinals, the DDL column order, the bind indexes
 * and the cursor offsets must stay aligned.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_CLN_MEAL_MASTER;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "TB__CLN__MEAL__MASTER". */
public class TB_CLN_MEAL_MASTERDao extends AbstractDao<TB_CLN_MEAL_MASTER, String> {

    /**
     * Must match the table name written into the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "TB__CLN__MEAL__MASTER";

    /**
     * Properties of entity TB_CLN_MEAL_MASTER.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the String primary key. Every other property's ordinal equals its column
         * position, and its bind index is that ordinal plus 1.
         */
        public final static Property MASTER_ID = new Property(0, String.class, "MASTER_ID", true, "MASTER__ID");
        public final static Property DEPART_DATE = new Property(1, java.util.Date.class, "DEPART_DATE", false, "DEPART__DATE");
        public final static Property TRAIN_CODE = new Property(2, String.class, "TRAIN_CODE", false, "TRAIN__CODE");
        public final static Property CYFWD_CHECK_MAN = new Property(3, String.class, "CYFWD_CHECK_MAN", false, "CYFWD__CHECK__MAN");
        public final static Property LXFWD_CHECK_MAN = new Property(4, String.class, "LXFWD_CHECK_MAN", false, "LXFWD__CHECK__MAN");
        public final static Property LXFWD_CHECK_MAN_SIGN_CONTENT = new Property(5, String.class, "LXFWD_CHECK_MAN_SIGN_CONTENT", false, "LXFWD__CHECK__MAN__SIGN__CONTENT");
        /**
         * SUM_SCORE is an Integer kept as INTEGER, and null stays NULL.
         */
        public final static Property SUM_SCORE = new Property(6, Integer.class, "SUM_SCORE", false, "SUM__SCORE");
        public final static Property REMARK = new Property(7, String.class, "REMARK", false, "REMARK");
        public final static Property INSERT_USER = new Property(8, String.class, "INSERT_USER", false, "INSERT__USER");
        public final static Property INSERT_DATE = new Property(9, java.util.Date.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property INSERT_DEPT_CODE = new Property(10, String.class, "INSERT_DEPT_CODE", false, "INSERT__DEPT__CODE");
        public final static Property INSERT_DEPT_NAME = new Property(11, String.class, "INSERT_DEPT_NAME", false, "INSERT__DEPT__NAME");
        public final static Property IS_UPLOAD = new Property(12, Boolean.class, "IS_UPLOAD", false, "IS__UPLOAD");
        /**
         * The last ordinal is 13, so there are 14 columns in all, and bindValues ends at index 14.
         */
        public final static Property CLEAN_DATE = new Property(13, java.util.Date.class, "CLEAN_DATE", false, "CLEAN__DATE");
    }

    /**
     * Stays null when the DAO is built with the one-argument constructor.
     */
    private DaoSession daoSession;


    public TB_CLN_MEAL_MASTERDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps a local copy of the session because attachEntity needs it after construction.
     */
    public TB_CLN_MEAL_MASTERDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Adds IF NOT EXISTS only when asked, so repeated creation is then a no-op instead of an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only MASTER__ID is NOT NULL; dates, the score and the upload flag are INTEGER columns.
        db.execSQL("CREATE TABLE " + constraint + "'TB__CLN__MEAL__MASTER' (" +
                "'MASTER__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: MASTER_ID
                "'DEPART__DATE' INTEGER," + // 1: DEPART_DATE
                "'TRAIN__CODE' TEXT," + // 2: TRAIN_CODE
                "'CYFWD__CHECK__MAN' TEXT," + // 3: CYFWD_CHECK_MAN
                "'LXFWD__CHECK__MAN' TEXT," + // 4: LXFWD_CHECK_MAN
                "'LXFWD__CHECK__MAN__SIGN__CONTENT' TEXT," + // 5: LXFWD_CHECK_MAN_SIGN_CONTENT
                "'SUM__SCORE' INTEGER," + // 6: SUM_SCORE
                "'REMARK' TEXT," + // 7: REMARK
                "'INSERT__USER' TEXT," + // 8: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 9: INSERT_DATE
                "'INSERT__DEPT__CODE' TEXT," + // 10: INSERT_DEPT_CODE
                "'INSERT__DEPT__NAME' TEXT," + // 11: INSERT_DEPT_NAME
                "'IS__UPLOAD' INTEGER," + // 12: IS_UPLOAD
                "'CLEAN__DATE' INTEGER);"); // 13: CLEAN_DATE
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS suppresses the error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__CLN__MEAL__MASTER'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TB_CLN_MEAL_MASTER entity) {
        // Clears values left from an earlier bind on this reused statement, so the unbound null
        // fields below become NULL.
        stmt.clearBindings();
 
        String MASTER_ID = entity.getMASTER_ID();
        // If MASTER_ID is null, parameter 1 stays NULL and the NOT NULL key constraint rejects the
        // insert.
        if (MASTER_ID != null) {
            stmt.bindString(1, MASTER_ID);
        }
 
        java.util.Date DEPART_DATE = entity.getDEPART_DATE();
        if (DEPART_DATE != null) {
            // The date is written as milliseconds; for example, getTime() of 5000 stores 5000.
            stmt.bindLong(2, DEPART_DATE.getTime());
        }
 
        String TRAIN_CODE = entity.getTRAIN_CODE();
        if (TRAIN_CODE != null) {
            stmt.bindString(3, TRAIN_CODE);
        }
 
        String CYFWD_CHECK_MAN = entity.getCYFWD_CHECK_MAN();
        if (CYFWD_CHECK_MAN != null) {
            stmt.bindString(4, CYFWD_CHECK_MAN);
        }
 
        String LXFWD_CHECK_MAN = entity.getLXFWD_CHECK_MAN();
        if (LXFWD_CHECK_MAN != null) {
            stmt.bindString(5, LXFWD_CHECK_MAN);
        }
 
        String LXFWD_CHECK_MAN_SIGN_CONTENT = entity.getLXFWD_CHECK_MAN_SIGN_CONTENT();
        if (LXFWD_CHECK_MAN_SIGN_CONTENT != null) {
            stmt.bindString(6, LXFWD_CHECK_MAN_SIGN_CONTENT);
        }
 
        Integer SUM_SCORE = entity.getSUM_SCORE();
        if (SUM_SCORE != null) {
            // SUM_SCORE is unboxed and bound as a long at index 7.
            stmt.bindLong(7, SUM_SCORE);
        }
 
        String REMARK = entity.getREMARK();
        if (REMARK != null) {
            stmt.bindString(8, REMARK);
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
            // Stores 1 for true and 0 for false.
            stmt.bindLong(13, IS_UPLOAD ? 1L: 0L);
        }
 
        java.util.Date CLEAN_DATE = entity.getCLEAN_DATE();
        if (CLEAN_DATE != null) {
            // Index 14 pairs with cursor column offset + 13 in both readEntity methods.
            stmt.bindLong(14, CLEAN_DATE.getTime());
        }
    }

    @Override
    protected void attachEntity(TB_CLN_MEAL_MASTER entity) {
        // Registers with the base class first, then gives the entity this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns only the String key, and null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_CLN_MEAL_MASTER readEntity(Cursor cursor, int offset) {
        // Arguments follow column order from offset. For example, with offset 5, SUM_SCORE comes
        // from column 11 and CLEAN_DATE from column 18.
        TB_CLN_MEAL_MASTER entity = new TB_CLN_MEAL_MASTER(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MASTER_ID
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // DEPART_DATE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TRAIN_CODE
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CYFWD_CHECK_MAN
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // LXFWD_CHECK_MAN
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // LXFWD_CHECK_MAN_SIGN_CONTENT
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // SUM_SCORE
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // REMARK
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // INSERT_USER
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // INSERT_DATE
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // INSERT_DEPT_CODE
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // INSERT_DEPT_NAME
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // IS_UPLOAD
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)) // CLEAN_DATE
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_CLN_MEAL_MASTER entity, int offset) {
        // Refreshes every field of an existing entity, the key included, with the same conversions
        // as the constructor path.
        entity.setMASTER_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDEPART_DATE(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setTRAIN_CODE(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCYFWD_CHECK_MAN(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLXFWD_CHECK_MAN(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLXFWD_CHECK_MAN_SIGN_CONTENT(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSUM_SCORE(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setREMARK(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setINSERT_USER(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setINSERT_DATE(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setINSERT_DEPT_CODE(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setINSERT_DEPT_NAME(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Any nonzero value becomes true.
        entity.setIS_UPLOAD(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setCLEAN_DATE(cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_CLN_MEAL_MASTER entity, long rowId) {
        // The key is supplied by the entity, so the rowId from the insert is ignored.
        return entity.getMASTER_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_CLN_MEAL_MASTER entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getMASTER_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows the base class to refresh loaded entities in place through the three-argument
        // readEntity.
        return true;
    }
    
}
