/*
 * Describes one menu entry with its code, name, parent code and power code as Strings, and
 * SEQVALUE and ALWAYSMENU as ints. UserInfo carries a list of these in MenuInfo.
 */
package com.qh.sj_books.user.model;

public class UserMenuInfo {

    private String MENUCODE;
    private String MENUNAME;
    private String PARENTCODE;
    private String POWERCODE;
    /**
     * The two int fields default to 0 when never set, while the String fields default to null.
     */
    private int SEQVALUE;
    private int ALWAYSMENU;

    public String getMENUCODE() {
        return MENUCODE;
    }

    public void setMENUCODE(String MENUCODE) {
        this.MENUCODE = MENUCODE;
    }

    public String getMENUNAME() {
        return MENUNAME;
    }

    public void setMENUNAME(String MENUNAME) {
        this.MENUNAME = MENUNAME;
    }

    public String getPARENTCODE() {
        return PARENTCODE;
    }

    public void setPARENTCODE(String PARENTCODE) {
        this.PARENTCODE = PARENTCODE;
    }

    public String getPOWERCODE() {
        return POWERCODE;
    }

    public void setPOWERCODE(String POWERCODE) {
        this.POWERCODE = POWERCODE;
    }

    public int getSEQVALUE() {
        return SEQVALUE;
    }

    public void setSEQVALUE(int SEQVALUE) {
        this.SEQVALUE = SEQVALUE;
    }

    public int getALWAYSMENU() {
        return ALWAYSMENU;
    }

    public void setALWAYSMENU(int ALWAYSMENU) {
        this.ALWAYSMENU = ALWAYSMENU;
    }
}
