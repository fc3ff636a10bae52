/*
 * Shows and edits one giveaway return record. readInfo copies the record, the request and return
 * histories, the categories, an id and the department list from the intent extras. loadView hands
 * them to the presenter, which builds the rows and passes them back through setAdapter. The save
 * menu item appears only while the presenter reports the record as editable. Saving is left to the
 * presenter, and saveOnSuccess closes the screen. The department picker is started with request
 * code 100, and a result code of 1 sends the chosen department back to the presenter.
 */
package com.qh.sj_books.food_issued_or.fk.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.activity.ComDeptActivity;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY_INFO2;
import com.qh.sj_books.food_issued_or.home.model.TB_FD_PROVIDE_CATEGORY;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.Serializable;
import java.util.List;

public class IssueFkDetailActivity extends
		MVPBaseActivity<IssueFkDetailContract.View, IssueFkDetailPresenter>
		implements IssueFkDetailContract.View {

	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.lv_edit)
	ListView lvEdit;

	private AdapterEdit mAdapter = null;

	private GIVEAWAY_INFO2 giveawayInfo2 = null;
	private List<GIVEAWAY_INFO2> qlGiveawayInfo2 = null;
	private List<GIVEAWAY_INFO2> fkGiveawayInfo2 = null;
	private List<TB_FD_PROVIDE_CATEGORY> categories = null;
	private String id = "";
	private List<UserDeptInfo> deptInfos = null;

	@Override
	protected void initValue() {
		super.initValue();
		// viewId picks the layout the base activity inflates. That layout must hold the toolbar
		// and lv_edit views the binder looks up.
		viewId = R.layout.activity_command_edit;
	}

	@Override
	public void readInfo() {
		super.readInfo();
		// With no extras every field keeps its default: null lists, a null record and an empty id.
		// The presenter then treats the screen as a new record and builds one itself.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			giveawayInfo2 = (GIVEAWAY_INFO2) bundle
					.getSerializable("TB_FD_PROVIDE_INFO");
			qlGiveawayInfo2 = (List<GIVEAWAY_INFO2>) bundle
					.getSerializable("QL_TB_FD_PROVIDE_INFO");
			fkGiveawayInfo2 = (List<GIVEAWAY_INFO2>) bundle
					.getSerializable("FK");
			categories = (List<TB_FD_PROVIDE_CATEGORY>) bundle
					.getSerializable("TB_FD_PROVIDE_CATEGORY");
			id = bundle.getString("ID");

			deptInfos = (List<UserDeptInfo>) bundle.getSerializable("UserDeptInfo");
		}
	}

	@Override
	public void init() {
		super.init();
		toolbar.setTitle("赠品返库详情");
		setSupportActionBar(toolbar);

		// 添加返回按钮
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
		// Passes the values that readInfo stored, so they are still null or empty if readInfo has
		// not run first.
		mPresenter.loadView(id, giveawayInfo2, categories, qlGiveawayInfo2, fkGiveawayInfo2);
	}

	/**
	 * 添加菜单
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// isEnable reports the presenter's edit flag, which is false until the presenter's
		// loadView has run. A read-only or signed record therefore gets no save item.
		if (mPresenter.isEnable()) {
			getMenuInflater().inflate(R.menu.menu_save, menu);
		}
		return true;
	}

	/**
	 * 菜单项被选择事件
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		case R.id.menu_save:

			// The presenter validates the counts and uploads them. The screen stays open until
			// saveOnSuccess or an error message comes back.
			mPresenter.saveToUpload();

			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public void showMessage(String msg) {
		showToast(msg);
	}

	@Override
	public void showLoading(String msg) {
		// 显示loading
		this.loadingMsg = msg;
		// The message is also kept in the base field loadingMsg.
		hud.setLabel(msg);
		hud.show();
	}

	@Override
	public void dismissLoading() {
		// 隐藏loading
		hud.dismiss();
	}

	@Override
	public void setAdapter(List<AdapterEditEntity> data, boolean isUpload) {
		// A new adapter is built on each call. isUpload arrives as the inverse of the presenter's
		// edit flag, so true means read-only rows.
		mAdapter = new AdapterEdit(this, data, isUpload);
		// Lets focusable children inside rows, such as the count inputs, take focus instead of the
		// whole row.
		lvEdit.setItemsCanFocus(true);
		lvEdit.setAdapter(mAdapter);
		lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Only the row position is forwarded. Any reaction to the click is up to the
				// presenter.
				mPresenter.onItemClick(position);
			}
		});
	}


	@Override
	public void notifyAdapter() {

		// Guards against a refresh request that arrives before setAdapter has created the adapter.
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void saveOnSuccess() {
		onBack();
	}

	@Override
	public void toChoseDeptView(UserDeptInfo deptInfo) {
		Intent intent = new Intent();
		intent.setClass(this, ComDeptActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("UserDeptInfo", deptInfo);
		bundle.putSerializable("UserDeptInfos", (Serializable) deptInfos);
		intent.putExtras(bundle);
		startActivityForResult(intent, 100);
		Rightleft();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and other result codes are ignored, so backing out of the picker
		// changes nothing.
		if (requestCode == 100 && resultCode == 1) {
			Bundle extras = data.getExtras();
			UserDeptInfo deptInfo = (UserDeptInfo) extras
					.getSerializable("UserDeptInfo");
			// Passes the picked department to the presenter under the title 请领单位.
			mPresenter.setValue("请领单位", deptInfo);
		}
	}

}
