/*
 * Pairs the screen and presenter interfaces for the cleaning-record list: CarCleanActivity
 * implements View and CarCleanPresenter implements Presenter. Every position argument is an index
 * into the presenter's loaded list, which is also the adapter row index, so both sides must refer
 * to the same list.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.home;

import android.graphics.Bitmap;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_PLAN;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

public class CarCleanContract {

	interface View extends BaseView {

		/**
		 *  填充数据
		 * @param mDatas
		 */
		void setData(List<CAR_CLEAN_INFO> mDatas);

		void showLoading(String msg);

		void dismissLoading();

		void showToastMsg(String msg);

		/**
		 * Called after a successful delete and before the refreshed list is pushed, so the view
		 * can clear its selected index.
		 */
		void delOnSuccess();
	}

	interface Presenter extends BasePresenter<CarCleanContract.View> {

		/**
		 * 获取指定条件的数据
		 * @param mQueryParam
		 */
		void load(CarCleanQueryInfo mQueryParam);

		/**
		 * 删除指定位置数据
		 * @param position
		 */
		void del(int position);

		/**
		 * 签收指定位置数据
		 * @param position
		 * @param isSign
		 * @param bitmap
		 */
		void sign(int position, boolean isSign, Bitmap bitmap);

		/**
		 * 获取过滤查询对象
		 * @return
		 */
		CarCleanQueryInfo getQueryParam();

		/**
		 * 根据下标获取列表对象
		 * @param position
		 * @return
		 */
		CAR_CLEAN_INFO getCarCleanInfo(int position);

		/**
		 * 获取部门信息
		 * @return
		 */
		List<UserDeptInfo> getDeptInfo();

		/**
		 * Second department list returned by the load call, passed to the detail screen next to
		 * getDeptInfo's list.
		 */
		List<UserDeptInfo> getDDDeptInfo();

		List<TB_CLN_PLAN> getPlan();
	}
}
