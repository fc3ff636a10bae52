/*
 * Routes permission results for RuleActivity by request code: code 10105 calls the activity's
 * read-phone-state success or failure method, every other code is ignored, and a rationale is
 * never requested.
 */
package com.qh.sj_books.base_rule.rule;

import com.zhy.m.permission.PermissionProxy;

public class RuleActivity$$PermissionProxy implements PermissionProxy<RuleActivity> {

    @Override
    public void grant(RuleActivity source, int requestCode) {
        switch(requestCode) {
    	case 10105:
    		source.requestReadPhoneStateSuccess();
        default:break;
        }
    }

    @Override
    public void denied(RuleActivity source, int requestCode) {
        switch(requestCode) {
    	case 10105:
    		source.requestReadPhoneStateFail();
        default:break;
        }
    }
    
    @Override
    public boolean needShowRationale(int requestCode) {
    // Because this is always false, rationale has no case to handle.
    return false;
    }

    @Override
    public void rationale(RuleActivity source, int requestCode) {
        switch(requestCode) {
    	default:break;
        }
    }
}
