/*
 * Contract the command edit presenter uses to drive its screen: it reads the command, type and
 * list view, opens date, photo and text editors, and reports messages and save results.
 */
package com.qh.sj_books.bus.command.activity;

import android.widget.ListView;

import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND;

import java.util.List;

public interface ICommandEditView {
    void showDialog(int position,String title, String date);
    void showImageView(int position,List<String> mList);
    void showDelImageView(int position,List<String> mList);
    void showMessage(String msg);
    int getCommandType();
    ListView getListView();
    TB_BUS_CREW_COMMAND getDatas();
    void saveOnSuccess();
    void saveOnFail(String msg);
    void toEditView(int position,String info);
}
