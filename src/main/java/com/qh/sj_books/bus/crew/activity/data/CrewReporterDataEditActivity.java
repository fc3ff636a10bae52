/*
 * Edit screen for one crew data record. It takes the record, the read-only flag and the UUID from
 * the intent extras and hands display and saving to CrewReporterDataEditPresenter, which calls
 * back through ICrewReporterDataEditView. The save menu item exists only when editing is allowed.
 * A successful save returns the presenter's record under "CrewData" with RESULT_FIRST_USER, and
 * back returns RESULT_CANCELED with no data.
 */
package com.qh.sj_books.bus.crew.activity.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.crew.presenter.data.CrewReporterDataEditPresenter;
import com.qh.sj_books.bus.crew.presenter.data.ICrewReporterDataEditPresenter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_DATA;

/**
 * 数据信息编辑界面
 */
public class CrewReporterDataEditActivity extends FActivity implements ICrewReporterDataEditView{
    @Bind(R.id.toolbar) Toolbar toolbar;
	@Bind(R.id.lv_fire_inspection_edit) ListView lvFireInspectionEdit;
	private TB_BUS_CREW_DATA crew_data = null;
	private ICrewReporterDataEditPresenter iCrewReporterDataEditPresenter = null;
	private boolean isUnEnable = false;
	private String UUID = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_edit);
		readInfo();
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
		context = this;
		// In the add case the caller sends no CrewData, so crew_data stays null and the presenter
		// starts from an empty record.
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			crew_data = (TB_BUS_CREW_DATA) bundle.getSerializable("CrewData");
			isUnEnable = bundle.getBoolean("IsUnEnable");
			UUID = bundle.getString("UUID");
		}
		// The presenter gets isUnEnable when it is created, so the extras must be read before this
		// line.
		iCrewReporterDataEditPresenter = new CrewReporterDataEditPresenter(this,context,isUnEnable);
	}

	@Override
	public void initView() {
		super.initView();
        toolbar.setTitle("数据信息维护编辑");
        setSupportActionBar(this.toolbar);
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
		iCrewReporterDataEditPresenter.loadView();
	}

	@Override
	public void setListener() {
		super.setListener();
	}
	@Override
	protected void onBack() {
		super.onBack();
		this.setResult(RESULT_CANCELED);
		finish();
		leftRight();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// In read-only mode no menu is inflated, so save cannot be reached; returning true still
		// lets the toolbar show its menu.
		if(!isUnEnable){
			getMenuInflater().inflate(R.menu.menu_save, menu);
		}
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.menu_save:
			if(!isUnEnable){
				iCrewReporterDataEditPresenter.save();
			}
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
		// On failure the presenter's message is shown and the screen stays open for corrections.
		if(!isSuccess){
			showToast(msg);
		}else{
			showToast("保存成功.");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The record comes from the presenter rather than crew_data, which is null when
            // adding.
            bundle.putSerializable("CrewData",iCrewReporterDataEditPresenter.getCrewData());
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
		// Returns null when a new record is being added.
		return crew_data;
	}
	@Override
	public String getCrewInfoID() {
		return UUID;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
