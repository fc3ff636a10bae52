/*
 * Maps Rules entities to and from the SQLite table RULES through greenDAO's AbstractDao, keyed by
 * a Long id. createTable and dropTable manage the schema, bindValues writes an entity's fields
 * into a prepared statement, and the two readEntity methods rebuild entities from a cursor row.
 * Bind index, cursor offset and Properties ordinal all follow the column order of the CREATE TABLE
 * statement, so adding or moving a column means changing all four places together. After an
 * insert, updateKeyAfterInsert copies the row id that SQLite assigned back into the entity.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.Rules;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "RULES".
*/
public class RulesDao extends AbstractDao<Rules, Long> {

    /**
     * Must match the quoted table name used in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "RULES";

    /**
     * Properties of entity Rules.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column position: ordinal n is bound at index n+1
         * in bindValues and read at offset+n in readEntity. The last argument is the stored column
         * name, in which each underscore of the field name is doubled, e.g. RUL_NAME lives in
         * RUL__NAME, so raw SQL must use the column name and not the field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RUL_NAME = new Property(1, String.class, "RUL_NAME", false, "RUL__NAME");
        public final static Property RUL_URL = new Property(2, String.class, "RUL_URL", false, "RUL__URL");
        public final static Property INSERT_DEPT_CODE = new Property(3, String.class, "INSERT_DEPT_CODE", false, "INSERT__DEPT__CODE");
        public final static Property INSERT_DEPT_NAME = new Property(4, String.class, "INSERT_DEPT_NAME", false, "INSERT__DEPT__NAME");
        public final static Property RUL_TYPE = new Property(5, String.class, "RUL_TYPE", false, "RUL__TYPE");
        public final static Property RUL_SORT = new Property(6, Integer.class, "RUL_SORT", false, "RUL__SORT");
        public final static Property INSERT_DATE = new Property(7, String.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property LOCAL_PATH = new Property(8, String.class, "LOCAL_PATH", false, "LOCAL__PATH");
        public final static Property FILE_SIZE = new Property(9, Long.class, "FILE_SIZE", false, "FILE__SIZE");
        public final static Property DOWNLOAD_STATUS = new Property(10, Integer.class, "DOWNLOAD_STATUS", false, "DOWNLOAD__STATUS");
        public final static Property DOWNLOAD_PERCENTAGE = new Property(11, Integer.class, "DOWNLOAD_PERCENTAGE", false, "DOWNLOAD__PERCENTAGE");
    };


    public RulesDao(DaoConfig config) {
        super(config);
    }
    
    public RulesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'RULES' (...), so
        // calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as an alias for the row id, so an insert
        // with no id makes SQLite choose one; RUL__NAME is the only column declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "'RULES' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'RUL__NAME' TEXT NOT NULL ," + // 1: RUL_NAME
                "'RUL__URL' TEXT," + // 2: RUL_URL
                "'INSERT__DEPT__CODE' TEXT," + // 3: INSERT_DEPT_CODE
                "'INSERT__DEPT__NAME' TEXT," + // 4: INSERT_DEPT_NAME
                "'RUL__TYPE' TEXT," + // 5: RUL_TYPE
                "'RUL__SORT' INTEGER," + // 6: RUL_SORT
                "'INSERT__DATE' TEXT," + // 7: INSERT_DATE
                "'LOCAL__PATH' TEXT," + // 8: LOCAL_PATH
                "'FILE__SIZE' INTEGER," + // 9: FILE_SIZE
                "'DOWNLOAD__STATUS' INTEGER," + // 10: DOWNLOAD_STATUS
                "'DOWNLOAD__PERCENTAGE' INTEGER);"); // 11: DOWNLOAD_PERCENTAGE
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'RULES'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Rules entity) {
        // The statement is reused across entities, so clearing first resets every parameter to
        // NULL; each null field below is then simply left unbound and stored as NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so the insert sends NULL for _id and SQLite assigns a new
            // row id.
            stmt.bindLong(1, id);
        }
        // RUL_NAME is bound without a null check, matching its NOT NULL column; the entity must
        // carry a non-null name, since Android's bindString rejects null with an
        // IllegalArgumentException.
        stmt.bindString(2, entity.getRUL_NAME());
 
        String RUL_URL = entity.getRUL_URL();
        if (RUL_URL != null) {
            stmt.bindString(3, RUL_URL);
        }
 
        String INSERT_DEPT_CODE = entity.getINSERT_DEPT_CODE();
        if (INSERT_DEPT_CODE != null) {
            stmt.bindString(4, INSERT_DEPT_CODE);
        }
 
        String INSERT_DEPT_NAME = entity.getINSERT_DEPT_NAME();
        if (INSERT_DEPT_NAME != null) {
            stmt.bindString(5, INSERT_DEPT_NAME);
        }
 
        String RUL_TYPE = entity.getRUL_TYPE();
        if (RUL_TYPE != null) {
            stmt.bindString(6, RUL_TYPE);
        }
 
        Integer RUL_SORT = entity.getRUL_SORT();
        if (RUL_SORT != null) {
            // The Integer widens to long because bindLong is the only integer binding SQLite
            // statements offer.
            stmt.bindLong(7, RUL_SORT);
        }
 
        String INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            stmt.bindString(8, INSERT_DATE);
        }
 
        String LOCAL_PATH = entity.getLOCAL_PATH();
        if (LOCAL_PATH != null) {
            stmt.bindString(9, LOCAL_PATH);
        }
 
        Long FILE_SIZE = entity.getFILE_SIZE();
        if (FILE_SIZE != null) {
            stmt.bindLong(10, FILE_SIZE);
        }
 
        Integer DOWNLOAD_STATUS = entity.getDOWNLOAD_STATUS();
        if (DOWNLOAD_STATUS != null) {
            stmt.bindLong(11, DOWNLOAD_STATUS);
        }
 
        Integer DOWNLOAD_PERCENTAGE = entity.getDOWNLOAD_PERCENTAGE();
        if (DOWNLOAD_PERCENTAGE != null) {
            stmt.bindLong(12, DOWNLOAD_PERCENTAGE);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, read at offset rather than at 0, so the
        // same method works when the entity's columns start partway into a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Rules readEntity(Cursor cursor, int offset) {
        // Every column except RUL_NAME is checked with isNull first, because getInt or getLong on
        // a NULL cell would not give null and could turn a missing sort order or file size into a
        // real number.
        Rules entity = new Rules( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // RUL_NAME
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // RUL_URL
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // INSERT_DEPT_CODE
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // INSERT_DEPT_NAME
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // RUL_TYPE
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // RUL_SORT
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // INSERT_DATE
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // LOCAL_PATH
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // FILE_SIZE
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // DOWNLOAD_STATUS
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // DOWNLOAD_PERCENTAGE
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Rules entity, int offset) {
        // Fills an existing entity in place instead of creating one, with the same offsets and
        // null handling as the constructor path above; the two methods must be changed together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRUL_NAME(cursor.getString(offset + 1));
        entity.setRUL_URL(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setINSERT_DEPT_CODE(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setINSERT_DEPT_NAME(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRUL_TYPE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRUL_SORT(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setINSERT_DATE(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLOCAL_PATH(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFILE_SIZE(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setDOWNLOAD_STATUS(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDOWNLOAD_PERCENTAGE(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Rules entity, long rowId) {
        // After an insert SQLite reports the new row id, and because _id aliases the row id that
        // value is the key; e.g. inserting an entity with a null id into a table whose highest id
        // is 4 usually yields 5, which is stored into the entity and returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Rules entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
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
