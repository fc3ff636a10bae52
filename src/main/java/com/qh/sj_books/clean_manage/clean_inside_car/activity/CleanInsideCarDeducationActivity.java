/*
 * Shows and edits the deduction rows for one cleaning record. The rows arrive as a serialized list
 * in the intent and are returned to the caller on back. onCreate binds views, reads the UUID,
 * read-only flag and rows, then sets up the toolbar and presenter and asks it to load. Adding and
 * editing a row happen in a separate edit screen started with request code 100, and its result is
 * added or written back at the remembered position. When the read-only flag is set, the add menu
 * is hidden and add and delete requests are ignored.
 */
package com.qh.sj_books.clean_manage.clean_inside_car.activity;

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
import com.qh.sj_books.clean_manage.clean_inside_car.adapter.CleanInsideCarDeducationAdapter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.activity.ICommonEdtView;
import com.qh.sj_books.common.adapter.CommonEdtAdapter;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.presenter.CommonEdtPresenter;
import com.qh.sj_books.common.presenter.ICommonEdtPresenter;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_SLAVE;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * 车内保洁/折返保洁扣分情况
 */
public class CleanInsideCarDeducationActivity extends FActivity implements ICommonEdtView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_common)
    SwipeListView lvCommon;

    /**
     * 接口对象
     */
    private ICommonEdtPresenter iCommonEdtPresenter = null;
    /**
     * Null until read from the intent. getAdapter and getDatas both replace null with the same
     * empty list, so the adapter and the presenter's data share one list.
     */
    private List<Object> slaves = null;
    /**
     * Read-only mode from the "IsUnEnable" extra; it defaults to false.
     */
    private boolean isUnEnable = false;
    /**
     * Passed to the edit screen only when a new row is added.
     */
    private String UUID = "";
    private boolean isAdd = false;
    /**
     * Position of the row being edited, or -1 while adding. An edit result that arrives with -1 is
     * dropped.
     */
    private int currentPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_crewreporter);
        //调用本方法，使Butterknife生效
        ButterKnife.bind(this);
        // Runs first because initView, getAdapter and the menu depend on the flag and rows it
        // reads.
        readInfo();
        initView();
        init();
        load();

    }

    @Override
    public void readInfo() {
        super.readInfo();
        UUID = getIntent().getStringExtra("UUID");
        isUnEnable = getIntent().getBooleanExtra("IsUnEnable",false);

        Bundle extra = getIntent().getExtras();
        if(extra != null){
            slaves = (List<Object>) extra.getSerializable("TB_CLN_CARCLEAN_SLAVE");
        }
    }

    @Override
    public void init() {
        super.init();
        // getAdapter passes this context to the adapter, so init must run before the presenter
        // loads.
        context = this;
        iCommonEdtPresenter = new CommonEdtPresenter(this);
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
        iCommonEdtPresenter.loadView();
    }

    @Override
    public SwipeListView getListView() {
        return lvCommon;
    }

    @Override
    public CommonEdtAdapter getAdapter() {
        if(slaves == null){
            slaves = new ArrayList<Object>();
        }

        CleanInsideCarDeducationAdapter adapter = new CleanInsideCarDeducationAdapter(context,slaves,R.layout.listview_common_deducation_item,lvCommon);
        return adapter;
    }

    @Override
    public List<Object> getDatas() {
        if(slaves == null){
            slaves = new ArrayList<Object>();
        }

        return slaves;
    }

    @Override
    public void onDelItem(int position, Object obj) {
        showDelDialog(position,(TB_CLN_CARCLEAN_SLAVE)obj);
    }

    @Override
    public void OnItemClick(int position, Object obj) {
        isAdd = false;
        currentPosition = position;
        toDeducationEditView(obj);
    }

    /***
     * 跳转到扣分编辑界面
     * @param obj
     */
    private void toDeducationEditView(Object obj) {
        List<Object> datas = (List<Object>) iCommonEdtPresenter.getDatas();
        // Compartment number proposed for a new row: 1 when the list is null, and size plus one
        // otherwise, so three rows give 4.
        int compartNo = (datas == null) ? 1 : datas.size() + 1;
        Intent intent = new Intent();
        Bundle b = new Bundle();
        // Editing sends the row together with the read-only flag. Adding sends the compartment
        // number and UUID instead.
        if (!isAdd) {
            b.putSerializable("TB_CLN_CARCLEAN_SLAVE", (Serializable) obj);
            b.putBoolean("IsUnEnable", isUnEnable);
        }else{
            b.putInt("CompartmentNo",compartNo);
            b.putString("UUID",UUID);
        }

        intent.putExtras(b);
        intent.setClass(this, CleanInsideCarDeductionEditActivity.class);
        startActivityForResult(intent, 100);
        Rightleft();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (!isUnEnable) {
            getMenuInflater().inflate(R.menu.menu_add, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                onClickAdd();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /***
     * 增加
     */
    private void onClickAdd() {
        if(isUnEnable){
            return;
        }

        isAdd = true;
        currentPosition = -1;
        toDeducationEditView(null);
    }

    /***
     * 删除弹出框
     * @param info
     * @param adapterPosition
     */
    private void showDelDialog(final int adapterPosition,final TB_CLN_CARCLEAN_SLAVE info) {
        if(info == null){
            return;
        }

        if(isUnEnable){
            return;
        }
        String showInfo = "是否删除数据?";

        AlertDialog.Builder dialog = CustomDialog.getCommonDialog(this, "信息", showInfo);
        dialog.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                iCommonEdtPresenter.delItemToUpdateView(adapterPosition);
            }
        });
        dialog.show();
    }

    @Override
    protected void onBack() {
        // Always returns result code 1 with the current rows and their average, even if nothing
        // changed. This lets the caller replace its copy on every back navigation.
        super.onBack();
        Object infos = iCommonEdtPresenter.getDatas();
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putSerializable("TB_CLN_CARCLEAN_SLAVE", (Serializable) infos);
        b.putInt("AverageScore",getAverageScore(infos));
        intent.putExtras(b);
        setResult(1, intent);
        finish();
        leftRight();
    }

    /***
     * 得到扣分平均分
     * @param infos
     * @return
     */
    private int getAverageScore(Object infos) {
        // Sums SCORE_ACTUAL over the rows and divides with integer division, which truncates. For
        // example, scores 10 and 9 give 19 / 2 = 9. A null or empty list gives 0.
        List<TB_CLN_CARCLEAN_SLAVE> datas = (List<TB_CLN_CARCLEAN_SLAVE>) infos;
        int averageScore = 0;
        if(datas == null || datas.size() == 0){
            return averageScore;
        }

        int score = 0;
        for(int i = 0; i < datas.size(); i++){
            score += datas.get(i).getSCORE_ACTUAL();
        }

        averageScore = score / datas.size();
        return averageScore;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == 1) {
                if(data == null){
                    return;
                }

                TB_CLN_CARCLEAN_SLAVE info = (TB_CLN_CARCLEAN_SLAVE) data.getExtras().getSerializable("TB_CLN_CARCLEAN_SLAVE");
                // Only a non-null row returned with result code 1 is applied.
                if(info != null){
                    if(isAdd){
                        iCommonEdtPresenter.addDataToUpdateView(info,-1);
                    }else{
                        // An edit result with no remembered position is ignored.
                        if(currentPosition == -1){
                            return;
                        }

                        iCommonEdtPresenter.updateDataToUpdateView(currentPosition,info);
                    }
                }
            }
        }
    }

}
