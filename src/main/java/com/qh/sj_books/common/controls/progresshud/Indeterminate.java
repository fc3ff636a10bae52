/*
 * Contract for progress views that only animate, with an adjustable animation speed.
 */
package com.qh.sj_books.common.controls.progresshud;

public interface Indeterminate {
	public void setAnimationSpeed(float scale);
}
