/*
 * Shows the rules of one rule directory for the user's department, handing loading, refreshing and
 * storage to a RuleBrowsePresenterCompl and serving as its IRuleBrowseView. The directory arrives
 * as a RuleDirItem in the "RuleDir" extra. Its name goes into the toolbar title and its code into
 * every load. When the presenter asks for it, the activity opens RulesLoading with request code
 * 100, and a successful result's rules list is shown in the list view and written to the database,
 * replacing the stored rows.
 */
package com.qh.sj_books.base_rule.rule_browse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.base_rule.rule.bean.RuleDirItem;
import com.qh.sj_books.base_rule.rule_browse.presenter.IRuleBrowsePresenter;
import com.qh.sj_books.base_rule.rule_browse.presenter.RuleBrowsePresenterCompl;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.datebase.bean.Rules;

import java.util.List;

public class RuleBrowseActivity extends FActivity implements IRuleBrowseView {

    @Bind(R.id.lv_rules)
    ListView lvRules;

    private IRuleBrowsePresenter iRuleBrowsePresenter;
    /**
     * Set from the launching Intent in readInfo. initView and load dereference it, so the Intent
     * must carry a RuleDirItem under "RuleDir".
     */
    private RuleDirItem ruleDirItem = null;
    @Bind(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rulebrowse);

        // readInfo must run first because initView and load use ruleDirItem, and init must precede
        // load because load calls the presenter that init creates.
        readInfo();
        init();
        initView();
        load();
    }

    @Override
    public void readInfo() {
        super.readInfo();

        ruleDirItem = (RuleDirItem) getIntent().getSerializableExtra("RuleDir");
    }

    @Override
    public void init() {
        super.init();

        iRuleBrowsePresenter = new RuleBrowsePresenterCompl(this, this);
    }

    @Override
    public void initView() {
        super.initView();

        toolbar.setTitle("规章浏览 (" + ruleDirItem.getNAME() + ")");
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

        // The department code comes from the user's department record looked up with the key
        // 10104. toRulesLoadingView repeats the same lookup, so the loading screen queries the
        // same department.
        String deptCode = AppUserInfo.getUserDept("10104").getDeptcode();
        iRuleBrowsePresenter.load(deptCode, ruleDirItem.getDIR_CODE());
    }

    @Override
    protected void onBack() {
        super.onBack();
        finish();
        leftRight();
    }

    @Override
    public ListView getListView() {
        return lvRules;
    }

    @Override
    public void toRulesLoadingView() {

        Intent intent = new Intent();
        intent.putExtra("deptCode", AppUserInfo.getUserDept("10104").getDeptcode());
        intent.putExtra("dirCode", ruleDirItem.getDIR_CODE());
        intent.setClass(this, RulesLoading.class);
        // Request code 100 is what onActivityResult checks to recognise this screen's reply.
        startActivityForResult(intent, 100);
    }

    @Override
    public void downLoadOnSuccess(int position, Rules rules) {

    }

    @Override
    public void downLoadOnError(int position, Rules rules) {
        String msg = "";
        // Without a rule, the toast shows only the failure text.
        if (rules != null) {
            msg = rules.getRUL_NAME();
        }

        showToast(msg + "文件下载失败，请检查网络..");
    }

    @Override
    public void loadRulesSuccess(List<Rules> rules) {

    }

    @Override
    public void loadRulesFail(String msg) {

    }

    @Override
    public void openRulesOnSuccess(Rules rules) {

    }

    @Override
    public void openRulesOnFail(String msg) {

        showToast(msg);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_refresh, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        // Handle item selection
        switch (item.getItemId()) {
            // Refresh is handed entirely to the presenter, and other items fall through to the
            // base handling.
            case R.id.menu_refresh:
                iRuleBrowsePresenter.refreshData();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1 with data is handled. RulesLoading attaches the rules list only when
        // its task reports result 1.
        if (requestCode == 100 && resultCode == 1 && data != null) {

            List<Rules> rules = (List<Rules>) data.getExtras().getSerializable("rules");
            if (rules == null) {
                return;
            }

            // The new rules are shown first, then the stored rows are deleted before saving,
            // because saving first would let the delete wipe the fresh rows.
            iRuleBrowsePresenter.loadListViewData(rules);

            // 删除数据库数据
            iRuleBrowsePresenter.delAllDataByDB();

            // 保存到数据库
            iRuleBrowsePresenter.saveDataToDB();
        }
    }
}
