/*
 * Static helpers that insert, read, update and delete command-photo rows. All of them share one
 * lazily fetched greenDAO DAO, and each method calls getDBDao first, so the DAO is taken from the
 * app's DaoSession on first use. Writes return true only when the DAO call returned without
 * throwing, and reads return null on failure. Any exception is caught, printed and passed to
 * AppLog, so callers see only the boolean or null result.
 */
package com.qh.sj_books.datebase.presenter;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_COMMAND_PHOTODao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 获取命令码下发图片数据库操作
 */
public class DBCommandPhoto{

	/**
	 * Shared by every static method; it stays null until getDBDao finds a session, so a failed
	 * lookup is retried on the next call.
	 */
	private static TB_BUS_CREW_COMMAND_PHOTODao dao = null;
	private static void getDBDao() {
		if (dao == null) {
			dao = AppContext.getDaoSession().getTB_BUS_CREW_COMMAND_PHOTODao();
		}
	}
	
	/**
	 * 添加记录
	 */
	public static boolean add(Object object) {
		boolean isSuccess = false;
		try {
			getDBDao();
			if (object != null && dao != null) {
				TB_BUS_CREW_COMMAND_PHOTO info = (TB_BUS_CREW_COMMAND_PHOTO) object;
				if (info != null) {
					// 添加到数据库
					dao.insert(info);
					// Plain insert, unlike the insertOrReplaceInTx in addList, does not overwrite
					// a row with the same key; any exception it raises ends in the catch with a
					// false result.
					isSuccess = true;
				}			
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return isSuccess;
	}
	
	/**
	 * 添加TB_BUS_CREW_COMMAND_PHOTO集合
	 */
	public static boolean addList(Object object) {
		boolean isSuccess = false;
		try {
			getDBDao();
			if (object != null && dao != null) {
				List<TB_BUS_CREW_COMMAND_PHOTO> list = (List<TB_BUS_CREW_COMMAND_PHOTO>) object;
				if (list != null) {
					// 添加到数据库
					dao.insertOrReplaceInTx(list);
					isSuccess = true;
				}			
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return isSuccess;
	}
	
	/**
	 * Returns one command's photos, newest INSERT_DATE first; the list may be empty, and null
	 * means the query threw, for example because no DAO could be obtained.
	 */
	public static Object get(String commandId){
		List<TB_BUS_CREW_COMMAND_PHOTO> list = null;
		try {
			getDBDao();
			QueryBuilder<TB_BUS_CREW_COMMAND_PHOTO> qb = dao.queryBuilder().
					where(TB_BUS_CREW_COMMAND_PHOTODao.Properties.COMMAND_ID.eq(commandId)).
					orderDesc(TB_BUS_CREW_COMMAND_PHOTODao.Properties.INSERT_DATE);

			list = qb.list();
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		
		return list;
	}
	
	/**
	 * Same as get, but IS_UPLOAD must also equal isUpload; both conditions must hold.
	 */
	public static Object getByUpload(String commandId, boolean isUpload) {
		List<TB_BUS_CREW_COMMAND_PHOTO> list = null;
		try {
			getDBDao();
			QueryBuilder<TB_BUS_CREW_COMMAND_PHOTO> qb = dao.queryBuilder().
					where(TB_BUS_CREW_COMMAND_PHOTODao.Properties.COMMAND_ID.eq(commandId),
							TB_BUS_CREW_COMMAND_PHOTODao.Properties.IS_UPLOAD.eq(isUpload)).
					orderDesc(TB_BUS_CREW_COMMAND_PHOTODao.Properties.INSERT_DATE);

			list = qb.list();
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return list;
	}

	/**
	 * 删除命令码下发记录
	 */
	public static boolean delete(Object object) {
		boolean bResult = false;
		try {
			getDBDao();
			if (object != null) {
				TB_BUS_CREW_COMMAND_PHOTO info = (TB_BUS_CREW_COMMAND_PHOTO) object;
				if (info != null) {
					// If getDBDao left dao null, this call throws and the catch turns it into
					// false.
					dao.delete(info);
					bResult = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}

		return bResult;
	}
	
	public static boolean deleteByList(Object object) {
		boolean bResult = false;
		try {
			getDBDao();
			if (object != null) {
				List<TB_BUS_CREW_COMMAND_PHOTO> commands = (List<TB_BUS_CREW_COMMAND_PHOTO>) object;
				if (commands != null) {
					// Deletes the listed entities in one transaction; an empty list still returns
					// true.
					dao.deleteInTx(commands);
					bResult = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		
		return bResult;
	}
	
	/**
	 * 删除全部图片记录
	 */
	public static boolean deleteAll() {
		boolean bResult = false;
		try {
			getDBDao();
			dao.deleteAll();
			bResult = true;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}

		return bResult;
	}

	/**
	 * 更新命令码下发记录
	 */
	public static boolean update(Object object) {
		boolean bResult = false;
		try {
			
			// Here the null check comes before getDBDao, so a null argument returns false without
			// touching the session.
			if (object != null) {
				getDBDao();
				TB_BUS_CREW_COMMAND_PHOTO info = (TB_BUS_CREW_COMMAND_PHOTO) object;
				if (info != null) {
					// 更新到数据库
					dao.update(info);
					bResult = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}

		return bResult;
	}
	
	public static boolean updateByList(Object object) {
		boolean bResult = false;
		try {
			if (object != null) {
				getDBDao();
				List<TB_BUS_CREW_COMMAND_PHOTO> commands = (List<TB_BUS_CREW_COMMAND_PHOTO>) object;
				if (commands != null) {
					// 更新到数据库
					dao.updateInTx(commands);
					bResult = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}

		return bResult;
	}
}
