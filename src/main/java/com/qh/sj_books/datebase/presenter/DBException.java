/*
 * Reads and writes EXCEPTION rows, each holding an IMEI, exception text and a date-time, through a
 * DAO fetched in the constructor. Besides the usual add, read and delete calls, it can map a raw
 * SQL cursor into EXCEPTION objects and purge entries up to a cutoff date. Most failures are
 * caught and logged and show up as false or null.
 */
package com.qh.sj_books.datebase.presenter;

import android.database.Cursor;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.EXCEPTION;
import com.qh.sj_books.datebase.dao.DBInterface;
import com.qh.sj_books.datebase.dao.EXCEPTIONDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 异常数据处理数据库操作
 */
public class DBException implements DBInterface {

	private EXCEPTIONDao dao = null; 
	public DBException(){
		// getDaoSession() is dereferenced directly, so construction throws if no session exists
		// yet.
		dao = AppContext.getDaoSession().getEXCEPTIONDao();
	}

	@Override
	public boolean add(Object object) {
		boolean isSuccess = false;
		try {
			if (object != null && dao != null) {
				EXCEPTION info = (EXCEPTION) object;
				if (info != null) {
					// 添加到数据库
					dao.insert(info);
					isSuccess = true;
				}
			}
		} catch (Exception e) {
			// Not logged through AppLog, which stores each entry here again.
			e.printStackTrace();
		}
		return isSuccess;
	}

	@Override
	public boolean addList(Object object) {
		boolean isSuccess = false;
		try {
			if (object != null && dao != null) {
				List<EXCEPTION> list = (List<EXCEPTION>) object;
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
		List<EXCEPTION> list = null;
		try {
			QueryBuilder<EXCEPTION> qb = dao.queryBuilder();
			list = qb.list();
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return list;
	}

	/**
	 * Returns at most iLimit rows with no ordering applied, so SQLite decides which rows come
	 * back.
	 */
	public Object getByLimit(int iLimit) {
		List<EXCEPTION> list = null;
		try {
			QueryBuilder<EXCEPTION> qb = dao.queryBuilder().limit(iLimit);
			list = qb.list();
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return list;
	}

	/**
	 * The SQL must select IMEI, exception text and a date-time string as its first three columns,
	 * in that order. Rows are read by position, and AppDate.getStringToData turns the date string
	 * into a Date.
	 */
	public Object rawQuery(String sql, String[] selectionArgs) {
		List<EXCEPTION> exceptions = null;
		Cursor c = null;
		try {
			c = dao.getDatabase().rawQuery(sql, selectionArgs);
			if (c == null) {
				return null;
			}
			exceptions = new ArrayList<EXCEPTION>();
			while (c.moveToNext()) {
				EXCEPTION e = new EXCEPTION();

				String iMEI = c.getString(0);
				String execetionInfo = c.getString(1);
				String dateTime = c.getString(2);

				e.setIMEI(iMEI);
				e.setEXCEPTION_INFO(execetionInfo);
				Date exDate = AppDate.getStringToData(dateTime);
				e.setEXCEPTION_DATETIME(exDate);
				exceptions.add(e);
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			// Any error gives null rather than the partial list; the finally block still closes
			// the cursor.
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return exceptions;
	}

	@Override
	public boolean delete(Object object) {
		boolean isSuccess = false;
		try {
			if (object != null) {
				// Accepts either a list, deleted in one transaction, or a single EXCEPTION; any
				// other type fails the cast and returns false.
				if (object instanceof List) {
					List<EXCEPTION> list = (List<EXCEPTION>) object;
					if (list != null) {
						dao.deleteInTx(list);
						isSuccess = true;
					}
				}else {
					EXCEPTION info = (EXCEPTION) object;
					if (info != null) {
						dao.delete(info);
						isSuccess = true;
					}				
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return isSuccess;
	}
	/**
	 * 删除指定日期的异常记录，小于等于指定时间的异常记录将被删除
	 * @param date 截止时间
	 */
	public boolean deleteByDate(Date date){
		boolean isSuccess = false;
		try {
			QueryBuilder<EXCEPTION> qb = dao.queryBuilder().where(
					EXCEPTIONDao.Properties.EXCEPTION_DATETIME.le(date));
			List<EXCEPTION> exceptions = qb.list();
			if (exceptions == null || exceptions.size() == 0) {
				// Nothing to delete counts as success.
				return true;
			}
			isSuccess = delete(exceptions);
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
		return true;
	}
}
