/*
 * Declares what the fire inspection edit screen needs from its presenter: setting up the view,
 * writing row values by position or title, validated saving, and reading the record and its upload
 * state.
 */
package com.qh.sj_books.safe_inspection.fire_inspection.presenter;

import com.qh.sj_books.datebase.bean.FireInspection;

public interface IFireInspectionEditPresenter {
	/**
	 * 设置适配器与点击事件, 并加载视图
	 */
	public void loadView();

	/**
	 * 设置list集合某一项的值
	 */
	public void setValue(int position, String info);

	/**
	 * 按标题设置list集合中对应项的值
	 */
	public void setValue(String title, String info);

	/**
	 * 进行数据格式与是否为空校验, 并将巡检信息保存或更新至数据库
	 */
	public void saveToDB();

	/**
	 * 获取防火巡检实体
	 * 
	 */
	public FireInspection getFireInspection();
	
	//获取是否已经上传
	public boolean getIsUpload();

}
