/*
 * Stores and reads FireInspection records through one greenDAO FireInspectionDao, exposed through
 * the DBInterface methods that take and return plain Object values. Each method wraps its DAO call
 * in a try block; any exception, including a ClassCastException from a wrong argument type, is
 * printed, logged through AppLog and turned into a false or null result instead of being thrown.
 * The list reads return the newest CHECK_TIME first, while getLastUpdateInfo ranks by INSERT_DATE.
 * The batch methods use the DAO's InTx calls, so a whole list is written or removed in one
 * transaction.
 */
package com.qh.sj_books.datebase.presenter;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.FireInspection;
import com.qh.sj_books.datebase.dao.DBInterface;
import com.qh.sj_books.datebase.dao.FireInspectionDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class DBFireInspection implements DBInterface{

	/**
	 * Fetched once per instance in the constructor; the constructor calls the session directly, so
	 * the shared DaoSession must already exist when this class is created.
	 */
	private FireInspectionDao dao = null;	
	public  DBFireInspection(){
		dao = AppContext.getDaoSession().getFireInspectionDao();
	}
	
	@Override
	public boolean add(Object obj){
		boolean isSuccess = false;
		try {
			// A null argument or a null DAO gives false without touching the database; an object
			// of another type fails the cast below and also ends as false.
			if(obj != null && dao != null){
				FireInspection Info = (FireInspection)obj;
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
				List<FireInspection> Infos  = (List<FireInspection>)obj;
				if(Infos != null){
					// greenDAO runs the whole list in one transaction, so a failure on any element
					// rolls back the batch and the method returns false; an empty list still
					// returns true.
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
		List<FireInspection> Infos = null;
		try {
			// The DAO is not null-checked here, so a missing DAO surfaces as a caught exception
			// and a null return. Callers must treat null as failure, which is different from an
			// empty list meaning no rows.
			QueryBuilder<FireInspection> queryBuilder = dao.queryBuilder();
			queryBuilder.orderDesc(FireInspectionDao.Properties.CHECK_TIME);
			Infos = queryBuilder.list();
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return Infos;
	}
	
	public Object getDataByIsUpload(boolean isUpload){
		List<FireInspection> Infos = null;
		try {
			QueryBuilder<FireInspection> queryBuilder = dao.queryBuilder();
			// Only rows whose IS_UPLOAD equals the argument are returned, still newest CHECK_TIME
			// first.
			queryBuilder.where(FireInspectionDao.Properties.IS_UPLOAD.eq(isUpload));
			queryBuilder.orderDesc(FireInspectionDao.Properties.CHECK_TIME);
			Infos = queryBuilder.list();
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return Infos;
	}
	
	
	public FireInspection getLastUpdateInfo(){
		FireInspection info = null;
		try {
			QueryBuilder<FireInspection> queryBuilder = dao.queryBuilder();
			// Loads every row sorted by INSERT_DATE descending and keeps the first one; returns
			// null when the table is empty or the query fails.
			queryBuilder.orderDesc(FireInspectionDao.Properties.INSERT_DATE);
			List<FireInspection> Infos = queryBuilder.list();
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
				FireInspection Info = (FireInspection)obj;
				if(Info != null){
					// greenDAO deletes by the entity's key, so only the matching row is removed.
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
				List<FireInspection> Infos  = (List<FireInspection>)obj;
				if(Infos != null){
					// Removes the whole list in one transaction; rows not in the table are simply
					// not matched.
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
			// Clears the entire FireInspection table; true unless the DAO call throws.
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
				FireInspection Info = (FireInspection)obj;
				if(Info != null){
					// Rewrites the stored row that has the same key, using every field of the
					// given object.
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
				List<FireInspection> Infos  = (List<FireInspection>)obj;
				if(Infos != null){
					// Updates every entity in the list within one transaction.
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
