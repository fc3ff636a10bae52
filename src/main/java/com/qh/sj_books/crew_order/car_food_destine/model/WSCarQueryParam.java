package com.qh.sj_books.crew_order.car_food_destine.model;

import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;

/**
 * 餐车订餐信息查询参数，与乘务餐查询参数相同（日期范围、车次、部门、用户、车次日期）
 */
public class WSCarQueryParam extends WSCrewFoodQueryParam {
}
