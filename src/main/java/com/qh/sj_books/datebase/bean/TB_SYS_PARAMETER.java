/*
 * Holds one system parameter entry as a mutable, serializable bean: a numeric key, a code and
 * name, the type it belongs to, display and enable settings, an ordering value and the parameter
 * value itself. Every setting except the key is kept as text and returned as stored. Nothing
 * parses, validates or defaults these settings, so their meaning rests entirely on the callers.
 */
package com.qh.sj_books.datebase.bean;

import java.io.Serializable;

public class TB_SYS_PARAMETER implements Serializable {
    // Fields

    private Long id;//主键
    private String PARA_CODE;//参数代码
    private String PARA_NAME;//参数名称
    private String PARA_TYPE_CODE;//参数类型代码
    private String PARA_TYPE_NAME;//参数类型名称
    /**
     * PARA_SHOW and PARA_ENABLE are Strings, not booleans. The class does not define which text
     * means yes, so callers must agree on it.
     */
    private String PARA_SHOW;//是否显示
    private String PARA_ENABLE;//是否启用
    /**
     * Kept as text, so comparing two of these as strings orders them lexically, for example "10"
     * before "9". Numeric ordering needs parsing first.
     */
    private String PARA_SEQ;//参数顺序
    private String PARA_VALUE;//参数值

    // Constructors

    /** default constructor */
    public TB_SYS_PARAMETER() {
    }

    /** minimal constructor */
    public TB_SYS_PARAMETER(Long id) {
        this.id = id;
    }

    /** full constructor */
    public TB_SYS_PARAMETER(Long id, String PARA_CODE, String PARA_NAME, String PARA_TYPE_CODE, String PARA_TYPE_NAME, String PARA_SHOW, String PARA_ENABLE, String PARA_SEQ, String PARA_VALUE) {
        this.id = id;
        this.PARA_CODE = PARA_CODE;
        this.PARA_NAME = PARA_NAME;
        this.PARA_TYPE_CODE = PARA_TYPE_CODE;
        this.PARA_TYPE_NAME = PARA_TYPE_NAME;
        this.PARA_SHOW = PARA_SHOW;
        this.PARA_ENABLE = PARA_ENABLE;
        this.PARA_SEQ = PARA_SEQ;
        this.PARA_VALUE = PARA_VALUE;
    }

    // Property accessors

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPARA_CODE() {
        return this.PARA_CODE;
    }

    public void setPARA_CODE(String PARA_CODE) {
        this.PARA_CODE = PARA_CODE;
    }

    public String getPARA_NAME() {
        return this.PARA_NAME;
    }

    public void setPARA_NAME(String PARA_NAME) {
        this.PARA_NAME = PARA_NAME;
    }

    public String getPARA_TYPE_CODE() {
        return this.PARA_TYPE_CODE;
    }

    public void setPARA_TYPE_CODE(String PARA_TYPE_CODE) {
        this.PARA_TYPE_CODE = PARA_TYPE_CODE;
    }

    public String getPARA_TYPE_NAME() {
        return this.PARA_TYPE_NAME;
    }

    public void setPARA_TYPE_NAME(String PARA_TYPE_NAME) {
        this.PARA_TYPE_NAME = PARA_TYPE_NAME;
    }

    public String getPARA_SHOW() {
        return this.PARA_SHOW;
    }

    public void setPARA_SHOW(String PARA_SHOW) {
        this.PARA_SHOW = PARA_SHOW;
    }

    public String getPARA_ENABLE() {
        return this.PARA_ENABLE;
    }

    public void setPARA_ENABLE(String PARA_ENABLE) {
        this.PARA_ENABLE = PARA_ENABLE;
    }

    public String getPARA_SEQ() {
        return this.PARA_SEQ;
    }

    public void setPARA_SEQ(String PARA_SEQ) {
        this.PARA_SEQ = PARA_SEQ;
    }

    public String getPARA_VALUE() {
        return this.PARA_VALUE;
    }

    public void setPARA_VALUE(String PARA_VALUE) {
        this.PARA_VALUE = PARA_VALUE;
    }
}
