package com.qh.sj_books.bus.fire.model;

import com.qh.sj_books.datebase.bean.TB_BUS_FIRE_LEDGER;

import java.io.Serializable;
import java.util.List;

/**
 * 消防台账的一个类别：名称、图标、类别编码和该类别下的台账
 */
public class FireAccountInfo implements Serializable {
    private String title = "";
    private int img = -1;
    private String typeCode = "";
    private List<TB_BUS_FIRE_LEDGER> fireLedgers = null;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public List<TB_BUS_FIRE_LEDGER> getFireLedgers() {
        return fireLedgers;
    }

    public void setFireLedgers(List<TB_BUS_FIRE_LEDGER> fireLedgers) {
        this.fireLedgers = fireLedgers;
    }
}
