/*
 * Plain bean carrying four string values of one scan: seq_no, compartment_no, fun and qrcode_id.
 * Each field starts empty rather than null, so a getter returns null only after a setter is given
 * null.
 */
package com.qh.sj_books.safe_inspection.common.model;

/**
 * model: 扫码
 */
public class QRScanModel 
{
	private String  seq_no = "";
	
	private String  compartment_no = "";

	private String  fun = "";
	
	private String  qrcode_id = "";

	public String getSeq_no() {
		return seq_no;
	}

	public void setSeq_no(String seq_no) {
		this.seq_no = seq_no;
	}

	public String getCompartment_no() {
		return compartment_no;
	}

	public void setCompartment_no(String compartment_no) {
		this.compartment_no = compartment_no;
	}

	public String getFun() {
		return fun;
	}

	public void setFun(String fun) {
		this.fun = fun;
	}

	public String getQrcode_id() {
		return qrcode_id;
	}

	public void setQrcode_id(String qrcode_id) {
		this.qrcode_id = qrcode_id;
	}
}
