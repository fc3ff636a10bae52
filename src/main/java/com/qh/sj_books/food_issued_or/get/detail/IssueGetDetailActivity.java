package com.qh.sj_books.food_issued_or.get.detail;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.qh.sj_books.R;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY_INFO2;
import com.qh.sj_books.food_issued_or.home.model.TB_FD_PROVIDE_CATEGORY;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

/**
 * 赠品请领详情：新建或查看一条请领。extras 与返库详情相同(ID、TB_FD_PROVIDE_INFO、TB_FD_PROVIDE_CATEGORY)。
 */
public class IssueGetDetailActivity extends
		MVPBaseActivity<IssueGetDetailContract.View, IssueGetDetailPresenter>
		implements IssueGetDetailContract.View {

	Toolbar toolbar;
	ListView lvEdit;

	private GIVEAWAY_INFO2 giveawayInfo2 = null;
	private List<TB_FD_PROVIDE_CATEGORY> categories = null;
	private String id = "";

	@Override
	protected void findViewId() {
		super.findViewId();
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		lvEdit = (ListView) findViewById(R.id.lv_edit);
	}

	@Override
	protected void initValue() {
		super.initValue();
		viewId = R.layout.activity_command_edit;
	}

	@Override
	public void readInfo() {
		super.readInfo();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			giveawayInfo2 = (GIVEAWAY_INFO2) bundle.getSerializable("TB_FD_PROVIDE_INFO");
			categories = (List<TB_FD_PROVIDE_CATEGORY>) bundle.getSerializable("TB_FD_PROVIDE_CATEGORY");
			id = bundle.getString("ID");
		}
	}

	@Override
	public void init() {
		super.init();
		toolbar.setTitle("赠品请领详情");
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
	protected void loadView() {
		super.loadView();
		mPresenter.loadView(id, giveawayInfo2, categories);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (mPresenter.isEnable()) {
			getMenuInflater().inflate(R.menu.menu_save, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_save) {
			mPresenter.saveToUpload();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void showMessage(String msg) {
		showToast(msg);
	}

	@Override
	public void showLoading(String msg) {
		this.loadingMsg = msg;
		hud.setLabel(msg);
		hud.show();
	}

	@Override
	public void dismissLoading() {
		hud.dismiss();
	}

	@Override
	public void setAdapter(List<AdapterEditEntity> data, boolean isUpload) {
		lvEdit.setItemsCanFocus(true);
		lvEdit.setAdapter(new AdapterEdit(this, data, isUpload));
	}

	@Override
	public void saveOnSuccess() {
		onBack();
	}
}
