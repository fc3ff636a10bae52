/*
 * Lets a view show the crew-data edit rows, save them into the record, and read that record back.
 */
package com.qh.sj_books.bus.crew.presenter.data;

import com.qh.sj_books.datebase.bean.TB_BUS_CREW_DATA;

public interface ICrewReporterDataEditPresenter {

	public void loadView();

	public void save();
	
	public TB_BUS_CREW_DATA getCrewData();
	
	public boolean getIsUpload();
	
	public int getPosition(String title);

	
}
