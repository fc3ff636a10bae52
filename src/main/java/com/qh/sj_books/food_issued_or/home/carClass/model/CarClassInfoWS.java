package com.qh.sj_books.food_issued_or.home.carClass.model;

import java.util.List;

/**
 * 班组列表接口的返回：rows 为班组
 */
public class CarClassInfoWS {
    private List<CarClassInfo> rows = null;

    public List<CarClassInfo> getRows() {
        return rows;
    }

    public void setRows(List<CarClassInfo> rows) {
        this.rows = rows;
    }
}
