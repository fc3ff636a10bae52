/*
 * Maps TB_BUS_CREW_TRAIN objects to rows of the TB__BUS__CREW__TRAIN SQLite table through
 * greenDAO's AbstractDao, keyed by the text TRAIN__ID column. bindValues writes an entity's ten
 * fields into a statement by position, and the two readEntity methods turn cursor rows back into
 * objects in the same order that Properties and createTable use. The base class does the plain
 * inserts, loads and updates, calling these methods, and hands each attached object the DaoSession
 * through attachEntity. It also finds the trains of one crew through a cached parameterised query.
 * Its "deep" loads LEFT JOIN TB__BUS__CREW__INFO on CREW__ID and set the matched crew record on
 * each train.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_BUS_CREW_INFO;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_TRAIN;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 
 * DAO for table "TB__BUS__CREW__TRAIN".
*/
public class TB_BUS_CREW_TRAINDao extends AbstractDao<TB_BUS_CREW_TRAIN, String> {

    /**
     * Table name as it appears in the SQL below; table and column names use doubled underscores,
     * so they differ from the Java property names.
     */
    public static final String TABLENAME = "TB__BUS__CREW__TRAIN";

    /**
     * Properties of entity TB_BUS_CREW_TRAIN.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks the primary key. Each ordinal equals the column's place in
         * createTable and its cursor index from offset in readEntity, so reordering a property
         * means changing all three places together.
         */
        public final static Property TRAIN_ID = new Property(0, String.class, "TRAIN_ID", true, "TRAIN__ID");
        public final static Property TRAIN_CODE = new Property(1, String.class, "TRAIN_CODE", false, "TRAIN__CODE");
        /**
         * Date columns are kept as INTEGER epoch milliseconds, as bindValues and readEntity show.
         */
        public final static Property START_DATE = new Property(2, Date.class, "START_DATE", false, "START__DATE");
        public final static Property START_STATION = new Property(3, String.class, "START_STATION", false, "START__STATION");
        public final static Property END_DATE = new Property(4, Date.class, "END_DATE", false, "END__DATE");
        public final static Property END_STATION = new Property(5, String.class, "END_STATION", false, "END__STATION");
        public final static Property INSERT_USER = new Property(6, String.class, "INSERT_USER", false, "INSERT__USER");
        public final static Property INSERT_DATE = new Property(7, Date.class, "INSERT_DATE", false, "INSERT__DATE");
        /**
         * The Boolean is kept as INTEGER 1 or 0, and null stays SQL NULL.
         */
        public final static Property IS_UPLOAD = new Property(8, Boolean.class, "IS_UPLOAD", false, "IS__UPLOAD");
        /**
         * Join column to TB__BUS__CREW__INFO in the deep select, and the parameter of the to-many
         * query below.
         */
        public final static Property CREW_ID = new Property(9, String.class, "CREW_ID", false, "CREW__ID");
    };

    /**
     * Set only by the two-argument constructor, and stays null otherwise. It is passed to each
     * attached entity and is used to reach the crew info DAO for deep loads.
     */
    private DaoSession daoSession;

    /**
     * Shared template of the crew-to-trains query. It is built once under this object's lock and
     * then copied per thread.
     */
    private Query<TB_BUS_CREW_TRAIN> tB_BUS_CREW_INFO_TB_BUS_CREW_TRAINSQuery;
    /**
     * Cached text of the joined SELECT, built on first use by getSelectDeep.
     */
    private String selectDeep;

    public TB_BUS_CREW_TRAINDao(DaoConfig config) {
        super(config);
    }
    
    public TB_BUS_CREW_TRAINDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists, an existing table is left as it is instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TB__BUS__CREW__TRAIN' (" + //
                "'TRAIN__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: TRAIN_ID
                "'TRAIN__CODE' TEXT," + // 1: TRAIN_CODE
                "'START__DATE' INTEGER," + // 2: START_DATE
                "'START__STATION' TEXT," + // 3: START_STATION
                "'END__DATE' INTEGER," + // 4: END_DATE
                "'END__STATION' TEXT," + // 5: END_STATION
                "'INSERT__USER' TEXT," + // 6: INSERT_USER
                "'INSERT__DATE' INTEGER," + // 7: INSERT_DATE
                "'IS__UPLOAD' INTEGER," + // 8: IS_UPLOAD
                "'CREW__ID' TEXT);"); // 9: CREW_ID
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__BUS__CREW__TRAIN'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_BUS_CREW_TRAIN entity) {
        // Compiled statements are reused, so old bindings are cleared first. Any field skipped
        // below because it is null then binds as SQL NULL.
        stmt.clearBindings();
 
        String TRAIN_ID = entity.getTRAIN_ID();
        // TRAIN__ID is NOT NULL in the table, so an entity without it leaves slot 1 NULL and
        // SQLite rejects the insert.
        if (TRAIN_ID != null) {
            // Bind indexes are 1-based, one above the property ordinal: TRAIN_ID has ordinal 0 and
            // binds at 1.
            stmt.bindString(1, TRAIN_ID);
        }
 
        String TRAIN_CODE = entity.getTRAIN_CODE();
        if (TRAIN_CODE != null) {
            stmt.bindString(2, TRAIN_CODE);
        }
 
        java.util.Date START_DATE = entity.getSTART_DATE();
        if (START_DATE != null) {
            // Example: a Date 1000 ms after the epoch is stored as 1000.
            stmt.bindLong(3, START_DATE.getTime());
        }
 
        String START_STATION = entity.getSTART_STATION();
        if (START_STATION != null) {
            stmt.bindString(4, START_STATION);
        }
 
        java.util.Date END_DATE = entity.getEND_DATE();
        if (END_DATE != null) {
            stmt.bindLong(5, END_DATE.getTime());
        }
 
        String END_STATION = entity.getEND_STATION();
        if (END_STATION != null) {
            stmt.bindString(6, END_STATION);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(7, INSERT_USER);
        }
 
        java.util.Date INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            stmt.bindLong(8, INSERT_DATE.getTime());
        }
 
        Boolean IS_UPLOAD = entity.getIS_UPLOAD();
        if (IS_UPLOAD != null) {
            // true binds 1 and false binds 0.
            stmt.bindLong(9, IS_UPLOAD ? 1l: 0l);
        }
 
        String CREW_ID = entity.getCREW_ID();
        if (CREW_ID != null) {
            stmt.bindString(10, CREW_ID);
        }
    }

    @Override
    protected void attachEntity(TB_BUS_CREW_TRAIN entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the entity, so the entity gets this DAO's
        // session.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of the row's columns at offset, and a NULL key reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_BUS_CREW_TRAIN readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the property ordinals.
        // A NULL column gives a null field, not 0 or an empty string.
        TB_BUS_CREW_TRAIN entity = new TB_BUS_CREW_TRAIN( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // TRAIN_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TRAIN_CODE
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // START_DATE
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // START_STATION
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // END_DATE
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // END_STATION
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // INSERT_USER
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // INSERT_DATE
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // IS_UPLOAD
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // CREW_ID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_BUS_CREW_TRAIN entity, int offset) {
        // Fills an existing object in place with the same mapping as the constructor path, and
        // overwrites every field, nulls included.
        entity.setTRAIN_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTRAIN_CODE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSTART_DATE(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setSTART_STATION(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEND_DATE(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setEND_STATION(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setINSERT_USER(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setINSERT_DATE(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        // Any non-zero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIS_UPLOAD(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setCREW_ID(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_BUS_CREW_TRAIN entity, long rowId) {
        // The key is the TRAIN_ID text the entity already holds, and the SQLite rowId is ignored.
        return entity.getTRAIN_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_BUS_CREW_TRAIN entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getTRAIN_ID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class refresh existing objects through the in-place
        // readEntity.
        return true;
    }
    
    /** Internal query to resolve the "tB_BUS_CREW_INFO_TB_BUS_CREW_TRAINS" to-many relationship of TB_BUS_CREW_INFO. */
    public List<TB_BUS_CREW_TRAIN> _queryTB_BUS_CREW_INFO_TB_BUS_CREW_TRAINS(String CREW_ID) {
        // Guards the one-time build so that two threads cannot both create the shared query.
        synchronized (this) {
            if (tB_BUS_CREW_INFO_TB_BUS_CREW_TRAINSQuery == null) {
                QueryBuilder<TB_BUS_CREW_TRAIN> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real CREW_ID is set on each call
                // below.
                queryBuilder.where(Properties.CREW_ID.eq(null));
                tB_BUS_CREW_INFO_TB_BUS_CREW_TRAINSQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting its parameter does not
        // disturb other threads using the same template.
        Query<TB_BUS_CREW_TRAIN> query = tB_BUS_CREW_INFO_TB_BUS_CREW_TRAINSQuery.forCurrentThread();
        query.setParameter(0, CREW_ID);
        // Returns each train whose CREW__ID equals the argument; with no match the list is empty.
        return query.list();
    }

    /** Properties available in select in a String. */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            // This table's columns come first under alias T and the crew info columns follow under
            // T0; loadCurrentDeep relies on this order.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTB_BUS_CREW_INFODao().getAllColumns());
            builder.append(" FROM TB__BUS__CREW__TRAIN T");
            // LEFT JOIN keeps trains that have no matching crew row, and such rows carry NULLs in
            // every T0 column.
            builder.append(" LEFT JOIN TB__BUS__CREW__INFO T0 ON T.'CREW__ID'=T0.'CREW__ID'");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected TB_BUS_CREW_TRAIN loadCurrentDeep(Cursor cursor, boolean lock) {
        // The lock flag tells the base class whether to take the identity-scope lock itself.
        TB_BUS_CREW_TRAIN entity = loadCurrent(cursor, 0, lock);
        // Crew info columns start right after this table's columns, at index 10 because there are
        // ten own columns.
        int offset = getAllColumns().length;

        TB_BUS_CREW_INFO tB_BUS_CREW_INFO = loadCurrentOther(daoSession.getTB_BUS_CREW_INFODao(), cursor, offset);
        entity.setTB_BUS_CREW_INFO(tB_BUS_CREW_INFO);

        return entity;    
    }

    public TB_BUS_CREW_TRAIN loadDeep(Long key) {
        // Deep loading by key works only for a single-column primary key.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key's decimal text is the only argument, so 42 binds as "42" and is compared with
        // TRAIN__ID.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // Two or more joined rows for one key raise this error, which reports the row
                // count.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // This single-row path passes true, so the identity-scope lock is taken here.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the exception above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new TB_BUS_CREW_TRAIN objects. */
    public List<TB_BUS_CREW_TRAIN> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // With an empty cursor the loop is skipped and an empty list is returned without taking
        // any lock.
        List<TB_BUS_CREW_TRAIN> list = new ArrayList<TB_BUS_CREW_TRAIN>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole batch with room reserved for count
                // entries, so each row below loads with lock false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    // Unlocking in finally releases the scope even if reading a row throws.
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Takes ownership of the cursor and closes it after reading, whether or not reading fails.
     */
    protected List<TB_BUS_CREW_TRAIN> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<TB_BUS_CREW_TRAIN> queryDeep(String where, String... selectionArg) {
        // where is appended as given after the joined SELECT, so it must carry its own keyword and
        // aliases, e.g. "WHERE T.'TRAIN__CODE'=?" with one selection argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
