/*
 * Shows the list of giveaway issue records and runs actions on the row the user picked. The
 * presenter loads records and pushes them back through setData into the adapter. A tap or long tap
 * stores the row index in curPos, and the options menu, the float menu and the delete dialog all
 * act on that index. Loading happens on every resume and after filtering, and both reset curPos
 * because the list is replaced. Touch-down coordinates are kept so the long-tap float menu opens
 * where the finger was.
 */
package com.qh.sj_books.food_issued.home;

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
import com.qh.sj_books.food_issued.home.adapter.IssueHomeAdapter;
import com.qh.sj_books.food_issued.home.detail.IssueHomeDetailActivity;
import com.qh.sj_books.food_issued.model.GIVEAWAY;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.handover_station.zdlk.dialog.ZDFilterMenuDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class IssueHomeActivity extends MVPBaseActivity<IssueHomeContract.View, IssueHomePresenter> implements IssueHomeContract.View {

    private IssueHomeAdapter mAdapter = null;
    private boolean isRefresh = false;
    /**
     * Screen coordinates of the latest touch-down, written by dispatchTouchEvent before the list
     * sees the touch and read when the float menu opens.
     */
    private Point point = new Point();
    private FloatMenu floatMenu = null;
    /**
     * -1 means no row has been chosen yet. It is set by both click and long click and is reset
     * when the list reloads.
     */
    private int curPos = -1;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_home_issue)
    ListView lvHomeIssue;

    @Override
    protected void initValue() {
        super.initValue();
        // Picks the screen layout through the inherited viewId field.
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

    private void initListView() {
        // The adapter starts with an empty list; rows arrive later through setData.
        mAdapter = new IssueHomeAdapter(this, new ArrayList<GIVEAWAY>(), R.layout.listview_issue_home_item);
        // A plain tap only selects the row; opening the editor is left to the adapter's detail
        // callback below.
        lvHomeIssue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                curPos = position;
            }
        });
        lvHomeIssue.setAdapter(mAdapter);
        lvHomeIssue.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long tap, so the plain click listener does not also
                // fire and overwrite nothing else.
                curPos = position;
                floatMenu.show(point);
                return true;
            }
        });
        mAdapter.setOnListViewItemClickListener(new IssueHomeAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, GIVEAWAY giveawayInfo) {
                // The position is the adapter's row index and is passed straight on to index the
                // presenter's list.
                toEditView(position);
            }
        });
    }

    private void initFloatMenu() {
        floatMenu = new FloatMenu(this);
        floatMenu.inflate(R.menu.issue_home_pop, 350);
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
        // Old indices would point at other rows once new data arrives, so the selection is cleared
        // first; passing null makes the presenter reuse the last filter or build the default one.
        curPos = -1;
        mPresenter.load(null);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_zp_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                // -1 opens the editor with an empty bundle, meaning a new record, and skips the
                // selection check that delete and apply need.
                toEditView(-1);
                break;
            case R.id.menu_query:
                filterConditions();
                break;
            case R.id.menu_del:
                // Both of these act on the last tapped row; with no row picked they only show a
                // toast.
                showDelDialog(curPos);
                break;
            case R.id.menu_gl:
                toApplyView(curPos);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;

    }

    @Override
    public void setData(List<GIVEAWAY> mDatas) {
        mAdapter.replaceData(mDatas);
    }

    @Override
    public void showLoading(String msg) {
        // loadingMsg and hud come from the base activity.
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
    public boolean isRefresh() {
        return isRefresh;
    }


    private void onSureItem(int position, GIVEAWAY_INFO giveawayInfo) {

    }


    private void floatMenuViewOnClick(int pos) {
        // Float menu item 0 opens the apply screen and item 1 asks to delete; other positions do
        // nothing.
        switch (pos) {
            case 0:
                toApplyView(curPos);
                break;
            case 1:
                showDelDialog(curPos);
                break;
            default:
                break;
        }
    }

    private void toApplyView(int position) {

        // Nothing but a toast happens unless a row is selected; the chosen record goes to
        // IssueApplyActivity under the key GIVEAWAY.
        if (isSelected(position)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            if (position != -1) {
                bundle.putSerializable("GIVEAWAY", mPresenter.getProvideInfo(position));
            }
            intent.putExtras(bundle);
            intent.setClass(this, IssueApplyActivity.class);
            startActivity(intent);
            Rightleft();
        }
    }

    private void toEditView(int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // With -1 no record is put in the bundle, so the detail screen receives empty extras.
        if (position != -1) {
            bundle.putSerializable("GIVEAWAY", mPresenter.getProvideInfo(position));
        }
        intent.putExtras(bundle);
        intent.setClass(this, IssueHomeDetailActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toJCView(int position) {

    }

    /**
     * Returns false and shows a toast only for -1; every other value is accepted.
     */
    private boolean isSelected(int pos) {
        boolean flag = true;
        if (pos == -1) {
            showToast("请选数据.");
            flag = false;
        }
        return flag;
    }

    /**
     * position is captured when the dialog opens, so tapping another row while it is showing does
     * not change which record is deleted.
     */
    private void showDelDialog(final int position) {
        if (isSelected(position)) {
            String showInfo = "是否确认删除" + " ?";
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息",
                    showInfo);

            builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The presenter runs its permission and state checks and may refuse; curPos is
                    // cleared either way.
                    mPresenter.del(position);
                    curPos = -1;
                }
            });
            builder.show();
        }
    }

    private void filterConditions() {
        // The dialog is seeded with the presenter's current query parameters, so it opens showing
        // the last filter used.
        final ZDFilterMenuDialog dialog = ZDFilterMenuDialog.newInstance(R.mipmap.filter, "筛选条件", mPresenter.getQueryParam());
        dialog.setFilterMenuDialogListener(new ZDFilterMenuDialog.FilterMenuDialogListener() {
            @Override
            public void onSureClick(WSCrewFoodQueryParam param) {
                // A new query replaces the list, so the old selection is dropped before loading.
                curPos = -1;
                mPresenter.load(param);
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
        // Only ACTION_DOWN is recorded, which the long-tap handler later reads within the same
        // gesture; every event is still passed on to the normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }
}
