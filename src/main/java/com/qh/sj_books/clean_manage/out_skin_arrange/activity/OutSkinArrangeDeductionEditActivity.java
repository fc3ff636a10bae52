/*
 * Edits one outside deduction record through a presenter that fills the list view and saves the
 * record. The record is either one passed in, or a new one started from a compartment number and a
 * parent UUID. The activity serves as the presenter's view: it supplies the record, UUID,
 * compartment number, read-only flag and list view, shows messages, and opens the memo editor when
 * toEditView is called for the memo row. A successful save returns the record with result code 1,
 * while the back action returns 0 without data.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.out_skin_arrange.presenter.IOutSkinArrangeDeductionEditPresenter;
import com.qh.sj_books.clean_manage.out_skin_arrange.presenter.OutSkinArrangeDeductionEditPresenter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_SLAVE;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;

public class OutSkinArrangeDeductionEditActivity extends FActivity implements IOutSkinArrangeDeductionEditView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_fire_inspection_edit)
    ListView lvFireInspectionEdit;

    private TB_CLN_OUTSIDE_SLAVE slave = null;
    private String UUID = "";
    private boolean isUnEnable = false;
    private int compartmentNo = 0;

    private IOutSkinArrangeDeductionEditPresenter iOutSkinArrangeDeductionEditPresenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_edit);
        this.readInfo();
        this.initView();
        this.init();
        this.load();
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        // Each extra may be absent. An add request carries no record, so slave stays null. An edit
        // request carries no UUID or compartment number, leaving null and 0.
        if(bundle != null){
            this.slave = (TB_CLN_OUTSIDE_SLAVE) bundle.getSerializable("TB_CLN_OUTSIDE_SLAVE");
            this.isUnEnable = bundle.getBoolean("IsUnEnable");
            this.UUID = bundle.getString("UUID");
            this.compartmentNo = bundle.getInt("CompartmentNo");
        }
    }

    @Override
    public void init() {
        super.init();
        // init runs after readInfo so the presenter is built with the final read-only flag.
        this.iOutSkinArrangeDeductionEditPresenter = new OutSkinArrangeDeductionEditPresenter(this,this,this.isUnEnable);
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

        this.iOutSkinArrangeDeductionEditPresenter.loadView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }


    @Override
    protected void onBack() {
        super.onBack();
        // Result code 0 makes the list screen ignore the return, leaving its data unchanged.
        setResult(0);
        this.finish();
        this.leftRight();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Read-only mode shows no save action.
        if(!this.isUnEnable){
            getMenuInflater().inflate(R.menu.menu_save,menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()){
            case R.id.menu_save:
                this.iOutSkinArrangeDeductionEditPresenter.saveToDB();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void showMessage(String showInfo) {
        showToast(showInfo);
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
    public void toEditView(int position, String name, TB_CLN_OUTSIDE_SLAVE data) {
        if(position != -1){
            // Only the row whose position matches the presenter's position for the label "备注"
            // opens the memo editor; other rows and -1 do nothing here.
            if(position == this.iOutSkinArrangeDeductionEditPresenter.getPosition("备注")){
                this.toMemoView(data, position, isUnEnable);
            }
        }
    }

    private void toMemoView(TB_CLN_OUTSIDE_SLAVE data,int position,boolean isEnable){
        if(data != null){
            Intent intent = new Intent();
            intent.putExtra("position",position);
            intent.putExtra("info",data.getMEMO());
            // The detail screen receives the inverse of the flag passed in, so it is editable when
            // this screen is not read-only.
            intent.putExtra("IsEnable",!isEnable);
            intent.setClass(this, CommonEditDetailActivity.class);
            this.startActivityForResult(intent,100);
            this.Rightleft();
        }
    }

    @Override
    public void onSaveSuccess(TB_CLN_OUTSIDE_SLAVE slave) {
        showToast("保存成功.");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The saved record goes back under the same key the list screen reads, with result code 1.
        bundle.putSerializable("TB_CLN_OUTSIDE_SLAVE",slave);
        intent.putExtras(bundle);
        setResult(1,intent);
        finish();
        this.leftRight();
    }

    @Override
    public ListView getListView() {
        return this.lvFireInspectionEdit;
    }

    @Override
    public TB_CLN_OUTSIDE_SLAVE getData() {
        return this.slave;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Memo edits come back with request code 100 and result code 1; anything else is ignored.
        if(requestCode == 100){
            if(resultCode == 1){
                if(data != null){
                    String info = data.getStringExtra("info");
                    // The position echoed back by the detail screen tells the presenter which row
                    // gets the edited memo; -1 is passed on if it is missing.
                    int position = data.getIntExtra("position",-1);
                    this.iOutSkinArrangeDeductionEditPresenter.setValue(position,info);
                }
            }
        }
    }
}
