/*
 * Shows a list of outside deduction records handed in by the caller, lets the user add, edit or
 * delete them through a shared list presenter, and returns the edited list with an average score
 * on leaving. The activity serves as the presenter's view, supplying the list view, an adapter and
 * the backing list through getListView, getAdapter and getDatas. Item clicks and the add menu both
 * open the edit screen with request code 100. isAdd and currentPosition record which case is
 * pending, so onActivityResult can insert or replace the returned record.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.out_skin_arrange.adapter.OutSkinArrangeDeducationAdapter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.activity.ICommonEdtView;
import com.qh.sj_books.common.adapter.CommonEdtAdapter;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.presenter.CommonEdtPresenter;
import com.qh.sj_books.common.presenter.ICommonEdtPresenter;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_SLAVE;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OutSkinArrangeDeducationActivity extends FActivity implements ICommonEdtView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_common)
    SwipeListView lvCommon;

    private ICommonEdtPresenter iCommonEdtPresenter = null;
    /**
     * Backing list used by both the adapter and getDatas; it stays null until an extra supplies it
     * or one of those methods creates an empty list.
     */
    private List<Object> slaves = null;
    /**
     * When true the screen is read-only: no add menu, no add and no delete dialog. The flag is
     * still forwarded to the edit screen.
     */
    private boolean isUnEnable = false;
    private String UUID = "";
    /**
     * isAdd and currentPosition describe the pending edit-screen request: adding uses -1, and an
     * item click stores its index for the replacement in onActivityResult.
     */
    private boolean isAdd = false;
    private int currentPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_crewreporter);
        ButterKnife.bind(this);
        // Order matters: the extras are read first, so slaves and isUnEnable are set before load
        // asks the presenter to build the list.
        readInfo();
        this.initView();
        this.init();
        this.load();
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        // UUID and the read-only flag come from plain extras and the list from the extras bundle;
        // a missing list leaves slaves null.
        this.UUID = getIntent().getStringExtra("UUID");
        this.isUnEnable = getIntent().getBooleanExtra("IsUnEnable",false);
        if(bundle != null){
            this.slaves = (List<Object>) bundle.getSerializable("TB_CLN_OUTSIDE_SLAVE");
        }
    }

    @Override
    public void init() {
        super.init();
        this.context = this;
        this.iCommonEdtPresenter = new CommonEdtPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("扣分情况");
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
        this.iCommonEdtPresenter.loadView();
    }

    @Override
    public SwipeListView getListView() {
        return this.lvCommon;
    }

    @Override
    public CommonEdtAdapter getAdapter() {
        // Creating the empty list here keeps the adapter and getDatas on the same list object when
        // no list was passed in.
        if(this.slaves == null){
            this.slaves = new ArrayList<Object>();
        }
        OutSkinArrangeDeducationAdapter adapter = new OutSkinArrangeDeducationAdapter(this.context,this.slaves,R.layout.listview_common_deducation_item,
                this.lvCommon);
        return adapter;
    }

    @Override
    public List<Object> getDatas() {
        if(this.slaves == null){
            this.slaves = new ArrayList<Object>();
        }
        return this.slaves;
    }

    @Override
    public void onDelItem(int position, Object data) {
        this.showDelDialog(position,(TB_CLN_OUTSIDE_SLAVE)data);

    }

    @Override
    public void OnItemClick(int position, Object data) {
        this.isAdd = false;
        this.currentPosition = position;
        this.toDeducationEditView(data);
    }

    private void toDeducationEditView(Object data){
        // The next compartment number is the presenter's current count plus one, so 3 records give
        // 4 and a null list gives 1. It is only sent when adding.
        List<Object> temps = (List<Object>) this.iCommonEdtPresenter.getDatas();
        int compartmentNo = 0;
        if(temps == null){
            compartmentNo = 1;
        }else {
            compartmentNo = temps.size() + 1;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Editing sends the clicked record and the read-only flag. Adding sends only the new
        // compartment number and the parent UUID, so the edit screen starts without a record.
        if(!this.isAdd){
            bundle.putSerializable("TB_CLN_OUTSIDE_SLAVE",(Serializable)data);
            bundle.putBoolean("IsUnEnable",this.isUnEnable);
        }else {
            bundle.putInt("CompartmentNo",compartmentNo);
            bundle.putString("UUID",this.UUID);
        }
        intent.putExtras(bundle);
        intent.setClass(this,OutSkinArrangeDeductionEditActivity.class);
        // Request code 100 is the one matched in onActivityResult.
        startActivityForResult(intent,100);
        this.Rightleft();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if(!this.isUnEnable){
            getMenuInflater().inflate(R.menu.menu_add,menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()){
            case R.id.menu_add:
                this.onClickAdd();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void onClickAdd(){
        if(!this.isUnEnable){
            this.isAdd = true;
            this.currentPosition = -1;
            this.toDeducationEditView(null);
        }
    }

    private void showDelDialog(final int position,final TB_CLN_OUTSIDE_SLAVE slave){
        // A null record or read-only mode skips the dialog entirely, so nothing is deleted.
        if(slave != null && !this.isUnEnable){
            String showInfo = "是否删除数据?";
            AlertDialog.Builder delDialog = CustomDialog.getCommonDialog(this,"信息",showInfo);
            delDialog.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            delDialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The position is captured when the dialog is built, so the removal targets
                    // the row the delete was requested for.
                    OutSkinArrangeDeducationActivity.this.iCommonEdtPresenter.delItemToUpdateView(position);
                }
            });
            delDialog.show();
        }
    }

    @Override
    protected void onBack() {
        super.onBack();
        // The presenter's current list, not the original extra, is returned with result code 1
        // together with its average score.
        Object temps = this.iCommonEdtPresenter.getDatas();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_CLN_OUTSIDE_SLAVE",(Serializable) temps);
        bundle.putInt("AverageScore",this.getAverageScore(temps));
        intent.putExtras(bundle);
        setResult(1,intent);
        this.finish();
        this.leftRight();
    }

    /**
     * Averages SCORE_ACTUAL over the list with integer division: 90, 85 and 80 give 255 / 3 = 85,
     * and 90 and 85 give 175 / 2 = 87. An empty or null list gives 0.
     */
    private int getAverageScore(Object object){
        int result = 0;
        int total = 0;
        List<TB_CLN_OUTSIDE_SLAVE> temps = (List<TB_CLN_OUTSIDE_SLAVE>) object;
        if(temps != null && temps.size() != 0){
            for(int i = 0; i < temps.size(); i++){
                total += temps.get(i).getSCORE_ACTUAL().intValue();
            }
            result = total / temps.size();
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 100){
            // Only result code 1 carries a saved record; other codes, such as 0 from the edit
            // screen's back action, change nothing.
            if(resultCode == 1){
                if(data != null){
                    TB_CLN_OUTSIDE_SLAVE slave = (TB_CLN_OUTSIDE_SLAVE) data.getExtras().getSerializable("TB_CLN_OUTSIDE_SLAVE");
                    if(slave != null){
                        // An added record goes to addDataToUpdateView with -1. An edited one
                        // replaces the entry at the clicked position, which is skipped if no
                        // position was stored.
                        if(this.isAdd){
                            this.iCommonEdtPresenter.addDataToUpdateView(slave,-1);
                        }else {
                            if(this.currentPosition != -1){
                                this.iCommonEdtPresenter.updateDataToUpdateView(this.currentPosition,slave);
                            }
                        }
                    }
                }
            }
        }
    }
}
