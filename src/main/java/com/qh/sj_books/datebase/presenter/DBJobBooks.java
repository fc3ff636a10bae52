/*
 * Static helpers that store and read TB_BUS_JOBBOOKS rows through one DAO shared by all callers
 * and fetched lazily. Every method calls getDBDao before doing its work, then runs one DAO
 * operation. Exceptions are printed and logged and become false or null. get returns rows in
 * ascending SORT order.
 */
package com.qh.sj_books.datebase.presenter;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.TB_BUS_JOBBOOKS;
import com.qh.sj_books.datebase.dao.TB_BUS_JOBBOOKSDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 作业本数据存储
 *
 */
public class DBJobBooks {

	/**
	 * Shared by every caller; once set it is reused for the life of the process and never fetched
	 * again.
	 */
	private static TB_BUS_JOBBOOKSDao dao = null;	
	private static void getDBDao(){
		if(dao == null){
			// The DAO comes from the session obtained with the key "TB_BUS_JOBBOOKS"; a null
			// session here throws, and the calling method catches it.
			dao = AppContext.getDaoSession("TB_BUS_JOBBOOKS").getTB_BUS_JOBBOOKSDao();
		}
	}

	public static boolean add(Object obj){
		boolean isSuccess = false;
		try {
			getDBDao();
			if(obj != null && dao != null){
				TB_BUS_JOBBOOKS Info = (TB_BUS_JOBBOOKS)obj;
				if(Info != null){
					dao.insert(Info);
					isSuccess = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return isSuccess;
	}

	public static boolean addList(Object obj){
		boolean isSuccess = false;
		try {
			getDBDao();
			if(obj != null && dao != null){
				List<TB_BUS_JOBBOOKS> Infos  = (List<TB_BUS_JOBBOOKS>)obj;
				if(Infos != null){
					// Inserts rows one at a time without a transaction. If the third of five rows
					// fails, the first two stay stored and the method returns false.
					for (TB_BUS_JOBBOOKS rules : Infos) {
						dao.insert(rules);
					}
					isSuccess = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return isSuccess;
	}


	public static Object get() {
		List<TB_BUS_JOBBOOKS> Infos = null;
		try {
			getDBDao();
			QueryBuilder<TB_BUS_JOBBOOKS> queryBuilder = dao.queryBuilder();
			// Ascending SORT order; a null dao makes this throw, and the method returns null.
			queryBuilder.orderAsc(TB_BUS_JOBBOOKSDao.Properties.SORT);
			Infos = queryBuilder.list();
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return Infos;
	}

	public static boolean delete(Object obj) {
		boolean isSuccess = false;
		try {
			getDBDao();
			if(obj != null){
				TB_BUS_JOBBOOKS rules = (TB_BUS_JOBBOOKS)obj;
				if(rules != null){
					dao.delete(rules);
					isSuccess = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return isSuccess;
	}

	public static boolean deleteAll() {
		boolean isSuccess = false;
		try {
			getDBDao();
			// Empties the table; true unless fetching the DAO or the delete throws.
			dao.deleteAll();
				isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return isSuccess;
	}


	public static boolean update(Object obj) {
		boolean isSuccess = false;
		try {
			getDBDao();
			if(obj != null){
				TB_BUS_JOBBOOKS Info = (TB_BUS_JOBBOOKS)obj;
				if(Info != null){
					// Matches the stored row by the entity's key and overwrites it.
					dao.update(Info);
					isSuccess = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return isSuccess;
	}

}
