/*
 * Shows the list of giveaway records supplied by the presenter and leads the user from a chosen
 * row to the detail, apply, collect, refund, delete and settle actions. curPos holds the chosen
 * row index. A tap or long press sets it, and it is reset to -1 on resume, after filtering and
 * after a confirmed delete. Row actions that depend on it go through isSelected, which stops them
 * when nothing is chosen. dispatchTouchEvent records where the finger went down, and the
 * long-press float menu opens at that spot. Each navigation puts the record in a bundle as a
 * serializable extra, starts the next activity and then calls Rightleft.
 */
package com.qh.sj_books.food_issued_or.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.floatmenu.FloatMenu;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.food_issued.apply.main.IssueApplyActivity;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued_or.fk.IssueFkActivity;
import com.qh.sj_books.food_issued_or.get.IssueGetActivity;
import com.qh.sj_books.food_issued_or.home.adapter.IssueHomeAdapter;
import com.qh.sj_books.food_issued_or.home.detail.IssueHomeDetailActivity;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY2;
import com.qh.sj_books.handover_station.zdlk.dialog.ZDFilterMenuDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IssueHomeActivity extends MVPBaseActivity<IssueHomeContract.View, IssueHomePresenter> implements IssueHomeContract.View {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_home_issue)
    ListView lvHomeIssue;

    /**
     * The adapter starts with an empty list and is filled through setData once a presenter
     * callback delivers records.
     */
    private IssueHomeAdapter mAdapter = null;
    private boolean isRefresh = false;
    /**
     * Holds the raw screen coordinates of the latest ACTION_DOWN. The same object is updated in
     * place and passed to floatMenu.show.
     */
    private Point point = new Point();
    private FloatMenu floatMenu = null;             // 菜单
    /**
     * Index of the chosen list row, where -1 means no row is chosen. Menu actions read it instead
     * of taking a row argument.
     */
    private int curPos = -1;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_issue_home;
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("赠品发放");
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
        initListView();
        initFloatMenu();
    }

    private void initListView(){
        mAdapter = new IssueHomeAdapter(this,new ArrayList<GIVEAWAY2>(),R.layout.listview_issue_home_item);
        // A single tap only records the row and opens nothing, so the toolbar actions such as
        // collect or refund then act on that row.
        lvHomeIssue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                curPos = position;
            }
        });
        lvHomeIssue.setAdapter(mAdapter);
        // A long press chooses the row and opens the float menu at point, which dispatchTouchEvent
        // captured on the preceding ACTION_DOWN. Returning true consumes the event, so the plain
        // item click does not fire as well.
        lvHomeIssue.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id) {
                curPos = position;
                floatMenu.show(point);
                return true;
            }
        });
        // The adapter's own detail callback opens the detail screen for its position directly,
        // without using or changing curPos.
        mAdapter.setOnListViewItemClickListener(new IssueHomeAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, GIVEAWAY2 giveawayInfo) {
                toEditView(position);
            }
        });
    }

    private void initFloatMenu(){
        floatMenu = new FloatMenu(this);
        floatMenu.inflate(R.menu.issue_home_pop,350);
        // Float menu positions map to the cases in floatMenuViewOnClick: 0 opens the apply screen
        // and 1 asks to delete the chosen row.
        floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                floatMenuViewOnClick(position);
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void loadView() {
        super.loadView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the selection and reloads with null, so the presenter reuses its last query, or
        // builds the default one on the first load. This runs again on every return from a child
        // screen.
        curPos = -1;
        mPresenter.load(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_zp_home_or, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean isOk = true;
        int id = item.getItemId();

        // menu_add passes -1 so the detail screen opens without a GIVEAWAY extra, as a new record.
        // The other row actions pass curPos and stop with a toast when it is -1. Unknown ids fall
        // through to the base class.
        switch (id){
            case R.id.menu_query:   filterConditions(); break;               // 筛选
            case R.id.menu_lq:      toQlView(curPos); break;                 // 领取
            case R.id.menu_fan:     toFkView(curPos); break;                 // 返款
            case R.id.menu_del:     showDelDialog(curPos); break;            // 删除
            case R.id.menu_add:     toEditView(-1); break;                   // 新增
            case R.id.menu_jie:     showJieDialog(curPos); break;            // 结算
            default:                isOk =  super.onOptionsItemSelected(item); break;
        }

        return isOk;
    }

    @Override
    public void setData(List<GIVEAWAY2> mDatas) {
        // Hands the presenter's list to the adapter. The presenter calls this after a load, a
        // settle or a delete succeeds.
        mAdapter.replaceData(mDatas);
    }

    @Override
    public void showLoading(String msg) {
        // Keeps the message in loadingMsg and shows the shared progress indicator labelled with
        // it.
        loadingMsg = msg;
        hud.setLabel(msg);
        hud.show();
    }

    @Override
    public void dismissLoading(){
        hud.dismiss();
    }

    @Override
    public void showToastMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    public boolean isRefresh() {
        return isRefresh;
    }

    private void onSureItem(int position, GIVEAWAY_INFO item){

    }

    // 弹出框 点击事件
    private void floatMenuViewOnClick(int pos){
        // Cases follow the order of the float menu items. Any other index does nothing.
        switch (pos){
            case 0: toApplyView(curPos);    break;      // 发餐单
            case 1: showDelDialog(curPos);  break;      // 删除
        }
    }

    private void toJieView(){

    }

    // 进入发送
    private void toApplyView(int position){
        // Runs only when a row is chosen, and then sends that record under the GIVEAWAY key.
        if(isSelected(position)){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            if(position != -1){
                bundle.putSerializable("GIVEAWAY",mPresenter.getProvideInfo(position));
            }
            intent.putExtras(bundle);
            intent.setClass(this,IssueApplyActivity.class);
            startActivity(intent);
            Rightleft();
        }
    }

    // 详情
    private void toEditView(int position){
        // Has no selection check. -1 means add, which leaves GIVEAWAY out, while any other
        // position sends that record. The department list from the last load always goes under
        // DEPT and is null until a load succeeds.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if(position != -1){
            bundle.putSerializable("GIVEAWAY",mPresenter.getProvideInfo(position));
        }
        bundle.putSerializable("DEPT",(Serializable) mPresenter.getDeptInfo());
        intent.putExtras(bundle);
        intent.setClass(this,IssueHomeDetailActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toJCView(int position){

    }

    // 领取
    private void toQlView(int position){
        // The collect screen gets the record under GIVEAWAY_INFO, a different key from the
        // GIVEAWAY key the apply and detail screens use.
        if(isSelected(position)){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("GIVEAWAY_INFO",mPresenter.getProvideInfo(position));
            intent.putExtras(bundle);
            intent.setClass(this,IssueGetActivity.class);
            startActivity(intent);
            Rightleft();
        }
    }

    // 返款
    private void toFkView(int position){
        // Same pattern as collect: the refund screen also reads the record from GIVEAWAY_INFO.
        if(isSelected(position)){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("GIVEAWAY_INFO",mPresenter.getProvideInfo(position));
            intent.putExtras(bundle);
            intent.setClass(this,IssueFkActivity.class);
            startActivity(intent);
            Rightleft();
        }
    }

    /**
     * Only -1 counts as no selection. It shows a toast asking the user to pick a row and returns
     * false.
     */
    private boolean isSelected(int pos){
        boolean result = true;
        if(pos == -1){
            showToast("请选数据.");
            result = false;
        }
        return result;
    }

    /**
     * The position is fixed when the dialog is built. Cancel does nothing. Confirm asks the
     * presenter to delete and clears curPos, because that index no longer points at the same row
     * once the list changes.
     */
    private void showDelDialog(final int position){
        if(isSelected(position)){
            String showInfo = "是否确认删除 ?";
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
            builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPresenter.del(position);
                    curPos = -1;
                }
            });
            builder.show();

        }
    }

    // 结算
    private void showJieDialog(final int position){
        // Confirm hands the captured position to toJieSuan. curPos is left as it is, because
        // settling keeps the row in the list.
        if(isSelected(position)){
            String showInfo = "是否确认结算 ?";
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
            builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton("结算", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPresenter.toJieSuan(position,true);
                }
            });
            builder.show();

        }
    }

    // 筛选条件
    private void filterConditions(){
        // The filter dialog opens filled with the presenter's current query. Confirming clears the
        // selection, reloads with the new parameter, which the presenter keeps for later reloads
        // on resume, and closes the dialog.
        final ZDFilterMenuDialog dialog = ZDFilterMenuDialog.newInstance(R.mipmap.filter, "筛选条件",mPresenter.getQueryParam());
        dialog.setFilterMenuDialogListener(new ZDFilterMenuDialog.FilterMenuDialogListener() {
            @Override
            public void onSureClick(WSCrewFoodQueryParam queryParam) {
                curPos = -1;
                mPresenter.load(queryParam);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN updates point, so a long press opens the menu where the finger first
        // touched. Every event still goes on to the base dispatch so normal handling continues.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            point.x = (int)ev.getRawX();
            point.y = (int)ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }
}
