/*
 * Holds one extra person linked to a crew record and acts as a greenDAO entity. __setDaoSession
 * supplies a session, from which the entity takes its own DAO for delete, update and refresh and
 * the crew-info DAO for its relation. CREW_ID links the two records. getTB_BUS_CREW_INFO loads the
 * linked object lazily and caches it with the key it was loaded for, while setTB_BUS_CREW_INFO
 * writes the object, CREW_ID and the cached key together. Without a session the three persistence
 * calls throw DaoException, and so does the relation getter whenever it must load.
 */
package com.qh.sj_books.datebase.bean;

import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_INFODao;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_OTHERDao;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;
import java.util.Date;

/**
 * 乘务员其他人员信息
 */
public class TB_BUS_CREW_OTHER implements Serializable {


    /**
     * Record identifier; the one-argument constructor sets only this field and leaves every other
     * field null.
     */
    private String OTHER_ID;
    /**
     * 人员类别编码
     */
    private String MAN_TYPE_CODE;
    /**
     * 人员类别名称
     */
    private String MAN_TYPE_NAME;
    /**
     * 人员姓名
     */
    private String MAN_NAME;
    /**
     * 录入人
     */
    private String INSERT_USER;
    /**
     * 录入时间
     */
    private java.util.Date INSERT_DATE;
    private Boolean IS_UPLOAD;
    /**
     * 关联乘务员ID
     */
    private String CREW_ID;
    /**
     * CREW_ID value that the cached tB_BUS_CREW_INFO belongs to; null means the next
     * getTB_BUS_CREW_INFO call goes to the DAO.
     */
    private String tB_BUS_CREW_INFO__resolvedKey;

    /**
     * 关联关系
     */
    private TB_BUS_CREW_INFO tB_BUS_CREW_INFO;


    /**
     * Transient, so a copy that has been serialized and restored is detached until __setDaoSession
     * runs again.
     */
    private transient DaoSession daoSession;
    private transient TB_BUS_CREW_OTHERDao myDao;



    public TB_BUS_CREW_OTHER() {
    }

    public TB_BUS_CREW_OTHER(String OTHER_ID) {
        this.OTHER_ID = OTHER_ID;
    }

    public TB_BUS_CREW_OTHER(String OTHER_ID, String MAN_TYPE_CODE, String MAN_TYPE_NAME, String MAN_NAME, String INSERT_USER, Date INSERT_DATE, Boolean IS_UPLOAD, String CREW_ID) {
        this.OTHER_ID = OTHER_ID;
        this.MAN_TYPE_CODE = MAN_TYPE_CODE;
        this.MAN_TYPE_NAME = MAN_TYPE_NAME;
        this.MAN_NAME = MAN_NAME;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.IS_UPLOAD = IS_UPLOAD;
        this.CREW_ID = CREW_ID;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao too, after which delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getTB_BUS_CREW_OTHERDao() : null;
    }

    
    public String getOTHER_ID() {
        return OTHER_ID;
    }

    public void setOTHER_ID(String OTHER_ID) {
        this.OTHER_ID = OTHER_ID;
    }

    public String getMAN_TYPE_CODE() {
        return MAN_TYPE_CODE;
    }

    public void setMAN_TYPE_CODE(String MAN_TYPE_CODE) {
        this.MAN_TYPE_CODE = MAN_TYPE_CODE;
    }

    public String getMAN_TYPE_NAME() {
        return MAN_TYPE_NAME;
    }

    public void setMAN_TYPE_NAME(String MAN_TYPE_NAME) {
        this.MAN_TYPE_NAME = MAN_TYPE_NAME;
    }

    public String getMAN_NAME() {
        return MAN_NAME;
    }

    public void setMAN_NAME(String MAN_NAME) {
        this.MAN_NAME = MAN_NAME;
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

    public Boolean getIS_UPLOAD() {
        return IS_UPLOAD;
    }

    public void setIS_UPLOAD(Boolean IS_UPLOAD) {
        this.IS_UPLOAD = IS_UPLOAD;
    }

    public String getCREW_ID() {
        return CREW_ID;
    }

    public void setCREW_ID(String CREW_ID) {
        this.CREW_ID = CREW_ID;
    }

    /** To-one relationship, resolved on first access. */
    public TB_BUS_CREW_INFO getTB_BUS_CREW_INFO() {
        String __key = this.CREW_ID;
        // != compares references, so a cache hit needs the very String object stored as the key.
        // After setTB_BUS_CREW_INFO the object comes from the cache, but after setCREW_ID with an
        // equal new String the DAO is queried again. A null CREW_ID keeps the cached key null, so
        // each call reloads.
        if (tB_BUS_CREW_INFO__resolvedKey == null
                || tB_BUS_CREW_INFO__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TB_BUS_CREW_INFODao targetDao = daoSession.getTB_BUS_CREW_INFODao();
            // The load runs outside the lock; only the paired assignments below are synchronized,
            // so the object and its key change together.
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
            CREW_ID = tB_BUS_CREW_INFO == null ? null : tB_BUS_CREW_INFO.getCREW_ID();
            // Marks the new object as resolved, so the next get returns it without a DAO lookup,
            // even when no session is attached.
            tB_BUS_CREW_INFO__resolvedKey = CREW_ID;
        }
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
