/*
 * Screen for editing one car cleaning entry, either in-car (type 0) or turnaround (type 1), shown
 * as a list that the presenter fills. The entry arrives as a CarCleanInfo extra. The presenter
 * drives the rows and calls back through the view interface to open a date picker, a signature
 * dialog, a deduction list screen or a text editor. Results from those screens and dialogs go back
 * to the presenter by row position or row title. Saving returns the presenter's CarCleanInfo with
 * result code 1, and leaving without saving returns RESULT_CANCELED.
 */
package com.qh.sj_books.clean_manage.clean_inside_car.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.clean_inside_car.model.CarCleanInfo;
import com.qh.sj_books.clean_manage.clean_inside_car.presenter.CleanInsideCarEditPresenter;
import com.qh.sj_books.clean_manage.clean_inside_car.presenter.ICleanInsideCarEditPresenter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_SLAVE;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 类描述：车内保洁编辑
 */
public class CleanInsideCarEditActivity extends FActivity implements ICleanInsideCarEditView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_fire_inspection_edit)
    ListView lvFireInspectionEdit;

    /**
     * 车内保洁管理实体
     */
    private CarCleanInfo carCleanInfo = null;

    /**
     * 编辑视图控制
     */
    private ICleanInsideCarEditPresenter iCleanInsideCarEditPresenter = null;

    /**
     * 保洁类型：0.车内保洁  1.折返保洁
     */
    private int cleanType = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_edit);
        // initView runs before init because it reads the type extra into cleanType, which init
        // then hands to the presenter; if the two were swapped, the presenter would get the
        // field's starting value of 1.
        initView();
        init();
        load();
    }

    @Override
    public void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
           // Without extras carCleanInfo stays null, and getDatas then returns null to the
           // presenter.
           carCleanInfo = (CarCleanInfo) bundle.getSerializable("CleanInsideCar");
        }
        iCleanInsideCarEditPresenter = new CleanInsideCarEditPresenter(this, this, cleanType);
    }

    @Override
    public void initView() {
        super.initView();
        // A missing type extra gives 0, so the title falls back to the in-car wording; any value
        // other than 0 gets the turnaround title.
        cleanType = getIntent().getIntExtra("type", 0);
        if (cleanType == 0) {
            toolbar.setTitle("车内保洁编辑");
        } else {
            toolbar.setTitle("折返保洁编辑");
        }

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
    public void load() {
        super.load();
        iCleanInsideCarEditPresenter.loadView();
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


    /**
     * 方法描述：弹出是否保存对话框
     */
    private void showExitDialog() {
        // Read-only entries close at once with RESULT_CANCELED, while editable ones ask whether to
        // save first.
        if (iCleanInsideCarEditPresenter.getIsUnEnable()) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            leftRight();
        } else {
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "是否保存 ?");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                    leftRight();
                }
            });
            builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Saving from the dialog does not close the screen here; closing happens in
                    // saveOnSuccess, and if the presenter reports failure through saveOnFail, only
                    // a toast shows and the screen stays open.
                    iCleanInsideCarEditPresenter.saveToDB();
                }
            });
            builder.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item appears only when the presenter reports the entry as editable.
        if (!iCleanInsideCarEditPresenter.getIsUnEnable()) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
                iCleanInsideCarEditPresenter.saveToDB();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void showSignDialog() {
        SignViewDialog signDialog = SignViewDialog.newInstance("签名");
        // The signature file name is the GOOUT_DATETIME stamp in yyyy-MM-dd form followed by
        // _clean_sign.jpg, so entries with the same stamp share one file name.
        String stamp = AppDate.getTimeStamp(AppInfo.GOOUT_DATETIME, "yyyy-MM-dd");
        String fileName = stamp + "_clean_sign.jpg";
        signDialog.setFileName(fileName);
        signDialog.show(getFragmentManager(), "sign");
        // The listener is set after show(); the saved path and bitmap go to the presenter, while a
        // failed save only shows a toast.
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {

            @Override
            public void onSave(String filePath, Bitmap bitmap) {
                iCleanInsideCarEditPresenter.setSignValue(filePath, bitmap);
            }

			/* 图片保存失败 */

            @Override
            public void onFail(String filePath, Bitmap bitmap) {
                showMessage("保存失败,请重试.");
            }
        });
    }



    @Override
    public ListView getListView() {
        return lvFireInspectionEdit;
    }


    @Override
    public void toEditView(int position, String info, CarCleanInfo carCleanInfo) {
        // -1 means no row was chosen, and rows other than 扣分情况 and 评价 open nothing.
        if (position == -1) {
            return;
        }

        if (position == iCleanInsideCarEditPresenter.getPosition("扣分情况")){
            toDeductionointsView(carCleanInfo.getCarCleanSlave());
        } else if (position == iCleanInsideCarEditPresenter.getPosition("评价")) {
            // The upload flag of the master record decides whether the editor allows changes.
            toMemoView(info, position , carCleanInfo.getCarCleanMaster().getIS_UPLOAD());
        }
    }


    private void toDeductionointsView(List<TB_CLN_CARCLEAN_SLAVE> slaves) {
        Intent intent = new Intent();
        intent.setClass(CleanInsideCarEditActivity.this, CleanInsideCarDeducationActivity.class);
        intent.putExtra("UUID", iCleanInsideCarEditPresenter.getUUID());
        intent.putExtra("IsUnEnable", iCleanInsideCarEditPresenter.getIsUnEnable());
        // With a null slave list, no TB_CLN_CARCLEAN_SLAVE extra is sent.
        if (slaves != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("TB_CLN_CARCLEAN_SLAVE", (Serializable) slaves);
            intent.putExtras(bundle);
        }
        // Request 501 is answered in onActivityResult with the edited deduction list and an
        // average score.
        startActivityForResult(intent, 501);
        Rightleft();
    }


    private void toMemoView(String info, int position, boolean IsUnEnable) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("info", info);
        intent.putExtra("IsEnable", !IsUnEnable);
        intent.setClass(CleanInsideCarEditActivity.this, CommonEditDetailActivity.class);
        // Request 500 carries back the edited text for the row at the given position.
        startActivityForResult(intent, 500);
        Rightleft();
    }


    @Override
    public void showDialog(final int position, String title, String date) {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this, R.mipmap.information, "请选择保洁日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String date, Date dateD) {
                // The picked date string goes to the presenter for the row that opened the dialog;
                // position is final so that the listener can use it.
                iCleanInsideCarEditPresenter.setValue(position, date);
            }

            @Override
            public void noSeleter() {
                showMessage("请选择保洁日期");
            }
        });
        dateTimePicker.show();
    }


    @Override
    public void saveOnSuccess() {
        showToast("保存成功.");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The entry returned is the one the presenter holds, under the key CarCleanInfo with
        // result code 1.
        bundle.putSerializable("CarCleanInfo", iCleanInsideCarEditPresenter.getCarCleanInfo());
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
        leftRight();
    }


    @Override
    public void saveOnFail(String msg) {
        showToast(msg);
    }

    @Override
    public CarCleanInfo getDatas() {
        return carCleanInfo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is acted on; any other code, such as one from a cancelled child
        // screen, leaves the entry unchanged.
        if (requestCode == 500 && resultCode == 1) {
            if (data != null) {
                String info = data.getStringExtra("info");
                int position = data.getIntExtra("position", -1);
                iCleanInsideCarEditPresenter.setValue(position, info);
            }
        }else if(requestCode==501&&resultCode==1){
            Bundle bundle=data.getExtras();
            if (bundle!=null){
                // The deduction list and the average score are pushed to the presenter by row
                // title, with the score as text; for example, an AverageScore of 85 becomes the
                // string 85 for the 平均成绩 row, and a missing score reads as 0.
                List<TB_CLN_CARCLEAN_SLAVE> slaves = (List<TB_CLN_CARCLEAN_SLAVE>) bundle.getSerializable("TB_CLN_CARCLEAN_SLAVE");
                int averageScore = bundle.getInt("AverageScore");
                iCleanInsideCarEditPresenter.setValue("扣分情况", slaves);
                iCleanInsideCarEditPresenter.setValue("平均成绩", String.valueOf(averageScore ));
            }
        }
    }


}
