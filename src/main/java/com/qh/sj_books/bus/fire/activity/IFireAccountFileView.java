/*
 * Callbacks the fire-account file presenter uses to get the list and adapter from its screen and
 * to report download, open and upload outcomes, long presses and the reload prompt.
 */
package com.qh.sj_books.bus.fire.activity;

import android.widget.ListView;

import com.qh.sj_books.bus.fire.adapter.FileAccountFileAdapter;
import com.qh.sj_books.bus.fire.model.FireAccountInfo;
import com.qh.sj_books.datebase.bean.TB_BUS_FIRE_LEDGER;

public interface IFireAccountFileView {
	
	public ListView listview = null;
	public ListView getListView();

	public FileAccountFileAdapter getAdapter(FireAccountInfo fireAccountInfo);

	public void downLoadOnSuccess(int position ,TB_BUS_FIRE_LEDGER ledger);

	public void downLoadOnError(int position ,TB_BUS_FIRE_LEDGER ledger);

	public void openFireLedgerSuccess(TB_BUS_FIRE_LEDGER ledger);

    public void openFireLedgerOnFail(String msg);

    public void onItemLongClick(int position, TB_BUS_FIRE_LEDGER ledger);

    public void uploadFileSuccess();

    public void uploadFileOnFail(String msg);

    /**
     * In FireAccountFileActivity, a result of 1 lets the dialog's cancel button open the local
     * copy.
     */
    public void showReloadDilaog(int result , String msg, int position ,TB_BUS_FIRE_LEDGER ledger);

}
