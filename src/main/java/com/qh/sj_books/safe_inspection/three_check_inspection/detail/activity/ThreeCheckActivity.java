/*
 * Shows one three-check record: a swipeable list of its detail rows, a departure date and time
 * picked through dialogs, and a train code, with menu items to add, sign and hand over. The
 * activity is the View half of an MVP pair. loadView gives the presenter the ThreeCheckInfo from
 * the launching intent and calls load, and the Contract methods below let the presenter fill the
 * list, the fields and the loading indicator. The edit, sign and department screens open for a
 * result, and onActivityResult routes each reply by request code to the presenter or to the
 * hand-over dialog.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.detail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.controls.materialcalendarview.TimePicker;
import com.qh.sj_books.common.controls.swipelistview.BaseSwipeListViewListener;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.ChoseDeptActivity;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.DepartMentModel;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.adapter.ThreeCheckDetailAdapter;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.dialog.HandOverMenuDialog;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.dialog.HandOverMenuInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.TB_RSI_THREECHECK_SLAVE;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.ThreeCheckInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.edit.ThreeCheckEditActivity;
import com.qh.sj_books.safe_inspection.three_check_inspection.sign.ThreeCheckSignActivity;

import java.util.Date;
import java.util.List;

/**
 * 三乘检查（主页面）
 */

public class ThreeCheckActivity extends MVPBaseActivity<ThreeCheckContract.View, ThreeCheckPresenter> implements ThreeCheckContract.View, ThreeCheckDetailAdapter.OnListViewItemClickListener {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.img_date)
    ImageView imgDate;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.img_time)
    ImageView imgTime;
    @Bind(R.id.lv_three_check)
    SwipeListView lvThreeCheck;
    @Bind(R.id.edt_train_code)
    EditText edtTrainCode;

    /**
     * Created on the first setAdapter call and reused from then on.
     */
    private ThreeCheckDetailAdapter mAdapter = null;
    private boolean isFirstLoad = true;//是否第一次加载
    private boolean isSignature = true;//是否签名
    private boolean isChoseDept = false;//是否已进入部门选择页面

    /**
     * Built on the first hand-over menu tap and shown again on later taps; onActivityResult writes
     * the chosen department into this same instance.
     */
    private HandOverMenuDialog dialog = null;
    @Override
    protected void initValue() {
        super.initValue();
        // Names the layout for this screen; the @Bind fields above refer to views inside it.
        viewId = R.layout.activity_three_check_detail;
    }

    @Override
    public void readInfo() {
        super.readInfo();
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("三乘检查");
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
        // Both icons are handled in onClick below, which picks the date or time dialog by view id.
        imgDate.setOnClickListener(this);
        imgTime.setOnClickListener(this);
    }



    @Override
    protected void loadView() {
        super.loadView();
        // The launching intent must carry a Serializable ThreeCheckInfo under the key
        // ThreeCheckInfo. It is handed to the presenter before load so that load works on this
        // record.
        ThreeCheckInfo threeCheckInfo = (ThreeCheckInfo) getIntent().getExtras().getSerializable("ThreeCheckInfo");
        mPresenter.setThreeCheckInfo(threeCheckInfo);
        mPresenter.load();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setAdapter(final List<TB_RSI_THREECHECK_SLAVE> mDatas) {
        // Once the adapter exists, mDatas is ignored and only a refresh is signalled, so new rows
        // show only if the presenter changes the same list it passed first.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new ThreeCheckDetailAdapter(this, mDatas, R.layout.listview_three_check_detail_item);
            mAdapter.setOnListViewItemClickListener(this);
            // The swipe listener turns taps on a row's front view into presenter onItemClick
            // calls.
            lvThreeCheck.setSwipeListViewListener(new MyBaseSwipeListViewListener());
            lvThreeCheck.setAnimationTime(30);// Set animation time
            lvThreeCheck.setSwipeOpenOnLongPress(false); // enable or disable SwipeOpenOnLongPress

            lvThreeCheck.setAdapter(mAdapter);
        }
    }

    private void toShowChoseHandOverClass(){
        // When the presenter reports hand-over data, only a toast appears and no dialog opens.
        if(mPresenter.getIsHandOverData()){
            showToast("交接数据，无法交班.");
        }else{
            if(dialog!=null){
                dialog.show(getFragmentManager(), "");
            }else{
                // The first dialog is filled from the presenter's current hand-over info; reusing
                // it later means its listener is attached only once.
                dialog = HandOverMenuDialog.newInstance(R.mipmap.handover, "交接班组", mPresenter.getHandOverMenuInfo());
                dialog.setHandOverMenuDialogListener(new HandOverMenuDialog.HandOverMenuDialogListener() {
                    @Override
                    public void onSureClick(final HandOverMenuInfo model) {
                        // Passes the confirmed hand-over info to the presenter, then closes the
                        // dialog.
                        mPresenter.handOverToWs(model);
                        dialog.dismiss();
                    }

                    @Override
                    public void choseClass(String type) {
                        // Choosing a class opens the department chooser, whose answer comes back
                        // under request code 500.
                        toChoseDept(type);
                    }

                    @Override
                    public void showMessage(String msg) {
                        showToastMsg(msg);
                    }
                });

                dialog.show(getFragmentManager(), "");
            }
        }
    }

    private void toChoseDept(String type){
        isChoseDept = true;
        Intent intent = new Intent();
        intent.setClass(this, ChoseDeptActivity.class);
        intent.putExtra("deptCode", type);
        // Request code 500 is matched in onActivityResult, which hands the chosen DepartMentModel
        // to the dialog.
        startActivityForResult(intent, 500);
        Rightleft();
    }

    @Override
    public void toUpdateOutRoomTimer(String timer) {
        // Splits timer by fixed positions: characters 0 to 9 go to the date field and 11 to 15 to
        // the time field. Text shaped like yyyy-MM-dd HH:mm:ss therefore shows yyyy-MM-dd and
        // HH:mm. A string shorter than 16 characters makes substring throw.
        tvInfo.setText(timer.substring(0, 10));
        txtTime.setText(timer.substring(11, 16));
    }

    @Override
    public void notifyAdapter() {
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String msg) {
        // hud and loadingMsg are not declared in this class; they come from the base activity.
        loadingMsg = msg;
        this.hud.setLabel(msg);
        this.hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void showToastMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public void toOpenEditView(int state, ThreeCheckInfo threeCheckInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ThreeCheckInfo", threeCheckInfo);
        intent.putExtras(bundle);
        intent.setClass(this, ThreeCheckEditActivity.class);
        // State 0 opens the edit screen with request 601 and any other state with 602.
        // onActivityResult later turns 601 into presenter state 2 and 602 into state 1.
        startActivityForResult(intent, state == 0 ? 601 : 602);
        Rightleft();
    }

    @Override
    public void toUpdateTrainCode(String trainCode) {
        edtTrainCode.setText(trainCode);
    }

    @Override
    public void toSignView(ThreeCheckInfo threeCheckInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ThreeCheckInfo", threeCheckInfo);
        intent.putExtras(bundle);
        intent.setClass(this, ThreeCheckSignActivity.class);
        // Request 603 returns through onActivityResult as presenter state 0.
        startActivityForResult(intent, 603);
        Rightleft();
    }

    @Override
    public String getOutLibraryDate(){
        // Joins the two fields with one space: a date field of yyyy-MM-dd and a time field of
        // HH:mm give yyyy-MM-dd HH:mm, which reverses the split in toUpdateOutRoomTimer.
        String strYear = tvInfo.getText().toString().trim();
        String strHour = txtTime.getText().toString().trim();
        String outLibraryDate = strYear + " " + strHour;
        return outLibraryDate;
    }

    @Override
    public String getTrainCode(){
        return edtTrainCode.getText().toString().trim();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the add, sign and hand-over items handled below.
        getMenuInflater().inflate(R.menu.menu_hand_sign_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // b reports whether the item was consumed; it stays false for the add item when adding is
        // refused.
        boolean b = false;
        switch (item.getItemId()) {
            case R.id.menu_add:
                // A user whose role info equals this code only gets a toast, and the presenter is
                // not asked to add.
                if(AppInfo.userInfo.getRoleInfo().equals("R000000012"))
                    Toast.makeText(this, "你没有权限添加.", Toast.LENGTH_SHORT).show();
                else {
                    mPresenter.toAdd();
                    b = true;
                }
                break;
            case R.id.menu_sign:
                mPresenter.toSign();
                b = true;
                break;
            case R.id.menu_hand:
                toShowChoseHandOverClass();
                // falls through to the default handling
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    private void showDateDialog() {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this, R.mipmap.information, "请选择闹铃日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String dateStr, Date date) {
                // The chosen date string replaces the date part that getOutLibraryDate later
                // reads.
                tvInfo.setText(dateStr);
            }

            @Override
            public void noSeleter() {

            }
        });
        dateTimePicker.show();
    }

    private void showTimeDialog() {
        TimePicker timePicker = new TimePicker();
        timePicker.show(getFragmentManager(), "timePicker");
        timePicker.setOnTimeSetListener(new TimePicker.OnTimeSetListener() {
            @Override
            public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
                // Hours and minutes below 10 get a leading zero, so 8 and 5 give 08:05, the same
                // HH:mm shape that toUpdateOutRoomTimer writes.
                String time = new StringBuilder().append(hourOfDay < 10 ? "0" + hourOfDay : hourOfDay)
                        .append(":").append(minute < 10 ? "0" + minute : minute).toString();
                txtTime.setText(time);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base onClick still sees every click before the two icons are handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_time:
                showTimeDialog();
                break;
            case R.id.img_date:
                showDateDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 counts as a reply; any other result, a cancel included, is ignored.
        if ((requestCode == 500) && (resultCode == 1)) {
            DepartMentModel departMentModel = (DepartMentModel) data.getExtras().getSerializable("DepartMentModel");
            if(departMentModel != null){
                // dialog is not null here, because request 500 is only started from the dialog's
                // choseClass callback.
                dialog.setHandOverInfo(departMentModel);
            }
        } else  if ((requestCode == 601 || requestCode == 602) && (resultCode == 1)) {
            ThreeCheckInfo threeCheckInfo = (ThreeCheckInfo) data.getExtras().getSerializable("ThreeCheckInfo");
            // 601 (opened for state 0) updates with state 2, and 602 with state 1. The edited
            // record comes back under the same key it was sent with.
            mPresenter.toUpdateThreeCheckInfo(requestCode == 601 ? 2 : 1, threeCheckInfo);
        }else  if ((requestCode == 603) && (resultCode == 1)) {
            ThreeCheckInfo threeCheckInfo = (ThreeCheckInfo) data.getExtras().getSerializable("ThreeCheckInfo");
            // A signed record goes back to the presenter with state 0.
            mPresenter.toUpdateThreeCheckInfo(0, threeCheckInfo);
        }

    }

    @Override
    public void onDelItem(int position, Object object) {
        // Any swiped-open rows are closed before the presenter removes the item at position, using
        // this activity as its Context.
        if (lvThreeCheck != null)
            lvThreeCheck.closeOpenedItems();
        mPresenter.del(position, this);
    }


    /**
     * 左右滑动事件类
     */
    class MyBaseSwipeListViewListener extends BaseSwipeListViewListener {
        @Override
        public void onStartOpen(int position, int action, boolean right) {
            super.onStartOpen(position, action, right);
        }

        @Override
        public void onStartClose(int position, boolean right) {
            super.onStartClose(position, right);
        }

        @Override
        public void onDismiss(int[] reverseSortedPositions) {
        }

        /**
         * A tap on a row's front view opens that row through the presenter. The other overrides
         * only defer to the base class, and onDismiss ignores dismissals.
         */
        @Override
        public void onClickFrontView(int position) {
            super.onClickFrontView(position);
            mPresenter.onItemClick(position);
        }

        @Override
        public void onClickBackView(int position) {
            super.onClickBackView(position);
        }
    }
}
