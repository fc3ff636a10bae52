/*
 * Carries a start date and an end date as strings; being Serializable lets it travel as one dialog
 * argument. Both default to empty strings, and no setter checks their format or order.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.dialog;

import java.io.Serializable;

/**
 * 查询条件：起止日期（yyyy-MM-dd），作为参数传入 QueryMenuDialog
 */
public class QueryMenuInfo implements Serializable {
    private String startQueryDate = "";
    private String endQueryDate = "";

    public String getStartQueryDate() {
        return startQueryDate;
    }

    public void setStartQueryDate(String startQueryDate) {
        this.startQueryDate = startQueryDate;
    }

    public String getEndQueryDate() {
        return endQueryDate;
    }

    public void setEndQueryDate(String endQueryDate) {
        this.endQueryDate = endQueryDate;
    }
}
