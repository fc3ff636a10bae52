/*
 * Serializable record of a single entry: forty-three fields, thirty-seven String and six int, each
 * with a plain getter and setter and no logic between them. Strings start empty and ints start at
 * 0, except SATISFACTION_DEGREE, which starts at 100. Dates and times are kept as text, and many
 * fields come as CODE and NAME pairs that the setters update independently. No serialVersionUID is
 * declared, so Java derives one from the class shape, and changing its fields or non-private
 * methods changes that value, which stops data serialized before the change from deserializing.
 */
package com.qh.sj_books.crew_order.crew_food_destine.model;

import java.io.Serializable;

/**
 * @Description 乘务餐
 */
public class WSCrewFood implements Serializable {
    /**
     * FOOD_ID starts empty, so a new instance has no identifier until setFOOD_ID is called;
     * nothing here generates or checks one.
     */
    private String FOOD_ID = "";
    private String MEAL_UNIT_CODE = "";
    private String MEAL_UNIT_NAME = "";
    private String MEALS_STATION = "";
    private String MEAL_TYPE_NAME = "";
    /**
     * DINING_DATE and the other date and time fields (INSERT_DATE, MEAL_UNIT_MAN_DATE,
     * ORDER_KYD_SIGN_DATE, SEND_KYD_SIGN_DATE, UPDATE_TIME, CWRQ) are plain Strings, so their
     * format is whatever the caller sets, and any parsing or ordering is left to the code that
     * reads them.
     */
    private String DINING_DATE = "";
    /**
     * DINING_MAN_COUNT and SJ_DINING_MAN_COUNT are separate ints that both start at 0; neither
     * setter relates one to the other or rejects negative values.
     */
    private int DINING_MAN_COUNT = 0;
    private String TRAIN_CODE = "";
    private String PASSENGER_TRAFFIC_CODE = "";
    private String PASSENGER_TRAFFIC_NAME = "";
    private String TRAIN_LEADER = "";
    private String APPRAISE_RESULT_CODE = "";
    private String APPRAISE_RESULT_NAME = "";
    /**
     * SATISFACTION_DEGREE is the only field with a non-zero default: a record built without
     * calling its setter reports 100, not 0. The setter accepts any int, with no upper or lower
     * bound.
     */
    private int SATISFACTION_DEGREE = 100;
    private String DINING_CONTENT = "";
    private String CLASS_GROUP = "";
    private String DINING_LEADER = "";
    private String COOK_LEADER = "";
    private String BRANCH_COMPANY = "";
    private String INSERT_USER = "";
    private String INSERT_DATE = "";
    private String INSERT_DEPT_CODE = "";
    private String INSERT_DEPT_NAME = "";
    private String MEAL_TYPE_CODE = "";
    /**
     * SIGN_STATUS and SIGN_STATUS_FOOD are independent ints starting at 0; the setters store any
     * value, so which numbers are valid is decided outside this class.
     */
    private int SIGN_STATUS = 0;
    private int SIGN_STATUS_FOOD = 0;
    private String MEAL_UNIT_MAN_CONTENT = "";
    private String MEAL_UNIT_MAN_DATE = "";
    private String MEAL_UNIT_MAN_NAME = "";
    private String MEAL_UNIT_MAN_CODE = "";
    private String REMARK = "";
    private String MEAL_UNIT_PARENT_CODE = "";
    private String MEAL_UNIT_PARENT_NAME = "";
    /**
     * BUS_TYPE starts at 0 and, like the other int fields, is stored without any range check.
     */
    private int BUS_TYPE = 0;
    /**
     * The ORDER_KYD and SEND_KYD groups each hold a signer code, a signer name and a date as three
     * separate Strings. Setting one leaves the other two unchanged, so a caller recording a
     * signature must set all three.
     */
    private String ORDER_KYD_SIGN_MAN_CODE = "";
    private String ORDER_KYD_SIGN_MAN_NAME = "";
    private String ORDER_KYD_SIGN_DATE = "";
    private String SEND_KYD_SIGN_MAN_CODE = "";
    private String SEND_KYD_SIGN_MAN_NAME = "";
    private String SEND_KYD_SIGN_DATE = "";
    private String UPDATE_TIME = "";
    private int SJ_DINING_MAN_COUNT = 0;
    private String CWRQ = "";

    /**
     * Getters hand back the field as stored; if a setter was given null, the getter returns null,
     * not the empty string the field started with.
     */
    public String getFOOD_ID() {
        return FOOD_ID;
    }

    /**
     * The parameter has the same name as the field, so this. is what sends the assignment to the
     * field. Without it the setter would only reassign its own parameter and the object would not
     * change. The same holds for every setter here whose parameter is spelled exactly like its
     * field.
     */
    public void setFOOD_ID(String FOOD_ID) {
        this.FOOD_ID = FOOD_ID;
    }

    public String getMEAL_UNIT_CODE() {
        return MEAL_UNIT_CODE;
    }

    /**
     * A parameter such as mEAL_UNIT_CODE differs from the field name only in case, which Java
     * treats as a different identifier, so renaming it to match the field makes the this. prefix
     * required.
     */
    public void setMEAL_UNIT_CODE(String mEAL_UNIT_CODE) {
        this.MEAL_UNIT_CODE = mEAL_UNIT_CODE;
    }

    public String getMEAL_UNIT_NAME() {
        return MEAL_UNIT_NAME;
    }

    public void setMEAL_UNIT_NAME(String mEAL_UNIT_NAME) {
        this.MEAL_UNIT_NAME = mEAL_UNIT_NAME;
    }

    public String getMEAL_UNIT_MAN_NAME() {
        return MEAL_UNIT_MAN_NAME;
    }

    public void setMEAL_UNIT_MAN_NAME(String MEAL_UNIT_MAN_NAME) {
        this.MEAL_UNIT_MAN_NAME = MEAL_UNIT_MAN_NAME;
    }

    public String getMEAL_UNIT_MAN_CODE() {
        return MEAL_UNIT_MAN_CODE;
    }

    public void setMEAL_UNIT_MAN_CODE(String MEAL_UNIT_MAN_CODE) {
        this.MEAL_UNIT_MAN_CODE = MEAL_UNIT_MAN_CODE;
    }

    public String getMEALS_STATION() {
        return MEALS_STATION;
    }

    public void setMEALS_STATION(String mEALS_STATION) {
        this.MEALS_STATION = mEALS_STATION;
    }

    public String getMEAL_TYPE_NAME() {
        return MEAL_TYPE_NAME;
    }

    public void setMEAL_TYPE_NAME(String mEAL_TYPE_NAME) {
        this.MEAL_TYPE_NAME = mEAL_TYPE_NAME;
    }

    public String getDINING_DATE() {
        return DINING_DATE;
    }

    public void setDINING_DATE(String dINING_DATE) {
        this.DINING_DATE = dINING_DATE;
    }

    public int getDINING_MAN_COUNT() {
        return DINING_MAN_COUNT;
    }

    public void setDINING_MAN_COUNT(int dINING_MAN_COUNT) {
        this.DINING_MAN_COUNT = dINING_MAN_COUNT;
    }

    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    public void setTRAIN_CODE(String tRAIN_CODE) {
        this.TRAIN_CODE = tRAIN_CODE;
    }

    public String getPASSENGER_TRAFFIC_CODE() {
        return PASSENGER_TRAFFIC_CODE;
    }

    public void setPASSENGER_TRAFFIC_CODE(String pASSENGER_TRAFFIC_CODE) {
        this.PASSENGER_TRAFFIC_CODE = pASSENGER_TRAFFIC_CODE;
    }

    public String getPASSENGER_TRAFFIC_NAME() {
        return PASSENGER_TRAFFIC_NAME;
    }

    public void setPASSENGER_TRAFFIC_NAME(String PASSENGER_TRAFFIC_NAME) {
        this.PASSENGER_TRAFFIC_NAME = PASSENGER_TRAFFIC_NAME;
    }

    public String getTRAIN_LEADER() {
        return TRAIN_LEADER;
    }

    public void setTRAIN_LEADER(String tRAIN_LEADER) {
        this.TRAIN_LEADER = tRAIN_LEADER;
    }

    /**
     * APPRAISE_RESULT_CODE and APPRAISE_RESULT_NAME have separate setters, so changing the code
     * leaves the old name in place until setAPPRAISE_RESULT_NAME is also called.
     */
    public String getAPPRAISE_RESULT_CODE() {
        return APPRAISE_RESULT_CODE;
    }

    public void setAPPRAISE_RESULT_CODE(String aPPRAISE_RESULT_CODE) {
        this.APPRAISE_RESULT_CODE = aPPRAISE_RESULT_CODE;
    }

    public String getAPPRAISE_RESULT_NAME() {
        return APPRAISE_RESULT_NAME;
    }

    public void setAPPRAISE_RESULT_NAME(String APPRAISE_RESULT_NAME) {
        this.APPRAISE_RESULT_NAME = APPRAISE_RESULT_NAME;
    }

    public int getSATISFACTION_DEGREE() {
        return SATISFACTION_DEGREE;
    }

    public void setSATISFACTION_DEGREE(int sATISFACTION_DEGREE) {
        this.SATISFACTION_DEGREE = sATISFACTION_DEGREE;
    }

    public String getDINING_CONTENT() {
        return DINING_CONTENT;
    }

    public void setDINING_CONTENT(String dINING_CONTENT) {
        this.DINING_CONTENT = dINING_CONTENT;
    }

    public String getCLASS_GROUP() {
        return CLASS_GROUP;
    }

    public void setCLASS_GROUP(String cLASS_GROUP) {
        this.CLASS_GROUP = cLASS_GROUP;
    }

    public String getDINING_LEADER() {
        return DINING_LEADER;
    }

    public void setDINING_LEADER(String dINING_LEADER) {
        this.DINING_LEADER = dINING_LEADER;
    }

    public String getCOOK_LEADER() {
        return COOK_LEADER;
    }

    public void setCOOK_LEADER(String cOOK_LEADER) {
        this.COOK_LEADER = cOOK_LEADER;
    }

    public String getBRANCH_COMPANY() {
        return BRANCH_COMPANY;
    }

    public void setBRANCH_COMPANY(String bRANCH_COMPANY) {
        this.BRANCH_COMPANY = bRANCH_COMPANY;
    }

    public String getMEAL_UNIT_MAN_CONTENT() {
        return MEAL_UNIT_MAN_CONTENT;
    }

    public void setMEAL_UNIT_MAN_CONTENT(String mEAL_UNIT_MAN_CONTENT) {
        this.MEAL_UNIT_MAN_CONTENT = mEAL_UNIT_MAN_CONTENT;
    }

    public String getMEAL_UNIT_MAN_DATE() {
        return MEAL_UNIT_MAN_DATE;
    }

    public void setMEAL_UNIT_MAN_DATE(String mEAL_UNIT_MAN_DATE) {
        this.MEAL_UNIT_MAN_DATE = mEAL_UNIT_MAN_DATE;
    }

    public String getINSERT_USER() {
        return INSERT_USER;
    }

    public void setINSERT_USER(String iNSERT_USER) {
        this.INSERT_USER = iNSERT_USER;
    }

    public String getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(String iNSERT_DATE) {
        this.INSERT_DATE = iNSERT_DATE;
    }

    public String getINSERT_DEPT_CODE() {
        return INSERT_DEPT_CODE;
    }

    public void setINSERT_DEPT_CODE(String iNSERT_DEPT_CODE) {
        this.INSERT_DEPT_CODE = iNSERT_DEPT_CODE;
    }

    public String getINSERT_DEPT_NAME() {
        return INSERT_DEPT_NAME;
    }

    public void setINSERT_DEPT_NAME(String iNSERT_DEPT_NAME) {
        this.INSERT_DEPT_NAME = iNSERT_DEPT_NAME;
    }

    public String getMEAL_TYPE_CODE() {
        return MEAL_TYPE_CODE;
    }

    public void setMEAL_TYPE_CODE(String MEAL_TYPE_CODE) {
        this.MEAL_TYPE_CODE = MEAL_TYPE_CODE;
    }

    public int getSIGN_STATUS() {
        return SIGN_STATUS;
    }

    public void setSIGN_STATUS(int SIGN_STATUS) {
        this.SIGN_STATUS = SIGN_STATUS;
    }

    public int getSIGN_STATUS_FOOD() {
        return SIGN_STATUS_FOOD;
    }

    public void setSIGN_STATUS_FOOD(int SIGN_STATUS_FOOD) {
        this.SIGN_STATUS_FOOD = SIGN_STATUS_FOOD;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    /**
     * MEAL_UNIT_PARENT_CODE and MEAL_UNIT_PARENT_NAME are stored independently of MEAL_UNIT_CODE
     * and MEAL_UNIT_NAME; nothing here derives or checks one pair from the other.
     */
    public String getMEAL_UNIT_PARENT_CODE() {
        return MEAL_UNIT_PARENT_CODE;
    }

    public void setMEAL_UNIT_PARENT_CODE(String MEAL_UNIT_PARENT_CODE) {
        this.MEAL_UNIT_PARENT_CODE = MEAL_UNIT_PARENT_CODE;
    }

    public String getMEAL_UNIT_PARENT_NAME() {
        return MEAL_UNIT_PARENT_NAME;
    }

    public void setMEAL_UNIT_PARENT_NAME(String MEAL_UNIT_PARENT_NAME) {
        this.MEAL_UNIT_PARENT_NAME = MEAL_UNIT_PARENT_NAME;
    }

    public int getBUS_TYPE() {
        return BUS_TYPE;
    }

    public void setBUS_TYPE(int BUS_TYPE) {
        this.BUS_TYPE = BUS_TYPE;
    }

    public String getORDER_KYD_SIGN_MAN_CODE() {
        return ORDER_KYD_SIGN_MAN_CODE;
    }

    public void setORDER_KYD_SIGN_MAN_CODE(String ORDER_KYD_SIGN_MAN_CODE) {
        this.ORDER_KYD_SIGN_MAN_CODE = ORDER_KYD_SIGN_MAN_CODE;
    }

    public String getORDER_KYD_SIGN_MAN_NAME() {
        return ORDER_KYD_SIGN_MAN_NAME;
    }

    public void setORDER_KYD_SIGN_MAN_NAME(String ORDER_KYD_SIGN_MAN_NAME) {
        this.ORDER_KYD_SIGN_MAN_NAME = ORDER_KYD_SIGN_MAN_NAME;
    }

    public String getORDER_KYD_SIGN_DATE() {
        return ORDER_KYD_SIGN_DATE;
    }

    public void setORDER_KYD_SIGN_DATE(String ORDER_KYD_SIGN_DATE) {
        this.ORDER_KYD_SIGN_DATE = ORDER_KYD_SIGN_DATE;
    }

    public String getSEND_KYD_SIGN_MAN_CODE() {
        return SEND_KYD_SIGN_MAN_CODE;
    }

    public void setSEND_KYD_SIGN_MAN_CODE(String SEND_KYD_SIGN_MAN_CODE) {
        this.SEND_KYD_SIGN_MAN_CODE = SEND_KYD_SIGN_MAN_CODE;
    }

    public String getSEND_KYD_SIGN_MAN_NAME() {
        return SEND_KYD_SIGN_MAN_NAME;
    }

    public void setSEND_KYD_SIGN_MAN_NAME(String SEND_KYD_SIGN_MAN_NAME) {
        this.SEND_KYD_SIGN_MAN_NAME = SEND_KYD_SIGN_MAN_NAME;
    }

    public String getSEND_KYD_SIGN_DATE() {
        return SEND_KYD_SIGN_DATE;
    }

    public void setSEND_KYD_SIGN_DATE(String SEND_KYD_SIGN_DATE) {
        this.SEND_KYD_SIGN_DATE = SEND_KYD_SIGN_DATE;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public int getSJ_DINING_MAN_COUNT() {
        return SJ_DINING_MAN_COUNT;
    }

    /**
     * Any int is accepted, so a value above DINING_MAN_COUNT or below 0 is stored as given.
     */
    public void setSJ_DINING_MAN_COUNT(int SJ_DINING_MAN_COUNT) {
        this.SJ_DINING_MAN_COUNT = SJ_DINING_MAN_COUNT;
    }

    public String getCWRQ() {
        return CWRQ;
    }

    public void setCWRQ(String CWRQ) {
        this.CWRQ = CWRQ;
    }
}
