/*
 * Lets a view show the crew-group edit rows, save them, and read the resulting record back.
 */
package com.qh.sj_books.bus.crew.presenter.group;

import com.qh.sj_books.datebase.bean.TB_BUS_CREW_GROUP;

public interface ICrewReporterGroupEditPresenter {

	public void loadView();

	public void save();
	
	public TB_BUS_CREW_GROUP getCrewGroup();
	
	public boolean getIsUpload();
	
	public int getPosition(String title);

	
}
