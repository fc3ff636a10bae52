/*
 * Maps bedding detail rows between a SQLite table and TB_CLN_BEDDING_SLAVE objects, and can load
 * each row together with its TB_CLN_BEDDING_MASTER. Properties fixes each field's ordinal, which
 * drives createTable's column order, the 1-based parameters in bindValues and the cursor offsets
 * in readEntity. Entities attached by the base class receive the DaoSession stored here. The
 * relation query selects slaves by MASTER_ID. The deep methods run one LEFT JOIN select whose rows
 * hold the slave columns first and the master columns right after. Deep loading needs the session
 * from the two-argument constructor.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_SLAVE;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "TB__CLN__BEDDING__SLAVE".
*/
public class TB_CLN_BEDDING_SLAVEDao extends AbstractDao<TB_CLN_BEDDING_SLAVE, String> {

    /**
     * Kept equal to the quoted name in createTable, dropTable and the FROM clause built in
     * getSelectDeep.
     */
    public static final String TABLENAME = "TB__CLN__BEDDING__SLAVE";

    /**
     * Properties of entity TB_CLN_BEDDING_SLAVE.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property SLAVE_ID = new Property(0, String.class, "SLAVE_ID", true, "SLAVE__ID");
        public final static Property BEDDING_NAME = new Property(1, String.class, "BEDDING_NAME", false, "BEDDING__NAME");
        public final static Property REAL_NUMBER = new Property(2, Integer.class, "REAL_NUMBER", false, "REAL__NUMBER");
        public final static Property LOST_NUMBER = new Property(3, Integer.class, "LOST_NUMBER", false, "LOST__NUMBER");
        public final static Property BROKEN_NUMBER = new Property(4, Integer.class, "BROKEN_NUMBER", false, "BROKEN__NUMBER");
        public final static Property POLLUTE_NUMBER = new Property(5, Integer.class, "POLLUTE_NUMBER", false, "POLLUTE__NUMBER");
        public final static Property INSERT_USER = new Property(6, String.class, "INSERT_USER", false, "INSERT__USER");
        /**
         * INSERT_DATE is a java.util.Date in the entity but an INTEGER column in the table; it is
         * stored as milliseconds since the Unix epoch.
         */
        public final static Property INSERT_DATE = new Property(7, java.util.Date.class, "INSERT_DATE", false, "INSERT__DATE");
        /**
         * MASTER_ID ties a slave row to a master row. Both the relation query and the LEFT JOIN in
         * getSelectDeep match on this column.
         */
        public final static Property MASTER_ID = new Property(8, String.class, "MASTER_ID", false, "MASTER__ID");
    }

    /**
     * Set only by the two-argument constructor. After the one-argument constructor it stays null,
     * so getSelectDeep throws NullPointerException when it asks for the master DAO, and
     * attachEntity hands null to the entity.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to the relation query method and reused afterwards; that method
     * guards the build by synchronizing on this DAO.
     */
    private Query<TB_CLN_BEDDING_SLAVE> tB_CLN_BEDDING_MASTER_TB_CLN_BEDDING_SLAVEQuery;

    public TB_CLN_BEDDING_SLAVEDao(DaoConfig config) {
        super(config);
    }
    
    public TB_CLN_BEDDING_SLAVEDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Stored because attachEntity and the deep-load methods need it later to reach the master
        // DAO and to pass it to entities.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MASTER__ID is plain TEXT with no foreign-key clause, so SQLite does not check that a
        // matching master row exists.
        db.execSQL("CREATE TABLE " + constraint + "'TB__CLN__BEDDING__SLAVE' (" + //
                "'SLAVE__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: SLAVE_ID
                "'BEDDING__NAME' TEXT," + // 1: BEDDING_NAME
                "'REAL__NUMBER' INTEGER," + // 2: REAL_NUMBER
                "'LOST__NUMBER' INTEGER," + // 3: LOST_NUMBER
                "'BROKEN__NUMBER' INTEGER," + // 4: BROKEN_NUMBER
                "'POLLUTE__NUMBER' INTEGER," + // 5: POLLUTE_NUMBER
                "'INSERT__USER' TEXT," + // 6: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 7: INSERT_DATE
                "'MASTER__ID' TEXT);"); // 8: MASTER_ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping an absent table is an SQLite error; with true it is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__CLN__BEDDING__SLAVE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_CLN_BEDDING_SLAVE entity) {
        // Clearing first means any field skipped below for being null is sent as SQL NULL, not the
        // value left by the previous entity bound to this statement.
        stmt.clearBindings();
 
        String SLAVE_ID = entity.getSLAVE_ID();
        if (SLAVE_ID != null) {
            stmt.bindString(1, SLAVE_ID);
        }
 
        String BEDDING_NAME = entity.getBEDDING_NAME();
        if (BEDDING_NAME != null) {
            stmt.bindString(2, BEDDING_NAME);
        }
 
        Integer REAL_NUMBER = entity.getREAL_NUMBER();
        if (REAL_NUMBER != null) {
            // The four counts are bound as longs at indexes 3 to 6, ordinal + 1 each, and read
            // back with getInt.
            stmt.bindLong(3, REAL_NUMBER);
        }
 
        Integer LOST_NUMBER = entity.getLOST_NUMBER();
        if (LOST_NUMBER != null) {
            stmt.bindLong(4, LOST_NUMBER);
        }
 
        Integer BROKEN_NUMBER = entity.getBROKEN_NUMBER();
        if (BROKEN_NUMBER != null) {
            stmt.bindLong(5, BROKEN_NUMBER);
        }
 
        Integer POLLUTE_NUMBER = entity.getPOLLUTE_NUMBER();
        if (POLLUTE_NUMBER != null) {
            stmt.bindLong(6, POLLUTE_NUMBER);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(7, INSERT_USER);
        }
 
        java.util.Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            // The Date is stored as getTime() milliseconds; for example, a Date 1500 ms after the
            // epoch is stored as 1500, and the readers rebuild it as new Date(1500).
            stmt.bindLong(8, INSERT_DATE.getTime());
        }
 
        String MASTER_ID = entity.getMASTER_ID();
        if (MASTER_ID != null) {
            // MASTER_ID goes last at index 9. When it is null, the row matches no master, and the
            // deep join yields NULL master columns.
            stmt.bindString(9, MASTER_ID);
        }
    }

    @Override
    protected void attachEntity(TB_CLN_BEDDING_SLAVE entity) {
        // The base class registers the entity first, and only then does the entity receive this
        // DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key at the start of this entity's block; in deep rows the slave block starts
        // at offset 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_CLN_BEDDING_SLAVE readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before it is read, so SQL NULL maps to a Java null.
        // The date column is rebuilt from its long value. Argument order must follow the
        // Properties ordinals.
        TB_CLN_BEDDING_SLAVE entity = new TB_CLN_BEDDING_SLAVE( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // SLAVE_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // BEDDING_NAME
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // REAL_NUMBER
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // LOST_NUMBER
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // BROKEN_NUMBER
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // POLLUTE_NUMBER
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // INSERT_USER
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // INSERT_DATE
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // MASTER_ID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_CLN_BEDDING_SLAVE entity, int offset) {
        // Fills an existing instance in place, key included, from the same offsets as the
        // constructor form.
        entity.setSLAVE_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBEDDING_NAME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setREAL_NUMBER(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLOST_NUMBER(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBROKEN_NUMBER(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPOLLUTE_NUMBER(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setINSERT_USER(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setINSERT_DATE(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setMASTER_ID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_CLN_BEDDING_SLAVE entity, long rowId) {
        // The key is the entity's own text id, so the SQLite rowId produced by the insert is not
        // used.
        return entity.getSLAVE_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_CLN_BEDDING_SLAVE entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getSLAVE_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true, a flag the base class reads for this entity type.
        return true;
    }
    
    /** Internal query to resolve the "TB_CLN_BEDDING_SLAVE" to-many relationship of TB_CLN_BEDDING_MASTER. */
    public List<TB_CLN_BEDDING_SLAVE> _queryTB_CLN_BEDDING_MASTER_TB_CLN_BEDDING_SLAVE(String MASTER_ID) {
        // Only the lazy build is synchronized, so two threads cannot both build the query. Later
        // calls take the lock briefly, find the query built and skip straight to execution.
        synchronized (this) {
            if (tB_CLN_BEDDING_MASTER_TB_CLN_BEDDING_SLAVEQuery == null) {
                QueryBuilder<TB_CLN_BEDDING_SLAVE> queryBuilder = queryBuilder();
                // The query has a single equality condition on MASTER_ID as parameter 0; each call
                // supplies the real value below.
                queryBuilder.where(Properties.MASTER_ID.eq(null));
                tB_CLN_BEDDING_MASTER_TB_CLN_BEDDING_SLAVEQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own instance of the shared query, so
        // setting the parameter here cannot change the value another thread is running with.
        Query<TB_CLN_BEDDING_SLAVE> query = tB_CLN_BEDDING_MASTER_TB_CLN_BEDDING_SLAVEQuery.forCurrentThread();
        query.setParameter(0, MASTER_ID);
        // Returns every slave whose MASTER__ID equals the argument, or an empty list when none
        // match.
        return query.list();
    }

    /**
     * Holds the deep SELECT text once getSelectDeep has built it; it is then reused for every
     * later deep query.
     */
    private String selectDeep;

    /**
     * Builds SELECT with all slave columns aliased T, then all master columns aliased T0, FROM the
     * slave table LEFT JOIN the master table on MASTER__ID. The LEFT JOIN keeps slaves that have
     * no master. The text ends in a space, so callers can append WHERE directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTB_CLN_BEDDING_MASTERDao().getAllColumns());
            builder.append(" FROM TB__CLN__BEDDING__SLAVE T");
            builder.append(" LEFT JOIN TB__CLN__BEDDING__MASTER T0 ON T.'MASTER__ID'=T0.'MASTER__ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads the slave from column 0 and passes the lock flag through. The offset equals the slave
     * column count, here 9 (ordinals 0 to 8), so the master is read from cursor column 9 onward,
     * matching the column order in getSelectDeep.
     */
    protected TB_CLN_BEDDING_SLAVE loadCurrentDeep(Cursor cursor, boolean lock) {
        TB_CLN_BEDDING_SLAVE entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        TB_CLN_BEDDING_MASTER tB_CLN_BEDDING_MASTER = loadCurrentOther(daoSession.getTB_CLN_BEDDING_MASTERDao(), cursor, offset);
        // When no master matched, the LEFT JOIN left the T0 columns NULL, and this call stores
        // whatever loadCurrentOther returned for that row.
        entity.setTB_CLN_BEDDING_MASTER(tB_CLN_BEDDING_MASTER);

        return entity;    
    }

    public TB_CLN_BEDDING_SLAVE loadDeep(Long key) {
        // assertSinglePk runs first and throws when the table does not have exactly one key
        // column. A null key then returns null before any SQL runs.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test with a ? parameter for the key column under alias T. The key is
        // sent as its toString text.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Zero rows returns null. More than one row throws IllegalStateException carrying the
            // row count. Exactly one row is loaded with locking on.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The finally block closes the cursor on every path, including the early return and
            // the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new TB_CLN_BEDDING_SLAVE objects. */
    public List<TB_CLN_BEDDING_SLAVE> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // The list is presized to the cursor's row count.
        List<TB_CLN_BEDDING_SLAVE> list = new ArrayList<TB_CLN_BEDDING_SLAVE>(count);
        
        // On an empty cursor moveToFirst is false, so an empty list returns without touching the
        // identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole batch and room is reserved for count
                // entries. That is why each row below is loaded with lock set to false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps the scope from staying locked if reading a row
                // throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Delegates the reading and closes the cursor whether reading succeeds or throws.
     */
    protected List<TB_CLN_BEDDING_SLAVE> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<TB_CLN_BEDDING_SLAVE> queryDeep(String where, String... selectionArg) {
        // The clause is appended after the trailing space of the deep SELECT, so it must name
        // columns through the aliases T and T0, for example "WHERE T.'MASTER__ID'=?" with one
        // selection argument. The cursor is closed by loadDeepAllAndCloseCursor.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
