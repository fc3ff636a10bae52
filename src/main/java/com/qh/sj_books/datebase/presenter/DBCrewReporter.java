/*
 * Stores a crew record together with its four child tables (group, data, other and train rows),
 * all linked by CREW_ID, and rebuilds them into CrewInfo objects on read. The five DAOs come from
 * one DaoSession taken in the constructor, and getCrewInfo reattaches that session to each loaded
 * record so its lazy child lists can be fetched. add writes the parent row before the children,
 * delete removes the children before the parent, and update is delete followed by add. Errors are
 * caught and logged, giving false or null, except in isExistDepartDate and delWithDepartDate,
 * which let exceptions reach the caller.
 */
package com.qh.sj_books.datebase.presenter;

import com.qh.sj_books.bus.crew.model.CrewInfo;
import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_DATA;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_GROUP;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_INFO;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_OTHER;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_TRAIN;
import com.qh.sj_books.datebase.dao.DBInterface;
import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_DATADao;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_GROUPDao;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_INFODao;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_OTHERDao;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_TRAINDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 车组记录及其子表的数据库操作
 */
public class DBCrewReporter implements DBInterface{

	// 车一体化记录信息信息表
	private TB_BUS_CREW_INFODao dao = null;
	// 车一体化记录调车组信息表
	private TB_BUS_CREW_GROUPDao groupDao = null;
	private TB_BUS_CREW_DATADao dataDao = null;
	// 车一体化记录车机联控信息表
	private TB_BUS_CREW_OTHERDao otherDao = null;
	// 车一体化记录机车广播阐述
	private TB_BUS_CREW_TRAINDao trainDao = null;
	
	/**
	 * Kept so getCrewInfo can attach it to queried records; if it was null at construction, every
	 * DAO field stays null and most methods end in their catch.
	 */
	private DaoSession session = null;
	public DBCrewReporter() {
		session = AppContext.getDaoSession();
		if (session != null) {
			dao = session.getTB_BUS_CREW_INFODao();
			groupDao = session.getTB_BUS_CREW_GROUPDao();
			dataDao = session.getTB_BUS_CREW_DATADao();
			otherDao = session.getTB_BUS_CREW_OTHERDao();
			trainDao = session.getTB_BUS_CREW_TRAINDao();
		}
	}

	@Override
	public boolean add(Object object) {	
		boolean isSuccess = false;
		try {
			if (object != null) {
				CrewInfo crewInfo = (CrewInfo)object;
				if (crewInfo != null) {
					TB_BUS_CREW_INFO info = crewInfo.getCrewInfo();
					if (info != null) {
						info.getCREW_ID();
						// 添加车组
						dao.insert(info);						
						// 车组添加完成，添加车组内其它子表
						List<TB_BUS_CREW_GROUP> collGroupInfo = crewInfo.getCollGroupInfo();
						if (collGroupInfo != null) {
							// 添加调车组
							groupDao.insertInTx(collGroupInfo);
						}
						List<TB_BUS_CREW_DATA> collDataInfo = crewInfo.getCollDataInfo();
						if (collDataInfo != null) {
							// 添加司机操纵
							dataDao.insertInTx(collDataInfo);
						}
						List<TB_BUS_CREW_OTHER> collOtherInfo =crewInfo.getCollOtherInfo();
						if (collOtherInfo != null) {
							// 添加车机联控
							otherDao.insertInTx(collOtherInfo);
						}
						
						List<TB_BUS_CREW_TRAIN> collTrainInfo = crewInfo.getCollTrainInfo();
						if (collTrainInfo != null) {
							// 添加机车广播
							trainDao.insertInTx(collTrainInfo);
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
	public boolean addList(Object object) {
		// Every crew is tried. This returns true only if each add succeeded, so false means some
		// crews were not stored.
		boolean isSuccess = false;
		try {
			if (object != null) {
				List<CrewInfo> crews = (List<CrewInfo>)object;
				if (crews != null) {
					boolean allAdded = true;
					for (int i = 0; i < crews.size(); i++) {
						if (!add(crews.get(i))) {
							allAdded = false;
						}
					}
					isSuccess = allAdded;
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
		List<CrewInfo> crews = null;  
		try {			
			// Newest INSERT_DATE first; an empty table gives an empty list, and null means the
			// query or the child loading threw.
			QueryBuilder<TB_BUS_CREW_INFO> qb = dao.queryBuilder().orderDesc(TB_BUS_CREW_INFODao.Properties.INSERT_DATE);
			List<TB_BUS_CREW_INFO> list = qb.list();
			crews = getCrewInfo(list);
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return crews;
	}
	
	/**
	 * True when at least one crew has exactly this departure date; there is no catch here, so a
	 * query error reaches the caller.
	 */
	public boolean isExistDepartDate(Date departDate) {
		QueryBuilder<TB_BUS_CREW_INFO> qb = dao.queryBuilder().where(TB_BUS_CREW_INFODao.Properties.DEPART_DATE.eq(departDate));
		List<TB_BUS_CREW_INFO> list = qb.list();
		if (list == null || list.size() == 0) {
			return false;
		}
		return true;
	}
	
	/**
	 * Never returns null. A null input gives an empty list, and a null entry still yields an empty
	 * CrewInfo, so positions match the input list.
	 */
	public List<CrewInfo> getCrewInfo(List<TB_BUS_CREW_INFO> list) {
		List<CrewInfo> crews = new ArrayList<CrewInfo>();
		if (list != null) {		
			// 循环车组列表
			for (int i = 0; i < list.size(); i++) 
			{
				TB_BUS_CREW_INFO db = list.get(i);
				CrewInfo crew = new CrewInfo();
				if (db != null) 
				{
					// Attaching the session lets the lazy relation getters below query the child
					// tables; a record without it cannot load them.
					db.__setDaoSession(session);
					crew.setCrewInfo(db);
					// 车一体化记录机车广播阐述
					db.resetTB_BUS_CREW_TRAINS();
					crew.setCollTrainInfo(db.getTB_BUS_CREW_TRAINS());

					// 车一体化记录车机联控信息表
					db.resetTB_BUS_CREW_OTHERS();
					crew.setCollOtherInfo(db.getTB_BUS_CREW_OTHERS());
					// 车一体化记录调车组信息表
					db.resetTB_BUS_CREW_GROUPS();
					crew.setCollGroupInfo(db.getTB_BUS_CREW_GROUPS());
					db.resetTB_BUS_CREW_DATAS();
					crew.setCollDataInfo(db.getTB_BUS_CREW_DATAS());	
				}
				crews.add(crew);
			}
		}
		return crews;
	}
	
	public Object getDataByIsUpload(boolean isUpload) {
		List<CrewInfo> crews = null;  
		try {			
			// Only crews whose IS_UPLOAD equals the flag, latest DEPART_DATE first.
			QueryBuilder<TB_BUS_CREW_INFO> qb = dao.queryBuilder().
					where(TB_BUS_CREW_INFODao.Properties.IS_UPLOAD.eq(isUpload)).
					orderDesc(TB_BUS_CREW_INFODao.Properties.DEPART_DATE);
			List<TB_BUS_CREW_INFO> list = qb.list();
			crews = getCrewInfo(list);
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return crews;
	}
	
	public Object getData(String trainCode, Date departDate) {
		List<CrewInfo> crews = null;  
		try {			
			// Both the departure date and the train code must match.
			QueryBuilder<TB_BUS_CREW_INFO> qb = dao.queryBuilder().
					where(TB_BUS_CREW_INFODao.Properties.DEPART_DATE.eq(departDate), 
							TB_BUS_CREW_INFODao.Properties.DEPART_TRAINCODE.eq(trainCode)).
					orderDesc(TB_BUS_CREW_INFODao.Properties.DEPART_DATE);
			List<TB_BUS_CREW_INFO> list = qb.list();
			crews = getCrewInfo(list);
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return crews;
	}

	@Override
	public boolean delete(Object object) {
		boolean bResult = false;
		try {
			if (object != null) {
				CrewInfo crewInfo = (CrewInfo)object;
				if (crewInfo != null) {
					TB_BUS_CREW_INFO info = crewInfo.getCrewInfo();
					if (info != null) {
						// Children are matched by CREW_ID and removed before the parent row, using
						// bulk delete queries that do not detach already loaded child entities.
						// Each step runs separately, so a failure part way through leaves the
						// remaining rows in place and returns false.
						String creId = info.getCREW_ID();
						// 删除关联表数据	
						// 车一体化记录调车组信息表
						groupDao.queryBuilder().where(TB_BUS_CREW_GROUPDao.Properties.CREW_ID.eq(creId)).buildDelete().executeDeleteWithoutDetachingEntities();
						dataDao.queryBuilder().where(TB_BUS_CREW_DATADao.Properties.CREW_ID.eq(creId)).buildDelete().executeDeleteWithoutDetachingEntities();
						// 车一体化记录车机联控信息表
						otherDao.queryBuilder().where(TB_BUS_CREW_OTHERDao.Properties.CREW_ID.eq(creId)).buildDelete().executeDeleteWithoutDetachingEntities();
						// 车一体化记录机车广播阐述
						trainDao.queryBuilder().where(TB_BUS_CREW_TRAINDao.Properties.CREW_ID.eq(creId)).buildDelete().executeDeleteWithoutDetachingEntities();
						// 车一体化记录信息信息表
						dao.delete(info);
						bResult = true;
					}
				}	
			}			
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		
		return bResult;
	}

	public boolean deleteByList(Object object) {
		boolean bResult = false;
		try {
			if (object != null) {
				List<CrewInfo> crews = (List<CrewInfo>)object;
				if (crews != null) {
					for (int i = 0; i < crews.size(); i++) {
						// Each crew's own result is ignored, so true only means the list was
						// non-null and no exception escaped.
						delete(crews.get(i));
					}
					bResult = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		
		return bResult;
	}
	
	public void delWithDepartDate(Date departDate) {
		// Loads every crew with this departure date, including children, and deletes each one;
		// there is no catch here, so a query error reaches the caller.
		QueryBuilder<TB_BUS_CREW_INFO> qb = dao.queryBuilder().where(TB_BUS_CREW_INFODao.Properties.DEPART_DATE.eq(departDate));
		List<TB_BUS_CREW_INFO> list = qb.list();
		List<CrewInfo> crews = getCrewInfo(list);
		if (crews != null) {
			for (int i = 0; i < crews.size(); i++) {
				delete(crews.get(i));
			}
		}
	}
	
	@Override
	public boolean deleteAll() {
        boolean bResult = false;
        
        try {
            
        	// Each table is cleared on its own, parent first; if one call throws, the tables after
        	// it keep their rows and false is returned.
        	dao.deleteAll();
        	groupDao.deleteAll();
        	trainDao.deleteAll();
        	otherDao.deleteAll();
        	dataDao.deleteAll();
        	bResult = true;
        } catch(Exception e) {
            e.printStackTrace();
        	AppLog.Get().e(e);
        }
        
        return bResult;
	}

	@Override
	public boolean update(Object object) {
		// The result of delete is not checked, and the returned value is only that of add; a
		// record with no stored row is simply inserted.
		delete(object);
		return add(object);
	}
	
	public boolean updateByList(Object object) {
		boolean bResult = false;
		try {
			if (object != null) {
				List<CrewInfo> crews = (List<CrewInfo>)object;
				if (crews != null) {
					for (int i = 0; i < crews.size(); i++) {
						//更新车组信息,连着子表信息一起更新
						update(crews.get(i));
					}
					// As in deleteByList, the result of each update is ignored.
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
