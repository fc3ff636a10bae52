/*
 * Persists boiler inspection records and exchanges them with callers as WSBoilerInfo pairs; each
 * record is a master row plus a list of slave rows linked by MASTER_ID. All members are static and
 * share two DAOs that getDBDao fills on first use, so every method calls it before touching them.
 * Reads load the masters, then run one slave query per master. Writes and deletes touch the master
 * row, then the slaves matched by its MASTER_ID. isExist looks for another master with the same
 * departure date, train and compartment fields. Failures are logged and reported as false, or as a
 * null, empty or partial list.
 */
package com.qh.sj_books.datebase.presenter;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_MASTER;
import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_SLAVE;
import com.qh.sj_books.datebase.dao.TB_RSI_BOILER_MASTERDao;
import com.qh.sj_books.datebase.dao.TB_RSI_BOILER_SLAVEDao;
import com.qh.sj_books.safe_inspection.boiler_inspection.model.WSBoilerInfo;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 锅炉检查得类
 *
 */
public class DBBoiler {
    /**
     * Shared by all callers and created lazily by getDBDao.
     */
    private static TB_RSI_BOILER_MASTERDao masterDao = null;
    private static TB_RSI_BOILER_SLAVEDao slaveDao = null;

    /**
     * Each DAO is fetched once from the session that AppContext returns for the matching table
     * name, then reused.
     */
    private static void getDBDao() {
        if (masterDao == null) {
            masterDao = AppContext.getDaoSession("TB_RSI_BOILER_MASTER")
                            .getTB_RSI_BOILER_MASTERDao();
        }
        if (slaveDao == null) {
            slaveDao = AppContext.getDaoSession("TB_RSI_BOILER_SLAVE")
                            .getTB_RSI_BOILER_SLAVEDao();
        }
    }

    /**
     * 添加数据
     */
    public static boolean add(Object obj) {
        boolean isTrue = false;
        try {
            getDBDao();
            WSBoilerInfo info = (WSBoilerInfo) obj;
            if (info != null) {
                // The master is inserted as is, while slaves use insertOrReplace, so a slave whose
                // key already exists overwrites the stored row instead of failing.
                masterDao.insert(info.getBoilerMaster());
                if (info.getBoilerSlave() != null) {
                    for (TB_RSI_BOILER_SLAVE slave : info.getBoilerSlave()) {
                        slaveDao.insertOrReplace(slave);
                    }
                }
            }
            // Also reached when info is null, so the result is false only when an exception is
            // caught.
            isTrue = true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return isTrue;
    }

    /**
     * 获取数据
     */
    public static Object get() {
        List<WSBoilerInfo> collInfo = null;
        try {
            getDBDao();

            collInfo = new ArrayList<WSBoilerInfo>();
            // Masters come newest first by INSERT_DATE; each master then gets its slaves by
            // MASTER_ID, newest CHECK_TIME first.
            List<TB_RSI_BOILER_MASTER> collMaster = masterDao.queryBuilder()
                            .orderDesc(TB_RSI_BOILER_MASTERDao.Properties.INSERT_DATE)
                            .list();
            for (TB_RSI_BOILER_MASTER master : collMaster) {
                WSBoilerInfo info = new WSBoilerInfo();
                info.setBoilerMaster(master);
                List<TB_RSI_BOILER_SLAVE> collSlave = slaveDao.queryBuilder()
                                .where(TB_RSI_BOILER_SLAVEDao.Properties.MASTER_ID
                                                .eq(info.getBoilerMaster().getMASTER_ID()))
                                .orderDesc(TB_RSI_BOILER_SLAVEDao.Properties.CHECK_TIME)
                                .list();
                info.setBoilerSlave(collSlave);
                collInfo.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return collInfo;
    }

    /**
     * 根据是否上传获取数据
     */
    public static Object getByUpload(boolean isUpload) {
        List<WSBoilerInfo> collInfo = null;
        try {
            getDBDao();

            collInfo = new ArrayList<WSBoilerInfo>();
            // Takes only masters whose IS_UPLOAD matches. Unlike get(), both masters and slaves
            // come oldest first by INSERT_DATE.
            List<TB_RSI_BOILER_MASTER> collMaster = masterDao
                            .queryBuilder()
                            .where(TB_RSI_BOILER_MASTERDao.Properties.IS_UPLOAD.eq(isUpload))
                            .orderAsc(TB_RSI_BOILER_MASTERDao.Properties.INSERT_DATE)
                            .list();
            for (TB_RSI_BOILER_MASTER master : collMaster) {
                WSBoilerInfo info = new WSBoilerInfo();
                info.setBoilerMaster(master);
                List<TB_RSI_BOILER_SLAVE> collSlave = slaveDao.queryBuilder()
                                .where(TB_RSI_BOILER_SLAVEDao.Properties.MASTER_ID
                                                .eq(info.getBoilerMaster().getMASTER_ID()))
                                .orderAsc(TB_RSI_BOILER_SLAVEDao.Properties.INSERT_DATE)
                                .list();
                info.setBoilerSlave(collSlave);
                collInfo.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return collInfo;
    }

    /**
     * 除此条信息外是否存在另外一条相同信息
     */
    public static boolean isExist(TB_RSI_BOILER_MASTER master) {
        // Starts true, but a caught exception sets it to false, so an error reads as no duplicate.
        boolean isExist = true;

        try {
            getDBDao();
            // Excluding the record's own MASTER_ID keeps it from matching itself. If row A is
            // checked and row B has the same DEPART_DATE, TRAIN_CODE, COMPARTMENT_NO and TRAIN_NO,
            // the count is 1 and the method returns true.
            long size = masterDao
                            .queryBuilder()
                            .where(TB_RSI_BOILER_MASTERDao.Properties.MASTER_ID.notEq(master.getMASTER_ID()),
                            	   TB_RSI_BOILER_MASTERDao.Properties.DEPART_DATE.eq(master.getDEPART_DATE()),
                            	   TB_RSI_BOILER_MASTERDao.Properties.TRAIN_CODE.eq(master.getTRAIN_CODE()),
                            	   TB_RSI_BOILER_MASTERDao.Properties.COMPARTMENT_NO.eq(master.getCOMPARTMENT_NO()),
                            	   TB_RSI_BOILER_MASTERDao.Properties.TRAIN_NO.eq(master.getTRAIN_NO()))
                            .count();
            isExist = size > 0;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
            isExist=false;
        }
        return isExist;
    }

    /**
     * 删除数据
     */
    public static boolean delete(Object obj) {
        boolean isTrue = false;
        try {
            getDBDao();
            WSBoilerInfo info = (WSBoilerInfo) obj;
            // The master goes first, then a SQL delete removes the slave rows with its MASTER_ID,
            // leaving cached slave entities attached to the session. A null argument throws here
            // and yields false.
            masterDao.delete(info.getBoilerMaster());
            slaveDao.queryBuilder()
                    .where(TB_RSI_BOILER_SLAVEDao.Properties.MASTER_ID.eq(info.getBoilerMaster().getMASTER_ID()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            isTrue = true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return isTrue;
    }

    /**
     * 通过List删除多条数据
     */
    public static boolean deleteByList(Object object) {
        boolean isTrue = false;
        try {
            getDBDao();
            if (object != null) {
                // Each entry is deleted through delete, whose result is ignored.
                List<WSBoilerInfo> boilerInfos = (List<WSBoilerInfo>) object;
                if (boilerInfos != null) {
                    for (int i = 0; i < boilerInfos.size(); i++) {
                        delete(boilerInfos.get(i));
                    }
                    isTrue = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return isTrue;
    }

    /**
     * 全部删除
     *
     * @return false 代表失败，其他成功
     */
    public static boolean deleteAll() {
        boolean isTrue = false;

        try {
            getDBDao();
            // Empties the master table, then the slave table; the result is true only if both
            // calls succeed.
            masterDao.deleteAll();
            slaveDao.deleteAll();
            isTrue = true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return isTrue;
    }

    /**
     * 删除从表信息
     */
    public static boolean deleteSlave(TB_RSI_BOILER_SLAVE slave) {
        // Removes one slave row by its key, leaving the master and the other slaves untouched.
        boolean isTrue = false;
        try {
            getDBDao();
            slaveDao.delete(slave);
            isTrue = true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return isTrue;
    }

    /**
     * 修改数据
     */
    public static boolean update(Object obj) {
        boolean isTrue = false;
        try {
            getDBDao();
            WSBoilerInfo info = (WSBoilerInfo) obj;
            if (info != null) {
                // The master row is updated in place and keeps its key.
                masterDao.update(info.getBoilerMaster());
                
                
                // Clearing every slave with this MASTER_ID before re-inserting the given list
                // removes slaves dropped from the list, so the stored slaves match the list
                // exactly.
                slaveDao.queryBuilder()
                        .where(TB_RSI_BOILER_SLAVEDao.Properties.MASTER_ID.eq(info.getBoilerMaster().getMASTER_ID()))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                if(info.getBoilerSlave() != null) {
                    for (TB_RSI_BOILER_SLAVE slave : info.getBoilerSlave()) {
                        slaveDao.insertOrReplace(slave);
                    }
                }
            }
            isTrue = true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return isTrue;
    }

    /**
     * 通过List修改多条数据
     */
    public boolean updateByList(Object obj) {
        boolean isTrue = false;
        if (obj != null) {
            try {
                // Runs update on each entry and ignores the individual results, so true only means
                // the loop completed.
                List<WSBoilerInfo> boilerInfos = (List<WSBoilerInfo>) obj;
                if (boilerInfos != null) {
                    for (int i = 0; i < boilerInfos.size(); i++) {
                        update(boilerInfos.get(i));
                    }
                    isTrue = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.Get().e(e);
            }
        }
        return isTrue;
    }

    /**
     * 按插入时间获取最新的主表信息
     *
     */
    public static TB_RSI_BOILER_MASTER getLastMasterInfo() {
        TB_RSI_BOILER_MASTER master = null;
        try {
            getDBDao();

            // Sorts the full master table newest first by INSERT_DATE and keeps the first row; an
            // empty table or an error gives null.
            QueryBuilder<TB_RSI_BOILER_MASTER> builder = masterDao.queryBuilder().orderDesc(TB_RSI_BOILER_MASTERDao.Properties.INSERT_DATE);
            List<TB_RSI_BOILER_MASTER> collMaster = builder.list();

            if (collMaster != null && collMaster.size() != 0) {
                master = collMaster.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return master;
    }
}
