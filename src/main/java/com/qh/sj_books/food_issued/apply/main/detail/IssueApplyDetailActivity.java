/*
 * Shows the details of one giveaway record as an editable row list, with the presenter holding the
 * data and the rules. The activity reads two serialized extras and passes them to the presenter in
 * loadView. The presenter then calls back through setAdapter, notifyAdapter, toEditView and
 * saveOnSuccess. Row clicks, date picks and returned parameter choices go back to the presenter as
 * setValue or onItemClick calls. Whether the save action appears depends on the presenter's
 * isEnable.
 */
package com.qh.sj_books.food_issued.apply.main.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.activity.ComSysParameterActivity;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.Date;
import java.util.List;

public class IssueApplyDetailActivity extends MVPBaseActivity<IssueApplyDetailContract.View,IssueApplyDetailPresenter> implements IssueApplyDetailContract.View {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    private AdapterEdit mAdapter=null;

    private GIVEAWAY_INFO giveAwayInfo=null;
    private TB_FD_PROVIDE provide=null;
    @Override
    protected void initValue() {
        super.initValue();
        viewId= R.layout.activity_command_edit;
        loadingMsg="上传中...";
    }

    @Override
    public void readInfo(){
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        if(bundle !=null){
            giveAwayInfo= (GIVEAWAY_INFO) bundle.getSerializable("GIVEAWAY_INFO");
            provide= (TB_FD_PROVIDE) bundle.getSerializable("TB_FD_PROVIDE");
        }
    }
    @Override
    public void init() {
        super.init();
        toolbar.setTitle("赠品信息详情");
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
        mPresenter.loadView(giveAwayInfo,provide);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the menu even when it is empty. The save item appears only when the
        // presenter reports the record as editable.
        if(mPresenter.isEnable()){
            MenuInflater menuInflater=getMenuInflater();
            menuInflater.inflate(R.menu.menu_save,menu);
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result=true;
        switch (item.getItemId()){
            case R.id.menu_save:
                mPresenter.saveToUpload();

                break;
            default:
                // Other items, such as the toolbar's home entry, keep the base class handling.
                result= super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void toEditView(int position,String key, TB_SYS_PARAMETER sysParameter, int requestCode) {
        Intent intent=new Intent();
        intent.setClass(this, ComSysParameterActivity.class);
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("TB_SYS_PARAMETER", sysParameter);
        intent.putExtras(bundle2);
        startActivityForResult(intent, requestCode);
        Rightleft();

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading() {
        this.hud.show();
    }

    @Override
    public void dismissLoading() {
        this.hud.dismiss();
    }

    @Override
    public void setAdapter(List<AdapterEditEntity> datas,boolean isEnabled) {
        // Each call builds a fresh adapter and sets the list listeners again.
        // setItemsCanFocus(true) lets focusable widgets inside rows take focus instead of the row
        // absorbing it.
        mAdapter=new AdapterEdit(this,datas, isEnabled);
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onItemClick(position);
            }
        });
        mAdapter.setImagePhotoOnClickListener(new AdapterEdit.ImagePhotoOnClickListener() {
            @Override
            public void ImagePhotoOnClick(int id, AdapterEditEntity adapterEntity) {
            }
        });
        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageDateOnClick(int position, AdapterEditEntity adapterEntity) {
                showDateDialog(position);
            }

            @Override
            public void ImageTimeOnClick(int position, AdapterEditEntity adapterEntity) {

            }

        });
    }
    /**
     * position is captured so that the picked string is written back to the row that opened the
     * dialog. The Date argument is not used; only the formatted string is stored.
     */
    private void showDateDialog(final int position){
        CustomCalendarViewDialog dateTimePicker=new CustomCalendarViewDialog(this, R.mipmap.information,"请选择交接日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String s, Date date) {
                mPresenter.setValue(position,s); }

            @Override
            public void noSeleter() {
                showMessage("请选择交接日期");
            }
        });
        dateTimePicker.show();

    }

    @Override
    public void notifyAdapter() {
        // Guards against calls made before the presenter has delivered data through setAdapter.
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess() {
        onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 601 with result code 1 is handled, and then data is assumed to carry
        // extras. The parameter is stored under a fixed key instead of a row position.
        if(requestCode==601&& resultCode==1){
            Bundle bundle=data.getExtras();
            TB_SYS_PARAMETER sysParameter= (TB_SYS_PARAMETER) bundle.getSerializable("TB_SYS_PARAMETER");
            mPresenter.setValue("编组辆数",sysParameter);
         }
    }
}
