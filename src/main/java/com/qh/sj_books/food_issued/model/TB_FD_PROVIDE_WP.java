/*
 * Serializable, cloneable bean that carries two id strings, a set of integer quantity fields, a
 * type code, operator and department details, and two parallel groups of person code, name and
 * date plus a sign status. All fields are Strings or ints, starting at "" or 0. As a result, the
 * clone method yields a copy whose fields can be changed through setters without touching the
 * source instance.
 */
package com.qh.sj_books.food_issued.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the field list changes the derived one and
 * breaks reading older serialized instances.
 */
@SuppressWarnings("serial")
public class TB_FD_PROVIDE_WP implements Serializable ,Cloneable{
	private String WP_ID = "";
	private String INFO_ID = "";
	/**
	 * Quantities default to 0, and the setters store any int unchecked. No totals or bounds are
	 * derived inside this class.
	 */
	private int GTZP_LS = 0;
	private int VIP_SW_ZC = 0;
	private int VIP_ZC = 0;
	private int VIP_ZC_QC = 0;
	private int VIP_TANG = 0;
	private int VIP_KF = 0;
	private int VIP_LDC = 0;
	private int VIP_HY = 0;
	private int VIP_CZ = 0;
	private int VIP_BWS_GZM = 0;
	private int VIP_BWS_PT = 0;
	private int VIP_HKB = 0;
	private int VIP_ZB = 0;
	private String INSERT_USER = "";
	private String INSERT_DATE = "";
	private String INSERT_DEPT_CODE = "";
	private String INSERT_DEPT_NAME = "";
	/**
	 * TYPE and SIGN_STATUS are plain ints starting at 0. The setters do not restrict them to any
	 * set of codes.
	 */
	private int TYPE = 0;
	private int GTZP_KQS = 0;
	/**
	 * The sponsor and receive groups each hold a code, a name and a date string, set
	 * independently. Filling one group leaves the other at "".
	 */
	private String SPONSOR_MAN_CODE = "";
	private String SPONSOR_MAN_NAME = "";
	private String SPONSOR_DATE = "";
	private String RECEIVE_MAN_CODE = "";
	private String RECEIVE_MAN_NAME = "";
	private String RECEIVE_DATE = "";
	private int SIGN_STATUS = 0;
	
	public String getWP_ID() {
		return WP_ID;
	}
	public void setWP_ID(String wP_ID) {
		WP_ID = wP_ID;
	}
	public String getINFO_ID() {
		return INFO_ID;
	}
	public void setINFO_ID(String iNFO_ID) {
		INFO_ID = iNFO_ID;
	}
	public int getGTZP_LS() {
		return GTZP_LS;
	}
	public void setGTZP_LS(int gTZP_LS) {
		GTZP_LS = gTZP_LS;
	}
	public int getVIP_SW_ZC() {
		return VIP_SW_ZC;
	}
	public void setVIP_SW_ZC(int vIP_SW_ZC) {
		VIP_SW_ZC = vIP_SW_ZC;
	}
	public int getVIP_ZC() {
		return VIP_ZC;
	}
	public void setVIP_ZC(int vIP_ZC) {
		VIP_ZC = vIP_ZC;
	}
	public int getVIP_ZC_QC() {
		return VIP_ZC_QC;
	}
	public void setVIP_ZC_QC(int vIP_ZC_QC) {
		VIP_ZC_QC = vIP_ZC_QC;
	}
	public int getVIP_TANG() {
		return VIP_TANG;
	}
	public void setVIP_TANG(int vIP_TANG) {
		VIP_TANG = vIP_TANG;
	}
	public int getVIP_KF() {
		return VIP_KF;
	}
	public void setVIP_KF(int vIP_KF) {
		VIP_KF = vIP_KF;
	}
	public int getVIP_LDC() {
		return VIP_LDC;
	}
	public void setVIP_LDC(int vIP_LDC) {
		VIP_LDC = vIP_LDC;
	}
	public int getVIP_HY() {
		return VIP_HY;
	}
	public void setVIP_HY(int vIP_HY) {
		VIP_HY = vIP_HY;
	}
	public int getVIP_CZ() {
		return VIP_CZ;
	}
	public void setVIP_CZ(int vIP_CZ) {
		VIP_CZ = vIP_CZ;
	}
	public int getVIP_BWS_GZM() {
		return VIP_BWS_GZM;
	}
	public void setVIP_BWS_GZM(int vIP_BWS_GZM) {
		VIP_BWS_GZM = vIP_BWS_GZM;
	}
	public int getVIP_BWS_PT() {
		return VIP_BWS_PT;
	}
	public void setVIP_BWS_PT(int vIP_BWS_PT) {
		VIP_BWS_PT = vIP_BWS_PT;
	}
	public int getVIP_HKB() {
		return VIP_HKB;
	}
	public void setVIP_HKB(int vIP_HKB) {
		VIP_HKB = vIP_HKB;
	}
	public int getVIP_ZB() {
		return VIP_ZB;
	}
	public void setVIP_ZB(int vIP_ZB) {
		VIP_ZB = vIP_ZB;
	}
	public String getINSERT_USER() {
		return INSERT_USER;
	}
	public void setINSERT_USER(String iNSERT_USER) {
		INSERT_USER = iNSERT_USER;
	}
	public String getINSERT_DATE() {
		return INSERT_DATE;
	}
	public void setINSERT_DATE(String iNSERT_DATE) {
		INSERT_DATE = iNSERT_DATE;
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
	public int getTYPE() {
		return TYPE;
	}
	public void setTYPE(int tYPE) {
		TYPE = tYPE;
	}
	public int getGTZP_KQS() {
		return GTZP_KQS;
	}
	public void setGTZP_KQS(int gTZP_KQS) {
		GTZP_KQS = gTZP_KQS;
	}
	public String getSPONSOR_MAN_CODE() {
		return SPONSOR_MAN_CODE;
	}
	public void setSPONSOR_MAN_CODE(String sPONSOR_MAN_CODE) {
		SPONSOR_MAN_CODE = sPONSOR_MAN_CODE;
	}
	public String getSPONSOR_MAN_NAME() {
		return SPONSOR_MAN_NAME;
	}
	public void setSPONSOR_MAN_NAME(String sPONSOR_MAN_NAME) {
		SPONSOR_MAN_NAME = sPONSOR_MAN_NAME;
	}
	public String getSPONSOR_DATE() {
		return SPONSOR_DATE;
	}
	public void setSPONSOR_DATE(String sPONSOR_DATE) {
		SPONSOR_DATE = sPONSOR_DATE;
	}
	public String getRECEIVE_MAN_CODE() {
		return RECEIVE_MAN_CODE;
	}
	public void setRECEIVE_MAN_CODE(String rECEIVE_MAN_CODE) {
		RECEIVE_MAN_CODE = rECEIVE_MAN_CODE;
	}
	public String getRECEIVE_MAN_NAME() {
		return RECEIVE_MAN_NAME;
	}
	public void setRECEIVE_MAN_NAME(String rECEIVE_MAN_NAME) {
		RECEIVE_MAN_NAME = rECEIVE_MAN_NAME;
	}
	public String getRECEIVE_DATE() {
		return RECEIVE_DATE;
	}
	public void setRECEIVE_DATE(String rECEIVE_DATE) {
		RECEIVE_DATE = rECEIVE_DATE;
	}
	public int getSIGN_STATUS() {
		return SIGN_STATUS;
	}
	public void setSIGN_STATUS(int sIGN_STATUS) {
		SIGN_STATUS = sIGN_STATUS;
	}
	@Override
	public Object clone() throws CloneNotSupportedException {//克隆该实例
		TB_FD_PROVIDE_WP o = null;
		try{
			// The cast holds because super.clone returns an object of the receiver's runtime
			// class, which is this class or a subclass.
			o = (TB_FD_PROVIDE_WP)super.clone();//Object中的clone()识别出你要复制的是哪一个对象。
		}catch(CloneNotSupportedException e){
			// After printing, execution falls through with o still null.
			System.out.println(e.toString());
		}
		// Example: a.setVIP_ZC(3); b = (TB_FD_PROVIDE_WP) a.clone(); b.setVIP_ZC(5); after this,
		// a.getVIP_ZC() is still 3.
		return o;
	}
}
