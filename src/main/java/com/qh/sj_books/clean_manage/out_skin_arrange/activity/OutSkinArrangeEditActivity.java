/*
 * Screen for editing one exterior-arrangement record, where every read and write of field values
 * goes through the presenter created in init. onCreate runs initView, init and load in that order,
 * and load needs the presenter that init creates. Rows open child screens (request 500 for a text
 * note, 501 for the deduction list) or a date picker, and their results are written back through
 * the presenter's setValue overloads. Saving ends in saveOnSuccess, which returns result 1 with
 * the presenter's current record. Backing out without saving returns result 0.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.activity;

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
import com.qh.sj_books.clean_manage.out_skin_arrange.model.OutSideInfo;
import com.qh.sj_books.clean_manage.out_skin_arrange.presenter.IOutSkinArrangeEditPresenter;
import com.qh.sj_books.clean_manage.out_skin_arrange.presenter.OutSkinArrangeEditPresenter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_SLAVE;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OutSkinArrangeEditActivity extends FActivity implements IOutSkinArrangeEditView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_fire_inspection_edit)
    ListView lvFireInspectionEdit;

    /**
     * Record passed in the "OutSideInfo" extra. It stays null when the intent has no extras, and
     * the presenter reads it through getData.
     */
    private OutSideInfo outSideInfo = null;
    /**
     * Created in init and used by nearly every callback afterwards, so none of them may run before
     * init.
     */
    private IOutSkinArrangeEditPresenter iOutSkinArrangeEditPresenter = null;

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
        // Uses getExtras rather than the intent directly, because getExtras returns null when
        // nothing was attached.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            outSideInfo = (OutSideInfo) bundle.getSerializable("OutSideInfo");
        }

        // The activity is passed twice, once presumably as context and once as the view that the
        // presenter calls back.
        iOutSkinArrangeEditPresenter = new OutSkinArrangeEditPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("\u5916\u76ae\u6574\u5907\u7f16\u8f91");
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
        iOutSkinArrangeEditPresenter.loadView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void onBack() {
        super.onBack();
        // The exit path depends on whether the presenter marks the record as not editable.
        showExitDialog();
    }

    private void showExitDialog() {
        // For a read-only record nothing can be saved, so the screen closes at once with result 0
        // and no prompt.
        if (iOutSkinArrangeEditPresenter.getIsUnEnable()) {
            setResult(0);
            finish();
            leftRight();
        } else {
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "\u4fe1\u606f", "\u662f\u5426\u4fdd\u5b58 ?");
            builder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setResult(0);
                    finish();
                    leftRight();
                }
            });
            builder.setPositiveButton("\u4fdd\u5b58", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Does not finish here. The screen closes only if the presenter reports
                    // success through saveOnSuccess, and on failure saveOnFail shows a toast and
                    // the user stays on the screen.
                    iOutSkinArrangeEditPresenter.saveToDB();
                }
            });
            builder.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item is added only for editable records. The check runs when the menu is built,
        // so later changes to the flag are not reflected here.
        if (!iOutSkinArrangeEditPresenter.getIsUnEnable()) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
                iOutSkinArrangeEditPresenter.saveToDB();
                break;

            default:
                // Items other than save, such as the home button, go to the base handling, and its
                // return value is passed on.
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void showMessage(String msg) {

        showToast(msg);
    }

    @TargetApi(11)
    @Override
    public void showSignDialog() {
        SignViewDialog signDialog = SignViewDialog.newInstance("\u7b7e\u540d");

        // The file name comes from AppInfo.GOOUT_DATETIME formatted as yyyy-MM-dd. Two signatures
        // for the same departure date therefore get the same file name.
        String date = AppDate.getTimeStamp(AppInfo.GOOUT_DATETIME, "yyyy-MM-dd");
        String fileName = date + "_clean_sign.png";
        signDialog.setFileName(fileName);
        signDialog.show(getFragmentManager(), "sign");
        // The listener is set after show(). It only fires later, when the user saves or the save
        // fails, so this order still catches both outcomes.
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
            @Override
            public void onSave(String path, Bitmap bitmap) {
                iOutSkinArrangeEditPresenter.setSignValue(path, bitmap);
            }

            @Override
            public void onFail(String path, Bitmap bitmap) {
                showMessage("\u4fdd\u5b58\u5931\u8d25,\u8bf7\u91cd\u8bd5.");
            }
        });

    }

    @Override
    public ListView getListView() {
        return lvFireInspectionEdit;
    }

    @Override
    public void toEditView(int position, String title, OutSideInfo outSideInfo) {

        // -1 means no row. Positions are matched against the presenter's lookup of two labels, and
        // any other row does nothing here.
        if (position != -1) {
            if (position == iOutSkinArrangeEditPresenter.getPosition("\u6263\u5206\u60c5\u51b5")) {

                toDeductionointsView(outSideInfo.getOutSideSlave());
            } else if (position == iOutSkinArrangeEditPresenter.getPosition("\u8bc4\u4ef7")) {

                toMemoView(title, position, outSideInfo.getOutSideMaster().getIS_UPLOAD());
            }
        }
    }

    private void toDeductionointsView(List<TB_CLN_OUTSIDE_SLAVE> tbclnoutsideslaves) {
        Intent intent = new Intent();
        intent.setClass(this, OutSkinArrangeDeducationActivity.class);
        // The child screen receives the record UUID and the read-only flag so it can open in the
        // matching mode.
        intent.putExtra("UUID", iOutSkinArrangeEditPresenter.getUUID());
        intent.putExtra("IsUnEnable", iOutSkinArrangeEditPresenter.getIsUnEnable());
        if (tbclnoutsideslaves != null) {
            Bundle bundle = new Bundle();
            // The list goes under the class simple name, the same key that onActivityResult reads
            // back for request 501. It is omitted when null.
            bundle.putSerializable(TB_CLN_OUTSIDE_SLAVE.class.getSimpleName(), (Serializable) tbclnoutsideslaves);
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, 501);
        Rightleft();
    }
    private void toMemoView(String title, int position, boolean isUpload) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("info", title);
        // A record already uploaded is sent as not enabled, so a detail screen that honours the
        // flag shows it read-only.
        intent.putExtra("IsEnable", !isUpload);
        intent.setClass(this, CommonEditDetailActivity.class);
        startActivityForResult(intent, 500);
        Rightleft();
    }

    @Override
    public void showDialog(final int position, String title, String value) {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this, R.mipmap.information, "\u8bf7\u9009\u62e9\u6574\u7406\u65e5\u671f");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String datetiem, Date date) {
                iOutSkinArrangeEditPresenter.setValue(position, datetiem);
            }

            @Override
            public void noSeleter() {
                showMessage("\u8bf7\u9009\u62e9\u6574\u7406\u65e5\u671f");
            }
        });
        dateTimePicker.show();

    }

    @Override
    public void saveOnSuccess() {
        showToast("\u4fdd\u5b58\u6210\u529f.");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Returns the presenter's copy of the record, which holds the edits, rather than the
        // outSideInfo field received at start.
        bundle.putSerializable("OutSideInfo", iOutSkinArrangeEditPresenter.getOutSideInfo());
        intent.putExtras(bundle);
        // Result 1 is the success code. The cancel paths use 0, so a caller can tell a saved
        // record from an abandoned one.
        setResult(1, intent);
        finish();
        leftRight();
    }

    @Override
    public void saveOnFail(String msg) {
        showToast(msg);
    }

    @Override
    public OutSideInfo getData() {

        return outSideInfo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 500 && resultCode == 1) {
            if (data != null) {
                String value = data.getStringExtra("info");
                // The default of -1 covers a missing extra. Whether setValue ignores -1 is up to
                // the presenter.
                int position = data.getIntExtra("position", -1);
                iOutSkinArrangeEditPresenter.setValue(position, value);
            }

        } else if (requestCode == 501 && resultCode == 1) {
            // Unlike request 500, data is used here without a null check.
            Bundle bundle = data.getExtras();
            if (bundle != null) {

                List<TB_CLN_OUTSIDE_SLAVE> tbclnoutsideslaves = (List<TB_CLN_OUTSIDE_SLAVE>) bundle.getSerializable(TB_CLN_OUTSIDE_SLAVE.class.getSimpleName());
                // getInt returns 0 when AverageScore is absent, so the average row would then be
                // set to "0".
                int averageScore = bundle.getInt("AverageScore");
                // The deduction list and its average are written to rows looked up by label, not
                // by position.
                iOutSkinArrangeEditPresenter.setValue("\u6263\u5206\u60c5\u51b5",tbclnoutsideslaves);
                iOutSkinArrangeEditPresenter.setValue("\u5e73\u5747\u6210\u7ee9",String.valueOf(averageScore));
            }
        }
    }
}
