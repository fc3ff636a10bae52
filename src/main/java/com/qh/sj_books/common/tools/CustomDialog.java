/*
 * Builds an AlertDialog.Builder with a title and message and returns it unshown, so callers can
 * add buttons and call show themselves.
 */
package com.qh.sj_books.common.tools;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * 常用对话框
 */
public class CustomDialog {

    /**
     * 带标题和提示信息的对话框，按钮由调用者添加
     */
    public static AlertDialog.Builder getCommonDialog(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        return builder;
    }
}
