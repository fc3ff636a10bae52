/*
 * Maps the car-cleaning master record to and from one SQLite table through the greenDAO
 * AbstractDao base class, which calls these methods during inserts, loads and key lookups.
 * Properties, the CREATE TABLE column list, the bind indexes in bindValues and the cursor offsets
 * in both readEntity methods all share one column order, so a change to any one must be made in
 * all four. Writes turn Date into epoch milliseconds and Boolean into 0 or 1, and reads turn them
 * back. Each entity handed to attachEntity is given the session stored by the two-argument
 * constructor, so related DAOs can be reached from it.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_MASTER;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "TB__CLN__CARCLEAN__MASTER". */
public class TB_CLN_CARCLEAN_MASTERDao extends AbstractDao<TB_CLN_CARCLEAN_MASTER, String> {

    /**
     * Same name that the createTable and dropTable SQL strings spell out literally; keep them in
     * step if it changes.
     */
    public static final String TABLENAME = "TB__CLN__CARCLEAN__MASTER";

    /**
     * Properties of entity TB_CLN_CARCLEAN_MASTER.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column position: bind index is this value plus 1,
         * cursor column is offset plus this value. MASTER_ID is the only property flagged as
         * primary key, and its String type matches the key type given to AbstractDao.
         */
        public final static Property MASTER_ID = new Property(0, String.class, "MASTER_ID", true, "MASTER__ID");
        /**
         * Date properties are kept as INTEGER columns holding the value of getTime(), which is
         * milliseconds.
         */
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
         * Boolean is kept as an INTEGER column holding 1 for true and 0 for false.
         */
        public final static Property IS_UPLOAD = new Property(12, Boolean.class, "IS_UPLOAD", false, "IS__UPLOAD");
        public final static Property QUALITY_ISSUES = new Property(13, String.class, "QUALITY_ISSUES", false, "QUALITY__ISSUES");
        public final static Property DATA_TYPE = new Property(14, Integer.class, "DATA_TYPE", false, "DATA__TYPE");
        public final static Property IS_LATER = new Property(15, Integer.class, "IS_LATER", false, "IS__LATER");
        public final static Property CLEAN_DATE = new Property(16, java.util.Date.class, "CLEAN_DATE", false, "CLEAN__DATE");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;


    public TB_CLN_CARCLEAN_MASTERDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class and also keeps it here for attachEntity.
     */
    public TB_CLN_CARCLEAN_MASTERDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, creating an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. MASTER__ID is TEXT PRIMARY KEY NOT
        // NULL, and every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "'TB__CLN__CARCLEAN__MASTER' (" +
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
                "'QUALITY__ISSUES' TEXT," + // 13: QUALITY_ISSUES
                "'DATA__TYPE' INTEGER," + // 14: DATA_TYPE
                "'IS__LATER' INTEGER," + // 15: IS_LATER
                "'CLEAN__DATE' INTEGER);"); // 16: CLEAN_DATE
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__CLN__CARCLEAN__MASTER'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TB_CLN_CARCLEAN_MASTER entity) {
        // The statement object is reused for each entity, so old bindings are cleared first.
        // Otherwise a null field would keep the value bound for the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String MASTER_ID = entity.getMASTER_ID();
        // Each null field is simply not bound, and an unbound SQLite parameter is NULL. For
        // MASTER_ID that means the NOT NULL key column rejects the row.
        if (MASTER_ID != null) {
            stmt.bindString(1, MASTER_ID);
        }
 
        java.util.Date DEPART_DATE = entity.getDEPART_DATE();
        if (DEPART_DATE != null) {
            // For example, a Date whose getTime() returns 1000 is stored as 1000 in DEPART__DATE.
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
            // The Integer is unboxed and widened to long, the only integer width SQLiteStatement
            // binds.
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
            // For example, TRUE binds 1 and FALSE binds 0; a null Boolean leaves the column NULL.
            stmt.bindLong(13, IS_UPLOAD ? 1L: 0L);
        }
 
        String QUALITY_ISSUES = entity.getQUALITY_ISSUES();
        if (QUALITY_ISSUES != null) {
            stmt.bindString(14, QUALITY_ISSUES);
        }
 
        Integer DATA_TYPE = entity.getDATA_TYPE();
        if (DATA_TYPE != null) {
            stmt.bindLong(15, DATA_TYPE);
        }
 
        Integer IS_LATER = entity.getIS_LATER();
        if (IS_LATER != null) {
            stmt.bindLong(16, IS_LATER);
        }
 
        java.util.Date CLEAN_DATE = entity.getCLEAN_DATE();
        if (CLEAN_DATE != null) {
            // Index 17 is the last column, matching property ordinal 16.
            stmt.bindLong(17, CLEAN_DATE.getTime());
        }
    }

    @Override
    protected void attachEntity(TB_CLN_CARCLEAN_MASTER entity) {
        // The base class registers the entity first; then the entity gets the session so it can
        // reach other DAOs.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, which sits at the start of this entity's columns. It returns
        // null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_CLN_CARCLEAN_MASTER readEntity(Cursor cursor, int offset) {
        // Builds a new entity with arguments in column order. Offset lets the columns start later
        // in a wider row; for example, with offset 5, MASTER_ID comes from column 5 and CLEAN_DATE
        // from column 21. Each NULL column gives a null field.
        TB_CLN_CARCLEAN_MASTER entity = new TB_CLN_CARCLEAN_MASTER(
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
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // QUALITY_ISSUES
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // DATA_TYPE
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // IS_LATER
            cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)) // CLEAN_DATE
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_CLN_CARCLEAN_MASTER entity, int offset) {
        // Overwrites every field of an existing entity, including its key, with the same
        // conversions and offsets as the constructor-based readEntity.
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
        // Any nonzero stored value reads back as true, so 1 and 2 both give TRUE.
        entity.setIS_UPLOAD(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setQUALITY_ISSUES(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDATA_TYPE(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setIS_LATER(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setCLEAN_DATE(cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_CLN_CARCLEAN_MASTER entity, long rowId) {
        // The key is the entity's own String, so the SQLite rowId is not used and the key stays as
        // it was before the insert.
        return entity.getMASTER_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_CLN_CARCLEAN_MASTER entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getMASTER_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that loaded entities can be refreshed in place
        // through the three-argument readEntity.
        return true;
    }
    
}
