/*
 * This screen shows one editable row per TB_CLN_CARCLEAN_SLAVE_SD_OR item and, in edit mode, lets
 * the user save entered scores. The rows and the edit flag arrive as intent extras, and loadView
 * hands them to the presenter, which builds row entities and calls setAdapter back. Save asks the
 * presenter to validate. On success the rows go back to the caller as the activity result and the
 * screen closes. On failure a toast shows.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.clean.sd;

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
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_SD_OR;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.io.Serializable;
import java.util.List;

public class SdCleanActivity extends MVPBaseActivity<SdCleanContract.View, SdCleanPresenter> implements SdCleanContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    /**
     * Holds the rows received from the caller and stays null when no extras arrive. In that case
     * the presenter builds an empty list and a save returns null.
     */
    private List<TB_CLN_CARCLEAN_SLAVE_SD_OR> sdOr = null;

    private AdapterEdit mAdapter = null;
    /**
     * Defaults to true, but readInfo overwrites it from IS_EDIT whenever extras exist, and a
     * missing key reads as false.
     */
    private boolean isEdit = true;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_command_edit;
    }

    @Override
    public void readInfo()
    {
        super.readInfo();
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            // Unchecked cast, so the caller must put a List of these rows under this key.
            sdOr = (List<TB_CLN_CARCLEAN_SLAVE_SD_OR>) mBundle.getSerializable("TB_CLN_CARCLEAN_SLAVE_SD_OR");
            isEdit = mBundle.getBoolean("IS_EDIT");
        }
    }

    @Override
    public void init(){
        super.init();
        toolbar.setTitle("餐车保洁详情");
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
    public void initView()
    {
        super.initView();
    }

    @Override
    public void setListener()
    {
        super.setListener();
    }

    @Override
    protected void loadView() {
        super.loadView();
        // Relies on readInfo having filled sdOr and isEdit. The presenter builds the row entities
        // and then calls setAdapter on this view.
        mPresenter.loadView(sdOr, isEdit);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item is inflated only in edit mode, so saveToUpload cannot be triggered from a
        // read-only screen.
        if (isEdit) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;
        switch (item.getItemId()){
            case R.id.menu_save:
                mPresenter.saveToUpload();
                break;
            default:
                // Any item other than save falls back to the base handling and its return value.
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setAdapter(List<AdapterEditEntity> data, boolean isUpload) {
        // The adapter receives the presenter's own entity list, which is where getScore later
        // reads the entered values. The flag here is the inverse of isEdit.
        mAdapter = new AdapterEdit(this, data, isUpload);
        // Lets focusable children inside rows take focus, so the row fields can be edited.
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void notifyAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess(List<TB_CLN_CARCLEAN_SLAVE_SD_OR> carcleanSlaveOr) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Returns the list under the same key readInfo used. The cast needs a Serializable list,
        // which holds for the list deserialized from the extras.
        bundle.putSerializable("TB_CLN_CARCLEAN_SLAVE_SD_OR", (Serializable) carcleanSlaveOr);
        intent.putExtras(bundle);
        // Result code 1 carries the scored rows back to the launching screen just before onBack
        // closes this one.
        setResult(1, intent);
        onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
