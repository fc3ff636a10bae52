/*
 * Callbacks a fragment uses to pass item clicks, deletions and a list of food to sign for in one
 * step to its host, and to ask the host for a view type and a flag.
 */
package com.qh.sj_books.crew_order.sr_food_destine.frame_interface;

import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;

import java.util.List;

/**
 * Fragment与Activity通信接口
 * 
 */
public interface OnCommunicationListener {

	public void onClickFrontByFragment(int pos);
	public void onClickDelByFragment(int pos);
	// 一键签收
	public void toSignByKeyByFragment(List<WSCrewFood> foodlist);
	public int  getViewTypeByFragment();
	
	public boolean isFoodUserByFragment();

}
