package com.qh.sj_books.bus.crew.presenter.train;

import com.qh.sj_books.datebase.bean.TB_BUS_CREW_TRAIN;

/**
 * Names are the edit row titles without the trailing " :", and each maps to a fixed row position.
 */
public interface ICrewReporterTrainEditPresenter {
	public void loadView();

	public void save();

	/**
	 * 根据名称获取位置
	 * 
	 * @param name
	 * @return
	 */
	public int getPosition(String name);

	/**
	 * 设置值，根据位置
	 * 
	 * @param position
	 * @param object
	 */
	public void setValue(int position, Object object);

	/**
	 * 设置值，根据名称
	 * 
	 * @param title
	 * @param object
	 */
	public void setValue(String title, Object object);

	public TB_BUS_CREW_TRAIN getCrewTrain();

	public boolean getIsUpload();
}
