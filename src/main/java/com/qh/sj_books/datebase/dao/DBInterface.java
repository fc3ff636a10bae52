/*
 * Untyped storage contract: add, bulk add, update and delete return booleans, and get returns
 * Object.
 */
package com.qh.sj_books.datebase.dao;

public interface DBInterface {
    public boolean add(Object data);

    public boolean addList(Object data);

    public boolean update(Object data);

    public boolean deleteAll();

    public boolean delete(Object data);

    public Object get();
}
