/*
 * Serializable bean holding one record's identifiers, train and station text, three integer
 * counts, a status, and operator and department details. Every field starts as an empty string or
 * 0, so a fresh instance never returns null from a getter. That holds until a setter is given
 * null.
 */
package com.qh.sj_books.food_issued.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
@SuppressWarnings("serial")
public class TB_FD_PROVIDE_JC implements Serializable {
	private String JC_ID = ""; //	 UUID
	private String INFO_ID = ""; //UUID()
	private String TRAIN_CODE = ""; //	交班车次
	private String STATION = ""; //	经停站/到站
	/**
	 * Unlike the counts below, this is a String, so any code that does arithmetic with it must
	 * parse it first and handle an empty or non-numeric value.
	 */
	private String PEOPLE_NUM = "";
	/**
	 * Nothing in this class keeps REMAIN_NUM consistent with INVENTORY_NUM and ISSUED_NUM. A
	 * caller that changes one must set the others itself, and the setters accept any int,
	 * including negatives.
	 */
	private int INVENTORY_NUM = 0; //   交班餐具结存数量
	private int ISSUED_NUM = 0; //	  接班发放数量
	private int REMAIN_NUM = 0; //	  交班餐具剩余数量
	private String NOTE = ""; //备注
	/**
	 * A new instance starts at 0, the state named in the field comment. The setter accepts any
	 * other int unchecked.
	 */
	private int STATUS = 0; //	车上库存未交清
	private String INSERT_USER = ""; //	操作人员
	private String INSERT_DEPT_CODE = ""; //	操作部门编码
	private String INSERT_DEPT_NAME = ""; //	操作部门名称
	/**
	 * Dates are kept as plain strings with no parsing or format check, so sorting or comparing
	 * them is textual and only works if every writer uses the same format.
	 */
	private String INSERT_DATE = ""; //	操作时间
	private String JC_DATE = ""; //	交班日期
	private String JC_DEPT_CODE = ""; //	交班部门编码
	private String JC_DEPT_NAME = ""; //	交班部门名称
	
	/**
	 * Each setter stores the given reference as is. Passing null replaces the "" default, and the
	 * matching getter then returns null.
	 */
	public String getJC_ID() {
		return JC_ID;
	}
	public void setJC_ID(String jC_ID) {
		JC_ID = jC_ID;
	}
	public String getINFO_ID() {
		return INFO_ID;
	}
	public void setINFO_ID(String iNFO_ID) {
		INFO_ID = iNFO_ID;
	}
	public String getTRAIN_CODE() {
		return TRAIN_CODE;
	}
	public void setTRAIN_CODE(String tRAIN_CODE) {
		TRAIN_CODE = tRAIN_CODE;
	}
	public String getSTATION() {
		return STATION;
	}
	public void setSTATION(String sTATION) {
		STATION = sTATION;
	}
	public String getPEOPLE_NUM() {
		return PEOPLE_NUM;
	}
	public void setPEOPLE_NUM(String pEOPLE_NUM) {
		PEOPLE_NUM = pEOPLE_NUM;
	}
	public int getINVENTORY_NUM() {
		return INVENTORY_NUM;
	}
	public void setINVENTORY_NUM(int iNVENTORY_NUM) {
		INVENTORY_NUM = iNVENTORY_NUM;
	}
	public int getISSUED_NUM() {
		return ISSUED_NUM;
	}
	public void setISSUED_NUM(int iSSUED_NUM) {
		ISSUED_NUM = iSSUED_NUM;
	}
	public int getREMAIN_NUM() {
		return REMAIN_NUM;
	}
	public void setREMAIN_NUM(int rEMAIN_NUM) {
		REMAIN_NUM = rEMAIN_NUM;
	}
	public String getNOTE() {
		return NOTE;
	}
	public void setNOTE(String nOTE) {
		NOTE = nOTE;
	}
	public int getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(int sTATUS) {
		STATUS = sTATUS;
	}
	public String getINSERT_USER() {
		return INSERT_USER;
	}
	public void setINSERT_USER(String iNSERT_USER) {
		INSERT_USER = iNSERT_USER;
	}
	public String getINSERT_DEPT_CODE() {
		return INSERT_DEPT_CODE;
	}
	public void setINSERT_DEPT_CODE(String iNSERT_DEPT_CODE) {
		INSERT_DEPT_CODE = iNSERT_DEPT_CODE;
	}
	public String getINSERT_DEPT_NAME() {
		return INSERT_DEPT_NAME;
	}
	public void setINSERT_DEPT_NAME(String iNSERT_DEPT_NAME) {
		INSERT_DEPT_NAME = iNSERT_DEPT_NAME;
	}
	public String getINSERT_DATE() {
		return INSERT_DATE;
	}
	public void setINSERT_DATE(String iNSERT_DATE) {
		INSERT_DATE = iNSERT_DATE;
	}
	public String getJC_DATE() {
		return JC_DATE;
	}
	public void setJC_DATE(String jC_DATE) {
		JC_DATE = jC_DATE;
	}
	public String getJC_DEPT_CODE() {
		return JC_DEPT_CODE;
	}
	public void setJC_DEPT_CODE(String jC_DEPT_CODE) {
		JC_DEPT_CODE = jC_DEPT_CODE;
	}
	public String getJC_DEPT_NAME() {
		return JC_DEPT_NAME;
	}
	public void setJC_DEPT_NAME(String jC_DEPT_NAME) {
		JC_DEPT_NAME = jC_DEPT_NAME;
	}

}
