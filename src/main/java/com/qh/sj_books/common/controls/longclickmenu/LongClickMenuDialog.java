/*
 * Shows a titled menu dialog that lists LongClickMenuInfo entries and reports which row was
 * tapped. newInstance creates the fragment and calls initialize, which puts the title and list
 * into the arguments. onCreate reads them back, and onCreateDialog builds the title view, list,
 * adapter and AlertDialog. Each tap is forwarded by row position to the listener set through
 * setLongDialogListener. That listener is held only in a field, not in the arguments, and the
 * dialog does not dismiss itself on a tap.
 */
package com.qh.sj_books.common.controls.longclickmenu;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.sj_books.R;

import java.io.Serializable;
import java.util.List;

/**
 * 弹出菜单
 * 
 */
@SuppressWarnings("unused")
public class LongClickMenuDialog extends DialogFragment
{

	private List<LongClickMenuInfo> menuInfos = null;
	private ListView listView = null;
	private LongClickMenuAdapter adapter = null;
	private String mTitle = "";
	private LongDialogListener listener = null;
	protected AlertDialog mAlertDialog;

	public LongClickMenuDialog()
	{
		// Starts with no arguments, so without initialize the title stays empty and menuInfos
		// stays null.
		this.setArguments(null);
	}

	/**
	 * 创建对话框
	 */
	public static LongClickMenuDialog newInstance(String title, List<LongClickMenuInfo> menuInfos)
	{
		LongClickMenuDialog dialog = new LongClickMenuDialog();
		dialog.initialize(title, menuInfos);
		return dialog;
	}

	/**
	 * 初始化对话框
	 */
	public void initialize(String title, List<LongClickMenuInfo> menuInfos)
	{
		Bundle bundle = new Bundle();
		// The list object must be Serializable at runtime, or this cast throws ClassCastException.
		bundle.putSerializable("MENU", (Serializable) menuInfos);
		bundle.putString("TITLE", title);
		this.setArguments(bundle);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null) 
		{
			menuInfos = (List<LongClickMenuInfo>) getArguments().getSerializable("MENU");
			mTitle = getArguments().getString("TITLE");
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		Activity mActivity = this.getActivity();
		View view = LayoutInflater.from(mActivity).inflate(R.layout.longclick_dialog, null);
		View titleView = LayoutInflater.from(mActivity).inflate(R.layout.longclick_dialog_title, null);
		TextView tvTitle = (TextView) titleView.findViewById(R.id.txt_title);
		ImageView imgIcon = (ImageView) titleView.findViewById(R.id.img_icon);
		tvTitle.setText(mTitle);
		// The title icon is always the same resource; no icon is taken from the arguments.
		imgIcon.setImageResource(R.mipmap.menu_icon);
		listView = (ListView) view.findViewById(R.id.lv_dialog);
		adapter = new LongClickMenuAdapter(mActivity, menuInfos, R.layout.listview_longclick_dialog);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				if (listener != null) {
					// position is the row index, which matches the index into menuInfos that the
					// adapter displays.
					listener.onItemClick(position);
				}

			}
		});
		mAlertDialog = new AlertDialog.Builder(mActivity).setCustomTitle(titleView).setView(view).create();
		return mAlertDialog;
	}

	/**
	 * 设置监听
	 */
	public void setLongDialogListener(LongDialogListener listener)
	{
		this.listener = listener;
	}

	/**
	 * 监听接口
	 */
	public interface LongDialogListener
	{
		public void onItemClick(int position);
	}
}
