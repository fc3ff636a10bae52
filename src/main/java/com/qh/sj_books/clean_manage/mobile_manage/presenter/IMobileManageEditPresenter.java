/*
 * Contract between the cleaning-quality edit view and its presenter: load and bind rows, apply
 * chosen values by row position or title, attach a signature, and save the record.
 */
package com.qh.sj_books.clean_manage.mobile_manage.presenter;

import android.graphics.Bitmap;

import com.qh.sj_books.datebase.bean.TB_CLN_QUALITY;

public interface IMobileManageEditPresenter {
    void loadView();
    void setValue(int position,Object object);
    void setValue(int possition,String info);
    void setValue(String title,String info);
    int getPosition(String title);
    void setValue(String title,Object object);
    boolean getIsUpload();
    TB_CLN_QUALITY getMobileManage();
    void saveToDB();
    void setSignValue(String localPath,Bitmap bm);
}
