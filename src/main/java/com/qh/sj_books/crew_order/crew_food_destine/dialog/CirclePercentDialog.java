/*
 * Shows an alert dialog with a custom icon-and-title header and a circular percentage view preset
 * from the arguments. newInstance packs icon, title and percent into the fragment arguments,
 * onCreate reads them back, and onCreateDialog inflates both layouts and wires the confirm button.
 * Pressing confirm reports the view's current rate, scaled by 100, to the registered listener.
 */
package com.qh.sj_books.crew_order.crew_food_destine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.circlePercentView.CirclePercentView;

public class CirclePercentDialog extends DialogFragment
{
    protected AlertDialog mAlertDialog;
    /**
     * Used only when there are no arguments; onCreate otherwise overwrites it from the PERCENT
     * key.
     */
    private float percent = 100.0F;
    private String mTitle = "";
    private int mIcon = -1;

    private ImageView imgIcon = null;
    private TextView tvTitle = null;
    private Button btnSure = null;

    private CirclePercentView circlePercentView = null;

    public static CirclePercentDialog newInstance(int icon, String title, float percent)
    {
        // The values travel in the arguments bundle, which the framework keeps when it recreates
        // the fragment, so they survive that recreation.
        CirclePercentDialog f = new CirclePercentDialog();
        Bundle args = new Bundle();
        args.putFloat("PERCENT", percent);
        args.putString("TITLE", title);
        args.putInt("ICON", icon);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            percent = getArguments().getFloat("PERCENT");
            mTitle = getArguments().getString("TITLE");
            mIcon = getArguments().getInt("ICON");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Activity mActivity = getActivity();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.circle_percent_dialog, null);

        View titleView = LayoutInflater.from(mActivity).inflate(R.layout.check_dialog_title, null);
        imgIcon = (ImageView) titleView.findViewById(R.id.img_icon);
        tvTitle = (TextView) titleView.findViewById(R.id.txt_title);

        circlePercentView = (CirclePercentView) view.findViewById(R.id.cp_percentage);
        // The stored percent, icon and title can only be applied here, after both layouts are
        // inflated and their views found.
        circlePercentView.setAngle(percent);
        imgIcon.setImageResource(mIcon);
        tvTitle.setText(mTitle);
        btnSure = (Button) view.findViewById(R.id.btn_sure);
        mAlertDialog = new AlertDialog.Builder(mActivity).setCustomTitle(titleView).setView(view).create();

        btnSure.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The rate is multiplied by 100 before reporting, so a rate of 0.25 reaches the
                // listener as 25; with no listener the tap does nothing.
                if (listener != null) listener.onCirclePercent(circlePercentView.getRate() * 100);

            }
        });

        return mAlertDialog;
    }

    public void setCirclePercentMenuDialogListener(CirclePercentMenuDialogListener l)
    {
        listener = l;
    }

    private CirclePercentMenuDialogListener listener = null;

    public interface CirclePercentMenuDialogListener
    {
        void onCirclePercent(float value);
    }
}
