/*
 * Declares presenter calls to load the list, set row values by position or title, look up
 * positions and save.
 */
package com.qh.sj_books.clean_manage.clean_inside_car.presenter;

public interface ICleanInsideCarDeductionEditPresenter {

    public void loadView();

    public void setValue(int position, String value);

    public void setValue(String title, String value);

    public int getPosition(String title);

    public void saveToDB();
}
