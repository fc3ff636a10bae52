/*
 * Maps car-cleaning detail rows, each holding a compartment number, twelve numbered scores,
 * SCORE_ACTUAL, insert user and date, a memo and a MASTER_ID, between a SQLite table and
 * TB_CLN_CARCLEAN_SLAVE objects. It can also load each row with its TB_CLN_CARCLEAN_MASTER.
 * Properties fixes every field's ordinal, which sets the column order in createTable, the 1-based
 * statement index in bindValues and the cursor offset in both readers. The relation query lists
 * slaves for one MASTER_ID. The deep methods run a LEFT JOIN select that places the 19 slave
 * columns before the master's columns. Those deep methods and attachEntity rely on the DaoSession
 * passed to the two-argument constructor.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_SLAVE;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "TB__CLN__CARCLEAN__SLAVE".
*/
public class TB_CLN_CARCLEAN_SLAVEDao extends AbstractDao<TB_CLN_CARCLEAN_SLAVE, String> {

    /**
     * Kept equal to the quoted table name in createTable, dropTable and the FROM clause of
     * getSelectDeep.
     */
    public static final String TABLENAME = "TB__CLN__CARCLEAN__SLAVE";

    /**
     * Properties of entity TB_CLN_CARCLEAN_SLAVE.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the text primary key. For every property the
         * statement index is ordinal + 1 and the cursor column is offset + ordinal.
         */
        public final static Property SLAVE_ID = new Property(0, String.class, "SLAVE_ID", true, "SLAVE__ID");
        public final static Property COMPARTMENT_NO = new Property(1, String.class, "COMPARTMENT_NO", false, "COMPARTMENT__NO");
        /**
         * The score columns keep single underscores in their column names (SCORE_1), while other
         * names have doubled ones. Code that writes SQL by hand should take names from these
         * properties, not rebuild them.
         */
        public final static Property SCORE_1 = new Property(2, Integer.class, "SCORE_1", false, "SCORE_1");
        public final static Property SCORE_2 = new Property(3, Integer.class, "SCORE_2", false, "SCORE_2");
        public final static Property SCORE_3 = new Property(4, Integer.class, "SCORE_3", false, "SCORE_3");
        public final static Property SCORE_4 = new Property(5, Integer.class, "SCORE_4", false, "SCORE_4");
        public final static Property SCORE_5 = new Property(6, Integer.class, "SCORE_5", false, "SCORE_5");
        public final static Property SCORE_6 = new Property(7, Integer.class, "SCORE_6", false, "SCORE_6");
        public final static Property SCORE_7 = new Property(8, Integer.class, "SCORE_7", false, "SCORE_7");
        public final static Property SCORE_8 = new Property(9, Integer.class, "SCORE_8", false, "SCORE_8");
        public final static Property SCORE_9 = new Property(10, Integer.class, "SCORE_9", false, "SCORE_9");
        public final static Property SCORE_10 = new Property(11, Integer.class, "SCORE_10", false, "SCORE_10");
        public final static Property SCORE_11 = new Property(12, Integer.class, "SCORE_11", false, "SCORE_11");
        public final static Property SCORE_12 = new Property(13, Integer.class, "SCORE_12", false, "SCORE_12");
        /**
         * SCORE_ACTUAL is stored as its own column. No code here derives it from SCORE_1 to
         * SCORE_12, so whoever fills the entity must set it.
         */
        public final static Property SCORE_ACTUAL = new Property(14, Integer.class, "SCORE_ACTUAL", false, "SCORE__ACTUAL");
        public final static Property INSERT_USER = new Property(15, String.class, "INSERT_USER", false, "INSERT__USER");
        /**
         * A java.util.Date in the entity and an INTEGER column in the table, holding milliseconds
         * since the Unix epoch.
         */
        public final static Property INSERT_DATE = new Property(16, java.util.Date.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property MEMO = new Property(17, String.class, "MEMO", false, "MEMO");
        /**
         * Ordinal 18 is the last slave column, so the slave block is 19 columns wide. This is the
         * offset at which loadCurrentDeep starts reading the master.
         */
        public final static Property MASTER_ID = new Property(18, String.class, "MASTER_ID", false, "MASTER__ID");
    }

    /**
     * Set only by the two-argument constructor. After the one-argument constructor it stays null,
     * so getSelectDeep throws NullPointerException on its first build, and attachEntity passes
     * null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built lazily by the relation query method and then reused for every later call on this DAO.
     */
    private Query<TB_CLN_CARCLEAN_SLAVE> tB_CLN_CARCLEAN_MASTER_TB_CLN_CARCLEAN_SLAVESQuery;

    public TB_CLN_CARCLEAN_SLAVEDao(DaoConfig config) {
        super(config);
    }
    
    public TB_CLN_CARCLEAN_SLAVEDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, a repeated call leaves the existing table untouched; with false,
        // SQLite reports an error. The trailing space keeps the clause apart from the table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must stay in ordinal order, 0 to 18. MASTER__ID carries no foreign-key clause,
        // so SQLite does not check that the master row exists.
        db.execSQL("CREATE TABLE " + constraint + "'TB__CLN__CARCLEAN__SLAVE' (" + //
                "'SLAVE__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: SLAVE_ID
                "'COMPARTMENT__NO' TEXT," + // 1: COMPARTMENT_NO
                "'SCORE_1' INTEGER," + // 2: SCORE_1
                "'SCORE_2' INTEGER," + // 3: SCORE_2
                "'SCORE_3' INTEGER," + // 4: SCORE_3
                "'SCORE_4' INTEGER," + // 5: SCORE_4
                "'SCORE_5' INTEGER," + // 6: SCORE_5
                "'SCORE_6' INTEGER," + // 7: SCORE_6
                "'SCORE_7' INTEGER," + // 8: SCORE_7
                "'SCORE_8' INTEGER," + // 9: SCORE_8
                "'SCORE_9' INTEGER," + // 10: SCORE_9
                "'SCORE_10' INTEGER," + // 11: SCORE_10
                "'SCORE_11' INTEGER," + // 12: SCORE_11
                "'SCORE_12' INTEGER," + // 13: SCORE_12
                "'SCORE__ACTUAL' INTEGER," + // 14: SCORE_ACTUAL
                "'INSERT__USER' TEXT," + // 15: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 16: INSERT_DATE
                "'MEMO' TEXT," + // 17: MEMO
                "'MASTER__ID' TEXT);"); // 18: MASTER_ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQLite error; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__CLN__CARCLEAN__SLAVE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_CLN_CARCLEAN_SLAVE entity) {
        // Clearing first matters when the statement is reused: any field skipped below for being
        // null is sent as SQL NULL, not the previous entity's value.
        stmt.clearBindings();
 
        String SLAVE_ID = entity.getSLAVE_ID();
        // A null id stays unbound, so SQLite gets NULL and the NOT NULL primary key rejects the
        // row.
        if (SLAVE_ID != null) {
            stmt.bindString(1, SLAVE_ID);
        }
 
        String COMPARTMENT_NO = entity.getCOMPARTMENT_NO();
        if (COMPARTMENT_NO != null) {
            stmt.bindString(2, COMPARTMENT_NO);
        }
 
        Integer SCORE_1 = entity.getSCORE_1();
        if (SCORE_1 != null) {
            // Worked example of the index rule: SCORE_1 has ordinal 2 and binds at 3. Each
            // following score moves up by one, so SCORE_12 (ordinal 13) binds at 14.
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
 
        Integer SCORE_5 = entity.getSCORE_5();
        if (SCORE_5 != null) {
            stmt.bindLong(7, SCORE_5);
        }
 
        Integer SCORE_6 = entity.getSCORE_6();
        if (SCORE_6 != null) {
            stmt.bindLong(8, SCORE_6);
        }
 
        Integer SCORE_7 = entity.getSCORE_7();
        if (SCORE_7 != null) {
            stmt.bindLong(9, SCORE_7);
        }
 
        Integer SCORE_8 = entity.getSCORE_8();
        if (SCORE_8 != null) {
            stmt.bindLong(10, SCORE_8);
        }
 
        Integer SCORE_9 = entity.getSCORE_9();
        if (SCORE_9 != null) {
            stmt.bindLong(11, SCORE_9);
        }
 
        Integer SCORE_10 = entity.getSCORE_10();
        if (SCORE_10 != null) {
            stmt.bindLong(12, SCORE_10);
        }
 
        Integer SCORE_11 = entity.getSCORE_11();
        if (SCORE_11 != null) {
            stmt.bindLong(13, SCORE_11);
        }
 
        Integer SCORE_12 = entity.getSCORE_12();
        if (SCORE_12 != null) {
            stmt.bindLong(14, SCORE_12);
        }
 
        Integer SCORE_ACTUAL = entity.getSCORE_ACTUAL();
        if (SCORE_ACTUAL != null) {
            // SCORE_ACTUAL has ordinal 14 and binds at 15; readEntity reads it back from offset +
            // 14 with getInt.
            stmt.bindLong(15, SCORE_ACTUAL);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(16, INSERT_USER);
        }
 
        java.util.Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            // The date is bound as getTime() milliseconds; for example, a Date 2000 ms after the
            // epoch is stored as 2000 and rebuilt as new Date(2000) when read.
            stmt.bindLong(17, INSERT_DATE.getTime());
        }
 
        String MEMO = entity.getMEMO();
        if (MEMO != null) {
            stmt.bindString(18, MEMO);
        }
 
        String MASTER_ID = entity.getMASTER_ID();
        if (MASTER_ID != null) {
            // MASTER_ID binds last at 19. When it is null, the row belongs to no master, and the
            // deep join returns NULL master columns for it.
            stmt.bindString(19, MASTER_ID);
        }
    }

    @Override
    protected void attachEntity(TB_CLN_CARCLEAN_SLAVE entity) {
        // The base class registers the entity first; the entity then receives the session stored
        // in this DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key at the start of this entity's block; in deep rows the slave block begins
        // at column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_CLN_CARCLEAN_SLAVE readEntity(Cursor cursor, int offset) {
        // Each of the 19 columns is tested with isNull before it is read, so SQL NULL maps to a
        // Java null, not 0. Integer scores use getInt, and the date is rebuilt from getLong.
        // Argument order must follow the Properties ordinals.
        TB_CLN_CARCLEAN_SLAVE entity = new TB_CLN_CARCLEAN_SLAVE( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // SLAVE_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // COMPARTMENT_NO
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // SCORE_1
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // SCORE_2
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // SCORE_3
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // SCORE_4
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // SCORE_5
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // SCORE_6
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // SCORE_7
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // SCORE_8
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // SCORE_9
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // SCORE_10
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // SCORE_11
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // SCORE_12
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // SCORE_ACTUAL
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // INSERT_USER
            cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)), // INSERT_DATE
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // MEMO
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // MASTER_ID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_CLN_CARCLEAN_SLAVE entity, int offset) {
        // Refills an existing instance in place, key included, reading the same offsets as the
        // constructor form.
        entity.setSLAVE_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCOMPARTMENT_NO(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSCORE_1(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSCORE_2(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSCORE_3(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSCORE_4(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSCORE_5(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSCORE_6(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSCORE_7(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setSCORE_8(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSCORE_9(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setSCORE_10(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setSCORE_11(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSCORE_12(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setSCORE_ACTUAL(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setINSERT_USER(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setINSERT_DATE(cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)));
        entity.setMEMO(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMASTER_ID(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_CLN_CARCLEAN_SLAVE entity, long rowId) {
        // The key is the caller's text id, so the SQLite rowId returned by the insert is ignored.
        return entity.getSLAVE_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_CLN_CARCLEAN_SLAVE entity) {
        // A null entity gives a null key instead of an exception.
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
    
    /** Internal query to resolve the "TB_CLN_CARCLEAN_SLAVES" to-many relationship of TB_CLN_CARCLEAN_MASTER. */
    public List<TB_CLN_CARCLEAN_SLAVE> _queryTB_CLN_CARCLEAN_MASTER_TB_CLN_CARCLEAN_SLAVES(String MASTER_ID) {
        // The lock covers only the one-time build, so two threads cannot both create the query.
        // Later callers pass through it and go straight to execution.
        synchronized (this) {
            if (tB_CLN_CARCLEAN_MASTER_TB_CLN_CARCLEAN_SLAVESQuery == null) {
                QueryBuilder<TB_CLN_CARCLEAN_SLAVE> queryBuilder = queryBuilder();
                // The query holds one equality condition on MASTER_ID as parameter 0; each call
                // sets the real value before running it.
                queryBuilder.where(Properties.MASTER_ID.eq(null));
                tB_CLN_CARCLEAN_MASTER_TB_CLN_CARCLEAN_SLAVESQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands this thread its own instance of the shared query, so the
        // setParameter call below cannot change another thread's running query.
        Query<TB_CLN_CARCLEAN_SLAVE> query = tB_CLN_CARCLEAN_MASTER_TB_CLN_CARCLEAN_SLAVESQuery.forCurrentThread();
        query.setParameter(0, MASTER_ID);
        // Returns all slave rows whose MASTER__ID equals the argument, as a list that is empty
        // when none match.
        return query.list();
    }

    /**
     * Cached deep SELECT text; it stays null until getSelectDeep first runs and is then reused.
     */
    private String selectDeep;

    /**
     * Builds SELECT T.columns, T0.columns FROM the slave table T LEFT JOIN the master table T0 on
     * MASTER__ID. The LEFT JOIN keeps slaves with no matching master. The text ends in a space, so
     * loadDeep or a caller's clause can follow directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTB_CLN_CARCLEAN_MASTERDao().getAllColumns());
            builder.append(" FROM TB__CLN__CARCLEAN__SLAVE T");
            builder.append(" LEFT JOIN TB__CLN__CARCLEAN__MASTER T0 ON T.'MASTER__ID'=T0.'MASTER__ID'");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * The slave is read from column 0 with the caller's lock flag. The offset is the slave column
     * count, 19 here, so the master fields are read from column 19 onward, matching the T then T0
     * order in getSelectDeep.
     */
    protected TB_CLN_CARCLEAN_SLAVE loadCurrentDeep(Cursor cursor, boolean lock) {
        TB_CLN_CARCLEAN_SLAVE entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        TB_CLN_CARCLEAN_MASTER tB_CLN_CARCLEAN_MASTER = loadCurrentOther(daoSession.getTB_CLN_CARCLEAN_MASTERDao(), cursor, offset);
        // When no master row matched, the T0 columns are NULL, and the entity is given whatever
        // loadCurrentOther produced for that row.
        entity.setTB_CLN_CARCLEAN_MASTER(tB_CLN_CARCLEAN_MASTER);

        return entity;    
    }

    public TB_CLN_CARCLEAN_SLAVE loadDeep(Long key) {
        // Throws unless the table has exactly one key column. A null key then returns null without
        // running any SQL.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality test with a ? parameter on the key column under alias T. The key
        // argument is bound as its toString text.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null. Two or more rows throw IllegalStateException carrying the row
            // count. A single row is loaded with locking on.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed in finally, so it is released on the null return, on the
            // exception and on success alike.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new TB_CLN_CARCLEAN_SLAVE objects. */
    public List<TB_CLN_CARCLEAN_SLAVE> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // Presized to the row count so the list does not grow while rows are added.
        List<TB_CLN_CARCLEAN_SLAVE> list = new ArrayList<TB_CLN_CARCLEAN_SLAVE>(count);
        
        // An empty cursor makes moveToFirst false, so an empty list returns without locking the
        // identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // One lock covers the whole batch, with room reserved for count entries first.
                // Each row below is therefore read with lock set to false to avoid locking per
                // row.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps the scope usable even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Reads every row and closes the cursor whether reading succeeds or throws.
     */
    protected List<TB_CLN_CARCLEAN_SLAVE> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<TB_CLN_CARCLEAN_SLAVE> queryDeep(String where, String... selectionArg) {
        // The given clause is appended after the trailing space of the deep SELECT, so columns
        // must use the aliases T and T0, for example "WHERE T.'MASTER__ID'=?" with one argument.
        // The cursor is closed by loadDeepAllAndCloseCursor.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
