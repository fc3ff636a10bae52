package com.qh.sj_books.clean_manage.carclean.query.model;

/**
 * One clean type of the query spinner: the name it shows and the code the query sends.
 */
public class SpinnerInfo {
    private String name;
    private String code;

    public SpinnerInfo(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }
}
