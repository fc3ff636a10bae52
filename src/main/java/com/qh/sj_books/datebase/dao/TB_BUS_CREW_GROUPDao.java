/*
 * Maps TB_BUS_CREW_GROUP objects to the TB__BUS__CREW__GROUP SQLite table through greenDAO's
 * AbstractDao, keyed by the text GROUP_ID. bindValues writes an entity's fourteen fields into a
 * prepared statement. readEntity reads them back from the same column positions, and createTable
 * fixes those positions, so the Properties ordinals tie all three together. CREW_ID links each
 * group row to a TB_BUS_CREW_INFO. The _query method returns all groups of one crew, and the deep
 * methods LEFT JOIN the info table and attach the matching info object to each loaded group. Deep
 * loading uses the DaoSession stored only by the two-argument constructor.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_BUS_CREW_INFO;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_GROUP;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "TB__BUS__CREW__GROUP".
*/
public class TB_BUS_CREW_GROUPDao extends AbstractDao<TB_BUS_CREW_GROUP, String> {

    /**
     * Same name as the literals in createTable, dropTable and the deep-select FROM clause; all of
     * them must change together.
     */
    public static final String TABLENAME = "TB__BUS__CREW__GROUP";

    /**
     * Properties of entity TB_BUS_CREW_GROUP.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name; the ordinal is the cursor offset in readEntity and the bind index minus one in
         * bindValues, e.g. GROUP_ID at 0 binds at 1.
         */
        public final static Property GROUP_ID = new Property(0, String.class, "GROUP_ID", true, "GROUP__ID");
        public final static Property TRAIN_NO = new Property(1, String.class, "TRAIN_NO", false, "TRAIN__NO");
        public final static Property TRAIN_TYPE = new Property(2, String.class, "TRAIN_TYPE", false, "TRAIN__TYPE");
        public final static Property CAPACITY = new Property(3, String.class, "CAPACITY", false, "CAPACITY");
        public final static Property CREW1_MAN = new Property(4, String.class, "CREW1_MAN", false, "CREW1__MAN");
        public final static Property JOB1_NO = new Property(5, String.class, "JOB1_NO", false, "JOB1__NO");
        public final static Property CREW2_MAN = new Property(6, String.class, "CREW2_MAN", false, "CREW2__MAN");
        public final static Property JOB2_NO = new Property(7, String.class, "JOB2_NO", false, "JOB2__NO");
        /**
         * TRAIN_SEQ is the only Integer field here; it is stored in an INTEGER column.
         */
        public final static Property TRAIN_SEQ = new Property(8, Integer.class, "TRAIN_SEQ", false, "TRAIN__SEQ");
        public final static Property CAR_NO = new Property(9, String.class, "CAR_NO", false, "CAR__NO");
        public final static Property INSERT_USER = new Property(10, String.class, "INSERT_USER", false, "INSERT__USER");
        /**
         * A Date stored as INTEGER epoch milliseconds.
         */
        public final static Property INSERT_DATE = new Property(11, java.util.Date.class, "INSERT_DATE", false, "INSERT__DATE");
        /**
         * Nullable Boolean stored as INTEGER 1 or 0.
         */
        public final static Property IS_UPLOAD = new Property(12, Boolean.class, "IS_UPLOAD", false, "IS__UPLOAD");
        /**
         * Join column to TB__BUS__CREW__INFO, read by the relationship query and the deep select.
         */
        public final static Property CREW_ID = new Property(13, String.class, "CREW_ID", false, "CREW__ID");
    }

    /**
     * Null when the one-argument constructor is used; getSelectDeep and loadCurrentDeep call
     * through it, so deep loading requires the two-argument constructor.
     */
    private DaoSession daoSession;

    /**
     * Relationship query, built once under this DAO's monitor and shared by every caller
     * afterwards.
     */
    private Query<TB_BUS_CREW_GROUP> tB_BUS_CREW_INFO_TB_BUS_CREW_GROUPSQuery;

    public TB_BUS_CREW_GROUPDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Stores the session for the join methods and for attachEntity.
     */
    public TB_BUS_CREW_GROUPDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, turning a repeat create into a no-op instead of an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Property order 0 to 13; GROUP__ID is the NOT NULL text primary key,
        // and TRAIN__SEQ, INSERT__DATE and IS__UPLOAD are INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "'TB__BUS__CREW__GROUP' (" + //
                "'GROUP__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: GROUP_ID
                "'TRAIN__NO' TEXT," + // 1: TRAIN_NO
                "'TRAIN__TYPE' TEXT," + // 2: TRAIN_TYPE
                "'CAPACITY' TEXT," + // 3: CAPACITY
                "'CREW1__MAN' TEXT," + // 4: CREW1_MAN
                "'JOB1__NO' TEXT," + // 5: JOB1_NO
                "'CREW2__MAN' TEXT," + // 6: CREW2_MAN
                "'JOB2__NO' TEXT," + // 7: JOB2_NO
                "'TRAIN__SEQ' INTEGER," + // 8: TRAIN_SEQ
                "'CAR__NO' TEXT," + // 9: CAR_NO
                "'INSERT__USER' TEXT," + // 10: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 11: INSERT_DATE
                "'IS__UPLOAD' INTEGER," + // 12: IS_UPLOAD
                "'CREW__ID' TEXT);"); // 13: CREW_ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__BUS__CREW__GROUP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_BUS_CREW_GROUP entity) {
        // The statement object is reused between entities; clearing it first ensures every null
        // field skipped below ends up NULL instead of inheriting the last entity's value.
        stmt.clearBindings();
 
        String GROUP_ID = entity.getGROUP_ID();
        if (GROUP_ID != null) {
            // SQLite bind positions start at 1, one above the Property ordinal.
            stmt.bindString(1, GROUP_ID);
        }
 
        String TRAIN_NO = entity.getTRAIN_NO();
        if (TRAIN_NO != null) {
            stmt.bindString(2, TRAIN_NO);
        }
 
        String TRAIN_TYPE = entity.getTRAIN_TYPE();
        if (TRAIN_TYPE != null) {
            stmt.bindString(3, TRAIN_TYPE);
        }
 
        String CAPACITY = entity.getCAPACITY();
        if (CAPACITY != null) {
            stmt.bindString(4, CAPACITY);
        }
 
        String CREW1_MAN = entity.getCREW1_MAN();
        if (CREW1_MAN != null) {
            stmt.bindString(5, CREW1_MAN);
        }
 
        String JOB1_NO = entity.getJOB1_NO();
        if (JOB1_NO != null) {
            stmt.bindString(6, JOB1_NO);
        }
 
        String CREW2_MAN = entity.getCREW2_MAN();
        if (CREW2_MAN != null) {
            stmt.bindString(7, CREW2_MAN);
        }
 
        String JOB2_NO = entity.getJOB2_NO();
        if (JOB2_NO != null) {
            stmt.bindString(8, JOB2_NO);
        }
 
        Integer TRAIN_SEQ = entity.getTRAIN_SEQ();
        if (TRAIN_SEQ != null) {
            // The Integer widens to long for binding, so 7 is stored as the integer 7.
            stmt.bindLong(9, TRAIN_SEQ);
        }
 
        String CAR_NO = entity.getCAR_NO();
        if (CAR_NO != null) {
            stmt.bindString(10, CAR_NO);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(11, INSERT_USER);
        }
 
        java.util.Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            // Stored as epoch milliseconds; a Date 5000 ms after the epoch is written as 5000.
            stmt.bindLong(12, INSERT_DATE.getTime());
        }
 
        Boolean IS_UPLOAD = entity.getIS_UPLOAD();
        if (IS_UPLOAD != null) {
            // true becomes 1 and false 0; null leaves the column NULL.
            stmt.bindLong(13, IS_UPLOAD ? 1L: 0L);
        }
 
        String CREW_ID = entity.getCREW_ID();
        if (CREW_ID != null) {
            // CREW_ID binds at 14, the last of the fourteen positions.
            stmt.bindString(14, CREW_ID);
        }
    }

    @Override
    protected void attachEntity(TB_BUS_CREW_GROUP entity) {
        // Performs the base attach, then gives the entity this DAO's session, null if the
        // one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column at offset, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_BUS_CREW_GROUP readEntity(Cursor cursor, int offset) {
        // Reads fourteen columns in Property order starting at offset, so the same code also reads
        // this entity from the front of a joined row; each NULL column yields a null field.
        TB_BUS_CREW_GROUP entity = new TB_BUS_CREW_GROUP( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // GROUP_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TRAIN_NO
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TRAIN_TYPE
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CAPACITY
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CREW1_MAN
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // JOB1_NO
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CREW2_MAN
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // JOB2_NO
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // TRAIN_SEQ
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CAR_NO
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // INSERT_USER
            cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)), // INSERT_DATE
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // IS_UPLOAD
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // CREW_ID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_BUS_CREW_GROUP entity, int offset) {
        // Overwrites every field of an existing object from the same positions the constructor
        // form reads.
        entity.setGROUP_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTRAIN_NO(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTRAIN_TYPE(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCAPACITY(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCREW1_MAN(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJOB1_NO(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCREW2_MAN(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setJOB2_NO(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // getInt reads TRAIN_SEQ back into an Integer, keeping NULL as null.
        entity.setTRAIN_SEQ(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCAR_NO(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setINSERT_USER(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Rebuilds the Date from stored milliseconds.
        entity.setINSERT_DATE(cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)));
        // Any non-zero stored value reads as true: 1 gives true, 0 gives false.
        entity.setIS_UPLOAD(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setCREW_ID(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_BUS_CREW_GROUP entity, long rowId) {
        // The key is the text GROUP_ID the caller set, so the SQLite rowId is not used; a null
        // GROUP_ID would have failed the NOT NULL primary key on insert.
        return entity.getGROUP_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_BUS_CREW_GROUP entity) {
        // A null entity returns a null key instead of throwing.
        if(entity != null) {
            return entity.getGROUP_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on these entities.
        return true;
    }
    
    /** Internal query to resolve the "TB_BUS_CREW_GROUPS" to-many relationship of TB_BUS_CREW_INFO. */
    public List<TB_BUS_CREW_GROUP> _queryTB_BUS_CREW_INFO_TB_BUS_CREW_GROUPS(String CREW_ID) {
        // Synchronizing only the lazy build stops two threads from each building the query;
        // running it happens outside the lock on a per-thread copy.
        synchronized (this) {
            if (tB_BUS_CREW_INFO_TB_BUS_CREW_GROUPSQuery == null) {
                QueryBuilder<TB_BUS_CREW_GROUP> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.CREW_ID.eq(null));
                tB_BUS_CREW_INFO_TB_BUS_CREW_GROUPSQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread instance, so the parameter set below does not
        // affect other threads using the cached query.
        Query<TB_BUS_CREW_GROUP> query = tB_BUS_CREW_INFO_TB_BUS_CREW_GROUPSQuery.forCurrentThread();
        // Parameter 0 is the CREW_ID condition added when the query was built.
        query.setParameter(0, CREW_ID);
        return query.list();
    }

    /**
     * Deep SELECT text, assembled on first use and then reused.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // This table's columns come first under alias T, then the info table's under T0, so
            // info columns start right after this table's fourteen.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTB_BUS_CREW_INFODao().getAllColumns());
            builder.append(" FROM TB__BUS__CREW__GROUP T");
            // The LEFT JOIN keeps group rows even when no info row has the same CREW__ID.
            builder.append(" LEFT JOIN TB__BUS__CREW__INFO T0 ON T.'CREW__ID'=T0.'CREW__ID'");
            // The trailing space lets a WHERE clause be appended directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected TB_BUS_CREW_GROUP loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads this entity from columns 0 to 13; lock says whether the base should take the
        // identity-scope lock itself.
        TB_BUS_CREW_GROUP entity = loadCurrent(cursor, 0, lock);
        // Offset equals this table's column count, 14, so the info entity is read from column 14
        // on.
        int offset = getAllColumns().length;

        TB_BUS_CREW_INFO tB_BUS_CREW_INFO = loadCurrentOther(daoSession.getTB_BUS_CREW_INFODao(), cursor, offset);
        // Stores the info object read from the joined columns on the group.
        entity.setTB_BUS_CREW_INFO(tB_BUS_CREW_INFO);

        return entity;    
    }

    public TB_BUS_CREW_GROUP loadDeep(Long key) {
        // Throws unless there is exactly one primary-key column.
        assertSinglePk();
        // A null key returns null without a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's primary-key column using a ? parameter.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is bound as its decimal text, so 15 becomes "15".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No row returns null; more than one row throws, because a key must match at most one
            // row.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true since no identity-scope lock is held for this single read.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every exit, including the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new TB_BUS_CREW_GROUP objects. */
    public List<TB_BUS_CREW_GROUP> loadAllDeepFromCursor(Cursor cursor) {
        // The row count presizes the list and reserves identity-scope room.
        int count = cursor.getCount();
        List<TB_BUS_CREW_GROUP> list = new ArrayList<TB_BUS_CREW_GROUP>(count);
        
        // An empty cursor skips the lock and returns an empty list.
        if (cursor.moveToFirst()) {
            // One identity-scope lock covers the whole batch, which is why each row is loaded with
            // lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    // Unlocking in finally frees the scope even if a row fails to load.
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<TB_BUS_CREW_GROUP> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed whether or not loading succeeds.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<TB_BUS_CREW_GROUP> queryDeep(String where, String... selectionArg) {
        // The where text is appended unchanged after the select, so it supplies its own WHERE
        // keyword (empty loads every row), and selectionArg fills its ? marks in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
