/*
 * Stores and loads in-car cleaning records through greenDAO DAOs taken from the app's shared
 * session when the object is built. Each record is a master row with its slave rows. Writes go
 * master first and then slaves, while deletes go slaves first by MASTER_ID and then the master;
 * update is a delete followed by an add. Readers rebuild CarCleanInfo pairs by loading each
 * master's slave relation through the session. Batch methods loop over the single-record ones, and
 * each method catches its own exceptions, reporting failure as false or null.
 */
package com.qh.sj_books.datebase.presenter;

import com.qh.sj_books.clean_manage.clean_inside_car.model.CarCleanInfo;
import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_SLAVE;
import com.qh.sj_books.datebase.dao.DBInterface;
import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_CLN_CARCLEAN_MASTERDao;
import com.qh.sj_books.datebase.dao.TB_CLN_CARCLEAN_SLAVEDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/***
 * 车内清洁信息数据库操作类
 *
 */
public class DBCleanInsideCar implements DBInterface {
	
	/**
	 * Both DAOs stay null when no session is available; the query and write methods then throw
	 * inside their try blocks and return false or null.
	 */
	private TB_CLN_CARCLEAN_MASTERDao masterDao = null;
	private TB_CLN_CARCLEAN_SLAVEDao slaveDao = null;
	
	// 表数据操作模板
	private DaoSession session = null;

	public DBCleanInsideCar() {
		// 获取数据库表操作对象
		session = AppContext.getDaoSession();
		if (session != null) {
			masterDao = session.getTB_CLN_CARCLEAN_MASTERDao();
			slaveDao = session.getTB_CLN_CARCLEAN_SLAVEDao();
		}
	}

	@Override
	public boolean add(Object obj) {

		boolean result = false;
		try {
			if (obj != null) {
				CarCleanInfo info = (CarCleanInfo) obj;
				if (info != null) {
					TB_CLN_CARCLEAN_MASTER master = info.getCarCleanMaster();
					if (master != null) {
						// The master is inserted before its slaves; if the slave batch throws, the
						// master row stays and the method returns false.
						masterDao.insert(master);
						List<TB_CLN_CARCLEAN_SLAVE> slaveList = info
								.getCarCleanSlave();
						if (slaveList != null) {
							// insertInTx writes all slaves in one transaction.
							slaveDao.insertInTx(slaveList);
						}
						// True once the master is stored, even when there are no slaves.
						result = true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return result;
	}

	@Override
	public boolean addList(Object obj) {

		boolean result = false;
		try {
			if (obj != null) {
				List<CarCleanInfo> list = (List<CarCleanInfo>) obj;
				if (list != null) {
					for (int i = 0; i < list.size(); i++) {
						CarCleanInfo info = list.get(i);
						// Each add result is ignored, so any non-null list, even an empty one,
						// yields true, and an item that fails does not stop the loop.
						add(info);
					}
					result = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return result;
	}

	public Object getByDataType(int type) {

		List<CarCleanInfo> list = null;
		try {
			// Matches DATA_TYPE exactly, newest INSERT_DATE first.
			QueryBuilder<TB_CLN_CARCLEAN_MASTER> builder = masterDao
					.queryBuilder()
					.where(TB_CLN_CARCLEAN_MASTERDao.Properties.DATA_TYPE
							.eq(type))
					.orderDesc(TB_CLN_CARCLEAN_MASTERDao.Properties.INSERT_DATE);
			List<TB_CLN_CARCLEAN_MASTER> masterList = builder.list();

			list = new ArrayList<CarCleanInfo>();
			if (masterList != null) {
				for (int i = 0; i < masterList.size(); i++) {
					TB_CLN_CARCLEAN_MASTER master = masterList.get(i);
					CarCleanInfo info = new CarCleanInfo();
					if (master != null) {
						// The master must be attached to the session before its lazy slave
						// relation can load; reset then clears the entity's cached copy, while
						// info keeps the list already read.
						master.__setDaoSession(session);
						info.setCarCleanSlave(master.getTB_CLN_CARCLEAN_SLAVES());
						master.resetTB_CLN_CARCLEAN_SLAVES();
						info.setCarCleanMaster(master);
					}
					// A null master still adds an empty CarCleanInfo, so the result keeps one
					// entry per row returned.
					list.add(info);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			// Null signals a failed query, unlike the empty list returned for no matches.
			list = null;
		}
		return list;
	}

	@Override
	public Object get() {

		return null;
	}

	public Object getDataByIsUpload(boolean isUpload, int dataType) {

		List<CarCleanInfo> list = null;
		try {
			QueryBuilder<TB_CLN_CARCLEAN_MASTER> builder;
			// Type 0 selects every row whose DATA_TYPE is not 1, including nulls; SQL "<> 1" alone
			// does not match NULL, hence the isNull term. Example: with rows typed null, 0, 1 and
			// 2, dataType 0 returns the null, 0 and 2 rows, and dataType 2 returns only the 2 row.
			if (dataType == 0) {
				// 根据是否已上传获取数据
				builder = masterDao
						.queryBuilder();
				builder.where(TB_CLN_CARCLEAN_MASTERDao.Properties.IS_UPLOAD
								.eq(isUpload));
				builder.where(builder.or(TB_CLN_CARCLEAN_MASTERDao.Properties.DATA_TYPE
						.notEq(1),TB_CLN_CARCLEAN_MASTERDao.Properties.DATA_TYPE
						.isNull()));
				// Ordered by departure date, newest first, unlike getByDataType.
				builder.orderDesc(TB_CLN_CARCLEAN_MASTERDao.Properties.DEPART_DATE);
			} else {
				builder = masterDao
						.queryBuilder()
						.where(TB_CLN_CARCLEAN_MASTERDao.Properties.IS_UPLOAD
										.eq(isUpload),
								TB_CLN_CARCLEAN_MASTERDao.Properties.DATA_TYPE
										.eq(dataType))
						.orderDesc(TB_CLN_CARCLEAN_MASTERDao.Properties.DEPART_DATE);
			}

			List<TB_CLN_CARCLEAN_MASTER> masterList = builder.list();

			list = new ArrayList<CarCleanInfo>();
			if (masterList != null) {
				for (int i = 0; i < masterList.size(); i++) {
					TB_CLN_CARCLEAN_MASTER master = masterList.get(i);
					CarCleanInfo info = new CarCleanInfo();
					if (master != null) {
						master.__setDaoSession(session);
						info.setCarCleanSlave(master.getTB_CLN_CARCLEAN_SLAVES());
						master.resetTB_CLN_CARCLEAN_SLAVES();
						info.setCarCleanMaster(master);
					}
					list.add(info);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			list = null;
		}
		return list;
	}

	public TB_CLN_CARCLEAN_MASTER getLastUpdateInfo(int dataType) {

		TB_CLN_CARCLEAN_MASTER master = null;
		try {
			QueryBuilder<TB_CLN_CARCLEAN_MASTER> builder;
			// Same type-0 rule as getDataByIsUpload; the first row in newest-INSERT_DATE order is
			// the most recently inserted record.
			if (dataType == 0) {
				//数据类型为空或不为1的数据
				builder = masterDao.queryBuilder();
				builder.where(builder.or(TB_CLN_CARCLEAN_MASTERDao.Properties.DATA_TYPE
						.isNull(),TB_CLN_CARCLEAN_MASTERDao.Properties.DATA_TYPE
								.notEq(1)));
				builder.orderDesc(TB_CLN_CARCLEAN_MASTERDao.Properties.INSERT_DATE);
			} else {
				//按数据类型获取数据
				builder = masterDao
						.queryBuilder()
						.where(TB_CLN_CARCLEAN_MASTERDao.Properties.DATA_TYPE
								.eq(dataType))
						.orderDesc(TB_CLN_CARCLEAN_MASTERDao.Properties.INSERT_DATE);
			}

			List<TB_CLN_CARCLEAN_MASTER> masterList = builder.list();

			// Null when nothing matches or the query throws.
			if (masterList != null && masterList.size() != 0) {
				master = masterList.get(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return master;
	}

	@Override
	public boolean delete(Object obj) {

		boolean result = false;
		try {
			if (obj != null) {
				CarCleanInfo info = (CarCleanInfo) obj;
				if (info != null) {
					TB_CLN_CARCLEAN_MASTER master = info.getCarCleanMaster();
					if (master != null) {
						String masterId = master.getMASTER_ID();
						// Slaves go first, removed by a bulk query on MASTER_ID; "without
						// detaching" leaves any slave entities already cached in the session in
						// place.
						slaveDao.queryBuilder().where(TB_CLN_CARCLEAN_SLAVEDao.Properties.MASTER_ID.eq(masterId)).buildDelete().executeDeleteWithoutDetachingEntities();
						masterDao.delete(master);
						result = true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return result;
	}

	public boolean deleteByList(Object object) {

		boolean result = false;
		try {
			if (object != null) {
				List<CarCleanInfo> infoList = (List<CarCleanInfo>) object;
				if (infoList != null) {
					for (int i = 0; i < infoList.size(); i++) {
						CarCleanInfo info = infoList.get(i);
						delete(info);
					}
					result = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}

		return result;
	}
	
	public boolean deleteAllWithType(int type) {

		boolean result = false;
		try {
			Object object = getByDataType(type);
			// Both callees catch their own exceptions, so this returns true even when the load or
			// some deletes fail.
			deleteByList(object);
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
			// These are two separate statements, not one transaction, so a failure on the slave
			// table leaves the masters already gone.
			masterDao.deleteAll();
			slaveDao.deleteAll();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return result;
	}

	@Override
	public boolean update(Object obj) {

		// Delete's result is ignored; the return value reports only the re-insert of the same
		// master and slaves.
		delete(obj);
		return add(obj);
	}


	public boolean updateByList(Object obj) {

		boolean result = false;
		try {
			if (obj != null) {
				List<CarCleanInfo> infoList = (List<CarCleanInfo>) obj;
				if (infoList != null) {
					for (int j = 0; j < infoList.size(); j++) {
						CarCleanInfo info = infoList.get(j);
						// update results are ignored, so any non-null list gives true.
						update(info);
					}
					result = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return result;
	}

}
