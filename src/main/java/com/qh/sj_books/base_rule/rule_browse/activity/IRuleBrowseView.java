/*
 * Callbacks a rule-browse presenter uses to drive the screen: opening the loading screen,
 * reporting load, open and download outcomes, and reaching the list widget. The download callbacks
 * carry the list position of the affected rule.
 */
package com.qh.sj_books.base_rule.rule_browse.activity;

import android.widget.ListView;

import com.qh.sj_books.datebase.bean.Rules;

import java.util.List;

public interface IRuleBrowseView {

    void toRulesLoadingView();

    void loadRulesSuccess(List<Rules> rules);
    void loadRulesFail(String msg);

    void openRulesOnSuccess(Rules rules);
    void openRulesOnFail(String msg);

    void downLoadOnSuccess(int position, Rules rules);
    void downLoadOnError(int position, Rules rules);

    ListView getListView();
}
