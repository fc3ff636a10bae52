package com.qh.sj_books.bus.crew.presenter;

import java.util.List;

/**
 * P 公共ListViewDrag组件
 */
public interface ICrewReporterComDragPresenter {
    /**
     * View 数据加载
     */
    void loadView();

    /**
     * 获取数据
     */
    public Object getDatas();

    /**
     * View 数据更新
     *
     * @param object Obj
     * @param index  index，-1 时添加到末尾
     */
    public void addDataToUpdateView(Object object, int index);

    /**
     * 修改 更新View
     *
     * @param positon positon
     * @param object  Obj
     */
    public void updateDataToUpdateView(int positon, Object object);

    /**
     * 数据删除时的更新View
     *
     * @param itemPosition
     */
    public void delItemToUpdateView(int itemPosition);

    /**
     * 数据排序并更新View
     */
    public void sort();

    /**
     * 数据排序
     *
     * @param object
     * @return 排序后的数据
     */
    public List<Object> sortDatas(List<Object> object);

}
