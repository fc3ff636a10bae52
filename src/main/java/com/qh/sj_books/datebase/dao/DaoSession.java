/*
 * Builds one database session that owns a DAO for each of thirty entity tables and hands those
 * DAOs out through getters. The constructor reads the shared per-DAO configurations and works in a
 * fixed order: it clones each one, gives the clone an identity scope of the requested type, builds
 * the DAO on the clone, and registers the DAO under its entity class. The clones and their scopes
 * belong to this session alone, so clear() empties only this session's entity caches. All fields
 * are final and set once.
 */
package com.qh.sj_books.datebase.dao;

import android.database.sqlite.SQLiteDatabase;

import com.qh.sj_books.datebase.bean.Rules;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_INFO;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_DATA;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_GROUP;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_OTHER;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_TRAIN;
import com.qh.sj_books.datebase.bean.FireInspection;
import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_MASTER;
import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_SLAVE;
import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_MASTER;
import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_SLAVE;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MASTER;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_SLAVE;
import com.qh.sj_books.datebase.bean.TB_BUS_JOBBOOKS;
import com.qh.sj_books.datebase.bean.TB_CLN_QUALITY;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_SLAVE;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;
import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_SLAVE;
import com.qh.sj_books.datebase.bean.TB_BUS_FIRE_LEDGER;
import com.qh.sj_books.datebase.bean.EXCEPTION;
import com.qh.sj_books.datebase.bean.ALARM;
import com.qh.sj_books.datebase.bean.TB_CLN_MEAL_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_MEAL_SLAVE;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MONTH;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_SLAVE;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned configuration per table. Each holds the identity scope that its DAO uses as an
     * entity cache, which is why clear() walks these configs rather than the DAOs.
     */
    private final DaoConfig rulesDaoConfig;
    private final DaoConfig tB_BUS_CREW_INFODaoConfig;
    private final DaoConfig tB_BUS_CREW_DATADaoConfig;
    private final DaoConfig tB_BUS_CREW_GROUPDaoConfig;
    private final DaoConfig tB_BUS_CREW_OTHERDaoConfig;
    private final DaoConfig tB_BUS_CREW_TRAINDaoConfig;
    private final DaoConfig fireInspectionDaoConfig;
    private final DaoConfig tB_RSI_BOILER_MASTERDaoConfig;
    private final DaoConfig tB_RSI_BOILER_SLAVEDaoConfig;
    private final DaoConfig tB_RSI_TRAIN_MASTERDaoConfig;
    private final DaoConfig tB_RSI_TRAIN_SLAVEDaoConfig;
    private final DaoConfig tB_RSI_CLINGAGE_MASTERDaoConfig;
    private final DaoConfig tB_RSI_CLINGAGE_SLAVEDaoConfig;
    private final DaoConfig tB_BUS_JOBBOOKSDaoConfig;
    private final DaoConfig tB_CLN_QUALITYDaoConfig;
    private final DaoConfig tB_SYS_PARAMETERDaoConfig;
    private final DaoConfig tB_CLN_CARCLEAN_MASTERDaoConfig;
    private final DaoConfig tB_CLN_CARCLEAN_SLAVEDaoConfig;
    private final DaoConfig tB_BUS_CREW_COMMANDDaoConfig;
    private final DaoConfig tB_BUS_CREW_COMMAND_PHOTODaoConfig;
    private final DaoConfig tB_CLN_OUTSIDE_MASTERDaoConfig;
    private final DaoConfig tB_CLN_OUTSIDE_SLAVEDaoConfig;
    private final DaoConfig tB_BUS_FIRE_LEDGERDaoConfig;
    private final DaoConfig eXCEPTIONDaoConfig;
    private final DaoConfig aLARMDaoConfig;
    private final DaoConfig tB_CLN_MEAL_MASTERDaoConfig;
    private final DaoConfig tB_CLN_MEAL_SLAVEDaoConfig;
    private final DaoConfig tB_RSI_CLINGAGE_MONTHDaoConfig;
    private final DaoConfig tB_CLN_BEDDING_MASTERDaoConfig;
    /**
     * This list keeps the same order as the construction, registration and clear() blocks, which
     * makes it easier to keep all four in step.
     */
    private final DaoConfig tB_CLN_BEDDING_SLAVEDaoConfig;

    /**
     * The DAOs built on the configs above, one per entity class and each bound to this session;
     * the getters return these exact instances.
     */
    private final RulesDao rulesDao;
    private final TB_BUS_CREW_INFODao tB_BUS_CREW_INFODao;
    private final TB_BUS_CREW_DATADao tB_BUS_CREW_DATADao;
    private final TB_BUS_CREW_GROUPDao tB_BUS_CREW_GROUPDao;
    private final TB_BUS_CREW_OTHERDao tB_BUS_CREW_OTHERDao;
    private final TB_BUS_CREW_TRAINDao tB_BUS_CREW_TRAINDao;
    private final FireInspectionDao fireInspectionDao;
    private final TB_RSI_BOILER_MASTERDao tB_RSI_BOILER_MASTERDao;
    private final TB_RSI_BOILER_SLAVEDao tB_RSI_BOILER_SLAVEDao;
    private final TB_RSI_TRAIN_MASTERDao tB_RSI_TRAIN_MASTERDao;
    private final TB_RSI_TRAIN_SLAVEDao tB_RSI_TRAIN_SLAVEDao;
    private final TB_RSI_CLINGAGE_MASTERDao tB_RSI_CLINGAGE_MASTERDao;
    private final TB_RSI_CLINGAGE_SLAVEDao tB_RSI_CLINGAGE_SLAVEDao;
    private final TB_BUS_JOBBOOKSDao tB_BUS_JOBBOOKSDao;
    private final TB_CLN_QUALITYDao tB_CLN_QUALITYDao;
    private final TB_SYS_PARAMETERDao tB_SYS_PARAMETERDao;
    private final TB_CLN_CARCLEAN_MASTERDao tB_CLN_CARCLEAN_MASTERDao;
    private final TB_CLN_CARCLEAN_SLAVEDao tB_CLN_CARCLEAN_SLAVEDao;
    private final TB_BUS_CREW_COMMANDDao tB_BUS_CREW_COMMANDDao;
    private final TB_BUS_CREW_COMMAND_PHOTODao tB_BUS_CREW_COMMAND_PHOTODao;
    private final TB_CLN_OUTSIDE_MASTERDao tB_CLN_OUTSIDE_MASTERDao;
    private final TB_CLN_OUTSIDE_SLAVEDao tB_CLN_OUTSIDE_SLAVEDao;
    private final TB_BUS_FIRE_LEDGERDao tB_BUS_FIRE_LEDGERDao;
    private final EXCEPTIONDao eXCEPTIONDao;
    private final ALARMDao aLARMDao;
    private final TB_CLN_MEAL_MASTERDao tB_CLN_MEAL_MASTERDao;
    private final TB_CLN_MEAL_SLAVEDao tB_CLN_MEAL_SLAVEDao;
    private final TB_RSI_CLINGAGE_MONTHDao tB_RSI_CLINGAGE_MONTHDao;
    private final TB_CLN_BEDDING_MASTERDao tB_CLN_BEDDING_MASTERDao;
    /**
     * Final, so each DAO is assigned exactly once in the constructor and cannot be swapped later.
     */
    private final TB_CLN_BEDDING_SLAVEDao tB_CLN_BEDDING_SLAVEDao;

    /**
     * Precondition: daoConfigMap must hold an entry for every one of the thirty DAO classes used
     * below. A missing key makes get return null, and the clone call that follows then throws
     * before the session can be used. The map entries themselves are only read and cloned, never
     * changed.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session, whose generic insert, load, update and delete
        // calls dispatch to the DAOs registered below.
        super(db);

        // Cloning before initIdentityScope attaches the scope to this session's copy. For example,
        // two sessions built from one map each get their own Rules cache, so loading the same
        // Rules row in both yields two separate objects.
        rulesDaoConfig = daoConfigMap.get(RulesDao.class).clone();
        // With IdentityScopeType.Session, this creates a cache keyed by primary key, so loading
        // the same row twice through this session returns the same object; with None, no cache is
        // kept and each load builds a fresh object.
        rulesDaoConfig.initIdentityScope(type);

        // The same clone-then-scope pair repeats for every table. A new table needs a config
        // field, this pair, a DAO field and construction line, a registration and a clear() line,
        // or it will be missing from one of those steps.
        tB_BUS_CREW_INFODaoConfig = daoConfigMap.get(TB_BUS_CREW_INFODao.class).clone();
        tB_BUS_CREW_INFODaoConfig.initIdentityScope(type);

        tB_BUS_CREW_DATADaoConfig = daoConfigMap.get(TB_BUS_CREW_DATADao.class).clone();
        tB_BUS_CREW_DATADaoConfig.initIdentityScope(type);

        tB_BUS_CREW_GROUPDaoConfig = daoConfigMap.get(TB_BUS_CREW_GROUPDao.class).clone();
        tB_BUS_CREW_GROUPDaoConfig.initIdentityScope(type);

        tB_BUS_CREW_OTHERDaoConfig = daoConfigMap.get(TB_BUS_CREW_OTHERDao.class).clone();
        tB_BUS_CREW_OTHERDaoConfig.initIdentityScope(type);

        tB_BUS_CREW_TRAINDaoConfig = daoConfigMap.get(TB_BUS_CREW_TRAINDao.class).clone();
        tB_BUS_CREW_TRAINDaoConfig.initIdentityScope(type);

        fireInspectionDaoConfig = daoConfigMap.get(FireInspectionDao.class).clone();
        fireInspectionDaoConfig.initIdentityScope(type);

        tB_RSI_BOILER_MASTERDaoConfig = daoConfigMap.get(TB_RSI_BOILER_MASTERDao.class).clone();
        tB_RSI_BOILER_MASTERDaoConfig.initIdentityScope(type);

        tB_RSI_BOILER_SLAVEDaoConfig = daoConfigMap.get(TB_RSI_BOILER_SLAVEDao.class).clone();
        tB_RSI_BOILER_SLAVEDaoConfig.initIdentityScope(type);

        tB_RSI_TRAIN_MASTERDaoConfig = daoConfigMap.get(TB_RSI_TRAIN_MASTERDao.class).clone();
        tB_RSI_TRAIN_MASTERDaoConfig.initIdentityScope(type);

        tB_RSI_TRAIN_SLAVEDaoConfig = daoConfigMap.get(TB_RSI_TRAIN_SLAVEDao.class).clone();
        tB_RSI_TRAIN_SLAVEDaoConfig.initIdentityScope(type);

        tB_RSI_CLINGAGE_MASTERDaoConfig = daoConfigMap.get(TB_RSI_CLINGAGE_MASTERDao.class).clone();
        tB_RSI_CLINGAGE_MASTERDaoConfig.initIdentityScope(type);

        tB_RSI_CLINGAGE_SLAVEDaoConfig = daoConfigMap.get(TB_RSI_CLINGAGE_SLAVEDao.class).clone();
        tB_RSI_CLINGAGE_SLAVEDaoConfig.initIdentityScope(type);

        tB_BUS_JOBBOOKSDaoConfig = daoConfigMap.get(TB_BUS_JOBBOOKSDao.class).clone();
        tB_BUS_JOBBOOKSDaoConfig.initIdentityScope(type);

        tB_CLN_QUALITYDaoConfig = daoConfigMap.get(TB_CLN_QUALITYDao.class).clone();
        tB_CLN_QUALITYDaoConfig.initIdentityScope(type);

        tB_SYS_PARAMETERDaoConfig = daoConfigMap.get(TB_SYS_PARAMETERDao.class).clone();
        tB_SYS_PARAMETERDaoConfig.initIdentityScope(type);

        tB_CLN_CARCLEAN_MASTERDaoConfig = daoConfigMap.get(TB_CLN_CARCLEAN_MASTERDao.class).clone();
        tB_CLN_CARCLEAN_MASTERDaoConfig.initIdentityScope(type);

        tB_CLN_CARCLEAN_SLAVEDaoConfig = daoConfigMap.get(TB_CLN_CARCLEAN_SLAVEDao.class).clone();
        tB_CLN_CARCLEAN_SLAVEDaoConfig.initIdentityScope(type);

        tB_BUS_CREW_COMMANDDaoConfig = daoConfigMap.get(TB_BUS_CREW_COMMANDDao.class).clone();
        tB_BUS_CREW_COMMANDDaoConfig.initIdentityScope(type);

        tB_BUS_CREW_COMMAND_PHOTODaoConfig = daoConfigMap.get(TB_BUS_CREW_COMMAND_PHOTODao.class).clone();
        tB_BUS_CREW_COMMAND_PHOTODaoConfig.initIdentityScope(type);

        tB_CLN_OUTSIDE_MASTERDaoConfig = daoConfigMap.get(TB_CLN_OUTSIDE_MASTERDao.class).clone();
        tB_CLN_OUTSIDE_MASTERDaoConfig.initIdentityScope(type);

        tB_CLN_OUTSIDE_SLAVEDaoConfig = daoConfigMap.get(TB_CLN_OUTSIDE_SLAVEDao.class).clone();
        tB_CLN_OUTSIDE_SLAVEDaoConfig.initIdentityScope(type);

        tB_BUS_FIRE_LEDGERDaoConfig = daoConfigMap.get(TB_BUS_FIRE_LEDGERDao.class).clone();
        tB_BUS_FIRE_LEDGERDaoConfig.initIdentityScope(type);

        eXCEPTIONDaoConfig = daoConfigMap.get(EXCEPTIONDao.class).clone();
        eXCEPTIONDaoConfig.initIdentityScope(type);

        aLARMDaoConfig = daoConfigMap.get(ALARMDao.class).clone();
        aLARMDaoConfig.initIdentityScope(type);

        tB_CLN_MEAL_MASTERDaoConfig = daoConfigMap.get(TB_CLN_MEAL_MASTERDao.class).clone();
        tB_CLN_MEAL_MASTERDaoConfig.initIdentityScope(type);

        tB_CLN_MEAL_SLAVEDaoConfig = daoConfigMap.get(TB_CLN_MEAL_SLAVEDao.class).clone();
        tB_CLN_MEAL_SLAVEDaoConfig.initIdentityScope(type);

        tB_RSI_CLINGAGE_MONTHDaoConfig = daoConfigMap.get(TB_RSI_CLINGAGE_MONTHDao.class).clone();
        tB_RSI_CLINGAGE_MONTHDaoConfig.initIdentityScope(type);

        tB_CLN_BEDDING_MASTERDaoConfig = daoConfigMap.get(TB_CLN_BEDDING_MASTERDao.class).clone();
        tB_CLN_BEDDING_MASTERDaoConfig.initIdentityScope(type);

        // Last config. Every config field must be assigned before the DAO block below reads it.
        tB_CLN_BEDDING_SLAVEDaoConfig = daoConfigMap.get(TB_CLN_BEDDING_SLAVEDao.class).clone();
        tB_CLN_BEDDING_SLAVEDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config is cloned and scoped, because each DAO takes
        // its config at construction and uses that scope from then on. Java also rejects reading a
        // final field before it is assigned. Passing this gives each DAO a link back to the
        // session.
        rulesDao = new RulesDao(rulesDaoConfig, this);
        tB_BUS_CREW_INFODao = new TB_BUS_CREW_INFODao(tB_BUS_CREW_INFODaoConfig, this);
        tB_BUS_CREW_DATADao = new TB_BUS_CREW_DATADao(tB_BUS_CREW_DATADaoConfig, this);
        tB_BUS_CREW_GROUPDao = new TB_BUS_CREW_GROUPDao(tB_BUS_CREW_GROUPDaoConfig, this);
        tB_BUS_CREW_OTHERDao = new TB_BUS_CREW_OTHERDao(tB_BUS_CREW_OTHERDaoConfig, this);
        tB_BUS_CREW_TRAINDao = new TB_BUS_CREW_TRAINDao(tB_BUS_CREW_TRAINDaoConfig, this);
        fireInspectionDao = new FireInspectionDao(fireInspectionDaoConfig, this);
        tB_RSI_BOILER_MASTERDao = new TB_RSI_BOILER_MASTERDao(tB_RSI_BOILER_MASTERDaoConfig, this);
        tB_RSI_BOILER_SLAVEDao = new TB_RSI_BOILER_SLAVEDao(tB_RSI_BOILER_SLAVEDaoConfig, this);
        tB_RSI_TRAIN_MASTERDao = new TB_RSI_TRAIN_MASTERDao(tB_RSI_TRAIN_MASTERDaoConfig, this);
        tB_RSI_TRAIN_SLAVEDao = new TB_RSI_TRAIN_SLAVEDao(tB_RSI_TRAIN_SLAVEDaoConfig, this);
        tB_RSI_CLINGAGE_MASTERDao = new TB_RSI_CLINGAGE_MASTERDao(tB_RSI_CLINGAGE_MASTERDaoConfig, this);
        tB_RSI_CLINGAGE_SLAVEDao = new TB_RSI_CLINGAGE_SLAVEDao(tB_RSI_CLINGAGE_SLAVEDaoConfig, this);
        tB_BUS_JOBBOOKSDao = new TB_BUS_JOBBOOKSDao(tB_BUS_JOBBOOKSDaoConfig, this);
        tB_CLN_QUALITYDao = new TB_CLN_QUALITYDao(tB_CLN_QUALITYDaoConfig, this);
        tB_SYS_PARAMETERDao = new TB_SYS_PARAMETERDao(tB_SYS_PARAMETERDaoConfig, this);
        tB_CLN_CARCLEAN_MASTERDao = new TB_CLN_CARCLEAN_MASTERDao(tB_CLN_CARCLEAN_MASTERDaoConfig, this);
        tB_CLN_CARCLEAN_SLAVEDao = new TB_CLN_CARCLEAN_SLAVEDao(tB_CLN_CARCLEAN_SLAVEDaoConfig, this);
        // Commands and their photos get independent DAOs; nothing in this session links photo rows
        // to their owning record, which they reference only by a string id.
        tB_BUS_CREW_COMMANDDao = new TB_BUS_CREW_COMMANDDao(tB_BUS_CREW_COMMANDDaoConfig, this);
        tB_BUS_CREW_COMMAND_PHOTODao = new TB_BUS_CREW_COMMAND_PHOTODao(tB_BUS_CREW_COMMAND_PHOTODaoConfig, this);
        tB_CLN_OUTSIDE_MASTERDao = new TB_CLN_OUTSIDE_MASTERDao(tB_CLN_OUTSIDE_MASTERDaoConfig, this);
        tB_CLN_OUTSIDE_SLAVEDao = new TB_CLN_OUTSIDE_SLAVEDao(tB_CLN_OUTSIDE_SLAVEDaoConfig, this);
        tB_BUS_FIRE_LEDGERDao = new TB_BUS_FIRE_LEDGERDao(tB_BUS_FIRE_LEDGERDaoConfig, this);
        eXCEPTIONDao = new EXCEPTIONDao(eXCEPTIONDaoConfig, this);
        aLARMDao = new ALARMDao(aLARMDaoConfig, this);
        tB_CLN_MEAL_MASTERDao = new TB_CLN_MEAL_MASTERDao(tB_CLN_MEAL_MASTERDaoConfig, this);
        tB_CLN_MEAL_SLAVEDao = new TB_CLN_MEAL_SLAVEDao(tB_CLN_MEAL_SLAVEDaoConfig, this);
        tB_RSI_CLINGAGE_MONTHDao = new TB_RSI_CLINGAGE_MONTHDao(tB_RSI_CLINGAGE_MONTHDaoConfig, this);
        tB_CLN_BEDDING_MASTERDao = new TB_CLN_BEDDING_MASTERDao(tB_CLN_BEDDING_MASTERDaoConfig, this);
        tB_CLN_BEDDING_SLAVEDao = new TB_CLN_BEDDING_SLAVEDao(tB_CLN_BEDDING_SLAVEDaoConfig, this);

        // Registration maps each entity class to its DAO so that the base session's generic calls
        // can find it. For example, session.insert(alarm) with an ALARM object looks up
        // ALARM.class and runs through aLARMDao. A class left out here fails those generic calls,
        // even though its getter still works.
        registerDao(Rules.class, rulesDao);
        registerDao(TB_BUS_CREW_INFO.class, tB_BUS_CREW_INFODao);
        registerDao(TB_BUS_CREW_DATA.class, tB_BUS_CREW_DATADao);
        registerDao(TB_BUS_CREW_GROUP.class, tB_BUS_CREW_GROUPDao);
        registerDao(TB_BUS_CREW_OTHER.class, tB_BUS_CREW_OTHERDao);
        registerDao(TB_BUS_CREW_TRAIN.class, tB_BUS_CREW_TRAINDao);
        registerDao(FireInspection.class, fireInspectionDao);
        registerDao(TB_RSI_BOILER_MASTER.class, tB_RSI_BOILER_MASTERDao);
        registerDao(TB_RSI_BOILER_SLAVE.class, tB_RSI_BOILER_SLAVEDao);
        registerDao(TB_RSI_TRAIN_MASTER.class, tB_RSI_TRAIN_MASTERDao);
        registerDao(TB_RSI_TRAIN_SLAVE.class, tB_RSI_TRAIN_SLAVEDao);
        registerDao(TB_RSI_CLINGAGE_MASTER.class, tB_RSI_CLINGAGE_MASTERDao);
        registerDao(TB_RSI_CLINGAGE_SLAVE.class, tB_RSI_CLINGAGE_SLAVEDao);
        registerDao(TB_BUS_JOBBOOKS.class, tB_BUS_JOBBOOKSDao);
        registerDao(TB_CLN_QUALITY.class, tB_CLN_QUALITYDao);
        registerDao(TB_SYS_PARAMETER.class, tB_SYS_PARAMETERDao);
        registerDao(TB_CLN_CARCLEAN_MASTER.class, tB_CLN_CARCLEAN_MASTERDao);
        registerDao(TB_CLN_CARCLEAN_SLAVE.class, tB_CLN_CARCLEAN_SLAVEDao);
        registerDao(TB_BUS_CREW_COMMAND.class, tB_BUS_CREW_COMMANDDao);
        registerDao(TB_BUS_CREW_COMMAND_PHOTO.class, tB_BUS_CREW_COMMAND_PHOTODao);
        registerDao(TB_CLN_OUTSIDE_MASTER.class, tB_CLN_OUTSIDE_MASTERDao);
        registerDao(TB_CLN_OUTSIDE_SLAVE.class, tB_CLN_OUTSIDE_SLAVEDao);
        registerDao(TB_BUS_FIRE_LEDGER.class, tB_BUS_FIRE_LEDGERDao);
        // The lookup uses the exact class object, so the generic calls find a DAO only for the
        // classes listed here and not for a subclass of one.
        registerDao(EXCEPTION.class, eXCEPTIONDao);
        registerDao(ALARM.class, aLARMDao);
        registerDao(TB_CLN_MEAL_MASTER.class, tB_CLN_MEAL_MASTERDao);
        registerDao(TB_CLN_MEAL_SLAVE.class, tB_CLN_MEAL_SLAVEDao);
        registerDao(TB_RSI_CLINGAGE_MONTH.class, tB_RSI_CLINGAGE_MONTHDao);
        registerDao(TB_CLN_BEDDING_MASTER.class, tB_CLN_BEDDING_MASTERDao);
        // Thirty registrations in all, one for each DAO field, matching the thirty clear() lines
        // below.
        registerDao(TB_CLN_BEDDING_SLAVE.class, tB_CLN_BEDDING_SLAVEDao);
    }
    
    /**
     * Empties every table's identity scope, so later loads read rows from the database again
     * instead of returning cached objects. For example, after raw SQL changes a row, calling
     * clear() and then load returns the new values. Objects that callers already hold are not
     * changed; the cache only forgets them. Each line reads the scope through its config, so this
     * is meant for sessions built with a type that creates a scope.
     */
    public void clear() {
        // The order does not matter here, since each scope is independent and holds only its own
        // table's entities.
        rulesDaoConfig.getIdentityScope().clear();
        tB_BUS_CREW_INFODaoConfig.getIdentityScope().clear();
        tB_BUS_CREW_DATADaoConfig.getIdentityScope().clear();
        tB_BUS_CREW_GROUPDaoConfig.getIdentityScope().clear();
        tB_BUS_CREW_OTHERDaoConfig.getIdentityScope().clear();
        tB_BUS_CREW_TRAINDaoConfig.getIdentityScope().clear();
        fireInspectionDaoConfig.getIdentityScope().clear();
        tB_RSI_BOILER_MASTERDaoConfig.getIdentityScope().clear();
        tB_RSI_BOILER_SLAVEDaoConfig.getIdentityScope().clear();
        tB_RSI_TRAIN_MASTERDaoConfig.getIdentityScope().clear();
        tB_RSI_TRAIN_SLAVEDaoConfig.getIdentityScope().clear();
        tB_RSI_CLINGAGE_MASTERDaoConfig.getIdentityScope().clear();
        tB_RSI_CLINGAGE_SLAVEDaoConfig.getIdentityScope().clear();
        tB_BUS_JOBBOOKSDaoConfig.getIdentityScope().clear();
        tB_CLN_QUALITYDaoConfig.getIdentityScope().clear();
        tB_SYS_PARAMETERDaoConfig.getIdentityScope().clear();
        tB_CLN_CARCLEAN_MASTERDaoConfig.getIdentityScope().clear();
        tB_CLN_CARCLEAN_SLAVEDaoConfig.getIdentityScope().clear();
        tB_BUS_CREW_COMMANDDaoConfig.getIdentityScope().clear();
        tB_BUS_CREW_COMMAND_PHOTODaoConfig.getIdentityScope().clear();
        tB_CLN_OUTSIDE_MASTERDaoConfig.getIdentityScope().clear();
        tB_CLN_OUTSIDE_SLAVEDaoConfig.getIdentityScope().clear();
        tB_BUS_FIRE_LEDGERDaoConfig.getIdentityScope().clear();
        eXCEPTIONDaoConfig.getIdentityScope().clear();
        aLARMDaoConfig.getIdentityScope().clear();
        tB_CLN_MEAL_MASTERDaoConfig.getIdentityScope().clear();
        tB_CLN_MEAL_SLAVEDaoConfig.getIdentityScope().clear();
        tB_RSI_CLINGAGE_MONTHDaoConfig.getIdentityScope().clear();
        tB_CLN_BEDDING_MASTERDaoConfig.getIdentityScope().clear();
        // Last of the thirty; a table added to the constructor but not here would keep its cache
        // across clear().
        tB_CLN_BEDDING_SLAVEDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the DAO created once in the constructor and never makes a new one, so
     * callers may keep the returned DAO for as long as the session lives.
     */
    public RulesDao getRulesDao() {
        return rulesDao;
    }

    public TB_BUS_CREW_INFODao getTB_BUS_CREW_INFODao() {
        return tB_BUS_CREW_INFODao;
    }

    public TB_BUS_CREW_DATADao getTB_BUS_CREW_DATADao() {
        return tB_BUS_CREW_DATADao;
    }

    public TB_BUS_CREW_GROUPDao getTB_BUS_CREW_GROUPDao() {
        return tB_BUS_CREW_GROUPDao;
    }

    public TB_BUS_CREW_OTHERDao getTB_BUS_CREW_OTHERDao() {
        return tB_BUS_CREW_OTHERDao;
    }

    public TB_BUS_CREW_TRAINDao getTB_BUS_CREW_TRAINDao() {
        return tB_BUS_CREW_TRAINDao;
    }

    public FireInspectionDao getFireInspectionDao() {
        return fireInspectionDao;
    }

    public TB_RSI_BOILER_MASTERDao getTB_RSI_BOILER_MASTERDao() {
        return tB_RSI_BOILER_MASTERDao;
    }

    public TB_RSI_BOILER_SLAVEDao getTB_RSI_BOILER_SLAVEDao() {
        return tB_RSI_BOILER_SLAVEDao;
    }

    public TB_RSI_TRAIN_MASTERDao getTB_RSI_TRAIN_MASTERDao() {
        return tB_RSI_TRAIN_MASTERDao;
    }

    public TB_RSI_TRAIN_SLAVEDao getTB_RSI_TRAIN_SLAVEDao() {
        return tB_RSI_TRAIN_SLAVEDao;
    }

    public TB_RSI_CLINGAGE_MASTERDao getTB_RSI_CLINGAGE_MASTERDao() {
        return tB_RSI_CLINGAGE_MASTERDao;
    }

    public TB_RSI_CLINGAGE_SLAVEDao getTB_RSI_CLINGAGE_SLAVEDao() {
        return tB_RSI_CLINGAGE_SLAVEDao;
    }

    public TB_BUS_JOBBOOKSDao getTB_BUS_JOBBOOKSDao() {
        return tB_BUS_JOBBOOKSDao;
    }

    public TB_CLN_QUALITYDao getTB_CLN_QUALITYDao() {
        return tB_CLN_QUALITYDao;
    }

    public TB_SYS_PARAMETERDao getTB_SYS_PARAMETERDao() {
        return tB_SYS_PARAMETERDao;
    }

    public TB_CLN_CARCLEAN_MASTERDao getTB_CLN_CARCLEAN_MASTERDao() {
        return tB_CLN_CARCLEAN_MASTERDao;
    }

    public TB_CLN_CARCLEAN_SLAVEDao getTB_CLN_CARCLEAN_SLAVEDao() {
        return tB_CLN_CARCLEAN_SLAVEDao;
    }

    /**
     * Commands and EMS limits share this one DAO; callers tell them apart by COMMAND_TYPE on each
     * row.
     */
    public TB_BUS_CREW_COMMANDDao getTB_BUS_CREW_COMMANDDao() {
        return tB_BUS_CREW_COMMANDDao;
    }

    /**
     * Photos for commands and for grease-stain records both come through this one DAO, told apart
     * only by the id in COMMAND_ID.
     */
    public TB_BUS_CREW_COMMAND_PHOTODao getTB_BUS_CREW_COMMAND_PHOTODao() {
        return tB_BUS_CREW_COMMAND_PHOTODao;
    }

    public TB_CLN_OUTSIDE_MASTERDao getTB_CLN_OUTSIDE_MASTERDao() {
        return tB_CLN_OUTSIDE_MASTERDao;
    }

    public TB_CLN_OUTSIDE_SLAVEDao getTB_CLN_OUTSIDE_SLAVEDao() {
        return tB_CLN_OUTSIDE_SLAVEDao;
    }

    public TB_BUS_FIRE_LEDGERDao getTB_BUS_FIRE_LEDGERDao() {
        return tB_BUS_FIRE_LEDGERDao;
    }

    public EXCEPTIONDao getEXCEPTIONDao() {
        return eXCEPTIONDao;
    }

    /**
     * With a Session scope, reminder rows loaded through this DAO stay cached in aLARMDaoConfig's
     * scope until clear() is called.
     */
    public ALARMDao getALARMDao() {
        return aLARMDao;
    }

    public TB_CLN_MEAL_MASTERDao getTB_CLN_MEAL_MASTERDao() {
        return tB_CLN_MEAL_MASTERDao;
    }

    public TB_CLN_MEAL_SLAVEDao getTB_CLN_MEAL_SLAVEDao() {
        return tB_CLN_MEAL_SLAVEDao;
    }

    public TB_RSI_CLINGAGE_MONTHDao getTB_RSI_CLINGAGE_MONTHDao() {
        return tB_RSI_CLINGAGE_MONTHDao;
    }

    public TB_CLN_BEDDING_MASTERDao getTB_CLN_BEDDING_MASTERDao() {
        return tB_CLN_BEDDING_MASTERDao;
    }

    /**
     * Like the other getters, it returns a final field that was assigned with new, so it cannot
     * return null once the constructor has finished.
     */
    public TB_CLN_BEDDING_SLAVEDao getTB_CLN_BEDDING_SLAVEDao() {
        return tB_CLN_BEDDING_SLAVEDao;
    }

}
