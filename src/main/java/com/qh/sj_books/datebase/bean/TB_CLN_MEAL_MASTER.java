/*
 * Holds one row of the meal-inspection score master table as a greenDAO entity: a string key,
 * departure and clean dates, a train code, checker names and sign content, a total score, insert
 * metadata and an upload flag. Its detail rows are fetched lazily through the detail DAO by
 * MASTER_ID and cached in a list until resetTB_CLN_MEAL_SLAVE clears it. Edits to that list are
 * not saved; each detail row must be changed and persisted itself. __setDaoSession must run before
 * the lazy query or before delete, update or refresh, and the transient session is lost on
 * serialization.
 */
package com.qh.sj_books.datebase.bean;

import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_CLN_MEAL_MASTERDao;
import com.qh.sj_books.datebase.dao.TB_CLN_MEAL_SLAVEDao;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;
import java.util.List;

/**
 * 列车餐饮检查评分-主表
 */
public class TB_CLN_MEAL_MASTER implements Serializable {

    private String MASTER_ID;
    private java.util.Date DEPART_DATE;
    private String TRAIN_CODE;
    private String CYFWD_CHECK_MAN;
    private String LXFWD_CHECK_MAN;
    private String LXFWD_CHECK_MAN_SIGN_CONTENT;
    /**
     * Boxed and nullable; nothing here derives it from the detail rows' scores.
     */
    private Integer SUM_SCORE;
    private String REMARK;
    private String INSERT_USER;
    private java.util.Date INSERT_DATE;
    private String INSERT_DEPT_CODE;
    private String INSERT_DEPT_NAME;
    /**
     * Boolean wrapper, so it has three states: true, false, or null when never set.
     */
    private Boolean IS_UPLOAD;
    private java.util.Date CLEAN_DATE;

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity.
     */
    private List<TB_CLN_MEAL_SLAVE> TB_CLN_MEAL_SLAVE;

    /**
     * Used for active entity operations.
     */
    private transient DaoSession daoSession;
    /**
     * DAO for this entity type, derived from daoSession; null while detached, which makes delete,
     * update and refresh throw.
     */
    private transient TB_CLN_MEAL_MASTERDao myDao;


    public TB_CLN_MEAL_MASTER() {
    }

    public TB_CLN_MEAL_MASTER(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    /**
     * Sets every column; the detail list is left null, so the first getTB_CLN_MEAL_SLAVE call
     * queries.
     */
    public TB_CLN_MEAL_MASTER(String MASTER_ID, java.util.Date DEPART_DATE, String TRAIN_CODE, String CYFWD_CHECK_MAN, String LXFWD_CHECK_MAN, String LXFWD_CHECK_MAN_SIGN_CONTENT, Integer SUM_SCORE, String REMARK, String INSERT_USER, java.util.Date INSERT_DATE, String INSERT_DEPT_CODE, String INSERT_DEPT_NAME, Boolean IS_UPLOAD, java.util.Date CLEAN_DATE) {
        this.MASTER_ID = MASTER_ID;
        this.DEPART_DATE = DEPART_DATE;
        this.TRAIN_CODE = TRAIN_CODE;
        this.CYFWD_CHECK_MAN = CYFWD_CHECK_MAN;
        this.LXFWD_CHECK_MAN = LXFWD_CHECK_MAN;
        this.LXFWD_CHECK_MAN_SIGN_CONTENT = LXFWD_CHECK_MAN_SIGN_CONTENT;
        this.SUM_SCORE = SUM_SCORE;
        this.REMARK = REMARK;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
        this.IS_UPLOAD = IS_UPLOAD;
        this.CLEAN_DATE = CLEAN_DATE;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity; a detail list that is already cached stays readable,
        // but any query or DAO call then throws.
        myDao = daoSession != null ? daoSession.getTB_CLN_MEAL_MASTERDao() : null;
    }

    public String getMASTER_ID() {
        return MASTER_ID;
    }

    /**
     * Changing the key does not clear a detail list already loaded for the old key; call
     * resetTB_CLN_MEAL_SLAVE to query again.
     */
    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    public java.util.Date getDEPART_DATE() {
        return DEPART_DATE;
    }

    public void setDEPART_DATE(java.util.Date DEPART_DATE) {
        this.DEPART_DATE = DEPART_DATE;
    }

    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    public String getCYFWD_CHECK_MAN() {
        return CYFWD_CHECK_MAN;
    }

    public void setCYFWD_CHECK_MAN(String CYFWD_CHECK_MAN) {
        this.CYFWD_CHECK_MAN = CYFWD_CHECK_MAN;
    }

    public String getLXFWD_CHECK_MAN() {
        return LXFWD_CHECK_MAN;
    }

    public void setLXFWD_CHECK_MAN(String LXFWD_CHECK_MAN) {
        this.LXFWD_CHECK_MAN = LXFWD_CHECK_MAN;
    }

    public String getLXFWD_CHECK_MAN_SIGN_CONTENT() {
        return LXFWD_CHECK_MAN_SIGN_CONTENT;
    }

    public void setLXFWD_CHECK_MAN_SIGN_CONTENT(String LXFWD_CHECK_MAN_SIGN_CONTENT) {
        this.LXFWD_CHECK_MAN_SIGN_CONTENT = LXFWD_CHECK_MAN_SIGN_CONTENT;
    }

    public Integer getSUM_SCORE() {
        return SUM_SCORE;
    }

    public void setSUM_SCORE(Integer SUM_SCORE) {
        this.SUM_SCORE = SUM_SCORE;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getINSERT_USER() {
        return INSERT_USER;
    }

    public void setINSERT_USER(String INSERT_USER) {
        this.INSERT_USER = INSERT_USER;
    }

    public java.util.Date getINSERT_DATE() {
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

    public Boolean getIS_UPLOAD() {
        return IS_UPLOAD;
    }

    public void setIS_UPLOAD(Boolean IS_UPLOAD) {
        this.IS_UPLOAD = IS_UPLOAD;
    }

    public java.util.Date getCLEAN_DATE() {
        return CLEAN_DATE;
    }

    public void setCLEAN_DATE(java.util.Date CLEAN_DATE) {
        this.CLEAN_DATE = CLEAN_DATE;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<TB_CLN_MEAL_SLAVE> getTB_CLN_MEAL_SLAVE() {
        // Null means the list was never loaded or was reset; any non-null list is returned as is,
        // even one fetched for an earlier MASTER_ID.
        if (TB_CLN_MEAL_SLAVE == null) {
            // The session is only needed for the query; an already cached list is returned without
            // it.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TB_CLN_MEAL_SLAVEDao targetDao = daoSession.getTB_CLN_MEAL_SLAVEDao();
            // The query runs outside the lock, so two threads may both query at the same time.
            List<TB_CLN_MEAL_SLAVE> TB_CLN_MEAL_SLAVENew = targetDao._queryTB_CLN_MEAL_MASTER_TB_CLN_MEAL_SLAVE(MASTER_ID);
            synchronized (this) {
                // Second check: if another thread stored a list while this one queried, that list
                // is kept and this result is dropped, so all callers share one list.
                if (TB_CLN_MEAL_SLAVE == null) {
                    TB_CLN_MEAL_SLAVE = TB_CLN_MEAL_SLAVENew;
                }
            }
        }
        return TB_CLN_MEAL_SLAVE;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetTB_CLN_MEAL_SLAVE() {
        // This only clears the cache; the next get call queries again with whatever MASTER_ID
        // holds then.
        TB_CLN_MEAL_SLAVE = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only through __setDaoSession; a new or deserialized entity fails here until
        // it is attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
