/*
 * Distinct integer codes, one per permission group, so result handlers can tell the requests
 * apart.
 */
package com.qh.sj_books.common.activity;

public class PermissionCode {

    public static  final  int CAMERA=1001;
    public static  final  int CALL_PHONE=1002;
    public static  final  int READ_WRITE_SD=1003;
    public static  final  int READ_PHONE_STATE=10105;
}
