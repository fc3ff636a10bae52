/*
 * Shows one car cleaning detail record as a list of rows and hands editing and saving to the
 * presenter. readInfo takes the record and the edit flag from the launching intent, and loadView
 * passes both to the presenter, which fills the list through setAdapter. The save menu item calls
 * saveToUpload. On success the updated record goes back to the caller as the activity result, and
 * then the screen closes.
 */
package com.qh.sj_books.clean_manage.carclean.wp.ps.clean.rc.detail;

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

public class PsRcCleanDetailActivity extends MVPBaseActivity<PsRcCleanDetailContract.View , PsRcCleanDetailPresenter> implements PsRcCleanDetailContract.View {

    @Override
    protected void initValue() {
        super.initValue();
        // The layout must contain the toolbar and lv_edit ids, because the binder requires both
        // views.
        viewId= com.qh.sj_books.R.layout.activity_command_edit;
    }

    private PS_CARCLEAN_DETAIL carcleanSlaveOr = null;
    private AdapterEdit mAdapter = null;

    @Override
    public void readInfo() {
        super.readInfo();
        // With no extras, the record stays null and edit mode stays true. With extras but no
        // IS_EDIT key, getBoolean returns false, so the screen opens read-only.
        Bundle bundle = getIntent().getExtras();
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
        toolbar.setTitle("普外日常保洁详情");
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

    /**
     * 为控件设置监听器
     */
    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * 执行业务逻辑，自己定义业务逻辑
     */
    @Override
    protected void loadView() {
        super.loadView();
        // Needs a non-null record, because the presenter reads its SLAVE part at once to build the
        // rows.
        mPresenter.loadView(carcleanSlaveOr,isEdit);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item is added only in edit mode, so a read-only screen gets no menu entries
        // from here.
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

    @Override
    public void setAdapter(List<AdapterEditEntity> data , boolean isUpload) {
        // The third argument is the presenter's !isEdit, so true means the rows are read-only.
        // setItemsCanFocus lets focusable views inside the rows, such as input fields, take focus.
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
        // Result code 1, with the record under PS_CARCLEAN_DETAIL, tells the caller the save
        // passed validation; the record carries the new deductions and the total score.
        this.setResult(1, intent);
        onBack();
    }

    /**
     * 处理弹出页面数据返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
