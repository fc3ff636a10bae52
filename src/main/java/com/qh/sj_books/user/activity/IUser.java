/*
 * Empty interface for the view that UserPresenter keeps in its iUser field.
 */
package com.qh.sj_books.user.activity;

public interface IUser {

}
