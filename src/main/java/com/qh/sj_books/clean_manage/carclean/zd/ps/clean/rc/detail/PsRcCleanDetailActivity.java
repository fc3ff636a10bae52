/*
 * Hosts the list editor for one PS_CARCLEAN_DETAIL. readInfo takes the record and the edit flag
 * from the launching intent, and loadView passes both to the presenter, which builds the rows and
 * calls back setAdapter. The save item appears only when the presenter reports the screen as
 * editable. A successful save returns the updated record to the caller with result code 1 and then
 * closes.
 */
package com.qh.sj_books.clean_manage.carclean.zd.ps.clean.rc.detail;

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
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

/**
 * Detail screen for one daily cleaning record: edits the carriage number and the terminal deduction
 * scores, and returns the updated record to the caller.
 */
public class PsRcCleanDetailActivity extends MVPBaseActivity<PsRcCleanDetailContract.View , PsRcCleanDetailPresenter> implements PsRcCleanDetailContract.View {

    @Override
    protected void initValue() {
        super.initValue();
        // The chosen layout must contain the toolbar and lv_edit ids, because the generated binder
        // requires both.
        viewId= com.qh.sj_books.R.layout.activity_command_edit;
    }

    private PS_CARCLEAN_DETAIL carcleanSlaveOr = null;
    private AdapterEdit mAdapter = null;

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        // With no extras, the record stays null and isEdit keeps its initial value of true. If
        // extras exist but lack IS_EDIT, getBoolean returns false and the screen becomes
        // read-only.
        if (bundle != null) {
            carcleanSlaveOr = (PS_CARCLEAN_DETAIL) bundle.getSerializable("PS_CARCLEAN_DETAIL");
            isEdit = bundle.getBoolean("IS_EDIT");
        }
    }

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    private boolean isEdit = true;

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("终到日常保洁详情");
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
        mPresenter.loadView(carcleanSlaveOr,isEdit);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only an editable screen gets the save item; without it, this activity has no way to
        // reach saveToUpload.
        if(mPresenter.isEnable()){
            getMenuInflater().inflate(R.menu.menu_save,menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()){
            case R.id.menu_save:
                mPresenter.saveToUpload();
                result=true;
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
        this.loadingMsg = msg;
        this.hud.setLabel(loadingMsg);
        this.hud.show();
    }

    @Override
    public void dismissLoading() {
        this.hud.dismiss();
    }

    /**
     * isUpload arrives as the inverse of the edit flag, because the presenter passes !isEdit.
     * setItemsCanFocus(true) lets widgets inside a row take focus, while taps on a row are still
     * forwarded to the presenter by position.
     */
    @Override
    public void setAdapter(List<AdapterEditEntity> data , boolean isUpload) {
        mAdapter = new AdapterEdit(PsRcCleanDetailActivity.this, data , isUpload);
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
        // Guards against calls that arrive before setAdapter has created the adapter.
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess(PS_CARCLEAN_DETAIL carcleanSlaveOr) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PS_CARCLEAN_DETAIL", carcleanSlaveOr);
        intent.putExtras(bundle);
        // The caller receives result code 1, not Activity.RESULT_OK (which is -1), with the record
        // under the same PS_CARCLEAN_DETAIL key used to launch this screen.
        this.setResult(1, intent);
        onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
