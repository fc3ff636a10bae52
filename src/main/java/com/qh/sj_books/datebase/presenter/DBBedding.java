/*
 * Persists bedding records and hands them back paired in WSBedding objects; each record is a
 * master row plus its slave rows. Writes go master first, then slaves. Deletes remove the slaves
 * by MASTER_ID first, then the master. Update is a delete followed by a fresh add of the same
 * pair. The read methods attach each loaded master to the shared session so its slave relation can
 * be fetched, then clear that cached relation on the master. Exceptions are logged and reported as
 * false, or as a null or partial result.
 */
package com.qh.sj_books.datebase.presenter;

import com.qh.sj_books.clean_manage.bedding.model.WSBedding;
import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_SLAVE;
import com.qh.sj_books.datebase.dao.DBInterface;
import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_CLN_BEDDING_MASTERDao;
import com.qh.sj_books.datebase.dao.TB_CLN_BEDDING_SLAVEDao;
import com.qh.sj_books.datebase.dao.TB_CLN_MEAL_SLAVEDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 操作铺具得类
 *
 */
public class DBBedding implements DBInterface {
    private TB_CLN_BEDDING_MASTERDao masterDao = null;
    private TB_CLN_BEDDING_SLAVEDao slaveDao = null;
    /**
     * Kept so read methods can attach loaded masters to it. If the session is null, both DAOs stay
     * null and every method fails inside its try block.
     */
    private DaoSession session = null;

    public DBBedding() {
        session = AppContext.getDaoSession();
        if (session != null) {
            masterDao = session.getTB_CLN_BEDDING_MASTERDao();
            slaveDao = session.getTB_CLN_BEDDING_SLAVEDao();
        }
    }

    @Override
    public boolean add(Object obj) {
        boolean isTrue = false;
        if (obj != null) {
            try {
                WSBedding info = (WSBedding) obj;
                if (info != null) {
                    // A WSBedding without a master writes nothing and returns false, even if it
                    // carries slave rows.
                    TB_CLN_BEDDING_MASTER master = info
                            .getBeddingConnectMaster();
                    if (master != null) {
                        masterDao.insert(master);
                        List<TB_CLN_BEDDING_SLAVE> salveInfo = info
                                .getBeddingConnectSlave();
                        if (salveInfo != null) {
                            // The slaves go in as one transaction after the master row exists; a
                            // null slave list still counts as success.
                            slaveDao.insertInTx(salveInfo);
                        }
                        isTrue = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.Get().e(e);
            }

        }
        return isTrue;
    }

    @Override
    public boolean addList(Object obj) {
        boolean isTrue = false;
        if (obj != null) {
            try {
                // Each entry goes through add on its own and add's result is not checked, so the
                // result is true once the loop finishes even if some entries were not stored.
                List<WSBedding> infoList = (List<WSBedding>) obj;
                if (infoList != null) {
                    for (int i = 0; i < infoList.size(); i++) {
                        add(infoList.get(i));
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
     * 获取上传、未上传的数据
     *
     * @return Object
     */
    @Override
    public Object get() {
        List<WSBedding> infoList = null;
        try {
            QueryBuilder<TB_CLN_BEDDING_MASTER> builder = null;
            // Newest insertions come first.
            builder = masterDao.queryBuilder().orderDesc(
                    TB_CLN_BEDDING_MASTERDao.Properties.INSERT_DATE);
            List<TB_CLN_BEDDING_MASTER> masterList = builder.list();
            infoList = new ArrayList<WSBedding>();
            if (masterList != null) {
                for (int i = 0; i < masterList.size(); i++) {
                    TB_CLN_BEDDING_MASTER master = masterList.get(i);
                    WSBedding beddingServerInfo = new WSBedding();
                    if (master != null) {
                        // Attaching the session lets the generated to-many getter query slave rows
                        // for this master; without it the getter has no DAO to use.
                        master.__setDaoSession(session);
                        beddingServerInfo
                                .setBeddingConnectSlave(master
                                        .getTB_CLN_BEDDING_SLAVE());
                        // Clears the master's cached slave list after handing it to the wrapper,
                        // so the next call to the getter reads the table again.
                        master.resetTB_CLN_BEDDING_SLAVE();
                        beddingServerInfo.setBeddingConnectMaster(master);
                    }
                    // A null master still adds an empty WSBedding, so the result list has one
                    // entry per row returned.
                    infoList.add(beddingServerInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        // Null only if the failure happens before the list is created; a failure inside the loop
        // returns the entries built so far.
        return infoList;
    }

    /**
     * 根据是否上传筛选数据
     */
    public Object getDataByIsUpload(boolean isUpload) {
        List<WSBedding> infoList = null;
        try {
            QueryBuilder<TB_CLN_BEDDING_MASTER> builder = null;
            // Unlike get(), rows are filtered on IS_UPLOAD and ordered by DEPART_DATE, newest
            // first.
            builder = masterDao.queryBuilder().where(
                    TB_CLN_BEDDING_MASTERDao.Properties.IS_UPLOAD
                            .eq(isUpload)).orderDesc(
                    TB_CLN_BEDDING_MASTERDao.Properties.DEPART_DATE);
            List<TB_CLN_BEDDING_MASTER> masterList = builder.list();
            infoList = new ArrayList<WSBedding>();
            if (masterList != null) {
                for (int i = 0; i < masterList.size(); i++) {
                    TB_CLN_BEDDING_MASTER master = masterList.get(i);
                    WSBedding beddingServerInfo = new WSBedding();
                    if (master != null) {
                        master.__setDaoSession(session);
                        beddingServerInfo
                                .setBeddingConnectSlave(master
                                        .getTB_CLN_BEDDING_SLAVE());
                        master.resetTB_CLN_BEDDING_SLAVE();
                        beddingServerInfo.setBeddingConnectMaster(master);
                    }
                    infoList.add(beddingServerInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return infoList;
    }

    /**
     * 按插入时间获取最新的主表信息
     *
     */
    public TB_CLN_BEDDING_MASTER getLastUpdateInfo() {
        TB_CLN_BEDDING_MASTER master = null;
        try {
            QueryBuilder<TB_CLN_BEDDING_MASTER> builder = null;
            // Sorts the whole master table by INSERT_DATE descending and keeps only the first row;
            // an empty table gives null.
            builder = masterDao.queryBuilder().orderDesc(
                    TB_CLN_BEDDING_MASTERDao.Properties.INSERT_DATE);
            List<TB_CLN_BEDDING_MASTER> masterList = builder.list();

            if (masterList != null && masterList.size() != 0) {
                master = masterList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return master;
    }

    @Override
    public boolean delete(Object obj) {
        boolean isTrue = false;
        if (obj != null) {
            try {
                WSBedding info = (WSBedding) obj;
                if (info != null) {
                    TB_CLN_BEDDING_MASTER master = info
                            .getBeddingConnectMaster();
                    if (master != null) {
                        String Master_id = master.getMASTER_ID();
                        // Slave rows are removed by a SQL delete on MASTER_ID before the master
                        // goes. This delete does not detach cached slave entities from the
                        // session.
                        slaveDao.queryBuilder()
                                .where(
                                        TB_CLN_BEDDING_SLAVEDao.Properties.MASTER_ID
                                                .eq(Master_id)).buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                        masterDao.delete(master);
                        isTrue = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.Get().e(e);
            }
        }
        return isTrue;
    }

    public boolean deleteByList(Object object) {
        boolean isTrue = false;
        if (object != null) {
            try {
                // Each entry is deleted through delete, whose result is ignored.
                List<WSBedding> beddingServerInfos = (List<WSBedding>) object;
                if (beddingServerInfos != null) {
                    for (int i = 0; i < beddingServerInfos.size(); i++) {
                        delete(beddingServerInfos.get(i));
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
     * 全部删除
     *
     * @return boolean
     */
    @Override
    public boolean deleteAll() {
        boolean isTrue = false;

        try {
            // Both tables are emptied; a failure on the slave table after the master table is
            // cleared still returns false.
            masterDao.deleteAll();
            slaveDao.deleteAll();
            isTrue = true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }

        return isTrue;
    }

    @Override
    public boolean update(Object obj) {
        // Replaces the stored pair: delete removes the old master and its slaves by MASTER_ID,
        // then add inserts the given ones, so the return value reflects only the add step.
        delete(obj);
        return add(obj);
    }

    public boolean updateByList(Object obj) {
        boolean isTrue = false;
        if (obj != null) {
            try {
                // Each entry runs the delete-then-add update on its own; individual results are
                // ignored.
                List<WSBedding> beddingServerInfos = (List<WSBedding>) obj;
                if (beddingServerInfos != null) {
                    for (int i = 0; i < beddingServerInfos.size(); i++) {
                        update(beddingServerInfos.get(i));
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
}
