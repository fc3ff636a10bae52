/*
 * Edits the deduction row of a dining-car cleaning record and leaves list building and saving to
 * FoodServerDeductionEditPresenter. It reads a UUID, a read-only flag and a serialized list of
 * slave rows from the launching intent, and only the first row of that list is edited. A
 * successful save returns the saved row to the caller with result code 1. Going back returns
 * RESULT_CANCELED.
 */
package com.qh.sj_books.clean_manage.food_server.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.food_server.presenter.FoodServerDeductionEditPresenter;
import com.qh.sj_books.clean_manage.food_server.presenter.IFoodServerDeductionEditPresenter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.datebase.bean.TB_CLN_MEAL_SLAVE;

import java.util.List;

/**
 *  餐车保洁 编辑 扣分情况 Activity类
 */

public class FoodServerDeductionEditActivity extends FActivity implements IFoodServerDeductionEditView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_fire_inspection_edit)
    ListView lvFireInspectionEdit;

    private List<TB_CLN_MEAL_SLAVE> list = null;
    private TB_CLN_MEAL_SLAVE slave = null;
    private String UUID = "";
    private boolean isUnEnable = false;

    private IFoodServerDeductionEditPresenter iFoodServerDeductionEditPresenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_edit);
        // readInfo must run first because init passes isUnEnable to the presenter and load then
        // builds the list from the intent data.
        readInfo();
        initView();
        init();
        load();
    }

    @Override
    public void readInfo() {
        super.readInfo();
        // getStringExtra yields null when the extra is absent, so UUID can end up null instead of
        // the empty default.
        UUID = getIntent().getStringExtra("UUID");
        isUnEnable = getIntent().getBooleanExtra("IsUnEnable", false);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Only the first element is used; a missing or empty list leaves slave null, and
            // getData then returns null.
            list = (List<TB_CLN_MEAL_SLAVE>) b.getSerializable("TB_CLN_MEAL_SLAVE");
            if (list != null && list.size() > 0) {
                slave = list.get(0);
            }
        }
    }

    @Override
    public void init() {
        super.init();
        iFoodServerDeductionEditPresenter = new FoodServerDeductionEditPresenter(this, this, isUnEnable);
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
        iFoodServerDeductionEditPresenter.loadView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void onBack() {
        super.onBack();
        setResult(RESULT_CANCELED);
        finish();
        leftRight();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // In read-only mode no save menu is inflated, so saveToDB cannot be triggered from the
        // menu.
        if (!isUnEnable) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.menu_save:
                iFoodServerDeductionEditPresenter.saveToDB();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public ListView getListView() {
        return lvFireInspectionEdit;
    }

    @Override
    public TB_CLN_MEAL_SLAVE getData() {
        return slave;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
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
    public void onSaveSuccess(TB_CLN_MEAL_SLAVE slave) {
        showToast("保存成功.");
        Intent i = new Intent();
        Bundle b = new Bundle();
        b.putSerializable("TB_CLN_MEAL_SLAVE", slave);
        i.putExtras(b);
        // The caller checks for result code 1, a custom value that differs from RESULT_OK, and
        // reads the saved row under the key TB_CLN_MEAL_SLAVE.
        setResult(1, i);
        finish();
        leftRight();
    }
}
