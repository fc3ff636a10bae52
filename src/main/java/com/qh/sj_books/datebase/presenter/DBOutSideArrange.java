/*
 * Stores and reads outside-cleaning arrangement records through greenDAO, each record being an
 * OutSideInfo that pairs one TB_CLN_OUTSIDE_MASTER row with its TB_CLN_OUTSIDE_SLAVE rows. Both
 * DAOs come from the shared session taken once in the constructor. The read methods also attach
 * that session to each loaded master so its slave relation can be fetched. Writes go master first,
 * then slaves; deletes remove slaves first (matched on MASTER_ID), then the master; update is a
 * delete followed by an add. Failures are logged and turned into false or null results rather than
 * thrown.
 */
package com.qh.sj_books.datebase.presenter;

import com.qh.sj_books.clean_manage.out_skin_arrange.model.OutSideInfo;
import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_SLAVE;
import com.qh.sj_books.datebase.dao.DBInterface;
import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_CLN_OUTSIDE_MASTERDao;
import com.qh.sj_books.datebase.dao.TB_CLN_OUTSIDE_SLAVEDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class DBOutSideArrange implements DBInterface{
	private TB_CLN_OUTSIDE_MASTERDao masterDao=null;
    private TB_CLN_OUTSIDE_SLAVEDao slaveDao=null;
	private DaoSession session=null;
	/**
	 * When AppContext has no session, both DAOs stay null, and every method then fails inside its
	 * try block and returns false or null.
	 */
	public DBOutSideArrange()
	{
		session=AppContext.getDaoSession();
		if (session!=null) {
			masterDao=session.getTB_CLN_OUTSIDE_MASTERDao();
			slaveDao=session.getTB_CLN_OUTSIDE_SLAVEDao();
		}
	}
	/**
	 * Inserts the master, then the whole slave list in one transaction via insertInTx; a null
	 * slave list still counts as success. Returns false for null input, for an argument that is
	 * not an OutSideInfo (the cast throws and is caught), or for a null master.
	 */
	@Override
	public boolean add(Object obj) {
		boolean result=false;
		if (obj!=null) {
			try {
				OutSideInfo outSideInfo=(OutSideInfo)obj;
				if (outSideInfo!=null) {
					TB_CLN_OUTSIDE_MASTER master=outSideInfo.getOutSideMaster();
					if (master!=null) {
						masterDao.insert(master);
						List<TB_CLN_OUTSIDE_SLAVE> oSlaves=outSideInfo.getOutSideSlave();
						if (oSlaves!=null) {
							slaveDao.insertInTx(oSlaves);
						}
						result=true;
					}
				}
			
			} catch (Exception e) {
				e.printStackTrace();
				AppLog.Get().e(e);
			}
		}
		return result;
	}

	/**
	 * An argument that is not a List fails the cast before result is set, so the catch returns
	 * false.
	 */
	@Override
	public boolean addList(Object obj) {
		boolean result=false;
		if (obj!=null) {
			try {
				List<OutSideInfo> oLst=(List<OutSideInfo>)obj;
				if (oLst!=null) {
					result=true;
					for (int i = 0; i < oLst.size(); i++) {
						// Every item is attempted. The method returns false if any item was not
						// stored. An empty list returns true.
						if (!add(oLst.get(i))) {
							result=false;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				AppLog.Get().e(e);
			}
		}
		return result;
	}

	/**
	 * Returns every record, newest INSERT_DATE first, or null on any error. An empty table gives
	 * an empty list, so callers can tell a failure from no data.
	 */
	@Override
	public Object get() {
		List<OutSideInfo> outLst=null;
		try {
			QueryBuilder<TB_CLN_OUTSIDE_MASTER> mqb=masterDao.queryBuilder();
			mqb.orderDesc(TB_CLN_OUTSIDE_MASTERDao.Properties.INSERT_DATE);
			List<TB_CLN_OUTSIDE_MASTER> masterLst=mqb.list();
			outLst=new ArrayList<OutSideInfo>();
			if (masterLst!=null) {
				for (int i = 0; i < masterLst.size(); i++) {
					TB_CLN_OUTSIDE_MASTER master=masterLst.get(i);
					OutSideInfo outSideInfo=new OutSideInfo();
					if (master!=null) {
						// The session is attached before the slave getter is called because
						// greenDAO's generated to-many getter resolves the related rows through
						// it.
						master.__setDaoSession(session);
						List<TB_CLN_OUTSIDE_SLAVE> slaveLst=master.getTB_CLN_OUTSIDE_SLAVES();
						outSideInfo.setOutSideSlave(slaveLst);
						// outSideInfo already holds the loaded list; resetting only clears the
						// master's cached copy, so a later getter call reads the table again.
						master.resetTB_CLN_OUTSIDE_SLAVES();
						outSideInfo.setOutSideMaster(master);
					}
					// A null master still adds an empty OutSideInfo, which keeps one entry for
					// each row returned.
					outLst.add(outSideInfo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
			outLst=null;
		}
		return outLst;
	}
    /** 获取对应是否上传数据
     * @return
     */
    public Object getDataByIsUpload(boolean isUpload) {
        List<OutSideInfo> outLst=null;
        try {
            QueryBuilder<TB_CLN_OUTSIDE_MASTER> mqb=masterDao.queryBuilder();
            // Assembles records the same way as get, but only for masters whose IS_UPLOAD equals
            // the argument, sorted by DEPART_DATE descending instead of INSERT_DATE.
            mqb.where(TB_CLN_OUTSIDE_MASTERDao.Properties.IS_UPLOAD.eq(isUpload));
            mqb.orderDesc(TB_CLN_OUTSIDE_MASTERDao.Properties.DEPART_DATE);
            List<TB_CLN_OUTSIDE_MASTER> masterLst=mqb.list();
            outLst=new ArrayList<OutSideInfo>();
            if (masterLst!=null) {
                for (int i = 0; i < masterLst.size(); i++) {
                    TB_CLN_OUTSIDE_MASTER master=masterLst.get(i);
                    OutSideInfo outSideInfo=new OutSideInfo();
                    if (master!=null) {
                        master.__setDaoSession(session);
                        List<TB_CLN_OUTSIDE_SLAVE> slaveLst=master.getTB_CLN_OUTSIDE_SLAVES();
                        outSideInfo.setOutSideSlave(slaveLst);
                        master.resetTB_CLN_OUTSIDE_SLAVES();
                        outSideInfo.setOutSideMaster(master);
                    }
                    outLst.add(outSideInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
            outLst=null;
        }
        return outLst;
    }

	 /** 获取最后一条更新数据
	 * @return
	 */
	public TB_CLN_OUTSIDE_MASTER getLastUpdateInfo() {
		// Loads the full list sorted newest INSERT_DATE first and keeps index 0. Returns null when
		// the table is empty or the query fails.
		TB_CLN_OUTSIDE_MASTER master=null;
		try {
			QueryBuilder<TB_CLN_OUTSIDE_MASTER> mqb=masterDao.queryBuilder();
			mqb.orderDesc(TB_CLN_OUTSIDE_MASTERDao.Properties.INSERT_DATE);
			List<TB_CLN_OUTSIDE_MASTER> masterLst=mqb.list();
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
	/**
	 * Only the master's MASTER_ID is used to find slaves; the slave list inside the OutSideInfo is
	 * ignored. The bulk SQL delete leaves any cached slave entities in greenDAO's identity scope,
	 * and the master row is removed after it.
	 */
	@Override
	public boolean delete(Object obj)
	{
		boolean result=false;
		if (obj!=null) {
			try {
				OutSideInfo osInfo=(OutSideInfo)obj;
				if (osInfo!=null) {
					TB_CLN_OUTSIDE_MASTER master=osInfo.getOutSideMaster();
					if (master!=null) {
						String masterId=master.getMASTER_ID();
						 QueryBuilder<TB_CLN_OUTSIDE_SLAVE> builder = slaveDao.queryBuilder()
				                 .where(TB_CLN_OUTSIDE_SLAVEDao.Properties.MASTER_ID.eq(masterId));
				         builder.buildDelete().executeDeleteWithoutDetachingEntities();
				         masterDao.delete(master);
				         result=true;
					}
				}
			} catch (Exception e) {
				 e.printStackTrace();
				 AppLog.Get().e(e);
			}
		}
	   return result;
	}
	
	/**
	 * Every item is passed to delete. The result is false if any single delete fails, and true for
	 * an empty list.
	 */
	public boolean deleteByList(Object object)
	{
		boolean result=false;
		if (object!=null) {
			try {
				final List<OutSideInfo> outSideInfoList = (List<OutSideInfo>)object;
		        if (outSideInfoList != null) {
		        	result=true;
		        	for (int i=0;i<outSideInfoList.size();i++)
		        	{
		        		if (!delete(outSideInfoList.get(i))) {
		        			result=false;
		        		}
		        	}
		        }
			} catch (Exception e) {
				e.printStackTrace();
				AppLog.Get().e(e);
			}
		}
		  return result;
	}
	/**
	 * Masters are cleared before slaves; if the first call throws, the second is skipped and false
	 * is returned.
	 */
	@Override
	public boolean deleteAll() {
		boolean result=false;
		try {
			masterDao.deleteAll();
			slaveDao.deleteAll();
			result=true;
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.Get().e(e);
		}
		return result;
	}

	/**
	 * add runs whether or not delete succeeded, so the return value reports only whether the new
	 * master and slaves were inserted.
	 */
	@Override
	public boolean update(Object obj) { 
		delete(obj); // 删除原先数据
		return add(obj); // 添加进最新数据
	}
	
	public boolean updateByList(Object obj)
	{
		boolean result=false;
		if (obj!=null) {
			try {
				List<OutSideInfo> outSideInfoList=(List<OutSideInfo>)obj;
				if (outSideInfoList!=null) {
					result=true;
					for (int i=0;i<outSideInfoList.size();i++)
					{
						// Every item is attempted. The method returns false if any update failed.
						if (!update(outSideInfoList.get(i))) {
							result=false;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				AppLog.Get().e(e);
			}
		}
		return result;
	}
	
}
