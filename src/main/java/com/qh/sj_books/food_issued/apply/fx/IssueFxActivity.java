/*
 * A screen that shows an editable list for a GIVEAWAY_INFO taken from the launching intent and
 * leaves all logic to IssueFxPresenter. readInfo pulls the record from the extras and loadView
 * hands it to the presenter. The contract's View methods fill and refresh the list and show or
 * hide progress. Row clicks and the save menu are forwarded to the presenter. After a successful
 * save, the presenter's TB_FD_PROVIDE_WP is returned to the caller with result code 1.
 */
package com.qh.sj_books.food_issued.apply.fx;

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
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class IssueFxActivity extends MVPBaseActivity<IssueFxContract.View,IssueFxPresenter>
implements IssueFxContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    private AdapterEdit mAdapter = null;

    private GIVEAWAY_INFO giveAwayInfo = null;

    @Override
    protected void initValue() {
        super.initValue();
        // The layout named here must contain the toolbar and lv_edit ids that the view binder
        // looks up.
        viewId = R.layout.activity_command_edit;
        loadingMsg = "保存中...";
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        // Without extras, giveAwayInfo stays null and loadView passes null on to the presenter.
        if (bundle != null) {
            giveAwayInfo = (GIVEAWAY_INFO) bundle.getSerializable("GIVEAWAY_INFO");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("赠品剩余详情");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through onBack, the same exit saveOnSuccess uses.
                IssueFxActivity.this.onBack();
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
        // Depends on readInfo having already set giveAwayInfo.
        mPresenter.loadView(giveAwayInfo);
    }

    //界面显示

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item is added only when isEnable returns true. Returning true still shows the
        // menu, even when it is empty.
        if(mPresenter.isEnable()){
            getMenuInflater().inflate(R.menu.menu_save,menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.menu_save:
                // The click is consumed here, so the base class does not handle menu_save.
                mPresenter.saveToUpload();
                return true;
            default:return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading() {
        hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void setAdapter(List<AdapterEditEntity> data, boolean isUpload) {
        // A new AdapterEdit is built on each call, replacing any rows shown earlier. isUpload is
        // passed straight to it.
        mAdapter=new AdapterEdit(this,data,isUpload);
        // Lets focusable views inside the rows receive focus.
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the row position is passed on to the presenter.
                mPresenter.onItemClick(position);
            }
        });
    }

    @Override
    public void notifyAdapter() {
        // Before setAdapter has run there is nothing to refresh, so the call is ignored.
        if (mAdapter==null) return;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveOnSuccess() {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller receives the presenter's current record under the key "TB_FD_PROVIDE_WP" with
        // result code 1. The result is set before onBack runs.
        bundle.putSerializable("TB_FD_PROVIDE_WP",mPresenter.getWpInfo());
        intent.putExtras(bundle);
        this.setResult(1,intent);
        onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
