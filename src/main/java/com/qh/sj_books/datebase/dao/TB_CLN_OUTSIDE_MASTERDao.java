/*
 * Maps TB_CLN_OUTSIDE_MASTER entities to and from a fourteen-column SQLite table keyed by the text
 * MASTER_ID, plugging into AbstractDao's insert, load and update machinery. The static createTable
 * and dropTable methods manage the schema. bindValues writes an entity into a prepared statement
 * in column order, and the two readEntity methods read a cursor row back, so the Properties
 * ordinals, the CREATE statement, the bind indexes and the cursor offsets must all agree. Dates
 * are stored as epoch milliseconds, booleans as 0 or 1, and a null field becomes SQL NULL.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_MASTER;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table "TB__CLN__OUTSIDE__MASTER".
*/
public class TB_CLN_OUTSIDE_MASTERDao extends AbstractDao<TB_CLN_OUTSIDE_MASTER, String> {

    public static final String TABLENAME = "TB__CLN__OUTSIDE__MASTER";

    /**
     * Properties of entity TB_CLN_OUTSIDE_MASTER.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties{
        /**
         * Each Property's ordinal is its cursor offset and one less than its bind index. The last
         * argument is the column name, with every underscore of the field name doubled, so
         * MASTER_ID becomes MASTER__ID. Only this property passes true, marking it as the primary
         * key.
         */
        public final static Property MASTER_ID = new Property(0, String.class, "MASTER_ID", true, "MASTER__ID");
        public final static Property DEPART_DATE = new Property(1, java.util.Date.class, "DEPART_DATE", false, "DEPART__DATE");
        public final static Property TRAIN_CODE = new Property(2, String.class, "TRAIN_CODE", false, "TRAIN__CODE");
        public final static Property KYD_CHECK_MAN = new Property(3, String.class, "KYD_CHECK_MAN", false, "KYD__CHECK__MAN");
        public final static Property LXFWD_CHECK_MAN = new Property(4, String.class, "LXFWD_CHECK_MAN", false, "LXFWD__CHECK__MAN");
        public final static Property LXFWD_CHECK_MAN_CONTENT = new Property(5, String.class, "LXFWD_CHECK_MAN_CONTENT", false, "LXFWD__CHECK__MAN__CONTENT");
        public final static Property AVG_SCORE = new Property(6, Integer.class, "AVG_SCORE", false, "AVG__SCORE");
        public final static Property REMARK = new Property(7, String.class, "REMARK", false, "REMARK");
        public final static Property INSERT_USER = new Property(8, String.class, "INSERT_USER", false, "INSERT__USER");
        public final static Property INSERT_DATE = new Property(9, java.util.Date.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property INSERT_DEPT_CODE = new Property(10, String.class, "INSERT_DEPT_CODE", false, "INSERT__DEPT__CODE");
        public final static Property INSERT_DEPT_NAME = new Property(11, String.class, "INSERT_DEPT_NAME", false, "INSERT__DEPT__NAME");
        /**
         * Held as a nullable Boolean, so the row can record true, false or unknown as 1, 0 or
         * NULL.
         */
        public final static Property IS_UPLOAD = new Property(12, Boolean.class, "IS_UPLOAD", false, "IS__UPLOAD");
        public final static Property PREPARE_DATE = new Property(13, java.util.Date.class, "PREPARE_DATE", false, "PREPARE__DATE");
    };

    /**
     * Stays null when the single-argument constructor is used, in which case attachEntity hands
     * entities a null session.
     */
    private DaoSession daoSession;


    public TB_CLN_OUTSIDE_MASTERDao(DaoConfig config) {
        super(config);
    }
    
    public TB_CLN_OUTSIDE_MASTERDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Date columns are INTEGER because they hold getTime() milliseconds. Every column except
        // the primary key accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "'TB__CLN__OUTSIDE__MASTER' (" +
                "'MASTER__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: MASTER_ID
                "'DEPART__DATE' INTEGER," + // 1: DEPART_DATE
                "'TRAIN__CODE' TEXT," + // 2: TRAIN_CODE
                "'KYD__CHECK__MAN' TEXT," + // 3: KYD_CHECK_MAN
                "'LXFWD__CHECK__MAN' TEXT," + // 4: LXFWD_CHECK_MAN
                "'LXFWD__CHECK__MAN__CONTENT' TEXT," + // 5: LXFWD_CHECK_MAN_CONTENT
                "'AVG__SCORE' INTEGER," + // 6: AVG_SCORE
                "'REMARK' TEXT," + // 7: REMARK
                "'INSERT__USER' TEXT," + // 8: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 9: INSERT_DATE
                "'INSERT__DEPT__CODE' TEXT," + // 10: INSERT_DEPT_CODE
                "'INSERT__DEPT__NAME' TEXT," + // 11: INSERT_DEPT_NAME
                "'IS__UPLOAD' INTEGER," + // 12: IS_UPLOAD
                "'PREPARE__DATE' INTEGER);"); // 13: PREPARE_DATE
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__CLN__OUTSIDE__MASTER'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TB_CLN_OUTSIDE_MASTER entity) {
        // Null fields are skipped rather than bound, so clearing first makes them NULL. Without
        // it, a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one more than the Property ordinal: MASTER_ID has ordinal 0
        // and binds at 1. A null key leaves the slot NULL, which the NOT NULL primary key rejects
        // on insert.
        String MASTER_ID = entity.getMASTER_ID();
        if (MASTER_ID != null) {
            stmt.bindString(1, MASTER_ID);
        }
 
        java.util.Date DEPART_DATE = entity.getDEPART_DATE();
        if (DEPART_DATE != null) {
            // Stored as milliseconds since the epoch, the same value readEntity passes back to new
            // Date(long).
            stmt.bindLong(2, DEPART_DATE.getTime());
        }
 
        String TRAIN_CODE = entity.getTRAIN_CODE();
        if (TRAIN_CODE != null) {
            stmt.bindString(3, TRAIN_CODE);
        }
 
        String KYD_CHECK_MAN = entity.getKYD_CHECK_MAN();
        if (KYD_CHECK_MAN != null) {
            stmt.bindString(4, KYD_CHECK_MAN);
        }
 
        String LXFWD_CHECK_MAN = entity.getLXFWD_CHECK_MAN();
        if (LXFWD_CHECK_MAN != null) {
            stmt.bindString(5, LXFWD_CHECK_MAN);
        }
 
        String LXFWD_CHECK_MAN_CONTENT = entity.getLXFWD_CHECK_MAN_CONTENT();
        if (LXFWD_CHECK_MAN_CONTENT != null) {
            stmt.bindString(6, LXFWD_CHECK_MAN_CONTENT);
        }
 
        Integer AVG_SCORE = entity.getAVG_SCORE();
        if (AVG_SCORE != null) {
            // The Integer is unboxed and widened to long; a score of 85 is stored as 85.
            stmt.bindLong(7, AVG_SCORE);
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
            // true binds 1 and false binds 0, while a null Boolean is skipped and stays NULL.
            stmt.bindLong(13, IS_UPLOAD ? 1L: 0L);
        }
 
        java.util.Date PREPARE_DATE = entity.getPREPARE_DATE();
        if (PREPARE_DATE != null) {
            stmt.bindLong(14, PREPARE_DATE.getTime());
        }
    }

    @Override
    protected void attachEntity(TB_CLN_OUTSIDE_MASTER entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity, and gives the entity the session this
        // DAO was built with.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from the first column of the row. The offset lets a caller read a row
        // whose columns start later in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_CLN_OUTSIDE_MASTER readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's order, which matches column order. Each isNull
        // check yields a Java null for a SQL NULL instead of depending on what the typed getter
        // returns for NULL.
        TB_CLN_OUTSIDE_MASTER entity = new TB_CLN_OUTSIDE_MASTER(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MASTER_ID
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // DEPART_DATE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TRAIN_CODE
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // KYD_CHECK_MAN
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // LXFWD_CHECK_MAN
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // LXFWD_CHECK_MAN_CONTENT
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // AVG_SCORE
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // REMARK
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // INSERT_USER
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // INSERT_DATE
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // INSERT_DEPT_CODE
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // INSERT_DEPT_NAME
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // IS_UPLOAD
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)) // PREPARE_DATE
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_CLN_OUTSIDE_MASTER entity, int offset) {
        // Refills an existing entity in place using the same offset and null rules as the
        // constructing readEntity, and overwrites every field, including the key.
        entity.setMASTER_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDEPART_DATE(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setTRAIN_CODE(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKYD_CHECK_MAN(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLXFWD_CHECK_MAN(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLXFWD_CHECK_MAN_CONTENT(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAVG_SCORE(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setREMARK(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setINSERT_USER(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setINSERT_DATE(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setINSERT_DEPT_CODE(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setINSERT_DEPT_NAME(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Mirrors the bind in bindValues: a stored 1 becomes true and a stored NULL becomes null.
        entity.setIS_UPLOAD(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setPREPARE_DATE(cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_CLN_OUTSIDE_MASTER entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied MASTER_ID text, not the SQLite
        // row id, so inserting never assigns a key.
        return entity.getMASTER_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_CLN_OUTSIDE_MASTER entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getMASTER_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on rows of this table.
        return true;
    }

    
}
