package com.qh.sj_books.safe_inspection.common.view;

import android.widget.Button;
import android.widget.LinearLayout;

import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;

import java.util.List;

/**
 * 巡检主页面共用
 */
public interface IInspectionView {

    /**
     * 获取ListView
     *
     * @return
     */
    SwipeListView getListView();

    /**
     * 获取适配器
     *
     * @return
     */
    AdpaterMain getAdapter();

    /**
     * 检查按钮
     *
     * @return
     */
    Button getBootomCheckButton();

    /**
     * 上传按钮
     *
     * @return
     */
    Button getBootomUploadButton();

    /**
     * 同步按钮
     *
     * @return
     */
    Button getBootomSynchronizeButton();

    /**
     * 底部VIEW
     *
     * @return
     */
    LinearLayout getBottomView();

    /**
     * 去上传
     *
     * @param objects
     */
    void toUpload(List<Object> objects);

    /**
     * 去同步
     *
     * @param objects
     */
    void toSynchronize(List<Object> objects);

    /**
     * 获取数据
     *
     * @return
     */
    List<Object> getDatas();

    /**
     * 更新数据库中的上传状态
     *
     * @param objects
     */
    void updateUploadStatusToDb(List<Object> objects);

    /**
     * 删除数据库中的数据
     *
     * @param object
     */
    boolean delDataFromDb(Object object);

    /**
     * 去编辑Activity
     *
     * @param object
     */
    void toEditActivity(Object object);

    /**
     * 显示信息
     *
     * @param msg
     */
    void showMessage(String msg);

    /**
     * 当Item被点击时.
     *
     * @param flag
     * @param position
     * @param object
     */
    void onListViewItemClick(int flag, int position, Object object);

}
