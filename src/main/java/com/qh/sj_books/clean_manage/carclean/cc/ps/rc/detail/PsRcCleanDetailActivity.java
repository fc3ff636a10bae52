/*
 * Screen showing one daily-cleaning detail record as an editable list, with the work delegated to
 * PsRcCleanDetailPresenter through PsRcCleanDetailContract. readInfo copies the launching Intent's
 * extras into fields, and loadView passes those fields to the presenter, so readInfo must run
 * first. The presenter then calls back setAdapter, notifyAdapter, the loading methods and
 * saveOnSuccess. Taps on list rows, the date image and the edit button, and the save menu, are
 * forwarded to the presenter. A successful save returns the record to the caller and closes the
 * screen.
 */
package com.qh.sj_books.clean_manage.carclean.cc.ps.rc.detail;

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

public class PsRcCleanDetailActivity extends
        MVPBaseActivity<PsRcCleanDetailContract.View, PsRcCleanDetailPresenter>
        implements PsRcCleanDetailContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    /**
     * Record received in the "PS_CARCLEAN_DETAIL" extra; it stays null when the Intent has no
     * extras.
     */
    private PS_CARCLEAN_DETAIL carcleanSlaveOr = null;
    private AdapterEdit mAdapter = null;
    /**
     * Defaults to true only when there are no extras at all; once a bundle exists, a missing
     * "IS_EDIT" key makes getBoolean return false.
     */
    private boolean isEdit = true;
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;
    /**
     * Stay empty strings without extras, but become null if the bundle lacks either key, and are
     * passed on to the presenter unchanged.
     */
    private String CLEAN_DATE = "",TRAIN_CODE = "";

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_command_edit;

    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            carcleanSlaveOr = (PS_CARCLEAN_DETAIL) bundle.getSerializable("PS_CARCLEAN_DETAIL");
            isEdit = bundle.getBoolean("IS_EDIT");
            CLEAN_DATE = bundle.getString("CLEAN_DATE");
            TRAIN_CODE = bundle.getString("TRAIN_CODE");
        }
    }

    @Override
    public void init() {
        super.init();
        //初始化Toolbar
        toolbar.setTitle("普餐日常保洁详情");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    /**
     * 加载View数据
     */
    @Override
    protected void loadView() {
        super.loadView();

        // All four values come from readInfo, so this call depends on readInfo having already run.
        mPresenter.loadView(carcleanSlaveOr,isEdit,CLEAN_DATE,TRAIN_CODE);
    }


    //region Menu相关
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item is inflated only while the presenter reports the record as editable;
        // returning true still shows the menu, which is then empty.
        if (mPresenter.isEnable()) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            case R.id.menu_save:
                //保存操作
                mPresenter.saveToUpload();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    //endregion


    //region 重写方法
    @Override
    public void showMessage(String msg) {
        showToast(msg);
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
    //endregion


    //region 自定义方法
    @Override
    public void setAdapter(final List<AdapterEditEntity> list, boolean isUpdata) {
        // A new adapter replaces the previous one on every call, and notifyAdapter refreshes
        // whichever adapter was set last.
        mAdapter = new AdapterEdit(this, list, isUpdata);
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        // Row taps and date-image taps both go to presenter.onItemClick with the same position, so
        // the presenter decides what each row does.
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onItemClick(position);
            }
        });
        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageDateOnClick(int position, AdapterEditEntity model) {
                mPresenter.onItemClick(position);
            }

            @Override
            public void ImageTimeOnClick(int position, AdapterEditEntity model) {

            }
        });

        mAdapter.setEditOnClickListener(new AdapterEdit.EditOnClickListener() {
            @Override
            public void ButtonOnClick(int position, AdapterEditEntity model) {
                // The dialog is prefilled with the current CXH value of the presenter's detail, so
                // getDetail() and its SLAVE must be non-null when the button is pressed.
                showInputCxhDialog(mPresenter.getDetail().getSLAVE().getCXH());
            }
        });

    }
    //endregion

    //输入车厢号
    @Override
    public void showInputCxhDialog(String cxh) {
        final CarCleanInputCxhDialog dialog = CarCleanInputCxhDialog.newInstance(R.mipmap.filter, "输入车厢号", cxh);
        dialog.setInputCxhMenuDialogListener(new CarCleanInputCxhDialog.InputCxhMenuDialogListener() {
            @Override
            public void onSureClick(String cxh) {
                // Because cxh is a String, Java selects the setValue(int, String) overload over
                // setValue(int, Object); the value is written to position 0 before the dialog is
                // dismissed.
                mPresenter.setValue(0, cxh);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "");
    }

    @Override
    public void notifyAdapter() {
        // Guards against refresh requests that arrive before setAdapter has created an adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess(PS_CARCLEAN_DETAIL carcleanSlaveOr) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PS_CARCLEAN_DETAIL", carcleanSlaveOr);
        intent.putExtras(bundle);
        // Result code 1 carries the saved record under the same "PS_CARCLEAN_DETAIL" key used for
        // input, so the caller can read it back with the key it sent.
        setResult(1, intent);
        onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
