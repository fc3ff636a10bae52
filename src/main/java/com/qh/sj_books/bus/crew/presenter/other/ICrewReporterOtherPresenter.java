/*
 * Contract for the crew-role edit presenter: loadView binds the rows to the list, save writes the
 * edited names back, and getCrewOthers returns the records.
 */
package com.qh.sj_books.bus.crew.presenter.other;

import com.qh.sj_books.datebase.bean.TB_BUS_CREW_OTHER;

import java.util.List;

/****************************************************
 * 功能说明: 车组信息编辑P接口层
 * 
 * 类       名：ICrewReporterOtherPresenter
 * 
 ****************************************************/
public interface ICrewReporterOtherPresenter {
	public void loadView();

	public void save();
	
	public List<TB_BUS_CREW_OTHER> getCrewOthers();
}
