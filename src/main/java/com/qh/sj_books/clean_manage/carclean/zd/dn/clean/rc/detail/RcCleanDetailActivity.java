/*
 * Shows one daily-cleaning detail record as an editable list and leaves the logic to the
 * presenter. readInfo pulls the record and two flags from the launching intent, and loadView
 * passes them to the presenter, which builds the rows and calls back setAdapter. The save menu
 * item appears only when the presenter reports the page as editable. A successful save returns the
 * updated record to the caller with result code 1.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.clean.rc.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

/**
 ************************************
 *
 * @className: RcCleanDetailActivity
 * @packageName: com.qh.sj_books.clean_manage.carclean.zd.dn.clean.rc.detail
 * @description:
 * <p>
 * 终到日常保洁 - 详情
 * </p>
 *
 ************************************
 */
public class RcCleanDetailActivity extends MVPBaseActivity<RcCleanDetailContract.View, RcCleanDetailPresenter> implements RcCleanDetailContract.View {

    /**
     * Filled in by the companion ViewBinder; its unbind sets both back to null.
     */
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.lv_edit) ListView lvEdit;

    /** 终到保洁子表数据 */
    private TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr = null;

    /** adapter */
    private AdapterEdit mAdapter = null;

    /** 是否编辑 */
    private boolean isEdit = true;

    /** 是否显示 定车 */
    private boolean isShowDingCar = false;

    /**
     * 初始化 参数 列表
     */
    @Override protected void initValue() {
        super.initValue();
        // viewId is an inherited field; the layout used here must contain the toolbar and lv_edit
        // ids that the binder requires.
        viewId = R.layout.activity_command_edit;
    }

    /**
     * 重写 读取 页面需要 传递信息
     */
    @Override public void readInfo() {
        super.readInfo();
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Missing keys fall back to defaults: getBoolean yields false, so a bundle without
            // IS_EDIT turns editing off even though the field starts true. With no bundle at all,
            // editing stays on and the record stays null.
            carcleanSlaveOr = (TB_CLN_CARCLEAN_SLAVE_OR) mBundle.getSerializable("TB_CLN_CARCLEAN_SLAVE_OR");
            isEdit = mBundle.getBoolean("IS_EDIT");
            isShowDingCar = mBundle.getBoolean("IS_SHOW_DING_CAR");
        }
    }

    /**
     * 初始化 参数
     */
    @Override public void init() {
        super.init();

        toolbar.setTitle("终到日常保洁详情");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBack();
            }
        });
    }

    /**
     * 初始化页面
     */
    @Override public void initView() {
        super.initView();
    }

    /**
     * 设置 页面监听 事件
     */
    @Override public void setListener() {
        super.setListener();
    }

    /**
     * 初始化完成, Presenter加载
     */
    @Override protected void loadView() {
        super.loadView();
        // Forwards the values gathered in readInfo. The presenter reads the record while it builds
        // rows, so the record must be non-null by this point.
        mPresenter.loadView(carcleanSlaveOr, isEdit, isShowDingCar);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Save is offered only while the presenter's edit flag is true; the presenter passes the
        // same flag, inverted, as the isUpload argument to setAdapter.
        if (mPresenter.isEnable()) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean isMenuSelect = false;
        switch (item.getItemId()) {
            case R.id.menu_save:
                isMenuSelect = true;
                // Validation happens in the presenter, which calls back saveOnSuccess only when
                // every row passes.
                mPresenter.saveToUpload();
                break;
            default:
                isMenuSelect = super.onOptionsItemSelected(item);
        }
        return isMenuSelect;
    }

    /**
     * 展示信息, Toast及等同提示用
     *
     * @param msg
     */
    @Override public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * 展示 正在加载
     *
     * @param msg
     */
    @Override public void showLoading(String msg) {
        // loadingMsg and hud are inherited from the base activity; the label is set before show so
        // the dialog opens with the new text.
        loadingMsg = msg;
        hud.setLabel(msg);
        hud.show();
    }

    /**
     * 加载结束, 关闭等待symbol
     */
    @Override public void dismissLoading() {
        hud.dismiss();
    }

    /**
     * 初始化 adapter
     */
    @Override public void setAdapter(List<AdapterEditEntity> datas, boolean isUpload) {
        // Builds a fresh adapter on every call around the presenter's own list, so later changes
        // to those entries reach the screen through notifyAdapter. setItemsCanFocus lets editable
        // child views inside rows take focus.
        mAdapter = new AdapterEdit(this, datas, isUpload);
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onItemClick(position);
            }
        });
    }

    /**
     * 通知adapter 改变
     */
    @Override public void notifyAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 保存成功
     * @param carcleanSlaveOr
     */
    @Override public void saveOnSuccess(TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_CLN_CARCLEAN_SLAVE_OR", carcleanSlaveOr);
        intent.putExtras(bundle);
        // The record goes back under the same key readInfo reads; setResult is called before
        // onBack so the result is in place when the page is left.
        setResult(1, intent);
        onBack();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
