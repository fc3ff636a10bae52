/*
 * Serializable container for one crew report: the TB_BUS_CREW_INFO header plus lists of its
 * trains, crew groups, other staff and data rows. Setting the header through setCrewInfo also
 * attaches it to the application-wide DAO session from AppContext. The public fields can be
 * assigned directly, which skips that attachment until setDaoSession is called.
 */
package com.qh.sj_books.bus.crew.model;

import com.qh.sj_books.common.tools.AppContext;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_DATA;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_GROUP;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_INFO;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_OTHER;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_TRAIN;

import java.io.Serializable;
import java.util.List;

/**
 * 包含自报乘务信息和车次+乘务+车务信息
 */
public class CrewInfo implements Serializable {
    /**
     * 自报乘务信息
     */
    public TB_BUS_CREW_INFO CrewInfo = null;

    /**
     * 自报乘务车次信息
     */
    public List<TB_BUS_CREW_TRAIN> CollTrainInfo = null;

    /**
     * 自报乘务乘务员分组信息
     */
    public List<TB_BUS_CREW_GROUP> CollGroupInfo = null;

    /**
     * 自报乘务乘务员工信息
     */
    public List<TB_BUS_CREW_OTHER> CollOtherInfo = null;

    /**
     * 自报乘务出乘乘务员数据
     */
    public List<TB_BUS_CREW_DATA> CollDataInfo = null;

    public TB_BUS_CREW_INFO getCrewInfo() {
        return CrewInfo;
    }

    public void setCrewInfo(TB_BUS_CREW_INFO crewInfo) {
        CrewInfo = crewInfo;
        // The field is assigned before setDaoSession, so the session goes to the new record.
        // Passing null clears the header, and the session step then does nothing.
        setDaoSession();

    }

    // 设置数据库上下文参数
    public void setDaoSession() {
        // With no header record, this does nothing and does not fail.
        if (CrewInfo != null) {
            // Binds the header entity to the shared session from AppContext, so its
            // session-dependent methods can reach the database.
            CrewInfo.__setDaoSession(AppContext.getDaoSession());
        }
    }

    public List<TB_BUS_CREW_TRAIN> getCollTrainInfo() {
        return CollTrainInfo;
    }

    public void setCollTrainInfo(List<TB_BUS_CREW_TRAIN> collTrainInfo) {
        // The list is stored by reference, not copied, and the DAO session is not touched. This
        // holds for all four collection setters.
        CollTrainInfo = collTrainInfo;
    }

    public List<TB_BUS_CREW_GROUP> getCollGroupInfo() {
        return CollGroupInfo;
    }

    public void setCollGroupInfo(List<TB_BUS_CREW_GROUP> collGroupInfo) {
        CollGroupInfo = collGroupInfo;
    }

    public List<TB_BUS_CREW_OTHER> getCollOtherInfo() {
        return CollOtherInfo;
    }

    public void setCollOtherInfo(List<TB_BUS_CREW_OTHER> collOtherInfo) {
        CollOtherInfo = collOtherInfo;
    }

    public List<TB_BUS_CREW_DATA> getCollDataInfo() {
        return CollDataInfo;
    }

    public void setCollDataInfo(List<TB_BUS_CREW_DATA> collDataInfo) {
        CollDataInfo = collDataInfo;
    }

}
