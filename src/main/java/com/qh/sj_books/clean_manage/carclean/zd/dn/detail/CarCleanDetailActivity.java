/*
 * Shows one terminal cleaning record as an editable list and connects it to the camera and to
 * several child screens. readInfo takes the record, plan list and two department lists from the
 * extras, and loadView passes the record and plan to the presenter, which builds the rows through
 * setAdapter. Row clicks go to presenter.onItemClick, which calls back a to*View method. Each of
 * those starts a child screen under its own request code. onActivityResult maps each code to one
 * presenter update.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.detail;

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
import com.qh.sj_books.clean_manage.carclean.zd.dn.clean.rc.RcCleanActivity;
import com.qh.sj_books.clean_manage.carclean.zd.dn.clean.sd.SdCleanActivity;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_SD_OR;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_PLAN;
import com.qh.sj_books.clean_manage.carclean.common.CleanHelper;
import com.qh.sj_books.clean_manage.carclean.common.photo.ShowPhotoActivity;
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
 * Detail screen for one terminal cleaning record. Edits go to the presenter, and each sub-screen
 * result is routed back by its request code.
 */
public class CarCleanDetailActivity extends MVPBaseActivity<CarCleanDetailContract.View, CarCleanDetailPresenter> implements CarCleanDetailContract.View {

    /**
     * Filled by CarCleanDetailActivity$$ViewBinder from the layout chosen in initValue.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    /**
     * Read only by loadView; later reads use mPresenter.getCarCleanInfo(), which holds the edited
     * copy.
     */
    private CAR_CLEAN_INFO carCleanInfo = null;
    private List<TB_CLN_PLAN> PLAN = null;
    /**
     * Choices for the cleaning-unit picker (result code 102).
     */
    private List<UserDeptInfo> DEPT_INFO = null;
    /**
     * Choices for the second department picker opened by toChoseDDDeptView (result code 103).
     */
    private List<UserDeptInfo> DD_DEPT_INFO = null;

    /**
     * Set just before the camera starts and read when result 201 arrives; it stays empty until the
     * first capture.
     */
    private String mPhotoFilePath = "";//图片生成的路径
    private AdapterEdit mAdapter = null;//列表适配器

    @Override
    protected void initValue() {
        super.initValue();
        // The layout must contain the toolbar and lv_edit ids, because the view binder requires
        // both.
        viewId = R.layout.activity_command_edit;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        // With no extras all four fields stay null, and loadView then passes nulls to the
        // presenter.
        if (bundle != null) {
            this.carCleanInfo = (CAR_CLEAN_INFO) bundle.getSerializable("CAR_CLEAN_INFO");
            this.PLAN = (List<TB_CLN_PLAN>) bundle.getSerializable("TB_CLN_PLAN");
            this.DEPT_INFO = (List<UserDeptInfo>) bundle.getSerializable("UserDeptInfo");
            this.DD_DEPT_INFO = (List<UserDeptInfo>) bundle.getSerializable("DDUserDeptInfo");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("终到保洁详情");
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
        // Hands the extras read in readInfo to the presenter, which answers by calling setAdapter.
        mPresenter.loadView(carCleanInfo, PLAN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The camera and save actions appear only while the presenter reports the record as
        // editable.
        if (mPresenter.isEnable())
            getMenuInflater().inflate(R.menu.menu_camera_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true, so the save branch reports the item as handled.
        boolean res = true;
        switch (item.getItemId()) {
            case R.id.menu_camera:
                // API 23 is the first level with runtime permissions. Below it the camera opens
                // directly; otherwise the proxy routes the answer to request 1001 into
                // requestReadPhoneStateSuccess or requestReadPhoneStateFail.
                if (Build.VERSION.SDK_INT < 23) {
                    this.toCameraView();
                    return true;
                } else {
                    requestPermission(1001, "android.permission.CAMERA");
                    res = super.onOptionsItemSelected(item);
                }
                break;
            case R.id.menu_save:
                // The presenter does the save and calls saveOnSuccess, which closes the screen.
                mPresenter.saveToUpload();
                break;
            default:
                res = super.onOptionsItemSelected(item);
                break;
        }
        return res;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        loadingMsg = msg;
        hud.setLabel(msg);
        hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void setAdapter(List<AdapterEditEntity> data, final boolean isUpload) {
        // Replaces any earlier adapter; isUpload is also captured by the long-click listener
        // below.
        mAdapter = new AdapterEdit(CarCleanDetailActivity.this, data, isUpload);
        // Lets editable widgets inside rows take focus.
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);

        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onItemClick(position);
            }
        });

        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {// 启用日期选择
            @Override
            public void ImageDateOnClick(int position, AdapterEditEntity entity) {
                // Disabled rows ignore the date icon.
                if (entity.isEnable())
                    showDateDialog(position);
            }

            @Override
            public void ImageTimeOnClick(int position, AdapterEditEntity entity) {

            }

        });
        mAdapter.setImageGalleryOnItemClickListener(new AdapterEdit.ImageGalleryOnItemClickListener() {

            @Override
            public void ImageGalleryOnItemClick(int position, List<String> mDatas) {
                toShowImageView(position);
            }

            @Override
            public void ImageGalleryOnLongItemClick(int position, List<String> mList) {
                // Photos can be deleted only when isUpload is false.
                if (!isUpload)
                    showDelImageView(position, mList);
            }
        });
    }

    @Override
    public void notifyAdapter() {
        // Guards calls made before setAdapter has run.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveOnSuccess() {
        onBack();
    }

    @Override
    public void toEditView(int position, String info, TB_SYS_PARAMETER tb_sys_parameter, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, ComSysParameterActivity.class);
        Bundle bundle = new Bundle();
        // Only the current parameter travels to the picker. The reply comes back under the
        // presenter's requestCode, and onActivityResult handles 601 and 602 for it.
        bundle.putSerializable("TB_SYS_PARAMETER", tb_sys_parameter);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        Rightleft();
    }

    @Override
    public void toMemoView(String info, int position, boolean isUnEnable) {
        Intent intent = new Intent();
        // Position makes a round trip, so result 500 writes the text back to the same row;
        // IsEnable is the inverse of isUnEnable.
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
        // Sends the presenter's current record and edit flag; the daily-clean screen answers under
        // code 100 with a TB_CLN_CARCLEAN_SLAVE_OR list.
        bundle.putSerializable("CAR_CLEAN_INFO", mPresenter.getCarCleanInfo());
        bundle.putSerializable("IS_EDIT", mPresenter.isEnable());
        intent.putExtras(bundle);
        intent.setClass(this, RcCleanActivity.class);
        startActivityForResult(intent, 100);
        Rightleft();
    }

    @Override
    public void toCcCleanView() {
        // This local hides the field of the same name, so the check uses the presenter's current
        // record. The screen opens only when SD_SLAVES has at least one entry; otherwise a message
        // is shown.
        CAR_CLEAN_INFO carCleanInfo = this.mPresenter.getCarCleanInfo();
        if (carCleanInfo.getSD_SLAVES() != null && carCleanInfo.getSD_SLAVES().size() != 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("TB_CLN_CARCLEAN_SLAVE_SD_OR", (Serializable) carCleanInfo.getSD_SLAVES());
            bundle.putSerializable("IS_EDIT", mPresenter.isEnable());
            intent.putExtras(bundle);
            intent.setClass(this, SdCleanActivity.class);
            // The SD screen answers under code 101 with a TB_CLN_CARCLEAN_SLAVE_SD_OR list for
            // updateSdCarCleanInfo.
            startActivityForResult(intent, 101);
            Rightleft();
        } else {
            showMessage("无餐车保洁计划");
        }
    }

    @Override
    public void toChoseDeptView(UserDeptInfo dept) {
        Intent intent = new Intent();
        intent.setClass(this, ComDeptActivity.class);
        Bundle bundle = new Bundle();
        // The current value preselects the picker's entry, and DEPT_INFO supplies the choices; the
        // result returns under 102.
        bundle.putSerializable("UserDeptInfo", dept);
        bundle.putSerializable("UserDeptInfos", (Serializable) this.DEPT_INFO);
        intent.putExtras(bundle);
        startActivityForResult(intent, 102);
        Rightleft();
    }

    @Override
    public void toChoseDDDeptView(UserDeptInfo dept) {
        Intent intent = new Intent();
        intent.setClass(this, ComDeptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserDeptInfo", dept);
        // Same picker as toChoseDeptView, but with DD_DEPT_INFO and code 103, so the choice is
        // stored as "担当段" instead of "保洁单位".
        bundle.putSerializable("UserDeptInfos", (Serializable) this.DD_DEPT_INFO);
        intent.putExtras(bundle);
        startActivityForResult(intent, 103);
        Rightleft();
    }

    private void toCameraView() {

        try {
            // Checks run in order: SD card present, then AppFile.getAvailaleSize(2) not below 5,
            // then fewer than 2 photos. Example: with 2 photos already taken, only the limit toast
            // appears.
            if (!AppFile.existSDCard()) {
                showToast("SD卡不存在,无法开启相机.");
            } else if (AppFile.getAvailaleSize(2) < 5L) {
                showToast("SD卡存储空间不足,请清理空间后重试.");
            } else {
                if (this.mPresenter.getCarCleanInfo().getPHOTOS() != null && this.mPresenter.getCarCleanInfo().getPHOTOS().size() == 2) {
                    showToast("最多只能拍摄2张照片..");
                } else {
                    // A fresh path is made for each capture, and the camera writes the image to
                    // that file; the result intent is not read for the image, so this field is the
                    // only link to it.
                    this.mPhotoFilePath = CleanHelper.getInstance().getPhotoPath();
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    Uri uri = Uri.fromFile(new File(this.mPhotoFilePath));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, 201);
                }

            }
        } catch (Exception e) {
            // Any failure while starting the capture is logged and reported as a toast instead of
            // ending the activity.
            e.printStackTrace();
            AppLog.Get().e(e);
            showToast("无法拍照,请开启相机权限.");
        }
    }

    private void toShowImageView(int position) {
        // Opens the viewer with the full photo list and the tapped index; nothing happens when
        // there are no photos.
        List<TB_CLN_CARCLEAN_PIC> photos = this.mPresenter.getCarCleanInfo().getPHOTOS();
        if (photos != null && photos.size() != 0) {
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

    @Override
    public void showDelImageView(final int position, List<String> mList) {
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "是否确定删除 ?");
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only the confirm button removes the photo at the tapped index.
                mPresenter.removePhoto(position);
            }
        });
        builder.show();
    }

    private List<UserDeptInfo> getDeptByType(String type_code) {
        List<UserDeptInfo> list = new ArrayList<>();
        if (this.DEPT_INFO != null) {
            for (UserDeptInfo item : this.DEPT_INFO) {
                if (item.getDept_type_code().equals(type_code))
                    list.add(item);
            }
        }
        return list;
    }

    private void showDateDialog(final int pos) {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this, R.mipmap.information, "请选择保洁日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String formartTime, Date date) {
                // The chosen date text goes to the row that opened the dialog; noSeleter leaves
                // the row unchanged.
                mPresenter.setValue(pos, formartTime);
            }

            @Override
            public void noSeleter() {

            }
        });
        dateTimePicker.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity may be destroyed while the camera app is in front; saving the path lets
        // result 201 still find the file.
        outState.putString("mPhotoFilePath", mPhotoFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to an empty path if the key was never saved.
        mPhotoFilePath = savedInstanceState.getString("mPhotoFilePath", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routing by request code: 601 sets "车型", 602 sets "整备地点", 500 sets a row by position, 100
        // and 101 replace the daily and SD slave lists, 102 sets "保洁单位" and 103 sets "担当段". Child
        // screens must answer with result 1, and the camera (201) with RESULT_OK; any other pair,
        // such as a cancelled screen, is ignored.
        if (requestCode == 601 && resultCode == 1) {
            Bundle bundle = data.getExtras();
            TB_SYS_PARAMETER tb_sys_parameter = (TB_SYS_PARAMETER) bundle.getSerializable("TB_SYS_PARAMETER");
            this.mPresenter.setValue("车型", tb_sys_parameter);
        } else if (requestCode == 602 && resultCode == 1) {
            Bundle bundle = data.getExtras();
            TB_SYS_PARAMETER tb_sys_parameter = (TB_SYS_PARAMETER) bundle.getSerializable("TB_SYS_PARAMETER");
            this.mPresenter.setValue("整备地点", tb_sys_parameter);
        } else if (requestCode == 500 && resultCode == 1) {
            if (data != null) {
                String info = data.getStringExtra("info");
                // -1 is the fallback if the memo screen returned no position.
                int position = data.getIntExtra("position", -1);
                this.mPresenter.setValue(position, info);
            }
        } else if (requestCode == 100 && resultCode == 1) {//日常保洁
            Bundle bundle = data.getExtras();
            List<TB_CLN_CARCLEAN_SLAVE_OR> orClean = (List<TB_CLN_CARCLEAN_SLAVE_OR>) bundle.getSerializable("TB_CLN_CARCLEAN_SLAVE_OR");
            this.mPresenter.updateRcCarCleanInfo(orClean);
        } else if (requestCode == 101 && resultCode == 1) {//餐车保洁
            Bundle bundle = data.getExtras();
            List<TB_CLN_CARCLEAN_SLAVE_SD_OR> sdClean = (List<TB_CLN_CARCLEAN_SLAVE_SD_OR>) bundle.getSerializable("TB_CLN_CARCLEAN_SLAVE_SD_OR");
            this.mPresenter.updateSdCarCleanInfo(sdClean);
        } else if (requestCode == 102 && resultCode == 1) {//保洁单位
            Bundle bundle = data.getExtras();
            UserDeptInfo deptInfo = (UserDeptInfo) bundle.getSerializable("UserDeptInfo");
            this.mPresenter.setValue("保洁单位", deptInfo);
        } else if (requestCode == 103 && resultCode == 1) {//担当段
            Bundle bundle = data.getExtras();
            UserDeptInfo deptInfo = (UserDeptInfo) bundle.getSerializable("UserDeptInfo");
            this.mPresenter.setValue("担当段", deptInfo);
        } else if (requestCode == 201 && resultCode == RESULT_OK) {
            // Builds the photo record from the path saved before the capture, then adds it to the
            // record through the presenter.
            TB_CLN_CARCLEAN_PIC photo = this.mPresenter.getPhoto(mPhotoFilePath);
            this.mPresenter.addPhoto(photo);
        }
    }

    @PermissionGrant(1001)
    public void requestReadPhoneStateSuccess() {
        // Reached through the permission proxy when request 1001 is granted.
        this.toCameraView();
    }

    @PermissionDenied(1001)
    public void requestReadPhoneStateFail() {
        showToast("请开启相机权限..");
    }
}
