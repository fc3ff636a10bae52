/*
 * Shows one TB_CLN_CARCLEAN_SLAVE_OR record as an editable list and leaves all logic to
 * RcCleanDetailPresenter. readInfo takes the record and two flags from the intent extras, and
 * loadView passes them to the presenter. The presenter calls back through the contract to fill the
 * list, show messages and report a successful save, which returns the updated record to the caller
 * as the activity result.
 */
package com.qh.sj_books.clean_manage.carclean.zf.dn.clean.rc.detail;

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

public class RcCleanDetailActivity extends MVPBaseActivity<RcCleanDetailContract.View, RcCleanDetailPresenter>
        implements RcCleanDetailContract.View
{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    /**
     * Record being shown. It stays null when the intent has no extras and is passed to the
     * presenter unchanged.
     */
    private TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr = null;
    private AdapterEdit mAdapter = null;
    private boolean isEdit = true;
    private boolean isShowDingCar = false;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_command_edit;
    }
    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = this.getIntent().getExtras();
        // Without extras the field defaults stay, isEdit true and isShowDingCar false; with
        // extras, a missing boolean key reads as false.
        if (bundle != null){
            this.carcleanSlaveOr = (TB_CLN_CARCLEAN_SLAVE_OR) bundle.getSerializable("TB_CLN_CARCLEAN_SLAVE_OR");
            this.isEdit = bundle.getBoolean("IS_EDIT");
            this.isShowDingCar = bundle.getBoolean("IS_SHOW_DING_CAR");
        }
    }

    @Override
    public void init() {
        super.init();
        this.toolbar.setTitle("动外日常保洁详情");
        this.setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationIcon(R.mipmap.common_back);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RcCleanDetailActivity.this.onBack();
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
        // Hands the values from readInfo to the presenter, which builds the rows and calls
        // setAdapter back on this activity.
        this.mPresenter.loadView(this.carcleanSlaveOr,
                this.isEdit,
                this.isShowDingCar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item appears only when the presenter reports editing enabled, meaning the
        // isEdit it last received in loadView; before that call it reports its default of true.
        if (this.mPresenter.isEnable()){
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()){
            case R.id.menu_save:
                // Validation errors and a successful save both come back through showMessage or
                // saveOnSuccess.
                this.mPresenter.saveToUpload();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void showMessage(String msg) {
        this.showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        // Stores the text in the inherited loadingMsg, then updates and shows the inherited
        // progress indicator.
        this.loadingMsg = msg;
        this.hud.setLabel(msg);
        this.hud.show();
    }

    @Override
    public void dismissLoading() {
        this.hud.dismiss();
    }

    @Override
    public void setAdapter(List<AdapterEditEntity> data, boolean isUpload) {
        this.mAdapter = new AdapterEdit(this, data, isUpload);
        // Lets focusable child views inside the rows receive focus.
        this.lvEdit.setItemsCanFocus(true);
        this.lvEdit.setAdapter(this.mAdapter);
        this.lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the row position is forwarded; it indexes the same list that was passed in
                // as data.
                RcCleanDetailActivity.this.mPresenter.onItemClick(position);
            }
        });
    }

    @Override
    public void notifyAdapter() {
        // Guards calls made before setAdapter has created the adapter.
        if (this.mAdapter != null){
            this.mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess(TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr) {
        Intent iResult = new Intent();
        Bundle bundle = new Bundle();
        // Uses the same key that readInfo reads, so the caller gets the updated record back under
        // the name it sent it.
        bundle.putSerializable("TB_CLN_CARCLEAN_SLAVE_OR", carcleanSlaveOr);
        iResult.putExtras(bundle);
        // Result code 1 is set only on this success path, so the caller can tell a save from a
        // plain back press.
        this.setResult(1, iResult);
        this.onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
