/*
 * Maps TB_BUS_FIRE_LEDGER objects to the TB__BUS__FIRE__LEDGER SQLite table through greenDAO's
 * AbstractDao, keyed by the text LEDGER_ID. bindValues turns an entity's twenty fields into
 * statement bindings. The two readEntity forms rebuild or refill an entity from a cursor, and
 * createTable lays out the same twenty columns; the Properties ordinals are the shared index for
 * all of them. Unlike the crew tables, this one has no relationship or deep-join methods and keeps
 * no session. Its date fields are plain strings stored in TEXT columns, not millisecond integers.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_BUS_FIRE_LEDGER;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TB__BUS__FIRE__LEDGER".
*/
public class TB_BUS_FIRE_LEDGERDao extends AbstractDao<TB_BUS_FIRE_LEDGER, String> {

    /**
     * Same name as the literals in createTable and dropTable; a rename has to change both.
     */
    public static final String TABLENAME = "TB__BUS__FIRE__LEDGER";

    /**
     * Properties of entity TB_BUS_FIRE_LEDGER.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name; ordinal n is read at cursor offset n and bound at index n + 1, so LEDGER_ID at 0
         * binds at 1.
         */
        public final static Property LEDGER_ID = new Property(0, String.class, "LEDGER_ID", true, "LEDGER__ID");
        public final static Property TYPE_CODE = new Property(1, String.class, "TYPE_CODE", false, "TYPE__CODE");
        public final static Property TYPE_NAME = new Property(2, String.class, "TYPE_NAME", false, "TYPE__NAME");
        public final static Property NAME = new Property(3, String.class, "NAME", false, "NAME");
        public final static Property URL = new Property(4, String.class, "URL", false, "URL");
        /**
         * SORT is a nullable Integer kept in an INTEGER column.
         */
        public final static Property SORT = new Property(5, Integer.class, "SORT", false, "SORT");
        public final static Property LOCAL_PATH = new Property(6, String.class, "LOCAL_PATH", false, "LOCAL__PATH");
        /**
         * FILE_SIZE is a Long, so sizes beyond the int range survive the round trip through
         * bindLong and getLong.
         */
        public final static Property FILE_SIZE = new Property(7, Long.class, "FILE_SIZE", false, "FILE__SIZE");
        /**
         * DOWNLOAD_STATUS and DOWNLOAD_PERCENTAGE are nullable Integers stored as INTEGER, with no
         * range check here.
         */
        public final static Property DOWNLOAD_STATUS = new Property(8, Integer.class, "DOWNLOAD_STATUS", false, "DOWNLOAD__STATUS");
        public final static Property DOWNLOAD_PERCENTAGE = new Property(9, Integer.class, "DOWNLOAD_PERCENTAGE", false, "DOWNLOAD__PERCENTAGE");
        public final static Property INSERT_USER = new Property(10, String.class, "INSERT_USER", false, "INSERT__USER");
        /**
         * INSERT_DATE is a String stored as TEXT, so no date conversion happens in this DAO.
         */
        public final static Property INSERT_DATE = new Property(11, String.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property INSERT_DEPT_CODE = new Property(12, String.class, "INSERT_DEPT_CODE", false, "INSERT__DEPT__CODE");
        public final static Property INSERT_DEPT_NAME = new Property(13, String.class, "INSERT_DEPT_NAME", false, "INSERT__DEPT__NAME");
        public final static Property UPDATE_USER = new Property(14, String.class, "UPDATE_USER", false, "UPDATE__USER");
        /**
         * UPDATE_DATE, like INSERT_DATE, is stored and read back as text unchanged.
         */
        public final static Property UPDATE_DATE = new Property(15, String.class, "UPDATE_DATE", false, "UPDATE__DATE");
        public final static Property UPDATE_DEPT_CODE = new Property(16, String.class, "UPDATE_DEPT_CODE", false, "UPDATE__DEPT__CODE");
        public final static Property UPDATE_DEPT_NAME = new Property(17, String.class, "UPDATE_DEPT_NAME", false, "UPDATE__DEPT__NAME");
        /**
         * UPLOAD_COUNT is a nullable Integer stored as INTEGER.
         */
        public final static Property UPLOAD_COUNT = new Property(18, Integer.class, "UPLOAD_COUNT", false, "UPLOAD__COUNT");
        /**
         * IS_MODIFY is a nullable Boolean stored as INTEGER 1 or 0.
         */
        public final static Property IS_MODIFY = new Property(19, Boolean.class, "IS_MODIFY", false, "IS__MODIFY");
    }

    public TB_BUS_FIRE_LEDGERDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class; this DAO keeps no reference of its own and does not
     * override attachEntity.
     */
    public TB_BUS_FIRE_LEDGERDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so creating an existing table becomes a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow Property ordinals 0 to 19; LEDGER__ID is the NOT NULL text primary key,
        // and the numeric and boolean fields use INTEGER while both date columns are TEXT.
        db.execSQL("CREATE TABLE " + constraint + "'TB__BUS__FIRE__LEDGER' (" + //
                "'LEDGER__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: LEDGER_ID
                "'TYPE__CODE' TEXT," + // 1: TYPE_CODE
                "'TYPE__NAME' TEXT," + // 2: TYPE_NAME
                "'NAME' TEXT," + // 3: NAME
                "'URL' TEXT," + // 4: URL
                "'SORT' INTEGER," + // 5: SORT
                "'LOCAL__PATH' TEXT," + // 6: LOCAL_PATH
                "'FILE__SIZE' INTEGER," + // 7: FILE_SIZE
                "'DOWNLOAD__STATUS' INTEGER," + // 8: DOWNLOAD_STATUS
                "'DOWNLOAD__PERCENTAGE' INTEGER," + // 9: DOWNLOAD_PERCENTAGE
                "'INSERT__USER' TEXT," + // 10: INSERT_USER
                "'INSERT__DATE' TEXT," + // 11: INSERT_DATE
                "'INSERT__DEPT__CODE' TEXT," + // 12: INSERT_DEPT_CODE
                "'INSERT__DEPT__NAME' TEXT," + // 13: INSERT_DEPT_NAME
                "'UPDATE__USER' TEXT," + // 14: UPDATE_USER
                "'UPDATE__DATE' TEXT," + // 15: UPDATE_DATE
                "'UPDATE__DEPT__CODE' TEXT," + // 16: UPDATE_DEPT_CODE
                "'UPDATE__DEPT__NAME' TEXT," + // 17: UPDATE_DEPT_NAME
                "'UPLOAD__COUNT' INTEGER," + // 18: UPLOAD_COUNT
                "'IS__MODIFY' INTEGER);"); // 19: IS_MODIFY
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping an absent table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__BUS__FIRE__LEDGER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_BUS_FIRE_LEDGER entity) {
        // The statement is reused across entities, so clearing first makes every null field
        // skipped below land as NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        String LEDGER_ID = entity.getLEDGER_ID();
        if (LEDGER_ID != null) {
            // Bind positions are 1-based, one above the Property ordinal.
            stmt.bindString(1, LEDGER_ID);
        }
 
        String TYPE_CODE = entity.getTYPE_CODE();
        if (TYPE_CODE != null) {
            stmt.bindString(2, TYPE_CODE);
        }
 
        String TYPE_NAME = entity.getTYPE_NAME();
        if (TYPE_NAME != null) {
            stmt.bindString(3, TYPE_NAME);
        }
 
        String NAME = entity.getNAME();
        if (NAME != null) {
            stmt.bindString(4, NAME);
        }
 
        String URL = entity.getURL();
        if (URL != null) {
            stmt.bindString(5, URL);
        }
 
        Integer SORT = entity.getSORT();
        if (SORT != null) {
            // The Integer widens to long for binding; a SORT of 3 is stored as 3.
            stmt.bindLong(6, SORT);
        }
 
        String LOCAL_PATH = entity.getLOCAL_PATH();
        if (LOCAL_PATH != null) {
            stmt.bindString(7, LOCAL_PATH);
        }
 
        Long FILE_SIZE = entity.getFILE_SIZE();
        if (FILE_SIZE != null) {
            // FILE_SIZE binds directly as a long, so 5000000000 is stored without truncation.
            stmt.bindLong(8, FILE_SIZE);
        }
 
        Integer DOWNLOAD_STATUS = entity.getDOWNLOAD_STATUS();
        if (DOWNLOAD_STATUS != null) {
            stmt.bindLong(9, DOWNLOAD_STATUS);
        }
 
        Integer DOWNLOAD_PERCENTAGE = entity.getDOWNLOAD_PERCENTAGE();
        if (DOWNLOAD_PERCENTAGE != null) {
            stmt.bindLong(10, DOWNLOAD_PERCENTAGE);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(11, INSERT_USER);
        }
 
        String INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            // The date string is bound as text exactly as held in the entity.
            stmt.bindString(12, INSERT_DATE);
        }
 
        String INSERT_DEPT_CODE = entity.getINSERT_DEPT_CODE();
        if (INSERT_DEPT_CODE != null) {
            stmt.bindString(13, INSERT_DEPT_CODE);
        }
 
        String INSERT_DEPT_NAME = entity.getINSERT_DEPT_NAME();
        if (INSERT_DEPT_NAME != null) {
            stmt.bindString(14, INSERT_DEPT_NAME);
        }
 
        String UPDATE_USER = entity.getUPDATE_USER();
        if (UPDATE_USER != null) {
            stmt.bindString(15, UPDATE_USER);
        }
 
        String UPDATE_DATE = entity.getUPDATE_DATE();
        if (UPDATE_DATE != null) {
            stmt.bindString(16, UPDATE_DATE);
        }
 
        String UPDATE_DEPT_CODE = entity.getUPDATE_DEPT_CODE();
        if (UPDATE_DEPT_CODE != null) {
            stmt.bindString(17, UPDATE_DEPT_CODE);
        }
 
        String UPDATE_DEPT_NAME = entity.getUPDATE_DEPT_NAME();
        if (UPDATE_DEPT_NAME != null) {
            stmt.bindString(18, UPDATE_DEPT_NAME);
        }
 
        Integer UPLOAD_COUNT = entity.getUPLOAD_COUNT();
        if (UPLOAD_COUNT != null) {
            // UPLOAD_COUNT binds as a long; null leaves it NULL rather than 0.
            stmt.bindLong(19, UPLOAD_COUNT);
        }
 
        Boolean IS_MODIFY = entity.getIS_MODIFY();
        if (IS_MODIFY != null) {
            // true is stored as 1 and false as 0; null leaves IS__MODIFY NULL.
            stmt.bindLong(20, IS_MODIFY ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column at offset; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_BUS_FIRE_LEDGER readEntity(Cursor cursor, int offset) {
        // Builds a new entity from twenty columns read in Property order from offset; each NULL
        // column becomes a null field, so a NULL UPLOAD__COUNT stays null rather than 0.
        TB_BUS_FIRE_LEDGER entity = new TB_BUS_FIRE_LEDGER( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // LEDGER_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TYPE_CODE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TYPE_NAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // NAME
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // URL
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // SORT
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // LOCAL_PATH
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // FILE_SIZE
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // DOWNLOAD_STATUS
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // DOWNLOAD_PERCENTAGE
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // INSERT_USER
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // INSERT_DATE
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // INSERT_DEPT_CODE
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // INSERT_DEPT_NAME
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // UPDATE_USER
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // UPDATE_DATE
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // UPDATE_DEPT_CODE
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // UPDATE_DEPT_NAME
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // UPLOAD_COUNT
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0 // IS_MODIFY
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_BUS_FIRE_LEDGER entity, int offset) {
        // Refills an existing entity in place from the same column positions the constructor form
        // reads.
        entity.setLEDGER_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTYPE_CODE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTYPE_NAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNAME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setURL(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getInt rebuilds the Integer fields such as SORT from their stored values.
        entity.setSORT(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLOCAL_PATH(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // getLong keeps the full 64-bit file size.
        entity.setFILE_SIZE(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setDOWNLOAD_STATUS(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDOWNLOAD_PERCENTAGE(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setINSERT_USER(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Date columns come back as the same strings that were stored.
        entity.setINSERT_DATE(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setINSERT_DEPT_CODE(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setINSERT_DEPT_NAME(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUPDATE_USER(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUPDATE_DATE(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUPDATE_DEPT_CODE(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUPDATE_DEPT_NAME(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUPLOAD_COUNT(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        // Any non-zero stored value reads as true: 1 gives true and 0 gives false.
        entity.setIS_MODIFY(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_BUS_FIRE_LEDGER entity, long rowId) {
        // The key is the caller-set LEDGER_ID, so the SQLite rowId is ignored; a null LEDGER_ID
        // would have failed the NOT NULL primary key on insert.
        return entity.getLEDGER_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_BUS_FIRE_LEDGER entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getLEDGER_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on ledger rows.
        return true;
    }
    
}
