/*
 * Serializable holder pairing a list of WSCrewFood records with a list of UserDeptInfo records;
 * both lists start null, and the setters store the caller's list object itself, which the getters
 * return unchanged.
 */
package com.qh.sj_books.crew_order.crew_food_destine.model;

import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 乘务餐
 */
public class DMFoodInfo implements Serializable {
    private List<WSCrewFood> DESTINE_FOOD = null;
    private List<UserDeptInfo> DEPT_INFO = null;

    public List<WSCrewFood> getDESTINE_FOOD() {
        return DESTINE_FOOD;
    }

    public void setDESTINE_FOOD(List<WSCrewFood> DESTINE_FOOD) {
        this.DESTINE_FOOD = DESTINE_FOOD;
    }

    public List<UserDeptInfo> getDEPT_INFO() {
        return DEPT_INFO;
    }

    public void setDEPT_INFO(List<UserDeptInfo> DEPT_INFO) {
        this.DEPT_INFO = DEPT_INFO;
    }
}
