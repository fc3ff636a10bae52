/*
 * Adds four string fields, ff, sy, syTitle and ql, to the edit-adapter entity, each with a plain
 * getter and setter and each starting empty rather than null.
 */
package com.qh.sj_books.safe_inspection.common.model;

/**
 * 样式model
 */
public class Style21Model extends AdapterEditEntity 
{
	private String ff = "", sy = "",  
				syTitle = ""; 
	private String ql = "";

	public String getFf() {
		return ff;
	}

	public void setFf(String ff) {
		this.ff = ff;
	}

	public String getSy() {
		return sy;
	}

	public void setSy(String sy) {
		this.sy = sy;
	}

	public String getQl() {
		return ql;
	}

	public void setQl(String ql) {
		this.ql = ql;
	} 

	public String getSyTitle() {
		return syTitle;
	}

	public void setSyTitle(String syTitle) {
		this.syTitle = syTitle;
	}

}
