package com.qh.sj_books.clean_manage.out_skin_arrange.presenter;

import android.graphics.Bitmap;

import com.qh.sj_books.clean_manage.out_skin_arrange.model.OutSideInfo;

/**
 * Keyed overloads resolve the key to an item position. The key must be one registered for an item.
 */
public interface IOutSkinArrangeEditPresenter {
    /**
     * 加载View
     */
    public void loadView();
    /**
     * 给adpater对应的item赋值
     * @param position
     * @param strVal
     */
    public void setValue(int position, String strVal);
    public void setValue(String key, String strVal);
    /**
     * 给adpater对应的item赋值
     * @param position
     * @param objVal
     */
    public void setValue(int position, Object objVal);
    /**
     * The object variant carries non-text values, such as the signature bitmap passed to
     * setSignValue.
     */
    public void setValue(String key, Object objVal);

    /**获取UUID
     *
     * @return
     */
    public String getUUID();
    /**获取item位置
     *
     * @return
     */
    public int getPosition(String key);
    /**
     * 保存数据入库
     */
    public void saveToDB();

    /**
     * 获取OutSideInfo
     * @return
     */
    public OutSideInfo getOutSideInfo();

    /**
     * 获取是否不可编辑
     * @return
     */
    public boolean getIsUnEnable();
    /**
     * 设置签字
     * @param key
     * @param bMap
     */
    void setSignValue(String key, Bitmap bMap);
}
