/*
 * Holds one master record as a greenDAO entity: column fields with getters and setters, and a
 * lazily loaded list of TB_CLN_CARCLEAN_SLAVE rows queried by this row's MASTER_ID. Relation
 * loading and the delete, update and refresh shortcuts work only after __setDaoSession has
 * supplied a DaoSession, from which the entity's own DAO is also taken. Both are transient, so a
 * serialized and restored copy throws DaoException on those calls until a session is attached
 * again. The child list stays cached until resetTB_CLN_CARCLEAN_SLAVES sets it back to null.
 */
package com.qh.sj_books.datebase.bean;

import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_CLN_CARCLEAN_MASTERDao;
import com.qh.sj_books.datebase.dao.TB_CLN_CARCLEAN_SLAVEDao;

import de.greenrobot.dao.DaoException;

import java.util.List;

public class TB_CLN_CARCLEAN_MASTER implements java.io.Serializable {

    private String MASTER_ID;
    private java.util.Date DEPART_DATE;
    private String TRAIN_CODE;
    private String KYD_CHECK_MAN;
    private String LXFWD_CHECK_MAN;
    private String LXFWD_CHECK_MAN_CONTENT;
    /**
     * Stored as given; nothing here computes it from the child rows, and it may be null.
     */
    private Integer AVG_SCORE;
    private String REMARK;
    private String INSERT_USER;
    private java.util.Date INSERT_DATE;
    private String INSERT_DEPT_CODE;
    private String INSERT_DEPT_NAME;
    private Boolean IS_UPLOAD;
    private String QUALITY_ISSUES;
    /**
     * DATA_TYPE and IS_LATER are nullable Integers and are not validated here.
     */
    private Integer DATA_TYPE;
    private Integer IS_LATER;
    private java.util.Date CLEAN_DATE;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TB_CLN_CARCLEAN_MASTERDao myDao;

    /**
     * Cache of child rows, null until first loaded or after a reset.
     */
    private List<TB_CLN_CARCLEAN_SLAVE> TB_CLN_CARCLEAN_SLAVES;

    public TB_CLN_CARCLEAN_MASTER() {
    }

    public TB_CLN_CARCLEAN_MASTER(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    /**
     * Takes all 17 column values positionally, with QUALITY_ISSUES, DATA_TYPE, IS_LATER and
     * CLEAN_DATE after IS_UPLOAD; several share a type, so a swapped argument still compiles. No
     * session is set, so the new entity starts detached.
     */
    public TB_CLN_CARCLEAN_MASTER(String MASTER_ID, java.util.Date DEPART_DATE, String TRAIN_CODE, String KYD_CHECK_MAN, String LXFWD_CHECK_MAN, String LXFWD_CHECK_MAN_CONTENT, Integer AVG_SCORE, String REMARK, String INSERT_USER, java.util.Date INSERT_DATE, String INSERT_DEPT_CODE, String INSERT_DEPT_NAME, Boolean IS_UPLOAD, String QUALITY_ISSUES, Integer DATA_TYPE, Integer IS_LATER, java.util.Date CLEAN_DATE) {
        this.MASTER_ID = MASTER_ID;
        this.DEPART_DATE = DEPART_DATE;
        this.TRAIN_CODE = TRAIN_CODE;
        this.KYD_CHECK_MAN = KYD_CHECK_MAN;
        this.LXFWD_CHECK_MAN = LXFWD_CHECK_MAN;
        this.LXFWD_CHECK_MAN_CONTENT = LXFWD_CHECK_MAN_CONTENT;
        this.AVG_SCORE = AVG_SCORE;
        this.REMARK = REMARK;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
        this.IS_UPLOAD = IS_UPLOAD;
        this.QUALITY_ISSUES = QUALITY_ISSUES;
        this.DATA_TYPE = DATA_TYPE;
        this.IS_LATER = IS_LATER;
        this.CLEAN_DATE = CLEAN_DATE;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both the session and the DAO, detaching the entity again.
        myDao = daoSession != null ? daoSession.getTB_CLN_CARCLEAN_MASTERDao() : null;
    }

    public String getMASTER_ID() {
        return MASTER_ID;
    }

    /**
     * Does not clear a loaded child list; call resetTB_CLN_CARCLEAN_SLAVES after changing the key
     * or the getter keeps the rows fetched for the old one.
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

    public String getKYD_CHECK_MAN() {
        return KYD_CHECK_MAN;
    }

    public void setKYD_CHECK_MAN(String KYD_CHECK_MAN) {
        this.KYD_CHECK_MAN = KYD_CHECK_MAN;
    }

    public String getLXFWD_CHECK_MAN() {
        return LXFWD_CHECK_MAN;
    }

    public void setLXFWD_CHECK_MAN(String LXFWD_CHECK_MAN) {
        this.LXFWD_CHECK_MAN = LXFWD_CHECK_MAN;
    }

    public String getLXFWD_CHECK_MAN_CONTENT() {
        return LXFWD_CHECK_MAN_CONTENT;
    }

    public void setLXFWD_CHECK_MAN_CONTENT(String LXFWD_CHECK_MAN_CONTENT) {
        this.LXFWD_CHECK_MAN_CONTENT = LXFWD_CHECK_MAN_CONTENT;
    }

    public Integer getAVG_SCORE() {
        return AVG_SCORE;
    }

    public void setAVG_SCORE(Integer AVG_SCORE) {
        this.AVG_SCORE = AVG_SCORE;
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

    public String getQUALITY_ISSUES() {
        return QUALITY_ISSUES;
    }

    public void setQUALITY_ISSUES(String QUALITY_ISSUES) {
        this.QUALITY_ISSUES = QUALITY_ISSUES;
    }

    public Integer getDATA_TYPE() {
        return DATA_TYPE;
    }

    public void setDATA_TYPE(Integer DATA_TYPE) {
        this.DATA_TYPE = DATA_TYPE;
    }

    public Integer getIS_LATER() {
        return IS_LATER;
    }

    public void setIS_LATER(Integer IS_LATER) {
        this.IS_LATER = IS_LATER;
    }

    public java.util.Date getCLEAN_DATE() {
        return CLEAN_DATE;
    }

    public void setCLEAN_DATE(java.util.Date CLEAN_DATE) {
        this.CLEAN_DATE = CLEAN_DATE;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<TB_CLN_CARCLEAN_SLAVE> getTB_CLN_CARCLEAN_SLAVES() {
        if (TB_CLN_CARCLEAN_SLAVES == null) {
            // Only a first load or a load after reset needs a session; a list already cached is
            // returned even when detached.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TB_CLN_CARCLEAN_SLAVEDao targetDao = daoSession.getTB_CLN_CARCLEAN_SLAVEDao();
            // Queried with the current MASTER_ID outside the lock, so concurrent first calls may
            // each run the query.
            List<TB_CLN_CARCLEAN_SLAVE> TB_CLN_CARCLEAN_SLAVESNew = targetDao._queryTB_CLN_CARCLEAN_MASTER_TB_CLN_CARCLEAN_SLAVES(MASTER_ID);
            synchronized (this) {
                // Under the lock only the first list stored is kept; a later concurrent result is
                // dropped so callers share one list.
                if(TB_CLN_CARCLEAN_SLAVES == null) {
                    TB_CLN_CARCLEAN_SLAVES = TB_CLN_CARCLEAN_SLAVESNew;
                }
            }
        }
        // Returns the cached list itself, so callers keep seeing the same object until a reset,
        // even after rows change in the database.
        return TB_CLN_CARCLEAN_SLAVES;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTB_CLN_CARCLEAN_SLAVES() {
        // Synchronized like the store in the getter; the next getTB_CLN_CARCLEAN_SLAVES call
        // queries again with whatever MASTER_ID holds then.
        TB_CLN_CARCLEAN_SLAVES = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Same detached check as update and refresh: myDao is null until a session is attached, so
        // the call fails with DaoException rather than reaching the DAO.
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
