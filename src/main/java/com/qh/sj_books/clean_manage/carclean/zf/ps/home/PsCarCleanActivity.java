/*
 * Shows the cleaning records loaded by the presenter in a list, and lets the user query, add,
 * edit, delete and sign them from the toolbar menu. The selected row index is kept in pos. A tap
 * or a long press sets it, and it goes back to -1 whenever the rows may have changed: on resume,
 * on a new query and after a successful delete. Delete and sign act on that index through the
 * presenter's list, so the adapter and the presenter must hold the same rows in the same order.
 * Each resume reloads with the presenter's current query, so coming back from the detail screen
 * shows fresh data.
 */
package com.qh.sj_books.clean_manage.carclean.zf.ps.home;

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
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.zf.ps.detail.PsCarCleanDetailActivity;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.dialog.CommonDateQueryMenuDialog;
import com.qh.sj_books.common.dialog.inter.QueryMenuDialogListener;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PsCarCleanActivity extends MVPBaseActivity<PsCarCleanContract.View, PsCarCleanPresenter> implements PsCarCleanContract.View {


    @Bind(R.id.lv_car_clean)
    ListView lvCarClean;
    @Bind(R.id.toolbar)
    Toolbar toolbar;


    /**
     * 列表适配器
     */
    private PsCarCleanAdapter mAdapter = null;

    /**
     * 列表选择索引
     */
    private int pos = -1;



    @Override
    protected void initValue() {
        super.initValue();
        // Sets the layout the base activity uses for this screen; the bound toolbar and list view
        // come from it.
        viewId = R.layout.activity_car_clean;
    }

    @Override
    public void init() {
        super.init();

        toolbar.setTitle("普折保洁");
        // The toolbar becomes the action bar so the menu inflated in onCreateOptionsMenu appears
        // on it, and its back arrow calls onBack.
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

    /**
     * 初始化列表
     */
    private void initListView() {

        // 列表初始化
        this.mAdapter = new PsCarCleanAdapter(this, new ArrayList<PS_CAR_CLEAN_INFO>(), R.layout.listview_car_clean_item);
        // A plain tap only records the row as selected; editing is reached through the adapter's
        // detail callback set below.
        this.lvCarClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
            }
        });
        this.lvCarClean.setAdapter(this.mAdapter);
        // Returning true consumes the long press, so it selects the row without also firing the
        // click listener.
        this.lvCarClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
                return true;
            }
        });

        // 修改
        this.mAdapter.setOnListViewItemClickListener(new PsCarCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, PS_CAR_CLEAN_INFO carCleanInfo) {
                // Opens the detail screen in edit mode; the index must match the presenter's list,
                // since toEditView reads the record from there.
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

        // Clearing the selection before reloading keeps pos from pointing at a row that may be
        // gone or moved in the new results.
        pos = -1;
        // getQueryParam returns the last query used, or a default one on first display, so the
        // user's filter survives trips to the detail screen.
        mPresenter.load(mPresenter.getQueryParam());
    }

    /**
     * 菜单创建
     *
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_car_clean, menu);
        return true;
    }

    /**
     * 菜单选中事件
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items handled here report true; any other id is passed to the base class and its result
        // is returned.
        boolean first = true;
        switch (item.getItemId()) {
            case R.id.menu_query:
                // 查询
                filterConditions();
                break;
            case R.id.menu_add:
                // 新增数据
                toEditView(-1);
                break;
            case R.id.menu_del:
                // 删除数据
                showDelDialog(pos);
                break;
            // 签收
            case R.id.menu_sign:
                sign();
                break;

            default:
                first = super.onOptionsItemSelected(item);
                break;
        }
        return first;
    }

    @Override
    public void setData(List<PS_CAR_CLEAN_INFO> mDatas) {
        // The adapter's rows are replaced as a whole with the presenter's list.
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
    public void delOnSuccess() {
        // After a delete, the removed row's index is no longer valid, so the selection is cleared;
        // the presenter then pushes the shorter list.
        pos = -1;
    }

    // -------------------------view直接调用方法---------------------------------

    /**
     * 进入编辑界面
     */
    private void toEditView(int pos) {
        // 数据传递
        Bundle bun = new Bundle();
        // 修改
        if (pos != -1) {
            // 获取车辆保洁详细信息
            PS_CAR_CLEAN_INFO cleanInfo = mPresenter.getCarCleanInfo(pos);
            // Only an existing row is put in the bundle; with pos -1 no PS_CAR_CLEAN_INFO is sent,
            // which is how an add differs from an edit here.
            bun.putSerializable("PS_CAR_CLEAN_INFO", cleanInfo);
        }

        // 计划信息
        bun.putSerializable("VI_CLN_CARCLEAN_PS_PLAN", (Serializable) mPresenter.getPlan());
        // 部门信息
        bun.putSerializable("UserDeptInfo", (Serializable) mPresenter.getDeptInfo());
        // The plan and department lists come from the last successful load and are sent for both
        // add and edit.
        Intent intent = new Intent();
        intent.putExtras(bun);
        intent.setClass(this, PsCarCleanDetailActivity.class);
        startActivity(intent);

        Rightleft();
    }

    /**
     * 判断用户是否选中
     *
     * @param pos
     */
    private boolean isSelected(int pos) {
        // 未选中
        if (pos == -1) {
            showToast("请选数据.");
            return false;
        }
        return true;
    }

    /**
     * 删除选中数据
     *
     * @param position
     */
    private void showDelDialog(final int position) {
        // With no selection, a toast is shown and nothing is deleted.
        if (!isSelected(position)) {
            return;
        }

        // A signed record (SIGN_STATUS 1) cannot be deleted; this check runs before the
        // confirmation, so the user is never asked for it.
        if (mPresenter.getCarCleanInfo(position).getMASTER().getSIGN_STATUS() == 1) {
            showToastMsg("已签收,无法删除");
            return;
        }

        final String showInfo = "是否确认删除 ?";
        AlertDialog.Builder cusDialog = CustomDialog.getCommonDialog(this, "信息", showInfo);
        // 取消
        cusDialog.setNegativeButton("放弃",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // 确定
        cusDialog.setPositiveButton("删除",
                new DialogInterface.OnClickListener() {
                    // Only the positive button calls the presenter's delete, using the position
                    // captured when the dialog was built.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 进行删除
                        mPresenter.del(position);
                    }
                });

        cusDialog.show();
    }

    /**
     * 显示签收dialog
     *
     * @param position
     */
    @TargetApi(11)
    private void showSignDialog(final int position) {

        // Shows a signature pad with a fixed file name; on save, the bitmap goes to the presenter
        // as a sign request for the captured row.
        SignViewDialog signDialog = SignViewDialog.newInstance("签名");
        String fileName = "car_clean.png";
        signDialog.setFileName(fileName);
        signDialog.show(getFragmentManager(), "sign");

        // The listener is attached after show(); a failed save only shows a toast and leaves the
        // record unchanged.
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
            @Override
            public void onSave(String from, Bitmap signBitmap) {
                mPresenter.sign(position, true, signBitmap);
            }

            @Override
            public void onFail(String message, Bitmap signBitmap) {
                showToast("保存失败,请重试..");
            }
        });
    }

    /**
     * 签收
     */
    private void sign() {

        // 判断是否选中
        if (pos == -1) {
            // Same guard as isSelected, but with its own message.
            showToastMsg("请选择数据");
            return;
        }

        // Rows that are already signed are only reported; unsigned rows open the signature dialog.
        if (mPresenter.getCarCleanInfo(pos).getMASTER().getSIGN_STATUS() == 1) {
            showToastMsg("数据已签收");
        } else {
            showSignDialog(pos);
        }
    }

    /**
     * 确定是否取消签收
     *
     * @param position
     */
    private void showIsCancleSignDialog(final int position) {

        final String showInfo = "已签收,是否取消签收 ?";
        AlertDialog.Builder cusDialog = CustomDialog.getCommonDialog(this, "信息", showInfo);
        // 取消
        cusDialog.setNegativeButton("放弃",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // 确定
        cusDialog.setPositiveButton("取消",
                new DialogInterface.OnClickListener() {
                    // Confirming calls the presenter with isSign false and no bitmap, which clears
                    // the signer value and sets the status back to 0.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 取消签收
                        mPresenter.sign(position, false, null);
                    }
                });

        cusDialog.show();
    }

    /**
     * 过滤查询条件
     */
    private void filterConditions() {

        // The dialog opens filled with the presenter's current query.
        final CommonDateQueryMenuDialog dialog =
                CommonDateQueryMenuDialog
                        .newInstance(R.mipmap.filter, "查询条件", mPresenter.getQueryParam());

        dialog.setCommonQueryMenuDialogListener(new QueryMenuDialogListener<CarCleanQueryInfo>() {
            @Override
            public void onSureClick(CarCleanQueryInfo data) {
                // A new query can change every row, so the selection is cleared first; load then
                // stores data as the presenter's current query.
                pos = -1;
                mPresenter.load(data);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "");
    }

}
