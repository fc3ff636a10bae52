/*
 * Owns the database schema and the registry of greenDAO DAOs. createAllTables and dropAllTables
 * call each DAO's static table method in the same order. The constructor registers those same
 * thirty DAO classes so their configs land in daoConfigMap, and newSession hands that map to a
 * DaoSession bound to the same database. OpenHelper builds the schema when SQLiteOpenHelper opens
 * a new database, and DevOpenHelper hands version upgrades to MigrationHelper. A new table needs
 * an entry in createAllTables, dropAllTables and the constructor, plus a separate entry in the
 * DevOpenHelper list if it is to be migrated.
 */
package com.qh.sj_books.datebase.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 13): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper compares this with the version stored in the database file. Raising it
     * sends existing installs through onUpgrade, while a new database goes through onCreate.
     */
    public static final int SCHEMA_VERSION = 13;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each call runs one CREATE TABLE statement. When ifNotExists is false, the first table
        // that already exists throws, and the calls after it do not run.
        RulesDao.createTable(db, ifNotExists);
        TB_BUS_CREW_INFODao.createTable(db, ifNotExists);
        TB_BUS_CREW_DATADao.createTable(db, ifNotExists);
        TB_BUS_CREW_GROUPDao.createTable(db, ifNotExists);
        TB_BUS_CREW_OTHERDao.createTable(db, ifNotExists);
        TB_BUS_CREW_TRAINDao.createTable(db, ifNotExists);
        FireInspectionDao.createTable(db, ifNotExists);
        TB_RSI_BOILER_MASTERDao.createTable(db, ifNotExists);
        TB_RSI_BOILER_SLAVEDao.createTable(db, ifNotExists);
        TB_RSI_TRAIN_MASTERDao.createTable(db, ifNotExists);
        TB_RSI_TRAIN_SLAVEDao.createTable(db, ifNotExists);
        TB_RSI_CLINGAGE_MASTERDao.createTable(db, ifNotExists);
        TB_RSI_CLINGAGE_SLAVEDao.createTable(db, ifNotExists);
        TB_BUS_JOBBOOKSDao.createTable(db, ifNotExists);
        TB_CLN_QUALITYDao.createTable(db, ifNotExists);
        TB_SYS_PARAMETERDao.createTable(db, ifNotExists);
        TB_CLN_CARCLEAN_MASTERDao.createTable(db, ifNotExists);
        TB_CLN_CARCLEAN_SLAVEDao.createTable(db, ifNotExists);
        TB_BUS_CREW_COMMANDDao.createTable(db, ifNotExists);
        TB_BUS_CREW_COMMAND_PHOTODao.createTable(db, ifNotExists);
        TB_CLN_OUTSIDE_MASTERDao.createTable(db, ifNotExists);
        TB_CLN_OUTSIDE_SLAVEDao.createTable(db, ifNotExists);
        TB_BUS_FIRE_LEDGERDao.createTable(db,ifNotExists);
        EXCEPTIONDao.createTable(db,ifNotExists);
        ALARMDao.createTable(db,ifNotExists);
        TB_CLN_MEAL_MASTERDao.createTable(db,ifNotExists);
        TB_CLN_MEAL_SLAVEDao.createTable(db,ifNotExists);
        TB_RSI_CLINGAGE_MONTHDao.createTable(db,ifNotExists);
        TB_CLN_BEDDING_MASTERDao.createTable(db,ifNotExists);
        TB_CLN_BEDDING_SLAVEDao.createTable(db,ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not present throws SQLiteException, and
        // the drops after it do not run.
        RulesDao.dropTable(db, ifExists);
        TB_BUS_CREW_INFODao.dropTable(db, ifExists);
        TB_BUS_CREW_DATADao.dropTable(db, ifExists);
        TB_BUS_CREW_GROUPDao.dropTable(db, ifExists);
        TB_BUS_CREW_OTHERDao.dropTable(db, ifExists);
        TB_BUS_CREW_TRAINDao.dropTable(db, ifExists);
        FireInspectionDao.dropTable(db, ifExists);
        TB_RSI_BOILER_MASTERDao.dropTable(db, ifExists);
        TB_RSI_BOILER_SLAVEDao.dropTable(db, ifExists);
        TB_RSI_TRAIN_MASTERDao.dropTable(db, ifExists);
        TB_RSI_TRAIN_SLAVEDao.dropTable(db, ifExists);
        TB_RSI_CLINGAGE_MASTERDao.dropTable(db, ifExists);
        TB_RSI_CLINGAGE_SLAVEDao.dropTable(db,ifExists);
        TB_BUS_JOBBOOKSDao.dropTable(db, ifExists);
        TB_CLN_QUALITYDao.dropTable(db, ifExists);
        TB_SYS_PARAMETERDao.dropTable(db, ifExists);
        TB_CLN_CARCLEAN_MASTERDao.dropTable(db, ifExists);
        TB_CLN_CARCLEAN_SLAVEDao.dropTable(db, ifExists);
        TB_BUS_CREW_COMMANDDao.dropTable(db, ifExists);
        TB_BUS_CREW_COMMAND_PHOTODao.dropTable(db, ifExists);
        TB_CLN_OUTSIDE_MASTERDao.dropTable(db, ifExists);
        TB_CLN_OUTSIDE_SLAVEDao.dropTable(db, ifExists);
        TB_BUS_FIRE_LEDGERDao.dropTable(db, ifExists);
        EXCEPTIONDao.dropTable(db, ifExists);
        ALARMDao.dropTable(db, ifExists);
        TB_CLN_MEAL_MASTERDao.dropTable(db, ifExists);
        TB_CLN_MEAL_SLAVEDao.dropTable(db, ifExists);
        TB_RSI_CLINGAGE_MONTHDao.dropTable(db, ifExists);
        TB_CLN_BEDDING_MASTERDao.dropTable(db, ifExists);
        TB_CLN_BEDDING_SLAVEDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // The base class keeps db and the schema version. Each registerDaoClass call below adds
        // that DAO's DaoConfig to daoConfigMap, which both newSession overloads pass on, so a DAO
        // not registered here has no config in any session.
        super(db, SCHEMA_VERSION);
        registerDaoClass(RulesDao.class);
        registerDaoClass(TB_BUS_CREW_INFODao.class);
        registerDaoClass(TB_BUS_CREW_DATADao.class);
        registerDaoClass(TB_BUS_CREW_GROUPDao.class);
        registerDaoClass(TB_BUS_CREW_OTHERDao.class);
        registerDaoClass(TB_BUS_CREW_TRAINDao.class);
        registerDaoClass(FireInspectionDao.class);
        registerDaoClass(TB_RSI_BOILER_MASTERDao.class);
        registerDaoClass(TB_RSI_BOILER_SLAVEDao.class);
        registerDaoClass(TB_RSI_TRAIN_MASTERDao.class);
        registerDaoClass(TB_RSI_TRAIN_SLAVEDao.class);
        registerDaoClass(TB_RSI_CLINGAGE_MASTERDao.class);
        registerDaoClass(TB_RSI_CLINGAGE_SLAVEDao.class);
        registerDaoClass(TB_BUS_JOBBOOKSDao.class);
        registerDaoClass(TB_CLN_QUALITYDao.class);
        registerDaoClass(TB_SYS_PARAMETERDao.class);
        registerDaoClass(TB_CLN_CARCLEAN_MASTERDao.class);
        registerDaoClass(TB_CLN_CARCLEAN_SLAVEDao.class);
        registerDaoClass(TB_BUS_CREW_COMMANDDao.class);
        registerDaoClass(TB_BUS_CREW_COMMAND_PHOTODao.class);
        registerDaoClass(TB_CLN_OUTSIDE_MASTERDao.class);
        registerDaoClass(TB_CLN_OUTSIDE_SLAVEDao.class);
        registerDaoClass(TB_BUS_FIRE_LEDGERDao.class);
        registerDaoClass(EXCEPTIONDao.class);
        registerDaoClass(ALARMDao.class);
        registerDaoClass(TB_CLN_MEAL_MASTERDao.class);
        registerDaoClass(TB_CLN_MEAL_SLAVEDao.class);
        registerDaoClass(TB_RSI_CLINGAGE_MONTHDao.class);
        registerDaoClass(TB_CLN_BEDDING_MASTERDao.class);
        registerDaoClass(TB_CLN_BEDDING_SLAVEDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope caches loaded entities by key, so loading the same row twice
        // within one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the scope; IdentityScopeType.None skips the cache, so every load
        // builds a new object.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(SQLiteDatabase, boolean)} in {@link #onCreate(SQLiteDatabase db)} -
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        /**
         * The class stays abstract because it leaves SQLiteOpenHelper.onUpgrade unimplemented, and
         * subclasses such as DevOpenHelper supply it. The version handed to SQLiteOpenHelper is
         * always SCHEMA_VERSION.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // SQLiteOpenHelper calls onCreate only for a database with no stored version, so the
            // tables are created without IF NOT EXISTS.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** Migrates the listed tables to the current schema on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Passes name straight to SQLiteOpenHelper; under Android's rules, a null name opens an
         * in-memory database.
         */
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // oldVersion and newVersion are never read, so the same migrate call runs for any
                // upgrade, whether from 12 to 13 or from 1 to 13, over the DAO classes listed
                // here.
                MigrationHelper.getInstance().migrate(db, EXCEPTIONDao.class
                        ,FireInspectionDao.class
                        ,RulesDao.class
                        ,TB_BUS_CREW_COMMANDDao.class
                        ,TB_BUS_CREW_DATADao.class
                        ,TB_BUS_CREW_GROUPDao.class
                        ,TB_BUS_CREW_INFODao.class
                        ,TB_BUS_CREW_OTHERDao.class
                        ,TB_BUS_CREW_TRAINDao.class
                        ,TB_BUS_FIRE_LEDGERDao.class
                        ,TB_BUS_JOBBOOKSDao.class
                        ,TB_CLN_CARCLEAN_MASTERDao.class
                        ,TB_CLN_CARCLEAN_SLAVEDao.class
                        ,TB_CLN_OUTSIDE_MASTERDao.class
                        ,TB_CLN_OUTSIDE_SLAVEDao.class
                        ,TB_CLN_QUALITYDao.class
                        ,TB_RSI_BOILER_MASTERDao.class
                        ,TB_RSI_BOILER_SLAVEDao.class
                        ,TB_RSI_CLINGAGE_MASTERDao.class
                        ,TB_RSI_CLINGAGE_SLAVEDao.class
                        ,TB_RSI_CLINGAGE_MONTHDao.class
                        ,TB_CLN_MEAL_MASTERDao.class
                        ,TB_CLN_MEAL_SLAVEDao.class
                        ,TB_RSI_TRAIN_MASTERDao.class
                        ,TB_RSI_TRAIN_SLAVEDao.class
                        ,TB_SYS_PARAMETERDao.class
                        );
        }
    }
}
