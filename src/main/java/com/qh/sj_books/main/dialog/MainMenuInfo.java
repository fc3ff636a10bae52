/*
 * Serializable holder for the date string and train code that MainMenuDialog receives through its
 * arguments. Both fields start as empty strings.
 */
package com.qh.sj_books.main.dialog;

import java.io.Serializable;

public class MainMenuInfo implements Serializable{
    private String ccDate = "";
    private String trainCode = "";

    public String getCcDate() {
        return ccDate;
    }

    public void setCcDate(String ccDate) {
        this.ccDate = ccDate;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }
}
