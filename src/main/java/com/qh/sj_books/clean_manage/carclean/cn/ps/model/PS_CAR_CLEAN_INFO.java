/*
 * A serializable group of one clean master record, its photos and its detail entries. All three
 * fields are public and are also exposed through getters and setters, so they can be changed
 * either way.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.model;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_MASTER_OR;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;

import java.io.Serializable;
import java.util.List;

/**
 * 代表列车信息
 *
 */
public class PS_CAR_CLEAN_INFO implements Serializable {

    /**
     * 清扫主表
     */
    public TB_CLN_CARCLEAN_MASTER_OR MASTER = null;

    /**
     * 清扫作业图片
     */
    public List<TB_CLN_CARCLEAN_PIC> PHOTOS = null;

    /**
     * Null by default, like the other fields. downloadImg reads only PHOTOS from this class and
     * never touches this list.
     */
    public List<PS_CARCLEAN_DETAIL> SLAVES = null;

    public TB_CLN_CARCLEAN_MASTER_OR getMASTER() {
        return MASTER;
    }

    public void setMASTER(TB_CLN_CARCLEAN_MASTER_OR MASTER) {
        this.MASTER = MASTER;
    }

    public List<PS_CARCLEAN_DETAIL> getSLAVES() {
        return SLAVES;
    }

    public void setSLAVES(List<PS_CARCLEAN_DETAIL> SLAVES) {
        this.SLAVES = SLAVES;
    }

    public List<TB_CLN_CARCLEAN_PIC> getPHOTOS() {
        return PHOTOS;
    }

    public void setPHOTOS(List<TB_CLN_CARCLEAN_PIC> PHOTOS) {
        this.PHOTOS = PHOTOS;
    }
}
