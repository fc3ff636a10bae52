/*
 * Shows one dining-car cleaning record as an editable list and handles the camera, photo and
 * picker screens around it. Extras are read in readInfo, and loadView hands them to the presenter,
 * which builds the rows and calls setAdapter back. Row clicks go to presenter.onItemClick, which
 * calls back toEditView, toMemoView, toRcCleanView or toChoseDeptView. Each of those starts a
 * child screen with its own request code. onActivityResult matches the code and result and passes
 * the returned value to the matching presenter setter. After loadView, the screen reads the record
 * only through mPresenter.getCarCleanInfo().
 */
package com.qh.sj_books.clean_manage.carclean.cc.pszd.detail;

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
import com.qh.sj_books.clean_manage.carclean.cc.pszd.rc.PsRcCleanActivity;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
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

/**
 * Detail screen for one PS_CAR_CLEAN_INFO record. The presenter holds the state, and this class
 * opens child screens and routes their results back.
 */
public class PsCarCleanDetailActivity extends MVPBaseActivity<PsCarCleanDetailContract.View
        , PsCarCleanDetailPresenter>
        implements PsCarCleanDetailContract.View {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    /**
     * Record taken from the extras; it is only handed to mPresenter.loadView, and later reads go
     * through mPresenter.getCarCleanInfo() so they see the edited copy.
     */
    private PS_CAR_CLEAN_INFO carCleanInfo = null;
    /**
     * Passed to the presenter at load and forwarded unchanged to PsRcCleanActivity.
     */
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null; //保洁计划
    /**
     * Full list of choices offered by the department picker started from toChoseDeptView.
     */
    private List<UserDeptInfo> DEPT_INFO = null; //单位信息
    private AdapterEdit mAdapter = null;
    /**
     * Target file of the capture in progress; it is set just before the camera starts and read
     * when result 201 arrives, and it stays empty until the first capture.
     */
    private String mPhotoFilePath = "";

    @Override
    protected void initValue() {
        super.initValue();
        // Layout is chosen here; it must contain the toolbar and lv_edit ids, because the view
        // binder looks both up as required views.
        viewId = R.layout.activity_command_edit;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        // With no extras all three fields stay null, and loadView then passes nulls to the
        // presenter.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            carCleanInfo = (PS_CAR_CLEAN_INFO) bundle.getSerializable("PS_CAR_CLEAN_INFO");
            PLAN = (List<VI_CLN_CARCLEAN_PS_PLAN>) bundle.getSerializable("VI_CLN_CARCLEAN_PS_PLAN");
            DEPT_INFO = (List<UserDeptInfo>) bundle.getSerializable("UserDeptInfo");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("餐终保洁详情");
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
        // Hands the extras read in readInfo to the presenter, which answers by calling setAdapter
        // with the rows to show.
        mPresenter.loadView(carCleanInfo, PLAN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The camera and save actions exist only while the presenter reports the record as
        // editable; true is returned either way, so an empty menu is still accepted.
        if (mPresenter.isEnable())
            getMenuInflater().inflate(R.menu.menu_camera_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = false;
        switch (item.getItemId()) {
            case R.id.menu_camera:
                // Below API 23 there are no runtime permissions, so the camera opens at once. From
                // 23 on, request 1001 is made and the permission proxy later calls
                // requestReadPhoneStateSuccess (opens the camera) or requestReadPhoneStateFail
                // (toast).
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    toCameraView();
                    flag = true;
                } else {
                    requestPermission(1001, "android.permission.CAMERA");
                    flag = super.onOptionsItemSelected(item);
                }
                break;
            case R.id.menu_save:
                flag = true;
                // Validation and upload belong to the presenter, which calls saveOnSuccess to
                // close the screen when it finishes.
                mPresenter.saveToUpload();
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showLoading(String msg) {
        // Kept in the base activity's loadingMsg as well as shown on the hud.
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
        // A new adapter replaces any earlier one on each call; isUpload is also captured by the
        // long-click listener below.
        mAdapter = new AdapterEdit(this, data, isUpload);
        // Lets editable widgets inside rows take focus instead of the list swallowing it.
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
                // Disabled date rows ignore the icon, so read-only records never open the
                // calendar.
                if (item.isEnable())
                    showDateDialog(position);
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
            public void ImageGalleryOnLongItemClick(int position, List<String> mList) {
                // Photo deletion is offered only when isUpload is false, so uploaded records keep
                // their photos.
                if (!isUpload)
                    showDelImageView(position, mList);
            }
        });
    }

    @Override
    public void notifyAdapter() {
        // Guards calls that arrive before setAdapter has created the adapter.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveOnSuccess() {
        onBack();
    }

    @Override
    public void toEditView(int position, String info, TB_SYS_PARAMETER parameter, int requestCode) {
        // Only the current parameter is sent; position and info are not. The result comes back
        // under whatever requestCode the presenter chose, and onActivityResult here acts only on
        // 601 for it.
        Intent intent = new Intent();
        intent.setClass(this, ComSysParameterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_SYS_PARAMETER", parameter); //当前值,选中值
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        this.Rightleft();
    }

    @Override
    public void toMemoView(String info, int position, boolean isUnEnable) {
        Intent mIntent = new Intent();
        // Position makes a round trip through the memo screen, so result 500 can write the text
        // back to the same row via setValue(position, info); IsEnable is the inverse of
        // isUnEnable.
        mIntent.putExtra("position", position);
        mIntent.putExtra("info", info);
        mIntent.putExtra("IsEnable", !isUnEnable);
        mIntent.setClass(this, CommonEditDetailActivity.class);
        startActivityForResult(mIntent, 500);
        this.Rightleft();
    }

    @Override
    public void toRcCleanView() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Sends the presenter's current record, edits included, not the original carCleanInfo
        // field; the daily-clean screen answers under code 100 with a PS_CARCLEAN_DETAIL list.
        bundle.putSerializable("PS_CAR_CLEAN_INFO", mPresenter.getCarCleanInfo());
        bundle.putSerializable("VI_CLN_CARCLEAN_PS_PLAN", (Serializable) PLAN);
        bundle.putSerializable("IS_EDIT",  mPresenter.isEnable());
        intent.putExtras(bundle);
        intent.setClass(this, PsRcCleanActivity.class);
        startActivityForResult(intent, 100);
        this.Rightleft();
    }

    private void showDateDialog(final int pos) {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this,
                R.mipmap.information, "请选择保洁日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String text, Date date) {
                // The date text is written back to the row that opened the dialog; cancelling
                // (noSeleter) changes nothing.
                mPresenter.setValue(pos, text);
            }

            @Override
            public void noSeleter() {

            }
        });
        dateTimePicker.show();
    }

    @Override
    public void toChoseDeptView(UserDeptInfo value) {
        Intent intent = new Intent();
        intent.setClass(this, ComDeptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserDeptInfo", value); //当前值,选中值
        // The picker gets the current value to preselect and the whole DEPT_INFO list; its choice
        // returns under code 102 and is stored as "保洁单位".
        bundle.putSerializable("UserDeptInfos", (Serializable) DEPT_INFO); //保洁单位
        intent.putExtras(bundle);
        startActivityForResult(intent, 102);
        this.Rightleft();
    }

    private List<UserDeptInfo> getDeptByType(String typeCode) {
        List<UserDeptInfo> list = new ArrayList<UserDeptInfo>();
        if (DEPT_INFO != null) {
            for (UserDeptInfo item : DEPT_INFO) {
                if (item.getDept_type_code().equals(typeCode))
                    list.add(item);
            }
        }
        return list;
    }

    private void toCameraView() {
        try {
            // Checks run in order: SD card present, then AppFile.getAvailaleSize(2) not below 5,
            // then fewer than 2 photos. Example: with 2 photos already taken, only the limit toast
            // shows. Any exception, such as the camera failing to start, is logged and shown as a
            // toast.
            if (!AppFile.existSDCard())
                showToast("SD卡不存在,无法开启相机.");
            else if (AppFile.getAvailaleSize(2) < 5)
                showToast("SD卡存储空间不足,请清理空间后重试.");
            else if (mPresenter.getCarCleanInfo().getPHOTOS() != null
                    && mPresenter.getCarCleanInfo().getPHOTOS().size() == 2)
                showToast("最多只能拍摄2张照片..");
            else {
                // A fresh path is made for each capture and the camera is told to write there, so
                // the result intent carries no image and the path field is the only link to the
                // file.
                mPhotoFilePath = CleanHelper.getInstance().getPhotoPath();
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                Uri uri = Uri.fromFile(new File(mPhotoFilePath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, 201);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
            showToast("无法拍照,请开启相机权限.");
        }
    }

    private void toShowImageView(int position) {
        // Opens the viewer with the whole photo list and the tapped index; nothing happens when
        // there are no photos.
        List<TB_CLN_CARCLEAN_PIC> list = mPresenter.getCarCleanInfo().getPHOTOS();
        if (list != null && list.size() != 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("Photo", (Serializable) list);
            bundle.putInt("CurrentPos", position);
            intent.putExtras(bundle);
            intent.setClass(this, ShowPhotoActivity.class);
            this.startActivity(intent);
            this.Rightleft();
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
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Only the confirm button removes the photo at the tapped index; the cancel button
                // and dismissing the dialog leave it in place.
                mPresenter.removePhoto(position);
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Child screens of this app answer with result 1, while the camera answers with -1
        // (RESULT_OK). Any other pair is ignored, for example a back press, which returns
        // RESULT_CANCELED.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 601 && resultCode == 1) {
            TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) data.getExtras().getSerializable("TB_SYS_PARAMETER");
            // The title string tells the presenter which row receives the chosen parameter.
            mPresenter.setValue("车型", parameter);
        } else if (requestCode == 500 && resultCode == 1) {
            if (data != null) {
                String info = data.getStringExtra("info");
                // -1 is the fallback if the memo screen returned no position.
                int position = data.getIntExtra("position", -1);
                mPresenter.setValue(position, info);
            }
        } else if (requestCode == 100 && resultCode == 1) {
            List<PS_CARCLEAN_DETAIL> infos =
                    (List<PS_CARCLEAN_DETAIL>) data.getExtras().getSerializable("PS_CARCLEAN_DETAIL");
            // The returned list replaces the record's detail rows through the presenter.
            mPresenter.updateRcCarCleanInfo(infos);
        } else if (requestCode == 102 && resultCode == 1) { //保洁单位
            UserDeptInfo mUserDeptInfo = (UserDeptInfo) data.getExtras().getSerializable("UserDeptInfo");
            mPresenter.setValue("保洁单位", mUserDeptInfo);
        } else if (requestCode == 201 && resultCode == -1) {
            // Builds the photo record from the path saved before the capture started, so the path
            // must still be set when this result arrives.
            TB_CLN_CARCLEAN_PIC mTB_CLN_CARCLEAN_PIC = mPresenter.getPhoto(mPhotoFilePath);
            mPresenter.addPhoto(mTB_CLN_CARCLEAN_PIC);
        }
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
        // Falls back to an empty path when the key was never saved.
        mPhotoFilePath = savedInstanceState.getString("mPhotoFilePath", "");
    }

    /**
     * Called through the permission proxy when request 1001 is granted, and opens the camera with
     * the same checks as on older APIs.
     */
    @PermissionGrant(1001)
    public void requestReadPhoneStateSuccess() {
        toCameraView();
    }

    @PermissionDenied(1001)
    public void requestReadPhoneStateFail() {
        showToast("请开启相机权限..");
    }

}
