/*
 * Screen for editing one deduction record of a car cleaning entry. It is opened with the record,
 * an upload flag, a UUID and a compartment number in its extras. onCreate sets up the toolbar,
 * reads the extras and builds the presenter, then lets the presenter fill the list view. The
 * presenter calls back through the view interface: toEditView opens a memo editor for the 备注 row,
 * and onSaveSuccess returns the saved record to the caller with result code 1. Memo text coming
 * back from the editor is passed to the presenter by row position.
 */
package com.qh.sj_books.clean_manage.clean_inside_car.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.clean_inside_car.presenter.CleanInsideCarDeductionEditPresenter;
import com.qh.sj_books.clean_manage.clean_inside_car.presenter.ICleanInsideCarDeductionEditPresenter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_SLAVE;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;

/**
 * 类描述：扣分情况编辑
 */
public class CleanInsideCarDeductionEditActivity extends FActivity implements ICleanInsideCarDeductionEditView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_fire_inspection_edit)
    ListView lvFireInspectionEdit;

    /**
     * 扣分实体
     */
    private TB_CLN_CARCLEAN_SLAVE slave = null;

    /**
     * 车内保洁UUID
     */
    private String UUID = "";

    /**
     * 是否上传
     */
    private boolean isUnEnable = false;

    /**
     * 第几节车厢
     */
    private int compartmentNo = 0;

    /**
     * 编辑视图控制
     */
    private ICleanInsideCarDeductionEditPresenter iCleanInsideCarDeductionEditPresenter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_edit);

        initView();
        init();
        // load runs last because it calls the presenter that init creates; calling it earlier
        // would hit a null presenter.
        load();
    }

    @Override
    public void init() {
        super.init();
        // When the intent has no extras, slave stays null, UUID stays empty, the flag stays false
        // and compartmentNo stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            slave = (TB_CLN_CARCLEAN_SLAVE) bundle.getSerializable("TB_CLN_CARCLEAN_SLAVE");
            isUnEnable = bundle.getBoolean("IsUnEnable");
            UUID = bundle.getString("UUID");
            compartmentNo = bundle.getInt("CompartmentNo");
        }
        // The presenter is built only after the flag is read, since it is handed isUnEnable at
        // construction.
        iCleanInsideCarDeductionEditPresenter = new CleanInsideCarDeductionEditPresenter(this, this, isUnEnable);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("扣分情况编辑");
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
    public void load() {
        super.load();
        iCleanInsideCarDeductionEditPresenter.loadView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }


    @Override
    protected void onBack() {
        super.onBack();
        // Leaving by the back arrow reports RESULT_CANCELED, which the caller can tell apart from
        // a save, which reports 1.
        setResult(Activity.RESULT_CANCELED);
        finish();
        leftRight();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item is shown only while isUnEnable is false, so a record opened with
        // IsUnEnable true is read-only here.
        if (!isUnEnable) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
                iCleanInsideCarDeductionEditPresenter.saveToDB();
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
    public String getUUID() {
        return UUID;
    }

    @Override
    public boolean getIsUnEnable() {
        return isUnEnable;
    }

    @Override
    public int getCompartmentNo() {
        return compartmentNo;
    }


    @Override
    public void toEditView(int position, String info, TB_CLN_CARCLEAN_SLAVE slave) {
        // A position of -1 means no row, and any position other than the 备注 row is ignored.
        if (position == -1) {
            return;
        }

        if (position == iCleanInsideCarDeductionEditPresenter.getPosition("备注")) {
            toMemoView(slave, position, this.isUnEnable);
        }
    }

    private void toMemoView(TB_CLN_CARCLEAN_SLAVE slave, int position, boolean isUnEnable) {

        // Nothing opens when slave is null.
        if (slave != null) {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("info", slave.getMEMO());
            // The editor takes the opposite flag, IsEnable, so isUnEnable false becomes IsEnable
            // true.
            intent.putExtra("IsEnable", !isUnEnable);
            intent.setClass(CleanInsideCarDeductionEditActivity.this, CommonEditDetailActivity.class);
            startActivityForResult(intent, 100);
            Rightleft();
        }
    }

    @Override
    public void onSaveSuccess(TB_CLN_CARCLEAN_SLAVE slave) {
        showToast("保存成功.");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_CLN_CARCLEAN_SLAVE", slave);
        intent.putExtras(bundle);
        // Result code 1, not RESULT_OK, marks a save; the record travels under the same key it
        // arrived with.
        setResult(1, intent);
        finish();
        leftRight();
    }


    @Override
    public ListView getListView() {
        return lvFireInspectionEdit;
    }

    @Override
    public TB_CLN_CARCLEAN_SLAVE getData() {
        return slave;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result code 1 is handled; the position defaults to -1 when absent,
        // and the presenter receives it as is.
        if (requestCode == 100 && resultCode == 1) {
            if (data != null) {
                String info = data.getStringExtra("info");
                int position = data.getIntExtra("position", -1);
                iCleanInsideCarDeductionEditPresenter.setValue(position, info);
            }
        }
    }
}
