/*
 * Maps TB_CLN_OUTSIDE_SLAVE entities to and from an eleven-column SQLite table, and joins each row
 * to its TB_CLN_OUTSIDE_MASTER row. Column order is one shared contract: the Properties indices,
 * the CREATE TABLE order, the statement bind positions (index plus one) and the cursor offsets in
 * readEntity must all agree. Deep loading builds one LEFT JOIN select, reads the slave columns
 * first and then the master columns, which start at an offset equal to the slave column count. The
 * master-to-slaves lookup builds its query once, lazily, and each thread runs its own copy.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_SLAVE;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/** 
 * DAO for table "TB__CLN__OUTSIDE__SLAVE".
*/
public class TB_CLN_OUTSIDE_SLAVEDao extends AbstractDao<TB_CLN_OUTSIDE_SLAVE, String> {

    /**
     * Table names in this schema double each underscore, and the column names below do the same.
     */
    public static final String TABLENAME = "TB__CLN__OUTSIDE__SLAVE";

    /**
     * Properties of entity TB_CLN_OUTSIDE_SLAVE.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position used for binding and cursor reads; only
         * SLAVE_ID is flagged as the primary key, and its column is SLAVE__ID.
         */
        public final static Property SLAVE_ID = new Property(0, String.class, "SLAVE_ID", true, "SLAVE__ID");
        public final static Property COMPARTMENT_NO = new Property(1, String.class, "COMPARTMENT_NO", false, "COMPARTMENT__NO");
        public final static Property SCORE_1 = new Property(2, Integer.class, "SCORE_1", false, "SCORE_1");
        public final static Property SCORE_2 = new Property(3, Integer.class, "SCORE_2", false, "SCORE_2");
        public final static Property SCORE_3 = new Property(4, Integer.class, "SCORE_3", false, "SCORE_3");
        public final static Property SCORE_4 = new Property(5, Integer.class, "SCORE_4", false, "SCORE_4");
        public final static Property SCORE_ACTUAL = new Property(6, Integer.class, "SCORE_ACTUAL", false, "SCORE__ACTUAL");
        public final static Property INSERT_USER = new Property(7, String.class, "INSERT_USER", false, "INSERT__USER");
        public final static Property INSERT_DATE = new Property(8, java.util.Date.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property MEMO = new Property(9, String.class, "MEMO", false, "MEMO");
        public final static Property MASTER_ID = new Property(10, String.class, "MASTER_ID", false, "MASTER__ID");
    }

    /**
     * Set only by the two-argument constructor; attachEntity passes it on and the deep-loading
     * methods use it to reach the master DAO, so deep loads need that constructor.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by the relationship query and then reused for every later call.
     */
    private Query<TB_CLN_OUTSIDE_SLAVE> tB_CLN_OUTSIDE_MASTER_TB_CLN_OUTSIDE_SLAVESQuery;

    /**
     * Leaves daoSession null.
     */
    public TB_CLN_OUTSIDE_SLAVEDao(DaoConfig config) {
        super(config);
    }
    
    public TB_CLN_OUTSIDE_SLAVEDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on a database that already has the
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SLAVE__ID is the only NOT NULL column; INSERT__DATE is INTEGER because dates are stored
        // as epoch milliseconds.
        db.execSQL("CREATE TABLE " + constraint + "'TB__CLN__OUTSIDE__SLAVE' (" + //
                "'SLAVE__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: SLAVE_ID
                "'COMPARTMENT__NO' TEXT," + // 1: COMPARTMENT_NO
                "'SCORE_1' INTEGER," + // 2: SCORE_1
                "'SCORE_2' INTEGER," + // 3: SCORE_2
                "'SCORE_3' INTEGER," + // 4: SCORE_3
                "'SCORE_4' INTEGER," + // 5: SCORE_4
                "'SCORE__ACTUAL' INTEGER," + // 6: SCORE_ACTUAL
                "'INSERT__USER' TEXT," + // 7: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 8: INSERT_DATE
                "'MEMO' TEXT," + // 9: MEMO
                "'MASTER__ID' TEXT);"); // 10: MASTER_ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__CLN__OUTSIDE__SLAVE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TB_CLN_OUTSIDE_SLAVE entity) {
        // The statement is reused across entities and null fields are skipped below, so clearing
        // first makes each skipped parameter NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // Bind positions are the property index plus one because SQLite parameters start at 1:
        // SLAVE_ID index 0 binds at 1, MASTER_ID index 10 binds at 11.
        String SLAVE_ID = entity.getSLAVE_ID();
        if (SLAVE_ID != null) {
            stmt.bindString(1, SLAVE_ID);
        }
 
        String COMPARTMENT_NO = entity.getCOMPARTMENT_NO();
        if (COMPARTMENT_NO != null) {
            stmt.bindString(2, COMPARTMENT_NO);
        }
 
        Integer SCORE_1 = entity.getSCORE_1();
        if (SCORE_1 != null) {
            // The Integer is unboxed and widened to a long for bindLong.
            stmt.bindLong(3, SCORE_1);
        }
 
        Integer SCORE_2 = entity.getSCORE_2();
        if (SCORE_2 != null) {
            stmt.bindLong(4, SCORE_2);
        }
 
        Integer SCORE_3 = entity.getSCORE_3();
        if (SCORE_3 != null) {
            stmt.bindLong(5, SCORE_3);
        }
 
        Integer SCORE_4 = entity.getSCORE_4();
        if (SCORE_4 != null) {
            stmt.bindLong(6, SCORE_4);
        }
 
        Integer SCORE_ACTUAL = entity.getSCORE_ACTUAL();
        if (SCORE_ACTUAL != null) {
            stmt.bindLong(7, SCORE_ACTUAL);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(8, INSERT_USER);
        }
 
        java.util.Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            // Stored as milliseconds since the epoch; readEntity rebuilds it with new
            // Date(getLong(...)).
            stmt.bindLong(9, INSERT_DATE.getTime());
        }
 
        String MEMO = entity.getMEMO();
        if (MEMO != null) {
            stmt.bindString(10, MEMO);
        }
 
        String MASTER_ID = entity.getMASTER_ID();
        if (MASTER_ID != null) {
            stmt.bindString(11, MASTER_ID);
        }
    }

    @Override
    protected void attachEntity(TB_CLN_OUTSIDE_SLAVE entity) {
        super.attachEntity(entity);
        // The base class registers the entity first, then the entity receives this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block; offset is nonzero when this entity's columns
        // follow another table's columns in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_CLN_OUTSIDE_SLAVE readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first so SQL NULL becomes Java null instead of a
        // primitive value; the argument order must match the constructor's parameter order.
        TB_CLN_OUTSIDE_SLAVE entity = new TB_CLN_OUTSIDE_SLAVE( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // SLAVE_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // COMPARTMENT_NO
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // SCORE_1
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // SCORE_2
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // SCORE_3
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // SCORE_4
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // SCORE_ACTUAL
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // INSERT_USER
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // INSERT_DATE
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // MEMO
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // MASTER_ID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_CLN_OUTSIDE_SLAVE entity, int offset) {
        // Same column mapping as above, but it overwrites the fields of an existing entity in
        // place.
        entity.setSLAVE_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCOMPARTMENT_NO(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSCORE_1(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSCORE_2(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSCORE_3(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSCORE_4(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSCORE_ACTUAL(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setINSERT_USER(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setINSERT_DATE(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setMEMO(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMASTER_ID(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_CLN_OUTSIDE_SLAVE entity, long rowId) {
        // The key is the caller-supplied SLAVE_ID string, so the SQLite rowId is not used.
        return entity.getSLAVE_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_CLN_OUTSIDE_SLAVE entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getSLAVE_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the to-many relationship of TB_CLN_OUTSIDE_MASTER. */
    public List<TB_CLN_OUTSIDE_SLAVE> _queryTB_CLN_OUTSIDE_MASTER_TB_CLN_OUTSIDE_SLAVES(String MASTER_ID) {
        // Locking here stops two threads from building the shared query at the same time.
        synchronized (this) {
            if (tB_CLN_OUTSIDE_MASTER_TB_CLN_OUTSIDE_SLAVESQuery == null) {
                QueryBuilder<TB_CLN_OUTSIDE_SLAVE> queryBuilder = queryBuilder();
                // The null is a placeholder that becomes parameter 0, replaced on every call by
                // setParameter.
                queryBuilder.where(Properties.MASTER_ID.eq(null));
                tB_CLN_OUTSIDE_MASTER_TB_CLN_OUTSIDE_SLAVESQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query tied to the calling thread, so setting its parameter
        // does not touch another thread's copy.
        Query<TB_CLN_OUTSIDE_SLAVE> query = tB_CLN_OUTSIDE_MASTER_TB_CLN_OUTSIDE_SLAVESQuery.forCurrentThread();
        query.setParameter(0, MASTER_ID);
        // Returns an empty list when no row has this MASTER_ID.
        return query.list();
    }

    /**
     * Cached SELECT ... FROM ... JOIN prefix, built once by getSelectDeep.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Produces "SELECT <T columns>,<T0 columns> FROM TB__CLN__OUTSIDE__SLAVE T LEFT JOIN
            // ... " with a trailing space so a WHERE clause can be appended directly.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTB_CLN_OUTSIDE_MASTERDao().getAllColumns());
            builder.append(" FROM TB__CLN__OUTSIDE__SLAVE T");
            // LEFT JOIN keeps slave rows with no matching master or a null MASTER__ID; their
            // master columns come back NULL.
            builder.append(" LEFT JOIN TB__CLN__OUTSIDE__MASTER T0 ON T.'MASTER__ID'=T0.'MASTER__ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected TB_CLN_OUTSIDE_SLAVE loadCurrentDeep(Cursor cursor, boolean lock) {
        // Slave columns occupy positions 0 to 10, so with eleven columns the master block begins
        // at offset 11.
        TB_CLN_OUTSIDE_SLAVE entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        TB_CLN_OUTSIDE_MASTER tB_CLN_OUTSIDE_MASTER = loadCurrentOther(daoSession.getTB_CLN_OUTSIDE_MASTERDao(), cursor, offset);
        entity.setTB_CLN_OUTSIDE_MASTER(tB_CLN_OUTSIDE_MASTER);

        return entity;    
    }

    public TB_CLN_OUTSIDE_SLAVE loadDeep(Long key) {
        // Requires the table to have exactly one primary-key column.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test with a ? placeholder for each primary-key column, using the T
        // alias.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // rawQuery takes only string arguments, so the key is passed as its toString text.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null; more than one row throws, e.g. two matches report "count was 2".
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because no outer lock on the identity scope is held here.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closing in finally releases the cursor on every path, including the exception above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new TB_CLN_OUTSIDE_SLAVE objects. */ 
    public List<TB_CLN_OUTSIDE_SLAVE> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // The list is sized to the row count up front.
        List<TB_CLN_OUTSIDE_SLAVE> list = new ArrayList<TB_CLN_OUTSIDE_SLAVE>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and presized, so each row is
            // loaded with lock set to false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // An empty cursor gives an empty list.
        return list;
    }
    
    protected List<TB_CLN_OUTSIDE_SLAVE> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // loadAllDeepFromCursor leaves the cursor open; this wrapper closes it afterwards.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<TB_CLN_OUTSIDE_SLAVE> queryDeep(String where, String... selectionArg) {
        // where is appended right after the prefix's trailing space, so it must start with its own
        // keyword such as "WHERE"; selectionArg fills its ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
