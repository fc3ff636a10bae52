/*
 * Holds one TB_CLN_OUTSIDE_SLAVE row as a greenDAO entity: a compartment number, four nullable
 * scores plus an actual score, a memo, insert metadata and a MASTER_ID foreign key to
 * TB_CLN_OUTSIDE_MASTER. The master is loaded lazily by MASTER_ID and cached together with the key
 * it was resolved for. It is queried again only when that key changes. Before the master getter or
 * the delete, update and refresh shortcuts are used, __setDaoSession must attach a session.
 */
package com.qh.sj_books.datebase.bean;

import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_CLN_OUTSIDE_MASTERDao;
import com.qh.sj_books.datebase.dao.TB_CLN_OUTSIDE_SLAVEDao;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;
import java.util.Date;

/**
 * Entity mapped to table "TB_CLN_OUTSIDE_SLAVE".
 */
public class TB_CLN_OUTSIDE_SLAVE implements Serializable {

    private String SLAVE_ID;
    /**
     * Kept as a String, so leading zeros and non-digit text are stored as given.
     */
    private String COMPARTMENT_NO;
    /**
     * Boxed scores may be null when unset; unboxing one into an int throws NullPointerException.
     */
    private Integer SCORE_1;
    private Integer SCORE_2;
    private Integer SCORE_3;
    private Integer SCORE_4;
    private Integer SCORE_ACTUAL;
    private String INSERT_USER;
    private Date INSERT_DATE;
    private String MEMO;
    /**
     * Foreign key used by getTB_CLN_OUTSIDE_MASTER; the master's slave list queries on this
     * column.
     */
    private String MASTER_ID;

    /**
     * Used to resolve relations.
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient TB_CLN_OUTSIDE_SLAVEDao myDao;

    /**
     * The cached master and the key it was loaded for are assigned together under the object's
     * lock.
     */
    private TB_CLN_OUTSIDE_MASTER tB_CLN_OUTSIDE_MASTER;
    private String tB_CLN_OUTSIDE_MASTER__resolvedKey;

    public TB_CLN_OUTSIDE_SLAVE() {
    }

    public TB_CLN_OUTSIDE_SLAVE(String SLAVE_ID) {
        this.SLAVE_ID = SLAVE_ID;
    }

    /**
     * Many arguments share the Integer or String type, so a swapped position still compiles; keep
     * callers in this order.
     */
    public TB_CLN_OUTSIDE_SLAVE(String SLAVE_ID, String COMPARTMENT_NO, Integer SCORE_1, Integer SCORE_2, Integer SCORE_3, Integer SCORE_4, Integer SCORE_ACTUAL, String INSERT_USER, Date INSERT_DATE, String MEMO, String MASTER_ID) {
        this.SLAVE_ID = SLAVE_ID;
        this.COMPARTMENT_NO = COMPARTMENT_NO;
        this.SCORE_1 = SCORE_1;
        this.SCORE_2 = SCORE_2;
        this.SCORE_3 = SCORE_3;
        this.SCORE_4 = SCORE_4;
        this.SCORE_ACTUAL = SCORE_ACTUAL;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.MEMO = MEMO;
        this.MASTER_ID = MASTER_ID;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, so the shortcuts below throw DaoException.
        myDao = daoSession != null ? daoSession.getTB_CLN_OUTSIDE_SLAVEDao() : null;
    }

    public String getSLAVE_ID() {
        return SLAVE_ID;
    }

    public void setSLAVE_ID(String SLAVE_ID) {
        this.SLAVE_ID = SLAVE_ID;
    }

    public String getCOMPARTMENT_NO() {
        return COMPARTMENT_NO;
    }

    public void setCOMPARTMENT_NO(String COMPARTMENT_NO) {
        this.COMPARTMENT_NO = COMPARTMENT_NO;
    }

    public Integer getSCORE_1() {
        return SCORE_1;
    }

    public void setSCORE_1(Integer SCORE_1) {
        this.SCORE_1 = SCORE_1;
    }

    public Integer getSCORE_2() {
        return SCORE_2;
    }

    public void setSCORE_2(Integer SCORE_2) {
        this.SCORE_2 = SCORE_2;
    }

    public Integer getSCORE_3() {
        return SCORE_3;
    }

    public void setSCORE_3(Integer SCORE_3) {
        this.SCORE_3 = SCORE_3;
    }

    public Integer getSCORE_4() {
        return SCORE_4;
    }

    public void setSCORE_4(Integer SCORE_4) {
        this.SCORE_4 = SCORE_4;
    }

    public Integer getSCORE_ACTUAL() {
        return SCORE_ACTUAL;
    }

    public void setSCORE_ACTUAL(Integer SCORE_ACTUAL) {
        this.SCORE_ACTUAL = SCORE_ACTUAL;
    }

    public String getINSERT_USER() {
        return INSERT_USER;
    }

    public void setINSERT_USER(String INSERT_USER) {
        this.INSERT_USER = INSERT_USER;
    }

    public Date getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(Date INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }

    public String getMEMO() {
        return MEMO;
    }

    public void setMEMO(String MEMO) {
        this.MEMO = MEMO;
    }

    public String getMASTER_ID() {
        return MASTER_ID;
    }

    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public TB_CLN_OUTSIDE_MASTER getTB_CLN_OUTSIDE_MASTER() {
        // A single read of MASTER_ID keeps the loaded row and the recorded key consistent.
        String __key = this.MASTER_ID;
        // This is a reference comparison. For example, if "X" was resolved and MASTER_ID is set to
        // "Y", the next call loads "Y". A never-resolved (null) key always loads.
        if (tB_CLN_OUTSIDE_MASTER__resolvedKey == null || tB_CLN_OUTSIDE_MASTER__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TB_CLN_OUTSIDE_MASTERDao targetDao = daoSession.getTB_CLN_OUTSIDE_MASTERDao();
            // The query runs outside the lock; only the paired assignments below are guarded.
            TB_CLN_OUTSIDE_MASTER tB_CLN_OUTSIDE_MASTERNew = targetDao.load(__key);
            synchronized (this) {
                tB_CLN_OUTSIDE_MASTER = tB_CLN_OUTSIDE_MASTERNew;
                tB_CLN_OUTSIDE_MASTER__resolvedKey = __key;
            }
        }
        return tB_CLN_OUTSIDE_MASTER;
    }

    public void setTB_CLN_OUTSIDE_MASTER(TB_CLN_OUTSIDE_MASTER tB_CLN_OUTSIDE_MASTER) {
        synchronized (this) {
            this.tB_CLN_OUTSIDE_MASTER = tB_CLN_OUTSIDE_MASTER;
            // The foreign key follows the assigned master, and null clears it.
            MASTER_ID = tB_CLN_OUTSIDE_MASTER == null ? null : tB_CLN_OUTSIDE_MASTER.getMASTER_ID();
            // Marks the given object as resolved so the next get returns it without a database
            // query.
            tB_CLN_OUTSIDE_MASTER__resolvedKey = MASTER_ID;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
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
        // Reloads the columns from the store; a changed MASTER_ID then differs from the resolved
        // key and triggers a fresh master load.
        myDao.refresh(this);
    }


}
