/*
 * Edits one boiler check detail record, received as the "slave" extra along with a "masterid"
 * string, through BoilerCheckEditPresenter. The presenter fills the list and asks this screen for
 * the record and the id. Tapping a field opens CommonEditDetailActivity with request code 100, and
 * the text it returns goes back to the presenter by position. Saving returns the presenter's
 * current record with result code 1, and going back returns result code 0.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.activity;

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
import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_SLAVE;
import com.qh.sj_books.safe_inspection.boiler_inspection.presenter.BoilerCheckEditPresenter;
import com.qh.sj_books.safe_inspection.boiler_inspection.presenter.IBoilerCheckEditPresenter;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;

public class BoilerCheckEditActivity extends FActivity implements IBoilerCheckEditView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;
    private TB_RSI_BOILER_SLAVE info = null;
    private IBoilerCheckEditPresenter iPresenter = null;
    private String ID="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boiler_check_edit);
        initView();
        // init must run before load, since load calls the presenter that init creates.
        init();
        load();
    }

    @Override
    public void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // Without extras, info stays null and getDatas then hands null to the presenter.
        if (bundle != null) {
            info = (TB_RSI_BOILER_SLAVE) bundle.getSerializable("slave");
        }
        // Null when the caller gave no "masterid".
        ID = getIntent().getStringExtra("masterid");
        iPresenter = new BoilerCheckEditPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("锅炉巡检详细");
        setSupportActionBar(toolbar);

        //设置返回键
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
        iPresenter.loadView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void onBack() {
        super.onBack();
        // Result code 0 marks a cancel; only code 1 carries a record back.
        setResult(0);
        finish();
        leftRight();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
                // The save item goes straight to saveOnSuccess, which returns the record as the
                // presenter holds it at that moment.
                saveOnSuccess();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void saveOnSuccess() {
        showToast("保存成功.");
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        // The caller reads the edited record from the "slave" extra together with result code 1.
        mBundle.putSerializable("slave", iPresenter.getInfo());
        intent.putExtras(mBundle);
        setResult(1, intent);
        finish();
        leftRight();
    }

    @Override
    public void saveOnFail(String msg) {
        showToast(msg);
    }

    @Override
    public TB_RSI_BOILER_SLAVE getDatas() {
        return info;
    }

    @Override
    public String getID() {
        return ID;
    }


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
        // The position is sent along and expected back unchanged, so the returned text can be
        // matched to its row.
        intent.putExtra("position", position);
        intent.putExtra("info", info);
        intent.setClass(BoilerCheckEditActivity.this, CommonEditDetailActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == 1) {
                if (data != null) {
                    String info = data.getStringExtra("info");
                    // A missing position arrives as -1 and is passed to the presenter as is; a
                    // value is applied only for result code 1 with data.
                    int position = data.getIntExtra("position", -1);
                    iPresenter.setValue(position, info);
                }
            }
        }
    }
}
