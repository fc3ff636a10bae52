/*
 * Serializable holder for a start and end date pair, both kept as strings, so it can be passed in
 * a Bundle or Intent.
 */
package com.qh.sj_books.common.dialog;

import java.io.Serializable;

/**
 * 按日期区间查询的条件（起止日期）
 */
public class CommonDateQueryModel implements Serializable {
    /**
     * Both dates start as empty strings rather than null.
     */
    private String startDate = "";
    private String endDate = "";

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
