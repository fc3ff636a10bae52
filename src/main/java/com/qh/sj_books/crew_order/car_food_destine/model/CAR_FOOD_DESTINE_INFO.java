package com.qh.sj_books.crew_order.car_food_destine.model;

import com.qh.sj_books.crew_order.crew_food_destine.model.FOOD_DESTINE_INFO;

/**
 * 当前值乘车次信息（更新餐车订餐数据时上传），与乘务餐的车次信息相同
 */
public class CAR_FOOD_DESTINE_INFO extends FOOD_DESTINE_INFO {
}
