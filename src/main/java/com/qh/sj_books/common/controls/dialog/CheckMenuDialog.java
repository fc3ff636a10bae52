/*
 * Shows a dialog with a custom icon and title, a list of CheckDialogInfo rows with checkboxes, and
 * a confirm button that reports the checked row positions. newInstance stores the icon, title and
 * list in the fragment arguments; onCreate reads them back into fields; onCreateDialog then builds
 * the title view, the list with a CheckMenuAdapter, and the AlertDialog from those fields. The
 * listener from setCheckDialogListener is held only in a field, not in the arguments. The confirm
 * button passes the adapter's checked positions to that listener and does not dismiss the dialog.
 */
package com.qh.sj_books.common.controls.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.sj_books.R;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class CheckMenuDialog extends DialogFragment {
    private List<CheckDialogInfo> menuInfos = null;
    private String mTitle = "";
    private int mIcon = -1;
    private ListView listView = null;
    private CheckMenuAdapter adapter = null;
    private ImageView imgIcon = null;
    private TextView tvTitle = null;
    private Button btnSure = null;
    private CheckDialogListener listener = null;
    protected AlertDialog mAlertDialog;

    /**
     * 这里将传入的参数放在bundle中固定下来
     */
    public static CheckMenuDialog newInstance(int icon, String title, List<CheckDialogInfo> menuInfos) {
        CheckMenuDialog f = new CheckMenuDialog();
        Bundle args = new Bundle();
        // The list object must be Serializable at runtime, or this cast throws ClassCastException.
        args.putSerializable("MENU", (Serializable) menuInfos);
        args.putString("TITLE", title);
        args.putInt("ICON", icon);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // Without arguments, menuInfos stays null, the title stays empty and the icon stays
            // -1.
            menuInfos = (List<CheckDialogInfo>) getArguments().getSerializable("MENU");
            mTitle = getArguments().getString("TITLE");
            mIcon = getArguments().getInt("ICON");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity mActivity = this.getActivity();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.check_dialog, null);
        View titleView = LayoutInflater.from(mActivity).inflate(R.layout.check_dialog_title, null);
        imgIcon = (ImageView) titleView.findViewById(R.id.img_icon);
        tvTitle = (TextView) titleView.findViewById(R.id.txt_title);
        imgIcon.setImageResource(mIcon);
        tvTitle.setText(mTitle);
        listView = (ListView) view.findViewById(R.id.lv_dialog);
        btnSure = (Button) view.findViewById(R.id.btn_sure);
        // A new adapter, with an empty checked map, is made on each call, so checked state does
        // not carry over when the dialog is rebuilt.
        adapter = new CheckMenuAdapter(mActivity, menuInfos, R.layout.listview_check_dialog);
        listView.setAdapter(adapter);
        mAlertDialog = new AlertDialog.Builder(mActivity).setCustomTitle(titleView).setView(view).create();
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                {
                    // Positions are indices into menuInfos, because the adapter keys its map by
                    // row position.
                    listener.onSureClick(adapter.getCheckPositions());
                }
            }
        });
        return mAlertDialog;
    }

    /**
     * 对话框监听器
     */
    public interface CheckDialogListener {
        /**
         * 确认按钮的回调
         */
        public void onSureClick(List<Integer> checkedPositions);
    }

    /**
     * 设置回调
     *
     */
    public void setCheckDialogListener(CheckDialogListener listener) {
        this.listener = listener;
    }

}
