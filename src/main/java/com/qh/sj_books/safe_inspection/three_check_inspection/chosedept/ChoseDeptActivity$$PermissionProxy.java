/*
 * Dispatches permission results for request code 10105 to ChoseDeptActivity. A grant calls
 * requestReadPhoneStateSuccess, a denial calls requestReadPhoneStateFail, and any other code is
 * ignored. rationale does nothing, and needShowRationale returns false for every code.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.chosedept;

import com.zhy.m.permission.PermissionProxy;

public class ChoseDeptActivity$$PermissionProxy implements PermissionProxy<ChoseDeptActivity> {
	@Override
	public void grant(ChoseDeptActivity source, int requestCode) {
		switch (requestCode) {
		case 10105:
			source.requestReadPhoneStateSuccess();
			break;
		default:
			break;
		}
	}

	@Override
	public void denied(ChoseDeptActivity source, int requestCode) {
		switch (requestCode) {
		case 10105:
			source.requestReadPhoneStateFail();
			break;
		default:
			break;
		}
	}

	@Override
	public void rationale(ChoseDeptActivity source, int requestCode) {
	}

	@Override
	public boolean needShowRationale(int requestCode) {
		switch (requestCode) {
		case 10105:
			return false;
		default:
			return false;
		}
	}

}
