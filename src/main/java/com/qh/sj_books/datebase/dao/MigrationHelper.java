/*
 * Keeps stored rows across a schema change by moving the listed tables aside before the full
 * rebuild and refilling them afterwards. migrate runs in three phases whose order matters: rename
 * the listed tables that exist, rebuild all tables, then copy the shared columns from each renamed
 * table and drop it. getColumns serves both as the existence test and as the source of the column
 * list for the copy.
 */
package com.qh.sj_books.datebase.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级：保留所列表的数据，按当前结构重建全部表。
 * Each listed table that exists is renamed aside, every table is dropped and created again, and
 * the columns that the old and the new table share are copied back. Tables not listed start
 * empty; columns new to a table stay NULL.
 */
public class MigrationHelper {

    private static final String TEMP_SUFFIX = "_TEMP";

    private static MigrationHelper instance;

    /**
     * Lazily creates one shared instance, and synchronized keeps two concurrent first calls from
     * making two.
     */
    public static synchronized MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    public void migrate(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> kept = new ArrayList<String>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            // An empty column list means the table is absent, so nothing is kept for it.
            if (!getColumns(db, table).isEmpty()) {
                // Removes any table already holding the temp name so that the rename below cannot
                // collide with it.
                db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + TEMP_SUFFIX + "\"");
                kept.add(table);
            }
        }

        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);

        for (String table : kept) {
            String temp = table + TEMP_SUFFIX;
            List<String> columns = getColumns(db, table);
            // retainAll keeps only the names found in both tables, in the new table's order. For
            // example, new (A,B,C) and old (A,C,D) copy A and C.
            columns.retainAll(getColumns(db, temp));
            if (!columns.isEmpty()) {
                StringBuilder names = new StringBuilder();
                for (String column : columns) {
                    names.append(names.length() == 0 ? "" : ",").append('"').append(column).append('"');
                }
                db.execSQL("INSERT INTO \"" + table + "\" (" + names + ") SELECT " + names + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    /** The table's column names, empty when the table does not exist. */
    private List<String> getColumns(SQLiteDatabase db, String table) {
        List<String> columns = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            if (!cursor.moveToFirst()) {
                return columns;
            }
        } finally {
            cursor.close();
        }
        // LIMIT 0 returns no rows but still reports every column name.
        cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            columns.addAll(Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
        return columns;
    }
}
