/*
 * Holds one TB_CLN_OUTSIDE_MASTER row as a greenDAO entity: train and departure data, check people
 * and notes, an average score, insert metadata and an upload flag. Its slave rows are fetched
 * lazily through TB_CLN_OUTSIDE_SLAVEDao by this row's MASTER_ID. The resulting list is cached
 * until resetTB_CLN_OUTSIDE_SLAVES clears it. __setDaoSession must be called before the slave
 * getter or the delete, update and refresh shortcuts are used, otherwise they throw DaoException.
 * The session and DAO are transient, so a deserialized copy starts detached.
 */
package com.qh.sj_books.datebase.bean;

import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_CLN_OUTSIDE_MASTERDao;
import com.qh.sj_books.datebase.dao.TB_CLN_OUTSIDE_SLAVEDao;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Entity mapped to table "TB_CLN_OUTSIDE_MASTER".
 */
public class TB_CLN_OUTSIDE_MASTER implements Serializable {

    /**
     * Key passed to the slave query, so slaves whose MASTER_ID equals this value form the to-many
     * list.
     */
    private String MASTER_ID;
    private Date DEPART_DATE;
    private String TRAIN_CODE;
    private String KYD_CHECK_MAN;
    private String LXFWD_CHECK_MAN;
    private String LXFWD_CHECK_MAN_CONTENT;
    /**
     * Stored exactly as given; nothing here derives it from the slave scores.
     */
    private Integer AVG_SCORE;
    private String REMARK;
    private String INSERT_USER;
    private Date INSERT_DATE;
    private String INSERT_DEPT_CODE;
    private String INSERT_DEPT_NAME;
    /**
     * Boxed, so it may be null; unboxing it in a condition throws NullPointerException.
     */
    private Boolean IS_UPLOAD;
    private Date PREPARE_DATE;

    /**
     * Used for active entity operations.
     */
    private transient TB_CLN_OUTSIDE_MASTERDao myDao;

    /**
     * null means "not loaded yet"; the getter fills it and the reset method sets it back to null.
     */
    private List<TB_CLN_OUTSIDE_SLAVE> TB_CLN_OUTSIDE_SLAVES;

    public TB_CLN_OUTSIDE_MASTER() {
    }

    public TB_CLN_OUTSIDE_MASTER(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    /**
     * Several String and Date arguments sit next to each other, so an argument in the wrong
     * position still compiles; keep callers in this exact order.
     */
    public TB_CLN_OUTSIDE_MASTER(String MASTER_ID, Date DEPART_DATE, String TRAIN_CODE, String KYD_CHECK_MAN, String LXFWD_CHECK_MAN, String LXFWD_CHECK_MAN_CONTENT, Integer AVG_SCORE, String REMARK, String INSERT_USER, Date INSERT_DATE, String INSERT_DEPT_CODE, String INSERT_DEPT_NAME, Boolean IS_UPLOAD, Date PREPARE_DATE) {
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
        this.PREPARE_DATE = PREPARE_DATE;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // The daoSession field is declared at the end of the class; a null session leaves both
        // references null and detaches the entity.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTB_CLN_OUTSIDE_MASTERDao() : null;
    }

    public String getMASTER_ID() {
        return MASTER_ID;
    }

    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    public Date getDEPART_DATE() {
        return DEPART_DATE;
    }

    public void setDEPART_DATE(Date DEPART_DATE) {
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

    public Date getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(Date INSERT_DATE) {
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

    public Date getPREPARE_DATE() {
        return PREPARE_DATE;
    }

    public void setPREPARE_DATE(Date PREPARE_DATE) {
        this.PREPARE_DATE = PREPARE_DATE;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<TB_CLN_OUTSIDE_SLAVE> getTB_CLN_OUTSIDE_SLAVES() {
        // Checking before taking the lock means calls after the first load return the cached list
        // without synchronizing.
        if (TB_CLN_OUTSIDE_SLAVES == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TB_CLN_OUTSIDE_SLAVEDao targetDao = daoSession.getTB_CLN_OUTSIDE_SLAVEDao();
            // The query uses MASTER_ID at the moment of first access; changing MASTER_ID later
            // does not refresh the list until it is reset.
            List<TB_CLN_OUTSIDE_SLAVE> TB_CLN_OUTSIDE_SLAVESNew = targetDao._queryTB_CLN_OUTSIDE_MASTER_TB_CLN_OUTSIDE_SLAVES(MASTER_ID);
            synchronized (this) {
                // Second check under the lock: if another thread stored a list meanwhile, that
                // list is kept and this result is dropped, so every caller sees one list instance.
                if (TB_CLN_OUTSIDE_SLAVES == null) {
                    TB_CLN_OUTSIDE_SLAVES = TB_CLN_OUTSIDE_SLAVESNew;
                }
            }
        }
        return TB_CLN_OUTSIDE_SLAVES;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetTB_CLN_OUTSIDE_SLAVES() {
        // Synchronized on the same monitor as the assignment in the getter, so a reset cannot
        // interleave with a store.
        TB_CLN_OUTSIDE_SLAVES = null;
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
        // The cached slave list is left untouched here; call resetTB_CLN_OUTSIDE_SLAVES to query
        // the slaves again.
        myDao.refresh(this);
    }

    /**
     * Transient like myDao, so serialization skips it and a deserialized copy must be re-attached
     * through __setDaoSession.
     */
    private transient DaoSession daoSession;

}
