/*
 * Holds one TB_BUS_CREW_DATA row as a greenDAO entity: plain column fields with getters and
 * setters, plus a to-one link to a TB_BUS_CREW_INFO parent through the CREW_ID foreign key. The
 * link and the delete, update and refresh calls only work after __setDaoSession has attached a
 * DaoSession. getTB_BUS_CREW_INFO loads the parent lazily and caches it together with the key it
 * was loaded for. setTB_BUS_CREW_INFO writes the cached object and CREW_ID together, so the key
 * and the cache stay in step.
 */
package com.qh.sj_books.datebase.bean;

import com.qh.sj_books.datebase.dao.DaoSession;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_DATADao;
import com.qh.sj_books.datebase.dao.TB_BUS_CREW_INFODao;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;

/**
 * Entity mapped to table TB_BUS_CREW_DATA.
 */
public class TB_BUS_CREW_DATA implements Serializable {

    private String DATA_ID;
    private String TRAIN_CODE;
    private String LKRS;
    private String XBJS;
    /** 卡片交款 */
    private String KPJK;
    /** 餐饮交款 */
    private String CYJK;
    private String INSERT_USER;
    private java.util.Date INSERT_DATE;
    /** 是否上传  0：否  1：是 */
    private Boolean IS_UPLOAD;
    /** 乘务信息ID 外键 */
    private String CREW_ID;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TB_BUS_CREW_DATADao myDao;

    /**
     * Cached parent row; it is only reused while tB_BUS_CREW_INFO__resolvedKey is the same object
     * as CREW_ID.
     */
    private TB_BUS_CREW_INFO tB_BUS_CREW_INFO;
    /**
     * The CREW_ID value the cached parent belongs to. While it is null nothing counts as cached,
     * so the next getTB_BUS_CREW_INFO call queries the parent DAO.
     */
    private String tB_BUS_CREW_INFO__resolvedKey;


    public TB_BUS_CREW_DATA() {
    }

    public TB_BUS_CREW_DATA(String DATA_ID) {
        this.DATA_ID = DATA_ID;
    }

    /**
     * Fills every column field in one call. The session, DAO and relation cache stay empty, so the
     * entity stays detached until __setDaoSession runs.
     */
    public TB_BUS_CREW_DATA(String DATA_ID, String TRAIN_CODE, String LKRS, String XBJS, String KPJK, String CYJK, String INSERT_USER, java.util.Date INSERT_DATE, Boolean IS_UPLOAD, String CREW_ID) {
        this.DATA_ID = DATA_ID;
        this.TRAIN_CODE = TRAIN_CODE;
        this.LKRS = LKRS;
        this.XBJS = XBJS;
        this.KPJK = KPJK;
        this.CYJK = CYJK;
        this.INSERT_USER = INSERT_USER;
        this.INSERT_DATE = INSERT_DATE;
        this.IS_UPLOAD = IS_UPLOAD;
        this.CREW_ID = CREW_ID;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, so delete, update, refresh and the
        // relation getter throw DaoException.
        myDao = daoSession != null ? daoSession.getTB_BUS_CREW_DATADao() : null;
    }

    public String getDATA_ID() {
        return DATA_ID;
    }

    public void setDATA_ID(String DATA_ID) {
        this.DATA_ID = DATA_ID;
    }

    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    public String getLKRS() {
        return LKRS;
    }

    public void setLKRS(String LKRS) {
        this.LKRS = LKRS;
    }

    public String getXBJS() {
        return XBJS;
    }

    public void setXBJS(String XBJS) {
        this.XBJS = XBJS;
    }

    /** 卡片交款 */
    public String getKPJK() {
        return KPJK;
    }

    /** 卡片交款 */
    public void setKPJK(String KPJK) {
        this.KPJK = KPJK;
    }

    /** 餐饮交款 */
    public String getCYJK() {
        return CYJK;
    }

    /** 餐饮交款 */
    public void setCYJK(String CYJK) {
        this.CYJK = CYJK;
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

    /** 是否上传  0：否  1：是 */
    public Boolean getIS_UPLOAD() {
        return IS_UPLOAD;
    }

    /** 是否上传  0：否  1：是 */
    public void setIS_UPLOAD(Boolean IS_UPLOAD) {
        this.IS_UPLOAD = IS_UPLOAD;
    }

    /** 乘务信息ID 外键 */
    public String getCREW_ID() {
        return CREW_ID;
    }

    /** 乘务信息ID 外键 */
    public void setCREW_ID(String CREW_ID) {
        // The cached parent is not cleared here; getTB_BUS_CREW_INFO sees that the key no longer
        // matches tB_BUS_CREW_INFO__resolvedKey and reloads.
        this.CREW_ID = CREW_ID;
    }

    /** To-one relationship, resolved on first access. */
    public TB_BUS_CREW_INFO getTB_BUS_CREW_INFO() {
        // Reads the key once, so the load and the recorded key use the same value.
        String __key = this.CREW_ID;
        // != compares String references, not contents, so a cache hit needs the exact String
        // object saved at the last resolve. For example, after setCREW_ID(new String(id)) the
        // parent is loaded again even though the text is unchanged.
        if (tB_BUS_CREW_INFO__resolvedKey == null || tB_BUS_CREW_INFO__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TB_BUS_CREW_INFODao targetDao = daoSession.getTB_BUS_CREW_INFODao();
            // The database read runs outside the lock; only the two cache fields are assigned
            // together under it.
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
            // Keeps the foreign key consistent with the given parent; passing null clears CREW_ID.
            CREW_ID = tB_BUS_CREW_INFO == null ? null : tB_BUS_CREW_INFO.getCREW_ID();
            // Marking the new key as resolved lets the next get return the given object without a
            // query.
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
        // Overwrites this object's fields with the stored row through the entity's own DAO.
        myDao.refresh(this);
    }

}
