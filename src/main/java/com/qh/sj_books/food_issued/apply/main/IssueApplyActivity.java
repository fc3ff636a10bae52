package com.qh.sj_books.food_issued.apply.main;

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

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.floatmenu.FloatMenu;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.food_issued.apply.fk.IssueFkActivity;
import com.qh.sj_books.food_issued.apply.get.IssueGetActivity;
import com.qh.sj_books.food_issued.apply.jc.IssueJcActivity;
import com.qh.sj_books.food_issued.apply.main.adapter.IssueInfoAdapter;
import com.qh.sj_books.food_issued.apply.main.bus.FlowMenuHelp;
import com.qh.sj_books.food_issued.apply.main.detail.IssueApplyDetailActivity;
import com.qh.sj_books.food_issued.apply.main.dialog.JcMenuDialog;
import com.qh.sj_books.food_issued.model.GIVEAWAY;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY2;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 赠品发放单：一个车次发放记录下的各班组发放信息。长按一行弹出菜单(接班签收、领取、交班、返库、删除)，
 * 点详情图标进入发放信息详情。
 */
public class IssueApplyActivity extends MVPBaseActivity<IssueApplyContract.View, IssueApplyPresenter> implements IssueApplyContract.View {
    Toolbar toolbar;
    ListView lvIssue;

    private IssueInfoAdapter mAdapter = null;
    private Point point = new Point();
    private FloatMenu floatMenu = null;
    private FlowMenuHelp flowMenuHelp = null;
    private int curPos = -1;
    /**
     * 主页传来的车次发放记录("GIVEAWAY")，只用其 PROVIDE_ID 取发放单
     */
    private GIVEAWAY giveaway = null;

    @Override
    protected void findViewId() {
        super.findViewId();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        lvIssue = (ListView) findViewById(R.id.lv_issue_apply);
    }

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_issue_apply;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getSerializable("GIVEAWAY") instanceof GIVEAWAY2) {
            GIVEAWAY2 giveaway2 = (GIVEAWAY2) bundle.getSerializable("GIVEAWAY");
            TB_FD_PROVIDE provide = new TB_FD_PROVIDE();
            provide.setPROVIDE_ID(giveaway2.getProvide().getPROVIDE_ID());
            giveaway = new GIVEAWAY();
            giveaway.setProvide(provide);
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("赠品发放单");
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
        mAdapter = new IssueInfoAdapter(this, new ArrayList<GIVEAWAY_INFO>(), R.layout.listview_issue_apply_item);
        lvIssue.setAdapter(mAdapter);
        lvIssue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                curPos = position;
                mAdapter.updateSelectedItem(position);
            }
        });
        lvIssue.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                curPos = position;
                floatMenu.show(point);
                return true;
            }
        });
        mAdapter.setOnListViewItemClickListener(new IssueInfoAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, GIVEAWAY_INFO info) {
                toEditView(position);
            }
        });

        flowMenuHelp = new FlowMenuHelp();
        floatMenu = new FloatMenu(this);
        floatMenu.items(flowMenuHelp.getMenuItems(), 350);
        floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                floatMenuViewOnClick(flowMenuHelp.getId(position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从详情、领取、交班、返库界面返回时重新获取
        mPresenter.load(giveaway);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            // 每个发放单只新增一次，以后的班组信息由接班签收产生
            if (mPresenter.isCreate()) {
                showToast("发放信息已创建.");
            } else {
                toEditView(-1);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void floatMenuViewOnClick(int id) {
        if (!isSelected(curPos)) {
            return;
        }
        switch (id) {
            case R.id.pop_qs:   toSign(curPos); break;                                  // 接班签收
            case R.id.pop_lq:   toView(curPos, IssueGetActivity.class); break;          // 领取
            case R.id.pop_jc:   toView(curPos, IssueJcActivity.class); break;           // 交班
            case R.id.pop_fk:   toView(curPos, IssueFkActivity.class); break;           // 返库
            case R.id.pop_sc:   showDelDialog(curPos); break;                           // 删除
            default: break;
        }
    }

    // 详情：-1 为新增
    private void toEditView(int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (position != -1) {
            bundle.putSerializable("GIVEAWAY_INFO", mPresenter.getProvideInfo(position));
        }
        bundle.putSerializable("TB_FD_PROVIDE", mPresenter.getGIVEAWAYInfo());
        intent.putExtras(bundle);
        intent.setClass(this, IssueApplyDetailActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void toView(int position, Class<?> cls) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("GIVEAWAY_INFO", mPresenter.getProvideInfo(position));
        intent.putExtras(bundle);
        intent.setClass(this, cls);
        startActivity(intent);
        Rightleft();
    }

    // 接班签收：填写接班车次、编组、运行区段后生成新的发放信息
    private void toSign(final int position) {
        if (mPresenter.isToSign(position)) {
            final JcMenuDialog dialog = JcMenuDialog.newInstance(R.mipmap.information, "接班签收", mPresenter.getProvideInfo(position));
            dialog.setJcMenuDialogListener(new JcMenuDialog.JcMenuDialogListener() {
                @Override
                public void onSureClick(GIVEAWAY_INFO info) {
                    dialog.dismiss();
                    mPresenter.toSign(position, info);
                }
            });
            dialog.show(getFragmentManager(), "");
        }
    }

    private boolean isSelected(int pos) {
        if (pos == -1) {
            showToast("请选数据.");
            return false;
        }
        return true;
    }

    private void showDelDialog(final int position) {
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "是否确认删除 ?");
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.del(position);
            }
        });
        builder.show();
    }

    @Override
    public void setData(List<GIVEAWAY_INFO> mDatas) {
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
        showToast(msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }
}
