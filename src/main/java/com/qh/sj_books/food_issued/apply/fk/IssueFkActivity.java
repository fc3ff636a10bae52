/*
 * Shows the giveaway return-to-stock record of one delivery in a list and lets the user add, edit,
 * sign or delete it. readInfo takes the delivery from the starting intent, and loadView hands it
 * to the presenter, which pushes rows back through setData. A tap or long press stores the row
 * position in curPos, and sign or delete from either the toolbar menu or the float menu acts on
 * that position. Editing opens the detail screen with request code 100, and a result code of 1
 * hands the edited row back to the presenter. dispatchTouchEvent records the last touch-down point
 * so the float menu opens where the finger was.
 */
package com.qh.sj_books.food_issued.apply.fk;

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
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.food_issued.apply.fk.detail.IssueFkDetailActivity;
import com.qh.sj_books.food_issued.apply.fk.detail.adapter.IssueFkInfoAdapter;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 反库管理界面
 */
public class IssueFkActivity extends MVPBaseActivity<IssueFkContract.View, IssueFkPresenter>
        implements IssueFkContract.View {
    /**
     * Created with an empty list in initListView and filled later through setData.
     */
    private IssueFkInfoAdapter mAdapter = null;
    @Bind(R.id.lv_issue_info_fk)
    ListView lvIssue;
    private boolean isRefresh = false;
    /**
     * Screen coordinates of the latest touch-down, written by dispatchTouchEvent and used as the
     * float menu's anchor.
     */
    private Point point = new Point();
    private FloatMenu floatMenu = null;
    /**
     * Only the row click and long-click listeners set curPos, and a confirmed delete clears it.
     * Sign and delete refuse the value -1 through isSelected.
     */
    private int curPos = -1;// 记录选中数据的位置
    /**
     * Stays null unless the intent carries extras; loadView and toEditView both dereference it
     * through the presenter or directly, so this screen expects the GIVEAWAY_INFO extra.
     */
    private GIVEAWAY_INFO wpInfo = null;// 物品配送详细信息

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initValue() {
        super.initValue();
        // The base class reads viewId as this screen's layout, so it is set during value setup.
        viewId = R.layout.activity_issue_info_fk;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key must match the one the calling screen used; a missing key yields null.
            wpInfo = (GIVEAWAY_INFO) bundle.getSerializable("GIVEAWAY_INFO");

        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("赠品返库信息");
        // Making the toolbar the action bar is what places the items from onCreateOptionsMenu into
        // it.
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
        mAdapter = new IssueFkInfoAdapter(this, new ArrayList<TB_FD_PROVIDE_WP>(),
                R.layout.listview_issue_info_fk_item);
        // A plain tap only records the selection for the menu actions and does not navigate.
        lvIssue.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long arg3) {
                curPos = position;
            }
        });
        lvIssue.setAdapter(mAdapter);
        lvIssue.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                curPos = position;
                // Returning true consumes the long press, so no item click follows. The position
                // is recorded and the float menu is shown at the last touch point.
                floatMenu.show(point);
                return true;
            }
        });
        // The row's own detail control opens the editor for that position instead of selecting it.
        mAdapter.setOnListViewItemClickListener(new IssueFkInfoAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, TB_FD_PROVIDE_WP giveawayInfo) {
                toEditView(position);
            }
        });

    }

    private void initFloatMenu() {
        floatMenu = new FloatMenu(this);
        // floatMenuViewOnClick maps the entries of this menu by index: 0 signs and 1 deletes.
        floatMenu.inflate(R.menu.issue_info_get_pop, 350);
        floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
            @Override
            public void onClick(View view, int pos) {
                floatMenuViewOnClick(pos);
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
        // Uses the delivery read in readInfo; the presenter answers by calling setData.
        mPresenter.load(wpInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Leaders and non-leaders get different menu resources; onOptionsItemSelected handles the
        // ids menu_add, menu_sign and menu_del.
        if (!AppUserInfo.isLeader()) { // 组员
            getMenuInflater().inflate(R.menu.menu_zp_get_leader, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_zp_common_mealer, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                // Adding is refused if a record already exists or the delivery has been handed
                // over. For example, with one row in the list the first toast shows and no editor
                // opens. Otherwise -1 opens an empty editor.
                if (mPresenter.isFkCreater()) {
                    showToastMsg("反库信息已创建。");
                    return true;
                }
                if (mPresenter.isJc()) {
                    showToastMsg("已交接无法返库。");
                    return true;
                }
                // 我的返库管理
               toEditView(-1);
                return true;

            case R.id.menu_sign:
                // 签收
                sign(curPos);
                // After break, the result of the superclass handler is returned, unlike the add
                // branch, which returns true itself.
                break;

            case R.id.menu_del:
                // 删除
                showDelDialog(curPos);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void setData(List<TB_FD_PROVIDE_WP> mDatas) {
        mAdapter.replaceData(mDatas);
    }

    @Override
    public void showLoading(String msg) {
        loadingMsg = msg;
        hud.setLabel(msg);
        hud.show();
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

    @Override
    public void notifyData() {
        mAdapter.notifyDataSetChanged();

    }

    private void floatMenuViewOnClick(int pos) {
        // pos is the entry's index in the float menu, not a list position; the row comes from
        // curPos.
        switch (pos) {
            case 0:
                // 签收
                sign(curPos);
                break;
            case 1:
                // 删除
                showDelDialog(curPos);
                break;
            default:
                break;
        }
    }
    // 跳转到信息编辑界面
    private void toEditView(int position) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // -1 marks a new record, so no row is passed; the delivery's provide info is passed in
        // both cases.
        if (position != -1) {
            bundle.putSerializable("TB_FD_PROVIDE_WP",
                    mPresenter.getWpInfo(position));
        }
        bundle.putSerializable("TB_FD_PROVIDE_INFO",
                wpInfo.getProvideInfo());
        intent.putExtras(bundle);
        intent.setClass(this, IssueFkDetailActivity.class);
        // Request code 100 is what onActivityResult checks before it takes the returned row.
        startActivityForResult(intent, 100);
        Rightleft();

    }

    private void sign(int position) {

        if (isSelected(position)) {
            TB_FD_PROVIDE_WP wp = mPresenter.getWpInfo(position);
            // A SIGN_STATUS of 1 means already signed, so the user is asked whether to cancel. Any
            // other status signs straight away with true.
            if (wp.getSIGN_STATUS()==1) {
                // 弹出对话框提示
               showIsSignDialog(position);
            } else {
                mPresenter.sign(position, true);
            }
        }
    }

    // 显示签收状态弹出框
    private void showIsSignDialog(final int position) {
        String showInfo = "已签收,是否取消签收 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // The confirming button passes false, which the presenter turns into SIGN_STATUS 0,
        // cancelling the signature.
        builder.setPositiveButton("签收", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.sign(position, false);
            }
        });
        builder.show();
    }

    // 数据是否已选
    private boolean isSelected(int pos) {
        boolean selected = true;

        // Only -1 counts as "nothing selected"; it shows a toast and blocks the action.
        if (pos == -1) {
            showToast("请选数据.");
            selected = false;
        }
        return selected;
    }

    private void showDelDialog(final int position) {
        if (isSelected(position)) {
            String showInfo = "是否确认删除 ?";
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
            builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int arg) {

                }
            });
            builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int arg) {

                    mPresenter.del(position);
                    // Cleared as soon as the delete request starts, whatever its outcome, so the
                    // next sign or delete needs a fresh selection.
                    curPos = -1;
                }
            });

            builder.show();
        }
    }

    //返回结果判断
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Only result code 1 with extras updates the list; any other result leaves it
            // unchanged.
            if (resultCode == 1) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {// 更新数据
                    TB_FD_PROVIDE_WP info = (TB_FD_PROVIDE_WP) bundle
                            .getSerializable("TB_FD_PROVIDE_WP");
                    // exChangeData replaces the whole list with the returned row and does not use
                    // the position, so a new record added with curPos at -1 lands as the single
                    // row.
                    mPresenter.exChangeData(curPos, info);
                }
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN updates the point, and raw coordinates are used because the menu is
        // placed in screen terms. The super call keeps normal touch dispatch going.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }
}
