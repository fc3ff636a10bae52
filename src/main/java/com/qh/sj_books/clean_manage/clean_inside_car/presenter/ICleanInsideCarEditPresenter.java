/*
 * Contract between the cleaning-record edit view and its presenter. The view loads the list, feeds
 * dialog results back through the setValue overloads and setSignValue, and asks the presenter to
 * save the record or expose it, its ID and its locked state.
 */
package com.qh.sj_books.clean_manage.clean_inside_car.presenter;

import android.graphics.Bitmap;

import com.qh.sj_books.clean_manage.clean_inside_car.model.CarCleanInfo;

public interface ICleanInsideCarEditPresenter {

    public void loadView();

    public void setValue(int position, String value);

    public void setValue(String title, String value);

    public void setValue(int position, Object object);

    public void setValue(String title, Object object);

    public void setSignValue(String filePath, Bitmap bm);

    public int getPosition(String title);

    public String getUUID();

    public void saveToDB();

    public CarCleanInfo getCarCleanInfo();

    public boolean getIsUnEnable();
}
