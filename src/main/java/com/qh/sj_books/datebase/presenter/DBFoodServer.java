/*
 * Keeps FoodServerInfo aggregates, each one a TB_CLN_MEAL_MASTER row plus its list of
 * TB_CLN_MEAL_SLAVE rows, in two greenDAO tables that share a single DaoSession. Writes store the
 * master before its slaves, and deletes remove the slaves matching the master's MASTER_ID before
 * the master itself. Update is implemented as delete followed by add. Reads rebuild each aggregate
 * by attaching the session to the loaded master and resolving its slave relation. Failures are
 * caught and logged and come back as false or null.
 */
package com.qh.sj_books.datebase.presenter;

import com.qh.sj_books.clean_manage.food_server.model.FoodServerInfo;
import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.TB_CLN_MEAL_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_MEAL_SLAVE;
import com.qh.sj_books.datebase.dao.DBInterface;
import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_CLN_MEAL_MASTERDao;
import com.qh.sj_books.datebase.dao.TB_CLN_MEAL_SLAVEDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class DBFoodServer implements DBInterface{

	private TB_CLN_MEAL_MASTERDao masterDao = null;	
	private TB_CLN_MEAL_SLAVEDao	slaveDao = null;
	/**
	 * Kept in a field because the read methods attach it to each loaded master so the to-many
	 * slave relation can be resolved.
	 */
	private DaoSession session = null;
	public  DBFoodServer(){
		session = AppContext.getDaoSession();
		// If there is no session, both DAOs stay null, and every later call fails inside its try
		// block, returning false or null.
		if(session != null){
			masterDao = session.getTB_CLN_MEAL_MASTERDao();
			slaveDao = session.getTB_CLN_MEAL_SLAVEDao();
		}
	}
	
	@Override
	public boolean add(Object obj){
		boolean isSuccess = false;
		try {
			if(obj != null){
				FoodServerInfo Info = (FoodServerInfo)obj;
				if(Info != null){
					TB_CLN_MEAL_MASTER master = Info.getMealMaster();
					if(master != null){
						// The master and slave inserts are separate steps with no shared
						// transaction. If the slave insert throws, the master row stays stored but
						// the method returns false.
						masterDao.insert(master);
						List<TB_CLN_MEAL_SLAVE> slave = Info.getMealSlave();
						// A null slave list is allowed: only the master is stored and the result
						// is still true.
						if(slave != null){
							slaveDao.insertInTx(slave);
						}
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
	@Override
	public boolean addList(Object obj){
		boolean isSuccess = false;
		try {
			if(obj != null){
				List<FoodServerInfo> Infos  = (List<FoodServerInfo>)obj;
				if(Infos != null){
					// Each item is added on its own. This returns true only if every add succeeded.
					isSuccess = true;
					// The loop keeps going after a failed item. For example, with three items
					// where the second has a null master, the first and third are stored and the
					// result is false.
					for(int i=0;i<Infos.size();i++){
						if(!add(Infos.get(i))){
							isSuccess = false;
						}
					}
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
		List<FoodServerInfo> foodServerInfos = null;
		try {
			QueryBuilder<TB_CLN_MEAL_MASTER> queryBuilder = masterDao.queryBuilder();
			queryBuilder.orderDesc(TB_CLN_MEAL_MASTERDao.Properties.INSERT_DATE);
			List<TB_CLN_MEAL_MASTER> masters = queryBuilder.list();
			foodServerInfos = new ArrayList<>();
			if(masters != null){
				for(int i=0;i<masters.size();i++){
					TB_CLN_MEAL_MASTER master = masters.get(i);
					FoodServerInfo info = new FoodServerInfo();
					if(master != null){
						// Attaching the session lets getTB_CLN_MEAL_SLAVE query the slave table.
						// The reset then clears the cached list on the master, so the slaves are
						// carried only by the info object and a later call on the master queries
						// again.
						master.__setDaoSession(session);
						info.setMealSlave(master.getTB_CLN_MEAL_SLAVE());
						master.resetTB_CLN_MEAL_SLAVE();
						info.setMealMaster(master);
					}
					// An info is added even when its master is null; that entry then has neither
					// master nor slaves set.
					foodServerInfos.add(info);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			// On any failure the partly built list is discarded and null is returned, so callers
			// never get a partial result.
			foodServerInfos = null;
		}
		return foodServerInfos;
	}
	
	public Object getDataByIsUpload(boolean isUpload){
		List<FoodServerInfo> foodServerInfos = null;
		try {
			QueryBuilder<TB_CLN_MEAL_MASTER> queryBuilder = masterDao.queryBuilder();
			queryBuilder.where(TB_CLN_MEAL_MASTERDao.Properties.IS_UPLOAD.eq(isUpload));
			// Unlike get, which orders by INSERT_DATE, this filtered read orders by DEPART_DATE,
			// newest first.
			queryBuilder.orderDesc(TB_CLN_MEAL_MASTERDao.Properties.DEPART_DATE);
			List<TB_CLN_MEAL_MASTER> masters = queryBuilder.list();
			foodServerInfos = new ArrayList<>();
			if(masters != null){
				for(int i=0;i<masters.size();i++){
					TB_CLN_MEAL_MASTER master = masters.get(i);
					FoodServerInfo info = new FoodServerInfo();
					if(master != null){
						master.__setDaoSession(session);
						info.setMealSlave(master.getTB_CLN_MEAL_SLAVE());
						master.resetTB_CLN_MEAL_SLAVE();
						info.setMealMaster(master);
					}
					foodServerInfos.add(info);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			foodServerInfos = null;
		}
		return foodServerInfos;
	}
	
	
	public TB_CLN_MEAL_MASTER getLastUpdateInfo(){
		TB_CLN_MEAL_MASTER info = null;
		try {
			QueryBuilder<TB_CLN_MEAL_MASTER> queryBuilder = masterDao.queryBuilder();
			queryBuilder.orderDesc(TB_CLN_MEAL_MASTERDao.Properties.INSERT_DATE);
			List<TB_CLN_MEAL_MASTER> masters = queryBuilder.list();
			// Only the master is returned; its slave rows are not loaded here.
			if(masters != null && masters.size() != 0){
				info = masters.get(0);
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
				FoodServerInfo Info = (FoodServerInfo)obj;
				if(Info != null){
					TB_CLN_MEAL_MASTER master = Info.getMealMaster();
					if(master != null){
						// The slaves are removed with one bulk delete on MASTER_ID rather than
						// entity by entity. Because the delete runs without detaching entities,
						// slave objects already cached in the session are left as they are.
						String masterids = master.getMASTER_ID();
						slaveDao.queryBuilder().where(TB_CLN_MEAL_SLAVEDao.Properties.MASTER_ID.eq(masterids))
										.buildDelete().executeDeleteWithoutDetachingEntities();
						masterDao.delete(master);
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

	public boolean deleteByList(Object obj) {
		boolean isSuccess = false;
		try {
			if(obj != null){
				List<FoodServerInfo> Infos  = (List<FoodServerInfo>)obj;
				if(Infos != null){
					for(int i=0,m=Infos.size();i<m;i++){
						// The result of each delete is ignored; the method returns true whenever
						// the list is non-null and no exception escapes.
						delete(Infos.get(i));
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
		
	@Override
	public boolean deleteAll() {
		boolean isSuccess = false;
		try {
			// Both tables are cleared as separate calls; if the slave clear throws, the masters
			// are already gone and the result is false.
			masterDao.deleteAll();
			slaveDao.deleteAll();
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return isSuccess;
	}
		

	@Override
	public boolean update(Object obj) {
		// The result of the delete is discarded and the return value reflects only the add. If the
		// add fails, the rows removed by the delete are not put back.
		delete(obj);
		return add(obj);
	}
	
	public boolean updateByList(Object obj) {
		boolean isSuccess = false;
		try {
			if(obj != null){
				List<FoodServerInfo> foodServerInfos  = (List<FoodServerInfo>)obj;
				if(foodServerInfos != null){
					for(int i=0,m=foodServerInfos.size();i<m;i++){
						// As with deleteByList, each update result is ignored; true means only
						// that the loop finished.
						update(foodServerInfos.get(i));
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

}
