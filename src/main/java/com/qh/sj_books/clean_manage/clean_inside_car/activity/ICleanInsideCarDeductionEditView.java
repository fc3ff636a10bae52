package com.qh.sj_books.clean_manage.clean_inside_car.activity;

import android.widget.ListView;

import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_SLAVE;

/**
 * 类描述：扣分编辑视图显示接口
 */

public interface ICleanInsideCarDeductionEditView {

    /**
     * 保存成功
     * @param slave
     */
    void onSaveSuccess(TB_CLN_CARCLEAN_SLAVE slave);

    /**
     * 获取listview
     * @return
     */
    ListView getListView();

    /**
     * 获取扣分实体
     * @return
     */
    TB_CLN_CARCLEAN_SLAVE getData();

    /**
     * 显示消息
     * @param msg 消息内容
     */
    void showMessage(String msg);

    /**
     * 获取UUID
     * @return
     */
    String getUUID();

    /**
     * 获取是否上传
     * @return
     */
    boolean getIsUnEnable();

    /**
     * 获取第几节车厢
     * @return
     */
    int getCompartmentNo();

    /**
     * 进入编辑视图
     */
    void toEditView(int position, String info, TB_CLN_CARCLEAN_SLAVE slave);
}
