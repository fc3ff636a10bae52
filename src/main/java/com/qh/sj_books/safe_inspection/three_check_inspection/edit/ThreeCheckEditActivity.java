/*
 * Edits one ThreeCheckInfo handed in by the caller, shown as a list of editable rows that the
 * presenter builds. The activity reads the record from the intent extras and passes it to
 * ThreeCheckEditPresenter in loadView. From then on it only acts as the view, and the presenter
 * calls back setAdapter, notifyAdapter, toEditView, the loading methods and uploadSuccess. User
 * edits arrive from row clicks, row buttons, the date picker and the result of
 * CommonEditDetailActivity, and each one ends in mPresenter.setValue(position, value). Saving goes
 * through saveToUpload, and on success the updated record goes back to the caller with result code
 * 1.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.edit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.ThreeCheckInfo;

import java.util.Date;
import java.util.List;

public class ThreeCheckEditActivity extends MVPBaseActivity<ThreeCheckEditContract.View,
        ThreeCheckEditPresenter> implements ThreeCheckEditContract.View{

    //region 控件定义
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;
    //endregion

    //region 字段定义
    private AdapterEdit mAdapter = null;
    /**
     * Record under edit, taken from the launching intent and handed to the presenter when the view
     * loads.
     */
    private ThreeCheckInfo threeCheckInfo = null;
    //endregion

    //region 重写方法
    @Override
    protected void initValue()
    {
        super.initValue();

        // Shared edit layout; it must contain R.id.toolbar and R.id.lv_edit, or the generated
        // binder fails.
        viewId = R.layout.activity_command_edit;
        // Text for the inherited loading indicator, which this screen shows through showLoading
        // while saving.
        loadingMsg = "上传中...";
    }

    @Override
    public void readInfo()
    {
        super.readInfo();

        // The caller must put a Serializable ThreeCheckInfo under the key ThreeCheckInfo; if the
        // intent has no extras at all, bundle is null and the next line throws.
        final Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        threeCheckInfo = (ThreeCheckInfo)bundle.getSerializable("ThreeCheckInfo");
    }

    @Override
    public void init()
    {
        super.init();

        toolbar.setTitle("三乘检查编辑");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation arrow goes through the inherited onBack rather than calling
                // finish directly.
                onBack();
            }
        });

    }

    @Override
    public void initView()
    {
        super.initView();
    }

    @Override
    public void setListener()
    {
        super.setListener();
    }

    @Override
    protected void loadView()
    {
        super.loadView();

        // Passes the record read from the intent to the presenter.
        mPresenter.loadView(threeCheckInfo);
    }
    //endregion

    //region 菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean re = false;
        int i = item.getItemId();
        switch (i)
        {
            case R.id.menu_save://上传
                // Users whose role equals this code get a refusal toast and nothing is uploaded;
                // re stays false, so the item is reported as not handled.
                if(AppInfo.userInfo.getRoleInfo().equals("R000000012"))
                {
                    Toast toast = Toast.makeText(this, "你没有权限.", Toast.LENGTH_SHORT);
                    toast.show();
                    break;
                }
                // Upload, its loading state, its messages and the success callback are all left to
                // the presenter.
                mPresenter.saveToUpload();
                re = true;
                break;
            default:
                // Any other item, such as one the base class handles, goes to the superclass.
                re = super.onOptionsItemSelected(item);
                break;
        }
        return re;
    }
    //endregion

    //region View 回调接口
    @Override
    public ListView getListView() {
        return lvEdit;
    }

    @Override
    public void toEditView(int position,String info,boolean  isUnEnable) {
        // Opens CommonEditDetailActivity for one row with request code 100 and passes the row
        // position, so the edited text can be sent back to that row in onActivityResult. IsEnable
        // is the inverse of isUnEnable, so true here sends IsEnable false.
        Intent intent=new Intent();
        intent.putExtra("position",position);
        intent.putExtra("info",info);
        intent.putExtra("IsEnable",!isUnEnable);
        intent.setClass(this, CommonEditDetailActivity.class);
        startActivityForResult(intent, 100);
        Rightleft();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void uploadSuccess(ThreeCheckInfo threeCheckInfo) {
        Intent intent =new Intent();
        Bundle bundle=new Bundle();
        bundle.putSerializable("ThreeCheckInfo",threeCheckInfo);
        intent.putExtras(bundle);
        // The launching screen receives result code 1 with the edited record under ThreeCheckInfo;
        // finish comes after setResult so the result is set before the screen closes.
        setResult(1, intent);
        finish();

        leftRight();
    }

    @Override
    public void showLoading() {
        hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void setAdapter(List<AdapterEditEntity> data, boolean isUpload) {

        // Each call builds a new adapter and new listeners that replace the old ones; isUpload is
        // passed straight to the adapter.
        mAdapter =new AdapterEdit(this,data,isUpload);
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);

        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                mPresenter.onItemClick(position);
            }
        });

        mAdapter.setButtonOnClickListener(new AdapterEdit.ButtonOnClickListener() {
            @Override
            public void ButtonOnClick(int position,
                                      AdapterEditEntity item) {
                // The row button stores the signed-in user's username as that row's value.
                mPresenter.setValue(position,AppInfo.userInfo.getUserInfo().getUsername());
            }
        });

        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageDateOnClick(int position, AdapterEditEntity item) {
                // The date picker opens only for rows marked enabled; clicks on the time icon are
                // ignored.
                if(item.isEnable()){
                    showDateDialog(position);
                }
            }

            @Override
            public void ImageTimeOnClick(int position, AdapterEditEntity item) {

            }

        });
    }

    @Override
    public void notifyAdapter() {
        // notifyAdapter may run before setAdapter has supplied rows, and then it does nothing.
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
    }
    //endregion

    //region 页面逻辑方法
    private void showDateDialog(final int pos){
        CustomCalendarViewDialog dateTimePicker=new CustomCalendarViewDialog(this,R.mipmap.information,"请选择闹铃日期");
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String year, Date date) {
                // The picker's year string, not the Date, is what gets stored as the row's value.
                mPresenter.setValue(pos,year);
            }

            @Override
            public void noSeleter() {

            }
        });
        dateTimePicker.show();
    }
    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode)
        {
            // Only result code 1 from request 100 is applied; a cancelled editor or missing data
            // leaves the row unchanged.
            case	1:
                if(requestCode==100)
                {
                    if(data!=null)
                    {
                        String	info=data.getStringExtra("info");
                        // Falls back to -1 when the editor returns no position, and that -1 still
                        // goes to the presenter.
                        int	position=data.getIntExtra("position", -1);
                        mPresenter.setValue(position,info);
                    }
                }
                break;
        }
    }
}
