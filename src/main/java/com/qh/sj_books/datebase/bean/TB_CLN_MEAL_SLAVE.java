/*
 * Holds one TB_CLN_MEAL_SLAVE row as a greenDAO entity: thirteen nullable Integer scores, an
 * insert user and date, and a MASTER_ID foreign key to its TB_CLN_MEAL_MASTER. __setDaoSession
 * attaches the object to a DaoSession, and the delete, update and refresh shortcuts and the master
 * lookup all depend on that. The master is loaded lazily by MASTER_ID and cached together with the
 * key it was loaded for. A later get reuses the cache only while that key still matches.
 * setTB_CLN_MEAL_MASTER writes both the cache and the foreign key, so the two stay consistent.
 */
package com.qh.sj_books.datebase.bean;

import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_CLN_MEAL_MASTERDao;
import com.qh.sj_books.datebase.dao.TB_CLN_MEAL_SLAVEDao;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;
import java.util.Date;

/**
 * Entity mapped to table "TB_CLN_MEAL_SLAVE".
 */
public class TB_CLN_MEAL_SLAVE implements Serializable {

    private String SLAVE_ID;
    /**
     * Scores are boxed, so any of them may be null when unset; unboxing one into an int throws
     * NullPointerException.
     */
    private Integer SCORE_1;
    private Integer SCORE_2;
    private Integer SCORE_3;
    private Integer SCORE_4;
    private Integer SCORE_5;
    private Integer SCORE_6;
    private Integer SCORE_7;
    private Integer SCORE_8;
    private Integer SCORE_9;
    private Integer SCORE_10;
    private Integer SCORE_11;
    private Integer SCORE_12;
    private Integer SCORE_ACTUAL;
    private String INSERT_USER;
    private Date INSERT_DATE;
    /**
     * Foreign key read by getTB_CLN_MEAL_MASTER; changing it through setMASTER_ID leaves the
     * cached master in place until the next get notices the key differs and reloads.
     */
    private String MASTER_ID;

    /**
     * Used to resolve relations.
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient TB_CLN_MEAL_SLAVEDao myDao;

    /**
     * Cached master and the key it was resolved for; both are written together under the object's
     * lock, and a get queries only when they disagree with MASTER_ID.
     */
    private TB_CLN_MEAL_MASTER tB_CLN_MEAL_MASTER;
    private String tB_CLN_MEAL_MASTER__resolvedKey;

    public TB_CLN_MEAL_SLAVE() {
    }

    public TB_CLN_MEAL_SLAVE(String SLAVE_ID) {
        this.SLAVE_ID = SLAVE_ID;
    }

    /**
     * All score arguments share the Integer type, so swapping two positions still compiles; keep
     * callers in step with this exact order.
     */
    public TB_CLN_MEAL_SLAVE(String SLAVE_ID, Integer SCORE_1, Integer SCORE_2, Integer SCORE_3, Integer SCORE_4, Integer SCORE_5, Integer SCORE_6, Integer SCORE_7, Integer SCORE_8, Integer SCORE_9, Integer SCORE_10, Integer SCORE_11, Integer SCORE_12, Integer SCORE_ACTUAL, String INSERT_USER, Date INSERT_DATE, String MASTER_ID) {
        this.SLAVE_ID = SLAVE_ID;
        this.SCORE_1 = SCORE_1;
        this.SCORE_2 = SCORE_2;
        this.SCORE_3 = SCORE_3;
        this.SCORE_4 = SCORE_4;
        this.SCORE_5 = SCORE_5;
        this.SCORE_6 = SCORE_6;
        this.SCORE_7 = SCORE_7;
        this.SCORE_8 = SCORE_8;
        this.SCORE_9 = SCORE_9;
        this.SCORE_10 = SCORE_10;
        this.SCORE_11 = SCORE_11;
        this.SCORE_12 = SCORE_12;
        this.SCORE_ACTUAL = SCORE_ACTUAL;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.MASTER_ID = MASTER_ID;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, so delete, update and refresh
        // throw DaoException, and the null daoSession makes the master getter throw when it needs
        // to load.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTB_CLN_MEAL_SLAVEDao() : null;
    }

    public String getSLAVE_ID() {
        return SLAVE_ID;
    }

    public void setSLAVE_ID(String SLAVE_ID) {
        this.SLAVE_ID = SLAVE_ID;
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

    public Integer getSCORE_5() {
        return SCORE_5;
    }

    public void setSCORE_5(Integer SCORE_5) {
        this.SCORE_5 = SCORE_5;
    }

    public Integer getSCORE_6() {
        return SCORE_6;
    }

    public void setSCORE_6(Integer SCORE_6) {
        this.SCORE_6 = SCORE_6;
    }

    public Integer getSCORE_7() {
        return SCORE_7;
    }

    public void setSCORE_7(Integer SCORE_7) {
        this.SCORE_7 = SCORE_7;
    }

    public Integer getSCORE_8() {
        return SCORE_8;
    }

    public void setSCORE_8(Integer SCORE_8) {
        this.SCORE_8 = SCORE_8;
    }

    public Integer getSCORE_9() {
        return SCORE_9;
    }

    public void setSCORE_9(Integer SCORE_9) {
        this.SCORE_9 = SCORE_9;
    }

    public Integer getSCORE_10() {
        return SCORE_10;
    }

    public void setSCORE_10(Integer SCORE_10) {
        this.SCORE_10 = SCORE_10;
    }

    public Integer getSCORE_11() {
        return SCORE_11;
    }

    public void setSCORE_11(Integer SCORE_11) {
        this.SCORE_11 = SCORE_11;
    }

    public Integer getSCORE_12() {
        return SCORE_12;
    }

    public void setSCORE_12(Integer SCORE_12) {
        this.SCORE_12 = SCORE_12;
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

    public String getMASTER_ID() {
        return MASTER_ID;
    }

    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public TB_CLN_MEAL_MASTER getTB_CLN_MEAL_MASTER() {
        // The key is read once, so the row that is loaded and the key recorded as resolved are the
        // same value even if MASTER_ID changes during the call.
        String __key = this.MASTER_ID;
        // The comparison is by reference. For example, with "A" resolved and MASTER_ID then set to
        // "B", the keys differ and "B" is loaded. A null resolved key always forces a load.
        if (tB_CLN_MEAL_MASTER__resolvedKey == null || tB_CLN_MEAL_MASTER__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TB_CLN_MEAL_MASTERDao targetDao = daoSession.getTB_CLN_MEAL_MASTERDao();
            // The load runs outside the lock; only the two assignments are guarded, so a
            // concurrent setter cannot leave the cache and its key mismatched.
            TB_CLN_MEAL_MASTER tB_CLN_MEAL_MASTERNew = targetDao.load(__key);
            synchronized (this) {
                tB_CLN_MEAL_MASTER = tB_CLN_MEAL_MASTERNew;
                tB_CLN_MEAL_MASTER__resolvedKey = __key;
            }
        }
        return tB_CLN_MEAL_MASTER;
    }

    public void setTB_CLN_MEAL_MASTER(TB_CLN_MEAL_MASTER tB_CLN_MEAL_MASTER) {
        synchronized (this) {
            this.tB_CLN_MEAL_MASTER = tB_CLN_MEAL_MASTER;
            // The foreign key is taken from the given master, and null clears it, so the stored
            // key always follows the object that was set.
            MASTER_ID = tB_CLN_MEAL_MASTER == null ? null : tB_CLN_MEAL_MASTER.getMASTER_ID();
            // Recording the key as resolved lets the next get return this object without a query,
            // even if it has not been saved.
            tB_CLN_MEAL_MASTER__resolvedKey = MASTER_ID;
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
        // Reloads this entity's columns from the store; if that changes MASTER_ID, the next master
        // get sees a different key and queries again.
        myDao.refresh(this);
    }


}
