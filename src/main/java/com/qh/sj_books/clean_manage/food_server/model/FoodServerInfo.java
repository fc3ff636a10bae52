/*
 * Pairs one meal-cleaning master record with its list of deduction slave records, so both can be
 * handed between screens and the database layer as a single Serializable object.
 */
package com.qh.sj_books.clean_manage.food_server.model;

import com.qh.sj_books.datebase.bean.TB_CLN_MEAL_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_MEAL_SLAVE;

import java.io.Serializable;
import java.util.List;

public class FoodServerInfo implements Serializable {

    /**
     * Null until set; the edit presenter builds one with defaults when it receives no record.
     */
    public TB_CLN_MEAL_MASTER mealMaster = null;
    /**
     * Null or empty means no deductions have been entered.
     */
    public List<TB_CLN_MEAL_SLAVE> mealSlave = null;

    public TB_CLN_MEAL_MASTER getMealMaster() {
        return mealMaster;
    }

    public void setMealMaster(TB_CLN_MEAL_MASTER mealMaster) {
        this.mealMaster = mealMaster;
    }

    public List<TB_CLN_MEAL_SLAVE> getMealSlave() {
        return mealSlave;
    }

    public void setMealSlave(List<TB_CLN_MEAL_SLAVE> mealSlave) {
        this.mealSlave = mealSlave;
    }
}
