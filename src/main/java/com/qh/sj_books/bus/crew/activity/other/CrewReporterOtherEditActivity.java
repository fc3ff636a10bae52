/*
 * Lets the user edit a list of TB_BUS_CREW_OTHER records passed in by the launching intent, and
 * returns them after a successful save. onCreate calls readInfo, initView, init and load in that
 * order. init reads the "Info", "IsUnEnable" and "UUID" extras and builds the presenter. load then
 * asks the presenter to load the view, and the presenter can read the list view, records and
 * parent id back through this activity's ICrewReporterOtherEditView methods. Back returns result
 * code 0 with no data. A successful save returns RESULT_FIRST_USER with the presenter's records
 * under "info".
 */
package com.qh.sj_books.bus.crew.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.crew.presenter.other.CrewReporterOtherEditPresenter;
import com.qh.sj_books.bus.crew.presenter.other.ICrewReporterOtherPresenter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_OTHER;

import java.io.Serializable;
import java.util.List;

public class CrewReporterOtherEditActivity extends FActivity implements
		ICrewReporterOtherEditView {

	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.lv_fire_inspection_edit)
	ListView lvFireInspectionEdit;
	private List<TB_BUS_CREW_OTHER> crew_other = null;
	private ICrewReporterOtherPresenter iCrewReporterOtherPresenter = null;
	/**
	 * When true the screen is read-only: the save menu is not inflated, any save selection is
	 * ignored, and the flag is also passed to the presenter.
	 */
	private boolean isUnEnable = false;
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
		// context must be set before the presenter is built a few lines down, because the
		// constructor receives it.
		context = this;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			crew_other = (List<TB_BUS_CREW_OTHER>) bundle.getSerializable("Info");
			isUnEnable = bundle.getBoolean("IsUnEnable");
			// With no extras, the fields stay null, false and the empty string, and the presenter
			// is still created with those values.
			UUID = bundle.getString("UUID");
		}
		iCrewReporterOtherPresenter = new CrewReporterOtherEditPresenter(this, context, isUnEnable);
	}

	@Override
	public void initView() {
		super.initView();
		toolbar.setTitle("\u5176\u4ed6\u4eba\u5458\u7f16\u8f91");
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
		iCrewReporterOtherPresenter.loadView();
	}

	@Override
	public void setListener() {
		super.setListener();
	}

	@Override
	protected void onBack() {
		super.onBack();
		// 0 is RESULT_CANCELED, so the caller gets no data back and keeps its own list.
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
				// The flag is checked again here, so a save item selected while read-only does
				// nothing.
				if(!isUnEnable)
					iCrewReporterOtherPresenter.save();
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
	public void onSaveResult(boolean isSuccess, String msg) {
		if (!isSuccess) {
			showToast(msg);
		} else {
			showToast("\u4fdd\u5b58\u6210\u529f.");
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("info", (Serializable) iCrewReporterOtherPresenter.getCrewOthers());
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
		return this.crew_other;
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
