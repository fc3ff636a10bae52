/*
 * Holds the search conditions for the car-cleaning query as strings with getters and setters: a
 * start and end date-time, a clean type code and name, a train code and a type code.
 * QueryCarCleanPresenter either builds one with defaults or takes one back from the query dialog.
 * It keeps the object for reuse and sends it as JSON to the fetch task.
 */
package com.qh.sj_books.clean_manage.carclean.query.model;

import java.io.Serializable;

public class QUERY_INFO implements Serializable {

    /**
     * Every field starts as an empty string, so a criterion that is never set reads as "" rather
     * than null.
     */
    private String startDateTime="";
    private String endDateTime="";
    private String clean_type_code="";
    private String clean_type_name="";
    private String train_code="";
    private String typeCode="";

    public String getClean_type_name() {
        return clean_type_name;
    }

    public void setClean_type_name(String clean_type_name) {
        this.clean_type_name = clean_type_name;
    }

    public String getStartDateTime() {

        return this.startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return this.endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getClean_type_code() {
        return this.clean_type_code;
    }

    public void setClean_type_code(String clean_type_code) {
        this.clean_type_code = clean_type_code;
    }

    public String getTrain_code() {
        return this.train_code;
    }

    public void setTrain_code(String train_code) {
        this.train_code = train_code;
    }

    public String getTypeCode() {
        return this.typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
