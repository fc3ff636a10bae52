/*
 * Edits one TB_BUS_CREW_TRAIN record for the train list screen. init reads the "CrewTrain" record,
 * read-only flag and parent UUID from the intent, then builds CrewReporterTrainEditPresenter. load
 * asks the presenter to load the view, and the presenter calls back through getListView, getDatas,
 * getCrewInfoID, showDialog and onSaveResult. Date fields are picked in a calendar dialog, and the
 * picked value goes to the presenter by field position. A successful save returns the presenter's
 * record under "CrewTrain" with RESULT_FIRST_USER, which the list screen adds or replaces. Back
 * returns code 0, which the list screen ignores.
 */
package com.qh.sj_books.bus.crew.activity.train;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.crew.presenter.train.CrewReporterTrainEditPresenter;
import com.qh.sj_books.bus.crew.presenter.train.ICrewReporterTrainEditPresenter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_TRAIN;

import java.util.Date;

public class CrewReporterTrainEditActivity extends FActivity implements
		ICrewReporterTrainEditView {

	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.lv_fire_inspection_edit)
	ListView lvFireInspectionEdit;
	/**
	 * Null when opened from the list's add menu, since no record is sent then; getDatas passes
	 * that null on to the presenter.
	 */
	private TB_BUS_CREW_TRAIN crew_train = null;
	private ICrewReporterTrainEditPresenter iCrewReporterTrainEditPresenter = null;
	private boolean isUnEnable = false; //是否不可编辑
	private String UUID = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_edit);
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
	}

	@Override
	public void init() {
		super.init();
		// context must be set before the presenter constructor below receives it.
		context = this;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			crew_train = (TB_BUS_CREW_TRAIN) bundle.getSerializable("CrewTrain");
			isUnEnable = bundle.getBoolean("IsUnEnable");
			UUID = bundle.getString("UUID");
		}
		iCrewReporterTrainEditPresenter = new CrewReporterTrainEditPresenter(this, context, isUnEnable);
	}

	@Override
	public void initView() {
		super.initView();
		toolbar.setTitle("\u8f66\u6b21\u4fe1\u606f\u7f16\u8f91");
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
		iCrewReporterTrainEditPresenter.loadView();
	}

	@Override
	public void setListener() {
		super.setListener();
	}

	@Override
	protected void onBack() {
		super.onBack();
		// 0 is RESULT_CANCELED, so the list screen's RESULT_FIRST_USER check skips it and the list
		// is unchanged.
		setResult(0);
		finish();
		leftRight();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if(!isUnEnable)
			getMenuInflater().inflate(R.menu.menu_save, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			case R.id.menu_save:
				if(!isUnEnable)
					iCrewReporterTrainEditPresenter.save();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}

	@Override
	public void showMessage(String msg) {
		showToast(msg);
	}

	@Override
	public void showDialog(final int position, String title, String date){
		// The dialog title is a fixed prefix joined to the tapped field's title.
		String showTitle = "\u8bf7\u9009\u62e9" + title;
		CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(context,
				R.mipmap.information, showTitle);
		// The field's current text is parsed with the yyyy-MM-dd pattern to set the calendar's
		// starting day.
		dateTimePicker.setCurremtDate(AppDate.getStringToDate(date, "yyyy-MM-dd"));
		dateTimePicker.setIsCancle(true);
		dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
			@Override
			public void determineSeleter(String value, Date date) {
				// An empty selection is ignored, so a field is never cleared through this dialog.
				// noSeleter also leaves the field as it was.
				if (!value.equals("")) {
					iCrewReporterTrainEditPresenter.setValue(position, value);
				}
			}

			@Override
			public void noSeleter() {

			}
		});
		dateTimePicker.show();
	}

	@Override
	public void onSaveResult(boolean isSuccess, String msg) {
		if (!isSuccess) {
			showToast(msg);
		} else {
			showToast("\u4fdd\u5b58\u6210\u529f.");
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// The key "CrewTrain" must match the key CrewReporterTrainActivity.onActivityResult
			// reads.
			bundle.putSerializable("CrewTrain", iCrewReporterTrainEditPresenter.getCrewTrain());
			intent.putExtras(bundle);
			setResult(RESULT_FIRST_USER, intent);
			finish();
			leftRight();
		}
	}

	@Override
	public ListView getListView() {
		return lvFireInspectionEdit;
	}

	@Override
	public Object getDatas() {
		return this.crew_train;
	}

	@Override
	public String getCrewInfoID() {
		return this.UUID;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
