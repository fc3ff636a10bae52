/*
 * A serializable pair of strings for one row of a multi-choice dialog. Both fields start empty
 * rather than null, and the setters store whatever they get.
 */
package com.qh.sj_books.common.controls.dialog;

import java.io.Serializable;

/**
 * 多选对话框（CheckMenuDialog）的一行：标题和说明
 */
public class CheckDialogInfo implements Serializable {
    private String title = "";
    private String showInfo = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowInfo() {
        return showInfo;
    }

    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }
}
