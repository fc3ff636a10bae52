/*
 * Keeps TB_SYS_PARAMETER rows in the default session's DAO, with writes that replace rather than
 * accumulate. add deletes the same entity before inserting it, and the one-argument addList
 * empties the table before a transactional bulk insert. The two-argument addList lets the caller
 * choose between that replace and a plain append. Reads return all rows or those of one
 * PARA_TYPE_CODE, deleteByTypeCode removes one type's rows in a single transaction, and errors are
 * logged and yield false or null.
 */
package com.qh.sj_books.datebase.presenter;

import android.content.Context;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.datebase.dao.DBInterface;
import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_SYS_PARAMETERDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class DBSysParameter implements DBInterface {

	private TB_SYS_PARAMETERDao dao = null;

	/**
	 * The context argument is not used; the session comes from AppContext's default getter.
	 */
	public DBSysParameter(Context context) {
		DaoSession daoSession = AppContext.getDaoSession();
		dao = daoSession.getTB_SYS_PARAMETERDao();
	}

	@Override
	public boolean add(Object obj) {
		boolean result = false;
		if (obj != null) {
			try {
				if (dao != null) {
					TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) obj;
					if (parameter != null) {
				         // Deleting by the entity's key first lets the insert go through when a
				         // row with that key is already stored, so add acts as insert-or-replace.
				         dao.delete(parameter);
				         dao.insert(parameter);
						result = true;
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				AppLog.Get().e(e);
			}
		}
		return result;
	}

	@Override
	public boolean addList(Object obj) {
		boolean result = false;
		if (obj != null) {
			try {
				if (dao != null) {
					List<TB_SYS_PARAMETER> parameterList = (List<TB_SYS_PARAMETER>) obj;
					if (parameterList != null) {
                        // The table is cleared as a separate step before the insert transaction
                        // starts, so if insertInTx throws, false is returned after the delete has
                        // already run.
                        dao.deleteAll();
                        dao.insertInTx(parameterList);
						result = true;
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				AppLog.Get().e(e);
			}
		}
		return result;
	}

	/**
	 * With isClearALl true this behaves like addList(Object). With false, the rows are only
	 * appended to what is already stored.
	 */
	public boolean addList(Object obj,boolean isClearALl) {
		boolean result = false;
		if (obj != null) {
			try {
				if (dao != null) {
					List<TB_SYS_PARAMETER> parameterList = (List<TB_SYS_PARAMETER>) obj;
					if (parameterList != null) {
                        if (isClearALl) {
                            dao.deleteAll();
                        }
                        dao.insertInTx(parameterList);
						result = true;
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				AppLog.Get().e(e);
			}
		}
		return result;
	}

	/**
	 * Returns all rows with no sort applied, or null on error.
	 */
	@Override
	public Object get() {
		List<TB_SYS_PARAMETER> parameterList = null;
		try {
			QueryBuilder<TB_SYS_PARAMETER> qb = dao.queryBuilder();
			parameterList = qb.list();
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			parameterList = null;
		}
		return parameterList;
	}

    /**根据类型查找数据
     * @param paraTypeCode
     * @return
     */
    public Object getDataByTypeCode(String paraTypeCode) {
        List<TB_SYS_PARAMETER> parameterList = null;
        try {
            QueryBuilder<TB_SYS_PARAMETER> qb = dao.queryBuilder();
            qb.where(TB_SYS_PARAMETERDao.Properties.PARA_TYPE_CODE.eq(paraTypeCode));
            parameterList = qb.list();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
            parameterList = null;
        }
        return parameterList;
    }

	@Override
	public boolean delete(Object obj) {
		boolean result = false;
		if (obj != null) {
			try {
				TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) obj;
				if (parameter != null) {
					dao.delete(parameter);
					result = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				AppLog.Get().e(e);
			}
		}
		return result;
	}

    /**
     * Loads the matching rows first, then removes them with deleteInTx in one transaction. A type
     * code with no rows yields an empty list and still returns true.
     */
    public boolean deleteByTypeCode(String paraTypeCode) {
        boolean result = false;
        try {
            QueryBuilder<TB_SYS_PARAMETER> qb = dao.queryBuilder();
            qb.where(TB_SYS_PARAMETERDao.Properties.PARA_TYPE_CODE.eq(paraTypeCode));
            List<TB_SYS_PARAMETER> parameterList = qb.list();
            dao.deleteInTx(parameterList);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
        }
        return result;
    }

	@Override
	public boolean deleteAll() {
		boolean result = false;
		try {
			dao.deleteAll();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return result;
	}

	/**
	 * Writes the entity over the stored row with the same key; a null or wrongly typed argument
	 * returns false.
	 */
	@Override
	public boolean update(Object obj) {
		boolean result = false;
		if (obj != null) {
			try {
				TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) obj;
				if (parameter != null) {
					dao.update(parameter);
					result = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				AppLog.Get().e(e);
			}
		}
		return result;
	}

}
