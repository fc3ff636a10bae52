package com.qh.sj_books.clean_manage.carclean.cc.ps.home;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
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
import com.qh.sj_books.clean_manage.carclean.cc.ps.detail.PsCarCleanDetailActivity;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.clean_manage.carclean.cn.ps.adapter.PsCarCleanAdapter;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.dialog.CommonDateQueryMenuDialog;
import com.qh.sj_books.common.dialog.inter.QueryMenuDialogListener;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *  普速餐车保洁列表
 */
public class PsCarCleanActivity extends MVPBaseActivity<PsCarCleanContract.View, PsCarCleanPresenter> implements
        PsCarCleanContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.lv_car_clean)
    ListView lvCarClean;

    private PsCarCleanAdapter mAdapter = null;

    private int pos = -1;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_car_clean;
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("普餐保洁");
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
        mAdapter = new PsCarCleanAdapter(this, new ArrayList<PS_CAR_CLEAN_INFO>(), R.layout.listview_car_clean_item);
        lvCarClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PsCarCleanActivity.this.pos = position;
            }
        });
        lvCarClean.setAdapter(mAdapter);
        lvCarClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                PsCarCleanActivity.this.pos = position;
                return true;
            }
        });
        mAdapter.setOnListViewItemClickListener(new PsCarCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, PS_CAR_CLEAN_INFO carCleanInfo) {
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
                toEditView(-1);
                break;
            case R.id.menu_sign:
                sign();
                break;
            case R.id.menu_del:
                showDelDialog(pos);
                break;
            case R.id.menu_query:
                filterConditions();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void setData(List<PS_CAR_CLEAN_INFO> mDatas) {
        mAdapter.replaceData(mDatas);
    }

    @Override
    public void showLoading(String msg) {
        loadingMsg = msg;
        hud.setLabel(loadingMsg);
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
        pos = -1;
    }

    private void toEditView(int pos) {
        Bundle bundle = new Bundle();
        if(pos!=-1) {
            PS_CAR_CLEAN_INFO cleanInfo = mPresenter.getCarCleanInfo(pos);
            bundle.putSerializable("PS_CAR_CLEAN_INFO", cleanInfo);
        }

        bundle.putSerializable("VI_CLN_CARCLEAN_PS_PLAN", (Serializable) mPresenter.getPlan());
        bundle.putSerializable("UserDeptInfo", (Serializable) mPresenter.getDeptInfo());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, PsCarCleanDetailActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private boolean isSelected(int pos){
        boolean isSelected = true;
        if(pos==-1){
            isSelected = false;
            showToast("请选数据.");
        }
        return isSelected;
    }

    private void showDelDialog(final int position) {
        if (isSelected(position)) {
            if (mPresenter.getCarCleanInfo(position).getMASTER().getSIGN_STATUS() == 1) {
                showToastMsg("已签收,无法删除");
            } else {
                String showInfo = "是否确认删除 ?";
                AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
                builder.setNegativeButton("放弃",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                builder.setPositiveButton("删除",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.del(position);
                            }
                        });
                builder.show();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showSignDialog(final int position) {

        final SignViewDialog signDialog = SignViewDialog
                .newInstance("签名");
        final String fileName = "car_clean.png";
        signDialog.setFileName(fileName);
        signDialog.show(getFragmentManager(), "sign");
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
            @Override
            public void onSave(String path, Bitmap bitmap) {
                mPresenter.sign(position, true, bitmap);
            }

            @Override
            public void onFail(String path, Bitmap bitmap) {
                showToast("保存失败,请重试..");
            }
        });

    }

    private void sign() {
        if(pos==-1) {
            showToastMsg("请选择数据");
        }else if(mPresenter.getCarCleanInfo(pos).getMASTER().getSIGN_STATUS()==1){
            showToastMsg("数据已签收");
        }else{
           showSignDialog(pos);
        }
    }

    private void showIsCancleSignDialog(final int position) {
        String showInfo = "已签收,是否取消签收 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
        builder.setNegativeButton("放弃",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setPositiveButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.sign(position, false, null);
                    }
                });
        builder.show();
    }

    private void filterConditions() {
        final CommonDateQueryMenuDialog dialog = CommonDateQueryMenuDialog.newInstance(R.mipmap.filter,
                "查询条件",mPresenter.getQueryParam());
        dialog.setCommonQueryMenuDialogListener(new QueryMenuDialogListener<CarCleanQueryInfo>() {

            @Override
            public void onSureClick(CarCleanQueryInfo queryInfo) {
                pos = -1;
                mPresenter.load(queryInfo);//  查询
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(),"");
    }
}
