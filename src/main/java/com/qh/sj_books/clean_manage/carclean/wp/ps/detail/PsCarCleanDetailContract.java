package com.qh.sj_books.clean_manage.carclean.wp.ps.detail;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.BasePresenter;
import com.qh.sj_books.mvp.BaseView;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

/**
 * 普通保洁详情MVP协议
 */

public class PsCarCleanDetailContract {
    /**
     * VIEW层
     */
    interface View extends BaseView {
        /**
         * 显示消息
         *
         * @param msg msg
         */
        void showMessage(String msg);

        /**
         * 显示加载
         *
         * @param msg msg
         */
        void showLoading(String msg);

        /**
         * 消失加载
         */
        void dismissLoading();

        /**
         * 加载适配器
         *
         * @param mDatas   mData
         * @param isUpload 是否已上传
         */
        void setAdapter(List<AdapterEditEntity> mDatas, boolean isUpload);

        /**
         * 更新数据
         */
        void notifyAdapter();

        /**
         * 保存成功
         */
        void saveOnSuccess();

        /**
         * 显示系统参数
         *
         * @param position    位置
         * @param info        信息
         * @param parameter   系统参数
         * @param requestCode requestCode
         */
        void toEditView(int position, String info, TB_SYS_PARAMETER parameter, int requestCode);

        /**
         * 显示备注
         *
         * @param info       备注内容
         * @param position   位置
         * @param isUnEnable 是否不可编辑
         */
        void toMemoView(String info, int position, boolean isUnEnable);

        /**
         * 显示保洁信息
         */
        void toRcCleanView();

        /**
         * 选择单位
         *
         * @param deptInfo 单位对象
         */
        void toChoseDeptView(UserDeptInfo deptInfo);

        /**
         * Asks for confirmation before deleting the photo at pos, which indexes the gallery list
         * mDatas. The activity only offers this for records that are not uploaded yet. The removal
         * itself goes through the presenter's removePhoto, also by position, so pos must index the
         * same order the presenter keeps its photos in, or the wrong photo is removed. Cancelling
         * the dialog changes nothing.
         */
        void showDelImageView(int pos, List<String> mDatas);
    }

    /**
     * P层
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 获取当前车辆保洁详细信息
         */
        PS_CAR_CLEAN_INFO getCarCleanInfo();

        /**
         * 设置值
         *
         * @param code  code
         * @param value String值
         */
        void setValue(String code, String value);

        /**
         * 设置值
         *
         * @param pos   pos
         * @param value String值
         */
        void setValue(int pos, String value);

        /**
         * 设置值
         *
         * @param code  code
         * @param value 值
         */
        void setValue(String code, Object value);

        /**
         * 设置值
         *
         * @param pos   pos
         * @param value 值
         */
        void setValue(int pos, Object value);

        /**
         * 点击监听
         *
         * @param pos 位置
         */
        void onItemClick(int pos);

        /**
         * 保存到服务
         */
        void saveToUpload();

        /**
         * 是否可以编辑
         *
         * @return 编辑状态
         */
        boolean isEnable();

        /**
         * 获取照片实体
         *
         * @param photoName 地址
         * @return 实体类
         */
        TB_CLN_CARCLEAN_PIC getPhoto(String photoName);

        /**
         * 添加照片
         *
         * @param pic 照片实体
         */
        void addPhoto(TB_CLN_CARCLEAN_PIC pic);

        /**
         * 删除照片
         *
         * @param pos 位置
         */
        void removePhoto(int pos);

        /**
         * 加载视图
         *
         * @param carCleanInfo 保洁任务信息
         * @param PLAN         清洗者清洗计划
         */
        void loadView(PS_CAR_CLEAN_INFO carCleanInfo, List<VI_CLN_CARCLEAN_PS_PLAN> PLAN);

        /**
         * 后台存储的清洁实体更新
         *
         * @param carCleanInfos 保洁者清洗信息
         */
        void updateRcCarCleanInfo(List<PS_CARCLEAN_DETAIL> carCleanInfos);
    }
}
