/*
 * Holds the state that one rule-browse screen shares between calls: the rule list, the adapter
 * built over it, and the ListView it is shown in.
 */
package com.qh.sj_books.base_rule.rule_browse.model;

import android.widget.ListView;

import com.qh.sj_books.base_rule.rule_browse.adapter.RuleBrowseAdapter;
import com.qh.sj_books.datebase.bean.Rules;

import java.util.List;

public interface IRulesBrowseModel {
    public RuleBrowseAdapter getAdapter();
    public void setAdapter(RuleBrowseAdapter adapter);
    public void setRules(List<Rules> rules);
    public List<Rules> getRules();
    public void setListView( ListView list);
    public ListView getListView();
}
