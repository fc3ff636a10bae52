/*
 * Shows the details of one giveaway handover as an editable list and returns changes to the screen
 * that opened it. readInfo takes the GIVEAWAY_INFO extra, loadView hands it to the presenter, and
 * the presenter drives the list through setAdapter, notifyAdapter and the navigation methods.
 * Three child screens are started for a result: the issue screen, a text editor and a department
 * chooser. onActivityResult routes their answers back to the presenter. After a save the screen
 * closes with result 1 and the whole giveaway; after the issue screen reports success, it closes
 * with result 2, the WP record and the counts.
 */
package com.qh.sj_books.food_issued.apply.jc.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.food_issued.apply.fx.IssueFxActivity;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.ChoseDeptActivity;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.DepartMentModel;

import java.util.Date;
import java.util.List;

public class IssueJcDetailActivity extends MVPBaseActivity<IssueJcDetailContract.View, IssueJcDetailPresenter> implements IssueJcDetailContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.lv_issue_jc)
    ListView lvIssueJc;

    private AdapterEdit mAdapter = null;
    /**
     * Null when the intent has no extras; the presenter receives it as it is.
     */
    private GIVEAWAY_INFO GIVEAWAYINFO = null;
    /**
     * Becomes true only when the issue screen returns result 1, and then onBack returns result 2.
     */
    private boolean isSave = false;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_issue_jc;
        loadingMsg = "上传中...";
    }

    @Override
    public void readInfo() {
        super.readInfo();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            GIVEAWAYINFO = (GIVEAWAY_INFO) bundle.getSerializable("GIVEAWAY_INFO");
        }

    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("赠品交接详情");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon goes through onBack, so it returns the same result as the
                // back path below.
                IssueJcDetailActivity.this.onBack();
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
        // Hands the giveaway from the intent to the presenter, which builds the list from it.
        mPresenter.loadView(GIVEAWAYINFO);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!mPresenter.isEnable()) {
            getMenuInflater().inflate(R.menu.menu_kc, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_kc_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
                mPresenter.saveToUpload();
                break;
            case R.id.menu_kc:
                toFxView();
                break;
            // Item ids other than save and kc go to the base handler, and its return value is
            // passed on.
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void toFxView() {
        GIVEAWAY_INFO info = mPresenter.getGiveAwayInfo();
        // The issue screen opens only when the giveaway has WP info with a KC record; otherwise a
        // toast asks the user to claim the giveaways first.
        if (info.getWpInfo() == null || info.getWpInfo().getProvideKc() == null) {
            showToast("请领取赠品.");
            return;
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("GIVEAWAY_INFO", info);
        intent.putExtras(bundle);
        intent.setClass(this, IssueFxActivity.class);
        // request code 100: issue (fx) screen
        startActivityForResult(intent, 100);
        Rightleft();
    }

    @Override
    public void toEditView(int positon, String info, boolean isEnable) {
        Intent intent = new Intent();
        // onActivityResult reads info and position back under these same keys when the editor
        // returns result 1.
        intent.putExtra("position", positon);
        intent.putExtra("info", info);
        intent.putExtra("IsEnable", isEnable);
        intent.setClass(this, CommonEditDetailActivity.class);
        // request code 500: text edit screen
        startActivityForResult(intent, 500);
        Rightleft();
    }

    @Override
    public void toChoseDept(String sendClass) {
        Intent intent = new Intent();
        intent.setClass(this, ChoseDeptActivity.class);
        // The current department code goes out as deptCode; the choice comes back as a
        // DepartMentModel extra.
        intent.putExtra("deptCode", sendClass);
        // request code 501: department chooser
        startActivityForResult(intent, 501);
        Rightleft();
    }

    @Override
    public void showMessage(String str) {
        showToast(str);
    }

    @Override
    public void showLoading() {
        this.hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void setAdapter(List<AdapterEditEntity> data, boolean isEnable) {
        // Each call replaces the old adapter with a new one; notifyAdapter refreshes whichever
        // adapter is current.
        mAdapter = new AdapterEdit(this, data, isEnable);
        // Lets focusable views inside the rows take focus.
        lvIssueJc.setItemsCanFocus(true);
        lvIssueJc.setAdapter(mAdapter);
        lvIssueJc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onItemClick(position);
            }
        });
        // Photo and time taps are handled but do nothing; only the date icon opens a picker.
        mAdapter.setImagePhotoOnClickListener(new AdapterEdit.ImagePhotoOnClickListener() {
            @Override
            public void ImagePhotoOnClick(int postion, AdapterEditEntity info) {

            }
        });

        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageDateOnClick(int postion, AdapterEditEntity info) {
                showDateDialog(postion);
            }

            @Override
            public void ImageTimeOnClick(int postion, AdapterEditEntity info) {

            }
        });
    }

    private void showDateDialog(final int postion) {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this, R.mipmap.information, "请选择交接日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String result, Date date) {
                // The chosen date string is written to the row that opened the dialog.
                mPresenter.setValue(postion, result);
            }

            @Override
            public void noSeleter() {
                showMessage("请选择交接日期");
            }
        });
        dateTimePicker.show();
    }

    @Override
    public void notifyAdapter() {
        // Before setAdapter has run there is no adapter, so the call is ignored.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("GIVEAWAY_INFO", mPresenter.getGiveAwayInfo());
        intent.putExtras(bundle);
        // Result 1 carries the whole giveaway; super.onBack skips this class's onBack, so a
        // pending isSave result can't replace it.
        setResult(1, intent);
        super.onBack();
    }

    @Override
    protected void onBack() {
        // Without a successful issue step, the screen closes with no result set here.
        if (!isSave) {
            super.onBack();
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("TB_FD_PROVIDE_WP", mPresenter.getGiveAwayInfo().getWpInfo().getProvideWp());
            // The handover record must be present here, because its remaining, inventory and
            // issued counts are read directly.
            bundle.putInt("REMAIN_NUM", mPresenter.getGiveAwayInfo().getProvideJc().getREMAIN_NUM());
            bundle.putInt("INVENTORY_NUM", mPresenter.getGiveAwayInfo().getProvideJc().getINVENTORY_NUM());
            bundle.putInt("ISSUED_NUM", mPresenter.getGiveAwayInfo().getProvideJc().getISSUED_NUM());
            intent.putExtras(bundle);
            setResult(2, intent);
            super.onBack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 from the issue screen marks the screen as changed and passes the new WP record
        // to the presenter; data must carry extras here.
        if (requestCode == 100 && resultCode == 1) {
            isSave = true;
            Bundle bundle = data.getExtras();
            TB_FD_PROVIDE_WP wp = (TB_FD_PROVIDE_WP) bundle.getSerializable("TB_FD_PROVIDE_WP");
            mPresenter.updateDate(wp);
        }

        if (requestCode == 500 && resultCode == 1) {
            if (data != null) {
                String str = data.getStringExtra("info");
                // A missing position arrives as -1.
                int postion = data.getIntExtra("position", -1);
                mPresenter.setValue(postion, str);
            }
        } else if (requestCode == 501 && resultCode == 1) {
            Bundle bundle = data.getExtras();
            DepartMentModel temp = (DepartMentModel) bundle.getSerializable("DepartMentModel");
            if (temp != null) {
                // The chosen department goes to the row with the handover-department label; a null
                // model changes nothing.
                mPresenter.setValue("交接部门", temp);
            }
        }
    }

}
