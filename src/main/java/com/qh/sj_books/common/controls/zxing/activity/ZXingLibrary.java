/*
 * Keeps screen width, height and density in static fields, captured once from a Context, and works
 * out the square scan-frame size as 0.65 of the shorter screen side.
 */
package com.qh.sj_books.common.controls.zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 扫描界面的显示参数：屏幕宽高和密度，由 initDisplayOpinion 在打开扫描界面前记下，扫描框按它定大小。
 */
public class ZXingLibrary {

    static int screenWidth = 0;
    static int screenHeight = 0;
    static float density = 0;

    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }

    /**
     * @return 扫描框边长（px）：屏幕短边的 0.65
     */
    public static int getFrameSize(Context context) {
        // Fills the fields on first use. For a 1080x1920 screen, min is 1080 and 1080 * 0.65 = 702
        // px. With a null context and no earlier init, the fields stay 0 and the size is 0.
        if (screenWidth == 0) {
            initDisplayOpinion(context);
        }
        return (int) (Math.min(screenWidth, screenHeight) * 0.65F);
    }
}
