/*
 * Bundles a list of GIVEAWAY2 records with a list of UserDeptInfo entries as one serializable
 * value. Both lists start null, and the accessors return and store the given references as they
 * are.
 */
package com.qh.sj_books.food_issued_or.home.model;

import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.Serializable;
import java.util.List;

public class GIFT implements Serializable {
    private List<GIVEAWAY2> giveAway = null;

    private List<UserDeptInfo> dept = null;

    public List<GIVEAWAY2> getGiveAway() {
        return giveAway;
    }

    public void setGiveAway(List<GIVEAWAY2> giveAway) {
        this.giveAway = giveAway;
    }

    public List<UserDeptInfo> getDept() {
        return dept;
    }

    public void setDept(List<UserDeptInfo> dept) {
        this.dept = dept;
    }
}
