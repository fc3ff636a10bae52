/*
 * Turns the colour strings of the default_color_choice_values array into colour ints, in the same
 * order, for use as picker choices.
 */
package com.qh.sj_books.common.controls.colorpicker;

import android.content.Context;
import android.graphics.Color;

import com.qh.sj_books.R;

/**
 * 颜色选择的工具
 */
public class Utils {

    public static class ColorUtils {

        /**
         * @return 可选的颜色（资源 default_color_choice_values）
         */
        public static int[] colorChoice(Context context) {
            String[] values = context.getResources().getStringArray(R.array.default_color_choice_values);
            int[] colors = new int[values.length];
            for (int i = 0; i < values.length; i++) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot read.
                colors[i] = Color.parseColor(values[i]);
            }
            return colors;
        }
    }
}
