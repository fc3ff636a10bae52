package com.qh.sj_books.common.controls.barview;

/**
 * Interface to format a value to suit your needs
 */
public interface IRangeBarFormatter {

    /**
     * Implement this method to convert the String value of the rangebar to any text
     * you want. for example added a % behind the number
     *
     * @param value raw rangeBar value
     * @return formatted value to be displayed
     */
    public String format(String value);
}
