/*
 * Shows a QR bitmap in a dialog under a custom title made of an icon and text. newInstance packs
 * the bitmap, title and icon into fragment arguments, onCreate reads them back into fields, and
 * onCreateDialog builds an AlertDialog from two inflated layouts. Keeping the values in arguments
 * lets the framework hand them back when it recreates the fragment.
 */
package com.qh.sj_books.common.controls.qrdialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.sj_books.R;

public class QrDialog extends DialogFragment {

    protected AlertDialog mAlertDialog;
    private String mTitle = "";
    private int mIcon = -1;
    private ImageView imgIcon = null;
    private TextView tvTitle = null;
    private Bitmap bitmap = null;

    public static QrDialog newInstance(int icon, String title,
                                       Bitmap bm) {
        QrDialog f = new QrDialog();

        Bundle args = new Bundle();
        args.putParcelable("IMAGE", bm);
        args.putString("TITLE", title);
        args.putInt("ICON", icon);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only if the fragment was created without newInstance; the field
        // defaults then remain, including icon -1.
        if ((getArguments() != null)) {
            bitmap = getArguments().getParcelable("IMAGE");
            mTitle = getArguments().getString("TITLE");
            mIcon = getArguments().getInt("ICON");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity mActivity = getActivity();

        // The parent is null because the dialog attaches these views itself.
        View view = LayoutInflater.from(mActivity).inflate(
                R.layout.qr_dialog, null);

        View titleView = LayoutInflater.from(mActivity).inflate(
                R.layout.check_dialog_title, null);

        imgIcon = (ImageView) titleView.findViewById(R.id.img_icon);
        tvTitle = (TextView) titleView.findViewById(R.id.txt_title);

        ImageView imageView = (ImageView) view.findViewById(R.id.img_qr);
        // Without a bitmap, the QR image view is left as inflated.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        imgIcon.setImageResource(mIcon);
        tvTitle.setText(mTitle);
        mAlertDialog = new AlertDialog.Builder(mActivity).setCustomTitle(
                titleView).setView(view).create();
        // A touch outside the dialog dismisses it.
        mAlertDialog.setCanceledOnTouchOutside(true);

        return mAlertDialog;
    }
}
