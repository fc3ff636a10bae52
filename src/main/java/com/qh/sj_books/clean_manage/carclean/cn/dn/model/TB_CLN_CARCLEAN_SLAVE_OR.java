/*
 * Holds one child row under a master record: an id, the parent MASTER_ID, the CXH string, ten
 * integer item scores and an SJ_SCORE, all defaulting to "" or 0. No method here computes SJ_SCORE
 * from the item scores, so a caller that wants a total must add them up itself: scores 8 and 9
 * with eight zeros give 17.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.model;

import java.io.Serializable;

public class TB_CLN_CARCLEAN_SLAVE_OR implements Serializable {
    private String SLAVE_ID = "";/*主键ID*/
    private String MASTER_ID = "";/*车型信息主表ID*/
    private String CXH = "";/*车厢号*/
    private int SCORE_1 = 0;
    private int SCORE_2 = 0;
    private int SCORE_3 = 0;
    private int SCORE_4 = 0;
    private int SCORE_5 = 0;
    private int SCORE_6 = 0;
    private int SCORE_7 = 0;
    private int SCORE_8 = 0;
    /**
     * The ninth and tenth fields are named SCORE9 and SCORE10 without an underscore, but their
     * accessors are getSCORE_9/setSCORE_9 and getSCORE_10/setSCORE_10. Code that maps by field
     * name sees SCORE9 and SCORE10, while code that maps by bean property sees SCORE_9 and
     * SCORE_10.
     */
    private int SCORE9 = 0;
    private int SCORE10 = 0;
    /**
     * Stored apart from SCORE_1 through SCORE10, so setting any item score leaves it unchanged.
     */
    private int SJ_SCORE = 0;

    public String getSLAVE_ID() {
        return SLAVE_ID;
    }

    public void setSLAVE_ID(String SLAVE_ID) {
        this.SLAVE_ID = SLAVE_ID;
    }

    public String getMASTER_ID() {
        return MASTER_ID;
    }

    public void setMASTER_ID(String MASTER_ID) {
        this.MASTER_ID = MASTER_ID;
    }

    public String getCXH() {
        return CXH;
    }

    public void setCXH(String CXH) {
        this.CXH = CXH;
    }

    public int getSCORE_1() {
        return SCORE_1;
    }

    public void setSCORE_1(int SCORE_1) {
        this.SCORE_1 = SCORE_1;
    }

    public int getSCORE_2() {
        return SCORE_2;
    }

    public void setSCORE_2(int SCORE_2) {
        this.SCORE_2 = SCORE_2;
    }

    public int getSCORE_3() {
        return SCORE_3;
    }

    public void setSCORE_3(int SCORE_3) {
        this.SCORE_3 = SCORE_3;
    }

    public int getSCORE_4() {
        return SCORE_4;
    }

    public void setSCORE_4(int SCORE_4) {
        this.SCORE_4 = SCORE_4;
    }

    public int getSCORE_5() {
        return SCORE_5;
    }

    public void setSCORE_5(int SCORE_5) {
        this.SCORE_5 = SCORE_5;
    }

    public int getSCORE_6() {
        return SCORE_6;
    }

    public void setSCORE_6(int SCORE_6) {
        this.SCORE_6 = SCORE_6;
    }

    public int getSCORE_7() {
        return SCORE_7;
    }

    public void setSCORE_7(int SCORE_7) {
        this.SCORE_7 = SCORE_7;
    }

    public int getSCORE_8() {
        return SCORE_8;
    }

    public void setSCORE_8(int SCORE_8) {
        this.SCORE_8 = SCORE_8;
    }

    public int getSCORE_9() {
        return SCORE9;
    }

    public void setSCORE_9(int SCORE_9) {
        this.SCORE9 = SCORE_9;
    }

    public int getSCORE_10() {
        return SCORE10;
    }

    public void setSCORE_10(int SCORE_10) {
        this.SCORE10 = SCORE_10;
    }

    public int getSJ_SCORE() {
        return SJ_SCORE;
    }

    public void setSJ_SCORE(int SJ_SCORE) {
        this.SJ_SCORE = SJ_SCORE;
    }
}
