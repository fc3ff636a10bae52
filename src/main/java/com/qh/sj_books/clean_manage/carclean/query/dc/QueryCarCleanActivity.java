/*
 * Lists car-cleaning records and lets the user filter and open them. The query menu item opens
 * CarCleanQueryDialog with the presenter's current query. Confirming it calls the presenter's
 * load, which answers through showLoading, dismissLoading, and then setData or showToastMsg.
 * Tapping a row's detail control fetches that position's record from the presenter and opens
 * CarCleanPreviewActivity with it.
 */
package com.qh.sj_books.clean_manage.carclean.query.dc;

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
import com.qh.sj_books.clean_manage.carclean.cn.dn.adapter.CarCleanAdapter;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.query.dialog.CarCleanQueryDialog;
import com.qh.sj_books.clean_manage.carclean.query.model.QUERY_INFO;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询保洁信息
 */
public class QueryCarCleanActivity extends MVPBaseActivity<QueryCarCleanContract.View, QueryCarCleanPresenter>
        implements QueryCarCleanContract.View {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_car_clean)
    ListView lvCarClean;

    private CarCleanAdapter mAdapter = null;

    @Override
    protected void initValue() {
        super.initValue();
        // viewId names the layout that has to contain the toolbar and lv_car_clean views bound by
        // the fields above.
        viewId = R.layout.activity_car_clean;
    }


    @Override
    public void init() {
        super.init();
        toolbar.setTitle("动内保洁查询");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        // The back arrow calls the base class's onBack rather than finishing directly.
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

    /**
     * 初始化列表项
     */
    private void initListView() {
        // The adapter starts with an empty list and gets rows only through setData, that is, after
        // a successful load.
        mAdapter = new CarCleanAdapter(this, new ArrayList<>(), R.layout.listview_car_clean_item);

        lvCarClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        lvCarClean.setAdapter(mAdapter);
        // Returning true marks the long press as consumed, so a long press does not also fire the
        // row's click.
        lvCarClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                return true;
            }
        });

        // Records open only through the adapter's detail callback; the plain row click listener
        // above does nothing. Only pos is used, so the record comes from the presenter's list at
        // that index, not from the clean argument.
        mAdapter.setOnListViewItemClickListener(new CarCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int pos, CAR_CLEAN_INFO clean) {
                toEditView(pos);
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
        // ret starts as true so the query item is reported as handled; any other item is left to
        // the superclass.
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.menu_query:
                queryConditions();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }


    @Override
    public void setData(List<CAR_CLEAN_INFO> list) {
        mAdapter.replaceData(list);
    }

    @Override
    public void showLoading(String msg) {
        // The message is kept in loadingMsg as well as set on hud before it is shown.
        loadingMsg = msg;
        hud.setLabel(loadingMsg);
        hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void showToastMsg(String msg) {
        super.showToast(msg);
    }

    /**
     * Builds the intent for the preview screen. The bundle key "CAR_CLEAN_INFO" must match the key
     * CarCleanPreviewActivity.readInfo looks up.
     */
    private void toEditView(int pos) {

        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        // pos must index the list from the presenter's last successful load, since getCarCleanInfo
        // reads that list directly.
        bundle.putSerializable("CAR_CLEAN_INFO", mPresenter.getCarCleanInfo(pos));
        intent.putExtras(bundle);
        intent.setClass(this, CarCleanPreviewActivity.class);
        startActivity(intent);
        Rightleft();
    }

    private void queryConditions() {
        // getQueryParam creates a default query the first time it is called, so the dialog always
        // receives a query object.
        CarCleanQueryDialog dialog = CarCleanQueryDialog.newInstance(R.mipmap.filter, "查询条件", mPresenter.getQueryParam());
        dialog.setFilterMenuDialogListener(new CarCleanQueryDialog.CarCleanQueryDialogListener() {
            @Override
            public void onSureClick(QUERY_INFO param) {
                // Reloads with the edited query and then closes the dialog, because the dialog
                // does not dismiss itself after confirming.
                mPresenter.load(param);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "");
    }

}
