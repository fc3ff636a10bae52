/*
 * Maps TB_BUS_CREW_COMMAND entities to and from the SQLite table TB__BUS__CREW__COMMAND through
 * greenDAO's AbstractDao, keyed by the text column COMMAND__ID. Fields flow out through bindValues
 * into a prepared statement and back in through the readEntity methods from a cursor, with
 * positions shared among Properties, bind indexes and cursor offsets in CREATE TABLE order. Dates
 * are stored as INTEGER milliseconds and the Boolean upload flag as 1 or 0, so the conversions in
 * bindValues and both readEntity methods must stay in step. Because the caller supplies the key,
 * nothing is taken from SQLite after an insert.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table "TB__BUS__CREW__COMMAND".
*/
public class TB_BUS_CREW_COMMANDDao extends AbstractDao<TB_BUS_CREW_COMMAND, String> {

    /**
     * The table name has each underscore doubled, like the column names, so raw SQL must use this
     * form and not the entity class name.
     */
    public static final String TABLENAME = "TB__BUS__CREW__COMMAND";

    /**
     * Properties of entity TB_BUS_CREW_COMMAND.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal n here is bind index n+1 and cursor offset+n below; the last argument is the
         * stored column name with doubled underscores, e.g. COMMAND_ID lives in COMMAND__ID.
         * TRANSFER_DATE and INSERT_DATE are Date properties over INTEGER columns, and IS_UPLOAD is
         * a Boolean over an INTEGER column.
         */
        public final static Property COMMAND_ID = new Property(0, String.class, "COMMAND_ID", true, "COMMAND__ID");
        public final static Property COMMAND_TYPE = new Property(1, Integer.class, "COMMAND_TYPE", false, "COMMAND__TYPE");
        public final static Property COMMAND_DEPT = new Property(2, String.class, "COMMAND_DEPT", false, "COMMAND__DEPT");
        public final static Property COMMAND_NO = new Property(3, String.class, "COMMAND_NO", false, "COMMAND__NO");
        public final static Property TRANSFER_DATE = new Property(4, Date.class, "TRANSFER_DATE", false, "TRANSFER__DATE");
        public final static Property TRANSFER_MAN = new Property(5, String.class, "TRANSFER_MAN", false, "TRANSFER__MAN");
        public final static Property CONTENT = new Property(6, String.class, "CONTENT", false, "CONTENT");
        public final static Property FROM_MAN = new Property(7, String.class, "FROM_MAN", false, "FROM__MAN");
        public final static Property INSERT_USER = new Property(8, String.class, "INSERT_USER", false, "INSERT__USER");
        public final static Property INSERT_DATE = new Property(9, Date.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property INSERT_DEPT_CODE = new Property(10, String.class, "INSERT_DEPT_CODE", false, "INSERT__DEPT__CODE");
        public final static Property INSERT_DEPT_NAME = new Property(11, String.class, "INSERT_DEPT_NAME", false, "INSERT__DEPT__NAME");
        public final static Property IS_UPLOAD = new Property(12, Boolean.class, "IS_UPLOAD", false, "IS__UPLOAD");
    };


    public TB_BUS_CREW_COMMANDDao(DaoConfig config) {
        super(config);
    }
    
    public TB_BUS_CREW_COMMANDDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS so repeating the call on an existing table does
        // nothing; false makes a second call fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // COMMAND__ID is TEXT PRIMARY KEY NOT NULL, so unlike an INTEGER primary key it is not a
        // row id alias and SQLite never fills it in; each row needs a unique command id supplied
        // by the caller.
        db.execSQL("CREATE TABLE " + constraint + "'TB__BUS__CREW__COMMAND' (" + //
                "'COMMAND__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: COMMAND_ID
                "'COMMAND__TYPE' INTEGER," + // 1: COMMAND_TYPE
                "'COMMAND__DEPT' TEXT," + // 2: COMMAND_DEPT
                "'COMMAND__NO' TEXT," + // 3: COMMAND_NO
                "'TRANSFER__DATE' INTEGER," + // 4: TRANSFER_DATE
                "'TRANSFER__MAN' TEXT," + // 5: TRANSFER_MAN
                "'CONTENT' TEXT," + // 6: CONTENT
                "'FROM__MAN' TEXT," + // 7: FROM_MAN
                "'INSERT__USER' TEXT," + // 8: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 9: INSERT_DATE
                "'INSERT__DEPT__CODE' TEXT," + // 10: INSERT_DEPT_CODE
                "'INSERT__DEPT__NAME' TEXT," + // 11: INSERT_DEPT_NAME
                "'IS__UPLOAD' INTEGER);"); // 12: IS_UPLOAD
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS the DROP fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__BUS__CREW__COMMAND'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_BUS_CREW_COMMAND entity) {
        // Clearing resets every parameter to NULL, so fields skipped below for being null are
        // stored as NULL and not as a value left from the previous entity bound to this reused
        // statement.
        stmt.clearBindings();
 
        String COMMAND_ID = entity.getCOMMAND_ID();
        if (COMMAND_ID != null) {
            // A null COMMAND_ID leaves parameter 1 as NULL, which the NOT NULL primary key
            // rejects, so the insert fails.
            stmt.bindString(1, COMMAND_ID);
        }
 
        Integer COMMAND_TYPE = entity.getCOMMAND_TYPE();
        if (COMMAND_TYPE != null) {
            stmt.bindLong(2, COMMAND_TYPE);
        }
 
        String COMMAND_DEPT = entity.getCOMMAND_DEPT();
        if (COMMAND_DEPT != null) {
            stmt.bindString(3, COMMAND_DEPT);
        }
 
        String COMMAND_NO = entity.getCOMMAND_NO();
        if (COMMAND_NO != null) {
            stmt.bindString(4, COMMAND_NO);
        }
 
        Date TRANSFER_DATE = entity.getTRANSFER_DATE();
        if (TRANSFER_DATE != null) {
            // Dates are stored as epoch milliseconds from getTime(); e.g. a Date 1500 ms past the
            // epoch is stored as 1500 and read back as new Date(1500).
            stmt.bindLong(5, TRANSFER_DATE.getTime());
        }
 
        String TRANSFER_MAN = entity.getTRANSFER_MAN();
        if (TRANSFER_MAN != null) {
            stmt.bindString(6, TRANSFER_MAN);
        }
 
        String CONTENT = entity.getCONTENT();
        if (CONTENT != null) {
            stmt.bindString(7, CONTENT);
        }
 
        String FROM_MAN = entity.getFROM_MAN();
        if (FROM_MAN != null) {
            stmt.bindString(8, FROM_MAN);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(9, INSERT_USER);
        }
 
        Date INSERT_DATE = entity.getINSERT_DATE();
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
            // Stores true as 1 and false as 0, while null stays unbound and becomes NULL, so the
            // column holds three states.
            stmt.bindLong(13, IS_UPLOAD ? 1l: 0l);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first column at offset, which lets the entity start
        // partway into a joined row; the text key is returned as it is stored.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_BUS_CREW_COMMAND readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first so a NULL cell becomes a null field; without it
        // getInt, getLong or getShort would not give null, and a missing date would become a real
        // Date. For IS_UPLOAD any nonzero value reads as true, e.g. a stored 2 gives true.
        TB_BUS_CREW_COMMAND entity = new TB_BUS_CREW_COMMAND( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // COMMAND_ID
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // COMMAND_TYPE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // COMMAND_DEPT
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // COMMAND_NO
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // TRANSFER_DATE
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TRANSFER_MAN
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CONTENT
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // FROM_MAN
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // INSERT_USER
            cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)), // INSERT_DATE
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // INSERT_DEPT_CODE
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // INSERT_DEPT_NAME
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0 // IS_UPLOAD
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_BUS_CREW_COMMAND entity, int offset) {
        // Writes into an existing instance with the same column layout and conversions as the
        // constructor path above; keeping the two identical means an entity looks the same however
        // it was loaded.
        entity.setCOMMAND_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCOMMAND_TYPE(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCOMMAND_DEPT(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCOMMAND_NO(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTRANSFER_DATE(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setTRANSFER_MAN(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCONTENT(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFROM_MAN(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setINSERT_USER(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setINSERT_DATE(cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)));
        entity.setINSERT_DEPT_CODE(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setINSERT_DEPT_NAME(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Any nonzero stored value, not only 1, reads back as true, while 0 reads as false and
        // NULL as null.
        entity.setIS_UPLOAD(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_BUS_CREW_COMMAND entity, long rowId) {
        // The row id SQLite reports is ignored because the key is the text COMMAND_ID already on
        // the entity, which is left unchanged.
        return entity.getCOMMAND_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_BUS_CREW_COMMAND entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getCOMMAND_ID();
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
