/*
 * Holds a reply to a sign, delete or upload call: a message that starts empty and a crew food
 * record that stays null unless the reply sets one, so readers must check it for null.
 */
package com.qh.sj_books.crew_order.sr_food_destine.model;

import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;

import java.io.Serializable;

/**
 * 签收/删除/上传结果：服务端返回的消息，以及签收后服务端的菜品记录（可为空）
 */
public class RSSignResultInfo implements Serializable {
    private String msg = "";
    private WSCrewFood crewFood = null;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public WSCrewFood getCrewFood() {
        return crewFood;
    }

    public void setCrewFood(WSCrewFood crewFood) {
        this.crewFood = crewFood;
    }
}
