/*
 * Screen that edits one slave record of a train inspection, taking the record under "slave" and
 * the master id under "masterid" from the starting intent. onCreate sets up the toolbar, then
 * reads the extras and builds the presenter, then asks the presenter to fill the list view; load
 * depends on init having created the presenter. toEditView opens CommonEditDetailActivity with
 * request code 100, and its answer is written back through the presenter's setValue. Save returns
 * the presenter's record to the caller with result code 1, while back returns RESULT_CANCELED.
 */
package com.qh.sj_books.safe_inspection.train_inspection.activity;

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
import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_SLAVE;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;
import com.qh.sj_books.safe_inspection.train_inspection.presenter.ITrainCheckEditPresenter;
import com.qh.sj_books.safe_inspection.train_inspection.presenter.TrainCheckEditPresenter;

/**
 * 看车巡检详细
 */
public class TrainCheckEditActivity extends FActivity implements ITrainCheckEditView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    /**
     * Stays null when the intent carries no extras, and getDatas then returns null.
     */
    private TB_RSI_TRAIN_SLAVE info = null;
    private ITrainCheckEditPresenter iPresenter = null;
    /**
     * getStringExtra returns null when "masterid" is absent, so after init this can be null
     * despite the empty-string start.
     */
    private String ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_check_edit);

        initView();
        init();
        load();
    }

    @Override
    public void init() {
        super.init();

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            info = (TB_RSI_TRAIN_SLAVE) bundle.getSerializable("slave");
        }

        ID = this.getIntent().getStringExtra("masterid");

        iPresenter = new TrainCheckEditPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();

        toolbar.setTitle("看车巡检详细");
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

        // The caller receives RESULT_CANCELED with no data, so nothing from this screen is passed
        // back.
        setResult(RESULT_CANCELED);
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
        // Save is reported as handled; any other item is left to the superclass, whose answer is
        // returned.
        boolean ifStop = true;

        switch (item.getItemId()) {

            case R.id.menu_save:
                saveOnSuccess();
                break;
            default:
                ifStop = super.onOptionsItemSelected(item);
                break;
        }

        return ifStop;
    }

    /* -------------- 实现ITrainCheckEditView接口 -------------- */

    /**
     * 显示消息
     *
     * @param msg
     */
    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * 获取看车巡检listview
     */
    @Override
    public ListView getListView() {
        return lvEdit;
    }

    /**
     * 切换到详细界面
     *
     * @param position
     * @param info
     */
    @Override
    public void toEditView(int position, String info) {
        Intent intent = new Intent();
        // Position travels out and back so that setValue knows which entry the returned text
        // belongs to.
        intent.putExtra("position", position);
        intent.putExtra("info", info);
        intent.setClass(this, CommonEditDetailActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void saveOnSuccess() {

        showToast("保存成功.");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The record goes back under the same "slave" key the caller used to pass it in, and
        // result code 1 is what TrainEditActivity checks before reading it.
        bundle.putSerializable("slave", iPresenter.getInfo());
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
        leftRight();
    }

    @Override
    public void saveOnFail(String s) {
        showToast(s);
    }

    @Override
    public TB_RSI_TRAIN_SLAVE getDatas() {
        return info;
    }

    @Override
    public String getID() {
        return ID;
    }

    /**
     * 回调处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (100):
                // Only result code 1 with data counts; a canceled detail editor leaves the record
                // unchanged here.
                if (resultCode == 1 && data != null) {
                    String info = data.getStringExtra("info");
                    // Defaults to -1 when the editor omits the position, and that value is still
                    // passed to setValue.
                    int position = data.getIntExtra("position", -1);
                    iPresenter.setValue(position, info);
                }
                break;
        }
    }
}
