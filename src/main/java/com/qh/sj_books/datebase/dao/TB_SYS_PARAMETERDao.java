/*
 * Maps TB_SYS_PARAMETER entities to an SQLite table keyed by a Long id instead of a string. The
 * greenDAO base class calls bindValues to fill nine statement parameters, and readKey or
 * readEntity to read nine columns from a cursor at a given offset. Unlike the string-keyed tables,
 * the key can come from SQLite: an entity inserted with a null id gets the row id assigned by the
 * database, which updateKeyAfterInsert copies back onto the entity. All other columns are text, so
 * no conversion happens beyond the key.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table TB__SYS__PARAMETER.
*/
public class TB_SYS_PARAMETERDao extends AbstractDao<TB_SYS_PARAMETER, Long> {

    public static final String TABLENAME = "TB__SYS__PARAMETER";

    /**
     * Properties of entity TB_SYS_PARAMETER.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key property is named id but its column is _id, which is not derived by doubling
         * underscores like the others.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PARA_CODE = new Property(1, String.class, "PARA_CODE", false, "PARA__CODE");
        public final static Property PARA_NAME = new Property(2, String.class, "PARA_NAME", false, "PARA__NAME");
        public final static Property PARA_TYPE_CODE = new Property(3, String.class, "PARA_TYPE_CODE", false, "PARA__TYPE__CODE");
        public final static Property PARA_TYPE_NAME = new Property(4, String.class, "PARA_TYPE_NAME", false, "PARA__TYPE__NAME");
        public final static Property PARA_SHOW = new Property(5, String.class, "PARA_SHOW", false, "PARA__SHOW");
        public final static Property PARA_ENABLE = new Property(6, String.class, "PARA_ENABLE", false, "PARA__ENABLE");
        public final static Property PARA_SEQ = new Property(7, String.class, "PARA_SEQ", false, "PARA__SEQ");
        public final static Property PARA_VALUE = new Property(8, String.class, "PARA_VALUE", false, "PARA__VALUE");
    };


    public TB_SYS_PARAMETERDao(DaoConfig config) {
        super(config);
    }

    public TB_SYS_PARAMETERDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TB__SYS__PARAMETER' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'PARA__CODE' TEXT," + // 1: PARA_CODE
                "'PARA__NAME' TEXT," + // 2: PARA_NAME
                "'PARA__TYPE__CODE' TEXT," + // 3: PARA_TYPE_CODE
                "'PARA__TYPE__NAME' TEXT," + // 4: PARA_TYPE_NAME
                "'PARA__SHOW' TEXT," + // 5: PARA_SHOW
                "'PARA__ENABLE' TEXT," + // 6: PARA_ENABLE
                "'PARA__SEQ' TEXT," + // 7: PARA_SEQ
                "'PARA__VALUE' TEXT);"); // 8: PARA_VALUE
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TB__SYS__PARAMETER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TB_SYS_PARAMETER entity) {
        // Resets all parameters to NULL first, so a null field skipped below, including a null id,
        // is bound as NULL instead of a previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the id on insert; a non-null id is
        // inserted as given, and a plain insert fails if that id already exists.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // String fields go to parameters 2 to 9, each one past its property ordinal.
        String PARA_CODE = entity.getPARA_CODE();
        if (PARA_CODE != null) {
            stmt.bindString(2, PARA_CODE);
        }
 
        String PARA_NAME = entity.getPARA_NAME();
        if (PARA_NAME != null) {
            stmt.bindString(3, PARA_NAME);
        }
 
        String PARA_TYPE_CODE = entity.getPARA_TYPE_CODE();
        if (PARA_TYPE_CODE != null) {
            stmt.bindString(4, PARA_TYPE_CODE);
        }
 
        String PARA_TYPE_NAME = entity.getPARA_TYPE_NAME();
        if (PARA_TYPE_NAME != null) {
            stmt.bindString(5, PARA_TYPE_NAME);
        }
 
        String PARA_SHOW = entity.getPARA_SHOW();
        if (PARA_SHOW != null) {
            stmt.bindString(6, PARA_SHOW);
        }
 
        String PARA_ENABLE = entity.getPARA_ENABLE();
        if (PARA_ENABLE != null) {
            stmt.bindString(7, PARA_ENABLE);
        }
 
        String PARA_SEQ = entity.getPARA_SEQ();
        if (PARA_SEQ != null) {
            stmt.bindString(8, PARA_SEQ);
        }
 
        String PARA_VALUE = entity.getPARA_VALUE();
        if (PARA_VALUE != null) {
            stmt.bindString(9, PARA_VALUE);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id sits in the first column of this entity's slice; a NULL cell gives a null key,
        // otherwise the column is read as a long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public TB_SYS_PARAMETER readEntity(Cursor cursor, int offset) {
        // Builds an entity from nine columns starting at offset, id first; NULL cells become null,
        // so PARA_VALUE and the other text fields are never turned into empty strings.
        TB_SYS_PARAMETER entity = new TB_SYS_PARAMETER(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PARA_CODE
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PARA_NAME
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PARA_TYPE_CODE
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PARA_TYPE_NAME
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PARA_SHOW
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // PARA_ENABLE
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // PARA_SEQ
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // PARA_VALUE
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TB_SYS_PARAMETER entity, int offset) {
        // Overwrites every field of the given instance, including the id, from the same nine
        // columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPARA_CODE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPARA_NAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPARA_TYPE_CODE(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPARA_TYPE_NAME(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPARA_SHOW(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPARA_ENABLE(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPARA_SEQ(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPARA_VALUE(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TB_SYS_PARAMETER entity, long rowId) {
        // For example, inserting an entity with a null id into a table whose largest id is 4
        // normally yields rowId 5, which is stored on the entity and returned as its key. With a
        // non-null id, rowId equals that id, because _id aliases the rowid.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TB_SYS_PARAMETER entity) {
        // A null entity gives a null key, and an entity not yet inserted may also return null.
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
