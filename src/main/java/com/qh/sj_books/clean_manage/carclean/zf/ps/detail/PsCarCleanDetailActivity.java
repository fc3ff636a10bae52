/*
 * Shows and edits one car cleaning record as a list of form rows, while the data and rules stay in
 * the presenter. readInfo takes the record, plan list and department list from the intent extras,
 * and loadView passes the record and plan to the presenter, which fills the list through
 * setAdapter. Row taps, date picks and photo gestures go to the presenter. The screen then opens a
 * sub-screen with a request code and feeds each result back through onActivityResult into
 * setValue, updateRcCarCleanInfo or addPhoto. The path of a pending camera capture is kept in
 * saved instance state so the photo result can still be found after the activity is recreated.
 */
package com.qh.sj_books.clean_manage.carclean.zf.ps.detail;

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
import com.qh.sj_books.clean_manage.carclean.zf.ps.clean.rc.PsRcCleanActivity;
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
 * Acts as the View side of the contract. mPresenter, hud, loadingMsg, showToast and Rightleft are
 * not declared here, so they come from the base class.
 */
public class PsCarCleanDetailActivity extends MVPBaseActivity<PsCarCleanDetailContract.View, PsCarCleanDetailPresenter> implements PsCarCleanDetailContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.lv_edit)
    ListView lvEdit;

    /**
     * Record from the extras, handed to the presenter on load. Later code reads the record through
     * mPresenter.getCarCleanInfo() rather than this field.
     */
    private PS_CAR_CLEAN_INFO carCleanInfo = null;

    /**
     * Plan list from the extras, passed to the presenter on load and forwarded unchanged to
     * PsRcCleanActivity.
     */
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;

    /**
     * Department list from the extras, offered as the choices in ComDeptActivity and filtered by
     * getDeptByType.
     */
    private List<UserDeptInfo> DEPT_INFO = null;

    private AdapterEdit mAdapter = null;

    /**
     * Output file of the camera capture in progress, read again when result 201 arrives.
     */
    private String mPhotoFilePath = "";

    @Override
    protected void initValue() {
        super.initValue();
        // Layout resource for this screen. It must contain the toolbar and lv_edit views, which
        // the binder requires.
        viewId = R.layout.activity_command_edit;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = this.getIntent().getExtras();
        // With no extras, all three fields stay null and loadView hands nulls to the presenter.
        if (bundle != null) {
            this.carCleanInfo = (PS_CAR_CLEAN_INFO) bundle.getSerializable("PS_CAR_CLEAN_INFO");
            // Unchecked cast, so the extra must have been stored as a serializable list of plans.
            this.PLAN = (List<VI_CLN_CARCLEAN_PS_PLAN>) bundle.getSerializable("VI_CLN_CARCLEAN_PS_PLAN");
            this.DEPT_INFO = (List<UserDeptInfo>) bundle.getSerializable("UserDeptInfo");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("普洗保洁详情");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        // The back arrow leaves through onBack, the same exit saveOnSuccess uses.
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
        this.mPresenter.loadView(carCleanInfo, PLAN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The camera and save items appear only while the presenter reports the record as
        // editable. The check reflects isEnable at the time the menu is built, unless the menu is
        // later invalidated.
        if (mPresenter.isEnable()) {
            getMenuInflater().inflate(R.menu.menu_camera_save, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isSelected = true;
        switch (item.getItemId()) {
            case R.id.menu_camera:
                // On API 23 and above the camera waits for runtime permission request 1001. The
                // proxy then calls requestReadPhoneStateSuccess, which opens the camera, or
                // requestReadPhoneStateFail. Older versions open the camera directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermission(1001, Manifest.permission.CAMERA);
                    isSelected = super.onOptionsItemSelected(item);
                } else {
                    toCameraView();
                }
                break;
            case R.id.menu_save:
                this.mPresenter.saveToUpload();
                break;
            default:
                isSelected = super.onOptionsItemSelected(item);
                break;
        }

        return isSelected;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        // Keeps the label in loadingMsg as well as showing it on the hud.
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
        mAdapter = new AdapterEdit(this, data, isUpload);
        // Lets focusable widgets inside rows take focus, while plain row clicks still go to the
        // presenter by position.
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onItemClick(position);
            }
        });

        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageDateOnClick(int position, AdapterEditEntity item) {
                // The date picker opens only for rows marked enabled, and the picked date goes
                // back to the presenter for that row.
                if (item.isEnable()) {
                    showDateDialog(position);
                }
            }

            // Time icon taps are ignored on this screen.
            @Override
            public void ImageTimeOnClick(int position, AdapterEditEntity item) {

            }
        });

        mAdapter.setImageGalleryOnItemClickListener(new AdapterEdit.ImageGalleryOnItemClickListener() {
            @Override
            public void ImageGalleryOnItemClick(int position, List<String> mDatas) {
                // Ignores mDatas and opens the viewer on the record's PHOTOS list at the same
                // index.
                toShowImageView(position);
            }

            @Override
            public void ImageGalleryOnLongItemClick(int position, List<String> mList) {
                // isUpload is the value passed when this adapter was created, not a live value.
                if(!isUpload){
                    showDelImageView(position, mList);
                }
            }
        });
    }

    @Override
    public void notifyAdapter() {
        // Calls made before setAdapter has run are ignored.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess() {
        this.onBack();
    }

    @Override
    public void toEditView(int position, String info, TB_SYS_PARAMETER parameter, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, ComSysParameterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_SYS_PARAMETER", parameter);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, requestCode);
        this.Rightleft();
    }

    @Override
    public void toMemoView(String info, int position, boolean isUnEnable) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("info", info);
        intent.putExtra("IsEnable", !isUnEnable);
        intent.setClass(this, CommonEditDetailActivity.class);
        this.startActivityForResult(intent, 500);
        this.Rightleft();
    }

    @Override
    public void toRcCleanView() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PS_CAR_CLEAN_INFO", this.mPresenter.getCarCleanInfo());
        bundle.putSerializable("VI_CLN_CARCLEAN_PS_PLAN", (Serializable) this.PLAN);
        bundle.putSerializable("IS_EDIT", this.mPresenter.isEnable());
        intent.putExtras(bundle);
        intent.setClass(this, PsRcCleanActivity.class);
        this.startActivityForResult(intent, 100);
        this.Rightleft();
    }

    /**
     * Writes the chosen date string into the row at pos. Closing the dialog without a choice
     * changes nothing.
     */
    private void showDateDialog(final int pos) {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this, R.mipmap.information, "请选择保洁日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(final String dateStr, final Date date) {
                mPresenter.setValue(pos, dateStr);
            }

            @Override
            public void noSeleter() {

            }
        });

        dateTimePicker.show();
    }

    @Override
    public void toChoseDeptView(UserDeptInfo userDeptInfo) {
        Intent intent = new Intent();
        intent.setClass(this, ComDeptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserDeptInfo", userDeptInfo);
        bundle.putSerializable("UserDeptInfos", (Serializable) DEPT_INFO);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, 102);
        this.Rightleft();
    }

    /**
     * Returns a new list of departments whose type code equals typeCode, or an empty list when
     * DEPT_INFO is null. equals is called on each department's type code, so every entry needs a
     * non-null code.
     */
    private List<UserDeptInfo> getDeptByType(String typeCode) {
        List<UserDeptInfo> deptInfos = new ArrayList<>();
        if (DEPT_INFO != null) {
            for (UserDeptInfo deptInfo :
                    DEPT_INFO) {
                if (deptInfo.getDept_type_code().equals(typeCode)) {
                    deptInfos.add(deptInfo);
                }
            }
        }

        return deptInfos;
    }

    /**
     * Runs its checks in order (SD card present, enough free space, photo limit) before it
     * launches the capture with request 201. Any exception ends in a toast asking the user to
     * enable the camera permission.
     */
    private void toCameraView() {
        try {
            if (!AppFile.existSDCard()) {
                showToast("SD卡不存在,无法开启相机.");
                return;
            }

            long freeSize = AppFile.getAvailaleSize(2);
            if (freeSize < 5) {
                showToast("SD卡存储空间不足,请清理空间后重试.");
                return;
            }

            // A null photo list counts as empty and allows a capture.
            if (this.mPresenter.getCarCleanInfo().getPHOTOS() != null && this.mPresenter.getCarCleanInfo().getPHOTOS().size() == 2) {
                showToast("最多只能拍摄2张照片..");
                return;
            }

            // The path is stored before the camera starts so that result 201 can build the picture
            // from the same file.
            mPhotoFilePath = CleanHelper.getInstance().getPhotoPath();
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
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
        // Does nothing when the photo list is null or empty. Otherwise it opens ShowPhotoActivity
        // at position without waiting for a result.
        final List<TB_CLN_CARCLEAN_PIC> photos = this.mPresenter.getCarCleanInfo().getPHOTOS();
        if (photos != null) {
            if (photos.size() != 0) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("Photo", (Serializable) photos);
                bundle.putInt("CurrentPos", position);
                intent.putExtras(bundle);
                intent.setClass(this, ShowPhotoActivity.class);
                startActivity(intent);
                Rightleft();
            }
        }
    }

    @Override
    public void showDelImageView(final int position, List<String> mList) {
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "是否确定删除 ?");

        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Only the positive button acts, removing the photo at position through the presenter.
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.removePhoto(position);
            }
        });
        builder.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending capture path in case the activity is destroyed while the camera app is
        // in front.
        outState.putString("mPhotoFilePath", mPhotoFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to an empty path when the key is absent.
        mPhotoFilePath = savedInstanceState.getString("mPhotoFilePath", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 601 && resultCode == 1) {
            TB_SYS_PARAMETER sysParameter = (TB_SYS_PARAMETER) data.getExtras().getSerializable("TB_SYS_PARAMETER");
            this.mPresenter.setValue("车型", sysParameter);
        } else if (requestCode == 500 && resultCode == 1) {
            if (data != null) {
                String info = data.getStringExtra("info");
                // When the extra is missing, the fallback of -1 is passed to the presenter
                // unchanged.
                int position = data.getIntExtra("position", -1);
                this.mPresenter.setValue(position, info);
            }
        } else if (requestCode == 100 && resultCode == 1) {
            List<PS_CARCLEAN_DETAIL> psCarCleanInfos = (List<PS_CARCLEAN_DETAIL>) data.getExtras().getSerializable("PS_CARCLEAN_DETAIL");
            this.mPresenter.updateRcCarCleanInfo(psCarCleanInfos);
        } else if (requestCode == 102 && resultCode == 1) {
            UserDeptInfo deptInfo = (UserDeptInfo) data.getExtras().getSerializable("UserDeptInfo");
            this.mPresenter.setValue("保洁单位", deptInfo);
        } else if (requestCode == 201 && resultCode == -1) {
            // Builds the picture from the path saved before capture, which survives recreation
            // through onSaveInstanceState.
            TB_CLN_CARCLEAN_PIC pic = this.mPresenter.getPhoto(mPhotoFilePath);
            this.mPresenter.addPhoto(pic);
        }
    }

    /**
     * Runs through the permission proxy when camera request 1001 is granted, and opens the camera.
     */
    @PermissionGrant(1001)
    public void requestReadPhoneStateSuccess() {
        toCameraView();
    }

    /**
     * Runs through the permission proxy when camera request 1001 is denied, and only shows a
     * toast.
     */
    @PermissionDenied(1001)
    public void requestReadPhoneStateFail() {
        showToast("请开启相机权限..");
    }
}
