/*
 * Stores fire-equipment ledger rows through a DAO taken from the shared DaoSession in the
 * constructor, offering insert, sorted reads, update and delete. Reads are ordered by the SORT
 * column ascending. Writes return true only when the DAO call finished, and any exception is
 * caught, logged and turned into false or null.
 */
package com.qh.sj_books.datebase.presenter;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.TB_BUS_FIRE_LEDGER;
import com.qh.sj_books.datebase.dao.DBInterface;
import com.qh.sj_books.datebase.dao.TB_BUS_FIRE_LEDGERDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 消防设备台账数据库操作
 */
public class DBFireAccount implements DBInterface{

	private TB_BUS_FIRE_LEDGERDao dao = null;	
	public DBFireAccount() {
		// getDaoSession() is used without a null check, so construction throws if no session is
		// available.
		dao = AppContext.getDaoSession().getTB_BUS_FIRE_LEDGERDao();
	}
	
	@Override
	public boolean add(Object object) {
		boolean isSuccess = false;
		try {		
			if (object != null && dao != null) {
				TB_BUS_FIRE_LEDGER db = (TB_BUS_FIRE_LEDGER) object;
				if (db != null) {
					// 添加到数据库
					dao.insert(db);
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
	public boolean addList(Object object) {
		boolean isSuccess = false;
		try {		
			if (object != null && dao != null) {
				List<TB_BUS_FIRE_LEDGER> list = (List<TB_BUS_FIRE_LEDGER>) object;
				if (list != null) {
					// 添加到数据库
					dao.insertInTx(list);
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
		List<TB_BUS_FIRE_LEDGER> list = null;
		try {
			list = dao.queryBuilder().orderAsc(TB_BUS_FIRE_LEDGERDao.Properties.SORT).list();
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		
		return list;
	}

	/**
	 * Returns a list rather than one entry: the rows whose LEDGER_ID matches, in SORT order. It is
	 * empty when none match and null if the query threw.
	 */
	public Object getById(String ledgerId) {
		List<TB_BUS_FIRE_LEDGER> list = null;
		try {
			QueryBuilder<TB_BUS_FIRE_LEDGER> qb = dao.queryBuilder().
					where(TB_BUS_FIRE_LEDGERDao.Properties.LEDGER_ID.eq(ledgerId)).
					orderAsc(TB_BUS_FIRE_LEDGERDao.Properties.SORT);			
			
			list = qb.list();
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		
		return list;
	}
	
	@Override
	public boolean delete(Object object) {
		boolean isSuccess = false;
		try {
			if (object != null) {
				TB_BUS_FIRE_LEDGER db =(TB_BUS_FIRE_LEDGER) object;
				if (db != null) {
					dao.delete(db);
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
			dao.deleteAll();
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}

		return isSuccess;
	}

	@Override
	public boolean update(Object object) {
		boolean isSuccess = false;
		try {
			if (object != null) {
				TB_BUS_FIRE_LEDGER db = (TB_BUS_FIRE_LEDGER)object;
				if (db != null) {
					// 更新到数据库
					dao.update(db);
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
