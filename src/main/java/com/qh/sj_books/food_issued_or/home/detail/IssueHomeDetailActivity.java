/*
 * Screen that shows the fields of a GIVEAWAY2 record as an editable list, with the work done by
 * IssueHomeDetailPresenter. readInfo takes the record, a type and a list of departments from the
 * Intent extras, and loadView hands the record and type to the presenter, which answers with
 * setAdapter. Row taps go to the presenter, which may ask the view to open a picker screen; the
 * picked value returns through onActivityResult and goes back to the presenter as setValue, keyed
 * by a field label. The save item appears only when the presenter reports the record editable, and
 * a successful upload closes the screen.
 */
package com.qh.sj_books.food_issued_or.home.detail;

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
import com.qh.sj_books.common.activity.ComDeptActivity;
import com.qh.sj_books.common.activity.ComSysParameterActivity;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.food_issued_or.home.carClass.avticity.CarClassActivity;
import com.qh.sj_books.food_issued_or.home.carClass.model.CarClassInfo;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY2;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class IssueHomeDetailActivity extends MVPBaseActivity<IssueHomeDetailContract.View, IssueHomeDetailPresenter>
        implements IssueHomeDetailContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;
    /**
     * Null until setAdapter runs, which is why notifyAdapter checks it.
     */
    private AdapterEdit mAdapter = null;
    private GIVEAWAY2 giveAway = null;
    /**
     * Handed on to the department picker as its list of choices.
     */
    private List<UserDeptInfo> DD_DEPT_INFO = null;  //当班部门信息
    /**
     * Stays 0 when the Intent has no extras, because getInt returns 0 for a missing key.
     */
    private int type = 0;

    @Override
    protected void initValue() {
        super.initValue();
        // Layout and loading text are read by the base activity rather than here.
        viewId = R.layout.activity_command_edit;
        loadingMsg = "上传中...";
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("TYPE");
            giveAway = (GIVEAWAY2) bundle.getSerializable("GIVEAWAY");
            DD_DEPT_INFO = (List<UserDeptInfo>) bundle.getSerializable("DEPT");
        }
    }

    @Override
    public void init() {
        super.init();

        toolbar.setTitle("赠品发放详情");
        // Makes the toolbar the action bar, so the menu built in onCreateOptionsMenu appears on
        // it.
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
        // Uses giveAway and type as read in readInfo; they are null and 0 when no extras were
        // passed.
        mPresenter.loadView(giveAway,type);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When the record is not editable no menu is inflated, but true is still returned.
        if (mPresenter.isEnable()) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
                mPresenter.saveToUpload();
                break;
            default:
                // Any other item, such as a base activity item, is left to the superclass.
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void toEditView(int position, String value, TB_SYS_PARAMETER sysParameter, int type) {
        Intent intent = new Intent();
        intent.setClass(this, ComSysParameterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_SYS_PARAMETER", sysParameter);
        intent.putExtras(bundle);
        // The type argument is used as the request code; onActivityResult handles only 601 and 603
        // from this screen, sending 601 to "编组辆数" and 603 to "车型".
        startActivityForResult(intent, type);
        Rightleft();
    }

    @Override
    public void toGetCarClassView(int position) {
        Intent intent = new Intent();
        // The row position travels with the Intent, but the returned value is stored by the label
        // "餐车班组", not by position.
        intent.putExtra("position",position);
        intent.setClass(this, CarClassActivity.class);
        startActivityForResult(intent, 602);
        Rightleft();
    }

    @Override
    public void toChoseDDDeptView(UserDeptInfo DD_DEPT) {
        Intent intent = new Intent();
        intent.setClass(this, ComDeptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserDeptInfo", DD_DEPT);
        // DD_DEPT_INFO came from getSerializable, so the cast succeeds for the stored list or for
        // null.
        bundle.putSerializable("UserDeptInfos", (Serializable) DD_DEPT_INFO);
        intent.putExtras(bundle);
        startActivityForResult(intent, 103);
        Rightleft();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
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
    public void setAdapter(List<AdapterEditEntity> data, boolean isModify) {
        // A new adapter is built on each call, and the listeners below are attached to it again.
        mAdapter = new AdapterEdit(this, data, isModify);
        // Lets focusable views inside rows take focus, so in-row editing works alongside row
        // clicks.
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
            public void ImagePhotoOnClick(int position, AdapterEditEntity item) {
            }
        });
        mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
            @Override
            public void ImageDateOnClick(int position, AdapterEditEntity item) {
                showDateDialog(position);
            }

            @Override
            public void ImageTimeOnClick(int position, AdapterEditEntity item) {
            }
        });
    }

    /**
     * 显示选择日期窗口
     */
    private void showDateDialog(final int position) {
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(IssueHomeDetailActivity.this,
                R.mipmap.information, "请选择交接日期");
        //设置点击监听事件
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String seletedsTime, Date select_date) {
                // Writes the formatted date text into the row at the tapped position; the Date
                // object is not used.
                mPresenter.setValue(position, seletedsTime);
            }

            @Override
            public void noSeleter() {
                // Cancelling the dialog only shows a reminder and leaves the value as it was.
                showMessage("请选择交接日期");
            }
        });
        dateTimePicker.show();
    }

    @Override
    public void notifyAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess() {
        // After a successful upload the screen leaves the same way as the toolbar back button.
        onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results count only when resultCode is 1; other codes, and a cancelled picker, leave the
        // values as they are.
        if (requestCode == 601 && resultCode == 1) {
            TB_SYS_PARAMETER value = (TB_SYS_PARAMETER) data.getExtras().getSerializable("TB_SYS_PARAMETER");
            mPresenter.setValue("编组辆数", value);
        } else if (requestCode == 602 && resultCode == 1) {
            CarClassInfo objInfo = (CarClassInfo) data.getExtras().getSerializable("CarClassInfo");
            mPresenter.setValue("餐车班组",objInfo);
        } else if(requestCode == 603 && resultCode == 1){
            TB_SYS_PARAMETER value = (TB_SYS_PARAMETER) data.getExtras().getSerializable("TB_SYS_PARAMETER");
            mPresenter.setValue("车型",value);
        } else if(requestCode == 103 && resultCode == 1){
            UserDeptInfo value = (UserDeptInfo) data.getExtras().getSerializable("UserDeptInfo");
            mPresenter.setValue("担当段", value);
        }
    }

}
