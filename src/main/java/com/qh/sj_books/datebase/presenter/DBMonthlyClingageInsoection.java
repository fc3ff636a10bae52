/*
 * Static helpers that store and read TB_RSI_CLINGAGE_MONTH rows through one shared DAO, fetched
 * the first time any method runs. Each public method calls getDBDao first and then runs one DAO
 * operation. Errors are printed and logged and reported as false or null. Reads return every row
 * in ascending CM_ID order.
 */
package com.qh.sj_books.datebase.presenter;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MONTH;
import com.qh.sj_books.datebase.dao.TB_RSI_CLINGAGE_MONTHDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 每月秉承微生物卫生采样信息数据存储
 *
 */
public class DBMonthlyClingageInsoection {

	/**
	 * Static and shared, so the DAO is fetched at most once while it stays non-null.
	 */
	private static TB_RSI_CLINGAGE_MONTHDao dao = null;
	private static void getDBDao(){
		if(dao == null){
			// Uses the session obtained with the key "TB_RSI_CLINGAGE_MONTH"; if that call throws,
			// the calling method catches it and reports failure.
			dao = AppContext.getDaoSession("TB_RSI_CLINGAGE_MONTH").getTB_RSI_CLINGAGE_MONTHDao();
		}
	}

	public static boolean add(Object obj){
		boolean isSuccess = false;
		try {
			getDBDao();
			if(obj != null && dao != null){
				TB_RSI_CLINGAGE_MONTH Info = (TB_RSI_CLINGAGE_MONTH)obj;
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
				List<TB_RSI_CLINGAGE_MONTH> Infos  = (List<TB_RSI_CLINGAGE_MONTH>)obj;
				if(Infos != null){
					// Each row is inserted separately with no transaction, so a failure partway
					// leaves the rows already inserted in place and returns false.
					for (TB_RSI_CLINGAGE_MONTH rules : Infos) {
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
		List<TB_RSI_CLINGAGE_MONTH> Infos = null;
		try {
			getDBDao();
			QueryBuilder<TB_RSI_CLINGAGE_MONTH> queryBuilder = dao.queryBuilder();
			// Ascending CM_ID order; a query failure or a null dao returns null rather than an
			// empty list.
			queryBuilder.orderAsc(TB_RSI_CLINGAGE_MONTHDao.Properties.CM_ID);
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
				TB_RSI_CLINGAGE_MONTH rules = (TB_RSI_CLINGAGE_MONTH)obj;
				if(rules != null){
					// Deletes the row that matches this entity's key.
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
			// Clears the whole table; the result is false only if this call or the DAO lookup
			// throws.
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
				TB_RSI_CLINGAGE_MONTH Info = (TB_RSI_CLINGAGE_MONTH)obj;
				if(Info != null){
					// The row with the matching key is overwritten with this object's fields.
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
