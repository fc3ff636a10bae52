/*
 * Detail screen for one daily-clean record, showing its fields as an editable list while the
 * presenter holds the data and does the saving. readInfo stores the record, clean date, train code
 * and edit flag from the launch extras, and loadView passes what readInfo stored to the presenter.
 * The rows come back through setAdapter. Row taps and date-icon taps go to the presenter's
 * onItemClick. The edit button opens a carriage-number dialog whose answer is written with
 * setValue(0, ...). The save menu item calls saveToUpload, and a successful save comes back
 * through saveOnSuccess, which returns the record to the caller and leaves the screen.
 */
package com.qh.sj_books.clean_manage.carclean.zf.ps.clean.rc.detail;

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
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.clean_manage.carclean.common.dialog.CarCleanInputCxhDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

/**
 * 普折日常保洁详情
 */
public class PsRcCleanDetailActivity extends MVPBaseActivity<PsRcCleanDetailContract.View, PsRcCleanDetailPresenter> implements  PsRcCleanDetailContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    /**
     * Record taken from the extras and handed to the presenter as it is; it stays null when the
     * activity starts without extras.
     */
    private PS_CARCLEAN_DETAIL carcleanSlaveOr = null;

    private AdapterEdit mAdapter = null;

    /**
     * Defaults to true but is overwritten from IS_EDIT whenever extras exist, and getBoolean gives
     * false when that key is absent.
     */
    private boolean isEdit = true;

    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;

    /**
     * These empty defaults survive only when there are no extras; with extras, a missing key makes
     * getString return null.
     */
    private String CLEAN_DATE = "";
    private String TRAIN_CODE = "";

    @Override
    protected void initValue() {
        super.initValue();
        // Chooses the layout, which must contain the toolbar and lv_edit ids that the @Bind fields
        // above refer to.
        viewId = R.layout.activity_command_edit;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            carcleanSlaveOr = (PS_CARCLEAN_DETAIL) bundle.getSerializable("PS_CARCLEAN_DETAIL");
            CLEAN_DATE=bundle.getString("CLEAN_DATE");
            TRAIN_CODE=bundle.getString("TRAIN_CODE");
            isEdit=bundle.getBoolean("IS_EDIT");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("普折日常保洁详情");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar arrow leaves through the same onBack path that saveOnSuccess uses.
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
        // The presenter gets the record, edit flag, date and train code; the rows it builds come
        // back through setAdapter.
        mPresenter.loadView(carcleanSlaveOr, isEdit,CLEAN_DATE,TRAIN_CODE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save action is added only when the presenter reports the record as editable.
        if (mPresenter.isEnable()) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.menu_save:
                // Saving is left to the presenter; a successful save is reported through
                // saveOnSuccess.
                mPresenter.saveToUpload();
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
    public void setAdapter(List<AdapterEditEntity> data, boolean isEnable) {
        // A new adapter is built on each call, so earlier rows and listeners are replaced;
        // notifyAdapter is the way to refresh in place.
        mAdapter = new AdapterEdit(this, data, isEnable);
        // Lets focusable widgets inside the rows, such as text inputs, take focus while the rows
        // stay clickable.
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onItemClick(position);
            }
        });
        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageDateOnClick(int index, AdapterEditEntity data) {
                // A tap on a row's date icon is handled exactly like a tap on that row.
                mPresenter.onItemClick(index);
            }

            @Override
            public void ImageTimeOnClick(int index, AdapterEditEntity data) {

            }
        });

        mAdapter.setEditOnClickListener(new AdapterEdit.EditOnClickListener() {
            @Override
            public void ButtonOnClick(int index, AdapterEditEntity data) {
                // The edit button ignores which row was pressed and pre-fills the dialog with the
                // carriage number of the presenter's current record.
                showInputCxhDialog(mPresenter.getDetail().getSLAVE().getCXH());
            }
        });

    }

    @Override
    public void showInputCxhDialog(String mCxh) {
        final CarCleanInputCxhDialog dialog = CarCleanInputCxhDialog.newInstance(R.mipmap.filter,
                "输入车厢号",mCxh);
        dialog.setInputCxhMenuDialogListener(new CarCleanInputCxhDialog.InputCxhMenuDialogListener() {
            @Override
            public void onSureClick(String cxh) {
                // The entered carriage number is stored as the value of row index 0.
                mPresenter.setValue(0,cxh);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "");
    }

    @Override
    public void notifyAdapter() {
        // Guards against calls that come before setAdapter has created the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess(PS_CARCLEAN_DETAIL carcleanSlaveOr) {
        Intent intent = new Intent();
        Bundle bundle =new Bundle();
        bundle.putSerializable("PS_CARCLEAN_DETAIL",carcleanSlaveOr);
        intent.putExtras(bundle);
        // The caller receives result code 1 with the saved record under PS_CARCLEAN_DETAIL, and
        // then the screen leaves through onBack.
        setResult(1,intent);
        onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
