/*
 * Declares the view and presenter pair for the car-clean list: the presenter loads, deletes and
 * signs records, and the view shows them along with loading and toast messages. The positions
 * passed to del, sign and getCarCleanInfo index the list last handed to setData. delOnSuccess lets
 * the view drop its selection.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.home;

import android.graphics.Bitmap;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

public class CarCleanContract {

    interface View extends BaseView { //继承于BaseView接口
        void setData(List<CAR_CLEAN_INFO> mDatas);

        void showLoading(String msg);

        void dismissLoading();

        void showToastMsg(String msg);

        void delOnSuccess();  //删除成功
    }


    interface Presenter extends BasePresenter<View> { //继承于BasePresenter接口

        void load(CarCleanQueryInfo queryParam); //加载所有数据

        CarCleanQueryInfo getQueryParam();

        void del(int pos);  //删除指定位置

        void sign(int pos, boolean isSign, Bitmap bmp); //签收/取消

        CAR_CLEAN_INFO getCarCleanInfo(int pos);

        List<UserDeptInfo> getDeptInfo(); //获取单位公司列表

        //动车组公司,车间,班组 信息下载
        List<UserDeptInfo> getDDDeptInfo();

    }


}
