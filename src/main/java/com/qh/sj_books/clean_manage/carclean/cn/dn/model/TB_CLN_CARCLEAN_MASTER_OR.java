/*
 * Holds one master record as flat strings and ints, and has no logic beyond plain getters and
 * setters. Its MASTER_ID field has the same name as the MASTER_ID field each child row class in
 * this package carries. Every String field defaults to "" and every int to 0, so a fresh instance
 * returns no nulls until a setter stores one.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.model;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, Java serialization computes the version id from the class
 * structure, so adding, removing or renaming a field makes older serialized copies unreadable.
 */
public class TB_CLN_CARCLEAN_MASTER_OR implements Serializable {
    /**
     * This class neither generates nor checks the id, so it stays "" until a caller sets it, and
     * matching it against the child rows' MASTER_ID is left to the caller.
     */
    private String MASTER_ID = "";/*主键ID*/
    /**
     * DEPART_DATE, CLEAN_DATE, INSERT_DATE and SIGN_DATE are plain strings with no format check;
     * comparing them as strings orders them correctly only when every value shares one fixed-width
     * format.
     */
    private String DEPART_DATE = "";
    private String CLEAN_DATE = "";
    private String TRAIN_CODE = "";/*车号*/
    private String CX_CODE = "";/*车型编码，ZD_CLN_CHXZD*/
    private String CX_NAME = "";/*车型名称*/
    private String KYD_CHECK_MAN = "";/*值班人员*/
    private String LXFWD_CHECK_MAN = "";/*接车值班*/
    /**
     * The average is an int, so a fractional mean must be rounded or cut before setAVG_SOCRE:
     * scores 90 and 85 average 87.5, which this field cannot hold. The field and its accessors
     * both use the spelling SOCRE, and any name-based mapping must match it.
     */
    private int AVG_SOCRE = 0;/*平均得分*/
    private String PJ = "";/*评价评语*/
    private String INSERT_USER_CODE = "";/*取证人编号*/
    private String INSERT_USER_NAME = "";/*取证人名称*/
    private String INSERT_DEPT_CODE = "";/*取证单位编号*/
    private String INSERT_DEPT_NAME = "";/*取证单位名称*/
    private String INSERT_DATE = "";/*取证时间*/
    /**
     * The status is an int kept apart from SIGN_DATE; nothing here ties one to the other, and 0 is
     * also what an instance holds if it was never set.
     */
    private int SIGN_STATUS = 0;
    private String CDH = "";/*车底号*/
    /**
     * Held apart from AVG_SOCRE; neither score is computed here, either from the other or from any
     * child rows.
     */
    private int SD_AVG_SCORE = 0;/*水地平均得分*/
    /**
     * TYPE, CLEAN_TYPE, CLEAN_UNIT, DD_UNIT, SCORE and ZB each pair a code with a name in separate
     * fields; setting one half leaves the other unchanged, so callers must keep each pair in step.
     */
    private String TYPE_CODE = "";
    private String TYPE_NAME = "";

    private String CLEAN_TYPE_CODE = "";
    private String CLEAN_TYPE_NAME = "";
    private String CLEAN_UNIT_CODE = "";
    private String CLEAN_UNIT_NAME = "";

    private String DD_UNIT_CODE = "";
    private String DD_UNIT_NAME = "";
    private String SCORE_CODE = "";
    private String SCORE_NAME = "";

    private String SIGN_DATE = "";

    /**
     * ZB_CODE and ZB_NAME are declared further down, after these accessors; Java allows members in
     * any order, and both fields start as "".
     */
    public String getZB_CODE() {
        return ZB_CODE;
    }

    public void setZB_CODE(String ZB_CODE) {
        this.ZB_CODE = ZB_CODE;
    }

    public String getZB_NAME() {
        return ZB_NAME;
    }

    public void setZB_NAME(String ZB_NAME) {
        this.ZB_NAME = ZB_NAME;
    }

    /**
     * One statement declares both fields, and each gets its own "" initializer.
     */
    private String ZB_CODE = "", ZB_NAME = "";/*值班*/

    public String getSIGN_DATE() {
        return SIGN_DATE;
    }

    public void setSIGN_DATE(String SIGN_DATE) {
        this.SIGN_DATE = SIGN_DATE;
    }

    public String getSCORE_CODE() {
        return SCORE_CODE;
    }

    public void setSCORE_CODE(String SCORE_CODE) {
        this.SCORE_CODE = SCORE_CODE;
    }

    public String getSCORE_NAME() {
        return SCORE_NAME;
    }

    public void setSCORE_NAME(String SCORE_NAME) {
        this.SCORE_NAME = SCORE_NAME;
    }

    public String getCLEAN_UNIT_CODE() {
        return CLEAN_UNIT_CODE;
    }

    public void setCLEAN_UNIT_CODE(String CLEAN_UNIT_CODE) {
        this.CLEAN_UNIT_CODE = CLEAN_UNIT_CODE;
    }

    public String getCLEAN_UNIT_NAME() {
        return CLEAN_UNIT_NAME;
    }

    public void setCLEAN_UNIT_NAME(String CLEAN_UNIT_NAME) {
        this.CLEAN_UNIT_NAME = CLEAN_UNIT_NAME;
    }

    public String getDD_UNIT_CODE() {
        return DD_UNIT_CODE;
    }

    public void setDD_UNIT_CODE(String DD_UNIT_CODE) {
        this.DD_UNIT_CODE = DD_UNIT_CODE;
    }

    public String getDD_UNIT_NAME() {
        return DD_UNIT_NAME;
    }

    public void setDD_UNIT_NAME(String DD_UNIT_NAME) {
        this.DD_UNIT_NAME = DD_UNIT_NAME;
    }

    public String getCLEAN_TYPE_CODE() {
        return CLEAN_TYPE_CODE;
    }

    public void setCLEAN_TYPE_CODE(String CLEAN_TYPE_CODE) {
        this.CLEAN_TYPE_CODE = CLEAN_TYPE_CODE;
    }

    public String getCLEAN_TYPE_NAME() {
        return CLEAN_TYPE_NAME;
    }

    public void setCLEAN_TYPE_NAME(String CLEAN_TYPE_NAME) {
        this.CLEAN_TYPE_NAME = CLEAN_TYPE_NAME;
    }

    public int getSD_AVG_SCORE() {
        return SD_AVG_SCORE;
    }

    public void setSD_AVG_SCORE(int SD_AVG_SCORE) {
        this.SD_AVG_SCORE = SD_AVG_SCORE;
    }

    public String getCDH() {
        return CDH;
    }

    public void setCDH(String CDH) {
        this.CDH = CDH;
    }

    public String getMASTER_ID() {
        return MASTER_ID;
    }

    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    public String getDEPART_DATE() {
        return DEPART_DATE;
    }

    public void setDEPART_DATE(String DEPART_DATE) {
        this.DEPART_DATE = DEPART_DATE;
    }

    public String getCLEAN_DATE() {
        return CLEAN_DATE;
    }

    public void setCLEAN_DATE(String CLEAN_DATE) {
        this.CLEAN_DATE = CLEAN_DATE;
    }

    public String getTRAIN_CODE() {
        return TRAIN_CODE;
    }

    public void setTRAIN_CODE(String TRAIN_CODE) {
        this.TRAIN_CODE = TRAIN_CODE;
    }

    public String getCX_CODE() {
        return CX_CODE;
    }

    public void setCX_CODE(String CX_CODE) {
        this.CX_CODE = CX_CODE;
    }

    public String getCX_NAME() {
        return CX_NAME;
    }

    public void setCX_NAME(String CX_NAME) {
        this.CX_NAME = CX_NAME;
    }

    public String getKYD_CHECK_MAN() {
        return KYD_CHECK_MAN;
    }

    public void setKYD_CHECK_MAN(String KYD_CHECK_MAN) {
        this.KYD_CHECK_MAN = KYD_CHECK_MAN;
    }

    public String getLXFWD_CHECK_MAN() {
        return LXFWD_CHECK_MAN;
    }

    public void setLXFWD_CHECK_MAN(String LXFWD_CHECK_MAN) {
        this.LXFWD_CHECK_MAN = LXFWD_CHECK_MAN;
    }

    public int getAVG_SOCRE() {
        return AVG_SOCRE;
    }

    public void setAVG_SOCRE(int AVG_SOCRE) {
        this.AVG_SOCRE = AVG_SOCRE;
    }

    public String getPJ() {
        return PJ;
    }

    public void setPJ(String PJ) {
        this.PJ = PJ;
    }

    public String getINSERT_USER_CODE() {
        return INSERT_USER_CODE;
    }

    public void setINSERT_USER_CODE(String INSERT_USER_CODE) {
        this.INSERT_USER_CODE = INSERT_USER_CODE;
    }

    public String getINSERT_USER_NAME() {
        return INSERT_USER_NAME;
    }

    public void setINSERT_USER_NAME(String INSERT_USER_NAME) {
        this.INSERT_USER_NAME = INSERT_USER_NAME;
    }

    public String getINSERT_DEPT_CODE() {
        return INSERT_DEPT_CODE;
    }

    public void setINSERT_DEPT_CODE(String INSERT_DEPT_CODE) {
        this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
    }

    public String getINSERT_DEPT_NAME() {
        return INSERT_DEPT_NAME;
    }

    public void setINSERT_DEPT_NAME(String INSERT_DEPT_NAME) {
        this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
    }

    public String getINSERT_DATE() {
        return INSERT_DATE;
    }

    public void setINSERT_DATE(String INSERT_DATE) {
        this.INSERT_DATE = INSERT_DATE;
    }

    public int getSIGN_STATUS() {
        return SIGN_STATUS;
    }

    public void setSIGN_STATUS(int SIGN_STATUS) {
        this.SIGN_STATUS = SIGN_STATUS;
    }

    public String getTYPE_CODE() {
        return TYPE_CODE;
    }

    public void setTYPE_CODE(String TYPE_CODE) {
        this.TYPE_CODE = TYPE_CODE;
    }

    public String getTYPE_NAME() {
        return TYPE_NAME;
    }

    public void setTYPE_NAME(String TYPE_NAME) {
        this.TYPE_NAME = TYPE_NAME;
    }
}
