/*
 * Shows one daily-cleaning record (TB_CLN_CARCLEAN_SLAVE_OR) as an editable list and hands it back
 * to the calling screen once it is saved. The record and the IS_EDIT and IS_SHOW_DING_CAR flags
 * come from the intent extras in readInfo and are passed to RcCleanDetailPresenter in loadView.
 * The presenter then builds the rows and calls back into setAdapter. The save menu item hands
 * validation to the presenter, which on success calls saveOnSuccess to return the updated record
 * with result code 1.
 */
package com.qh.sj_books.clean_manage.carclean.wp.dn.clean.rcclean.detail;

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

public class RcCleanDetailActivity extends MVPBaseActivity<RcCleanDetailContract.View,RcCleanDetailPresenter> implements RcCleanDetailContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.lv_edit)
    ListView lvEdit;

    /**
     * Record received from the caller; stays null when the intent has no extras.
     */
    private TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr = null;
    private AdapterEdit mAdapter = null;

    /**
     * These defaults apply only when there are no extras at all; if a bundle exists but lacks a
     * key, getBoolean yields false, so a missing IS_EDIT turns editing off.
     */
    private boolean isEdit = true;
    private boolean isShowDingCar = false;

    @Override
    protected void initValue() {
        super.initValue();
        // The chosen layout must contain toolbar and lv_edit, because the view binder looks both
        // up as required views.
        viewId = R.layout.activity_command_edit;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = this.getIntent().getExtras();
        if(bundle  != null){
            carcleanSlaveOr = (TB_CLN_CARCLEAN_SLAVE_OR)bundle.getSerializable("TB_CLN_CARCLEAN_SLAVE_OR");
            isEdit = bundle.getBoolean("IS_EDIT");
            isShowDingCar = bundle.getBoolean("IS_SHOW_DING_CAR");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("动外日常保洁详情");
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
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void loadView() {
        super.loadView();
        // The presenter works on the values read in readInfo, so this call relies on readInfo
        // having run first.
        mPresenter.loadView(carcleanSlaveOr, isEdit, isShowDingCar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item appears only when the presenter reports the record as editable, which
        // mirrors the IS_EDIT flag.
        if(mPresenter.isEnable()){
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_save: // 保存
                // The presenter does the validation and the score total; the screen closes only
                // through saveOnSuccess, so an invalid entry leaves it open with a message.
                mPresenter.saveToUpload();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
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
    public void setAdapter(List<AdapterEditEntity> data, boolean isUpload) {
        mAdapter = new AdapterEdit(this, data, isUpload);
        // Lets focusable widgets inside the rows take focus so their fields can be typed into.
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onItemClick(position);
            }
        });
    }

    @Override
    public void notifyAdapter() {
        // Guards against a call that comes before setAdapter has created the adapter.
        if (mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess(TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_CLN_CARCLEAN_SLAVE_OR", carcleanSlaveOr);
        intent.putExtras(bundle);
        // Result code 1 tells the caller that the bundle holds the saved record under the
        // TB_CLN_CARCLEAN_SLAVE_OR key.
        setResult(1,intent);
        onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
