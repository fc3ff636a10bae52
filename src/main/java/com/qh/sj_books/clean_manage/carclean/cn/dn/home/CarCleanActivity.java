/*
 * Shows the list of car-clean records and passes user actions to CarCleanPresenter through the
 * view contract. The list, the selected position pos and the menu actions (add, sign, delete,
 * filter) live here. Records, department lists and the current query live in the presenter, and
 * the activity reads records back from it by position. Each resume reloads with the presenter's
 * current query. Editing opens CarCleanDetailActivity with the record and both department lists in
 * a Bundle. Sign and delete stop on an unselected row or an already signed record before calling
 * the presenter.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.home;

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
import com.qh.sj_books.clean_manage.carclean.cn.dn.adapter.CarCleanAdapter;
import com.qh.sj_books.clean_manage.carclean.cn.dn.detail.CarCleanDetailActivity;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.dialog.CommonDateQueryMenuDialog;
import com.qh.sj_books.common.dialog.inter.QueryMenuDialogListener;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 动车清洁页面
 */

public class CarCleanActivity extends MVPBaseActivity<CarCleanContract.View, CarCleanPresenter> implements CarCleanContract.View {

    /**
     * Filled by the generated ViewBinder from the layout ids.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_car_clean)
    ListView lvCarClean;

    /**
     * Starts with an empty list; the presenter fills it through setData after each load, delete or
     * sign.
     */
    private CarCleanAdapter mAdapter = null;
    /**
     * -1 means nothing is selected. A tap or long press sets it, and a delete or a reload resets it. Sign and
     * delete in the menu act on it.
     */
    private int pos = -1;   //当前选择记录的位置

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_car_clean;
    }

    @Override
    public void init() {
        super.init();

        toolbar.setTitle("动内保洁");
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

        mAdapter = new CarCleanAdapter(this, new ArrayList<CAR_CLEAN_INFO>(), R.layout.listview_car_clean_item);
        // A plain tap only records the selection; the detail screen opens through the adapter's
        // own detail callback instead.
        lvCarClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                pos = position;
            }
        });
        lvCarClean.setAdapter(mAdapter);

        lvCarClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                pos = position;
                // Returning true consumes the long press, so no item click fires after it.
                return true;
            }
        });

        //查看详情
        mAdapter.setOnListViewItemClickListener(new CarCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, CAR_CLEAN_INFO carCleanInfo) {
                // Opens the editor pre-filled with the record at this row.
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
        //加载数据
        pos = -1;
        // getQueryParam creates the default query only the first time, so a filter chosen earlier
        // is kept when returning from the detail screen.
        mPresenter.load(mPresenter.getQueryParam());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_car_clean, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean reValue = true;
        switch (item.getItemId()) {
            case R.id.menu_add://新增
                // -1 opens an empty editor, because toEditView then adds no CAR_CLEAN_INFO to the
                // Bundle.
                toEditView(-1);
                break;

            case R.id.menu_sign: //签收
                sign();
                break;

            case R.id.menu_del://删除
                // The current selection is passed; showDelDialog rejects -1 with a toast.
                showDelDialog(pos);
                break;

            case R.id.menu_query://筛选过滤
                filterConditions();
                break;
            default:
                // Items not handled here, such as the home button, go to the base class and its
                // return value is used.
                reValue = super.onOptionsItemSelected(item);
                break;
        }
        return reValue;
    }


    @Override
    public void setData(List<CAR_CLEAN_INFO> mDatas) {
        // The presenter passes its cached list here after every change.
        mAdapter.replaceData(mDatas);
    }

    @Override
    public void showLoading(String msg) {
        // The message is kept in the base class's loadingMsg as well as shown on the hud.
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
        // The deleted row's index is no longer valid, so the selection is cleared.
        pos = -1;
    }

    //进入编辑界面
    private void toEditView(int pos) {
        Bundle bundle = new Bundle();
        // This parameter hides the pos field; -1 means a new record.
        if (pos != -1) {
            CAR_CLEAN_INFO car = mPresenter.getCarCleanInfo(pos);
            bundle.putSerializable("CAR_CLEAN_INFO", car);
        }

        //单位公司,车间,班组 信息下载
        bundle.putSerializable("UserDeptInfo", (Serializable) mPresenter.getDeptInfo());

        //动车组公司,车间,班组 信息下载
        bundle.putSerializable("DDUserDeptInfo", (Serializable) mPresenter.getDDDeptInfo());

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, CarCleanDetailActivity.class);
        startActivity(intent);
        Rightleft();
    }


    //是否选择了数据
    private boolean isSelected(int pos) {
        // -1 is the only value treated as no selection; other indexes go straight to the
        // presenter.
        if (pos == -1) {
            showToast("请选数据.");
            return false;
        }
        return true;
    }

    //删除
    private void showDelDialog(final int position) {
        if (isSelected(position)) {

            // Status 1 means signed; signed records cannot be deleted, and only unsigned ones
            // reach the confirm dialog.
            int value = mPresenter.getCarCleanInfo(position).getMASTER().getSIGN_STATUS();
            if (value == 1) { //已签收
                showToastMsg("已签收,无法删除");
            } else {
                String showInfo = "是否确认删除 ?";
                AlertDialog.Builder dialog = CustomDialog.getCommonDialog(this, "信息", showInfo);
                dialog.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                dialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the position captured when the dialog opened, not a later
                        // selection.
                        mPresenter.del(position);
                    }
                });

                dialog.show();
            }
        }
    }


    //签收
    @TargetApi(11)
    private void showSignDialog(final int position) {
        SignViewDialog signDialog = SignViewDialog.newInstance("签名");

        // Every record uses the same file name; only the bitmap passed to onSave is sent on.
        String fileName = "car_clean.png";
        signDialog.setFileName(fileName);
        signDialog.show(getFragmentManager(), "sign");
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
            @Override
            public void onSave(String file, Bitmap bmp) {

                // true means sign: the presenter stores the bitmap as Base64 and sets status 1.
                mPresenter.sign(position, true, bmp);
            }

            @Override
            public void onFail(String s, Bitmap bitmap) {
                showToast("保存失败,请重试..");
            }
        });
    }

    //签收公用
    private void sign() {
        if (pos == -1) {
            showToastMsg("请选择数据");
            return;
        }

        // Rechecks the signed flag so a record is never signed twice from this menu.
        int value = mPresenter.getCarCleanInfo(pos).getMASTER().getSIGN_STATUS();
        if (value == 1) {  //已签收
            showToastMsg("数据已签收");
        } else  //未签收
        {
            showSignDialog(pos);
        }
    }

    //取消签收
    private void showIsCancleSignDialog(final int position) {
        String showInfo = "已签收,是否取消签收 ?";
        AlertDialog.Builder dialog = CustomDialog.getCommonDialog(this, "信息", showInfo);
        dialog.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        dialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // false with a null bitmap clears the signature and sets status 0.
                mPresenter.sign(position, false, null);
            }
        });
        dialog.show();
    }


    private void filterConditions() {
        // The dialog opens filled with the query currently in use.
        final CommonDateQueryMenuDialog dialog = CommonDateQueryMenuDialog.newInstance(R.mipmap.filter, "查询条件", mPresenter.getQueryParam());
        dialog.setCommonQueryMenuDialogListener(new QueryMenuDialogListener<CarCleanQueryInfo>() {
            @Override
            public void onSureClick(CarCleanQueryInfo carCleanQueryInfo) {
                // The selection is cleared because the filtered result replaces the list.
                pos = -1;
                mPresenter.load(carCleanQueryInfo);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "");
    }
}
