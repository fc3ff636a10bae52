/*
 * Declares what an edit presenter offers for one crew command record and its photos: reading them,
 * setting fields by name or position, saving, deleting and reporting upload state.
 */
package com.qh.sj_books.bus.command.presenter;

import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;

import java.util.List;

public interface ICommandEditPresenter {
    public TB_BUS_CREW_COMMAND getInfo();
    public List<TB_BUS_CREW_COMMAND_PHOTO> getPhotos();
    public void loadView();
    public boolean getIsUpload();
    public void setValue(String name,Object value);
    public void setValue(int index,Object value);
    public void saveToDB(List<TB_BUS_CREW_COMMAND_PHOTO> photos);
    public void delToDB(List<TB_BUS_CREW_COMMAND_PHOTO> photos);
}
