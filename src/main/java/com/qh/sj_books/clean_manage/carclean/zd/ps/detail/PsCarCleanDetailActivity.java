/*
 * Shows one cleaning record as an editable list and sends every user action to the presenter.
 * Extras read in readInfo are handed to the presenter in loadView, and the presenter answers
 * through setAdapter and notifyAdapter. Sub-screens, the date dialog and the camera return their
 * results here, each under its own request code. Each result is written back with a presenter
 * call: setValue, updateRcCarCleanInfo or addPhoto. Taking a photo needs permission 1001 on API 23
 * and up, keeps its target file in mPhotoFilePath across recreation, and stops once the record has
 * two photos.
 */
package com.qh.sj_books.clean_manage.carclean.zd.ps.detail;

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
import com.qh.sj_books.clean_manage.carclean.zd.ps.clean.rc.PsRcCleanActivity;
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

public class PsCarCleanDetailActivity extends MVPBaseActivity<PsCarCleanDetailContract.View, PsCarCleanDetailPresenter> implements
        PsCarCleanDetailContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    /**
     * Read only once, in loadView. After that the screen reads the record through
     * mPresenter.getCarCleanInfo().
     */
    private PS_CAR_CLEAN_INFO carCleanInfo = null;
    /**
     * Sent to the presenter in loadView, and passed on unchanged to the rc cleaning screen in
     * toRcCleanView.
     */
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;
    /**
     * The full department list, handed to the department chooser. It stays null when the intent
     * carries no extras.
     */
    private List<UserDeptInfo> DEPT_INFO = null;
    private AdapterEdit mAdapter = null;
    /**
     * Target file for the camera. It is set just before launch and read back when request 201
     * returns, so it is saved and restored with the instance state in case the activity is
     * recreated in between.
     */
    private String mPhotoFilePath = "";

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_command_edit;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read in onRestoreInstanceState.
        outState.putString("mPhotoFilePath", mPhotoFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to an empty path when nothing was saved.
        mPhotoFilePath = savedInstanceState.getString("mPhotoFilePath", "");
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = this.getIntent().getExtras();
        // Without extras, all three fields stay null and loadView passes nulls to the presenter.
        if (bundle != null) {
            this.carCleanInfo = (PS_CAR_CLEAN_INFO) bundle.getSerializable("PS_CAR_CLEAN_INFO");
            this.PLAN = (List<VI_CLN_CARCLEAN_PS_PLAN>) bundle.getSerializable("VI_CLN_CARCLEAN_PS_PLAN");
            this.DEPT_INFO = (List<UserDeptInfo>) bundle.getSerializable("UserDeptInfo");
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
        mPresenter.loadView(this.carCleanInfo, this.PLAN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The camera and save actions exist only while the presenter reports the record as
        // editable. Returning true lets the menu be shown either way.
        if (mPresenter.isEnable())
            getMenuInflater().inflate(R.menu.menu_camera_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean nResult;
        switch (item.getItemId()) {
            case R.id.menu_camera:
                // Before API 23 there are no runtime permissions, so the camera opens at once.
                // From 23 on, request 1001 is made, and on grant the permission proxy calls
                // requestReadPhoneStateSuccess, which opens the camera.
                if (Build.VERSION.SDK_INT < 23) {
                    toCameraView();
                    nResult = true;
                } else {
                    requestPermission(1001, "android.permission.CAMERA");
                    // In this branch the result is the superclass's, not true as in the other
                    // branch.
                    nResult = super.onOptionsItemSelected(item);
                }
                break;
            case R.id.menu_save:
                mPresenter.saveToUpload();
                nResult = true;
                break;
            default:
                nResult = super.onOptionsItemSelected(item);
                break;
        }
        return nResult;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        // The message is kept in the inherited loadingMsg field as well as being shown on the hud.
        this.loadingMsg = msg;
        this.hud.setLabel(msg);
        this.hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void setAdapter(List<AdapterEditEntity> data, final boolean isUpload) {
        // Each call replaces any earlier adapter with a new one. The long-click handler below also
        // captures isUpload.
        mAdapter = new AdapterEdit(this, data, isUpload);
        // Lets focusable child views inside the rows receive focus.
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                mPresenter.onItemClick(position);
            }
        });
        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageTimeOnClick(int pos, AdapterEditEntity item) {
            }

            @Override
            public void ImageDateOnClick(int pos, AdapterEditEntity item) {

                // The date dialog opens only for rows marked as enabled. The dialog writes its
                // result through setValue using the same position.
                if (item.isEnable())
                    showDateDialog(pos);
            }
        });

        mAdapter.setImageGalleryOnItemClickListener(new AdapterEdit.ImageGalleryOnItemClickListener() {
            @Override
            public void ImageGalleryOnItemClick(int pos, List<String> mDatas) {
                toShowImageView(pos);
            }

            @Override
            public void ImageGalleryOnLongItemClick(int pos, List<String> mList) {
                // A long press offers deletion only when isUpload was false.
                if (!isUpload)
                    showDelImageView(pos, mList);
            }
        });
    }

    @Override
    public void notifyAdapter() {
        // Guards against calls made before setAdapter has created the adapter.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveOnSuccess() {
        // A successful save closes the screen the same way as the toolbar back button.
        onBack();
    }

    @Override
    public void toEditView(int pos, String value, TB_SYS_PARAMETER bean, int id) {
        Intent toSysIntent = new Intent();
        toSysIntent.setClass(this, ComSysParameterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_SYS_PARAMETER", bean);
        toSysIntent.putExtras(bundle);
        // The caller-chosen id becomes the request code. onActivityResult handles only 601, which
        // writes the picked parameter under the key "车型".
        startActivityForResult(toSysIntent, id);
        Rightleft();
    }

    @Override
    public void toMemoView(String value, int pos, boolean isEnable) {
        Intent MEMOIntent = new Intent();
        MEMOIntent.putExtra("position", pos);//位置 保存改变的位置的信息
        MEMOIntent.putExtra("info", value);
        // The flag is sent negated, so the editor receives true when the row is not editable.
        MEMOIntent.putExtra("IsEnable", !isEnable);
        MEMOIntent.setClass(this, CommonEditDetailActivity.class);
        // Under request 500, onActivityResult reads position and info from the reply and passes
        // them to setValue(int, String).
        startActivityForResult(MEMOIntent, 500);
        Rightleft();
    }

    @Override
    public void toRcCleanView() {
        Intent rcCleanIntent = new Intent();
        Bundle bundle = new Bundle();
        // Sends the record as the presenter currently holds it, together with the plan list and
        // the edit flag.
        bundle.putSerializable("PS_CAR_CLEAN_INFO", mPresenter.getCarCleanInfo());
        bundle.putSerializable("VI_CLN_CARCLEAN_PS_PLAN", (Serializable) PLAN);
        bundle.putSerializable("IS_EDIT", mPresenter.isEnable());
        rcCleanIntent.putExtras(bundle);
        rcCleanIntent.setClass(this, PsRcCleanActivity.class);
        // Request 100 returns a list of PS_CARCLEAN_DETAIL, which updateRcCarCleanInfo applies.
        startActivityForResult(rcCleanIntent, 100);
        Rightleft();
    }

    private void showDateDialog(final int pos) {

        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this, R.mipmap.information, "请选择保洁日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String determindate, Date currentDate) {
                // The dialog's date string is stored as the row's value. Cancelling changes
                // nothing.
                mPresenter.setValue(pos, determindate);
            }

            @Override
            public void noSeleter() {
            }
        });
        dateTimePicker.show();
    }

    @Override
    public void toChoseDeptView(UserDeptInfo bean) {
        Intent toDeptIntent = new Intent();
        toDeptIntent.setClass(this, ComDeptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserDeptInfo", bean);
        bundle.putSerializable("UserDeptInfos", (Serializable) DEPT_INFO);
        toDeptIntent.putExtras(bundle);
        // Request 102 returns the chosen UserDeptInfo, which is stored under the key "保洁单位".
        startActivityForResult(toDeptIntent, 102);
        Rightleft();
    }

    /**
     * Returns a new list of the departments whose type code equals type. The list is empty when no
     * department list was passed in.
     */
    private List<UserDeptInfo> getDeptByType(String type) {
        List<UserDeptInfo> deptInfos = new ArrayList<>();
        if (DEPT_INFO == null) return deptInfos;
        for (UserDeptInfo item : DEPT_INFO) {
            if (item.getDept_type_code().equals(type))
                deptInfos.add(item);
        }
        return deptInfos;
    }

    private void toCameraView() {
        try {
            // The checks run in order and each stops with a toast: storage must be present, the
            // reported free size must be at least 5, and the photo count must not already be 2.
            if (!AppFile.existSDCard()) {
                showToast("SD卡不存在,无法开启相机.");
                return;
            }
            if (AppFile.getAvailaleSize(2) < 5) {
                showToast("SD卡存储空间不足,请清理空间后重试.");
                return;
            }
            // A null photo list counts as no photos taken. The limit test is equality with 2.
            if (mPresenter.getCarCleanInfo().getPHOTOS() != null && mPresenter.getCarCleanInfo().getPHOTOS().size() == 2) {
                showToast("最多只能拍摄2张照片..");
                return;
            }
            // The camera result is not read for a path, so request 201 uses this field instead.
            mPhotoFilePath = CleanHelper.getInstance().getPhotoPath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri photoUri = Uri.fromFile(new File(mPhotoFilePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 201);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
            showToast("无法拍照,请开启相机权限.");
        }
    }

    private void toShowImageView(int pos) {
        List<TB_CLN_CARCLEAN_PIC> pics = mPresenter.getCarCleanInfo().getPHOTOS();
        // With no photos there is nothing to show, so the tap is ignored.
        if (pics == null || pics.size() == 0)
            return;
        Intent intent = new Intent();
        Bundle in = new Bundle();
        in.putSerializable("Photo", (Serializable) pics);
        // The gallery position is passed as CurrentPos along with the whole photo list.
        in.putInt("CurrentPos", pos);
        intent.putExtras(in);
        intent.setClass(this, ShowPhotoActivity.class);
        startActivity(intent);
        Rightleft();
    }

    @Override
    public void showDelImageView(final int pos, List<String> mList) {
        // The photo is removed only after the user confirms. The cancel button does nothing.
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "是否确定删除 ?");
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.removePhoto(pos);
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is the value these screens return on success. The camera branch instead
        // compares with -1, which is Activity.RESULT_OK.
        if (requestCode == 601 && resultCode == 1) {
            Bundle bundle = data.getExtras();
            TB_SYS_PARAMETER ss = (TB_SYS_PARAMETER) bundle.getSerializable("TB_SYS_PARAMETER");
            mPresenter.setValue("车型", ss);
        } else if (requestCode == 500 && resultCode == 1) {
            if (data != null) {
                String info = data.getStringExtra("info");
                // A missing position yields -1, which is still passed to setValue.
                int message = data.getIntExtra("position", -1);
                mPresenter.setValue(message, info);
            }
        } else {
            // Request 100 is tested on its own. 102 and 201 form a separate if/else chain, so both
            // tests run for any code not caught above.
            if (requestCode == 100 && resultCode == 1) {
                Bundle bundle = data.getExtras();
                List<PS_CARCLEAN_DETAIL> msg = (List<PS_CARCLEAN_DETAIL>) bundle.getSerializable("PS_CARCLEAN_DETAIL");
                mPresenter.updateRcCarCleanInfo(msg);
            }
            if (requestCode == 102 && resultCode == 1) {
                Bundle bundle = data.getExtras();
                UserDeptInfo deptinfo = (UserDeptInfo) bundle.getSerializable("UserDeptInfo");
                mPresenter.setValue("保洁单位", deptinfo);
            } else if (requestCode == 201 && resultCode == -1) {
                TB_CLN_CARCLEAN_PIC image = mPresenter.getPhoto(mPhotoFilePath);
                mPresenter.addPhoto(image);
            }
        }
    }

    /**
     * Reached through the permission proxy when request 1001 is granted, and opens the camera.
     */
    @PermissionGrant(1001)
    public void requestReadPhoneStateSuccess() {
        toCameraView();
    }

    @PermissionDenied(1001)
    public void requestReadPhoneStateFail() {
        // On denial only a toast is shown, and the camera is not opened.
        showToast("请开启相机权限..");
    }
}
