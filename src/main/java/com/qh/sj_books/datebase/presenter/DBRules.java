/*
 * Reads and writes Rules rows through a DAO taken from the session that AppContext returns for the
 * given context and the name "Rules". Reads sort by RUL_SORT ascending, and every write or delete
 * reports success as a boolean, with exceptions logged rather than thrown.
 */
package com.qh.sj_books.datebase.presenter;

import android.content.Context;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.Rules;
import com.qh.sj_books.datebase.dao.DBInterface;
import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.RulesDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class DBRules implements DBInterface {
    private RulesDao dao=null;
	/**
	 * getRulesDao is called on the returned session without a null check, so a null session makes
	 * construction throw.
	 */
	public DBRules(Context context) {
		DaoSession daoSession = AppContext.getDaoSession(context,
				"Rules");
	    dao=daoSession.getRulesDao();
	}

	@Override
	public boolean add(Object obj) {
		boolean result=false;
		if (obj!=null) {
			try {
				if (dao!=null) {
					Rules rules=(Rules) obj;
					if (rules!=null) {
				         dao.insert(rules);
					      result=true;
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
	 * Rows are inserted one by one without a shared transaction: an exception stops the loop and
	 * returns false, and rows inserted before it stay. An empty list returns true.
	 */
	@Override
	public boolean addList(Object obj) {
		boolean result=false;
		if (obj!=null) {
			try {
				if (dao!=null) {
					List<Rules> rulesList=(List<Rules>)obj;
					if (rulesList!=null) {
						for(Rules rules : rulesList) {
							dao.insert(rules);
						}
						result=true;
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
	public Object get() {
		List<Rules> certList=null;
		try {
			QueryBuilder<Rules> qb = dao.queryBuilder();
			qb.orderAsc(RulesDao.Properties.RUL_SORT);
			certList = qb.list();
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			certList = null;
		}
		return certList;
	}

    /**
     * Matches rows whose RUL_TYPE equals dirCode and whose INSERT_DEPT_CODE either equals deptCode
     * or is null, so rows without a department appear for every department. For deptCode "A", rows
     * tagged "A" and untagged rows match, while rows tagged "B" do not.
     */
    public Object getByRuleType(String deptCode,String dirCode) {
        List<Rules> certList=null;
        try {
            QueryBuilder<Rules> qb = dao.queryBuilder();
            qb.where(RulesDao.Properties.RUL_TYPE.eq(dirCode),qb.or(RulesDao.Properties.INSERT_DEPT_CODE.eq(deptCode),RulesDao.Properties.INSERT_DEPT_CODE.isNull()));
            qb.orderAsc(RulesDao.Properties.RUL_SORT);
            certList = qb.list();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
            certList = null;
        }
        return certList;
    }

	@Override
	public boolean delete(Object obj) {
		boolean result=false;
		if (obj!=null) {
			try {
				Rules rules=(Rules)obj;
				if (rules!=null) {
					dao.delete(rules);
					result=true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				AppLog.Get().e(e);
			}
		}
		return result;
	}

	@Override
	public boolean deleteAll() {
		boolean result=false;
		try {
			dao.deleteAll();
			result=true;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return result;
	}

	/**
	 * Overwrites the stored row that has the entity's key in place, rather than deleting and
	 * re-adding it as DBOutSideArrange does.
	 */
	@Override
	public boolean update(Object obj) { 
		boolean result=false;
		if (obj!=null) {
			try {
				Rules rules=(Rules)obj;
				if (rules!=null) {
				   dao.update(rules);
				   result=true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				AppLog.Get().e(e);
			}
		}
		return result;
	}

}
