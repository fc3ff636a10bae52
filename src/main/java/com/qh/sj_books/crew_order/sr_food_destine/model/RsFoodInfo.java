/*
 * Holds the Data object returned by the SR food query: two crew food lists, a department list and
 * a user department list. Each field stays null until a setter or the JSON conversion in
 * GetSRFoodWebservice fills it.
 */
package com.qh.sj_books.crew_order.sr_food_destine.model;

import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.Serializable;
import java.util.List;

public class RsFoodInfo implements Serializable{
	/**
	 * 描述：预定需要送上船的菜品 List<Ws_FOOD_ORDER> ，根据实际情况返回。
	 */
	private List<WSCrewFood> ORDER_FOOD = null;
	/**
	 * 描述：预订需要船上派送的菜品 List<Ws_FOOD_SEND> ，根据实际情况返回。
	 */
	private List<WSCrewFood> SEND_FOOD = null;
	/**
	 * 描述：在预订菜市场里面的部门 List<RS_DEPT> ，根据实际情况返回。
	 */
	private List<RSDeptInfo> RS_DEPT = null;
	/**
	 * 描述：根据餐次班次查询到的用户部门 List<RS_DEPT> ，根据实际情况返回。
	 */
	private List<UserDeptInfo> DEPT_INFO = null;

	/**
	 * Getters and setters hand over the list reference itself, so caller and holder share one
	 * list.
	 */
	public List<WSCrewFood> getORDER_FOOD() {
		return ORDER_FOOD;
	}

	public void setORDER_FOOD(List<WSCrewFood> oRDER_FOOD) {
		ORDER_FOOD = oRDER_FOOD;
	}

	public List<WSCrewFood> getSEND_FOOD() {
		return SEND_FOOD;
	}

	public void setSEND_FOOD(List<WSCrewFood> sEND_FOOD) {
		SEND_FOOD = sEND_FOOD;
	}

	public List<RSDeptInfo> getRS_DEPT() {
		return RS_DEPT;
	}

	public void setRS_DEPT(List<RSDeptInfo> rS_DEPT) {
		RS_DEPT = rS_DEPT;
	}

	public List<UserDeptInfo> getDEPT_INFO() {
		return DEPT_INFO;
	}

	public void setDEPT_INFO(List<UserDeptInfo> dEPT_INFO) {
		DEPT_INFO = dEPT_INFO;
	}

}
