/*
 * Contract for the deduction edit presenter. In the implementation shown, the key-based setValue
 * and getPosition resolve a row through the same key-to-index map.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.presenter;

public interface IOutSkinArrangeDeductionEditPresenter {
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
    public int getPosition(String key);
    /**
     * 保存数据入库
     */
    public void saveToDB();
}
