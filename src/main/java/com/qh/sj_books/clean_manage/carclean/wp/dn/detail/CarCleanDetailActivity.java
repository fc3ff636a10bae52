/*
 * Shows and edits one car-cleaning record as a list of editable rows, built from the record, plan
 * list and two department lists passed in as intent extras. The presenter owns the data and calls
 * back through the View methods. The activity turns those calls into sub-screens: parameter
 * picker, memo editor, department picker, RcClean screen and camera. It routes each sub-screen
 * result by request code back to a presenter setter. mPhotoFilePath links starting a camera
 * capture to handling its result, and it survives recreation through instance state. The camera
 * and save actions appear only while the presenter reports edit mode.
 */
package com.qh.sj_books.clean_manage.carclean.wp.dn.detail;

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
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_PLAN;
import com.qh.sj_books.clean_manage.carclean.common.CleanHelper;
import com.qh.sj_books.clean_manage.carclean.common.photo.ShowPhotoActivity;
import com.qh.sj_books.clean_manage.carclean.wp.dn.clean.rcclean.RcCleanActivity;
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
 * 车辆详情
 */

public class CarCleanDetailActivity extends MVPBaseActivity<CarCleanDetailContract.View, CarCleanDetailPresenter>
        implements CarCleanDetailContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    /**
     * Record and plan list read from extras in readInfo; both stay null when no extras arrive and
     * are passed to the presenter unchanged in loadView.
     */
    private CAR_CLEAN_INFO carCleanInfo = null;
    private List<TB_CLN_PLAN> PLAN = null;
    /**
     * Choices for the department pickers: DEPT_INFO feeds request 102 (保洁单位) and DD_DEPT_INFO
     * feeds request 103 (担当段).
     */
    private List<UserDeptInfo> DEPT_INFO = null;
    private List<UserDeptInfo> DD_DEPT_INFO = null;

    private AdapterEdit mAdapter = null;
    /**
     * Target file of the pending camera capture; it is set just before the camera starts and read
     * when result 201 arrives.
     */
    private String mPhotoFilePath = "";

    @Override
    protected void initValue() {
        super.initValue();
        // Assigns the layout resource for this screen, which must hold the toolbar and lv_edit
        // views that the binder requires.
        viewId = R.layout.activity_command_edit;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // These are unchecked casts: the sender must store each key with the matching type, or
            // a ClassCastException is thrown here.
            carCleanInfo = (CAR_CLEAN_INFO) bundle.getSerializable("CAR_CLEAN_INFO");
            PLAN = (List<TB_CLN_PLAN>) bundle.getSerializable("TB_CLN_PLAN");
            DEPT_INFO = (List<UserDeptInfo>) bundle.getSerializable("UserDeptInfo");
            DD_DEPT_INFO = (List<UserDeptInfo>) bundle.getSerializable("DDUserDeptInfo");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("动外保洁详情");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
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

    @Override
    protected void loadView() {
        super.loadView();
        // Hands the values read in readInfo to the presenter; they can be null if the activity was
        // started without extras.
        mPresenter.loadView(carCleanInfo, PLAN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Camera and save items are inflated only in edit mode; otherwise the toolbar has no
        // items, but the method still returns true.
        if (mPresenter.isEnable()) {
            getMenuInflater().inflate(R.menu.menu_camera_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = false;
        switch (item.getItemId()) {
            case R.id.menu_camera:
                // Below API 23 permissions are granted at install, so the camera opens directly.
                // From API 23 on, request 1001 goes through the permission library, and
                // toCameraView runs only from requestReadPhoneStateSuccess.
                if (Build.VERSION.SDK_INT < 23) {
                    toCameraView();
                    returnValue = true;
                    break;
                }
                requestPermission(1001, Manifest.permission.CAMERA);
                returnValue = super.onOptionsItemSelected(item);
                break;
            case R.id.menu_save:
                mPresenter.saveToUpload();
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        loadingMsg = msg;
        this.hud.setLabel(msg);
        this.hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void setAdapter(List<AdapterEditEntity> data, boolean isUpload) {
        // Each call replaces any previous adapter. isUpload is passed to the adapter and is also
        // captured by the long-press listener below.
        mAdapter = new AdapterEdit(this, data, isUpload);
        // Lets focusable widgets inside the rows receive focus.
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // A row tap carries only its position; the presenter decides what that row opens.
                mPresenter.onItemClick(position);
            }
        });
        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageDateOnClick(final int position, AdapterEditEntity item) {
                // Taps on the date icon of a disabled row are ignored.
                if (item.isEnable()) {
                    showDateDialog(position);
                }
            }

            @Override
            public void ImageTimeOnClick(int position, AdapterEditEntity item) {
            }
        });
        mAdapter.setImageGalleryOnItemClickListener(new AdapterEdit.ImageGalleryOnItemClickListener() {
            @Override
            public void ImageGalleryOnItemClick(int position, List<String> mDatas) {
                toShowImageView(position);
            }

            @Override
            public void ImageGalleryOnLongItemClick(final int position, List<String> mList) {
                // A long press can delete a photo only when this setAdapter call received isUpload
                // false.
                if (!isUpload) {
                    showDelImageView(position, mList);
                }
            }
        });
    }

    @Override
    public void notifyAdapter() {
        // Calls made before setAdapter are ignored, because mAdapter is still null.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess() {
        onBack();
    }

    @Override
    public void toEditView(int position, String info, TB_SYS_PARAMETER parameter, int requestCode) {
        // Only parameter is forwarded. The result comes back under the caller's requestCode, and
        // onActivityResult acts only on 601 (车型) and 602 (整备地点) with result code 1.
        Intent intent = new Intent();
        intent.setClass(this, ComSysParameterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_SYS_PARAMETER", parameter);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        Rightleft();
    }

    @Override
    public void toMemoView(String info, int position, boolean isUnEnable) {
        // IsEnable is the inverse of isUnEnable. onActivityResult reads position and info back
        // from result 500.
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("info", info);
        intent.putExtra("IsEnable", !isUnEnable);
        intent.setClass(this, CommonEditDetailActivity.class);
        startActivityForResult(intent, 500);
        Rightleft();
    }

    @Override
    public void toRcCleanView() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Sends the presenter's current record and the edit flag. Result 100 with code 1 passes
        // the returned TB_CLN_CARCLEAN_SLAVE_OR list to updateRcCarCleanInfo.
        bundle.putSerializable("CAR_CLEAN_INFO", mPresenter.getCarCleanInfo());
        bundle.putSerializable("IS_EDIT", mPresenter.isEnable());
        intent.putExtras(bundle);
        intent.setClass(this, RcCleanActivity.class);
        startActivityForResult(intent, 100);
        Rightleft();
    }

    private void showDateDialog(final int pos) {
        // The chosen date string goes to setValue(int, String), the more specific overload for a
        // String argument. Closing the dialog without a choice changes nothing.
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this, R.mipmap.information, "请选择保洁日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String dateStr, Date date) {
                mPresenter.setValue(pos, dateStr);
            }

            @Override
            public void noSeleter() {

            }
        });
        dateTimePicker.show();
    }

    @Override
    public void toChoseDDDeptView(UserDeptInfo userDeptInfo) {
        // 跳转部门选择界面
        Intent intent = new Intent();
        // Request 103 offers DD_DEPT_INFO with the current selection; the pick is stored under
        // 担当段.
        intent.setClass(this, ComDeptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserDeptInfo", userDeptInfo);
        bundle.putSerializable("UserDeptInfos", (Serializable) DD_DEPT_INFO);
        intent.putExtras(bundle);
        startActivityForResult(intent, 103);
        Rightleft();
    }

    @Override
    public void toChoseDeptView(UserDeptInfo userDeptInfo) {
        // 跳转部门选择界面
        Intent intent = new Intent();
        // Request 102 offers DEPT_INFO with the current selection; the pick is stored under 保洁单位.
        intent.setClass(this, ComDeptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserDeptInfo", userDeptInfo);
        bundle.putSerializable("UserDeptInfos", (Serializable) DEPT_INFO);
        intent.putExtras(bundle);
        startActivityForResult(intent, 102);
        Rightleft();
    }

    /**
     * Returns, in order, the DEPT_INFO entries whose type code equals typeCode; a null DEPT_INFO
     * gives an empty list rather than null.
     */
    private List<UserDeptInfo> getDeptByType(String typeCode) {
        List<UserDeptInfo> deptInfos = new ArrayList<UserDeptInfo>();
        if (DEPT_INFO != null) {
            for (UserDeptInfo deptInfo : DEPT_INFO) {
                if (deptInfo.getDept_type_code().equals(typeCode)) {
                    deptInfos.add(deptInfo);
                }
            }
        }
        return deptInfos;
    }

    private void toCameraView() {
        try {
            // Each check shows a toast and returns without starting the camera: no SD card,
            // getAvailaleSize(2) below 5, or two photos already taken. A null photo list counts as
            // none. For example, with one photo the capture goes ahead; with two it stops.
            if (!AppFile.existSDCard()) {
                showToast("SD卡不存在,无法开启相机.");
                return;
            }
            if (AppFile.getAvailaleSize(2) < 5) {
                showToast("SD卡存储空间不足,请清理空间后重试.");
                return;
            }
            if (mPresenter.getCarCleanInfo().getPHOTOS() != null) {
                if (mPresenter.getCarCleanInfo().getPHOTOS().size() == 2) {//默认只能2张照片
                    showToast("最多只能拍摄2张照片..");
                    return;
                }
            }
            // The path is stored before launch because the camera writes to EXTRA_OUTPUT and
            // returns no path; the handler for result 201 reads it back.
            mPhotoFilePath = CleanHelper.getInstance().getPhotoPath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = Uri.fromFile(new File(mPhotoFilePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 201);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
            showToast("无法拍照,请开启相机权限.");
        }
    }

    private void toShowImageView(int position) {
        List<TB_CLN_CARCLEAN_PIC> photos = mPresenter.getCarCleanInfo().getPHOTOS();
        // Nothing opens when there are no photos. Otherwise the whole list and the tapped index go
        // to the viewer, which is started without expecting a result.
        if (photos == null || photos.size() == 0) return;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Photo", (Serializable) photos);
        bundle.putInt("CurrentPos", position);
        intent.putExtras(bundle);
        intent.setClass(this, ShowPhotoActivity.class);
        startActivity(intent);
        Rightleft();
    }

    @Override
    public void showDelImageView(final int position, List<String> mList) {
        // Cancel only dismisses the dialog. Confirming removes the photo at position through the
        // presenter; mList is not changed here.
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "是否确定删除 ?");
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.removePhoto(position);
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are matched by request code plus result code 1, except the camera, which uses
        // RESULT_OK. Any other combination, including a cancellation, is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == 1) {
            UserDeptInfo deptInfo = (UserDeptInfo) data.getExtras().getSerializable("UserDeptInfo");
            // setValue(String, Object) is chosen here because deptInfo's static type is
            // UserDeptInfo, not String.
            mPresenter.setValue("保洁单位", deptInfo);
        } else if (requestCode == 103 && resultCode == 1) {
            UserDeptInfo deptInfo = (UserDeptInfo) data.getExtras().getSerializable("UserDeptInfo");
            mPresenter.setValue("担当段", deptInfo);
        } else if (requestCode == 100 && resultCode == 1) {
            List<TB_CLN_CARCLEAN_SLAVE_OR> slaveOrs = (List<TB_CLN_CARCLEAN_SLAVE_OR>) data.getExtras().getSerializable("TB_CLN_CARCLEAN_SLAVE_OR");
            mPresenter.updateRcCarCleanInfo(slaveOrs);
        } else if (requestCode == 602 && resultCode == 1) {
            TB_SYS_PARAMETER sysParameter = (TB_SYS_PARAMETER) data.getExtras().getSerializable("TB_SYS_PARAMETER");
            mPresenter.setValue("整备地点", sysParameter);
        } else if (requestCode == 601 && resultCode == 1) {
            TB_SYS_PARAMETER sysParameter = (TB_SYS_PARAMETER) data.getExtras().getSerializable("TB_SYS_PARAMETER");
            mPresenter.setValue("车型", sysParameter);
        } else if (requestCode == 500 && resultCode == 1) {
            // Only this branch checks for a null intent. position falls back to -1 when the extra
            // is missing.
            if (data != null) {
                String info = data.getStringExtra("info");
                int position = data.getIntExtra("position", -1);
                mPresenter.setValue(position, info);
            }
        } else if (requestCode == 201 && resultCode == RESULT_OK) {
            // Builds the photo record from the path saved before launch; after the activity is
            // recreated, that path comes from onRestoreInstanceState.
            TB_CLN_CARCLEAN_PIC pic = mPresenter.getPhoto(mPhotoFilePath);
            mPresenter.addPhoto(pic);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending capture path in case the activity is destroyed while the camera app is
        // in front.
        outState.putString("mPhotoFilePath", mPhotoFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to an empty path when the key is absent.
        mPhotoFilePath = savedInstanceState.getString("mPhotoFilePath", "");
    }

    /**
     * Runs through the permission proxy when request 1001 is granted, then opens the camera.
     */
    @PermissionGrant(1001)
    public void requestReadPhoneStateSuccess(){
        toCameraView();
    }

    /**
     * On denial the user only sees a toast; the camera is not started.
     */
    @PermissionDenied(1001)
    public void requestReadPhoneStateFail(){
        showToast("请开启相机权限..");
    }

}
