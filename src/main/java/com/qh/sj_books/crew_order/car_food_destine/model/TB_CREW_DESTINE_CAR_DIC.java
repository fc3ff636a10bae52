/*
 * Record for the car meal dictionary that GetCarDicInfoWebservice builds from the response's
 * "Data" node through AppTools.jsonToObject. String fields default to empty and the five integer
 * counts default to zero, so keys missing from the JSON leave those defaults in place if the
 * mapper skips them. Unlike the detail record and WSCarFoodInfo, it does not implement
 * Serializable.
 */
package com.qh.sj_books.crew_order.car_food_destine.model;

public class TB_CREW_DESTINE_CAR_DIC {
    private String DIC_ID = "";
    private String CC = "";
    private String CWQD = "";
    private String DDDB_CODE = "";//订单打包
    private String DDDB_NAME = "";//订单打包
    /**
     * The five counts are plain int with no checks and no relation between them enforced, so any
     * totals must be computed by callers.
     */
    private int YCRS = 0;//预测人数
    private int ZCCS = 0;//在车餐数
    private int WCCS = 0;//外车餐数
    private int WACCS = 0;//外站餐数
    private int YXCS = 0;//优效餐数

    /**
     * Accessors read and replace single fields without validation.
     */
    public String getDIC_ID() {
        return DIC_ID;
    }

    public void setDIC_ID(String DIC_ID) {
        this.DIC_ID = DIC_ID;
    }

    public String getCC() {
        return CC;
    }

    public void setCC(String CC) {
        this.CC = CC;
    }

    public String getCWQD() {
        return CWQD;
    }

    public void setCWQD(String CWQD) {
        this.CWQD = CWQD;
    }

    public String getDDDB_CODE() {
        return DDDB_CODE;
    }

    public void setDDDB_CODE(String DDDB_CODE) {
        this.DDDB_CODE = DDDB_CODE;
    }

    public String getDDDB_NAME() {
        return DDDB_NAME;
    }

    public void setDDDB_NAME(String DDDB_NAME) {
        this.DDDB_NAME = DDDB_NAME;
    }

    public int getYCRS() {
        return YCRS;
    }

    public void setYCRS(int YCRS) {
        this.YCRS = YCRS;
    }

    public int getZCCS() {
        return ZCCS;
    }

    public void setZCCS(int ZCCS) {
        this.ZCCS = ZCCS;
    }

    public int getWCCS() {
        return WCCS;
    }

    public void setWCCS(int WCCS) {
        this.WCCS = WCCS;
    }

    public int getWACCS() {
        return WACCS;
    }

    public void setWACCS(int WACCS) {
        this.WACCS = WACCS;
    }

    public int getYXCS() {
        return YXCS;
    }

    public void setYXCS(int YXCS) {
        this.YXCS = YXCS;
    }
}
