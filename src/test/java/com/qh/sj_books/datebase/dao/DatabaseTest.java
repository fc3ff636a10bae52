/*
 * Robolectric tests of the greenDAO schema behind AppContext's DaoSession. The first test checks
 * that every DAO's table exists in sqlite_master and that every DAO can read its own columns. The
 * second test builds a database of the previous schema version by hand, with seeded rows, and
 * opens it through DaoMaster.DevOpenHelper. It then checks that those rows survive the upgrade,
 * that every table exists again, and that no temporary table is left behind. Both tests collect
 * the table names with the tables helper.
 */
package com.qh.sj_books.datebase.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.datebase.bean.FireInspection;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import de.greenrobot.dao.AbstractDao;

/**
 * The app's one database, sj_books.db, as AppContext opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void opensWithEveryTableTheMasterCreates() {
        DaoSession session = AppContext.getDaoSession();

        // The session holds 30 DAOs, and each must have its table in the opened database.
        assertEquals(30, session.getAllDaos().size());
        Set<String> tables = tables(session.getDatabase());
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            assertTrue(dao.getTablename(), tables.contains(dao.getTablename()));
            // Reads every column its Properties name.
            assertTrue(dao.getTablename(), dao.loadAll().isEmpty());
        }
    }

    @Test
    public void upgradeKeepsTheRecordsOfTheListedTables() {
        // A database of the previous schema: FIRE_INSPECTION without most of today's columns. (The
        // app's own database is already open: Robolectric creates the manifest's receivers, and
        // the alarm receiver opens it, at start; so this one has a name of its own.)
        String name = "upgrade.db";
        // Opens the database under its own name, so that it is not the already open sj_books.db.
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase(name, 0, null);
        // The column names here copy the greenDAO ones, with double underscores. Most of today's
        // FIRE_INSPECTION columns, such as CHECK_TIME, are left out.
        old.execSQL("CREATE TABLE 'FIRE_INSPECTION' ('RSI__FIRE__ID' TEXT PRIMARY KEY NOT NULL ,"
                + "'TRAIN__CODE' TEXT,'IS__UPLOAD' INTEGER);");
        ContentValues fire = new ContentValues();
        fire.put("RSI__FIRE__ID", "F1");
        fire.put("TRAIN__CODE", "K128");
        fire.put("IS__UPLOAD", 0);
        old.insert("FIRE_INSPECTION", null, fire);
        // The command table is made with the current DAO's own statement and holds a single row,
        // C1.
        TB_BUS_CREW_COMMANDDao.createTable(old, false);
        ContentValues command = new ContentValues();
        command.put("COMMAND__ID", "C1");
        command.put("CONTENT", "限速80");
        old.insert("TB__BUS__CREW__COMMAND", null, command);
        // The stored version is one below SCHEMA_VERSION, so opening through the helper goes
        // through the upgrade path. The database is closed first so that the helper can reopen the
        // file.
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        old.close();

        DaoSession session = new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), name, null)
                .getWritableDatabase()).newSession();

        FireInspection kept = session.getFireInspectionDao().load("F1");
        assertEquals("K128", kept.getTRAIN_CODE());
        // The 0 in the INTEGER column reads back as Boolean.FALSE, and CHECK_TIME, which the old
        // table lacked, reads back as null.
        assertEquals(Boolean.FALSE, kept.getIS_UPLOAD());
        assertNull(kept.getCHECK_TIME());
        TB_BUS_CREW_COMMAND keptCommand = session.getTB_BUS_CREW_COMMANDDao().load("C1");
        assertEquals("限速80", keptCommand.getCONTENT());
        Set<String> tables = tables(session.getDatabase());
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            assertTrue(dao.getTablename(), tables.contains(dao.getTablename()));
            // loadAll selects every column in a DAO's Properties, so a table that is missing a
            // column fails here.
            dao.loadAll();
        }
        // No FIRE_INSPECTION_TEMP table may be left once the upgrade is done.
        assertFalse(tables.contains("FIRE_INSPECTION_TEMP"));
    }

    /**
     * Returns the names of all rows in sqlite_master of type table, and closes the cursor even
     * when reading fails.
     */
    private static Set<String> tables(SQLiteDatabase db) {
        Set<String> names = new HashSet<String>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"});
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return names;
    }
}
