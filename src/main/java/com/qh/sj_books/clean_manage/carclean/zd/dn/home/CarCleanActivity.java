/*
 * Screen that lists cleaning records and lets the user add, open, sign, delete and filter them,
 * with the presenter doing all loading and web calls. Each onResume asks the presenter to reload
 * with its stored query, and the presenter answers through setData, which swaps the adapter's
 * rows. Tapping or long-pressing a row only records its index in pos, and the toolbar menu actions
 * then act on that index, with -1 meaning nothing is selected. Opening a row's detail, or choosing
 * add, starts CarCleanDetailActivity with the record and the presenter's plan and department
 * lists. Because rows are addressed by index into the presenter's list, pos is reset to -1
 * whenever that list is reloaded or shrinks.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.home;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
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
import com.qh.sj_books.clean_manage.carclean.cn.dn.adapter.CarCleanAdapter;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.clean_manage.carclean.zd.dn.detail.CarCleanDetailActivity;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.dialog.CommonDateQueryMenuDialog;
import com.qh.sj_books.common.dialog.inter.QueryMenuDialogListener;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：车厢清扫
 */
public class CarCleanActivity extends MVPBaseActivity<CarCleanContract.View, CarCleanPresenter> implements CarCleanContract.View {

	@Bind(R.id.toolbar)
	Toolbar toolbar;

	@Bind(R.id.lv_car_clean)
	ListView lvCarClean;

	private CarCleanAdapter mAdapter = null;
	/**
	 * Index of the selected row in both the adapter and the presenter's list, or -1 when none is
	 * selected.
	 */
	private int pos = -1;

	@Override
	protected void initValue() {
		super.initValue();
		// Stores the layout resource in the base-class field viewId.
		viewId = R.layout.activity_car_clean;
	}

	@Override
	public void init() {
		super.init();
		toolbar.setTitle("终到保洁");

		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.mipmap.common_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// onBack is provided by the base activity.
				onBack();
			}
		});
	}

	@Override
	public void initView() {
		super.initView();
		initListView();
	}

	private void initListView() {
		// The adapter starts empty; rows arrive only when the presenter calls setData after a
		// load.
		mAdapter = new CarCleanAdapter(this, new ArrayList<CAR_CLEAN_INFO>(),
				R.layout.listview_car_clean_item);

		lvCarClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				pos = position;
			}
		});

		lvCarClean.setAdapter(mAdapter);

		lvCarClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				pos = position;
				// Returning true consumes the long press, so a long press selects the row without
				// also firing a normal click.
				return true;
			}
		});

		mAdapter.setOnListViewItemClickListener(new CarCleanAdapter.OnListDetailViewItemClickListener() {
			@Override
			public void OnListDetailViewItemClick(int position, CAR_CLEAN_INFO car_inspect_info) {

				// The detail control inside a row opens that row for editing rather than just
				// selecting it.
				toEditView(position);
			}
		});
	}

	@Override
	public void setListener() {
		super.setListener();
	}

	@Override
	protected void loadView() {
		super.loadView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The reload below may reorder or drop rows, so an old index could point at the wrong
		// record; clearing it forces a fresh selection.
		pos = -1;
		// Reusing the presenter's stored query keeps the last filter when returning from the
		// detail screen; on first use getQueryParam builds the default query.
		mPresenter.load(mPresenter.getQueryParam());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_car_clean, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

			case R.id.menu_add:
				// -1 makes toEditView send no record, so the detail screen gets only the plan and
				// department lists.
				toEditView(-1);
				break;

			case R.id.menu_sign:
				sign();
				break;

			case R.id.menu_del:
				// Deletes the row last tapped; showDelDialog refuses when pos is -1.
				showDelDialog(pos);
				break;

			case R.id.menu_query:
				filterConditions();
				break;

			default:
				return super.onOptionsItemSelected(item);
		}

		// Handled menu items return true so the event is not passed on.
		return true;
	}

	@Override
	public void setData(List<CAR_CLEAN_INFO> mDatas) {
		mAdapter.replaceData(mDatas);
	}

	@Override
	public void showLoading(String msg) {
		loadingMsg = msg;
		hud.setLabel(msg);
		hud.show();
	}

	@Override
	public void dismissLoading() {
		hud.dismiss();
	}

	@Override
	public void showToastMsg(String msg) {
		super.showToast(msg);
	}

	@Override
	public void delOnSuccess() {
		// The deleted row's index no longer exists, so the selection is cleared before the
		// presenter pushes the shortened list.
		pos = -1;
	}

	/**
	 * The parameter shadows the field pos; -1 means a new record and leaves the CAR_CLEAN_INFO
	 * extra out of the bundle.
	 */
	private void toEditView(int pos){
		Bundle mBundle = new Bundle();
		if(pos != -1){

			CAR_CLEAN_INFO mCarCleanInfo = mPresenter.getCarCleanInfo(pos);

			mBundle.putSerializable("CAR_CLEAN_INFO", mCarCleanInfo);
		}

		// These lists can still be null if no load has succeeded, in which case null is stored
		// under the key.
		mBundle.putSerializable("TB_CLN_PLAN", (Serializable) mPresenter.getPlan());
		mBundle.putSerializable("UserDeptInfo", (Serializable)mPresenter.getDeptInfo());
		mBundle.putSerializable("DDUserDeptInfo", (Serializable)mPresenter.getDDDeptInfo());

		Intent intent = new Intent();
		intent.putExtras(mBundle);
		intent.setClass(this, CarCleanDetailActivity.class);
		startActivity(intent);
		Rightleft();
	}

	private boolean isSelected(int pos) {
		boolean selected = true;
		if (pos == -1) {
			selected = false;
			showToast("请选数据.");
		}
		return selected;
	}

	/**
	 * 显示删除提示框
	 */
	private void showDelDialog(final int position) {
		// Selection is checked first because getCarCleanInfo indexes straight into the presenter's
		// list.
		if (isSelected(position)) {

			// Records with SIGN_STATUS 1 are signed and cannot be deleted; only other statuses
			// reach the confirmation dialog.
			if(mPresenter.getCarCleanInfo(position).getMASTER().getSIGN_STATUS() == 1){
				showToastMsg("已签收,无法删除");
			}else {
				String showInfo = "是否确认删除 ?";
				final AlertDialog.Builder builder = CustomDialog.getCommonDialog(CarCleanActivity.this, "信息", showInfo);
				builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The index is captured when the dialog opens, so a later tap on another
						// row does not change which record is deleted.
						mPresenter.del(position);
					}
				});

				builder.show();
			}
		}
	}

	/**
	 * getFragmentManager on Activity exists only from Honeycomb on.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void showSignDialog(final int position) {
		//签名
		SignViewDialog signDialog = SignViewDialog.newInstance("签名");
		String fileName = "car_clean.png";
		signDialog.setFileName(fileName);
		signDialog.show(getFragmentManager(), "sign");
		signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
			@Override
			public void onSave(String filePath, Bitmap bitmap) {
				// Passes the drawn bitmap to the presenter, which stores it as Base64 in the
				// record and sets it to signed.
				mPresenter.sign(position, true, bitmap);
			}

			@Override
			public void onFail(String filePath, Bitmap signBitmap) {
				showToast("保存失败,请重试..");
			}
		});
	}

	private void sign() {
		if (pos == -1) {
			showToastMsg("请选择数据");
		} else {
			// A record that is already signed is not re-signed; only status values other than 1
			// open the signature dialog.
			if (mPresenter.getCarCleanInfo(pos).getMASTER().getSIGN_STATUS() == 1) {
				showToastMsg("数据已签收");
			} else {
				showSignDialog(pos);
			}
		}
	}

	private void showIsCancleSignDialog(final int position) {
		String showInfo = "已签收,是否取消签收 ?";
		final AlertDialog.Builder builder = CustomDialog.getCommonDialog(CarCleanActivity.this, "信息", showInfo);
		builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Signing with false and no bitmap makes the presenter clear the signature and set
				// the status back to 0.
				mPresenter.sign(position, false, null);
			}
		});

		builder.show();
	}

	private void filterConditions(){
		// The dialog starts from the presenter's current query, so it shows the filter now in
		// effect.
		final CommonDateQueryMenuDialog dialog = CommonDateQueryMenuDialog.newInstance(R.mipmap.filter, "查询条件",
				mPresenter.getQueryParam());
		dialog.setCommonQueryMenuDialogListener(new QueryMenuDialogListener<CarCleanQueryInfo>() {
			@Override
			public void onSureClick(CarCleanQueryInfo queryInfo) {
				// The new query replaces the list, so the old selection is cleared before loading;
				// the presenter keeps this query for later reloads.
				pos = -1;
				mPresenter.load(queryInfo);
				dialog.dismiss();
			}
		});
		dialog.show(getFragmentManager(), "");
	}
}
