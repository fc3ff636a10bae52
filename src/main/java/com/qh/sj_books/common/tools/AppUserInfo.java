/*
 * Picks the signed-in user's departments by type code and classifies the user by role, reading
 * both from AppInfo.userInfo, which must be filled before any call. getUserType builds on
 * getLastUserDept, and getUserDeptCode builds on getUserDeptInfo. The role checks call equals on
 * the role string, so a null role throws.
 */
package com.qh.sj_books.common.tools;

import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.List;

public class AppUserInfo {
    public enum USER_TYPE {
        LEADER, KYD, SR_DW,SR_ST, SR;
    }

    /**
     * Scans from the end, so the last matching department wins, and null entries are skipped. With
     * no match it falls back to the last element. A null or empty list yields a new empty
     * UserDeptInfo, so the result is never null.
     */
    public static UserDeptInfo getUserDept(String type_code) {

        UserDeptInfo userDeptInfo = null;
        List<UserDeptInfo> listUserDept = AppInfo.userInfo.getDeptInfo();

        if (listUserDept == null || listUserDept.size() == 0) {
            userDeptInfo = new UserDeptInfo();
            return userDeptInfo;
        }

        for (int i = listUserDept.size() - 1; i >= 0; i--) {
            UserDeptInfo temp = listUserDept.get(i);
            if (temp != null) {
                if (temp.getDept_type_code().equals(type_code)) {
                    return temp;
                }
            }
        }
        return listUserDept.get(listUserDept.size() - 1);
    }

    /**
     * Returns the first match from the front, or null when the list is empty or nothing matches.
     */
    public static UserDeptInfo getUserDeptInfoByTypeCode(String type_code) {

        List<UserDeptInfo> listUserDept = AppInfo.userInfo.getDeptInfo();

        if (listUserDept == null || listUserDept.size() == 0) {
            return null;
        }

        for (int i = 0; i < listUserDept.size(); i++) {
            UserDeptInfo temp = listUserDept.get(i);
            if (temp != null) {
                if (temp.getDept_type_code().equals(type_code)) {
                    return temp;
                }
            }
        }
        return null;
    }
    
    /**
     * Same front-to-back search as getUserDeptInfoByTypeCode, with the type code fixed to "10104".
     */
    public static UserDeptInfo getUserDeptInfo() {

        List<UserDeptInfo> listUserDept = AppInfo.userInfo.getDeptInfo();

        if (listUserDept == null || listUserDept.size() == 0) {
            return null;
        }

        for (int i = 0; i < listUserDept.size(); i++) {
            UserDeptInfo temp = listUserDept.get(i);
            if (temp != null) {
                if (temp.getDept_type_code().equals("10104")) {
                    return temp;
                }
            }
        }
        return null;
    }
    
    public static String getUserDeptCode() {

        UserDeptInfo userDeptInfo = getUserDeptInfo();

        // Returns "" when the user has no department with that type code.
        if (userDeptInfo == null) {
            return "";
        }

        return userDeptInfo.getDeptcode();
    }

    /**
     * 获取用户最后一级部门
     */
    public static UserDeptInfo getLastUserDept() {
        UserDeptInfo userDeptInfo;
        List<UserDeptInfo> listUserDept = AppInfo.userInfo.getDeptInfo();

        if (listUserDept == null || listUserDept.size() == 0) {
            return null;
        }

        // The last list element is taken as the deepest department level.
        userDeptInfo = listUserDept.get(listUserDept.size() - 1);
        return userDeptInfo;
    }

    /**
     * 获取用户所属类型
     */
    public static USER_TYPE getUserType() {
        USER_TYPE user_type = USER_TYPE.LEADER;
        String roleCode = AppInfo.userInfo.getRoleInfo();
        // For role "R000000019", the last department's type code decides the result: "10105" gives
        // SR_DW, "10107" gives SR_ST, and any other code or no department gives SR. Role
        // "R000000002" gives KYD, and any other role gives LEADER.
        if (roleCode.equals("R000000019")) {
            // 获取最后一级部门的类型
            UserDeptInfo deptInfo = getLastUserDept();
            if (deptInfo != null) {
                if (deptInfo.getDept_type_code().equals("10105")) {
                    return USER_TYPE.SR_DW;
                } else if (deptInfo.getDept_type_code().equals("10107")) {
                    return USER_TYPE.SR_ST;
                }
            }
            user_type = USER_TYPE.SR;
        } else if (roleCode.equals("R000000002")) {
            user_type = USER_TYPE.KYD;
        } else {
            user_type = USER_TYPE.LEADER;
        }
        return user_type;
    }

    public static boolean isLeader() {
        String roleCode = AppInfo.userInfo.getRoleInfo();
        // Checks two role codes independently of getUserType, so a user classed as LEADER there
        // can still get false here.
        return (roleCode.equals("R000000004") || roleCode.equals("R000000007"))
                ? true
                : false;

    }

    public static boolean isMealer() {
        String roleCode = AppInfo.userInfo.getRoleInfo();
        // True only for role code "R000000018".
        return (roleCode.equals("R000000018"))
                ? true
                : false;
    }
}
