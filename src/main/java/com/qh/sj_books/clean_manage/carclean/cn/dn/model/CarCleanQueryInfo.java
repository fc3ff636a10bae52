/*
 * Adds four string filters for train, type, clean type and unit codes to the inherited
 * CommonDateQueryModel, and can be serialized with it.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.model;

import com.qh.sj_books.common.dialog.CommonDateQueryModel;

import java.io.Serializable;

public class CarCleanQueryInfo extends CommonDateQueryModel implements Serializable {
    /**
     * Each filter starts as an empty string rather than null, so the getters return "" until a
     * setter stores something else, and a setter will store null as given.
     */
    private String trainCode = "";
    private String typeCode = "";
    private String cleanTypeCode = "";
    private String unitCode = "";

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getCleanTypeCode() {
        return cleanTypeCode;
    }

    public void setCleanTypeCode(String cleanTypeCode) {
        this.cleanTypeCode = cleanTypeCode;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
