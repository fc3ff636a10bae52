/*
 * Static helpers that persist train inspection records, each a WSTrainInfo holding one
 * TB_RSI_TRAIN_MASTER and its TB_RSI_TRAIN_SLAVE rows linked by MASTER_ID. The two DAOs are static
 * fields filled lazily by getDBDao, which the static methods call first, so once set they are
 * shared by all callers. Reads build one WSTrainInfo per master and run a separate slave query for
 * each. update rewrites the master and replaces its whole slave set, and isExist looks for another
 * master with the same depart date, train code and stop place. Failures are logged and turned into
 * false or null.
 */
package com.qh.sj_books.datebase.presenter;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_MASTER;
import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_SLAVE;
import com.qh.sj_books.datebase.dao.TB_RSI_TRAIN_MASTERDao;
import com.qh.sj_books.datebase.dao.TB_RSI_TRAIN_SLAVEDao;
import com.qh.sj_books.safe_inspection.train_inspection.model.WSTrainInfo;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class DBTrainInspection {

	/**
	 * Each DAO comes from its own named session and is fetched only while it is null, so after the
	 * first successful call the same instances are reused.
	 */
	private static TB_RSI_TRAIN_MASTERDao masterDao = null;
	private static TB_RSI_TRAIN_SLAVEDao slaveDao = null;

	private static void getDBDao() {
		if (masterDao == null) {
			masterDao = AppContext.getDaoSession("TB_RSI_TRAIN_MASTER")
					.getTB_RSI_TRAIN_MASTERDao();
		}
		if (slaveDao == null) {
			slaveDao = AppContext.getDaoSession("TB_RSI_TRAIN_SLAVE")
					.getTB_RSI_TRAIN_SLAVEDao();
		}
	}


	/**
	 * A null argument skips all writes and still returns true. Slaves are inserted one at a time
	 * outside a transaction; if one insert throws, the method returns false, and the master and
	 * any earlier slaves stay stored.
	 */
	public static boolean add(Object obj) {
		boolean result = false;

		try {
			getDBDao();
			WSTrainInfo trainInfo = (WSTrainInfo) obj;
			if (trainInfo != null) {
				masterDao.insert(trainInfo.getTrainMaster());
				if (trainInfo.getTrainSlave() != null) {
			    for (TB_RSI_TRAIN_SLAVE tb_rsi_train_slave : trainInfo
						.getTrainSlave())
						slaveDao.insert(tb_rsi_train_slave);
				}
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			result = false;
		}
		return result;
	}


	/**
	 * Masters are sorted newest INSERT_DATE first, and each master's slaves newest CHECK_TIME
	 * first. An empty table gives an empty list; an error gives null.
	 */
	public static Object get() {
		List<WSTrainInfo> collInfo = null;
		try {
			getDBDao();
			collInfo = new ArrayList<WSTrainInfo>();
			List<TB_RSI_TRAIN_MASTER> collMaster = masterDao.queryBuilder()
					.orderDesc(TB_RSI_TRAIN_MASTERDao.Properties.INSERT_DATE)
					.list();

			for (TB_RSI_TRAIN_MASTER tb_rsi_train_master : collMaster) {
				WSTrainInfo info = new WSTrainInfo();
				info.setTrainMaster(tb_rsi_train_master);
				List<TB_RSI_TRAIN_SLAVE> collSlave = slaveDao.queryBuilder()
						.where(TB_RSI_TRAIN_SLAVEDao.Properties.MASTER_ID.eq(info
								.getTrainMaster().getMASTER_ID()))
								.orderDesc(TB_RSI_TRAIN_SLAVEDao.Properties.CHECK_TIME)
								.list();
				info.setTrainSlave(collSlave);
				collInfo.add(info);
			}

		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			collInfo = null;
		}
		return collInfo;
	}

	/**获取对应是否上传数据
	 * @param isUpload true表示已经上传成功 false 表示未上传成功
	 * @return  返回对应数据
	 */
	public static Object getByIsUpload(boolean isUpload) {
		List<WSTrainInfo> collInfo = null;
		try {
			getDBDao();
			collInfo = new ArrayList<WSTrainInfo>();
			// Unlike get, both masters and slaves are sorted oldest INSERT_DATE first, and only
			// masters whose IS_UPLOAD equals the argument are included.
			List<TB_RSI_TRAIN_MASTER> collMaster = masterDao.queryBuilder().where(TB_RSI_TRAIN_MASTERDao.Properties.IS_UPLOAD.eq(isUpload))
					.orderAsc(TB_RSI_TRAIN_MASTERDao.Properties.INSERT_DATE)
					.list();
			
			for (TB_RSI_TRAIN_MASTER tb_rsi_train_master : collMaster) {
				WSTrainInfo info = new WSTrainInfo();
				info.setTrainMaster(tb_rsi_train_master);
				List<TB_RSI_TRAIN_SLAVE> collSlave = slaveDao.queryBuilder()
						.where(TB_RSI_TRAIN_SLAVEDao.Properties.MASTER_ID.eq(info
								.getTrainMaster().getMASTER_ID()))
								.orderAsc(TB_RSI_TRAIN_SLAVEDao.Properties.INSERT_DATE).list();
				info.setTrainSlave(collSlave);
				collInfo.add(info);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			collInfo = null;
		}
		return collInfo;
	}

	/**
	 * Returns true when a different master (another MASTER_ID) already has the same DEPART_DATE,
	 * TRAIN_CODE and STOP_PLACE. Excluding the record's own MASTER_ID means an edited record does
	 * not match itself: with one stored row of ID 7, checking row 7 counts 0 and returns false. A
	 * query error also returns false.
	 */
	public static boolean isExist(TB_RSI_TRAIN_MASTER tb_rsi_train_master) {
		boolean result = true;
		try {
			getDBDao();
			QueryBuilder<TB_RSI_TRAIN_MASTER> qb = masterDao.queryBuilder().where(
					TB_RSI_TRAIN_MASTERDao.Properties.MASTER_ID.notEq(
							tb_rsi_train_master.getMASTER_ID()),
					TB_RSI_TRAIN_MASTERDao.Properties.DEPART_DATE
					.eq(tb_rsi_train_master.getDEPART_DATE()),
					TB_RSI_TRAIN_MASTERDao.Properties.TRAIN_CODE
					.eq(tb_rsi_train_master.getTRAIN_CODE()),
					TB_RSI_TRAIN_MASTERDao.Properties.STOP_PLACE
					.eq(tb_rsi_train_master.getSTOP_PLACE()));
			if (qb.count() <= 0) {
				result = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			result = false;
		}
		return result;
	}

	/**
	 * The master is deleted before its slaves. A null argument throws inside the try and returns
	 * false.
	 */
	public static boolean delete(Object obj) {
		boolean result = false;
		try {
			getDBDao();
			WSTrainInfo info = (WSTrainInfo) obj;
			masterDao.delete(info.getTrainMaster());
			QueryBuilder<TB_RSI_TRAIN_SLAVE> builder = slaveDao.queryBuilder()
					.where(TB_RSI_TRAIN_SLAVEDao.Properties.MASTER_ID.eq(info
							.getTrainMaster().getMASTER_ID()));
			builder.buildDelete().executeDeleteWithoutDetachingEntities();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			result = false;
		}

		return result;
	}

	/**
	 * The results of the single deletes are ignored, and delete catches its own errors, so any
	 * list returns true once every item has been attempted.
	 */
	public static boolean deleteByList(Object object) {
		boolean result = false;
		try {
			getDBDao();
			if (object != null) {
				final List<WSTrainInfo> infoList = (List<WSTrainInfo>) object;
				if (infoList != null) {
					for (int i = 0; i < infoList.size(); i++) {

						delete(infoList.get(i));
					}
					result = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			result = false;
		}
		return result;
	}

	/**
	 * 将所有数据删除
	 */
	public static boolean deleteAll() {
		boolean result = false;
		try {
			getDBDao();
			// Masters are cleared before slaves; an exception in the first call skips the second.
			masterDao.deleteAll();
			slaveDao.deleteAll();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			result = false;
		}
		return result;
	}

	/**删除每一个单独列车列表信息
	 * @param tb_rsi_train_slave
	 * @return
	 */
	public static boolean deleteSlave(TB_RSI_TRAIN_SLAVE tb_rsi_train_slave) {
		boolean result = false;
		try {
			getDBDao();
			// Removes one slave row by its key and leaves its master untouched.
			slaveDao.delete(tb_rsi_train_slave);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			result = false;
		}
		return result;
	}

	/**
	 * Updates the master row by key, bulk-deletes every slave with its MASTER_ID, then inserts the
	 * passed slave list, so the stored slaves end up exactly as listed. A null slave list leaves
	 * the master with none, and a null argument returns true without writing.
	 */
	public static boolean update(Object obj) {
		boolean result = false;
		try {
			getDBDao();
			WSTrainInfo info = (WSTrainInfo) obj;
			if (info != null) {
				masterDao.update(info.getTrainMaster());
				QueryBuilder<TB_RSI_TRAIN_SLAVE> builder = slaveDao.queryBuilder()
						.where(TB_RSI_TRAIN_SLAVEDao.Properties.MASTER_ID.eq(info
								.getTrainMaster().getMASTER_ID()));
				builder.buildDelete().executeDeleteWithoutDetachingEntities();
				if (info.getTrainSlave() != null) {
					for (TB_RSI_TRAIN_SLAVE tb_rsi_train_slave : info
							.getTrainSlave()) {

						slaveDao.insert(tb_rsi_train_slave);
					}
				}
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		
		return result;
	}

	/**
	 * Unlike the other members, this is an instance method, so it needs a DBTrainInspection
	 * object. It calls the static update for each item, ignores their results and returns true for
	 * any list.
	 */
	public boolean updateByList(Object obj) {
		boolean result = false;
		if (obj != null) {
			try {
				final List<WSTrainInfo> wsTrainInfoList = (List<WSTrainInfo>) obj;
				if (wsTrainInfoList != null) {
					for (int i = 0; i < wsTrainInfoList.size(); i++) {
						update(wsTrainInfoList.get(i));
					}
					result = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				AppLog.Get().e(e);
			}
		}
		return result;
	}

	/** 获取最后一条更新数据
	 * @return
	 */
	public static TB_RSI_TRAIN_MASTER getLastMasterInfo() {
		// Loads all masters newest INSERT_DATE first and returns index 0, or null for an empty
		// table or an error.
		TB_RSI_TRAIN_MASTER master=null;
		try {
			getDBDao();
			QueryBuilder<TB_RSI_TRAIN_MASTER> mqb=masterDao.queryBuilder();
			mqb.orderDesc(TB_RSI_TRAIN_MASTERDao.Properties.INSERT_DATE);
			List<TB_RSI_TRAIN_MASTER> masterLst=mqb.list();
			if (masterLst!=null) {
				if (masterLst.size()!=0) {
					master=masterLst.get(0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			master=null;
		}
		return master;
	}

}
