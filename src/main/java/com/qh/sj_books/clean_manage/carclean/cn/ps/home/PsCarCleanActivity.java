/*
 * Lists cleaning records for the current query and lets the user add, open, delete, sign or
 * re-filter them. It is the view side of PsCarCleanContract and hands every action to
 * PsCarCleanPresenter, which owns the record list. The row index in pos is the shared selection
 * that the delete and sign menu actions read, so it is reset whenever the list is reloaded or a
 * row is removed. Each onResume reloads using the presenter's last query, which also refreshes the
 * list after returning from the detail screen.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.home;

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
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.clean_manage.carclean.cn.ps.adapter.PsCarCleanAdapter;
import com.qh.sj_books.clean_manage.carclean.cn.ps.detail.PsCarCleanDetailActivity;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.dialog.CommonDateQueryMenuDialog;
import com.qh.sj_books.common.dialog.inter.QueryMenuDialogListener;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PsCarCleanActivity extends MVPBaseActivity<PsCarCleanContract.View, PsCarCleanPresenter>
        implements PsCarCleanContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_car_clean)
    ListView lvCarClean;
    private PsCarCleanAdapter mAdapter = null;// 车辆清洗详情数据适配器
    /**
     * Index of the last tapped or long-pressed row, where -1 means nothing is selected. It is
     * reset to -1 after a successful delete and before each reload.
     */
    private int pos = -1;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_car_clean;
    }
    @Override
    public void init() {
        super.init();
        toolbar.setTitle("普内保洁");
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
    }

    private void initListView() {
        // The adapter starts empty; rows arrive only through setData once a presenter load
        // succeeds.
        mAdapter = new PsCarCleanAdapter(this, new ArrayList<PS_CAR_CLEAN_INFO>(), R.layout.listview_car_clean_item);
        lvCarClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A plain tap only records the selection; opening the editor goes through the
                // adapter's detail listener below.
                pos = position;
            }
        });
        lvCarClean.setAdapter(mAdapter);
        lvCarClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }

        });
        mAdapter.setOnListViewItemClickListener(new PsCarCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, PS_CAR_CLEAN_INFO carCleanInfo) {
                // Opens the editor for the row whose detail control was tapped, without changing
                // pos.
                toEditView(position);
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
        // The selection is cleared before reloading because the old index could point at a
        // different or missing row in the new list.
        pos = -1;
        mPresenter.load(mPresenter.getQueryParam());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_car_clean, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_add:
                // Passing -1 makes toEditView open an empty editor for a new record.
                toEditView(-1);
                return true;
            case R.id.menu_sign:
                sign();
                return true;
            case R.id.menu_del:
                // Uses the current selection; when pos is -1, no dialog is shown and a
                // please-select toast appears instead.
                showDelDialog(pos);
                return true;
            case R.id.menu_query:
                filterConditions();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setData(List<PS_CAR_CLEAN_INFO> mDatas) {
        mAdapter.replaceData(mDatas);
    }

    @Override
    public void showLoading(String msg) {
        loadingMsg = msg;
        this.hud.setLabel(loadingMsg);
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
    public void delOnSuccess() {
        // The presenter calls this after removing the row, so the stale index is dropped before
        // the list is redrawn.
        pos = -1;
    }

    /**
     * 跳转至详情编辑页
     *
     * @param pos 修改的数据,若为-1时为添加
     */
    private void toEditView(int pos) {
        Bundle bundle = new Bundle();
        // An existing row's record is fetched from the presenter's list. The plan and department
        // lists from the last successful load are passed in every case, and both are null before
        // the first one.
        if (pos != -1) {
            PS_CAR_CLEAN_INFO cleanInfo = mPresenter.getCarCleanInfo(pos);
            bundle.putSerializable("PS_CAR_CLEAN_INFO", cleanInfo);
        }
        // These casts need the presenter's lists to be Serializable at runtime; a null list passes
        // the cast unchanged.
        bundle.putSerializable("VI_CLN_CARCLEAN_PS_PLAN", (Serializable) mPresenter.getPlan());
        bundle.putSerializable("UserDeptInfo", (Serializable) mPresenter.getDeptInfo());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, PsCarCleanDetailActivity.class);
        startActivity(intent);
        Rightleft();
    }

    /**
     * 当前项是否已选中
     */
    private boolean isSelected(int pos) {
        if (pos == -1) {
            showToast("请选数据.");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 删除
     */
    private void showDelDialog(final int position) {
        if (isSelected(position)) {
            // A row with SIGN_STATUS 1 is signed and cannot be deleted. Any other status gets a
            // confirmation dialog, and only its positive button calls the presenter.
            int sign_state = mPresenter.getCarCleanInfo(position).getMASTER().getSIGN_STATUS();
            if (sign_state == 1) {
                showToastMsg("已签收,无法删除");
            } else {
                String showInfo = "是否确认删除 ?";
                AlertDialog.Builder builder = CustomDialog.getCommonDialog(PsCarCleanActivity.this, "信息", showInfo);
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
        }
    }

    /**
     * 显示签名板
     */
    @TargetApi(11)
    private void showSignDialog(final int position) {
        // Every signing uses the same file name. On save, only the bitmap, not localPath, goes to
        // the presenter's sign call with isSign true.
        SignViewDialog signDialog = SignViewDialog.newInstance("签名");
        String fileName = "car_clean.png";
        signDialog.setFileName(fileName);
        signDialog.show(getFragmentManager(), "sign");
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
            @Override
            public void onSave(String localPath, Bitmap bitmap) {
                mPresenter.sign(position, true, bitmap);
            }

            @Override
            public void onFail(String localPath, Bitmap bitmap) {
                showToast("保存失败,请重试..");
            }
        });
    }

    /**
     * 签收
     */
    private void sign() {
        // sign does its own selection check rather than calling isSelected, and it refuses rows
        // already at SIGN_STATUS 1 before opening the signature pad.
        if (pos == -1) {
            showToastMsg("请选择数据");
            return;
        } else {
            if (mPresenter.getCarCleanInfo(pos).getMASTER().getSIGN_STATUS() == 1) {
                showToastMsg("数据已签收");
            } else {
                showSignDialog(pos);
            }
        }
    }

    /**
     * 是否取消签收
     */
    private void showIsCancleSignDialog(final int position) {
        String showInfo = "已签收,是否取消签收 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(PsCarCleanActivity.this, "信息", showInfo);
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.sign(position, false, null);
            }
        });
        builder.show();
    }

    /**
     * 过滤条件
     */
    private void filterConditions() {
        // The dialog opens with the presenter's current query, which is the default date window
        // the first time.
        final CommonDateQueryMenuDialog dialog = CommonDateQueryMenuDialog.newInstance(R.mipmap.filter, "查询条件",
                mPresenter.getQueryParam());
        dialog.setCommonQueryMenuDialogListener(new QueryMenuDialogListener<CarCleanQueryInfo>() {
            @Override
            public void onSureClick(CarCleanQueryInfo o) {
                // Confirming clears the selection and loads with the chosen conditions, which the
                // presenter then keeps for the next onResume.
                pos = -1;
                mPresenter.load(o);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "");
    }



}
