/*
 * Three public strings, all starting empty, for a name and its spellings.
 */
package com.qh.sj_books.common.tools.contact;

/**
 * 姓名 简拼 全拼
 *
 */
public class SortToken {
	public String simpleSpell = "";
	public String wholeSpell = "";
	public String chName = "";

}
