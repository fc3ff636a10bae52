/*
 * Screen for querying car-cleaning records, which shows results in a ListView through
 * PsCarCleanAdapter and leaves fetching to its presenter. The query menu item opens
 * CarCleanQueryDialog, seeded with the presenter's current conditions, and confirming it calls
 * load. The presenter then pushes results back through setData and the loading and toast methods.
 * Tapping a row's detail action sends that record to CarCleanPreviewActivity.
 */
package com.qh.sj_books.clean_manage.carclean.query.ps;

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
import com.qh.sj_books.clean_manage.carclean.cn.ps.adapter.PsCarCleanAdapter;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.query.dialog.CarCleanQueryDialog;
import com.qh.sj_books.clean_manage.carclean.query.model.QUERY_INFO;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class QueryCarCleanActivity extends MVPBaseActivity<QueryCarCleanContract.View, QueryCarCleanPresenter> implements QueryCarCleanContract.View {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_car_clean)
    ListView lvCarClean;

    private PsCarCleanAdapter mAdapter=null;


    @Override
    protected void initValue() {
        super.initValue();
        viewId= R.layout.activity_car_clean;
    }

    @Override
    public void readInfo() {
        super.readInfo();
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("普速保洁查询");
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
        initListView();
    }

    private void initListView()
    {
        // The adapter starts with an empty list, and rows appear only when setData replaces its
        // contents.
        mAdapter=new PsCarCleanAdapter(this,new ArrayList<>(), R.layout.listview_car_clean_item);
        // Plain row taps do nothing; a record is opened through the adapter's detail click set
        // below.
        lvCarClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        lvCarClean.setAdapter(mAdapter);
        lvCarClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });

        mAdapter.setOnListViewItemClickListener(new PsCarCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, PS_CAR_CLEAN_INFO carCleanInfo) {
                // position is the adapter row and is used to index the presenter's list, so both
                // lists must hold the same records in the same order. The carCleanInfo argument is
                // not used.
                toEditView(position);
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
    }
    @Override
    protected void loadView() {
        super.loadView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_query, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the query item is handled here. Any other item goes to the superclass, and its
        // answer is returned.
        boolean isHandle=true;
        switch (item.getItemId())
        {
            case R.id.menu_query:
                queryConditions();
                break;
            default:
                isHandle=super.onOptionsItemSelected(item);
                break;
        }
        return isHandle;
    }

    @Override
    public void setData(List<PS_CAR_CLEAN_INFO> mDatas) {
        // Replaces all rows with the presenter's latest result list, which is the same list
        // getCarCleanInfo later indexes.
        mAdapter.replaceData(mDatas);
    }

    @Override
    public void showLoading(String msg) {
        loadingMsg=msg;
        this.hud.setLabel(msg);
        this.hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void showToastMsg(String msg) {
        super.showToast(msg);
    }


    private void toEditView(int pos) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        // This key must match the one CarCleanPreviewActivity reads in readInfo.
        bundle.putSerializable("PS_CAR_CLEAN_INFO", mPresenter.getCarCleanInfo(pos));
        intent.putExtras(bundle);
        intent.setClass(this, CarCleanPreviewActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void queryConditions()
    {
        // The dialog opens with the presenter's stored conditions, or with defaults if nothing has
        // been loaded yet, so a repeated query starts from the last one used.
        final CarCleanQueryDialog dialog=CarCleanQueryDialog.newInstance(R.mipmap.filter,"查询条件", mPresenter.getQueryParam());
        dialog.setFilterMenuDialogListener(new CarCleanQueryDialog.CarCleanQueryDialogListener() {
            @Override
            public void onSureClick(QUERY_INFO queryParam) {
                // Confirming runs a new load with the chosen conditions and closes the dialog.
                // Within this class, this is the only place that starts a load.
                mPresenter.load(queryParam);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(),"");
    }
}
