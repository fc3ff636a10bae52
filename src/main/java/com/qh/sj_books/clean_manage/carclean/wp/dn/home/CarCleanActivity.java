/*
 * Shows the CAR_CLEAN_INFO records loaded by CarCleanPresenter and routes the toolbar menu to add,
 * edit, sign, delete and filter actions. The selection is kept only as a row index in pos, set by
 * tap or long press. Sign and delete look that index up through the presenter, so the presenter's
 * list and the shown rows must stay in the same order. Loads, deletes and signing run through the
 * presenter, which reports back through setData, showLoading, dismissLoading, showToastMsg and
 * delOnSuccess. onResume reloads with the stored query, so returning from the detail screen
 * refreshes the list.
 */
package com.qh.sj_books.clean_manage.carclean.wp.dn.home;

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
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_PLAN;
import com.qh.sj_books.clean_manage.carclean.wp.dn.detail.CarCleanDetailActivity;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.dialog.CommonDateQueryMenuDialog;
import com.qh.sj_books.common.dialog.inter.QueryMenuDialogListener;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarCleanActivity extends MVPBaseActivity<CarCleanContract.View, CarCleanPresenter> implements CarCleanContract.View {
    /**
     * Created in initListView with an empty list; setData replaces its rows after each load,
     * delete or sign.
     */
    private CarCleanAdapter mAdapter = null;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_car_clean)
    ListView lvCarClean;

    /**
     * Set by tap or long press and reset to -1 after a successful delete and before each reload, so a removed
     * or moved row's index is not reused.
     */
    private int pos = -1;


    @Override
    protected void initValue() {
        super.initValue();
        // 指定 Activity 的界面布局
        this.viewId = R.layout.activity_car_clean;
    }

    @Override
    public void init() {
        super.init();
        // 与 Activity 相关的初始工作
        toolbar.setTitle("动外保洁");

        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.mipmap.common_back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarCleanActivity.this.onBack();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // 在这里调用成员方法，初始化视图
        initListView();
    }

    /**
     * Creates the adapter with an empty list so the view works before the first load. Row taps and
     * long presses only record the index, while the adapter's own detail callback opens the edit
     * screen for that row.
     */
    private void initListView() {
        mAdapter = new CarCleanAdapter(this, new ArrayList<CAR_CLEAN_INFO>(), R.layout.listview_car_clean_item);
        lvCarClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
            }
        });
        lvCarClean.setAdapter(mAdapter);
        lvCarClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                pos = position;
                // Returning true consumes the long press so it is not also handled as a normal
                // click.
                return true;
            }
        });
        mAdapter.setOnListViewItemClickListener(new CarCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, CAR_CLEAN_INFO item) {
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
        // Reloads with the last query used, or the presenter's default on the first visit, so
        // changes made in the detail screen appear on return.
        mPresenter.load(mPresenter.getQueryParam());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_car_clean, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        // Add passes -1, meaning no existing record. Delete acts on the last selected row, and any
        // other item goes to the superclass.
        switch (item.getItemId()){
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
                result=super.onOptionsItemSelected(item);
                break;

        }

        return result;
    }

    /**
     * 数据填充
     * @param mDatas
     */
    @Override
    public void setData(List<CAR_CLEAN_INFO> mDatas) {
        // The presenter passes its own list here, so adapter row indices match the indices used by
        // getCarCleanInfo, sign and del.
        mAdapter.replaceData(mDatas);
    }

    @Override
    public void showLoading(String msg) {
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
    public void delOnSuccess() {
        // After removal the old index would point at the next row, e.g. deleting index 2 of 5
        // moves the former index 3 to 2, so the selection is cleared.
        pos = -1;
    }

    /**
     * 参数传递，切换到详细信息界面
     * @param pos
     */
    private void toEditView(int pos) {
        // With pos -1 no CAR_CLEAN_INFO is added, so the detail screen starts a new entry;
        // otherwise the presenter's row at that index is passed. The plan and both department
        // lists are always added; the department lists come from the last successful load.
        // putSerializable takes a Serializable, hence the casts on the List values.
        Bundle bundle=new Bundle();
        if(pos!=-1){
            CAR_CLEAN_INFO item = mPresenter.getCarCleanInfo(pos);
            bundle.putSerializable("CAR_CLEAN_INFO",item);
        }
        //把计划也传递过去
        List<TB_CLN_PLAN> mPlan = mPresenter.getPlan();
        bundle.putSerializable("TB_CLN_PLAN", (Serializable) mPlan);

        //人员信息
        List<UserDeptInfo> mUserInfo = mPresenter.getDeptInfo();
        bundle.putSerializable("UserDeptInfo",(Serializable) mUserInfo);

        List<UserDeptInfo> mDDDeptInfo = mPresenter.getDDDeptInfo();
        bundle.putSerializable("DDUserDeptInfo",(Serializable)mDDDeptInfo);


        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(CarCleanActivity.this, CarCleanDetailActivity.class);
        startActivity(intent);
        Rightleft();
    }


    /**
     * 判断是否选择了数据
     * @param pos
     * @return
     */
    private boolean isSelected(int pos) {
        // Shows a prompt and returns false only for -1; any other index is accepted as is.
        boolean result=true;
        if(pos==-1){
            showToast("请选数据.");
            result=false;
        }
        return result;
    }

    private void showDelDialog(final int position) {
        if(isSelected(position)){
            // Signed records (SIGN_STATUS 1) cannot be deleted; only unsigned ones reach the
            // confirmation dialog.
            if(mPresenter.getCarCleanInfo(position).getMASTER().getSIGN_STATUS()==1) {
                showToastMsg("已签收,无法删除");
            }else {
                String showInfo = "是否确认删除 ?";
                AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);

                builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                // The index was captured when the dialog opened, so the delete targets that row
                // even if pos changes while the dialog is showing.
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 按钮事件
                        mPresenter.del(position);
                    }
                });
                builder.show();
            }
        }
    }


    /**
     * android 3.0及以上才能使用
     * @param position
     */
    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
    private void showSignDialog(final int position) {
        // Opens a signature pad through the platform fragment manager, which needs API 11. A saved
        // signature bitmap goes to the presenter as a sign for the captured row; a failed save
        // only shows a retry message.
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

    private void sign() {
        // Same checks as deleting: a row must be selected and not already signed before the
        // signature pad opens.
        if (pos == -1) {
            showToastMsg("请选择数据");
        } else {
            if (mPresenter.getCarCleanInfo(pos).getMASTER().getSIGN_STATUS() == 1) {
                showToastMsg("数据已签收");
            } else {
                showSignDialog(pos);
            }
        }
    }



    private void showIsCancleSignDialog(final int position){
        // Confirming calls the presenter's sign with false, which clears the stored signature and
        // sets SIGN_STATUS back to 0.
        String showInfo = "已签收,是否取消签收 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);

        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.sign(position, false, null);
            }
        });
        builder.show();
    }

    private void filterConditions() {
        // The dialog is seeded with the current query. Confirming clears the selection, because
        // row indices change with the new result, then reloads with the edited query, which the
        // presenter keeps for later reloads.
        final CommonDateQueryMenuDialog dialog=CommonDateQueryMenuDialog.newInstance(R.mipmap.filter,"查询条件",
                mPresenter.getQueryParam());
        dialog.setCommonQueryMenuDialogListener(new QueryMenuDialogListener<CarCleanQueryInfo>() {

            @Override
            public void onSureClick(CarCleanQueryInfo obj) {
                pos = -1;
                mPresenter.load(obj);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(),"");
    }

}
