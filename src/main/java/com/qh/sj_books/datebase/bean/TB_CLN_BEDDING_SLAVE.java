/*
 * Holds one child row of a bedding record as a greenDAO entity, with count columns and a MASTER_ID
 * key that points at a TB_CLN_BEDDING_MASTER. The parent object is loaded lazily and cached
 * together with the key it was loaded for, so changing MASTER_ID makes the next getter call load
 * again. Relation loading and delete, update and refresh need a DaoSession set through
 * __setDaoSession; the transient session and DAO are lost on deserialization.
 */
package com.qh.sj_books.datebase.bean;

import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_CLN_BEDDING_MASTERDao;
import com.qh.sj_books.datebase.dao.TB_CLN_BEDDING_SLAVEDao;

import de.greenrobot.dao.DaoException;

public class TB_CLN_BEDDING_SLAVE implements java.io.Serializable {

    private String SLAVE_ID;
    private String BEDDING_NAME;
    /**
     * The count fields are boxed Integers and may be null; nothing here checks sign or range.
     */
    private Integer REAL_NUMBER;
    private Integer LOST_NUMBER;
    private Integer BROKEN_NUMBER;
    private Integer POLLUTE_NUMBER;
    private String INSERT_USER;
    private java.util.Date INSERT_DATE;
    /**
     * Foreign key to the master; setTB_CLN_BEDDING_MASTER also writes it.
     */
    private String MASTER_ID;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TB_CLN_BEDDING_SLAVEDao myDao;

    private TB_CLN_BEDDING_MASTER tB_CLN_BEDDING_MASTER;
    /**
     * Key the cached parent was loaded or set for; null means nothing has been resolved yet.
     */
    private String tB_CLN_BEDDING_MASTER__resolvedKey;

    public TB_CLN_BEDDING_SLAVE() {
    }

    public TB_CLN_BEDDING_SLAVE(String SLAVE_ID) {
        this.SLAVE_ID = SLAVE_ID;
    }

    /**
     * Takes MASTER_ID as a plain value and leaves the parent unresolved, so the first
     * getTB_CLN_BEDDING_MASTER call loads it.
     */
    public TB_CLN_BEDDING_SLAVE(String SLAVE_ID, String BEDDING_NAME, Integer REAL_NUMBER, Integer LOST_NUMBER, Integer BROKEN_NUMBER, Integer POLLUTE_NUMBER, String INSERT_USER, java.util.Date INSERT_DATE, String MASTER_ID) {
        this.SLAVE_ID = SLAVE_ID;
        this.BEDDING_NAME = BEDDING_NAME;
        this.REAL_NUMBER = REAL_NUMBER;
        this.LOST_NUMBER = LOST_NUMBER;
        this.BROKEN_NUMBER = BROKEN_NUMBER;
        this.POLLUTE_NUMBER = POLLUTE_NUMBER;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.MASTER_ID = MASTER_ID;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTB_CLN_BEDDING_SLAVEDao() : null;
    }

    public String getSLAVE_ID() {
        return SLAVE_ID;
    }

    public void setSLAVE_ID(String SLAVE_ID) {
        this.SLAVE_ID = SLAVE_ID;
    }

    public String getBEDDING_NAME() {
        return BEDDING_NAME;
    }

    public void setBEDDING_NAME(String BEDDING_NAME) {
        this.BEDDING_NAME = BEDDING_NAME;
    }

    public Integer getREAL_NUMBER() {
        return REAL_NUMBER;
    }

    public void setREAL_NUMBER(Integer REAL_NUMBER) {
        this.REAL_NUMBER = REAL_NUMBER;
    }

    public Integer getLOST_NUMBER() {
        return LOST_NUMBER;
    }

    public void setLOST_NUMBER(Integer LOST_NUMBER) {
        this.LOST_NUMBER = LOST_NUMBER;
    }

    public Integer getBROKEN_NUMBER() {
        return BROKEN_NUMBER;
    }

    public void setBROKEN_NUMBER(Integer BROKEN_NUMBER) {
        this.BROKEN_NUMBER = BROKEN_NUMBER;
    }

    public Integer getPOLLUTE_NUMBER() {
        return POLLUTE_NUMBER;
    }

    public void setPOLLUTE_NUMBER(Integer POLLUTE_NUMBER) {
        this.POLLUTE_NUMBER = POLLUTE_NUMBER;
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

    public String getMASTER_ID() {
        return MASTER_ID;
    }

    /**
     * Leaves the cached parent in place; the getter notices the new key and reloads, so setting a
     * different id makes the next get load that master.
     */
    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    /** To-one relationship, resolved on first access. */
    public TB_CLN_BEDDING_MASTER getTB_CLN_BEDDING_MASTER() {
        String __key = MASTER_ID;
        // Reloads when no key has been recorded or the recorded key is not the same String
        // reference as MASTER_ID; with a null MASTER_ID the recorded key stays null, so every call
        // goes back to load.
        if (tB_CLN_BEDDING_MASTER__resolvedKey == null || tB_CLN_BEDDING_MASTER__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TB_CLN_BEDDING_MASTERDao targetDao = daoSession.getTB_CLN_BEDDING_MASTERDao();
            // A null result is cached with the key just like a found row, so the same key is not
            // looked up again.
            TB_CLN_BEDDING_MASTER tB_CLN_BEDDING_MASTERNew = targetDao.load(__key);
            // Object and key are updated together under the same lock that
            // setTB_CLN_BEDDING_MASTER uses.
            synchronized (this) {
                tB_CLN_BEDDING_MASTER = tB_CLN_BEDDING_MASTERNew;
            	tB_CLN_BEDDING_MASTER__resolvedKey = __key;
            }
        }
        return tB_CLN_BEDDING_MASTER;
    }

    public void setTB_CLN_BEDDING_MASTER(TB_CLN_BEDDING_MASTER tB_CLN_BEDDING_MASTER) {
        synchronized (this) {
            this.tB_CLN_BEDDING_MASTER = tB_CLN_BEDDING_MASTER;
            // Copies the parent's id into MASTER_ID and records it as resolved, so the getter
            // returns this object without a database load; passing null clears the key, and the
            // next get then goes back to load.
            MASTER_ID = tB_CLN_BEDDING_MASTER == null ? null : tB_CLN_BEDDING_MASTER.getMASTER_ID();
            tB_CLN_BEDDING_MASTER__resolvedKey = MASTER_ID;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is null until a session is attached, so these calls fail with DaoException on a
        // detached entity.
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
