/*
 * Contract for progress views driven by a current value and a maximum.
 */
package com.qh.sj_books.common.controls.progresshud;

public interface Determinate {
	public void setProgress(int progress);
	
	public void setMax(int max);
}
