/*
 * Screen for editing one dining-car cleaning record, acting as the view for a presenter that owns
 * the data and saving. onCreate runs initView, init and load in that order: init reads the record
 * from the intent and builds the presenter, and load needs that presenter to fill the list.
 * toEditView opens detail editors for the evaluation and deduction rows, and their results come
 * back through onActivityResult under request codes 500 and 501 and are written into the
 * presenter. Saves report back through saveOnSuccess or saveOnFail.
 */
package com.qh.sj_books.clean_manage.food_server.activity;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.food_server.model.FoodServerInfo;
import com.qh.sj_books.clean_manage.food_server.presenter.FoodServerEditPresenter;
import com.qh.sj_books.clean_manage.food_server.presenter.IFoodServerEditPresenter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_CLN_MEAL_SLAVE;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;

import java.io.Serializable;
import java.util.Date;

public class FoodServerEditActivity extends FActivity implements
		IFoodServrtEditView {
	@Bind(R.id.lv_fire_inspection_edit)
	ListView lvFireInspectionEdit;
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	/**
	 * Record read from the "FoodServer" extra in init and handed to the presenter through
	 * getDatas; it stays null when the intent carries no extras.
	 */
	private FoodServerInfo foodServerInfo = null;
	/**
	 * Created in init; load, the menu, the exit dialog and every editor result call it, so init
	 * must run before any of them.
	 */
	private IFoodServerEditPresenter iFoodServerEditPresenter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_edit);
		initView();
		init();
		load();
	}

	@Override
	public void init() {
		super.init();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			foodServerInfo = (FoodServerInfo) bundle
					.getSerializable("FoodServer");
		}
		// Built after the record is read, so getDatas already returns it when the presenter asks.
		iFoodServerEditPresenter = new FoodServerEditPresenter(this, this);
	}

	@Override
	public void initView() {
		super.initView();
		toolbar.setTitle("餐车保洁编辑");
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.mipmap.common_back);
		// 返回键监听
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
		iFoodServerEditPresenter.loadView();
	}

	@Override
	public void setListener() {
		super.setListener();
	}

	@Override
	protected void onBack() {
		super.onBack();
		// Leaving always goes through the exit dialog, which decides whether to ask about saving.
		showExitDialog();
	}

	/**
	 * If input is disabled, closes at once with result 0. Otherwise it asks whether to save:
	 * Cancel closes with result 0 and discards edits, while Save only calls saveToDB and does not
	 * finish here, because the screen closes in saveOnSuccess.
	 */
	private void showExitDialog() {
		boolean IsUnEnable = iFoodServerEditPresenter.getIsUnEnable();
		if (IsUnEnable) {
			setResult(0);
			finish();
			leftRight();
		} else {
			AlertDialog.Builder exitDialog = CustomDialog.getCommonDialog(
					FoodServerEditActivity.this, "信息", "是否保存 ?");// 创建对话框
			exitDialog.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							setResult(0);
							finish();
							leftRight();
						}
					});
			exitDialog.setPositiveButton("保存",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							iFoodServerEditPresenter.saveToDB();
						}
					});
			exitDialog.show();
		}
	}

	@Override
	public ListView getListView() {
		return lvFireInspectionEdit;
	}

	@Override
	public void toEditView(int position, String info,
			FoodServerInfo foodServerInfo) {
		// Position -1, or any row other than the two below, does nothing.
		if (position != -1) {
			// Rows are matched by the position the presenter reports for each label, so the check
			// follows the presenter's row order rather than fixed indexes.
			if (position == iFoodServerEditPresenter.getPosition("扣分情况")) {// 扣分详情
				toDeductionointsView(foodServerInfo.getMealSlave());// 进入扣分编辑页
				return;
			}
			if (position == iFoodServerEditPresenter.getPosition("评价")) {// 评价
				toMemoView(info, position,
						foodServerInfo.getMealMaster().getIS_UPLOAD());
				return;
			}

		}
	}

	/**
	 * Opens the shared detail editor with request code 500; IsEnable is the inverse of the
	 * record's upload flag, so an uploaded record is passed IsEnable false.
	 */
	private void toMemoView(String info, int position, Boolean is_upload) {
		Intent intent = new Intent();
		intent.putExtra("position", position);
		intent.putExtra("info", info);
		intent.putExtra("IsEnable", !is_upload);
		intent.setClass(FoodServerEditActivity.this,
				CommonEditDetailActivity.class);
		startActivityForResult(intent, 500);
		Rightleft();
	}

	/**
	 * Opens the deduction editor with request code 501, passing the record UUID and the disabled
	 * flag. The TB_CLN_MEAL_SLAVE extra is attached only when a slave row exists.
	 */
	private void toDeductionointsView(Object object) {
		Intent intent = new Intent();
		intent.setClass(FoodServerEditActivity.this,
				FoodServerDeductionEditActivity.class);
		intent.putExtra("UUID", iFoodServerEditPresenter.getUUID());
		intent.putExtra("IsUnEnable", iFoodServerEditPresenter.getIsUnEnable());// 是否禁止输入
		if (object != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("TB_CLN_MEAL_SLAVE",
					(Serializable) object);
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, 501);
		Rightleft();
	}

	@Override
	public void showDialog(final int position, String title, String date) {
		CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(
				FoodServerEditActivity.this, R.mipmap.information, "请选择保洁日期");
		dateTimePicker
				.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {

					@Override
					public void noSeleter() {
						showMessage("请选择保洁日期");
					}

					@Override
					public void determineSeleter(final String dateStr, Date date) {
						iFoodServerEditPresenter.setValue(position, dateStr);
					}
				});
		dateTimePicker.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The save item is added only when editing is enabled. Returning true in both cases still
		// shows the menu, which may then be empty.
		if (!iFoodServerEditPresenter.getIsUnEnable()) {
			getMenuInflater().inflate(R.menu.menu_save, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean b = false;
		switch (item.getItemId()) {
		case R.id.menu_save:
			iFoodServerEditPresenter.saveToDB();
			b = true;
			break;

		default:
			// Any other item, such as the home button, goes to the base class.
			b = super.onOptionsItemSelected(item);
			break;
		}
		return b;

	}

	/**
	 * Closes with result 1 and the presenter's updated record under "FoodServerInfo", so the
	 * caller can tell a save (1) from leaving without one (0).
	 */
	@Override
	public void saveOnSuccess() {
		showToast("保存成功.");
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("FoodServerInfo",
				iFoodServerEditPresenter.getFoodServerInfo());
		intent.putExtras(bundle);
		setResult(1, intent);
		finish();
		leftRight();
	}

	@Override
	public void saveOnFail(String msg) {
		showToast(msg);
	}

	@Override
	public FoodServerInfo getDatas() {
		return foodServerInfo;
	}

	@Override
	public void showMessage(String msg) {
		showToast(msg);
	}

	@TargetApi(11)
	@Override
	public void showSignDialog() {
		final SignViewDialog signDialog = SignViewDialog.newInstance("签名");
		// The file name depends only on the date part of AppInfo.GOOUT_DATETIME, so every
		// signature taken for the same date gets the same name.
		String stamp = AppDate.getTimeStamp(AppInfo.GOOUT_DATETIME, "yyyy-MM-dd");
		String fileName = stamp + "_clean_sign.png";
		signDialog.setFileName(fileName);
		signDialog.show(getFragmentManager(), "sign");
		signDialog
				.setSignViewListener(new SignViewDialog.SignViewListener() {
					@Override
					public void onSave(String localPath, Bitmap bitmap) {
						// The presenter receives both the saved file path and the bitmap.
						iFoodServerEditPresenter.setSignValue(localPath,
								bitmap);
					}

					@Override
					public void onFail(String localPath, Bitmap bitmap) {
						showMessage("保存失败,请重试.");
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Evaluation text is applied only on result 1 with data; a missing position arrives as -1.
		if (requestCode == 500) {// 评价详情
			if (resultCode == 1) {
				if (data != null) {
					String info = data.getStringExtra("info");
					int position = data.getIntExtra("position", -1);
					iFoodServerEditPresenter.setValue(position, info);
				}
			}
		} else if (requestCode == 501) {// 扣分情况
			if (resultCode == 1) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					TB_CLN_MEAL_SLAVE mealSlave = (TB_CLN_MEAL_SLAVE) bundle
							.getSerializable("TB_CLN_MEAL_SLAVE");
					if (mealSlave != null) {
						// Writes the slave's actual score into the "实际成绩" row, then stores the
						// whole slave row under "扣分情况".
						iFoodServerEditPresenter.setValue("实际成绩", // 实际成绩赋值
								String.valueOf(mealSlave.getSCORE_ACTUAL()));
						iFoodServerEditPresenter.setValue("扣分情况", // 扣分情况赋值
								mealSlave);
					}
				}
			}
		}
	}
}
