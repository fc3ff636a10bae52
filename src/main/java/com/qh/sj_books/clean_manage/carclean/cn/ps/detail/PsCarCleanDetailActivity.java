/*
 * Shows and edits one car-cleaning record as a list of rows, driven by PsCarCleanDetailPresenter.
 * readInfo takes the record, the plan list and the department list from the intent extras, and
 * loadView hands the record and plan to the presenter. The presenter fills the list through
 * setAdapter and refreshes it through notifyAdapter. Taps on rows, dates and photos go to the
 * presenter or open helper screens, and each helper's result comes back to onActivityResult by
 * request code and is written into the presenter. Camera photos are saved to a file whose path is
 * kept in saved instance state so it survives recreation.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.detail;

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
import com.qh.sj_books.clean_manage.carclean.cn.ps.clean.rcclean.PsRcCleanActivity;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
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

public class PsCarCleanDetailActivity extends MVPBaseActivity<PsCarCleanDetailContract.View, PsCarCleanDetailPresenter> implements PsCarCleanDetailContract.View {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    private PS_CAR_CLEAN_INFO carCleanInfo = null;
    /**
     * The plan list is passed unchanged to the compartment-cleaning screen in toRcCleanView.
     */
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;
    /**
     * Full department list offered in the department chooser; getDeptByType filters it by type
     * code.
     */
    private List<UserDeptInfo> DEPT_INFO = null;

    private AdapterEdit mAdapter = null;
    /**
     * Path the camera writes to. It is set before the camera launches and read back when code 201
     * returns.
     */
    private String mPhotoFilePath = "";

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_command_edit;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        // When there are no extras, all three fields stay null and loadView passes nulls to the
        // presenter.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            carCleanInfo = (PS_CAR_CLEAN_INFO) extras.getSerializable("PS_CAR_CLEAN_INFO");
            PLAN = (List<VI_CLN_CARCLEAN_PS_PLAN>) extras.getSerializable("VI_CLN_CARCLEAN_PS_PLAN");
            DEPT_INFO = (List<UserDeptInfo>) extras.getSerializable("UserDeptInfo");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("普内保洁详情");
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
        mPresenter.loadView(carCleanInfo, PLAN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The camera and save actions are added only if the presenter reports the record as
        // editable when the menu is created.
        if (mPresenter.isEnable()) {
            getMenuInflater().inflate(R.menu.menu_camera_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.menu_camera:
                // Below API 23 the camera opens at once. From 23 on, camera permission is
                // requested with code 1001, and the outcome arrives through the permission proxy
                // at requestReadPhoneStateSuccess or requestReadPhoneStateFail.
                if (Build.VERSION.SDK_INT < 23) {
                    toCameraView();
                } else {
                    requestPermission(1001, Manifest.permission.CAMERA);
                    ret = super.onOptionsItemSelected(item);
                }
                break;
            case R.id.menu_save:
                mPresenter.saveToUpload();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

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

    @Override
    public void setAdapter(List<AdapterEditEntity> data, final boolean isUpload) {
        // Adapter
        mAdapter = new AdapterEdit(this, data, isUpload);
        // Lets focusable controls inside rows take focus, while row taps still reach
        // presenter.onItemClick.
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                mPresenter.onItemClick(position);
            }
        });

        //日期点击
        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageDateOnClick(int position, AdapterEditEntity item) {
                // The date picker opens only for rows marked enabled; taps on disabled rows do
                // nothing.
                if (item.isEnable())
                    showDateDialog(position);
            }

            @Override
            public void ImageTimeOnClick(int position, AdapterEditEntity item) {

            }
        });

        // 相册点击查看、长按删除事件
        mAdapter.setImageGalleryOnItemClickListener(new AdapterEdit.ImageGalleryOnItemClickListener() {
            @Override
            public void ImageGalleryOnItemClick(int position, List<String> mDatas) {
                toShowImageView(position);
            }

            @Override
            public void ImageGalleryOnLongItemClick(int position, List<String> mList) {
                // Long-press deletion is offered only when the list was not built in upload mode.
                // A tap always opens the photo viewer.
                if (!isUpload) {
                    showDelImageView(position, mList);
                }
            }
        });
    }

    @Override
    public void notifyAdapter() {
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
        // Only the parameter goes to the chooser. The result returns under the given requestCode,
        // and onActivityResult stores a 601 result under the key 车型.
        Intent intentSerializer = new Intent();
        intentSerializer.setClass(this, ComSysParameterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_SYS_PARAMETER", parameter);
        intentSerializer.putExtras(bundle);
        startActivityForResult(intentSerializer, requestCode);
        Rightleft();
    }

    @Override
    public void toMemoView(String info, int position, boolean isUnEnable) {
        Intent intentEdit=new Intent();
        intentEdit.putExtra("position",position);
        intentEdit.putExtra("info",info);
        // The editor receives the inverse of isUnEnable; for example, isUnEnable true sends
        // IsEnable false.
        intentEdit.putExtra("IsEnable",!isUnEnable);
        intentEdit.setClass(this,CommonEditDetailActivity.class);
        // The edited text and its position come back under code 500 and are written to that row.
        startActivityForResult(intentEdit,500);
        Rightleft();
    }

    @Override
    public void toRcCleanView() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The record is taken from the presenter, not from the field read in readInfo, so edits
        // made on this screen are passed on. The result returns under code 100 as a
        // PS_CARCLEAN_DETAIL list for updateRcCarCleanInfo.
        bundle.putSerializable("PS_CAR_CLEAN_INFO", mPresenter.getCarCleanInfo());
        bundle.putSerializable("VI_CLN_CARCLEAN_PS_PLAN", (Serializable) PLAN);
        bundle.putSerializable("IS_EDIT", mPresenter.isEnable());
        intent.putExtras(bundle);
        intent.setClass(this, PsRcCleanActivity.class);
        startActivityForResult(intent, 100);
        Rightleft();
    }

    /**
     * 选择日期
     *
     * @param pos 位置
     */
    private void showDateDialog(final int pos) {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this, R.mipmap.information, "请选择保洁日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String dateStr, Date date) {
                // The chosen date string is written into row pos through the presenter. Cancelling
                // calls noSeleter, which leaves the row unchanged.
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
        // The current selection and the full list are both passed. The chosen department returns
        // under code 102 and is stored under the key 保洁单位.
        bundle.putSerializable("UserDeptInfos", (Serializable) DEPT_INFO);
        intent.putExtras(bundle);
        startActivityForResult(intent, 102);
        Rightleft();
    }

    /**
     * 获取相应部门
     *
     * @param typeCode 部门类型
     * @return
     */
    private List<UserDeptInfo> getDeptByType(String typeCode) {
        // Returns the departments whose type code equals typeCode, in list order. The result is an
        // empty list, not null, when DEPT_INFO is null or nothing matches.
        List<UserDeptInfo> deptInfos = new ArrayList<>();
        if (DEPT_INFO != null) {
            for (UserDeptInfo deptInfo : DEPT_INFO) {
                if (deptInfo.getDept_type_code().equals(typeCode)) {
                    deptInfos.add(deptInfo);
                }
            }
        }
        return deptInfos;
    }

    /**
     * to相机
     */
    private void toCameraView() {
        try {
            if (AppFile.existSDCard()) {
                double size = AppFile.getAvailaleSize(2);
                // The camera does not open when the value from AppFile.getAvailaleSize(2) is below
                // 5; the user is asked to free space instead.
                if (size < 5) {
                    showToast("SD卡存储空间不足,请清理空间后重试.");
                } else {
                    // Limits a record to two photos: the camera opens when the photo list is null
                    // or its size is anything other than 2. For example, with 1 photo it opens,
                    // and with 2 it shows the limit toast.
                    if (mPresenter.getCarCleanInfo().getPHOTOS() == null
                            || mPresenter.getCarCleanInfo().getPHOTOS().size() != 2) {
                        mPhotoFilePath = CleanHelper.getInstance().getPhotoPath();
                        // 调用相机
                        Intent intent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera is told to write the full picture to this file, so the file,
                        // not the result intent, carries the image back.
                        Uri uri = Uri.fromFile(new File(mPhotoFilePath));
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, 201);
                    } else {
                        showToast("最多只能拍摄2张照片..");
                    }
                }
            } else {
                showToast("SD卡不存在,无法开启相机.");
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
            showToast("无法拍照,请开启相机权限.");
        }
    }

    private void toShowImageView(int position) {
        List<TB_CLN_CARCLEAN_PIC> photos = mPresenter.getCarCleanInfo().getPHOTOS();
        // The viewer opens only when at least one photo exists. The whole photo list is passed,
        // and CurrentPos picks the photo shown first.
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

    /**
     * 是否要删除相片
     */
    @Override
    public void showDelImageView(final int position, final List<String> mList) {
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(
                this, "信息", "是否确定删除 ?");
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                // Only the position is used: the presenter removes the photo at that index, and
                // mList is not read.
                mPresenter.removePhoto(position);
            }
        });
        builder.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera screen can cause this activity to be destroyed and recreated. Saving the path
        // lets the code 201 result still find the picture file.
        outState.putString("mPhotoFilePath", mPhotoFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to an empty path when nothing was saved.
        mPhotoFilePath = savedInstanceState.getString("mPhotoFilePath", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 marks a confirmed choice from the helper screens; the camera result
        // is checked against RESULT_OK instead.
        if (requestCode == 601 && resultCode == 1) {
            TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) data.getExtras().getSerializable("TB_SYS_PARAMETER");
            mPresenter.setValue("车型", parameter);
        } else if (requestCode == 500 && resultCode == 1) {
            //意见
            if (data != null) {
                String info = data.getStringExtra("info");
                // Defaults to -1 when the editor returns no position, and that value is passed to
                // the presenter as is.
                int position = data.getIntExtra("position", -1);
                mPresenter.setValue(position, info);
            }
        } else {
            // This check stands apart from the 102/201 chain, but each branch tests a different
            // request code, so at most one branch runs per result.
            if (requestCode == 100 && resultCode == 1) {
                List<PS_CARCLEAN_DETAIL> psCarCleanInfos = (List<PS_CARCLEAN_DETAIL>) data.getExtras().getSerializable("PS_CARCLEAN_DETAIL");
                mPresenter.updateRcCarCleanInfo(psCarCleanInfos);
            }
            if (requestCode == 102 && resultCode == 1) {
                UserDeptInfo deptInfo = (UserDeptInfo) data.getExtras().getSerializable("UserDeptInfo");
                mPresenter.setValue("保洁单位", deptInfo);
            } else if (requestCode == 201 && resultCode == RESULT_OK) {
                // The presenter turns the file saved at mPhotoFilePath into a picture record, and
                // the record is then appended to the record's photos.
                TB_CLN_CARCLEAN_PIC pic = mPresenter.getPhoto(mPhotoFilePath);
                mPresenter.addPhoto(pic);
            }
        }
    }

    /**
     * Reached through the permission proxy when camera permission with code 1001 is granted; it
     * continues into the same storage and photo-limit checks as the path below API 23.
     */
    @PermissionGrant(1001)
    public void requestReadPhoneStateSuccess() {
        toCameraView();
    }

    /**
     * Reached when code 1001 is denied. Only a toast is shown, and the camera stays closed.
     */
    @PermissionDenied(1001)
    public void requestReadPhoneStateFail() {
        showToast("请开启相机权限..");
    }
}
