/*
 * Stores and reads TB_CLN_QUALITY rows through one greenDAO TB_CLN_QUALITYDao that the constructor
 * fetches from the shared DaoSession. It implements DBInterface with Object parameters, so a wrong
 * argument type fails the cast and is caught. All reads order by INSERT_DATE, newest first. List
 * methods run their DAO work in a single transaction. Every exception is printed and logged and
 * becomes a false or null result.
 */
package com.qh.sj_books.datebase.presenter;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.TB_CLN_QUALITY;
import com.qh.sj_books.datebase.dao.DBInterface;
import com.qh.sj_books.datebase.dao.TB_CLN_QUALITYDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class DBMobileManage implements DBInterface{

	/**
	 * Set once in the constructor; a missing session makes construction throw, because it is not
	 * null-checked.
	 */
	private TB_CLN_QUALITYDao dao = null;	
	public  DBMobileManage(){
		dao = AppContext.getDaoSession().getTB_CLN_QUALITYDao();
	}
	
	@Override
	public boolean add(Object obj){
		boolean isSuccess = false;
		try {
			if(obj != null && dao != null){
				TB_CLN_QUALITY Info = (TB_CLN_QUALITY)obj;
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
	@Override
	public boolean addList(Object obj){
		boolean isSuccess = false;
		try {
			if(obj != null && dao != null){
				List<TB_CLN_QUALITY> Infos  = (List<TB_CLN_QUALITY>)obj;
				if(Infos != null){
					// One transaction for the whole list: either every row is inserted, or the
					// batch is rolled back and false is returned.
					dao.insertInTx(Infos);
					isSuccess = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return isSuccess;
	}
	
	
	@Override
	public Object get() {
		List<TB_CLN_QUALITY> Infos = null;
		try {
			QueryBuilder<TB_CLN_QUALITY> queryBuilder = dao.queryBuilder();
			// Returns null only when the query throws; an empty table gives an empty list.
			queryBuilder.orderDesc(TB_CLN_QUALITYDao.Properties.INSERT_DATE);
			Infos = queryBuilder.list();
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return Infos;
	}
	
	public Object getDataByIsUpload(boolean isUpload){
		List<TB_CLN_QUALITY> Infos = null;
		try {
			QueryBuilder<TB_CLN_QUALITY> queryBuilder = dao.queryBuilder();
			// Filters on the IS_UPLOAD flag, so true and false split the table into two disjoint
			// sets.
			queryBuilder.where(TB_CLN_QUALITYDao.Properties.IS_UPLOAD.eq(isUpload));
			queryBuilder.orderDesc(TB_CLN_QUALITYDao.Properties.INSERT_DATE);
			Infos = queryBuilder.list();
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return Infos;
	}
	
	
	public TB_CLN_QUALITY getLastUpdateInfo(){
		TB_CLN_QUALITY info = null;
		try {
			QueryBuilder<TB_CLN_QUALITY> queryBuilder = dao.queryBuilder();
			// Reads every row to pick the one with the latest INSERT_DATE; null when there are no
			// rows.
			queryBuilder.orderDesc(TB_CLN_QUALITYDao.Properties.INSERT_DATE);
			List<TB_CLN_QUALITY> Infos = queryBuilder.list();
			if(Infos != null && Infos.size() != 0){
				info = Infos.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return info;
	}

	@Override
	public boolean delete(Object obj) {
		boolean isSuccess = false;
		try {
			if(obj != null){
				TB_CLN_QUALITY Info = (TB_CLN_QUALITY)obj;
				if(Info != null){
					// The row is removed by its key.
					dao.delete(Info);
					isSuccess = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return isSuccess;
	}

	public boolean deleteByList(Object obj) {
		boolean isSuccess = false;
		try {
			if(obj != null){
				List<TB_CLN_QUALITY> Infos  = (List<TB_CLN_QUALITY>)obj;
				if(Infos != null){
					// All listed rows are deleted together in one transaction.
					dao.deleteInTx(Infos);
					isSuccess = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return isSuccess;
	}
	
	@Override
	public boolean deleteAll() {
		boolean isSuccess = false;
		try {
			// Removes every TB_CLN_QUALITY row.
			dao.deleteAll();
				isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return isSuccess;
	}
		

	@Override
	public boolean update(Object obj) {
		boolean isSuccess = false;
		try {
			if(obj != null){
				TB_CLN_QUALITY Info = (TB_CLN_QUALITY)obj;
				if(Info != null){
					// Overwrites the row whose key matches the given entity.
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

	public boolean updateByList(Object obj) {
		boolean isSuccess = false;
		try {
			if(obj != null){
				List<TB_CLN_QUALITY> Infos  = (List<TB_CLN_QUALITY>)obj;
				if(Infos != null){
					// Batch update in one transaction; an empty list succeeds without changes.
					dao.updateInTx(Infos);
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
