package com.qh.sj_books.datebase.bean;

import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_DATADao;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_GROUPDao;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_INFODao;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_OTHERDao;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_TRAINDao;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;
import java.util.List;

/**
 * Entity mapped to table TB_BUS_CREW_INFO.
 */
public class TB_BUS_CREW_INFO implements Serializable {

    /**
     * Primary key. Child rows in the group, data, other and train tables point here through their
     * own CREW_ID, and the four lists below are queried by it.
     */
    private String CREW_ID;
    private String KYD_NAME;
    private String FLEET_NAME;
    private String CLASS_NAME;
    private String LEADER;
    private String POLICE;
    private String CREW_LEADER;
    /** 备注 */
    private String MAIN_NOTE;
    private String INSERT_USER;
    private java.util.Date INSERT_DATE;
    private String INSERT_DEPT_CODE;
    private String INSERT_DEPT_NAME;
    private java.util.Date DEPART_DATE;
    /**
     * DEPART_DATE and DEPART_DATE_STR are stored separately. Nothing in this class keeps them in
     * step.
     */
    private String DEPART_DATE_STR;
    private String DEPART_TRAINCODE;
    /** 是否已上传  0：否  1：是 */
    private Boolean IS_UPLOAD;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TB_BUS_CREW_INFODao myDao;

    /**
     * Lazily loaded child lists. Null means not yet loaded or reset since the last load.
     */
    private List<TB_BUS_CREW_GROUP> TB_BUS_CREW_GROUPS;
    private List<TB_BUS_CREW_DATA> TB_BUS_CREW_DATAS;
    private List<TB_BUS_CREW_OTHER> TB_BUS_CREW_OTHERS;
    private List<TB_BUS_CREW_TRAIN> TB_BUS_CREW_TRAINS;

    public TB_BUS_CREW_INFO() {
    }

    public TB_BUS_CREW_INFO(String CREW_ID) {
        this.CREW_ID = CREW_ID;
    }

    public TB_BUS_CREW_INFO(String CREW_ID, String KYD_NAME, String FLEET_NAME, String CLASS_NAME, String LEADER, String POLICE, String CREW_LEADER, String MAIN_NOTE, String INSERT_USER, java.util.Date INSERT_DATE, String INSERT_DEPT_CODE, String INSERT_DEPT_NAME, java.util.Date DEPART_DATE, String DEPART_DATE_STR, String DEPART_TRAINCODE, Boolean IS_UPLOAD) {
        this.CREW_ID = CREW_ID;
        this.KYD_NAME = KYD_NAME;
        this.FLEET_NAME = FLEET_NAME;
        this.CLASS_NAME = CLASS_NAME;
        this.LEADER = LEADER;
        this.POLICE = POLICE;
        this.CREW_LEADER = CREW_LEADER;
        this.MAIN_NOTE = MAIN_NOTE;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
        this.DEPART_DATE = DEPART_DATE;
        this.DEPART_DATE_STR = DEPART_DATE_STR;
        this.DEPART_TRAINCODE = DEPART_TRAINCODE;
        this.IS_UPLOAD = IS_UPLOAD;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, so child list loads and delete, update and refresh
        // then throw DaoException.
        myDao = daoSession != null ? daoSession.getTB_BUS_CREW_INFODao() : null;
    }

    public String getCREW_ID() {
        return CREW_ID;
    }

    public void setCREW_ID(String CREW_ID) {
        // Changing the key does not touch lists already loaded. They keep the old key's rows until
        // the matching reset call.
        this.CREW_ID = CREW_ID;
    }

    public String getKYD_NAME() {
        return KYD_NAME;
    }

    public void setKYD_NAME(String KYD_NAME) {
        this.KYD_NAME = KYD_NAME;
    }

    public String getFLEET_NAME() {
        return FLEET_NAME;
    }

    public void setFLEET_NAME(String FLEET_NAME) {
        this.FLEET_NAME = FLEET_NAME;
    }

    public String getCLASS_NAME() {
        return CLASS_NAME;
    }

    public void setCLASS_NAME(String CLASS_NAME) {
        this.CLASS_NAME = CLASS_NAME;
    }

    public String getLEADER() {
        return LEADER;
    }

    public void setLEADER(String LEADER) {
        this.LEADER = LEADER;
    }

    public String getPOLICE() {
        return POLICE;
    }

    public void setPOLICE(String POLICE) {
        this.POLICE = POLICE;
    }

    public String getCREW_LEADER() {
        return CREW_LEADER;
    }

    public void setCREW_LEADER(String CREW_LEADER) {
        this.CREW_LEADER = CREW_LEADER;
    }

    /** 备注 */
    public String getMAIN_NOTE() {
        return MAIN_NOTE;
    }

    /** 备注 */
    public void setMAIN_NOTE(String MAIN_NOTE) {
        this.MAIN_NOTE = MAIN_NOTE;
    }

    public String getINSERT_USER() {
        return INSERT_USER;
    }

    public void setINSERT_USER(String INSERT_USER) {
        this.INSERT_USER = INSERT_USER;
    }

    public java.util.Date getINSERT_DATE() {
        // Returns the stored Date object itself, so changing it alters this entity.
        return INSERT_DATE;
    }

    public void setINSERT_DATE(java.util.Date INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }

    public String getINSERT_DEPT_CODE() {
        return INSERT_DEPT_CODE;
    }

    public void setINSERT_DEPT_CODE(String INSERT_DEPT_CODE) {
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
    }

    public String getINSERT_DEPT_NAME() {
        return INSERT_DEPT_NAME;
    }

    public void setINSERT_DEPT_NAME(String INSERT_DEPT_NAME) {
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
    }

    public java.util.Date getDEPART_DATE() {
        return DEPART_DATE;
    }

    public void setDEPART_DATE(java.util.Date DEPART_DATE) {
        this.DEPART_DATE = DEPART_DATE;
    }

    public String getDEPART_DATE_STR() {
        return DEPART_DATE_STR;
    }

    public void setDEPART_DATE_STR(String DEPART_DATE_STR) {
        this.DEPART_DATE_STR = DEPART_DATE_STR;
    }

    public String getDEPART_TRAINCODE() {
        return DEPART_TRAINCODE;
    }

    public void setDEPART_TRAINCODE(String DEPART_TRAINCODE) {
        this.DEPART_TRAINCODE = DEPART_TRAINCODE;
    }

    /** 是否已上传  0：否  1：是 */
    public Boolean getIS_UPLOAD() {
        // Boxed, so this can be null as well as true or false. Callers testing it directly must
        // handle null.
        return IS_UPLOAD;
    }

    /** 是否已上传  0：否  1：是 */
    public void setIS_UPLOAD(Boolean IS_UPLOAD) {
        this.IS_UPLOAD = IS_UPLOAD;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<TB_BUS_CREW_GROUP> getTB_BUS_CREW_GROUPS() {
        // The unlocked null check lets the common cached case skip synchronization.
        if (TB_BUS_CREW_GROUPS == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TB_BUS_CREW_GROUPDao targetDao = daoSession.getTB_BUS_CREW_GROUPDao();
            // The query uses CREW_ID as it is on this call and runs outside the lock, so two
            // threads may both query.
            List<TB_BUS_CREW_GROUP> TB_BUS_CREW_GROUPSNew = targetDao._queryTB_BUS_CREW_INFO_TB_BUS_CREW_GROUPS(CREW_ID);
            synchronized (this) {
                // Re-checked under the lock, so the first stored list wins. A concurrent result is
                // dropped, and every caller gets the same list object.
                if(TB_BUS_CREW_GROUPS == null) {
                    TB_BUS_CREW_GROUPS = TB_BUS_CREW_GROUPSNew;
                }
            }
        }
        // This is the cached list itself. Adding or removing entries changes what later callers
        // see, but nothing is written to the database.
        return TB_BUS_CREW_GROUPS;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTB_BUS_CREW_GROUPS() {
        // Only the cache is cleared, and no rows change. The next get needs an attached session to
        // query again.
        TB_BUS_CREW_GROUPS = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<TB_BUS_CREW_DATA> getTB_BUS_CREW_DATAS() {
        // Same lazy, first-result-wins load as the group list, keyed by CREW_ID.
        if (TB_BUS_CREW_DATAS == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TB_BUS_CREW_DATADao targetDao = daoSession.getTB_BUS_CREW_DATADao();
            List<TB_BUS_CREW_DATA> TB_BUS_CREW_DATASNew = targetDao._queryTB_BUS_CREW_INFO_TB_BUS_CREW_DATAS(CREW_ID);
            synchronized (this) {
                if(TB_BUS_CREW_DATAS == null) {
                    TB_BUS_CREW_DATAS = TB_BUS_CREW_DATASNew;
                }
            }
        }
        return TB_BUS_CREW_DATAS;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTB_BUS_CREW_DATAS() {
        TB_BUS_CREW_DATAS = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<TB_BUS_CREW_OTHER> getTB_BUS_CREW_OTHERS() {
        // Same lazy, first-result-wins load as the group list, keyed by CREW_ID.
        if (TB_BUS_CREW_OTHERS == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TB_BUS_CREW_OTHERDao targetDao = daoSession.getTB_BUS_CREW_OTHERDao();
            List<TB_BUS_CREW_OTHER> TB_BUS_CREW_OTHERSNew = targetDao._queryTB_BUS_CREW_INFO_TB_BUS_CREW_OTHERS(CREW_ID);
            synchronized (this) {
                if(TB_BUS_CREW_OTHERS == null) {
                    TB_BUS_CREW_OTHERS = TB_BUS_CREW_OTHERSNew;
                }
            }
        }
        return TB_BUS_CREW_OTHERS;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTB_BUS_CREW_OTHERS() {
        TB_BUS_CREW_OTHERS = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<TB_BUS_CREW_TRAIN> getTB_BUS_CREW_TRAINS() {
        // Same lazy, first-result-wins load as the group list, keyed by CREW_ID.
        if (TB_BUS_CREW_TRAINS == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TB_BUS_CREW_TRAINDao targetDao = daoSession.getTB_BUS_CREW_TRAINDao();
            List<TB_BUS_CREW_TRAIN> TB_BUS_CREW_TRAINSNew = targetDao._queryTB_BUS_CREW_INFO_TB_BUS_CREW_TRAINS(CREW_ID);
            synchronized (this) {
                if(TB_BUS_CREW_TRAINS == null) {
                    TB_BUS_CREW_TRAINS = TB_BUS_CREW_TRAINSNew;
                }
            }
        }
        return TB_BUS_CREW_TRAINS;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTB_BUS_CREW_TRAINS() {
        TB_BUS_CREW_TRAINS = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh(this);
    }

}
