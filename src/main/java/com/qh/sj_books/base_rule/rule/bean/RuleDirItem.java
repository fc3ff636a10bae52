/*
 * Holds one rule directory entry: an id, a display name, its own code, its parent's code, a sort
 * number and an optional list of child entries, so entries can form a tree. It is Serializable so
 * RuleBrowseActivity can receive one through the Intent extra "RuleDir", and GetRuleDirWebservice
 * fills one per JSON element.
 */
package com.qh.sj_books.base_rule.rule.bean;

import java.io.Serializable;
import java.util.List;

public class RuleDirItem implements Serializable {

    private String DIR_ID = "";
    private String NAME = "";
    private String DIR_CODE = "";
    private String PARENT_CODE = "";
    private int DIR_SORT;

    /**
     * Child entries stay null until setSON_ITEM is called, so callers must check before iterating.
     */
    private List<RuleDirItem> SON_ITEM = null;

    public String getDIR_ID() {
        return DIR_ID;
    }

    public void setDIR_ID(String DIR_ID) {
        this.DIR_ID = DIR_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getDIR_CODE() {
        return DIR_CODE;
    }

    public void setDIR_CODE(String DIR_CODE) {
        this.DIR_CODE = DIR_CODE;
    }

    public String getPARENT_CODE() {
        return PARENT_CODE;
    }

    public void setPARENT_CODE(String PARENT_CODE) {
        this.PARENT_CODE = PARENT_CODE;
    }

    public int getDIR_SORT() {
        return DIR_SORT;
    }

    public void setDIR_SORT(int DIR_SORT) {
        this.DIR_SORT = DIR_SORT;
    }

    public List<RuleDirItem> getSON_ITEM() {
        return SON_ITEM;
    }

    public void setSON_ITEM(List<RuleDirItem> SON_ITEM) {
        this.SON_ITEM = SON_ITEM;
    }
}
