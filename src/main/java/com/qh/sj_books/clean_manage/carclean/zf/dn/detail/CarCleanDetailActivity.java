/*
 * Shows one car-cleaning record as an editable list, while the presenter holds the record and
 * decides what each row does. readInfo takes the record, the plans and two department lists from
 * the intent extras, and loadView passes the first two to the presenter. The presenter then
 * reaches this screen through setAdapter, notifyAdapter and the to...View methods. Each of those
 * methods starts a child screen with its own request code. onActivityResult maps that code back to
 * a setValue, updateRcCarCleanInfo or addPhoto call. Photos need camera permission through request
 * 1001 on API 23 and above, and the target file path survives recreation through the saved
 * instance state.
 */
package com.qh.sj_books.clean_manage.carclean.zf.dn.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.qh.sj_books.clean_manage.carclean.zf.dn.clean.rc.RcCleanActivity;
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
 * Implements the View side of CarCleanDetailContract. mPresenter, hud, loadingMsg, viewId,
 * showToast, onBack, Rightleft and requestPermission are inherited through MVPBaseActivity.
 */
public class CarCleanDetailActivity extends MVPBaseActivity<CarCleanDetailContract.View, CarCleanDetailPresenter>
        implements CarCleanDetailContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * These four stay null when the launching intent has no extras. carCleanInfo and PLAN go to
     * the presenter, and the two department lists are only used by the department pickers and
     * getDeptByType.
     */
    private CAR_CLEAN_INFO carCleanInfo = null;        //车辆清扫信息实体
    private List<TB_CLN_PLAN> PLAN = null;             //清扫计划
    private List<UserDeptInfo> DEPT_INFO=null;         //用户定义字典数据.
    private List<UserDeptInfo> DD_DEPT_INFO=null;      //调度值班人员字典数据.

    /**
     * Null until setAdapter runs, and notifyAdapter checks for that.
     */
    private AdapterEdit mAdapter = null;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    @Override
    protected void initValue() {
        super.initValue();
        // This is set after super.initValue(), so this screen's layout replaces whatever the base
        // class put in viewId.
        viewId = R.layout.activity_command_edit;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        // A missing key makes getSerializable return null, which leaves the matching field null
        // instead of failing.
        Bundle mBundle = this.getIntent().getExtras();
        if (mBundle != null) {
            carCleanInfo = (CAR_CLEAN_INFO) mBundle.getSerializable("CAR_CLEAN_INFO");
            PLAN = (List<TB_CLN_PLAN>) mBundle.getSerializable("TB_CLN_PLAN");
            DEPT_INFO=(List<UserDeptInfo>)mBundle.getSerializable("UserDeptInfo");
            DD_DEPT_INFO=(List<UserDeptInfo>)mBundle.getSerializable("DDUserDeptInfo");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("折返保洁详情");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        // Back navigation uses the same onBack that saveOnSuccess calls.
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
        // Passes exactly what readInfo stored, nulls included, to the presenter.
        mPresenter.loadView(carCleanInfo, PLAN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save and camera items exist only while the presenter reports the record as editable.
        // Returning true still shows the menu even when it is empty.
        if (mPresenter.isEnable()) {
            getMenuInflater().inflate(R.menu.menu_camera_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.menu_save://保存
                // Saving is left to the presenter. saveOnSuccess later closes the screen through
                // onBack.
                mPresenter.saveToUpload();
                result = true;
                break;
            case R.id.menu_camera:
                // Below API 23, permissions are granted at install, so the camera opens directly.
                // From 23 on, requestPermission is asked for code 1001, and the outcome returns
                // through requestReadPhoneStateSuccess or requestReadPhoneStateFail.
                if (Build.VERSION.SDK_INT < 23) {
                    toCameraView();
                    result = true;
                    break;
                }
                requestPermission(1001, "android.permission.CAMERA");
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void showMessage(String result) {
        showToast(result);
    }

    @Override
    public void showLoading(String msg) {
        // loadingMsg keeps the current label next to the one shown on hud.
        this.loadingMsg = msg;
        hud.setLabel(msg);
        hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void setAdapter(List<AdapterEditEntity> data, boolean isUpload) {
        // Each call builds a new adapter and new listeners, replacing the old ones rather than
        // updating them. isUpload goes to the adapter and is also captured by the long-press
        // listener below.
        mAdapter = new AdapterEdit(this, data, isUpload);
        // Lets focusable views inside rows take focus, so editable row content can be used.
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Row taps are resolved by position in the presenter, which chooses the child
                // screen to open.
                mPresenter.onItemClick(pos);
            }
        });
        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageDateOnClick(int pos, AdapterEditEntity entity) {
                // Rows whose entity is disabled ignore the date icon.
                if (entity.isEnable()) {
                    showDateDialog(pos);
                }
            }

            @Override
            public void ImageTimeOnClick(int pos, AdapterEditEntity entity) {

            }
        });
        mAdapter.setImageGalleryOnItemClickListener(new AdapterEdit.ImageGalleryOnItemClickListener() {
            @Override
            public void ImageGalleryOnItemClick(int pos, List<String> mDatas) {
                toShowImageView(pos);
            }

            @Override
            public void ImageGalleryOnLongItemClick(int pos, List<String> mList) {
                // Long-press deletion is offered only when isUpload was false at the time
                // setAdapter ran.
                if (!isUpload) {
                    showDelImageView(pos, mList);
                }
            }
        });
    }

    @Override
    public void notifyAdapter() {
        // Does nothing until setAdapter has created an adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess() {
        onBack();
    }

    @Override
    public void toEditView(int pos, String strTitle, TB_SYS_PARAMETER TB_SYS_PARAMETER, int requestCode) {
        // pos and strTitle are not sent to the picker. The chosen parameter comes back in
        // onActivityResult under requestCode, and only 601 and 602 are handled there.
        Intent mIntent = new Intent();
        mIntent.setClass(this, ComSysParameterActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("TB_SYS_PARAMETER", TB_SYS_PARAMETER);
        mIntent.putExtras(mBundle);
        startActivityForResult(mIntent, requestCode);
        Rightleft();
    }

    @Override
    public void toMemoView(String info, int position, boolean isUnEnable) {
        // The child receives IsEnable as the inverse of isUnEnable. Its answer returns under
        // request 500 with the same position, so setValue(int, String) can target that row.
        Intent mIntent = new Intent();
        mIntent.putExtra("position", position);
        mIntent.putExtra("info", info);
        mIntent.putExtra("IsEnable", !isUnEnable);
        mIntent.setClass(this, CommonEditDetailActivity.class);
        startActivityForResult(mIntent, 500);
        Rightleft();
    }

    @Override
    public void toRcCleanView() {
        // IS_EDIT mirrors isEnable(). The edited list returns under request 100 and goes to
        // updateRcCarCleanInfo.
        Intent mIntent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("CAR_CLEAN_INFO", mPresenter.getCarCleanInfo());
        mBundle.putSerializable("IS_EDIT", mPresenter.isEnable());
        mIntent.putExtras(mBundle);
        mIntent.setClass(this, RcCleanActivity.class);
        startActivityForResult(mIntent, 100);
        Rightleft();
    }

    private void showDateDialog(final int pos) {
        // A confirmed date string is written into row pos. Cancelling through noSeleter leaves the
        // row unchanged.
        final CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(CarCleanDetailActivity.this, R.mipmap.information, "请选择就餐日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String dateString, Date date) {
                mPresenter.setValue(pos, dateString);
            }

            @Override
            public void noSeleter() {

            }
        });
        dateTimePicker.show();
    }

    @Override
    public void toChoseDDDeptView(UserDeptInfo userDeptInfo) {
        Intent mIntent = new Intent();
        mIntent.setClass(this, ComDeptActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("UserDeptInfo", userDeptInfo);
        mBundle.putSerializable("UserDeptInfos", (Serializable) DD_DEPT_INFO);
        mIntent.putExtras(mBundle);
        startActivityForResult(mIntent, 103);
        Rightleft();
    }

    @Override
    public void toChoseDeptView(UserDeptInfo userDeptInfo) {
        Intent mIntent = new Intent();
        mIntent.setClass(this, ComDeptActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("UserDeptInfo", userDeptInfo);
        mBundle.putSerializable("UserDeptInfos", (Serializable) DEPT_INFO);
        mIntent.putExtras(mBundle);
        startActivityForResult(mIntent, 102);
        Rightleft();
    }

    /**
     * 找到type的数据
     * @param deptTypeCode
     * @return
     */
    private List<UserDeptInfo> getDeptByType(String deptTypeCode) {
        // Builds a new list of the DEPT_INFO entries whose type code equals deptTypeCode. For
        // example, codes A, B, A with deptTypeCode A give two entries. A null DEPT_INFO gives an
        // empty list.
        List<UserDeptInfo> mList=new ArrayList<>();
        if(DEPT_INFO!=null) {
            for (UserDeptInfo info : DEPT_INFO) {
                if (info.getDept_type_code().equals(deptTypeCode)) {
                    mList.add(info);
                }
            }
        }
        return mList;
    }

    /**
     * This is the file the camera writes to. It is empty until toCameraView sets it just before
     * launching the capture intent, and it is read back when request 201 returns.
     */
    private String mPhotoFilePath = "";

    private void toCameraView() {
        try {
            // The checks run in this order: external storage must exist, getAvailaleSize(2) must
            // not be below 5, and the photo count must not be at the limit. Only then is the
            // camera started.
            if (!AppFile.existSDCard()) {
                showToast("SD卡不存在,无法开启相机.");
            } else if (AppFile.getAvailaleSize(2) < 5) {
                showToast("SD卡存储空间不足,请清理空间后重试.");
            } else {
                // This blocks only at exactly two photos. A null list, or a list with one photo,
                // goes on to the camera.
                if (mPresenter.getCarCleanInfo().getPHOTOS() != null
                        && mPresenter.getCarCleanInfo().getPHOTOS().size() == 2) {
                    showToast("最多只能拍摄2张照片..");
                } else {
                    //指定照片保存路径
                    mPhotoFilePath = CleanHelper.getInstance().getPhotoPath();
                    //调用系统相机
                    Intent mIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // Uri.fromFile gives a file URI. The camera writes the picture there through
                    // the output extra rather than returning it in the result intent.
                    Uri imageUri = Uri.fromFile(new File(mPhotoFilePath));
                    mIntent.putExtra("output", imageUri);
                    startActivityForResult(mIntent, 201);
                }
            }
        } catch (Exception ex) {
            // Any exception from the storage checks or from starting the camera is logged and
            // reported with the camera-permission toast.
            ex.printStackTrace();
            AppLog.Get().e(ex);
            showToast("无法拍照,请开启相机权限.");
        }
    }

    private void toShowImageView(int pos) {
        // pos is the gallery index to open at. Nothing opens when the record has no photos.
        List<TB_CLN_CARCLEAN_PIC> mList = mPresenter.getCarCleanInfo().getPHOTOS();
        if (mList != null && mList.size() != 0) {
            Intent mIntent = new Intent();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("Photo", (Serializable) mList);
            mBundle.putInt("CurrentPos", pos);
            mIntent.putExtras(mBundle);
            mIntent.setClass(this, ShowPhotoActivity.class);
            startActivity(mIntent);
            Rightleft();
        }
    }

    @Override
    public void showDelImageView(final int pos, final List<String> mList) {
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "是否确定删除 ?");
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Removal goes to the presenter by the gallery index pos, and only after the
                // positive button is pressed.
                mPresenter.removePhoto(pos);
            }
        });
        builder.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be destroyed while the camera runs. Without this, the 201 result would
        // build a photo from an empty path.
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
        // Each branch matches the request code its launcher used. Every branch requires resultCode
        // 1 from the child screen except the camera branch, which uses RESULT_OK. For example, a
        // pick started by toChoseDeptView returns 102 with 1 and is stored under 保洁单位.
        if (requestCode == 601 && resultCode == 1) {
            Bundle mBundle = data.getExtras();
            TB_SYS_PARAMETER info = (TB_SYS_PARAMETER) mBundle.getSerializable("TB_SYS_PARAMETER");
            // The title string tells the presenter which field receives the chosen parameter.
            mPresenter.setValue("车型", info);
        } else if (requestCode == 500 && resultCode == 1) {
            if (data != null) {
                // position defaults to -1 when the child screen did not return one.
                int position = data.getIntExtra("position", -1);
                String info = data.getStringExtra("info");
                mPresenter.setValue(position, info);
            }
        } else if (requestCode == 100 && resultCode == 1) {
            Bundle mBundle = data.getExtras();
            List<TB_CLN_CARCLEAN_SLAVE_OR> slaveOrList = (List<TB_CLN_CARCLEAN_SLAVE_OR>) mBundle.getSerializable("TB_CLN_CARCLEAN_SLAVE_OR");
            mPresenter.updateRcCarCleanInfo(slaveOrList);
        } else if (requestCode == 102 && resultCode == 1) {
            Bundle mBundle = data.getExtras();
            UserDeptInfo info = (UserDeptInfo) mBundle.getSerializable("UserDeptInfo");
            mPresenter.setValue("保洁单位", info);
        } else if (requestCode == 103 && resultCode == 1) {
            Bundle mBundle = data.getExtras();
            UserDeptInfo info = (UserDeptInfo) mBundle.getSerializable("UserDeptInfo");
            mPresenter.setValue("担当段", info);
        } else if (requestCode == 602 && resultCode == 1) {
            Bundle mBundle = data.getExtras();
            TB_SYS_PARAMETER info = (TB_SYS_PARAMETER) mBundle.getSerializable("TB_SYS_PARAMETER");
            mPresenter.setValue("整备地点", info);
        } else if (requestCode == 201 && resultCode == RESULT_OK) {
            //添加拍摄的照片
            TB_CLN_CARCLEAN_PIC mPhoto = mPresenter.getPhoto(mPhotoFilePath);
            mPresenter.addPhoto(mPhoto);
        }
    }

    @PermissionGrant(1001)
    public void requestReadPhoneStateSuccess() {
        // Called through the permission proxy when request 1001 is granted. It re-runs
        // toCameraView, including the storage and photo-count checks.
        toCameraView();
    }

    @PermissionDenied(1001)
    public void requestReadPhoneStateFail() {
        // Called through the permission proxy when request 1001 is denied.
        showToast("请开启相机权限..");
    }

}
