/*
 * Maps TB_CLN_BEDDING_MASTER objects to rows of TB__CLN__BEDDING__MASTER through greenDAO's
 * AbstractDao, keyed by the text MASTER__ID column. Fourteen properties fix the column order that
 * createTable, bindValues and both readEntity methods share. Dates are stored as epoch
 * milliseconds, the upload flag as 0 or 1, and nulls as SQL NULL. Inserts, loads and updates run
 * in the base class, which calls these methods to bind and read rows and calls attachEntity to
 * give each object the DaoSession. No relation or deep queries are defined here, unlike the crew
 * train DAO.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_MASTER;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table "TB__CLN__BEDDING__MASTER".
*/
public class TB_CLN_BEDDING_MASTERDao extends AbstractDao<TB_CLN_BEDDING_MASTER, String> {

    /**
     * Table name as it appears in the SQL below; SQL names use doubled underscores, unlike the
     * Java property names.
     */
    public static final String TABLENAME = "TB__CLN__BEDDING__MASTER";

    /**
     * Properties of entity TB_CLN_BEDDING_MASTER.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks the primary key. Each ordinal must match the column's place in
         * createTable and its cursor index in readEntity.
         */
        public final static Property MASTER_ID = new Property(0, String.class, "MASTER_ID", true, "MASTER__ID");
        /**
         * Date columns are kept as INTEGER epoch milliseconds.
         */
        public final static Property DEPART_DATE = new Property(1, Date.class, "DEPART_DATE", false, "DEPART__DATE");
        public final static Property HANDOVER_DATE = new Property(2, Date.class, "HANDOVER_DATE", false, "HANDOVER__DATE");
        public final static Property TRAIN_CODE = new Property(3, String.class, "TRAIN_CODE", false, "TRAIN__CODE");
        public final static Property TRAIN_TYPE_CODE = new Property(4, String.class, "TRAIN_TYPE_CODE", false, "TRAIN__TYPE__CODE");
        public final static Property TRAIN_TYPE_NAME = new Property(5, String.class, "TRAIN_TYPE_NAME", false, "TRAIN__TYPE__NAME");
        public final static Property LEADER = new Property(6, String.class, "LEADER", false, "LEADER");
        public final static Property CONTENT = new Property(7, String.class, "CONTENT", false, "CONTENT");
        public final static Property TRAVEL_SERVICE = new Property(8, String.class, "TRAVEL_SERVICE", false, "TRAVEL__SERVICE");
        public final static Property INSERT_USER = new Property(9, String.class, "INSERT_USER", false, "INSERT__USER");
        public final static Property INSERT_DATE = new Property(10, Date.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property INSERT_DEPT_CODE = new Property(11, String.class, "INSERT_DEPT_CODE", false, "INSERT__DEPT__CODE");
        public final static Property INSERT_DEPT_NAME = new Property(12, String.class, "INSERT_DEPT_NAME", false, "INSERT__DEPT__NAME");
        /**
         * Last ordinal is 13, so IS_UPLOAD binds at index 14 and reads from offset + 13.
         */
        public final static Property IS_UPLOAD = new Property(13, Boolean.class, "IS_UPLOAD", false, "IS__UPLOAD");
    };

    /**
     * Set only by the two-argument constructor, and stays null otherwise. attachEntity passes it
     * to each entity.
     */
    private DaoSession daoSession;


    public TB_CLN_BEDDING_MASTERDao(DaoConfig config) {
        super(config);
    }
    
    public TB_CLN_BEDDING_MASTERDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists, an existing table is kept instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TB__CLN__BEDDING__MASTER' (" + //
                "'MASTER__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: MASTER_ID
                "'DEPART__DATE' INTEGER," + // 1: DEPART_DATE
                "'HANDOVER__DATE' INTEGER," + // 2: HANDOVER_DATE
                "'TRAIN__CODE' TEXT," + // 3: TRAIN_CODE
                "'TRAIN__TYPE__CODE' TEXT," + // 4: TRAIN_TYPE_CODE
                "'TRAIN__TYPE__NAME' TEXT," + // 5: TRAIN_TYPE_NAME
                "'LEADER' TEXT," + // 6: LEADER
                "'CONTENT' TEXT," + // 7: CONTENT
                "'TRAVEL__SERVICE' TEXT," + // 8: TRAVEL_SERVICE
                "'INSERT__USER' TEXT," + // 9: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 10: INSERT_DATE
                "'INSERT__DEPT__CODE' TEXT," + // 11: INSERT_DEPT_CODE
                "'INSERT__DEPT__NAME' TEXT," + // 12: INSERT_DEPT_NAME
                "'IS__UPLOAD' INTEGER);"); // 13: IS_UPLOAD
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__CLN__BEDDING__MASTER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_CLN_BEDDING_MASTER entity) {
        // Statements are reused across rows, so old bindings are cleared first. A field skipped
        // below because it is null then binds as SQL NULL.
        stmt.clearBindings();
 
        // MASTER__ID is NOT NULL in the table, so an entity without it leaves slot 1 NULL and
        // SQLite rejects the insert.
        String MASTER_ID = entity.getMASTER_ID();
        if (MASTER_ID != null) {
            // Bind indexes are 1-based, one above the property ordinal: MASTER_ID has ordinal 0
            // and binds at 1.
            stmt.bindString(1, MASTER_ID);
        }
 
        java.util.Date DEPART_DATE = entity.getDEPART_DATE();
        if (DEPART_DATE != null) {
            // Example: a Date 1000 ms after the epoch is stored as 1000.
            stmt.bindLong(2, DEPART_DATE.getTime());
        }
 
        java.util.Date HANDOVER_DATE = entity.getHANDOVER_DATE();
        if (HANDOVER_DATE != null) {
            stmt.bindLong(3, HANDOVER_DATE.getTime());
        }
 
        String TRAIN_CODE = entity.getTRAIN_CODE();
        if (TRAIN_CODE != null) {
            stmt.bindString(4, TRAIN_CODE);
        }
 
        String TRAIN_TYPE_CODE = entity.getTRAIN_TYPE_CODE();
        if (TRAIN_TYPE_CODE != null) {
            stmt.bindString(5, TRAIN_TYPE_CODE);
        }
 
        String TRAIN_TYPE_NAME = entity.getTRAIN_TYPE_NAME();
        if (TRAIN_TYPE_NAME != null) {
            stmt.bindString(6, TRAIN_TYPE_NAME);
        }
 
        String LEADER = entity.getLEADER();
        if (LEADER != null) {
            stmt.bindString(7, LEADER);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(8, CONTENT);
        }
 
        String TRAVEL_SERVICE = entity.getTRAVEL_SERVICE();
        if (TRAVEL_SERVICE != null) {
            stmt.bindString(9, TRAVEL_SERVICE);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(10, INSERT_USER);
        }
 
        java.util.Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            stmt.bindLong(11, INSERT_DATE.getTime());
        }
 
        String INSERT_DEPT_CODE = entity.getINSERT_DEPT_CODE();
        if (INSERT_DEPT_CODE != null) {
            stmt.bindString(12, INSERT_DEPT_CODE);
        }
 
        String INSERT_DEPT_NAME = entity.getINSERT_DEPT_NAME();
        if (INSERT_DEPT_NAME != null) {
            stmt.bindString(13, INSERT_DEPT_NAME);
        }
 
        Boolean IS_UPLOAD = entity.getIS_UPLOAD();
        if (IS_UPLOAD != null) {
            // true binds 1 and false binds 0.
            stmt.bindLong(14, IS_UPLOAD ? 1l: 0l);
        }
    }

    @Override
    protected void attachEntity(TB_CLN_BEDDING_MASTER entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the entity, so the entity gets this DAO's
        // session.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column at offset, and a NULL key reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_CLN_BEDDING_MASTER readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the property ordinals.
        // A NULL column gives a null field, not 0 or an empty string.
        TB_CLN_BEDDING_MASTER entity = new TB_CLN_BEDDING_MASTER( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MASTER_ID
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // DEPART_DATE
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // HANDOVER_DATE
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TRAIN_CODE
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TRAIN_TYPE_CODE
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TRAIN_TYPE_NAME
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // LEADER
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CONTENT
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // TRAVEL_SERVICE
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // INSERT_USER
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // INSERT_DATE
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // INSERT_DEPT_CODE
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // INSERT_DEPT_NAME
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0 // IS_UPLOAD
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_CLN_BEDDING_MASTER entity, int offset) {
        // Fills an existing object in place with the same mapping as the constructor path, and
        // overwrites every field, nulls included.
        entity.setMASTER_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDEPART_DATE(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setHANDOVER_DATE(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setTRAIN_CODE(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTRAIN_TYPE_CODE(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTRAIN_TYPE_NAME(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLEADER(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCONTENT(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTRAVEL_SERVICE(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setINSERT_USER(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setINSERT_DATE(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        entity.setINSERT_DEPT_CODE(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setINSERT_DEPT_NAME(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Any non-zero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIS_UPLOAD(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_CLN_BEDDING_MASTER entity, long rowId) {
        // The key is the MASTER_ID text the entity already holds, and the SQLite rowId is ignored.
        return entity.getMASTER_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_CLN_BEDDING_MASTER entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getMASTER_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class refresh existing objects through the in-place
        // readEntity.
        return true;
    }
    
}
