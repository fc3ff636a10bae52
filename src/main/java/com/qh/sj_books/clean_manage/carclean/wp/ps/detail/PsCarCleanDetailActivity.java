/*
 * Shows and edits one outside-cleaning task as a list of editable rows, leaving all data changes
 * to the presenter. readInfo takes the task, the plan list and the department list from the intent
 * extras, and loadView passes the task and plan to the presenter. Row taps, date picks and photo
 * taps either go to the presenter or open child screens with request codes 500, 100, 102, 201 or
 * the code given to toEditView. onActivityResult sends each returned value back into the
 * presenter. Before opening the camera, the code checks storage, the photo count and, from API 23,
 * the camera permission, and it keeps the photo output path across state saves.
 */
package com.qh.sj_books.clean_manage.carclean.wp.ps.detail;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.clean_manage.carclean.common.CleanHelper;
import com.qh.sj_books.clean_manage.carclean.common.photo.ShowPhotoActivity;
import com.qh.sj_books.clean_manage.carclean.wp.ps.clean.rc.PsRcCleanActivity;
import com.qh.sj_books.common.activity.ComDeptActivity;
import com.qh.sj_books.common.activity.ComSysParameterActivity;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 普通保洁详情UI层
 */

public class PsCarCleanDetailActivity extends MVPBaseActivity<PsCarCleanDetailContract.View, PsCarCleanDetailPresenter> implements PsCarCleanDetailContract.View {

    /**
     * PsCarCleanDetailActivity$$ViewBinder fills this field from R.id.toolbar, and its unbind sets
     * it back to null.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    /*保洁任务信息*/
    private PS_CAR_CLEAN_INFO carCleanInfo = null;
    /*保洁计划*/
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;
    /*保洁单位*/
    private List<UserDeptInfo> DEPT_INFO = null;
    /*listView  adapter*/
    private AdapterEdit mAdapter = null;
    /*照片存储路径*/
    private String mPhotoFilePath = "";

    /**
     * Sets the base-class field viewId to the shared edit layout, which must contain the toolbar
     * and lv_edit views that the binder requires.
     */
    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_command_edit;
    }

    /**
     * Reads the three extras by key, with unchecked casts. If the intent has no extras, all three
     * fields stay null, so loadView passes a null task and plan, and getDeptByType returns an
     * empty list.
     */
    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            carCleanInfo = (PS_CAR_CLEAN_INFO) bundle.getSerializable("PS_CAR_CLEAN_INFO");
            PLAN = (List<VI_CLN_CARCLEAN_PS_PLAN>) bundle.getSerializable("VI_CLN_CARCLEAN_PS_PLAN");
            DEPT_INFO= (List<UserDeptInfo>) bundle.getSerializable("UserDeptInfo");
        }
    }

    /**
     * The toolbar becomes the support action bar so that the menu built in onCreateOptionsMenu
     * appears on it, and its back icon calls onBack.
     */
    @Override
    public void init() {
        super.init();
        toolbar.setTitle("普外保洁详情");/*设置标题*/
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);/*设置返回键图片*/
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * Passes the fields that readInfo set; if readInfo found no extras, both arguments are null.
     */
    @Override
    protected void loadView() {
        super.loadView();
        mPresenter.loadView(carCleanInfo, PLAN);/*加载视图*/
    }

    /**
     * 加载标题菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The camera and save items are inflated only while the presenter reports the record as
        // editable; otherwise the bar has no items of its own.
        if (mPresenter.isEnable()) {
            getMenuInflater().inflate(R.menu.menu_camera_save, menu);
        }
        return true;
    }

    /**
     * menu点击事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isSuccess;
        switch (item.getItemId()) {
            case R.id.menu_camera:
                // Below API 23, permissions are granted at install time, so the camera opens
                // directly. From API 23, code 1001 is requested, and the permission proxy later
                // calls requestReadPhoneStateSuccess or requestReadPhoneStateFail.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    toCameraView();/*开启相机*/
                    isSuccess = true;
                } else {
                    int requestCode1 = 1001;
                    requestPermission(requestCode1, Manifest.permission.CAMERA);
                    // In this branch the return value comes from the superclass, not the fixed
                    // true used in the other branch.
                    isSuccess = super.onOptionsItemSelected(item);
                }

                break;
            case R.id.menu_save:
                mPresenter.saveToUpload();/*保存信息*/
                isSuccess = true;
                break;
            default:
                isSuccess = super.onOptionsItemSelected(item);
        }
        return isSuccess;
    }

    /******************************
     * 接口方法 ********************
     ******************************/
    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Keeps the message in the base-class field loadingMsg and then shows the hud with it as its
     * label.
     */
    @Override
    public void showLoading(String msg) {
        loadingMsg = msg;
        hud.setLabel(loadingMsg);
        hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    /**
     * 初始化适配器
     *
     * @param mDatas   数据源
     * @param isUpload 是否已上传
     */
    @Override
    public void setAdapter(List<AdapterEditEntity> mDatas, final boolean isUpload) {
        mAdapter = new AdapterEdit(this, mDatas, isUpload);
        // Lets focusable views inside the rows take focus, which editable rows need.
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onItemClick(position);/*选中监听*/
            }
        });
        /*适配器日期监听*/
        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageDateOnClick(int pos, AdapterEditEntity bean) {
                // The date picker opens only for rows whose entity is enabled, and the chosen date
                // is written back by position.
                if (bean.isEnable()) {
                    showDateDialog(pos);/*选择日期控件*/
                }
            }

            @Override
            public void ImageTimeOnClick(int pos, AdapterEditEntity bean) {

            }
        });
        /*适配器照片监听*/
        mAdapter.setImageGalleryOnItemClickListener(new AdapterEdit.ImageGalleryOnItemClickListener() {
            // A tap opens the viewer at pos over the presenter's photo list, not over the
            // adapter's string list.
            @Override
            public void ImageGalleryOnItemClick(int pos, List<String> mDatas) {
                /*选中,显示pos位置照片预览*/
                toShowImageView(pos);/*显示照片*/
            }

            @Override
            public void ImageGalleryOnLongItemClick(int pos, List<String> mDatas) {
                /*长按*/
                if (!isUpload) {
                    showDelImageView(pos, mDatas);/*是否删除照片*/
                }
            }
        });
    }

    /**
     * The null check makes a call that arrives before setAdapter do nothing.
     */
    @Override
    public void notifyAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();/*更新*/
        }
    }

    @Override
    public void saveOnSuccess() {
        onBack();/*返回*/
    }

    /**
     * The picker's result returns to onActivityResult, which handles only code 601 and stores that
     * value under the car-type key.
     */
    @Override
    public void toEditView(int position, String info, TB_SYS_PARAMETER parameter, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(PsCarCleanDetailActivity.this, ComSysParameterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_SYS_PARAMETER", parameter);
        intent.putExtras(bundle);/*数据存储*/
        startActivityForResult(intent, requestCode);/*开启Activity*/
        Rightleft();
    }

    /**
     * isUnEnable is inverted into the IsEnable extra. Result 500 brings back info and position,
     * which go to setValue(int, String).
     */
    @Override
    public void toMemoView(String info, int position, boolean isUnEnable) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("info", info);
        intent.putExtra("IsEnable", !isUnEnable);
        intent.setClass(PsCarCleanDetailActivity.this, CommonEditDetailActivity.class);
        startActivityForResult(intent, 500);
        Rightleft();
    }

    /**
     * Sends the presenter's current task rather than the carCleanInfo field read from the intent,
     * so edits made on this screen go along. Result 100 returns a PS_CARCLEAN_DETAIL list.
     */
    @Override
    public void toRcCleanView() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PS_CAR_CLEAN_INFO", mPresenter.getCarCleanInfo());
        bundle.putSerializable("VI_CLN_CARCLEAN_PS_PLAN", (Serializable) PLAN);
        bundle.putSerializable("IS_EDIT", mPresenter.isEnable());
        intent.putExtras(bundle);
        intent.setClass(PsCarCleanDetailActivity.this, PsRcCleanActivity.class);
        startActivityForResult(intent, 100);
        Rightleft();
    }

    /**
     * 日历设置
     *
     * @param pos 位置
     */
    private void showDateDialog(final int pos) {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this, R.mipmap.information, "请选择保洁日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String dateStr, Date date) {
                mPresenter.setValue(pos, dateStr);/*数据设置*/
            }
            @Override
            public void noSeleter() {
            }
        });
        dateTimePicker.show();/*显示*/
    }

    /**
     * Passes the current department and the full DEPT_INFO list. Result 102 returns the chosen
     * UserDeptInfo.
     */
    @Override
    public void toChoseDeptView(UserDeptInfo deptInfo) {
        Intent intent = new Intent();
        intent.setClass(PsCarCleanDetailActivity.this, ComDeptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserDeptInfo", deptInfo);
        bundle.putSerializable("UserDeptInfos", (Serializable)DEPT_INFO);
        intent.putExtras(bundle);/*数据存储*/
        startActivityForResult(intent, 102);/*开启Avtivity*/
        Rightleft();
    }

    /**
     * 按单位类型获取单位集合
     *
     * @param code 单位类型编码
     * @return 单位集合
     */
    private List<UserDeptInfo> getDeptByType(String code) {
        List<UserDeptInfo> dataIsWash = new ArrayList<>();
        if(DEPT_INFO!=null) {
            for (UserDeptInfo date : DEPT_INFO) {
                if (date.getDept_type_code().equals(code)) {
                    dataIsWash.add(date);
                }
            }
        }
        return dataIsWash;
    }

    /**
     * 开启相机
     */
    private void toCameraView() {
        try {
            if (!AppFile.existSDCard()) {
                showToast("SD卡不存在,无法开启相机.");
                return;
            }
            int size = 5;
            if (AppFile.getAvailaleSize(2) < size) {
                showToast("SD卡存储空间不足,请清理空间后重试.");
                return;
            }
            // The limit is two photos, tested with ==. With 2 photos it stops; with 0 or 1 it
            // continues, and a null list counts as none.
            int count = 2;
            if (mPresenter.getCarCleanInfo().getPHOTOS() != null) {
                if (mPresenter.getCarCleanInfo().getPHOTOS().size() == count) {
                    showToast("最多只能拍摄" + count + "张照片..");
                    return;
                }
            }
            /*开启相机*/
            mPhotoFilePath = CleanHelper.getInstance().getPhotoPath();
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // A file Uri in EXTRA_OUTPUT tells the camera app to write the full image to that path
            // instead of returning a thumbnail.
            Uri uri = Uri.fromFile(new File(mPhotoFilePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 201);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
            showToast("无法拍照,请开启相机权限.");
        }
    }

    /**
     * 显示图片
     *
     * @param pos 默认位置
     */
    private void toShowImageView(int pos) {
        List<TB_CLN_CARCLEAN_PIC> pics = mPresenter.getCarCleanInfo().getPHOTOS();
        if (pics == null) {
            return;
        } else if (pics.size() == 0) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Photo", (Serializable) pics);
        bundle.putInt("CurrentPos", pos);
        intent.putExtras(bundle);
        intent.setClass(PsCarCleanDetailActivity.this, ShowPhotoActivity.class);
        startActivity(intent);
        Rightleft();
    }

    /**
     * 删除图片对话框
     *
     * @param pos pos
     */
    @Override
    public void showDelImageView(final int pos, List<String> stringList) {
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "是否确定删除 ?");
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.removePhoto(pos);/*删除照片*/
            }
        });
        builder.show();
    }

    /**
     * 返回视图
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 601 && resultCode == 1) {/*系统参数选择*/
            Bundle bundle = data.getExtras();
            TB_SYS_PARAMETER sysParameter = (TB_SYS_PARAMETER) bundle.getSerializable("TB_SYS_PARAMETER");
            mPresenter.setValue("车型", sysParameter);/*设置车型*/
        } else if (requestCode == 500 && resultCode == 1) {/*备注*/
            // This branch accepts a null data intent, and pos falls back to -1 when the position
            // extra is missing.
            if (data != null) {
                String memo = data.getStringExtra("info");
                int pos = data.getIntExtra("position", -1);/*位置*/
                mPresenter.setValue(pos, memo);
            }
        } else if (requestCode == 100 && resultCode == 1) {/*保洁信息*/
            Bundle bundle = data.getExtras();
            List<PS_CARCLEAN_DETAIL> carCleanInfo = (List<PS_CARCLEAN_DETAIL>) bundle.getSerializable("PS_CARCLEAN_DETAIL");
            mPresenter.updateRcCarCleanInfo(carCleanInfo);/*更新保洁信息*/
        } else if (requestCode == 102 && resultCode == 1) {/*保洁单位*/
            Bundle bundle = data.getExtras();
            UserDeptInfo deptInfo = (UserDeptInfo) bundle.getSerializable("UserDeptInfo");
            mPresenter.setValue("保洁单位", deptInfo);
        } else if (requestCode == 201 && resultCode == RESULT_OK) {/*相机回调*/
            // Builds the photo entity from the path saved before the capture, which is restored
            // here if the activity was recreated in between.
            TB_CLN_CARCLEAN_PIC pic = mPresenter.getPhoto(mPhotoFilePath);
            mPresenter.addPhoto(pic);/*拍照保存*/
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mPhotoFilePath", mPhotoFilePath);/*保存照片路径*/
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to an empty path when the key is absent.
        mPhotoFilePath = savedInstanceState.getString("mPhotoFilePath", "");/*恢复照片路径*/
    }

    /**
     * 申请成功
     */
    @PermissionGrant(1001)
    public void requestReadPhoneStateSuccess() {
        toCameraView();/*开启相机*/
    }

    /**
     * 申请失败
     */
    @PermissionDenied(1001)
    public void requestReadPhoneStateFail() {
        showToast("请开启相机权限..");/*开启失败*/
    }
}
