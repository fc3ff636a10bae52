/*
 * Holds one row of the car-cleaning score detail table as a greenDAO entity: a string key, a
 * compartment number, twelve nullable integer scores plus SCORE_ACTUAL, insert metadata, a memo
 * and the MASTER_ID foreign key. Once __setDaoSession attaches a DaoSession, the entity can lazily
 * load its master row and can delete, update or refresh itself through its own DAO. The lazy
 * getter and the relation setter both keep the cached master and its resolved key in step. The
 * session fields are transient, so a serialized and restored copy comes back detached until a
 * session is set again.
 */
package com.qh.sj_books.datebase.bean;

import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_CLN_CARCLEAN_MASTERDao;
import com.qh.sj_books.datebase.dao.TB_CLN_CARCLEAN_SLAVEDao;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;

/**
 * 车厢卫生评分-从表
 */
public class TB_CLN_CARCLEAN_SLAVE implements Serializable {

    private String SLAVE_ID;
    private String COMPARTMENT_NO;
    /**
     * Scores are boxed Integers, so each can be null when unset; nothing in this class checks
     * their range or sums them into SCORE_ACTUAL.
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
    private java.util.Date INSERT_DATE;
    private String MEMO;
    /**
     * Foreign key to the master row; getTB_CLN_CARCLEAN_MASTER loads by this value, and
     * setTB_CLN_CARCLEAN_MASTER overwrites it.
     */
    private String MASTER_ID;

    /**
     * To-one relationship, resolved on first access.
     */
    private TB_CLN_CARCLEAN_MASTER tB_CLN_CARCLEAN_MASTER;
    /**
     * Key that the cached master was loaded or set for; null means nothing is resolved yet, so the
     * next getter call queries.
     */
    private String tB_CLN_CARCLEAN_MASTER__resolvedKey;

    /**
     * Used for active entity operations.
     */
    private transient DaoSession daoSession;
    /**
     * DAO for this entity type, taken from daoSession; it stays null while the entity is detached,
     * which makes delete, update and refresh throw.
     */
    private transient TB_CLN_CARCLEAN_SLAVEDao myDao;


    public TB_CLN_CARCLEAN_SLAVE() {
    }

    public TB_CLN_CARCLEAN_SLAVE(String SLAVE_ID) {
        this.SLAVE_ID = SLAVE_ID;
    }

    /**
     * Assigns every column in declaration order; the relation cache and the session stay unset, so
     * the master is loaded on first access.
     */
    public TB_CLN_CARCLEAN_SLAVE(String SLAVE_ID, String COMPARTMENT_NO, Integer SCORE_1, Integer SCORE_2, Integer SCORE_3, Integer SCORE_4, Integer SCORE_5, Integer SCORE_6, Integer SCORE_7, Integer SCORE_8, Integer SCORE_9, Integer SCORE_10, Integer SCORE_11, Integer SCORE_12, Integer SCORE_ACTUAL, String INSERT_USER, java.util.Date INSERT_DATE, String MEMO, String MASTER_ID) {
        this.SLAVE_ID = SLAVE_ID;
        this.COMPARTMENT_NO = COMPARTMENT_NO;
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
        this.MEMO = MEMO;
        this.MASTER_ID = MASTER_ID;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: both fields become null, and later DAO calls throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getTB_CLN_CARCLEAN_SLAVEDao() : null;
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

    public java.util.Date getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(java.util.Date INSERT_DATE) {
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

    /**
     * Changing the key here leaves the cached master in place; the getter sees a different key
     * object and reloads on its next call.
     */
    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public TB_CLN_CARCLEAN_MASTER getTB_CLN_CARCLEAN_MASTER() {
        String __key = this.MASTER_ID;
        // The cache is reused only when the resolved key is the same String instance as MASTER_ID,
        // by reference comparison. For example, after setMASTER_ID with a new string of equal
        // content, the next call still reloads. With MASTER_ID null the resolved key stays null,
        // so every call queries again.
        if (tB_CLN_CARCLEAN_MASTER__resolvedKey == null
                || tB_CLN_CARCLEAN_MASTER__resolvedKey != __key) {
            // The session is only needed when a reload is due; a cached master is still returned
            // after detaching.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TB_CLN_CARCLEAN_MASTERDao targetDao = daoSession.getTB_CLN_CARCLEAN_MASTERDao();
            TB_CLN_CARCLEAN_MASTER tB_CLN_CARCLEAN_MASTERNew = targetDao.load(__key);
            // The load runs outside the lock and only the two assignments are locked, so the
            // cached entity and its key are stored together.
            synchronized (this) {
                tB_CLN_CARCLEAN_MASTER = tB_CLN_CARCLEAN_MASTERNew;
                tB_CLN_CARCLEAN_MASTER__resolvedKey = __key;
            }
        }
        return tB_CLN_CARCLEAN_MASTER;
    }

    public void setTB_CLN_CARCLEAN_MASTER(TB_CLN_CARCLEAN_MASTER tB_CLN_CARCLEAN_MASTER) {
        synchronized (this) {
            this.tB_CLN_CARCLEAN_MASTER = tB_CLN_CARCLEAN_MASTER;
            // MASTER_ID is copied from the given master, so a master whose own key is null also
            // leaves this row with a null foreign key; passing null clears both.
            MASTER_ID = tB_CLN_CARCLEAN_MASTER == null ? null : tB_CLN_CARCLEAN_MASTER.getMASTER_ID();
            // Marking the key resolved keeps the getter from reloading what was just set, as long
            // as MASTER_ID keeps this same instance.
            tB_CLN_CARCLEAN_MASTER__resolvedKey = MASTER_ID;
        }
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
        // The same attachment rule as delete: update needs a DAO, or DaoException is thrown before
        // anything is written.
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
        // refresh overwrites this object's fields through the DAO, so it also needs an attached
        // session first.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
