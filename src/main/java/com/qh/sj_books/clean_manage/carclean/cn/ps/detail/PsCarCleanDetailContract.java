package com.qh.sj_books.clean_manage.carclean.cn.ps.detail;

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
 * Contract for the detail screen. The View handles dialogs and navigation; the Presenter owns the
 * cleaning record and its rows.
 */
public class PsCarCleanDetailContract {

    /**
     * Navigation methods start screens whose results come back through the activity. toEditView's
     * requestCode is echoed back, and in toMemoView isUnEnable true means read-only.
     */
    interface View extends BaseView {

        /**
         * 显示等待框
         *
         * @param msg 信息
         */
        void showLoading(String msg);

        /**
         * 显示消息
         *
         * @param msg 消息
         */
        void showMessage(String msg);

        /**
         * 关闭等待框
         */
        void dismissLoading();

        /**
         * 初始化Adapter
         *
         * @param data     数据
         * @param isUpload 是否上传
         */
        void setAdapter(List<AdapterEditEntity> data, boolean isUpload);

        /**
         * 刷新数据源
         */
        void notifyAdapter();

        /**
         * 保存成功
         */
        void saveOnSuccess();

        /**
         * 显示EditTextView
         *
         * @param position    位置
         * @param info        信息
         * @param parameter   TB_SYS_PARAMETER
         * @param requestCode requestCode
         */
        void toEditView(int position, String info, TB_SYS_PARAMETER parameter, int requestCode);

        /**
         * 显示MemoView
         *
         * @param info        信息
         * @param position    位置
         * @param isUnEnable  是否不可编辑
         */
        void toMemoView(String info, int position, boolean isUnEnable);

        /**
         * 显示选择部门
         *
         * @param userDeptInfo  用户信息
         */
        void toChoseDeptView(UserDeptInfo userDeptInfo);

        /**
         * 显示车箱清扫
         */
        void toRcCleanView();

        /**
         * 显示删除照片dialog
         *
         * @param position 位置
         * @param mList    照片集合
         */
        void showDelImageView(final int position, final List<String> mList);
    }

    /**
     * setValue overloads address a row either by list position or by its label, such as "车型" or
     * "保洁单位". getPhoto only builds a picture from a file path; addPhoto attaches it. removePhoto
     * works by index.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 是否可编辑
         */
        boolean isEnable();

        /**
         * 获取保洁信息
         *
         * @return
         */
        PS_CAR_CLEAN_INFO getCarCleanInfo();

        /**
         * 加载
         *
         * @param carCleanInfo 保洁信息
         * @param plan         保洁计划
         */
        void loadView(PS_CAR_CLEAN_INFO carCleanInfo, List<VI_CLN_CARCLEAN_PS_PLAN> plan);

        /**
         * item点击事件处理
         *
         * @param position 位置
         */
        void onItemClick(int position);

        /**
         * 设置值
         *
         * @param pos   位置
         * @param value 值
         */
        void setValue(int pos, String value);

        /**
         * 设置值
         *
         * @param key        Key
         * @param stringData 值
         */
        void setValue(String key, String stringData);

        /**
         * 设置值
         *
         * @param pos  位置
         * @param data Object
         */
        void setValue(int pos, Object data);

        /**
         * 设置值
         *
         * @param key        Key
         * @param stringData Object
         */
        void setValue(String key, Object stringData);

        /**
         * 更新车箱清扫
         *
         * @param psCarCleanInfos 车箱清扫数据源
         */
        void updateRcCarCleanInfo(List<PS_CARCLEAN_DETAIL> psCarCleanInfos);

        /**
         * phot->tb_pic
         *
         * @param photoFilePath 图片地址
         * @return
         */
        TB_CLN_CARCLEAN_PIC getPhoto(String photoFilePath);

        /**
         * 添加相片
         *
         * @param item 相片
         */
        void addPhoto(TB_CLN_CARCLEAN_PIC item);

        /**
         * 保存
         */
        void saveToUpload();

        /**
         * 移除相片
         *
         * @param index 位置
         */
        void removePhoto(int index);
    }
}
