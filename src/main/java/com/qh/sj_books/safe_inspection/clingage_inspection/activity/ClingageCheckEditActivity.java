/*
 * Edits one grease cleanup detail record for the screen that opened it. init reads the record, the
 * master id and the meal number from the launching Intent, and getDatas, getID and getMealNo hand
 * these to ClingageCheckEditPresenter. Each field is edited in CommonEditDetailActivity, and its
 * new value comes back through onActivityResult into the presenter. Saving checks two required
 * fields and returns the record with result code 1, while going back returns 0.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_SLAVE;
import com.qh.sj_books.safe_inspection.clingage_inspection.presenter.ClingageCheckEditPresenter;
import com.qh.sj_books.safe_inspection.clingage_inspection.presenter.IClingageCheckEditPresenter;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;

/**
 * 油垢清理详细编辑view
 */
public class ClingageCheckEditActivity extends FActivity implements IClingageCheckEditView {
    //region---------------------控件-----------------------
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;
    //endregion---------------------控件-----------------------

    //region---------------------变量-----------------
    private TB_RSI_CLINGAGE_SLAVE info = null;
    private IClingageCheckEditPresenter iPresenter = null;
    private String ID = "";
    private String mealNo = "";
    //endregion---------------------变量-----------------

    //region---------------------控件事件-----------------------
    public ClingageCheckEditActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clingage_check_edit);

        initView();
        init();
        // load comes after init, because it calls the presenter that init creates.
        load();
    }
    //endregion---------------------控件事件-----------------------


    //region---------------------FActivity-----------------------
    @Override
    public void init() {
        super.init();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            info = (TB_RSI_CLINGAGE_SLAVE) bundle.getSerializable("slave");
        }
        ID = this.getIntent().getStringExtra("masterid");
        mealNo = this.getIntent().getStringExtra("mealNo");
        iPresenter = new ClingageCheckEditPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        this.toolbar.setTitle("油垢清理详细");
        setSupportActionBar(toolbar);
        this.toolbar.setNavigationIcon(R.mipmap.common_back);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public void load() {
        super.load();
        iPresenter.loadView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }
    //endregion---------------------FActivity-----------------------


    /**
     * 返回上一层
     **/
    @Override
    protected void onBack() {
        super.onBack();
        // Result code 0 tells the caller nothing was saved; only saveOnSuccess returns 1.
        setResult(0);
        this.finish(); //销毁此activity
        this.leftRight();
    }

    //创建整个actionbar中的缺省选项工具条
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    //当选中了actionbar中的一项之后，该函数会捕捉到
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.menu_save://保存
                saveOnSuccess();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    //region---------------------IClingageCheckEditView-----------------------
    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public ListView getListView() {
        return lvEdit;
    }

    @Override
    public void toEditView(int position, String info) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("info", info);
        intent.setClass(this, CommonEditDetailActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void saveOnSuccess() {
        // Reads the edited record back from the presenter. An empty MEAL_NO or CLEAR_MAN stops the
        // save with a toast and keeps the screen open.
        TB_RSI_CLINGAGE_SLAVE model = iPresenter.getInfo();
        if (model.getMEAL_NO().equals("")) {
            showToast("餐次不能为空.");
            return;
        }
        if (model.getCLEAR_MAN().equals("")) {
            showToast("清理人不能为空.");
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The record goes back under the same slave key that init reads, and result code 1 marks a
        // saved edit.
        bundle.putSerializable("slave", iPresenter.getInfo());
        intent.putExtras(bundle);
        setResult(1, intent);
        this.finish();//销毁此activity
        leftRight();
    }

    @Override
    public void saveOnFail(String msg) {
        showToast(msg);
    }

    @Override
    public TB_RSI_CLINGAGE_SLAVE getDatas() {
        return info;
    }

    @Override
    public String getID() {
        return ID;
    }

    @Override
    public String getMealNo() {
        return mealNo;
    }
    //endregion---------------------IClingageCheckEditView-----------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 1 && data != null) {
            String info = data.getStringExtra("info");
            // A missing position arrives as -1. Only result code 1 with data updates the
            // presenter, so a cancelled detail edit changes nothing.
            int position = data.getIntExtra("position", -1);
            iPresenter.setValue(position, info);
        }
    }
}
