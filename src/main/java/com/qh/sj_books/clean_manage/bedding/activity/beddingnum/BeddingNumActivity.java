/*
 * Screen for editing bedding quantities. It reads a serializable list of TB_CLN_BEDDING_SLAVE rows
 * and an IsEnable flag from its intent and hands both to BeddingNumPresenter. The presenter builds
 * a BeddingNumAdapter and passes it back through setAdapter into the expandable list. Saving puts
 * the presenter's list into the result intent with code 1 and leaves the screen;
 * BeddingEditActivity reads it back under the same key. The presenter returns the same list
 * reference it was given, so the rows sent back are the ones the adapter was built on.
 */
package com.qh.sj_books.clean_manage.bedding.activity.beddingnum;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.bedding.adapter.BeddingNumAdapter;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_SLAVE;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.List;

/**
 *  卧具数量编辑
 */
public class BeddingNumActivity extends MVPBaseActivity<BeddingNumContract.View, BeddingNumPresenter>
        implements BeddingNumContract.View{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.exListView)
    ExpandableListView exListView;

    /**
     * Group position of the last header click, -1 before any click; clicking the same header again
     * hides the keyboard.
     */
    private int curClickPosition = -1;

    /**
     * Rows received from the intent; stays null when there are no extras, and that null is passed
     * on to the presenter.
     */
    private List<TB_CLN_BEDDING_SLAVE> slaves = null;

    /**
     * Defaults to true only when the intent has no extras; if extras exist but lack "IsEnable",
     * getBoolean gives false and the screen becomes read-only.
     */
    private boolean isEnable = true;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_bedding_num;
    }

    @Override
    public void readInfo(){
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // The key matches the one BeddingEditActivity uses when starting this screen and the
            // one save writes back.
            slaves = (List<TB_CLN_BEDDING_SLAVE>)bundle.getSerializable("TB_CLN_BEDDING_SLAVE");
            isEnable = bundle.getBoolean("IsEnable");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("卧具数量编辑");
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
        // The adapter captures these values when the presenter's loadView builds it, so they must
        // be set before that call.
        mPresenter.setData(slaves);
        mPresenter.setIsEdit(isEnable);
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected void loadView() {
        super.loadView();
        mPresenter.loadView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()){
            case R.id.menu_save:
                save();
                result = true;
                break;
            default: {
                result = super.onOptionsItemSelected(item);
                break;
            }
        }
        return result;
    }

    private void save(){
        // In read-only mode (data already uploaded) saving is refused and the screen stays open.
        if(!isEnable){
            showToast("数据已上传,无法保存.");
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The cast holds because the list came out of a Serializable extra.
        bundle.putSerializable("TB_CLN_BEDDING_SLAVE", (Serializable)mPresenter.getBeddingSlave());
        intent.putExtras(bundle);
        // BeddingEditActivity applies the list only for result code 1 on request code 501.
        setResult(1, intent);
        onBack();
    }

    @Override
    public void setAdapter(BeddingNumAdapter adapter){
        exListView.setAdapter(adapter);
        // A null indicator removes the default expand arrow from the group headers.
        exListView.setGroupIndicator(null);
        exListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Expanding one group collapses every other one, then hides the keyboard. For
                // example, with 4 groups and group 2 expanded, groups 0, 1 and 3 are collapsed.
                int count = exListView.getExpandableListAdapter().getGroupCount();
                for (int i=0; i<count; i++){
                    if (groupPosition != i){
                        exListView.collapseGroup(i);
                    }
                }
                closeKeyBoard();
            }
        });
        exListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                // A click on a different header only records it; a repeat click on the recorded
                // header hides the keyboard.
                if (curClickPosition != groupPosition){
                    curClickPosition = groupPosition;
                } else {
                    closeKeyBoard();
                }
                // Returning false lets the list do its default expand or collapse, and an
                // expansion then fires the expand listener above.
                return false;
            }
        });
    }


    private void closeKeyBoard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // If the input method service is unavailable, nothing is hidden.
        if(imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

}
