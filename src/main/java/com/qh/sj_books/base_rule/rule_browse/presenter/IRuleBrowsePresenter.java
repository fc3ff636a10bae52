/*
 * Operations a rule-browse presenter offers for loading rules by department code and rule type,
 * showing them in the list, and saving, clearing or reloading the stored copy.
 */
package com.qh.sj_books.base_rule.rule_browse.presenter;

import com.qh.sj_books.datebase.bean.Rules;

import java.util.List;

public interface IRuleBrowsePresenter {
    public void load(String deptCode, String ruleType);
    public void loadListViewData(List<Rules> rules);
    public List<Rules> loadDataFromDb(String deptCode, String ruleType);
    public void saveDataToDB();
    public void delAllDataByDB();
    public void refreshData();

}
