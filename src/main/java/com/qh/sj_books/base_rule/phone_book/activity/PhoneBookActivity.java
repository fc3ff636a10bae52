/*
 * Shows the phone book list screen and hands all data work to PhoneBookPresenter. initValue sets
 * the inherited viewId and loadingMsg fields, and init sets up the toolbar with a back action.
 * loadView asks the presenter to load; the presenter then calls back setAdapter, showLoading,
 * dismissLoading, showToastMsg or toOpenPhoneBook. Row taps and the refresh menu item go straight
 * to the presenter. Opening an entry starts PhoneBookWebActivity with the chosen model.
 */
package com.qh.sj_books.base_rule.phone_book.activity;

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
import com.qh.sj_books.base_rule.phone_book.adapter.PhoneBookAdapter;
import com.qh.sj_books.base_rule.phone_book.model.PhoneBookModel;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.util.List;

public class PhoneBookActivity extends MVPBaseActivity<PhoneBookContract.View, PhoneBookPresenter>
    implements PhoneBookContract.View,AdapterView.OnItemClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.lv_phone_book)
    ListView lvPhoneBook;

    private PhoneBookAdapter mAdapter = null;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_phonebook;
        loadingMsg = "获取中...";
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("通讯录");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);		//设置Title的返回按钮
        // Tapping the toolbar's navigation icon runs the same onBack path as leaving the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        lvPhoneBook.setOnItemClickListener(this);
    }

    @Override
    protected void loadView() {
        super.loadView();
        // The presenter either shows the cached list at once or fetches it from the web service
        // behind the loading dialog.
        mPresenter.load();
    }

    @Override
    public void setAdapter(List<PhoneBookModel> datas) {
        // A new adapter is built on each call, so a refresh replaces the whole list rather than
        // updating the old adapter.
        mAdapter = new PhoneBookAdapter(this,datas,R.layout.listview_phone_book);
        lvPhoneBook.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the refresh item as handled; any other item id is left to the
        // superclass.
        boolean result = true;
        switch(item.getItemId())
        {
            case R.id.menu_refresh:
                mPresenter.refresh();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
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
    public void toOpenPhoneBook(PhoneBookModel phoneBookModel) {
        Intent intent = new Intent();
        intent.setClass(this, PhoneBookWebActivity.class);
        Bundle bundle = new Bundle();
        // The key "PhoneBook" must match the one PhoneBookWebActivity.readInfo reads, and the
        // model travels as a Serializable extra.
        bundle.putSerializable("PhoneBook",phoneBookModel);
        intent.putExtras(bundle);
        startActivity(intent);
        Rightleft();
    }

    @Override
    public void showToastMsg(String msg) {
        super.showToast(msg);
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the row position is passed on. The presenter uses it as an index into its own list,
        // so the adapter's row order must match that list.
        mPresenter.onItemClick(position);
    }
}
