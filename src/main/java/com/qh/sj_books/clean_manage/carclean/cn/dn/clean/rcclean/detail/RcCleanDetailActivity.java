/*
 * Screen for viewing or editing one daily cleaning record. readInfo takes the record and two flags
 * from the launching intent, and loadView hands them to the presenter, which builds the row list
 * and passes it back through setAdapter. The toolbar save action calls the presenter's
 * saveToUpload. On success the presenter calls saveOnSuccess, which returns the updated record to
 * the caller and closes the screen. Message, loading and list-refresh calls from the presenter go
 * to the toast, the progress indicator and the adapter.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.clean.rcclean.detail;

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
        implements RcCleanDetailContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    private TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr = null;
    private AdapterEdit mAdapter = null;

    /**
     * These defaults apply only when the intent carries no extras. When extras exist, a missing
     * key reads as false from Bundle.getBoolean, so both flags are then false rather than these
     * defaults.
     */
    private boolean isEdit = true, isShowDingCar = false;

    @Override
    protected void initValue() {
        super.initValue();
        this.viewId = R.layout.activity_command_edit;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // saveOnSuccess uses the same key, so the caller reads the result back under the name
            // it sent.
            carcleanSlaveOr = (TB_CLN_CARCLEAN_SLAVE_OR) bundle.getSerializable("TB_CLN_CARCLEAN_SLAVE_OR");
            isEdit = bundle.getBoolean("IS_EDIT");
            isShowDingCar = bundle.getBoolean("IS_SHOW_DING_CAR");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("动内日常保洁详情");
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
        // The presenter keeps the record and both flags; without this call it has no list to show
        // or save.
        mPresenter.loadView(carcleanSlaveOr, isEdit, isShowDingCar);
    }

    //初始化菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save action is added only when the presenter reports the record as editable, which
        // follows the IS_EDIT flag.
        if (mPresenter.isEnable()) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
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
        // Lets focusable children inside the rows take focus, so inputs within a row can be
        // edited.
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
        // The adapter exists only after setAdapter, so a refresh requested before that is ignored.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveOnSuccess(TB_CLN_CARCLEAN_SLAVE_OR carcleanSlaveOr) {
        Intent i = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_CLN_CARCLEAN_SLAVE_OR", carcleanSlaveOr);
        i.putExtras(bundle);
        // The caller gets back result code 1 together with the record under the same extra key.
        setResult(1, i);
        onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
