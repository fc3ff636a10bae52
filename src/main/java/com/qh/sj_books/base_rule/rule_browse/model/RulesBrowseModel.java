/*
 * Keeps the rule list, adapter and ListView as plain references with no checks, and each getter
 * returns null until its setter runs. The presenter stores the list first, then the ListView, then
 * the adapter. It later reads all three to update rows during a download.
 */
package com.qh.sj_books.base_rule.rule_browse.model;

import android.widget.ListView;

import com.qh.sj_books.base_rule.rule_browse.adapter.RuleBrowseAdapter;
import com.qh.sj_books.datebase.bean.Rules;

import java.util.List;

public class RulesBrowseModel implements IRulesBrowseModel {

    private List<Rules> rules = null;
    private ListView listView = null;
    private RuleBrowseAdapter adapter=null;



    @Override
    public RuleBrowseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RuleBrowseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setRules(List<Rules> rules) {
        this.rules = rules;
    }

    @Override
    public List<Rules> getRules() {
        return rules;
    }


    @Override
    public void setListView(ListView list) {
        this.listView = list;
    }

    @Override
    public ListView getListView() {
        return listView;
    }
}
