/*
 * Pairs a message with a typed result object; msg starts as an empty string and obj as null until
 * they are set.
 */
package com.qh.sj_books.common.webservice.model;

/**
 * Web 服务调用结果：提示信息和返回的数据对象
 */
public class WebServiceResult<T> {
    private String msg = "";
    private T obj = null;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }
}
