/*
 * Maps TB_BUS_CREW_OTHER rows, keyed by OTHER_ID, whose CREW_ID column links each row to a
 * TB_BUS_CREW_INFO row. It binds and reads values the same way as the info DAO: dates as
 * milliseconds, the Boolean as 0 or 1, and nulls as SQL NULL. It also keeps a lazily built query
 * that lists all rows for one CREW_ID. "Deep" loading joins the info table so each row comes back
 * with its TB_BUS_CREW_INFO set: getSelectDeep builds and caches the join prefix, loadDeep and
 * queryDeep append a WHERE clause, and loadCurrentDeep splits each joined row at this table's
 * column count. Deep loading reads the info DAO from daoSession, so it needs the session-aware
 * constructor.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_BUS_CREW_INFO;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_OTHER;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "TB__BUS__CREW__OTHER".
*/
public class TB_BUS_CREW_OTHERDao extends AbstractDao<TB_BUS_CREW_OTHER, String> {

    public static final String TABLENAME = "TB__BUS__CREW__OTHER";

    /**
     * Properties of entity TB_BUS_CREW_OTHER.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property OTHER_ID = new Property(0, String.class, "OTHER_ID", true, "OTHER__ID");
        public final static Property MAN_TYPE_CODE = new Property(1, String.class, "MAN_TYPE_CODE", false, "MAN__TYPE__CODE");
        public final static Property MAN_TYPE_NAME = new Property(2, String.class, "MAN_TYPE_NAME", false, "MAN__TYPE__NAME");
        public final static Property MAN_NAME = new Property(3, String.class, "MAN_NAME", false, "MAN__NAME");
        public final static Property INSERT_USER = new Property(4, String.class, "INSERT_USER", false, "INSERT__USER");
        public final static Property INSERT_DATE = new Property(5, java.util.Date.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property IS_UPLOAD = new Property(6, Boolean.class, "IS_UPLOAD", false, "IS__UPLOAD");
        /**
         * CREW_ID is an ordinary column here, ordinal 7 and not a key. It is the join column for
         * deep loads and the filter for the per-crew query.
         */
        public final static Property CREW_ID = new Property(7, String.class, "CREW_ID", false, "CREW__ID");
    }

    /**
     * Needed both for attachEntity and for reaching the info DAO during deep loads. It is null
     * with the one-argument constructor.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by _queryTB_BUS_CREW_INFO_TB_BUS_CREW_OTHERS and then shared by all
     * threads as a template.
     */
    private Query<TB_BUS_CREW_OTHER> tB_BUS_CREW_INFO_TB_BUS_CREW_OTHERSQuery;

    public TB_BUS_CREW_OTHERDao(DaoConfig config) {
        super(config);
    }
    
    public TB_BUS_CREW_OTHERDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike the info table, CREW__ID here has no NOT NULL or foreign-key constraint, so rows
        // may carry a null or unmatched crew id.
        db.execSQL("CREATE TABLE " + constraint + "'TB__BUS__CREW__OTHER' (" + //
                "'OTHER__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: OTHER_ID
                "'MAN__TYPE__CODE' TEXT," + // 1: MAN_TYPE_CODE
                "'MAN__TYPE__NAME' TEXT," + // 2: MAN_TYPE_NAME
                "'MAN__NAME' TEXT," + // 3: MAN_NAME
                "'INSERT__USER' TEXT," + // 4: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 5: INSERT_DATE
                "'IS__UPLOAD' INTEGER," + // 6: IS_UPLOAD
                "'CREW__ID' TEXT);"); // 7: CREW_ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__BUS__CREW__OTHER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_BUS_CREW_OTHER entity) {
        // Clears earlier bindings because null fields are skipped below. Otherwise a reused
        // statement would keep the previous entity's values.
        stmt.clearBindings();
 
        String OTHER_ID = entity.getOTHER_ID();
        if (OTHER_ID != null) {
            stmt.bindString(1, OTHER_ID);
        }
 
        String MAN_TYPE_CODE = entity.getMAN_TYPE_CODE();
        if (MAN_TYPE_CODE != null) {
            stmt.bindString(2, MAN_TYPE_CODE);
        }
 
        String MAN_TYPE_NAME = entity.getMAN_TYPE_NAME();
        if (MAN_TYPE_NAME != null) {
            stmt.bindString(3, MAN_TYPE_NAME);
        }
 
        String MAN_NAME = entity.getMAN_NAME();
        if (MAN_NAME != null) {
            stmt.bindString(4, MAN_NAME);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(5, INSERT_USER);
        }
 
        java.util.Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            stmt.bindLong(6, INSERT_DATE.getTime());
        }
 
        Boolean IS_UPLOAD = entity.getIS_UPLOAD();
        if (IS_UPLOAD != null) {
            // Stores true as 1 and false as 0. On reading, any non-zero value counts as true.
            stmt.bindLong(7, IS_UPLOAD ? 1L: 0L);
        }
 
        String CREW_ID = entity.getCREW_ID();
        if (CREW_ID != null) {
            stmt.bindString(8, CREW_ID);
        }
    }

    @Override
    protected void attachEntity(TB_BUS_CREW_OTHER entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, which is null for the one-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_BUS_CREW_OTHER readEntity(Cursor cursor, int offset) {
        // The argument order matches the Properties ordinals, from OTHER_ID at offset + 0 to
        // CREW_ID at offset + 7.
        TB_BUS_CREW_OTHER entity = new TB_BUS_CREW_OTHER( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // OTHER_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MAN_TYPE_CODE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // MAN_TYPE_NAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // MAN_NAME
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // INSERT_USER
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // INSERT_DATE
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // IS_UPLOAD
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // CREW_ID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_BUS_CREW_OTHER entity, int offset) {
        // Overwrites every field of an existing instance, setting a field to null wherever its
        // column is NULL.
        entity.setOTHER_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMAN_TYPE_CODE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMAN_TYPE_NAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMAN_NAME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setINSERT_USER(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setINSERT_DATE(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setIS_UPLOAD(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setCREW_ID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_BUS_CREW_OTHER entity, long rowId) {
        // The String OTHER_ID is supplied by the caller, so the SQLite rowId is ignored.
        return entity.getOTHER_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_BUS_CREW_OTHER entity) {
        if(entity != null) {
            return entity.getOTHER_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Rows of this table may be updated in place.
        return true;
    }
    
    /** Internal query to resolve the "TB_BUS_CREW_OTHERS" to-many relationship of TB_BUS_CREW_INFO. */
    public List<TB_BUS_CREW_OTHER> _queryTB_BUS_CREW_INFO_TB_BUS_CREW_OTHERS(String CREW_ID) {
        // The lock ensures only one thread builds and stores the shared query. Running it happens
        // outside the lock.
        synchronized (this) {
            if (tB_BUS_CREW_INFO_TB_BUS_CREW_OTHERSQuery == null) {
                QueryBuilder<TB_BUS_CREW_OTHER> queryBuilder = queryBuilder();
                // The condition is built once with an empty value. Each call supplies the real
                // CREW_ID through setParameter(0, ...).
                queryBuilder.where(Properties.CREW_ID.eq(null));
                tB_BUS_CREW_INFO_TB_BUS_CREW_OTHERSQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by this thread, so setting its parameter cannot
        // disturb a concurrent call on another thread.
        Query<TB_BUS_CREW_OTHER> query = tB_BUS_CREW_INFO_TB_BUS_CREW_OTHERSQuery.forCurrentThread();
        query.setParameter(0, CREW_ID);
        return query.list();
    }

    private String selectDeep;

    /**
     * Builds the SELECT ... FROM ... LEFT JOIN prefix on first use and caches it. It needs
     * daoSession to list the info table's columns.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Alias T is this table and T0 is the info table. The select lists all of T's columns
            // first, then all of T0's, which is the order loadCurrentDeep depends on.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTB_BUS_CREW_INFODao().getAllColumns());
            builder.append(" FROM TB__BUS__CREW__OTHER T");
            // A LEFT JOIN keeps rows whose CREW__ID has no matching info row. In that case every
            // T0 column comes back NULL.
            builder.append(" LEFT JOIN TB__BUS__CREW__INFO T0 ON T.'CREW__ID'=T0.'CREW__ID'");
            // The trailing space lets callers append a clause such as "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected TB_BUS_CREW_OTHER loadCurrentDeep(Cursor cursor, boolean lock) {
        // This table's columns come first, at cursor offset 0. The info columns then start at the
        // column count: with eight OTHER columns, the info columns occupy cursor columns 8 to 23.
        TB_BUS_CREW_OTHER entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        TB_BUS_CREW_INFO tB_BUS_CREW_INFO = loadCurrentOther(daoSession.getTB_BUS_CREW_INFODao(), cursor, offset);
        entity.setTB_BUS_CREW_INFO(tB_BUS_CREW_INFO);

        return entity;    
    }

    public TB_BUS_CREW_OTHER loadDeep(Long key) {
        // Deep loading by key requires exactly one primary-key column; OTHER_ID satisfies this.
        assertSinglePk();
        // A null key returns null without querying.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality test with a ? placeholder on T's primary-key column. The key's string
        // form becomes its only argument.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Returns null when no row matches and throws when more than one row comes back, so
            // the result is unique or absent.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock true makes this single load take the identity-scope lock on its own.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new TB_BUS_CREW_OTHER objects. */
    public List<TB_BUS_CREW_OTHER> loadAllDeepFromCursor(Cursor cursor) {
        // The count pre-sizes the list and is passed to reserveRoom for the identity scope.
        int count = cursor.getCount();
        List<TB_BUS_CREW_OTHER> list = new ArrayList<TB_BUS_CREW_OTHER>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch, so each row is loaded with
            // lock false. An empty cursor skips both the lock and the loop.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks even if a row fails to load, so a failed batch does not leave the scope
                // locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor whether loading succeeds or throws, which the cursor-only
     * loadAllDeepFromCursor does not do.
     */
    protected List<TB_BUS_CREW_OTHER> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<TB_BUS_CREW_OTHER> queryDeep(String where, String... selectionArg) {
        // The where text is appended directly after the cached prefix, so it must start with its
        // own keyword, for example "WHERE T.'CREW__ID'=?". selectionArg fills its ? placeholders
        // in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
