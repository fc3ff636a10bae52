/*
 * Edits one cleaning-quality record in a list screen, while the presenter builds the rows and
 * holds the working values. The record arrives as the "MobileManage" extra. onCreate runs
 * initView, init and load in that order, so the presenter exists before load asks it to fill the
 * list. toEditView takes a row position and opens either a parameter picker or the remarks editor,
 * each with its own request code; onActivityResult maps each code back to a presenter setValue
 * call. Saving goes through the presenter, which answers through saveOnSuccess or saveOnFail;
 * success returns result 1 with the record, while leaving without saving returns 0.
 */
package com.qh.sj_books.clean_manage.mobile_manage.activity;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.mobile_manage.presenter.IMobileManageEditPresenter;
import com.qh.sj_books.clean_manage.mobile_manage.presenter.MobileMangeEditPresenter;
import com.qh.sj_books.common.activity.ComSysParameterActivity;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.controls.zxing.activity.ZXingLibrary;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_CLN_QUALITY;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;

import java.util.Date;

public class MobileManageEditActivity extends FActivity implements IMobileManageEditView{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_fire_inspection_edit)
    ListView lvFireInspectionEdit;

    /**
     * Record passed in by the caller. It stays null when the intent carries no extras, and it is
     * not reassigned after init.
     */
    private TB_CLN_QUALITY  quality = null;

    /**
     * Created in init. load, the menu, the exit dialog and every result handler call into it, so
     * none of them may run before init.
     */
    private IMobileManageEditPresenter iMobileManageEditPresenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_edit);
        initView();
        init();
        load();
    }

    @Override
    public void init() {
        super.init();
        ZXingLibrary.initDisplayOpinion(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key leaves quality null, which the picker helpers below treat as a new
            // record with empty preselections.
            quality = (TB_CLN_QUALITY) bundle.getSerializable("MobileManage");
        }
        iMobileManageEditPresenter = new MobileMangeEditPresenter(this,this);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("动卫管理编辑");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        // Tapping the navigation arrow goes through onBack, so it leads to the same save prompt in
        // showExitDialog.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });
    }

    @Override
    public void load() {
        super.load();
        iMobileManageEditPresenter.loadView();

    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void onBack() {
        super.onBack();

        showExitDialog();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = false;
        switch (item.getItemId()) {
            case R.id.menu_save:
                // Returning true marks the save item as handled; any other item falls through to
                // the superclass.
                iMobileManageEditPresenter.saveToDB();
                flag = true;
                break;

            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    /**
     * 提示对话框
     */
    private void showExitDialog() {
        // When the presenter reports the record as uploaded, the screen closes without the save
        // prompt and returns result 0, the same as choosing cancel.
        if(iMobileManageEditPresenter.getIsUpload()){
            setResult(0);
            finish();
            leftRight();
        }else{
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(MobileManageEditActivity.this, "信息", "是否保存 ?");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setResult(0);
                    finish();
                    leftRight();

                }
            });

            // The save button does not finish the screen itself. The screen closes only if the
            // presenter then calls saveOnSuccess, so a failed save leaves the user on this screen.
            builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 保存数据
                    iMobileManageEditPresenter.saveToDB();

                }
            });
            builder.show();
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public ListView getListView() {
        return lvFireInspectionEdit;
    }

    @Override
    public void toEditView(int position, String info ,TB_CLN_QUALITY quality) {
        // Position -1 means no row and is ignored. Each label's position is asked of the presenter
        // on every call, and the first match wins. A position that matches none of the five labels
        // does nothing. Remarks open read-only when the record is uploaded, and stay editable when
        // there is no record.
        if (position != -1) {
            // Example: if the presenter puts 整备地点 at row 1, a tap on row 1 fails the first test,
            // matches the second, and opens the address picker with request code 500 + 1 = 501.
            if (position == iMobileManageEditPresenter.getPosition("整备类型")) {
                // 整备类型
                toPrepareTypeView(quality);

            } else if (position == iMobileManageEditPresenter.getPosition("整备地点")) {
                // 整备地点
                toPrepareAddressView(quality);

            } else if (position == iMobileManageEditPresenter.getPosition("保洁公司")) {
                // 保洁公司
                toCleanCompanyView(quality);

            } else if (position == iMobileManageEditPresenter.getPosition("达标情况")) {
                // 达标情况
                toHygieneQualityOfMotorVehiclesView(quality);

            } else if (position == iMobileManageEditPresenter.getPosition("备注")) {
                // 备注
                toMobileManageMomoView(info, position,null == quality ? false : quality.getIS_UPLOAD().booleanValue());

            }
        }
    }

    /**
     *     整备类型
     * @param quality
     */
    private void toPrepareTypeView(TB_CLN_QUALITY quality) {

        // The picker gets the record's current type code and name as its preselection, or empty
        // strings when there is no record, along with the category code and name. Its answer comes
        // back under request code 500 and is stored as 整备类型.
        TB_SYS_PARAMETER _PARAMETER = new TB_SYS_PARAMETER();
        _PARAMETER.setPARA_CODE(quality == null ? "" : quality.getTYPE_CODE());// 设置默认值
        _PARAMETER.setPARA_NAME(quality == null ? "" : quality.getTYPE_NAME());
        _PARAMETER.setPARA_TYPE_CODE("16000");// 类别代码，整备类型
        _PARAMETER.setPARA_TYPE_NAME("整备类型");// 类别名
        Intent intent = new Intent();
        intent.setClass(MobileManageEditActivity.this, ComSysParameterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_SYS_PARAMETER", _PARAMETER);
        intent.putExtras(bundle);
        startActivityForResult(intent, 500);
        Rightleft();

    }

    /**
     *    整备地点
     * @param quality
     */
    private void toPrepareAddressView(TB_CLN_QUALITY quality) {

        // Same pattern as the type picker, with category 17000. The answer comes back under
        // request code 501.
        TB_SYS_PARAMETER _PARAMETER = new TB_SYS_PARAMETER();
        _PARAMETER.setPARA_CODE(quality == null ? "" : quality.getADDRESS_CODE());// 设置默认值
        _PARAMETER.setPARA_NAME(quality == null ? "" : quality.getADDRESS_NAME());
        _PARAMETER.setPARA_TYPE_CODE("17000");// 类别代码，整备地点
        _PARAMETER.setPARA_TYPE_NAME("整备地点");// 类别名
        Intent intent = new Intent();
        intent.setClass(MobileManageEditActivity.this, ComSysParameterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_SYS_PARAMETER", _PARAMETER);
        intent.putExtras(bundle);
        startActivityForResult(intent, 501);
        Rightleft();

    }

    /**
     *    保洁公司
     * @param quality
     */
    private void toCleanCompanyView(TB_CLN_QUALITY quality) {

        // Same pattern with category 59000. The answer comes back under request code 504, which
        // onActivityResult stores as 保洁公司.
        TB_SYS_PARAMETER _PARAMETER = new TB_SYS_PARAMETER();
        _PARAMETER.setPARA_CODE(quality == null ? "" : quality.getADDRESS_CODE());// 设置默认值
        _PARAMETER.setPARA_NAME(quality == null ? "" : quality.getADDRESS_NAME());
        _PARAMETER.setPARA_TYPE_CODE("59000");// 类别代码，保洁公司
        _PARAMETER.setPARA_TYPE_NAME("保洁公司");// 类别名
        Intent intent = new Intent();
        intent.setClass(MobileManageEditActivity.this, ComSysParameterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_SYS_PARAMETER", _PARAMETER);
        intent.putExtras(bundle);
        startActivityForResult(intent, 504);
        Rightleft();

    }

    /**
     *    达标情况
     * @param quality
     */
    private void toHygieneQualityOfMotorVehiclesView(TB_CLN_QUALITY quality) {

        // The preselection comes from the record's QUALIFIED code and name. The answer comes back
        // under request code 502 and is stored as 达标情况.
        TB_SYS_PARAMETER _PARAMETER = new TB_SYS_PARAMETER();
        _PARAMETER.setPARA_CODE(quality == null ? "" : quality.getQUALIFIED());// 设置默认值
        _PARAMETER.setPARA_NAME(quality == null ? "" : quality.getQUALIFIED_NAME());
        _PARAMETER.setPARA_TYPE_CODE("34000");// 类别代码，达标情况
        _PARAMETER.setPARA_TYPE_NAME("动车卫生质量达标情况");// 类别名
        Intent intent = new Intent();
        intent.setClass(MobileManageEditActivity.this, ComSysParameterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_SYS_PARAMETER", _PARAMETER);
        intent.putExtras(bundle);
        startActivityForResult(intent, 502);
        Rightleft();

    }

    /**
     *
     * @param info
     * @param position
     * @param isUnEnable  不可编辑
     */
    private void toMobileManageMomoView(String info, int position, boolean isUnEnable) {
        // The position is sent along and read back from the result under the same key, so
        // onActivityResult knows which row the edited text belongs to. IsEnable carries the
        // inverse of isUnEnable.
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("info", info);
        intent.putExtra("IsEnable", !isUnEnable);
        intent.setClass(this, CommonEditDetailActivity.class);
        startActivityForResult(intent, 503);
        Rightleft();
    }

    @Override
    public void showDialog(final int position,String title,String date) {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this,R.mipmap.information,"请选择保洁日期");

        // On confirm, the chosen date string is written to the row at position; closing without a
        // choice only shows a reminder.
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String dateStr, Date date) {
                iMobileManageEditPresenter.setValue(position,dateStr);
            }

            @Override
            public void noSeleter() {
                showMessage("请选择保洁日期");
            }
        });
        dateTimePicker.show();
    }

    @Override
    @TargetApi(11)
    public void showSignDialog() {
        SignViewDialog signDialog = SignViewDialog.newInstance("签名");
        // The file name is AppInfo.GOOUT_DATETIME formatted as yyyy-MM-dd plus "_clean_sign.png",
        // so every signature taken for the same date gets the same name.
        String date = AppDate
                .getTimeStamp(
                        AppInfo.GOOUT_DATETIME,
                        "yyyy-MM-dd");
        String mLocalpath = date + "_clean_sign.png";
        signDialog.setFileName(mLocalpath);
        signDialog.show(getFragmentManager(), "sign");
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
            @Override
            public void onSave(String path, Bitmap bitmap) {
                // The saved path and bitmap are passed to the presenter; this activity keeps
                // neither.
                iMobileManageEditPresenter.setSignValue(path,bitmap);
            }

            @Override
            public void onFail(String path, Bitmap bitmap) {
                showMessage("保存失败,请重试.");
            }
        });
    }

    @Override
    public void saveOnSuccess() {
        showToast("保存成功.");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The presenter's record, not the quality field, is returned under the same key the caller
        // used to pass the record in.
        bundle.putSerializable("MobileManage", iMobileManageEditPresenter.getMobileManage());
        intent.putExtras(bundle);
        // Result 1 marks a saved record, while both exits in showExitDialog return 0.
        setResult(1, intent);
        finish();
        leftRight();
    }

    @Override
    public void saveOnFail(String msg) {
        showToast(msg);
    }

    @Override
    public TB_CLN_QUALITY getDatas() {
        // Returns the record as it was received, or null when none was passed.
        return quality;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode 1 from a child screen counts as a saved choice; any other result leaves
        // the row unchanged.
        if (requestCode == 100) {
            if (resultCode == 1) {// 保存成功
                if (null != data) {
                    String info = data.getStringExtra("info");
                    int position = data.getIntExtra("position", -1);
                    iMobileManageEditPresenter.setValue(position,info);
                }
            }
        } else if (requestCode == 500) {// 整备类型
            if (resultCode == 1) {// 保存成功
                // Each picker answers with a TB_SYS_PARAMETER under the same key it was sent. The
                // presenter matches the answer to its row by label, not by position.
                TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) data.getExtras().getSerializable("TB_SYS_PARAMETER");
                iMobileManageEditPresenter.setValue("整备类型", parameter);
            }
        } else if (requestCode == 501) {// 整备地点
            if (resultCode == 1) {// 保存成功
                TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) data.getExtras().getSerializable("TB_SYS_PARAMETER");
                iMobileManageEditPresenter.setValue("整备地点", parameter);
            }
        } else if (requestCode == 502) {// 达标情况
            if (resultCode == 1) {// 保存成功
                TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) data.getExtras().getSerializable("TB_SYS_PARAMETER");
                iMobileManageEditPresenter.setValue("达标情况", parameter);
            }
        } else if (requestCode == 504) {// 保洁公司
            if (resultCode == 1) {// 保存成功
                TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) data.getExtras().getSerializable("TB_SYS_PARAMETER");
                iMobileManageEditPresenter.setValue("保洁公司", parameter);
            }
        }else if (requestCode == 503) { // 备注
            if (resultCode == 1) { // 保存成功
                if (null != data) {
                    String info = data.getStringExtra("info");
                    int position = data.getIntExtra("position", -1);
                    if (position != -1) {
                        iMobileManageEditPresenter.setValue(position, info);
                    }
                }
            }
        }
    }
}
