/*
 * Holds one TB_BUS_CREW_GROUP row as a greenDAO entity: train and car details, two crew-member and
 * job-number pairs, and upload bookkeeping. CREW_ID ties the row to a TB_BUS_CREW_INFO parent.
 * __setDaoSession must attach a DaoSession before the relation getter or the delete, update and
 * refresh calls can be used. The parent is loaded lazily and cached along with the key it was
 * resolved for. The relation setter updates the cached parent and CREW_ID in one synchronized
 * step.
 */
package com.qh.sj_books.datebase.bean;

import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_GROUPDao;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_INFODao;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;

/**
 * Entity mapped to table TB_BUS_CREW_GROUP.
 */
public class TB_BUS_CREW_GROUP implements Serializable {

    private String GROUP_ID;
    private String TRAIN_NO;
    private String TRAIN_TYPE;
    /** 编挂辆数 */
    private String CAPACITY;
    /** 人员姓名 */
    private String CREW1_MAN;
    /** 工号 */
    private String JOB1_NO;
    /**
     * Second crew member, paired with JOB2_NO just as CREW1_MAN pairs with JOB1_NO.
     */
    private String CREW2_MAN;
    private String JOB2_NO;
    /** 车序 */
    private Integer TRAIN_SEQ;
    /** 车厢编号 */
    private String CAR_NO;
    private String INSERT_USER;
    private java.util.Date INSERT_DATE;
    /** 是否上传   0：否  1：是 */
    private Boolean IS_UPLOAD;
    /** 乘务信息ID 外键 */
    private String CREW_ID;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TB_BUS_CREW_GROUPDao myDao;

    /**
     * Cached parent row; it is only valid while tB_BUS_CREW_INFO__resolvedKey is the same object
     * as CREW_ID.
     */
    private TB_BUS_CREW_INFO tB_BUS_CREW_INFO;
    /**
     * Key the cached parent was resolved for; null forces the next getTB_BUS_CREW_INFO call to
     * query.
     */
    private String tB_BUS_CREW_INFO__resolvedKey;


    public TB_BUS_CREW_GROUP() {
    }

    public TB_BUS_CREW_GROUP(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }

    /**
     * Sets every column field in declaration order. No session is attached, so relation and
     * persistence calls throw until __setDaoSession runs.
     */
    public TB_BUS_CREW_GROUP(String GROUP_ID, String TRAIN_NO, String TRAIN_TYPE, String CAPACITY, String CREW1_MAN, String JOB1_NO, String CREW2_MAN, String JOB2_NO, Integer TRAIN_SEQ, String CAR_NO, String INSERT_USER, java.util.Date INSERT_DATE, Boolean IS_UPLOAD, String CREW_ID) {
        this.GROUP_ID = GROUP_ID;
        this.TRAIN_NO = TRAIN_NO;
        this.TRAIN_TYPE = TRAIN_TYPE;
        this.CAPACITY = CAPACITY;
        this.CREW1_MAN = CREW1_MAN;
        this.JOB1_NO = JOB1_NO;
        this.CREW2_MAN = CREW2_MAN;
        this.JOB2_NO = JOB2_NO;
        this.TRAIN_SEQ = TRAIN_SEQ;
        this.CAR_NO = CAR_NO;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.IS_UPLOAD = IS_UPLOAD;
        this.CREW_ID = CREW_ID;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null and the DAO-backed methods below
        // throw DaoException.
        myDao = daoSession != null ? daoSession.getTB_BUS_CREW_GROUPDao() : null;
    }

    public String getGROUP_ID() {
        return GROUP_ID;
    }

    public void setGROUP_ID(String GROUP_ID) {
        this.GROUP_ID = GROUP_ID;
    }

    public String getTRAIN_NO() {
        return TRAIN_NO;
    }

    public void setTRAIN_NO(String TRAIN_NO) {
        this.TRAIN_NO = TRAIN_NO;
    }

    public String getTRAIN_TYPE() {
        return TRAIN_TYPE;
    }

    public void setTRAIN_TYPE(String TRAIN_TYPE) {
        this.TRAIN_TYPE = TRAIN_TYPE;
    }

    /** 编挂辆数 */
    public String getCAPACITY() {
        return CAPACITY;
    }

    /** 编挂辆数 */
    public void setCAPACITY(String CAPACITY) {
        this.CAPACITY = CAPACITY;
    }

    /** 人员姓名 */
    public String getCREW1_MAN() {
        return CREW1_MAN;
    }

    /** 人员姓名 */
    public void setCREW1_MAN(String CREW1_MAN) {
        this.CREW1_MAN = CREW1_MAN;
    }

    /** 工号 */
    public String getJOB1_NO() {
        return JOB1_NO;
    }

    /** 工号 */
    public void setJOB1_NO(String JOB1_NO) {
        this.JOB1_NO = JOB1_NO;
    }

    public String getCREW2_MAN() {
        return CREW2_MAN;
    }

    public void setCREW2_MAN(String CREW2_MAN) {
        this.CREW2_MAN = CREW2_MAN;
    }

    public String getJOB2_NO() {
        return JOB2_NO;
    }

    public void setJOB2_NO(String JOB2_NO) {
        this.JOB2_NO = JOB2_NO;
    }

    /** 车序 */
    public Integer getTRAIN_SEQ() {
        return TRAIN_SEQ;
    }

    /** 车序 */
    public void setTRAIN_SEQ(Integer TRAIN_SEQ) {
        this.TRAIN_SEQ = TRAIN_SEQ;
    }

    /** 车厢编号 */
    public String getCAR_NO() {
        return CAR_NO;
    }

    /** 车厢编号 */
    public void setCAR_NO(String CAR_NO) {
        this.CAR_NO = CAR_NO;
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

    /** 是否上传   0：否  1：是 */
    public Boolean getIS_UPLOAD() {
        return IS_UPLOAD;
    }

    /** 是否上传   0：否  1：是 */
    public void setIS_UPLOAD(Boolean IS_UPLOAD) {
        this.IS_UPLOAD = IS_UPLOAD;
    }

    /** 乘务信息ID 外键 */
    public String getCREW_ID() {
        return CREW_ID;
    }

    /** 乘务信息ID 外键 */
    public void setCREW_ID(String CREW_ID) {
        // Leaves the cached parent in place; the relation getter detects the changed key and
        // reloads on its next call.
        this.CREW_ID = CREW_ID;
    }

    /** To-one relationship, resolved on first access. */
    public TB_BUS_CREW_INFO getTB_BUS_CREW_INFO() {
        // Reads the key once, so the lookup and the recorded resolved key cannot differ.
        String __key = this.CREW_ID;
        // Reference comparison: a String equal to the resolved key but a different object still
        // counts as a change. For example, setting CREW_ID to a fresh copy of the same text makes
        // the next call query again.
        if (tB_BUS_CREW_INFO__resolvedKey == null || tB_BUS_CREW_INFO__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TB_BUS_CREW_INFODao targetDao = daoSession.getTB_BUS_CREW_INFODao();
            // The load runs without holding the lock; only the assignment of the parent and its
            // key is synchronized, so both fields are written together.
            TB_BUS_CREW_INFO tB_BUS_CREW_INFONew = targetDao.load(__key);
            synchronized (this) {
                tB_BUS_CREW_INFO = tB_BUS_CREW_INFONew;
            	tB_BUS_CREW_INFO__resolvedKey = __key;
            }
        }
        return tB_BUS_CREW_INFO;
    }

    public void setTB_BUS_CREW_INFO(TB_BUS_CREW_INFO tB_BUS_CREW_INFO) {
        synchronized (this) {
            this.tB_BUS_CREW_INFO = tB_BUS_CREW_INFO;
            // Copies the parent's key into the foreign key; a null parent leaves CREW_ID null.
            CREW_ID = tB_BUS_CREW_INFO == null ? null : tB_BUS_CREW_INFO.getCREW_ID();
            // Recording the key as resolved lets the getter return the given parent without a
            // database read.
            tB_BUS_CREW_INFO__resolvedKey = CREW_ID;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        // Removes the row through the entity's own DAO; the detached check above must pass first.
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        // Writes the current field values back through the entity's DAO.
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        // Reloads this object's fields from the stored row, replacing any unsaved changes.
        myDao.refresh(this);
    }

}
