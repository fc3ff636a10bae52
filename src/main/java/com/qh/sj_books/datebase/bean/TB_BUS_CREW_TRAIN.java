/*
 * Holds one train assignment for a crew member, with start and end dates and stations, and acts as
 * a greenDAO entity. __setDaoSession supplies a session, from which it takes its own DAO for
 * delete, update and refresh and the crew-info DAO for its relation. CREW_ID links it to a crew
 * record. getTB_BUS_CREW_INFO loads that record lazily and caches it with the key it was loaded
 * for, and setTB_BUS_CREW_INFO updates the object, CREW_ID and the cached key in one synchronized
 * step. While detached, the persistence calls throw DaoException, as does the relation getter when
 * it must load.
 */
package com.qh.sj_books.datebase.bean;

import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_INFODao;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_TRAINDao;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;
import java.util.Date;

/**
 * 乘务员值乘车次信息
 */

public class TB_BUS_CREW_TRAIN implements Serializable {


    /**
     * Record identifier; the one-argument constructor fills only this field.
     */
    private String TRAIN_ID;
    /**
     * 车次编码
     */
    private String TRAIN_CODE;
    /**
     * 起始日期
     */
    private java.util.Date START_DATE;
    /**
     * 起始站名称
     */
    private String START_STATION;
    /**
     * 结束日期
     */
    private java.util.Date END_DATE;
    /**
     * 结束站名称
     */
    private String END_STATION;
    /**
     * 录入人
     */
    private String INSERT_USER;
    /**
     * 录入时间
     */
    private java.util.Date INSERT_DATE;
    /**
     * Boxed flag with no default, so null, true and false are all possible.
     */
    private Boolean IS_UPLOAD;
    /**
     * 关联乘务员ID
     */
    private String CREW_ID;
    /**
     * Key that the cached crew-info object was resolved for; null forces a DAO lookup on the next
     * get.
     */
    private String tB_BUS_CREW_INFO__resolvedKey;

    /**
     * 关联关系
     */
    private TB_BUS_CREW_INFO tB_BUS_CREW_INFO;


    private transient DaoSession daoSession;
    /**
     * Like daoSession, this is transient and stays null until a non-null session is attached.
     */
    private transient TB_BUS_CREW_TRAINDao myDao;



    public TB_BUS_CREW_TRAIN() {
    }

    public TB_BUS_CREW_TRAIN(String TRAIN_ID) {
        this.TRAIN_ID = TRAIN_ID;
    }

    /**
     * Arguments are positional and several share a type, so swapping START_DATE and END_DATE, or
     * the two station names, compiles unnoticed. Nothing here checks that the end date follows the
     * start. The relation cache stays empty, so the first getTB_BUS_CREW_INFO loads from the DAO.
     */
    public TB_BUS_CREW_TRAIN(String TRAIN_ID, String TRAIN_CODE, Date START_DATE, String START_STATION, Date END_DATE, String END_STATION, String INSERT_USER, Date INSERT_DATE, Boolean IS_UPLOAD, String CREW_ID) {
        this.TRAIN_ID = TRAIN_ID;
        this.TRAIN_CODE = TRAIN_CODE;
        this.START_DATE = START_DATE;
        this.START_STATION = START_STATION;
        this.END_DATE = END_DATE;
        this.END_STATION = END_STATION;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.IS_UPLOAD = IS_UPLOAD;
        this.CREW_ID = CREW_ID;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTB_BUS_CREW_TRAINDao() : null;
    }

    
    public String getTRAIN_ID() {
        return TRAIN_ID;
    }

    public void setTRAIN_ID(String TRAIN_ID) {
        this.TRAIN_ID = TRAIN_ID;
    }

    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    public java.util.Date getSTART_DATE() {
        return START_DATE;
    }

    public void setSTART_DATE(java.util.Date START_DATE) {
        this.START_DATE = START_DATE;
    }

    public String getSTART_STATION() {
        return START_STATION;
    }

    public void setSTART_STATION(String START_STATION) {
        this.START_STATION = START_STATION;
    }

    public java.util.Date getEND_DATE() {
        return END_DATE;
    }

    public void setEND_DATE(java.util.Date END_DATE) {
        this.END_DATE = END_DATE;
    }

    public String getEND_STATION() {
        return END_STATION;
    }

    public void setEND_STATION(String END_STATION) {
        this.END_STATION = END_STATION;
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
        // The key test uses !=, a reference comparison. A value stored by setTB_BUS_CREW_INFO hits
        // the cache, while an equal String passed later through setCREW_ID triggers a reload. With
        // CREW_ID null the cached key stays null and every call loads again.
        if (tB_BUS_CREW_INFO__resolvedKey == null
                || tB_BUS_CREW_INFO__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TB_BUS_CREW_INFODao targetDao = daoSession.getTB_BUS_CREW_INFODao();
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
            // A null argument clears CREW_ID as well, unlinking the record.
            CREW_ID = tB_BUS_CREW_INFO == null ? null : tB_BUS_CREW_INFO.getCREW_ID();
            // Recording the key here lets the next get skip both the DAO and the session check.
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
