/*
 * A dialog fragment that lays out colour circles in rows of a fixed column count and marks the
 * current colour with a tick. On a tap it reports the colour with the caller's component value and
 * dismisses itself. newInstance packs every option into the fragment arguments, onCreate unpacks
 * them, and onCreateDialog builds the views. The listener lives only in a field, set through
 * setOnColorSelectedListener.
 */
package com.qh.sj_books.common.controls.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 颜色选择对话框：按列排出的色块，当前颜色打勾，点选一个颜色后回调并关闭。
 */
public class ColorPickerDialog extends DialogFragment {

    public static final int SIZE_LARGE = 1;
    public static final int SIZE_SMALL = 2;

    private int titleResId;
    private int[] colors = new int[0];
    private int selectedColor;
    private int columns = 4;
    private int size = SIZE_SMALL;
    private Component component = null;
    private OnColorSelectedListener listener = null;

    /**
     * @param titleResId    标题
     * @param colors        可选颜色
     * @param selectedColor 当前颜色
     * @param columns       列数
     * @param size          色块大小 SIZE_LARGE 或 SIZE_SMALL
     * @param component     选中的颜色用于哪个部件，回调时原样带回
     */
    public static ColorPickerDialog newInstance(int titleResId, int[] colors, int selectedColor,
                                                int columns, int size, Component component) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        // The framework keeps arguments when it recreates the fragment, so these settings come
        // back then, unlike the listener field.
        Bundle args = new Bundle();
        args.putInt("title_id", titleResId);
        args.putIntArray("colors", colors);
        args.putInt("selected_color", selectedColor);
        args.putInt("columns", columns);
        args.putInt("size", size);
        args.putSerializable("component", component);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            titleResId = args.getInt("title_id");
            colors = args.getIntArray("colors");
            selectedColor = args.getInt("selected_color");
            // Keeps at least one column, so the row split in onCreateDialog never takes a modulo
            // by zero.
            columns = Math.max(1, args.getInt("columns"));
            size = args.getInt("size");
            component = (Component) args.getSerializable("component");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        // Swatches are 64dp only for SIZE_LARGE; every other size value gets 48dp.
        int swatchSize = (int) ((size == SIZE_LARGE ? 64 : 48) * density);
        int margin = (int) (6 * density);
        LinearLayout table = new LinearLayout(getActivity());
        table.setOrientation(LinearLayout.VERTICAL);
        table.setGravity(Gravity.CENTER_HORIZONTAL);
        table.setPadding(margin, margin, margin, margin);
        LinearLayout row = null;
        for (int i = 0; i < colors.length; i++) {
            // Starts a new row every columns swatches, so 10 colours in 4 columns give rows of 4,
            // 4 and 2. Index 0 always opens a row, so row is set before it is used.
            if (i % columns == 0) {
                row = new LinearLayout(getActivity());
                table.addView(row);
            }
            final int color = colors[i];
            TextView swatch = new TextView(getActivity());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            swatch.setBackground(circle);
            swatch.setGravity(Gravity.CENTER);
            swatch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            swatch.setTextColor(isDark(color) ? Color.WHITE : Color.BLACK);
            // Every colour equal to selectedColor gets the tick, so a duplicate of the selected
            // colour is marked twice.
            swatch.setText(color == selectedColor ? "✓" : "");
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener a tap still dismisses the dialog, and the choice is
                    // simply dropped.
                    if (listener != null) {
                        listener.onColorSelected(color, component);
                    }
                    dismiss();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(swatchSize, swatchSize);
            params.setMargins(margin, margin, margin, margin);
            row.addView(swatch, params);
        }
        return new AlertDialog.Builder(getActivity()).setTitle(titleResId).setView(table).create();
    }

    private static boolean isDark(int color) {
        // Weights red, green and blue by the Rec. 601 luma factors. Pure blue scores about 29 and
        // gets white text; pure yellow scores about 226 and gets black text.
        return Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114 < 160;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color, Component component);
    }
}
