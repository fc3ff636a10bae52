/*
 * Maps job-book records (name, URL, sort order, who and which department inserted them, download
 * status and percentage, local path and file size) between one SQLite table and TB_BUS_JOBBOOKS
 * objects through greenDAO's AbstractDao. Properties fixes each field's ordinal. That one order
 * drives createTable's column list, the 1-based parameters in bindValues and the cursor offsets in
 * both readEntity forms, so all four must change together. The key is a text id the caller sets.
 * This DAO keeps no session of its own and defines no relations or joined loads.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_BUS_JOBBOOKS;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TB__BUS__JOBBOOKS".
*/
public class TB_BUS_JOBBOOKSDao extends AbstractDao<TB_BUS_JOBBOOKS, String> {

    /**
     * Must stay equal to the quoted table name written literally in createTable and dropTable;
     * renaming one without the others points the DAO at a different table.
     */
    public static final String TABLENAME = "TB__BUS__JOBBOOKS";

    /**
     * Properties of entity TB_BUS_JOBBOOKS.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key. For every property, bindValues uses
         * ordinal + 1 as the statement index and the readers use offset + ordinal as the cursor
         * column.
         */
        public final static Property JOBBOOKS_ID = new Property(0, String.class, "JOBBOOKS_ID", true, "JOBBOOKS__ID");
        public final static Property BOOK_NAME = new Property(1, String.class, "BOOK_NAME", false, "BOOK__NAME");
        public final static Property BOOK_URL = new Property(2, String.class, "BOOK_URL", false, "BOOK__URL");
        public final static Property SORT = new Property(3, Integer.class, "SORT", false, "SORT");
        public final static Property INSERT_USER = new Property(4, String.class, "INSERT_USER", false, "INSERT__USER");
        public final static Property INSERT_DATE = new Property(5, String.class, "INSERT_DATE", false, "INSERT__DATE");
        public final static Property INSERT_DEPT_CODE = new Property(6, String.class, "INSERT_DEPT_CODE", false, "INSERT__DEPT__CODE");
        public final static Property INSERT_DEPT_NAME = new Property(7, String.class, "INSERT_DEPT_NAME", false, "INSERT__DEPT__NAME");
        public final static Property DOWNLOAD_STATUS = new Property(8, Integer.class, "DOWNLOAD_STATUS", false, "DOWNLOAD__STATUS");
        public final static Property DOWNLOAD_PERCENTAGE = new Property(9, Integer.class, "DOWNLOAD_PERCENTAGE", false, "DOWNLOAD__PERCENTAGE");
        public final static Property LOCAL_PATH = new Property(10, String.class, "LOCAL_PATH", false, "LOCAL__PATH");
        /**
         * Worked example of the ordinal rule: FILE_SIZE has ordinal 11, so bindValues binds it at
         * index 12 and readEntity reads it at offset + 11. A new field would take ordinal 12 and
         * need matching lines in createTable, bindValues and both readEntity methods.
         */
        public final static Property FILE_SIZE = new Property(11, Long.class, "FILE_SIZE", false, "FILE__SIZE");
    }

    public TB_BUS_JOBBOOKSDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class; this DAO stores no reference because nothing here
     * resolves related entities.
     */
    public TB_BUS_JOBBOOKSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true a repeated call leaves an existing table alone; with false SQLite
        // raises an error when the table already exists. The trailing space keeps the clause apart
        // from the table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INSERT__DATE is a TEXT column here, so the date stays a string, while SORT, the download
        // fields and FILE__SIZE are INTEGER columns. Only the key is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "'TB__BUS__JOBBOOKS' (" + //
                "'JOBBOOKS__ID' TEXT PRIMARY KEY NOT NULL ," + // 0: JOBBOOKS_ID
                "'BOOK__NAME' TEXT," + // 1: BOOK_NAME
                "'BOOK__URL' TEXT," + // 2: BOOK_URL
                "'SORT' INTEGER," + // 3: SORT
                "'INSERT__USER' TEXT," + // 4: INSERT_USER
                "'INSERT__DATE' TEXT," + // 5: INSERT_DATE
                "'INSERT__DEPT__CODE' TEXT," + // 6: INSERT_DEPT_CODE
                "'INSERT__DEPT__NAME' TEXT," + // 7: INSERT_DEPT_NAME
                "'DOWNLOAD__STATUS' INTEGER," + // 8: DOWNLOAD_STATUS
                "'DOWNLOAD__PERCENTAGE' INTEGER," + // 9: DOWNLOAD_PERCENTAGE
                "'LOCAL__PATH' TEXT," + // 10: LOCAL_PATH
                "'FILE__SIZE' INTEGER);"); // 11: FILE_SIZE
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQLite error; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__BUS__JOBBOOKS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_BUS_JOBBOOKS entity) {
        // Clearing first matters because the statement may be reused: any field skipped below for
        // being null is then sent as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String JOBBOOKS_ID = entity.getJOBBOOKS_ID();
        // A null id is left unbound, so SQLite receives NULL and the NOT NULL primary key rejects
        // the row.
        if (JOBBOOKS_ID != null) {
            stmt.bindString(1, JOBBOOKS_ID);
        }
 
        String BOOK_NAME = entity.getBOOK_NAME();
        if (BOOK_NAME != null) {
            stmt.bindString(2, BOOK_NAME);
        }
 
        String BOOK_URL = entity.getBOOK_URL();
        if (BOOK_URL != null) {
            stmt.bindString(3, BOOK_URL);
        }
 
        Integer SORT = entity.getSORT();
        if (SORT != null) {
            // The Integer is widened to long for bindLong; readEntity narrows it back with getInt.
            stmt.bindLong(4, SORT);
        }
 
        String INSERT_USER = entity.getINSERT_USER();
        if (INSERT_USER != null) {
            stmt.bindString(5, INSERT_USER);
        }
 
        String INSERT_DATE = entity.getINSERT_DATE();
        if (INSERT_DATE != null) {
            stmt.bindString(6, INSERT_DATE);
        }
 
        String INSERT_DEPT_CODE = entity.getINSERT_DEPT_CODE();
        if (INSERT_DEPT_CODE != null) {
            stmt.bindString(7, INSERT_DEPT_CODE);
        }
 
        String INSERT_DEPT_NAME = entity.getINSERT_DEPT_NAME();
        if (INSERT_DEPT_NAME != null) {
            stmt.bindString(8, INSERT_DEPT_NAME);
        }
 
        Integer DOWNLOAD_STATUS = entity.getDOWNLOAD_STATUS();
        if (DOWNLOAD_STATUS != null) {
            stmt.bindLong(9, DOWNLOAD_STATUS);
        }
 
        Integer DOWNLOAD_PERCENTAGE = entity.getDOWNLOAD_PERCENTAGE();
        if (DOWNLOAD_PERCENTAGE != null) {
            stmt.bindLong(10, DOWNLOAD_PERCENTAGE);
        }
 
        String LOCAL_PATH = entity.getLOCAL_PATH();
        if (LOCAL_PATH != null) {
            stmt.bindString(11, LOCAL_PATH);
        }
 
        Long FILE_SIZE = entity.getFILE_SIZE();
        if (FILE_SIZE != null) {
            // FILE_SIZE is bound and later read as a long (getLong), so sizes above the int range
            // keep their value.
            stmt.bindLong(12, FILE_SIZE);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block; the offset lets the block
        // start past column 0 in joined rows.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TB_BUS_JOBBOOKS readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before it is read, so SQL NULL becomes a Java null
        // rather than a default such as 0. The constructor arguments must follow the Properties
        // ordinals exactly.
        TB_BUS_JOBBOOKS entity = new TB_BUS_JOBBOOKS( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // JOBBOOKS_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // BOOK_NAME
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BOOK_URL
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // SORT
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // INSERT_USER
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // INSERT_DATE
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // INSERT_DEPT_CODE
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // INSERT_DEPT_NAME
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // DOWNLOAD_STATUS
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // DOWNLOAD_PERCENTAGE
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // LOCAL_PATH
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // FILE_SIZE
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_BUS_JOBBOOKS entity, int offset) {
        // Overwrites every field of an existing instance, key included, reading the same offsets
        // as the constructor form above.
        entity.setJOBBOOKS_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBOOK_NAME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBOOK_URL(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSORT(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setINSERT_USER(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setINSERT_DATE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setINSERT_DEPT_CODE(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setINSERT_DEPT_NAME(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDOWNLOAD_STATUS(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDOWNLOAD_PERCENTAGE(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setLOCAL_PATH(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFILE_SIZE(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TB_BUS_JOBBOOKS entity, long rowId) {
        // The key is the caller-supplied text id, so the SQLite rowId from the insert is ignored
        // and the entity's own id is returned.
        return entity.getJOBBOOKS_ID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TB_BUS_JOBBOOKS entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getJOBBOOKS_ID();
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
    
}
