/*
 * Stores crew command rows of one table through a single greenDAO DAO held statically and fetched
 * on first use from the default session. Each public method calls getDBDao before touching the
 * table. Rows are selected by COMMAND_TYPE and an upload flag. Errors are logged and reported as
 * false or a null list rather than thrown.
 */
package com.qh.sj_books.datebase.presenter;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_COMMANDDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/***
 * 命令表-数据库操作类
 *
 */
public class DBCommand {

    /**
     * Null until getDBDao succeeds, then reused by every call.
     */
    private static TB_BUS_CREW_COMMANDDao dao = null;

    private static void getDBDao() {
        // 获取数据库表操作对象
        if (dao == null) {
            // Throws when no session exists, and the caller's catch reports that as failure.
            dao = AppContext.getDaoSession().getTB_BUS_CREW_COMMANDDao();
        }
    }

    /*
     添加命令表
    */
    public static boolean add(Object obj) {
        boolean result = false;
        try {
            getDBDao();
            // Only this method and addList test dao for null; the other methods let a null DAO
            // throw into their catch.
            if (obj != null && dao != null) {
                TB_BUS_CREW_COMMAND info = (TB_BUS_CREW_COMMAND) obj;
                if (info != null) {
                    dao.insert(info);
                    result = true;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return result;
    }


    public static boolean addList(Object obj) {
        boolean result = false;
        try {
            getDBDao();
            if (obj != null && dao != null) {
                List<TB_BUS_CREW_COMMAND> list = (List<TB_BUS_CREW_COMMAND>) obj;
                if (list != null) {
                    // Rows are inserted one by one with no transaction, so rows before a failing
                    // one remain and the method returns false.
                    for (TB_BUS_CREW_COMMAND info : list) {
                        dao.insert(info);
                    }
                    result = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return result;
    }

    /**
     * 获取库中的数据
     *
     * @return List<TB_BUS_CREW_COMMAND>
     */
    public static Object get(int type) {

        List<TB_BUS_CREW_COMMAND> list = null;
        try {
            getDBDao();

            // Rows of the given type, newest INSERT_DATE first; null on error, an empty list when
            // none match.
            QueryBuilder<TB_BUS_CREW_COMMAND> builder = dao.queryBuilder().where(TB_BUS_CREW_COMMANDDao.Properties.COMMAND_TYPE.eq(type)).orderDesc(TB_BUS_CREW_COMMANDDao.Properties.INSERT_DATE);
            list = builder.list();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return list;

    }

    /*获取是否已经上传的 命令表
        isUpload  是否上传
    */

    public static Object getByUpload(int type, boolean isUpload) {
        List<TB_BUS_CREW_COMMAND> list = null;
        try {
            getDBDao();

            // Both conditions must hold, and results run oldest first.
            QueryBuilder<TB_BUS_CREW_COMMAND> builder = dao.queryBuilder()
                    .where(TB_BUS_CREW_COMMANDDao.Properties.COMMAND_TYPE.eq(type),
                            TB_BUS_CREW_COMMANDDao.Properties.IS_UPLOAD.eq(isUpload))
                    .orderAsc(TB_BUS_CREW_COMMANDDao.Properties.INSERT_DATE);

            list = builder.list();

        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return list;
    }


    /**
     * 删除数据
     *
     * @param object TB_BUS_CREW_COMMAND
     * @return
     */
    public static boolean delete(Object object) {
        boolean result = false;
        try {
            getDBDao();
            if (object != null) {
                TB_BUS_CREW_COMMAND info = (TB_BUS_CREW_COMMAND) object;
                if (info != null) {
                    dao.delete(info);
                    result = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return result;
    }

    /**
     * 删除指定数据
     *
     * @param object List<TB_BUS_CREW_COMMAND>
     * @return
     */
    public static boolean deleteByList(Object object) {
        boolean result = false;
        try {
            getDBDao();
            if (object != null) {
                List<TB_BUS_CREW_COMMAND> infoList = (List<TB_BUS_CREW_COMMAND>) object;
                if (infoList != null) {
                    // deleteInTx removes the whole list in one transaction.
                    dao.deleteInTx(infoList);
                    result = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return result;
    }

    public static boolean deleteAll() {
        boolean result = false;
        try {
            getDBDao();
            dao.deleteAll();
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return result;
    }

    public static boolean deleteAllWithType(int type) {
        boolean result = false;
        try {
            getDBDao();
            // Deletes every row of the type with one query without loading the rows; entities
            // already cached stay in the session.
            dao.queryBuilder().where(TB_BUS_CREW_COMMANDDao.Properties.COMMAND_TYPE.eq(type))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return result;
    }


    public static boolean update(Object object) {
        boolean result = false;
        try {
            getDBDao();
            if (object != null) {

                TB_BUS_CREW_COMMAND info = (TB_BUS_CREW_COMMAND) object;
                if (info != null) {
                    // Writes the entity's fields over the row that has its key.
                    dao.update(info);
                    result = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLog.Get().e(ex);
        }
        return result;
    }

    /**
     * Returns true for a non-null list only when every single update succeeds.
     */
    public static boolean updateByList(Object obj) {

        boolean result = false;
        try {
            if (obj != null) {
                List<TB_BUS_CREW_COMMAND> infoList = (List<TB_BUS_CREW_COMMAND>) obj;
                if (infoList != null) {
                    result = true;
                    for (int j = 0; j < infoList.size(); j++) {
                        TB_BUS_CREW_COMMAND info = infoList.get(j);
                        // A failed item does not stop the loop, so later items are still updated.
                        if (!update(info)) {
                            result = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return result;
    }
}
