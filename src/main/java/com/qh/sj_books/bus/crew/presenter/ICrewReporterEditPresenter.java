package com.qh.sj_books.bus.crew.presenter;

import com.qh.sj_books.bus.crew.model.CrewInfo;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_DATA;

import java.util.List;

/**
 * P 待办接口
 */
public interface ICrewReporterEditPresenter {

    /**
     * View 数据加载
     */
    void loadView();

    /**
     * 获取操作的crewInfo
     */
    CrewInfo getCrewInfo();

    /**
     * 获取操作的model
     *
     * @param crewInfo :操作的model所属的CrewInfo
     */
    List<TB_BUS_CREW_DATA> getCrewDatas(CrewInfo crewInfo);

    /**
     * 更新数据库
     */
    void saveToDB();

    /**
     * 设置检索条件的车次
     */
    void setDepartTrainCode(String text);

    /**
     * 检查上传状态
     */
    boolean getIsUpload();

    /**
     * 获取唯一识别码
     */
    String getUUID();

    /**
     * 变更编辑状态
     */
    void modelToEditStatus();

    /**
     * 设置是否不可用
     *
     * @param isUnEnable
     */
    void setIsUnEnable(boolean isUnEnable);

    /**
     * 获取是否不可用
     */
    boolean getIsUnEnable();

    /**
     * 获取 item 所在的位置
     *
     * @param item
     * @return 位置
     */
    int getPosition(String item);

    /**
     * Overload keyed by an item name, the same String form that getPosition takes.
     */
    void setValue(String item, Object obj);

    /**
     * Overload keyed by an int index, the form that getPosition returns.
     */
    void setValue(int i, Object obj);

}
