/*
 * Holds one master row of a bedding record as a greenDAO entity: column fields with getters and
 * setters, plus a lazily loaded list of TB_CLN_BEDDING_SLAVE rows queried by this row's MASTER_ID.
 * Relation loading and the delete, update and refresh shortcuts work only after __setDaoSession
 * has supplied a DaoSession, from which the entity also takes its own DAO. Both are transient, so
 * a deserialized copy throws DaoException on those calls until a session is attached again. The
 * child list stays cached until resetTB_CLN_BEDDING_SLAVE clears it.
 */
package com.qh.sj_books.datebase.bean;

import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_CLN_BEDDING_MASTERDao;
import com.qh.sj_books.datebase.dao.TB_CLN_BEDDING_SLAVEDao;

import de.greenrobot.dao.DaoException;

import java.util.List;

public class TB_CLN_BEDDING_MASTER implements java.io.Serializable {

    private String MASTER_ID;
    private java.util.Date DEPART_DATE;
    private java.util.Date HANDOVER_DATE;
    private String TRAIN_CODE;
    private String TRAIN_TYPE_CODE;
    private String TRAIN_TYPE_NAME;
    private String LEADER;
    private String CONTENT;
    private String TRAVEL_SERVICE;
    private String INSERT_USER;
    private java.util.Date INSERT_DATE;
    private String INSERT_DEPT_CODE;
    private String INSERT_DEPT_NAME;
    /**
     * Boxed, so it may be null as well as true or false; nothing here supplies a default.
     */
    private Boolean IS_UPLOAD;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TB_CLN_BEDDING_MASTERDao myDao;

    /**
     * Cache of child rows; null means not yet loaded or reset, and getTB_CLN_BEDDING_SLAVE fills
     * it on the next call.
     */
    private List<TB_CLN_BEDDING_SLAVE> TB_CLN_BEDDING_SLAVE;

    public TB_CLN_BEDDING_MASTER() {
    }

    public TB_CLN_BEDDING_MASTER(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    /**
     * Sets every column field but no session, so a freshly built entity is detached until
     * __setDaoSession is called.
     */
    public TB_CLN_BEDDING_MASTER(String MASTER_ID, java.util.Date DEPART_DATE, java.util.Date HANDOVER_DATE, String TRAIN_CODE, String TRAIN_TYPE_CODE, String TRAIN_TYPE_NAME, String LEADER, String CONTENT, String TRAVEL_SERVICE, String INSERT_USER, java.util.Date INSERT_DATE, String INSERT_DEPT_CODE, String INSERT_DEPT_NAME, Boolean IS_UPLOAD) {
        this.MASTER_ID = MASTER_ID;
        this.DEPART_DATE = DEPART_DATE;
        this.HANDOVER_DATE = HANDOVER_DATE;
        this.TRAIN_CODE = TRAIN_CODE;
        this.TRAIN_TYPE_CODE = TRAIN_TYPE_CODE;
        this.TRAIN_TYPE_NAME = TRAIN_TYPE_NAME;
        this.LEADER = LEADER;
        this.CONTENT = CONTENT;
        this.TRAVEL_SERVICE = TRAVEL_SERVICE;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
        this.IS_UPLOAD = IS_UPLOAD;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Both fields come from one argument so they stay in step; passing null detaches the
        // entity, after which relation loading and delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getTB_CLN_BEDDING_MASTERDao() : null;
    }

    public String getMASTER_ID() {
        return MASTER_ID;
    }

    /**
     * Changing the key does not clear an already loaded child list; call resetTB_CLN_BEDDING_SLAVE
     * afterwards or the getter keeps returning rows fetched for the old key.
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

    public java.util.Date getHANDOVER_DATE() {
        return HANDOVER_DATE;
    }

    public void setHANDOVER_DATE(java.util.Date HANDOVER_DATE) {
        this.HANDOVER_DATE = HANDOVER_DATE;
    }

    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    public String getTRAIN_TYPE_CODE() {
        return TRAIN_TYPE_CODE;
    }

    public void setTRAIN_TYPE_CODE(String TRAIN_TYPE_CODE) {
        this.TRAIN_TYPE_CODE = TRAIN_TYPE_CODE;
    }

    public String getTRAIN_TYPE_NAME() {
        return TRAIN_TYPE_NAME;
    }

    public void setTRAIN_TYPE_NAME(String TRAIN_TYPE_NAME) {
        this.TRAIN_TYPE_NAME = TRAIN_TYPE_NAME;
    }

    public String getLEADER() {
        return LEADER;
    }

    public void setLEADER(String LEADER) {
        this.LEADER = LEADER;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getTRAVEL_SERVICE() {
        return TRAVEL_SERVICE;
    }

    public void setTRAVEL_SERVICE(String TRAVEL_SERVICE) {
        this.TRAVEL_SERVICE = TRAVEL_SERVICE;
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

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<TB_CLN_BEDDING_SLAVE> getTB_CLN_BEDDING_SLAVE() {
        if (TB_CLN_BEDDING_SLAVE == null) {
            // Only a first load or a load after reset needs a session; a list already cached is
            // returned even when detached.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TB_CLN_BEDDING_SLAVEDao targetDao = daoSession.getTB_CLN_BEDDING_SLAVEDao();
            // The query runs outside the lock with the MASTER_ID current at this moment, so two
            // threads arriving together may both query the database.
            List<TB_CLN_BEDDING_SLAVE> TB_CLN_BEDDING_SLAVENew = targetDao._queryTB_CLN_BEDDING_MASTER_TB_CLN_BEDDING_SLAVE(MASTER_ID);
            synchronized (this) {
                // Re-checked under the lock so only the first list stored is kept and a concurrent
                // caller's result is dropped; later callers all see that one list.
                if(TB_CLN_BEDDING_SLAVE == null) {
                    TB_CLN_BEDDING_SLAVE = TB_CLN_BEDDING_SLAVENew;
                }
            }
        }
        return TB_CLN_BEDDING_SLAVE;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTB_CLN_BEDDING_SLAVE() {
        // Only clears the cache; the next getter call queries again with the then-current
        // MASTER_ID, which is also how to pick up child rows changed elsewhere.
        TB_CLN_BEDDING_SLAVE = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is null until a session is attached, so delete, update and refresh each check it
        // first and throw DaoException instead of a NullPointerException.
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
