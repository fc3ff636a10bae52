/*
 * Lists the train records of a crew report in a swipe list driven by the shared
 * CommonEdtPresenter. readInfo takes the record list, read-only flag and parent UUID from the
 * intent. init builds the presenter around this activity, and load asks it to load the view; the
 * presenter can pull the list view, adapter and data through the ICommonEdtView methods. Tapping a
 * row or the add menu opens CrewReporterTrainEditActivity with request code 100. isAdd and
 * currentPosition remember which case is open, so onActivityResult can add or replace the record
 * in the presenter. Back returns the presenter's list under "info" with RESULT_FIRST_USER.
 */
package com.qh.sj_books.bus.crew.activity.train;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.crew.adapter.CrewReporterTrainAdapter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.activity.ICommonEdtView;
import com.qh.sj_books.common.adapter.CommonEdtAdapter;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.presenter.CommonEdtPresenter;
import com.qh.sj_books.common.presenter.ICommonEdtPresenter;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_TRAIN;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CrewReporterTrainActivity extends FActivity
					implements ICommonEdtView{

	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.lv_common)
	SwipeListView lvCommon;

	private ICommonEdtPresenter iCommonEdtPresenter = null;
	/**
	 * Holds TB_BUS_CREW_TRAIN records typed as Object so the list fits the generic adapter and
	 * data methods.
	 */
	private List<Object> crew_trains = null;
	private boolean isUnEnable = false;
	private String UUID = "";
	private boolean isAdd = false;
	/**
	 * -1 means no existing row is open. OnItemClick sets it to the tapped row, and onClickAdd
	 * resets it.
	 */
	private int currentPosition = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_crewreporter);
		// Binding right after setContentView ensures toolbar and lvCommon are set before initView
		// uses the toolbar.
		ButterKnife.bind(this);
		// 初始化
		readInfo();
		// 初始化View控件
		initView();
		init();
		load();
	}

	@Override
	public void readInfo() {
		super.readInfo();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			crew_trains = (List<Object>) bundle.getSerializable("Info");
			isUnEnable = bundle.getBoolean("IsUnEnable");
			UUID = bundle.getString("UUID");
		}
	}

	@Override
	public void init() {
		super.init();
		context = this;
		iCommonEdtPresenter = new CommonEdtPresenter(CrewReporterTrainActivity.this);
	}

	@Override
	public void initView() {
		super.initView();
		toolbar.setTitle("\u8f66\u6b21\u57fa\u7840\u4fe1\u606f");
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.mipmap.common_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBack();
			}
		});
	}

	@Override
	public void load() {
		super.load();
		iCommonEdtPresenter.loadView();
	}

	@Override
	public SwipeListView getListView() {
		return lvCommon;
	}

	@Override
	public CommonEdtAdapter getAdapter() {
		// getAdapter and getDatas both create the empty list on first use. Whichever runs first,
		// the adapter and getDatas share the same list instance.
		if(crew_trains == null) {
			crew_trains = new ArrayList<Object>();
		}
		CrewReporterTrainAdapter adapter = new CrewReporterTrainAdapter(context, crew_trains, R.layout.listview_crewreporter_train_item, lvCommon);
		return adapter;
	}

	@Override
	public List<Object> getDatas() {
		if(crew_trains == null) {
			crew_trains = new ArrayList<Object>();
		}
		return this.crew_trains;
	}

	@Override
	public void onDelItem(int position, Object object) {
		// Each item is cast to TB_BUS_CREW_TRAIN. For a null item, showDelDialog does nothing.
		showDelDialog(position, (TB_BUS_CREW_TRAIN)object);
	}

	@Override
	public void OnItemClick(int position, Object object) {
		isAdd = false;
		currentPosition = position;
		toCrewTrainEditView(object);
	}

	private void toCrewTrainEditView(Object object){
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// In add mode no record and no IsUnEnable flag are sent, so the edit screen reads null and
		// false and opens empty and editable. In edit mode the tapped record goes with the current
		// read-only flag. The UUID is sent in both cases.
		if(!isAdd) {
			bundle.putSerializable("CrewTrain", (Serializable) object);
			bundle.putBoolean("IsUnEnable", isUnEnable);
		}
		bundle.putString("UUID", UUID);
		intent.putExtras(bundle);
		intent.setClass(this, CrewReporterTrainEditActivity.class);
		// onActivityResult tests for this same request code 100, so the two values must stay
		// equal.
		startActivityForResult(intent, 100);
		Rightleft();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if(!isUnEnable)
			getMenuInflater().inflate(R.menu.menu_add, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			case R.id.menu_add:
				onClickAdd();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}

	private void onClickAdd() {
		if(!isUnEnable) {
			isAdd = true;
			currentPosition = -1;
			toCrewTrainEditView(null);
		}
	}

	private void showDelDialog(final int position, TB_BUS_CREW_TRAIN crew_train) {
		if (crew_train != null) {
			String showInfo = "";
			// 弹出对话框,如果已经上传, 则提示删除本地数据, 否则提示删除数据
			if (crew_train.getIS_UPLOAD() != null
					&& crew_train.getIS_UPLOAD()) {
				showInfo = "\u6570\u636e\u5df2\u4e0a\u4f20,\u662f\u5426\u5220\u9664\u672c\u5730\u6570\u636e?";
			} else {
				showInfo = "\u6570\u636e\u672a\u4e0a\u4f20,\u662f\u5426\u5220\u9664\u6570\u636e?";
			}

			AlertDialog.Builder builder = CustomDialog.getCommonDialog(CrewReporterTrainActivity.this,
					"\u4fe1\u606f", showInfo);

			builder.setNegativeButton("\u653e\u5f03",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			// Only the positive button deletes, by list position through the presenter. The
			// negative button just closes the dialog.
			builder.setPositiveButton("\u5220\u9664",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							iCommonEdtPresenter.delItemToUpdateView(position);
						}
					});
			builder.show();
		}
	}

	@Override
	protected void onBack() {
		super.onBack();
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The list is edited in place with no separate save step, so every back press returns the
		// presenter's current list.
		bundle.putSerializable("info", (Serializable) iCommonEdtPresenter.getDatas());
		intent.putExtras(bundle);
		setResult(RESULT_FIRST_USER, intent);
		finish();
		leftRight();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 100
				&& resultCode == RESULT_FIRST_USER
				&& data != null){
			TB_BUS_CREW_TRAIN crew_train = (TB_BUS_CREW_TRAIN) data.getExtras().getSerializable("CrewTrain");
			if(crew_train != null) {
				// A new record is passed to the presenter with index -1. An edited record replaces
				// the row at currentPosition and is dropped if that is -1. A cancelled edit
				// (result 0) or a missing "CrewTrain" extra leaves the list unchanged.
				if(isAdd) {
					iCommonEdtPresenter.addDataToUpdateView(crew_train, -1);
				}else{
					if(currentPosition != -1){
						iCommonEdtPresenter.updateDataToUpdateView(currentPosition, crew_train);
					}
				}
			}
		}
	}
}
