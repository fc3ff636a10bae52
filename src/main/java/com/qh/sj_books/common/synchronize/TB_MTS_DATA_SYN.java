/*
 * Serializable record for one synchronization entry, used as the element type parsed from
 * GetSysDataInfo and as the list sent as JSON to SaveSysDataInfo.
 */
package com.qh.sj_books.common.synchronize;

import java.io.Serializable;

/**
 * 同步对象
 */
public class TB_MTS_DATA_SYN implements Serializable {
	/**
	 * Every field starts as an empty string, so a value is null only if a setter or the JSON
	 * mapping assigns null.
	 */
	private String SYN_ID = "";// 主键
	private String SYN_DATA = "";// 同步信息
	private String INSERT_USER = "";// 创建人
	/**
	 * The creation time is kept as text; this class does no date parsing.
	 */
	private String INSERT_DATE = "";// 创建时间
	private String INSERT_DEPT_CODE = "";// 机构编码
	private String INSERT_DEPT_NAME = "";// 机构名称
	private String POWER_CODE = "";// 权限码

	public String getSYN_ID() {
		return SYN_ID;
	}

	public void setSYN_ID(String SYN_ID) {
		this.SYN_ID = SYN_ID;
	}

	public String getSYN_DATA() {
		return SYN_DATA;
	}

	public void setSYN_DATA(String SYN_DATA) {
		this.SYN_DATA = SYN_DATA;
	}

	public String getINSERT_USER() {
		return INSERT_USER;
	}

	public void setINSERT_USER(String INSERT_USER) {
		this.INSERT_USER = INSERT_USER;
	}

	public String getINSERT_DATE() {
		return INSERT_DATE;
	}

	public void setINSERT_DATE(String INSERT_DATE) {
		this.INSERT_DATE = INSERT_DATE;
	}

	public String getINSERT_DEPT_CODE() {
		return INSERT_DEPT_CODE;
	}

	public void setINSERT_DEPT_CODE(String INSERT_DEPT_CODE) {
		this.INSERT_DEPT_CODE = INSERT_DEPT_CODE;
	}

	public String getINSERT_DEPT_NAME() {
		return INSERT_DEPT_NAME;
	}

	public void setINSERT_DEPT_NAME(String INSERT_DEPT_NAME) {
		this.INSERT_DEPT_NAME = INSERT_DEPT_NAME;
	}

	public String getPOWER_CODE() {
		return POWER_CODE;
	}

	public void setPOWER_CODE(String POWER_CODE) {
		this.POWER_CODE = POWER_CODE;
	}

}
