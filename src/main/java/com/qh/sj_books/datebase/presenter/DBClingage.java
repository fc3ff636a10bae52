/*
 * Keeps clingage inspection records, each a master row plus its slave rows, through two greenDAO
 * DAOs held in static fields and created on first use from table-named sessions. Every static
 * method first calls getDBDao, so callers need no setup. Each then works inside a try block that
 * logs errors and turns them into false or null. Slaves are tied to masters only by MASTER_ID:
 * reads run one slave query per master, deletes and updates remove slaves with a bulk query on
 * that id, and update replaces a master's slave set wholesale. isExist checks for another record
 * with the same trip and location keys.
 */
package com.qh.sj_books.datebase.presenter;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MASTER;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_SLAVE;
import com.qh.sj_books.datebase.dao.TB_RSI_CLINGAGE_MASTERDao;
import com.qh.sj_books.datebase.dao.TB_RSI_CLINGAGE_SLAVEDao;
import com.qh.sj_books.safe_inspection.clingage_inspection.model.WSClingageInfo;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class DBClingage {
    /**
     * Once set, the DAOs are shared by all callers for the process lifetime; they are null until
     * getDBDao first runs.
     */
    private static TB_RSI_CLINGAGE_MASTERDao masterDao = null;
    private static TB_RSI_CLINGAGE_SLAVEDao slaveDao = null;

    private static void getDBDao() {
        // 获取数据库表操作对象
        if (masterDao == null) {
            // Each DAO is fetched once; if AppContext returns no session this throws, and the
            // calling method's catch turns that into a failure result.
            masterDao = AppContext.getDaoSession("TB_RSI_CLINGAGE_MASTER").getTB_RSI_CLINGAGE_MASTERDao();
        }
        if (slaveDao == null) {
            slaveDao = AppContext.getDaoSession("TB_RSI_CLINGAGE_SLAVE").getTB_RSI_CLINGAGE_SLAVEDao();
        }
    }

    /**
     * 添加数据
     *
     * @param object
     * @return
     */
    public static boolean add(Object object) {
        boolean result = false;
        try {
            getDBDao();
            WSClingageInfo info = (WSClingageInfo) object;
            if (info != null) {
                // No transaction is used: the master and slaves are inserted one statement at a
                // time, so a failure part way leaves the rows already written.
                masterDao.insert(info.getClingageMaster());
                if(info.getClingageSlave() != null){
                    for (TB_RSI_CLINGAGE_SLAVE slave:info.getClingageSlave()) {
                        slaveDao.insert(slave);
                    }
                }



            }
            // This is set outside the null check, so a null object also returns true.
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return result;
    }

    /**
     * 获取数据库中的数据
     *
     * @return List<WSClingageInfo>
     */
    public static Object get() {
        List<WSClingageInfo> list = null;
        try {
            getDBDao();
            // All masters, newest INSERT_DATE first.
            QueryBuilder<TB_RSI_CLINGAGE_MASTER> builder = masterDao.queryBuilder()
                    .orderDesc(TB_RSI_CLINGAGE_MASTERDao.Properties.INSERT_DATE);
            list = new ArrayList<>();
            WSClingageInfo info;
            List<TB_RSI_CLINGAGE_MASTER> collMaster = builder.list();
            QueryBuilder<TB_RSI_CLINGAGE_SLAVE> qbSlave;
            List<TB_RSI_CLINGAGE_SLAVE> collSlave;
            for (TB_RSI_CLINGAGE_MASTER master:collMaster) {
                info = new WSClingageInfo();
                info.setClingageMaster(master);
                // One extra query per master loads its slaves by MASTER_ID, newest CLEAR_DATE
                // first, so ten masters mean eleven queries.
                qbSlave = slaveDao.queryBuilder().where(
                        TB_RSI_CLINGAGE_SLAVEDao.Properties.MASTER_ID.eq(info.getClingageMaster().getMASTER_ID()))
                        .orderDesc(TB_RSI_CLINGAGE_SLAVEDao.Properties.CLEAR_DATE);
                collSlave = qbSlave.list();
                info.setClingageSlave(collSlave);
                list.add(info);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
            // Null on any error, even when some records were already built; an empty table gives
            // an empty list.
            list = null;
        }

        return list;
    }

    /**
     * 更据 isUpload 查询记录
     * @param isUpload 是否上传
     * @return List<WSClingageInfo>
     */
    public static Object getByIsUpload(boolean isUpload) {
        List<WSClingageInfo> list = null;
        try {
            getDBDao();
            // Unlike get, masters and their slaves come back oldest INSERT_DATE first.
            QueryBuilder<TB_RSI_CLINGAGE_MASTER> builder = masterDao.queryBuilder()
                    .where(TB_RSI_CLINGAGE_MASTERDao.Properties.IS_UPLOAD.eq(isUpload))
                    .orderAsc(TB_RSI_CLINGAGE_MASTERDao.Properties.INSERT_DATE);
            list = new ArrayList<>();
            WSClingageInfo info;
            List<TB_RSI_CLINGAGE_MASTER> collMaster = builder.list();
            QueryBuilder<TB_RSI_CLINGAGE_SLAVE> qbSlave;
            List<TB_RSI_CLINGAGE_SLAVE> collSlave;
            for (TB_RSI_CLINGAGE_MASTER master:collMaster) {
                info = new WSClingageInfo();
                info.setClingageMaster(master);
                qbSlave = slaveDao.queryBuilder().where(
                        TB_RSI_CLINGAGE_SLAVEDao.Properties.MASTER_ID.eq(info.getClingageMaster().getMASTER_ID()))
                        .orderAsc(TB_RSI_CLINGAGE_SLAVEDao.Properties.INSERT_DATE);
                collSlave = qbSlave.list();
                info.setClingageSlave(collSlave);
                list.add(info);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
            list = null;
        }

        return list;
    }

    /**
     * 检测是否已经存在
     *
     * @return 是否存在
     */
    public static boolean isExist(TB_RSI_CLINGAGE_MASTER master) {
        boolean isExist = false;
        try {
            getDBDao();
            // Counts other records, with a different MASTER_ID, that share departure date, train,
            // compartment and dining hall, so a saved record checked against the table does not
            // match itself. A null master throws and yields false.
            QueryBuilder<TB_RSI_CLINGAGE_MASTER> builder = masterDao.queryBuilder()
                    .where(TB_RSI_CLINGAGE_MASTERDao.Properties.MASTER_ID.notEq(master.getMASTER_ID())
                            , TB_RSI_CLINGAGE_MASTERDao.Properties.DEPART_DATE.eq(master.getDEPART_DATE())
                            , TB_RSI_CLINGAGE_MASTERDao.Properties.TRAIN_CODE.eq(master.getTRAIN_CODE())
                            , TB_RSI_CLINGAGE_MASTERDao.Properties.COMPARTMENT_NO.eq(master.getCOMPARTMENT_NO()),
                            TB_RSI_CLINGAGE_MASTERDao.Properties.DINING_HALL.eq(master.getDINING_HALL()));
            if (builder.count() > 0) {
                isExist = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return isExist;
    }

    /**
     * 删除指定数据
     *
     * @param object WSClingageInfo
     * @return
     */
    public static boolean delete(Object object) {
        boolean result = false;
        try {
            getDBDao();
            WSClingageInfo info = (WSClingageInfo) object;
            // The master goes first, then its slaves by MASTER_ID; a null object or master throws
            // and returns false.
            masterDao.delete(info.getClingageMaster());
            slaveDao.queryBuilder().where(TB_RSI_CLINGAGE_SLAVEDao.Properties.MASTER_ID.eq(info.getClingageMaster().getMASTER_ID())).buildDelete().executeDeleteWithoutDetachingEntities();
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return result;
    }


    /**
     * 删除指定数据
     *
     * @param object List<WSClingageInfo>
     * @return
     */
    public static boolean deleteByList(Object object) {
        boolean result = false;
        try {
            getDBDao();
            if (object != null) {
                List<WSClingageInfo> infoList = (List<WSClingageInfo>) object;
                if (infoList != null) {
                    // True only when every delete succeeds; an empty list returns true, and a
                    // failed item does not stop the rest.
                    result = true;
                    for (int i = 0; i < infoList.size(); i++) {
                        WSClingageInfo info = infoList.get(i);
                        if (!delete(info)) {
                            result = false;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return result;
    }

    /**
     * 删除 AB信息
     * @return
     */
    public static boolean deleteAll() {
        boolean result = false;
        try {
            getDBDao();
            // Separate statements with no shared transaction.
            masterDao.deleteAll();
            slaveDao.deleteAll();
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return result;
    }

    public static boolean deleteSlave(TB_RSI_CLINGAGE_SLAVE slave){
        boolean result = false;
        try {
            getDBDao();
            // Removes one slave row only and leaves its master.
            slaveDao.delete(slave);
            result = true;
        }catch (Exception ex){
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return result;
    }

    public static boolean update(Object object){
        boolean result = false;
        try {
            getDBDao();
            WSClingageInfo info = (WSClingageInfo) object;

            if (info != null) {
                // The master row is updated in place by key, then its slaves are replaced: all
                // rows for the MASTER_ID are deleted and the current list is inserted, so slaves
                // dropped from the list disappear. Example: stored slaves A, B and C with a list
                // of A and C leave only A and C.
                masterDao.update(info.getClingageMaster());
                slaveDao.queryBuilder().where(TB_RSI_CLINGAGE_SLAVEDao.Properties.MASTER_ID.eq(info.getClingageMaster().getMASTER_ID())).buildDelete().executeDeleteWithoutDetachingEntities();
                if(info.getClingageSlave() != null){
                    for (TB_RSI_CLINGAGE_SLAVE slave:info.getClingageSlave()) {
                        slaveDao.insert(slave);
                    }
                }

            }
            // As in add, a null object still returns true.
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return result;

    }


    public static TB_RSI_CLINGAGE_MASTER getLastMasterInfo(){
        TB_RSI_CLINGAGE_MASTER master = null;
        try {
            getDBDao();
            // Reads every master to return the newest by INSERT_DATE, or null when the table is
            // empty or the query fails.
            QueryBuilder<TB_RSI_CLINGAGE_MASTER> builder = masterDao.queryBuilder()
                    .orderDesc(TB_RSI_CLINGAGE_MASTERDao.Properties.INSERT_DATE);

            List<TB_RSI_CLINGAGE_MASTER> list = builder.list();
            if(list != null && list.size() != 0){
                master = list.get(0);
            }

        }catch (Exception ex){
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }

        return master;
    }
    /**
     * An instance method, unlike the rest, so it needs a DBClingage object; each update result is
     * ignored, and any non-null list returns true.
     */
    public boolean updateByList(Object obj) {

        boolean result = false;
        try {
            if (obj != null) {
                List<WSClingageInfo> infoList = (List<WSClingageInfo>) obj;
                if (infoList != null) {
                    for (int j = 0; j < infoList.size(); j++) {
                        WSClingageInfo info = infoList.get(j);
                        update(info);
                    }
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return result;
    }


}
