/*
 * Grid screen listing fire-ledger accounts, driven by a presenter that builds the grid and its
 * adapter through the IFireAccountView callbacks. Tapping an entry opens FireAccountFileActivity
 * for that account. The refresh menu starts DownloadFireAccountLoading for a result, and a
 * successful reply is saved to the database and shown. The data reloads on every resume after the
 * first.
 */
package com.qh.sj_books.bus.fire.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.fire.adapter.FireAccountAdapter;
import com.qh.sj_books.bus.fire.model.FireAccountInfo;
import com.qh.sj_books.bus.fire.presenter.FireAccountPresenterCompl;
import com.qh.sj_books.bus.fire.presenter.IFireAccountPresenterCompl;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.gridview.CustomGridView;
import com.qh.sj_books.datebase.bean.TB_BUS_FIRE_LEDGER;

import java.util.List;

public class FireAccountActivity extends FActivity implements
		IFireAccountView {

	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.gv_common)
	CustomGridView gvCommon;
	private IFireAccountPresenterCompl iFireAccountPresenterCompl = null;
	private boolean isFirstLoad = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_girdview);
		// Order matters: load uses the presenter that init creates, so init must run before it.
		initView();
		init();
		load();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first resume follows onCreate, which has already loaded, so only later resumes
		// reload, for example on returning from a file screen.
		if (isFirstLoad) {
			isFirstLoad = false;
		} else {
			iFireAccountPresenterCompl.reLoadDatas();
		}
	}

	@Override
	public void init() {
		super.init();
		iFireAccountPresenterCompl = new FireAccountPresenterCompl(this);
	}

	@Override
	public void initView() {
		super.initView();
		toolbar.setTitle("消防台账");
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
		iFireAccountPresenterCompl.loadView();
	}

	@Override
	public BaseAdapter getAdapter(List<FireAccountInfo> datas) {
		FireAccountAdapter adapter = new FireAccountAdapter(this, datas, R.layout.gridview_fire_account_item);
		return adapter;
	}

	@Override
	public GridView getGirdView() {
		return gvCommon;
	}

	@Override
	public void onItemClick(int position, FireAccountInfo accountInfo) {
		Intent intent = new Intent();
		intent.setClass(this,FireAccountFileActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("FireAccountInfo",accountInfo);
		intent.putExtras(bundle);
		startActivity(intent);
		Rightleft();
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bool;
        int id = item.getItemId();
        switch (id){
            // Refresh fetches fresh data from the download screen rather than only reloading the
            // local list.
            case R.id.menu_refresh:
                toDownloadFireAccount();
                bool = true;
                break;
            default:
                bool = super.onOptionsItemSelected(item);
                break;
        }
        return bool;
    }

    @Override
	protected void onBack() {
		super.onBack();
		finish();
		leftRight();
	}

    @Override
    public void toDownloadFireAccount() {
        Intent intent = new Intent();
        intent.setClass(this,DownloadFireAccountLoading.class);
        // Request code 100 is what onActivityResult matches to recognise this download's reply.
        startActivityForResult(intent,100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is the same value DownloadFireAccountLoading treats as success in
        // onCallBack; any other code, or another request, leaves the screen unchanged.
        if(requestCode == 100 && resultCode == 1){
            Bundle bundle = data.getExtras();
            if(null != bundle){
                // The Info list is cast without a check, written to the database first, and then
                // passed straight to the view reload.
                List<TB_BUS_FIRE_LEDGER> ledgers = (List<TB_BUS_FIRE_LEDGER>) bundle.getSerializable("Info");
                iFireAccountPresenterCompl.saveToDB(ledgers);
                iFireAccountPresenterCompl.reLoadView(ledgers);
            }
        }
    }
}
