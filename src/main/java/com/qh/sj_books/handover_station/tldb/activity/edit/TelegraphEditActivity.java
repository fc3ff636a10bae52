/*
 * Shows one telegraph record as a list of rows and leaves every decision to
 * TelegraphEditPresenter. The presenter fills and refreshes the list through the View methods
 * here, and asks for the text editor (request 500) or the unit chooser (request 501).
 * onActivityResult feeds their answers back into the presenter's setValue. The presenter's
 * isEnable decides whether the send menu, the date picker and the save prompt on exit are offered.
 * Leaving returns result 1 after a successful upload and 0 otherwise.
 */
package com.qh.sj_books.handover_station.tldb.activity.edit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.handover_station.common.unit.activity.ChoseUnitActivity;
import com.qh.sj_books.handover_station.common.unit.dialog.ChoseUnitLIstDialog;
import com.qh.sj_books.handover_station.common.unit.model.UNIT_INFO;
import com.qh.sj_books.handover_station.tldb.model.TB_BUS_TELEGRAPH_DETAIL;
import com.qh.sj_books.handover_station.tldb.model.TELEGRAPH_INFO;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TelegraphEditActivity
		extends
		MVPBaseActivity<TelegraphEditContract.View, TelegraphEditPresenter>
		implements TelegraphEditContract.View {

	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.lv_edit)
	ListView lvEdit;

	/**
	 * Null until the presenter calls setAdapter, hence the check in notifyAdapter.
	 */
	private AdapterEdit mAdapter = null;
	/**
	 * Stays null when the starting intent has no TELEGRAPH_INFO extra, and the presenter then
	 * creates a new record.
	 */
	private TELEGRAPH_INFO telegraphInfo = null;

	/**
	 * Created on the first showUnitDetail call and reused after that; showList is cleared and
	 * refilled with unit names on each call.
	 */
	private ChoseUnitLIstDialog mDialog = null;
	private List<UNIT_INFO> showList = new ArrayList<UNIT_INFO>();

	@Override
	protected void initValue() {
		super.initValue();
		// Sets the layout and the default loading label for the base activity to use.
		viewId = R.layout.activity_telegraph_edit;
		loadingMsg = "上传中...";
	}

	@Override
	public void readInfo() {
		super.readInfo();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			telegraphInfo = (TELEGRAPH_INFO) bundle.getSerializable("TELEGRAPH_INFO");
		}
	}

	@Override
	public void init() {
		super.init();
		toolbar.setTitle("铁路电报详情");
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
	public void initView() {
		super.initView();

	}

	@Override
	public void setListener() {
		super.setListener();
	}

	@Override
	protected void loadView() {
		super.loadView();
		// Hands the record, possibly null, to the presenter, which builds the rows and calls back
		// setAdapter.
		mPresenter.loadView(telegraphInfo);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The send menu is added only for an editable record.
		if (mPresenter.isEnable()) {
			getMenuInflater().inflate(R.menu.menu_send, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			case R.id.menu_send:
				// Repeats the editability check, so a send press on a read-only record does
				// nothing.
				if (!mPresenter.isEnable()) {
					return result;
				}
				mPresenter.saveToUpload();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}

	@Override
	public void toEditView(int position, String info, boolean isEdit) {
		Intent intent = new Intent();
		intent.putExtra("position", position);
		intent.putExtra("info", info);
		intent.putExtra("IsEnable", isEdit);
		intent.setClass(this, CommonEditDetailActivity.class);
		// Request code 500 marks the content editor; onActivityResult routes its result to
		// setValue(int, String).
		startActivityForResult(intent, 500);
		Rightleft();
	}

	@Override
	public void toChoseUnit(int position, List<TB_BUS_TELEGRAPH_DETAIL> info, int type, String telID) {
		Intent intent = new Intent();
		intent.putExtra("Position", position);
		intent.putExtra("TYPE", type);
		intent.putExtra("TEL_ID", telID);
		// 传递对象
		Bundle bundle = new Bundle();
		bundle.putSerializable("TB_BUS_TELEGRAPH_DETAIL", (Serializable) info);
		intent.putExtras(bundle);

		intent.setClass(this, ChoseUnitActivity.class);
		// Request code 501 marks the unit chooser; the list travels as a Serializable extra, so
		// the cast needs a serialisable list implementation such as the ArrayList the presenter
		// creates.
		startActivityForResult(intent, 501);
		Rightleft();
	}

	@Override
	protected void onBack() {
		showExitDialog();
	}

	@Override
	public void showMessage(String msg) {
		showToast(msg);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setAdapter(List<AdapterEditEntity> data, boolean isUpload) {
		// Rebuilt on each call; isUpload true puts the rows in read-only mode, as the contract
		// says. Row clicks go to the presenter's onItemClick, and the photo, switch and time
		// callbacks do nothing.
		mAdapter = new AdapterEdit(TelegraphEditActivity.this, data, isUpload);
		lvEdit.setItemsCanFocus(true);
		lvEdit.setAdapter(mAdapter);
		lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mPresenter.onItemClick(position);
			}
		});
		mAdapter.setImagePhotoOnClickListener(new AdapterEdit.ImagePhotoOnClickListener() {
			@Override
			public void ImagePhotoOnClick(int position, AdapterEditEntity item) {

			}
		});
		mAdapter.setSwitchChangeListener(new AdapterEdit.OnSwitchChangeListener() {
			@Override
			public void OnSwitchChange(int position, boolean isCheck) {

			}
		});
		mAdapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
			@Override
			public void ImageDateOnClick(int position, AdapterEditEntity item) {
				// The date picker opens only for an editable record; the chosen string goes to
				// setValue with this row's index.
				if (!mPresenter.isEnable()) {
					return;
				}
				if (mPresenter.isEnable()) {
					showDateDialog(position);
				}
			}

			@Override
			public void ImageTimeOnClick(int position, AdapterEditEntity item) {

			}
		});
	}

	@Override
	public void notifyAdapter() {
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void saveOnSuccess() {
		// Result 1 tells the caller the record was uploaded; every other exit in this class
		// returns 0.
		setResult(1);
		finish();
		leftRight();
	}

	@Override
	public void showLoading(String msg) {
		// hud comes from the base activity; the label set here replaces the default from
		// initValue.
		loadingMsg = msg;
		hud.setLabel(msg);
		hud.show();
	}

	@Override
	public void dismissLoading() {
		hud.dismiss();
	}

	/**
	 * 显示日期选择Dialog
	 * 
	 * @param position
	 */
	private void showDateDialog(final int position) {
		CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(this, R.mipmap.information, "请选择交接日期");
		dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
			@Override
			public void determineSeleter(String dateStr, Date date) {
				// Passes the picker's date string unchanged; setValue acts only if position is the
				// 日期 row.
				mPresenter.setValue(position, dateStr);
			}

			@Override
			public void noSeleter() {
				showMessage("请选择日期");
			}
		});
		dateTimePicker.show();
	}

	/**
	 * 显示退出Dialog
	 */
	private void showExitDialog() {
		// An editable record asks whether to save. 取消 leaves with result 0, and 保存 starts
		// saveToUpload, which closes the screen only through saveOnSuccess after an upload
		// succeeds. A read-only record leaves at once with result 0.
		if (mPresenter.isEnable()) {
			AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "是否保存 ?");
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					setResult(0);
					finish();
					leftRight();
				}
			});
			builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					mPresenter.saveToUpload();
				}
			});
			builder.show();
		} else {
			setResult(0);
			finish();
			leftRight();
		}
	}

	@Override
	public void showUnitDetail(List<TB_BUS_TELEGRAPH_DETAIL> infos) {
		// Only UNIT_NAME is copied into each UNIT_INFO, as its department name; a null list shows
		// an empty dialog.
		showList.clear();
		if (infos != null) {
			for (TB_BUS_TELEGRAPH_DETAIL info : infos) {
				UNIT_INFO unitInfo = new UNIT_INFO();
				unitInfo.setDeptname(info.getUNIT_NAME());
				showList.add(unitInfo);
			}
		}
		if (mDialog != null) {
			mDialog.show(getFragmentManager(), "");
		} else {
			mDialog = ChoseUnitLIstDialog.newInstance(R.mipmap.unit_icon, "单位列表", showList, false);
			mDialog.setChoseUnitDialogListener(new ChoseUnitLIstDialog.ChoseUnitDialogListener() {
				@Override
				public void onSureClick(List<UNIT_INFO> menuInfo) {
					// Confirming just closes the dialog; the delete callback does nothing.
					mDialog.dismiss();
				}

				@Override
				public void onDelClick(int position, UNIT_INFO unitInfo) {

				}
			});
			mDialog.show(getFragmentManager(), "");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 is acted on; position defaults to -1, which the presenter ignores.
		if (requestCode == 500 && resultCode == 1) { // 返回的信息
			if (data != null) {
				String info = data.getStringExtra("info");
				int position = data.getIntExtra("position", -1);
				mPresenter.setValue(position, info);
			}
		} else if (requestCode == 501 && resultCode == 1) { // 选择单位返回的信息
			if (data != null) {
				// The chooser's position comes back under "Position", as it was sent, not the
				// editor's "position"; the returned list replaces the whole 主送 or 抄送 list.
				int position = data.getIntExtra("Position", -1);
				Bundle bundle = data.getExtras();

				List<TB_BUS_TELEGRAPH_DETAIL> unitInfos = (List<TB_BUS_TELEGRAPH_DETAIL>) bundle
						.getSerializable("TB_BUS_TELEGRAPH_DETAIL");
				mPresenter.setValue(position, unitInfos);
			}
		}
	}
}
