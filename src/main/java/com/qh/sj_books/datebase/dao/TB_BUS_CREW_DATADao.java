/*
 * Maps TB_BUS_CREW_DATA objects to rows of the TB__BUS__CREW__DATA SQLite table through greenDAO's
 * AbstractDao, keyed by the text DATA_ID. On writes, bindValues fills a prepared statement in the
 * column order of Properties. On reads, readEntity rebuilds the object from the same positions, so
 * Properties, createTable, bindValues and both readEntity forms must change together. The CREW_ID
 * column links each row to a TB_BUS_CREW_INFO: the _query method lists the rows for one crew, and
 * the deep-loading methods join the info table so each entity comes back with its info object set.
 * Deep loading reads the DaoSession that only the two-argument constructor stores.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_BUS_CREW_INFO;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_DATA;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "TB__BUS__CREW__DATA".
*/
public class TB_BUS_CREW_DATADao extends AbstractDao<TB_BUS_CREW_DATA, String> {

    /**
     * Same name as the literals in createTable, dropTable and the deep-select SQL, so a rename has
     * to touch every one of those strings.
     */
    public static final String TABLENAME = "TB__BUS__CREW__DATA";

    /**
     * Properties of entity TB_BUS_CREW_DATA.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives column ordinal, Java type, property name, primary-key flag and
         * column name; the ordinal equals the cursor offset in readEntity and is one less than the
         * bind index in bindValues, so DATA_ID at 0 binds at 1.
         */
        public final static Property DATA_ID = new Property(0, String.class, "DATA_ID", true, "DATA__ID");
        public final static Property TRAIN_CODE = new Property(1, String.class, "TRAIN_CODE", false, "TRAIN__CODE");
        public final static Property LKRS = new Property(2, String.class, "LKRS", false, "LKRS");
        public final static Property XBJS = new Property(3, String.class, "XBJS", false, "XBJS");
        public final static Property KPJK = new Property(4, String.class, "KPJK", false, "KPJK");
        public final static Property CYJK = new Property(5, String.class, "CYJK", false, "CYJK");
        public final static Property INSERT_USER = new Property(6, String.class, "INSERT_USER", false, "INSERT__USER");
        /**
         * A Date in Java but an INTEGER column holding epoch milliseconds, converted in bindValues
         * and readEntity.
         */
        public final static Property INSERT_DATE = new Property(7, java.util.Date.class, "INSERT_DATE", false, "INSERT__DATE");
        /**
         * Nullable Boolean kept as INTEGER 1 or 0.
         */
        public final static Property IS_UPLOAD = new Property(8, Boolean.class, "IS_UPLOAD", false, "IS__UPLOAD");
        /**
         * Join column to TB__BUS__CREW__INFO, used by the relationship query and by the deep
         * select.
         */
        public final static Property CREW_ID = new Property(9, String.class, "CREW_ID", false, "CREW__ID");
    }

    /**
     * Stays null with the one-argument constructor; getSelectDeep and loadCurrentDeep dereference
     * it, so deep loading needs the two-argument constructor.
     */
    private DaoSession daoSession;

    /**
     * Relationship query built lazily on first use under this DAO's monitor, then reused by every
     * later call.
     */
    private Query<TB_BUS_CREW_DATA> tB_BUS_CREW_INFO_TB_BUS_CREW_DATASQuery;

    public TB_BUS_CREW_DATADao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session for joins and for attaching entities.
     */
    public TB_BUS_CREW_DATADao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order matches Property ordinals 0 to 9; DATA__ID is a NOT NULL text primary key,
        // and the date and boolean columns are INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "'TB__BUS__CREW__DATA' (" + //
                "'DATA__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: DATA_ID
                "'TRAIN__CODE' TEXT," + // 1: TRAIN_CODE
                "'LKRS' TEXT," + // 2: LKRS
                "'XBJS' TEXT," + // 3: XBJS
                "'KPJK' TEXT," + // 4: KPJK
                "'CYJK' TEXT," + // 5: CYJK
                "'INSERT__USER' TEXT," + // 6: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 7: INSERT_DATE
                "'IS__UPLOAD' INTEGER," + // 8: IS_UPLOAD
                "'CREW__ID' TEXT);"); // 9: CREW_ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__BUS__CREW__DATA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_BUS_CREW_DATA entity) {
        // Statements are reused across entities, so clearing first makes every null field skipped
        // below go in as NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        String DATA_ID = entity.getDATA_ID();
        if (DATA_ID != null) {
            // Bind indexes are 1-based, one above the Property ordinal.
            stmt.bindString(1, DATA_ID);
        }
 
        String TRAIN_CODE = entity.getTRAIN_CODE();
        if (TRAIN_CODE != null) {
            stmt.bindString(2, TRAIN_CODE);
        }
 
        String LKRS = entity.getLKRS();
        if (LKRS != null) {
            stmt.bindString(3, LKRS);
        }
 
        String XBJS = entity.getXBJS();
        if (XBJS != null) {
            stmt.bindString(4, XBJS);
        }
 
        String KPJK = entity.getKPJK();
        if (KPJK != null) {
            stmt.bindString(5, KPJK);
        }
 
        String CYJK = entity.getCYJK();
        if (CYJK != null) {
            stmt.bindString(6, CYJK);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(7, INSERT_USER);
        }
 
        java.util.Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            // Written as epoch milliseconds: a Date 1000 ms after the epoch is stored as 1000.
            stmt.bindLong(8, INSERT_DATE.getTime());
        }
 
        Boolean IS_UPLOAD = entity.getIS_UPLOAD();
        if (IS_UPLOAD != null) {
            // true is stored as 1 and false as 0; a null flag leaves the column NULL.
            stmt.bindLong(9, IS_UPLOAD ? 1L: 0L);
        }
 
        String CREW_ID = entity.getCREW_ID();
        if (CREW_ID != null) {
            stmt.bindString(10, CREW_ID);
        }
    }

    @Override
    protected void attachEntity(TB_BUS_CREW_DATA entity) {
        super.attachEntity(entity);
        // Runs the base attach first, then hands the entity this DAO's session, which is null if
        // the one-argument constructor built the DAO.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column at offset; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_BUS_CREW_DATA readEntity(Cursor cursor, int offset) {
        // Reads the ten columns in Property order starting at offset, which lets the same method
        // read this entity from the front of a joined row; each NULL column becomes a null field.
        TB_BUS_CREW_DATA entity = new TB_BUS_CREW_DATA( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // DATA_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TRAIN_CODE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // LKRS
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // XBJS
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // KPJK
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CYJK
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // INSERT_USER
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // INSERT_DATE
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // IS_UPLOAD
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // CREW_ID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_BUS_CREW_DATA entity, int offset) {
        // Refills an existing object in place from the same column positions the constructor form
        // uses.
        entity.setDATA_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTRAIN_CODE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLKRS(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setXBJS(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKPJK(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCYJK(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setINSERT_USER(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Rebuilds the Date from the stored milliseconds, so 1000 becomes a Date 1000 ms after the
        // epoch.
        entity.setINSERT_DATE(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        // Any non-zero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIS_UPLOAD(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setCREW_ID(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_BUS_CREW_DATA entity, long rowId) {
        // The key is the caller-set text DATA_ID, so the SQLite rowId is ignored; a null DATA_ID
        // would already have failed the NOT NULL primary key on insert.
        return entity.getDATA_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_BUS_CREW_DATA entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getDATA_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run updates against this table.
        return true;
    }
    
    /** Internal query to resolve the "TB_BUS_CREW_DATAS" to-many relationship of TB_BUS_CREW_INFO. */
    public List<TB_BUS_CREW_DATA> _queryTB_BUS_CREW_INFO_TB_BUS_CREW_DATAS(String CREW_ID) {
        // Only the lazy build is synchronized, which keeps two threads from building the query
        // twice; the shared instance itself is never executed.
        synchronized (this) {
            if (tB_BUS_CREW_INFO_TB_BUS_CREW_DATASQuery == null) {
                QueryBuilder<TB_BUS_CREW_DATA> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.CREW_ID.eq(null));
                tB_BUS_CREW_INFO_TB_BUS_CREW_DATASQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread instance, so setting parameter 0 here does not
        // disturb other threads using the same cached query.
        Query<TB_BUS_CREW_DATA> query = tB_BUS_CREW_INFO_TB_BUS_CREW_DATASQuery.forCurrentThread();
        // Parameter 0 is the CREW_ID condition added when the query was built.
        query.setParameter(0, CREW_ID);
        return query.list();
    }

    /**
     * Deep SELECT text, built once on first call and reused afterwards.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // This table's columns come first under alias T, then the info table's under T0, so
            // info columns begin right after this table's ten.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTB_BUS_CREW_INFODao().getAllColumns());
            builder.append(" FROM TB__BUS__CREW__DATA T");
            // The LEFT JOIN keeps data rows whose CREW__ID matches no info row.
            builder.append(" LEFT JOIN TB__BUS__CREW__INFO T0 ON T.'CREW__ID'=T0.'CREW__ID'");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected TB_BUS_CREW_DATA loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads this entity from columns 0 to 9 of the current row; lock tells the base whether to
        // take the identity-scope lock itself.
        TB_BUS_CREW_DATA entity = loadCurrent(cursor, 0, lock);
        // Offset is this table's column count, 10, so the info entity is read from column 10 on.
        int offset = getAllColumns().length;

        TB_BUS_CREW_INFO tB_BUS_CREW_INFO = loadCurrentOther(daoSession.getTB_BUS_CREW_INFODao(), cursor, offset);
        entity.setTB_BUS_CREW_INFO(tB_BUS_CREW_INFO);

        return entity;    
    }

    public TB_BUS_CREW_DATA loadDeep(Long key) {
        // Throws unless the entity has exactly one primary-key column.
        assertSinglePk();
        // A null key returns null without touching the database.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's primary-key column with a ? parameter for the key.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is bound as its decimal string, so 42 becomes "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No row gives null; a second row throws, since one key must match at most one row.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because this single read holds no identity-scope lock yet.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the throw above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new TB_BUS_CREW_DATA objects. */
    public List<TB_BUS_CREW_DATA> loadAllDeepFromCursor(Cursor cursor) {
        // The count sizes both the list and the identity-scope room up front.
        int count = cursor.getCount();
        List<TB_BUS_CREW_DATA> list = new ArrayList<TB_BUS_CREW_DATA>(count);
        
        // An empty cursor returns an empty list without taking any lock.
        if (cursor.moveToFirst()) {
            // The identity-scope lock is taken once for the whole batch, which is why each row
            // below is read with lock false.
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
                    // Unlocking in finally releases the scope even when reading a row throws.
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<TB_BUS_CREW_DATA> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closes the cursor whether or not reading succeeds.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<TB_BUS_CREW_DATA> queryDeep(String where, String... selectionArg) {
        // The where text is appended verbatim after the select, so it carries its own WHERE
        // keyword (or is empty to load every row), and selectionArg fills its ? marks in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
