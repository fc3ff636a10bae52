/*
 * Shows and edits one dining-car daily cleaning detail record as a list of rows. readInfo takes
 * the detail, a plan list and an edit flag from the intent extras and keeps them in fields.
 * loadView hands them to the presenter, which builds the rows and calls back setAdapter. Row
 * clicks and the adapter's date-image clicks go to the presenter by position, and the edit button
 * opens a car-number dialog. The save menu item asks the presenter to validate and save, and
 * saveOnSuccess returns the updated detail to the caller with result code 1.
 */
package com.qh.sj_books.clean_manage.carclean.cc.pszd.rc.detail;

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
 * 餐终日常保洁
 */
public class PsRcCleanDetailActivity extends MVPBaseActivity<PsRcCleanDetailContract.View, PsRcCleanDetailPresenter>
        implements PsRcCleanDetailContract.View {


    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.lv_edit)
    ListView lvEdit;
    private PS_CARCLEAN_DETAIL carcleanSlaveOr = null;

    /**
     * adapter
     */
    private AdapterEdit mAdapter = null;

    private boolean isEdit = true;
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;

    @Override
    protected void initValue() {
        super.initValue();
        // Layout used for this screen; it must contain the toolbar and lv_edit ids bound above.
        viewId = R.layout.activity_command_edit;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        // Without extras, the detail and plan stay null and isEdit keeps its default of true.
        if (bundle != null) {
            carcleanSlaveOr = (PS_CARCLEAN_DETAIL) bundle.getSerializable("PS_CARCLEAN_DETAIL");
            PLAN = (List<VI_CLN_CARCLEAN_PS_PLAN>) bundle.getSerializable("PLAN");
            // getBoolean gives false for a missing key, so a caller that sends a bundle without
            // IS_EDIT opens the screen with editing off.
            isEdit = bundle.getBoolean("IS_EDIT");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("餐终日常保洁详情");
        setSupportActionBar(toolbar);
        // 设置导航按钮和响应事件
        toolbar.setNavigationIcon(R.mipmap.common_back);
        // The navigation arrow leaves through onBack, the same exit used after a successful save.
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
        // Depends on readInfo having filled these three fields beforehand; the presenter builds
        // the rows and calls setAdapter on this view before returning.
        mPresenter.loadView(carcleanSlaveOr, isEdit, PLAN);
    }

    // 创建Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With editing off the menu stays empty, so saveToUpload cannot be reached through the
        // menu.
        if (mPresenter.isEnable()) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    // 为menu菜单项设置响应事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
                mPresenter.saveToUpload();
                break;
            default:
                // Other items fall through to the base handling, and its return value is passed
                // on.
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        // Keeps the message in the inherited loadingMsg field as well as showing it on the
        // progress overlay.
        this.loadingMsg = msg;
        this.hud.setLabel(msg);
        this.hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    /**
     * 放入数据，加载adapter
     *
     * @param data
     */
    @Override
    public void setAdapter(List<AdapterEditEntity> data, boolean isUpload) {
        // isUpload arrives from the presenter as the negation of its edit flag.
        mAdapter = new AdapterEdit(PsRcCleanDetailActivity.this, data, isUpload);
        // Lets focusable children inside rows, such as input fields, take focus instead of the row
        // taking it.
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
            public void ImageDateOnClick(int position, AdapterEditEntity adapterEditEntity) {
                // Tapping the date image is handled the same as tapping the row itself.
                mPresenter.onItemClick(position);
            }

            @Override
            public void ImageTimeOnClick(int position, AdapterEditEntity adapterEditEntity) {

            }
        });
        mAdapter.setEditOnClickListener(new AdapterEdit.EditOnClickListener() {
            @Override
            public void ButtonOnClick(int position, AdapterEditEntity adapterEditEntity) {
                // The dialog is prefilled with the CXH stored on the detail's slave record, not
                // with the text currently shown in the row; the stored value only changes on save.
                showInputCxhDialog(mPresenter.getDetail().getSLAVE().getCXH());
            }
        });
    }

    @Override
    public void showInputCxhDialog(String cxh) {
        final CarCleanInputCxhDialog dialog = CarCleanInputCxhDialog.newInstance(R.mipmap.filter, "输入车厢号", cxh);
        dialog.setInputCxhMenuDialogListener(new CarCleanInputCxhDialog.InputCxhMenuDialogListener() {
            @Override
            public void onSureClick(String cxh) {
                // The entered car number goes to the presenter for position 0, which initItem
                // assigns to the car-number row.
                mPresenter.setValue(0, cxh);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "");
    }

    @Override
    public void notifyAdapter() {
        // Guards against a call made before setAdapter has created the adapter.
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
        // The caller receives result code 1 with the detail under the same PS_CARCLEAN_DETAIL key
        // that readInfo reads.
        setResult(1, intent);
        onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
