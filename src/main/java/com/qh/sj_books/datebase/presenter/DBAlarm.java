/*
 * Stores and reads alarm records through a greenDAO ALARM table, behind the shared DBInterface
 * contract. Each write method takes a plain Object, casts it to an ALARM or to a list of ALARM,
 * and reports success as a boolean. Any exception, including a failed cast, is logged and turned
 * into false. get() reads the whole table, and updateByPos builds on it by picking a row from that
 * list by index.
 */
package com.qh.sj_books.datebase.presenter;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.ALARM;
import com.qh.sj_books.datebase.dao.ALARMDao;
import com.qh.sj_books.datebase.dao.DBInterface;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class DBAlarm implements DBInterface {
    /**
     * Taken from the application DaoSession when the object is built; every method works through
     * it.
     */
    private ALARMDao dao = null;

    public DBAlarm() {
        dao = AppContext.getDaoSession().getALARMDao();
    }

    @Override
    public boolean add(Object obj) {
        boolean isTrue = false;

        if (obj != null) {
            try {
                if (dao != null) {
                    ALARM info = (ALARM) obj;
                    if (info != null) {
                        dao.insert(info);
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
                if (dao != null) {
                    List<ALARM> alarmInfos = (List<ALARM>) obj;
                    if (alarmInfos != null) {
                        // insertInTx writes the whole list in one transaction, so a failing row
                        // leaves none of the list inserted.
                        dao.insertInTx(alarmInfos);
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
    public List<ALARM> get() {
        List<ALARM> alarmInfos = null;

        try {
            // Clearing the session's entity cache makes the query build fresh ALARM objects from
            // the table rather than hand back instances cached from earlier loads.
            AppContext.getDaoSession().clear();
            QueryBuilder<ALARM> builder = dao.queryBuilder();
            alarmInfos = builder.list();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return alarmInfos;
    }

    @Override
    public boolean delete(Object obj) {
        boolean isTrue = false;

        if (obj != null) {
            try {
                // A List goes to deleteInTx as one transaction. Any other object is cast to a
                // single ALARM; a wrong type throws ClassCastException, which is caught and yields
                // false.
                if (obj instanceof List<?>) {
                    List<ALARM> alarmInfos = (List<ALARM>) obj;
                    if (alarmInfos != null) {
                        dao.deleteInTx(alarmInfos);
                        isTrue = true;
                    }
                } else {
                    ALARM info = (ALARM) obj;
                    if (info != null) {
                        dao.delete(info);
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
    public boolean deleteAll() {
        boolean isTrue = false;

        try {
            dao.deleteAll();
            isTrue = true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return isTrue;
    }

    @Override
    public boolean update(Object obj) {
        boolean isTrue = false;

        if (obj != null) {
            try {
                // Same dispatch as delete: a List is updated in one transaction, and anything else
                // is treated as one ALARM.
                if (obj instanceof List<?>) {
                    List<ALARM> alarmInfos = (List<ALARM>) obj;
                    if (alarmInfos != null) {
                        dao.updateInTx(alarmInfos);
                        isTrue = true;
                    }
                } else {
                    ALARM info = (ALARM) obj;
                    if (info != null) {
                        dao.update(info);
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

    /**
     * 只能更新是否提醒一个字段，根据下表和提醒修改字段
     *
     * @param position 更新的位置
     * @param isAlarm  是否提醒
     * @return 发生异常时为false
     */
    public boolean updateByPos(int position, boolean isAlarm) {
        // Starts true, so the result is false only when an exception is caught.
        boolean isTrue = true;

        if (position != -1) {
            try {
                // The position indexes the order that get() returns, which has no explicit sort.
                List<ALARM> alarmInfos = (List<ALARM>) get();

                // Bounds check with 3 rows: position 2 passes (3 >= 3) and updates the third row,
                // while position 3 fails (3 >= 4) and nothing is written. Position -1 skips the
                // query entirely.
                if (alarmInfos != null && alarmInfos.size() >= position + 1) {
                    ALARM mAlarm = alarmInfos.get(position);
                    mAlarm.setIS_ALARM(isAlarm);
                    dao.update(mAlarm);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.Get().e(e);
                isTrue = false;
            }
        }

        return isTrue;
    }
}
