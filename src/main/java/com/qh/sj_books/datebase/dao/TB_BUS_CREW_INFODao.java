/*
 * Maps TB_BUS_CREW_INFO entities to and from one SQLite table through greenDAO's AbstractDao,
 * keyed by the String CREW_ID. createTable and dropTable manage the schema. bindValues writes an
 * entity's sixteen fields into a prepared statement in column order, and the two readEntity
 * methods read them back from a cursor row starting at a given column offset. Dates are stored as
 * epoch milliseconds and the Boolean as 0 or 1, with SQL NULL standing for a null field in both
 * directions. When the DAO is built with a session, each entity it attaches receives that session.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_BUS_CREW_INFO;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TB__BUS__CREW__INFO".
*/
public class TB_BUS_CREW_INFODao extends AbstractDao<TB_BUS_CREW_INFO, String> {

    /**
     * The table name used in the SQL below; column names double every underscore of the property
     * name, so CREW_ID becomes CREW__ID and INSERT_DEPT_CODE becomes INSERT__DEPT__CODE.
     */
    public static final String TABLENAME = "TB__BUS__CREW__INFO";

    /**
     * Properties of entity TB_BUS_CREW_INFO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal: readEntity reads it at offset + ordinal, and
         * bindValues binds it at ordinal + 1 because statement parameters count from 1. The
         * boolean marks the primary key, and it is true only for CREW_ID.
         */
        public final static Property CREW_ID = new Property(0, String.class, "CREW_ID", true, "CREW__ID");
        public final static Property KYD_NAME = new Property(1, String.class, "KYD_NAME", false, "KYD__NAME");
        public final static Property FLEET_NAME = new Property(2, String.class, "FLEET_NAME", false, "FLEET__NAME");
        public final static Property CLASS_NAME = new Property(3, String.class, "CLASS_NAME", false, "CLASS__NAME");
        public final static Property LEADER = new Property(4, String.class, "LEADER", false, "LEADER");
        public final static Property POLICE = new Property(5, String.class, "POLICE", false, "POLICE");
        public final static Property CREW_LEADER = new Property(6, String.class, "CREW_LEADER", false, "CREW__LEADER");
        public final static Property MAIN_NOTE = new Property(7, String.class, "MAIN_NOTE", false, "MAIN__NOTE");
        public final static Property INSERT_USER = new Property(8, String.class, "INSERT_USER", false, "INSERT__USER");
        /**
         * Declared as Date but held in an INTEGER column as milliseconds since the epoch; see
         * bindValues and readEntity.
         */
        public final static Property INSERT_DATE = new Property(9, java.util.Date.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property INSERT_DEPT_CODE = new Property(10, String.class, "INSERT_DEPT_CODE", false, "INSERT__DEPT__CODE");
        public final static Property INSERT_DEPT_NAME = new Property(11, String.class, "INSERT_DEPT_NAME", false, "INSERT__DEPT__NAME");
        public final static Property DEPART_DATE = new Property(12, java.util.Date.class, "DEPART_DATE", false, "DEPART__DATE");
        public final static Property DEPART_DATE_STR = new Property(13, String.class, "DEPART_DATE_STR", false, "DEPART__DATE__STR");
        public final static Property DEPART_TRAINCODE = new Property(14, String.class, "DEPART_TRAINCODE", false, "DEPART__TRAINCODE");
        /**
         * A nullable Boolean, so the column has three states: NULL, 0 for false and 1 for true.
         */
        public final static Property IS_UPLOAD = new Property(15, Boolean.class, "IS_UPLOAD", false, "IS__UPLOAD");
    }

    /**
     * Stays null when the single-argument constructor is used, and attachEntity then hands null to
     * every entity.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, so entities attached through it get no session.
     */
    public TB_BUS_CREW_INFODao(DaoConfig config) {
        super(config);
    }
    
    public TB_BUS_CREW_INFODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CREW__ID is TEXT PRIMARY KEY NOT NULL. An entity whose CREW_ID is null leaves parameter
        // 1 unbound, SQLite reads that as NULL, and the insert is rejected.
        db.execSQL("CREATE TABLE " + constraint + "'TB__BUS__CREW__INFO' (" + //
                "'CREW__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: CREW_ID
                "'KYD__NAME' TEXT," + // 1: KYD_NAME
                "'FLEET__NAME' TEXT," + // 2: FLEET_NAME
                "'CLASS__NAME' TEXT," + // 3: CLASS_NAME
                "'LEADER' TEXT," + // 4: LEADER
                "'POLICE' TEXT," + // 5: POLICE
                "'CREW__LEADER' TEXT," + // 6: CREW_LEADER
                "'MAIN__NOTE' TEXT," + // 7: MAIN_NOTE
                "'INSERT__USER' TEXT," + // 8: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 9: INSERT_DATE
                "'INSERT__DEPT__CODE' TEXT," + // 10: INSERT_DEPT_CODE
                "'INSERT__DEPT__NAME' TEXT," + // 11: INSERT_DEPT_NAME
                "'DEPART__DATE' INTEGER," + // 12: DEPART_DATE
                "'DEPART__DATE__STR' TEXT," + // 13: DEPART_DATE_STR
                "'DEPART__TRAINCODE' TEXT," + // 14: DEPART_TRAINCODE
                "'IS__UPLOAD' INTEGER);"); // 15: IS_UPLOAD
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__BUS__CREW__INFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_BUS_CREW_INFO entity) {
        // The same compiled statement is reused across entities, and null fields are skipped
        // rather than bound. Without clearing, a null field would silently keep the previous
        // entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String CREW_ID = entity.getCREW_ID();
        if (CREW_ID != null) {
            stmt.bindString(1, CREW_ID);
        }
 
        String KYD_NAME = entity.getKYD_NAME();
        if (KYD_NAME != null) {
            stmt.bindString(2, KYD_NAME);
        }
 
        String FLEET_NAME = entity.getFLEET_NAME();
        if (FLEET_NAME != null) {
            stmt.bindString(3, FLEET_NAME);
        }
 
        String CLASS_NAME = entity.getCLASS_NAME();
        if (CLASS_NAME != null) {
            stmt.bindString(4, CLASS_NAME);
        }
 
        String LEADER = entity.getLEADER();
        if (LEADER != null) {
            stmt.bindString(5, LEADER);
        }
 
        String POLICE = entity.getPOLICE();
        if (POLICE != null) {
            stmt.bindString(6, POLICE);
        }
 
        String CREW_LEADER = entity.getCREW_LEADER();
        if (CREW_LEADER != null) {
            stmt.bindString(7, CREW_LEADER);
        }
 
        String MAIN_NOTE = entity.getMAIN_NOTE();
        if (MAIN_NOTE != null) {
            stmt.bindString(8, MAIN_NOTE);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(9, INSERT_USER);
        }
 
        java.util.Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            // Stores the Date as its epoch-millisecond long; readEntity rebuilds it with new
            // Date(long), so the round trip keeps millisecond precision.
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
 
        java.util.Date DEPART_DATE = entity.getDEPART_DATE();
        if (DEPART_DATE != null) {
            stmt.bindLong(13, DEPART_DATE.getTime());
        }
 
        String DEPART_DATE_STR = entity.getDEPART_DATE_STR();
        if (DEPART_DATE_STR != null) {
            stmt.bindString(14, DEPART_DATE_STR);
        }
 
        String DEPART_TRAINCODE = entity.getDEPART_TRAINCODE();
        if (DEPART_TRAINCODE != null) {
            stmt.bindString(15, DEPART_TRAINCODE);
        }
 
        Boolean IS_UPLOAD = entity.getIS_UPLOAD();
        if (IS_UPLOAD != null) {
            // Writes true as 1 and false as 0. readEntity treats any non-zero value as true.
            stmt.bindLong(16, IS_UPLOAD ? 1L: 0L);
        }
    }

    @Override
    protected void attachEntity(TB_BUS_CREW_INFO entity) {
        super.attachEntity(entity);
        // Called after the base class registers the entity, so the entity holds this DAO's
        // session, which is null for the one-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, so this works both for a plain row and for a
        // joined row where this table's columns start later.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_BUS_CREW_INFO readEntity(Cursor cursor, int offset) {
        // The argument order here must match the Properties ordinals. For example, column offset +
        // 9 holds INSERT_DATE and becomes a Date, while offset + 15 becomes IS_UPLOAD through
        // getShort(...) != 0.
        TB_BUS_CREW_INFO entity = new TB_BUS_CREW_INFO( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CREW_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // KYD_NAME
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FLEET_NAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CLASS_NAME
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // LEADER
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // POLICE
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CREW_LEADER
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // MAIN_NOTE
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // INSERT_USER
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // INSERT_DATE
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // INSERT_DEPT_CODE
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // INSERT_DEPT_NAME
            cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)), // DEPART_DATE
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // DEPART_DATE_STR
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // DEPART_TRAINCODE
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0 // IS_UPLOAD
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_BUS_CREW_INFO entity, int offset) {
        // Overwrites every field of an existing instance in place. A NULL column sets the field to
        // null rather than leaving the old value.
        entity.setCREW_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setKYD_NAME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFLEET_NAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCLASS_NAME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLEADER(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPOLICE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCREW_LEADER(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMAIN_NOTE(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setINSERT_USER(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setINSERT_DATE(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setINSERT_DEPT_CODE(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setINSERT_DEPT_NAME(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDEPART_DATE(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
        entity.setDEPART_DATE_STR(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDEPART_TRAINCODE(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIS_UPLOAD(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_BUS_CREW_INFO entity, long rowId) {
        // The key is the String CREW_ID supplied by the caller, not generated by SQLite, so the
        // rowId is ignored and the entity's own key is returned.
        return entity.getCREW_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_BUS_CREW_INFO entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getCREW_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Entities of this table may be updated in place, not only inserted and deleted.
        return true;
    }
    
}
