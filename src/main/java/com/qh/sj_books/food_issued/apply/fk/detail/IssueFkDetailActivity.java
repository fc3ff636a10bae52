/*
 * Screen that shows and edits the per-item quantities of a gift return record. The two records
 * read from the Intent extras in readInfo are handed to the presenter in loadView, and the
 * presenter builds the row list and calls back into setAdapter. The presenter's isEnable decides
 * whether the save menu appears. Choosing save starts the upload, and on success saveOnSuccess
 * sends the record back to the caller. The other View callbacks only forward to the toast, the
 * loading dialog and the list adapter.
 */
package com.qh.sj_books.food_issued.apply.fk.detail;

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
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

/**
 * 赠品返库详情
 */
public class IssueFkDetailActivity extends MVPBaseActivity<IssueFkDetailContract.View, IssueFkDetailPresenter> implements IssueFkDetailContract.View {
    /**
     * Filled by the generated view binder from R.id.toolbar and set back to null by its unbind.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    private AdapterEdit mAdapter = null;
    /**
     * Both come from the launching Intent's extras and stay null if there are none; a null wpInfo
     * makes the presenter create a new record from leaderInfo.
     */
    private TB_FD_PROVIDE_INFO leaderInfo = null;
    private TB_FD_PROVIDE_WP wpInfo = null;

    @Override
    protected void initValue() {
        super.initValue();
        // Layout and loading text are handed to the base activity through its fields.
        this.viewId = R.layout.activity_command_edit;
        this.loadingMsg = "上传中...";
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // The keys must match the ones the caller used; a missing entry leaves the field null.
            leaderInfo = (TB_FD_PROVIDE_INFO) bundle.getSerializable("TB_FD_PROVIDE_INFO");
            wpInfo = (TB_FD_PROVIDE_WP) bundle.getSerializable("TB_FD_PROVIDE_WP");
        }
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("赠品返库详情");
        setSupportActionBar(toolbar);
        // The navigation arrow uses onBack, the same exit path saveOnSuccess takes.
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
        // Relies on readInfo having filled the two fields; the presenter copies them and answers
        // through setAdapter.
        mPresenter.loadView(leaderInfo, wpInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // isEnable returns the presenter's edit flag, which only loadView computes and which is
        // false before that, so a read-only record gets no save item.
        if (mPresenter.isEnable()) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item is handled here; other items, such as the home button, go to the base
        // class, and its answer is returned.
        boolean isSelect = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
                mPresenter.saveToUpload();
                break;
            default:
                isSelect = super.onOptionsItemSelected(item);
                break;
        }
        return isSelect;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading() {
        this.hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void setAdapter(List<AdapterEditEntity> data, boolean isUpload) {
        // A new adapter is made on each call; isUpload is true when the presenter decided the
        // record is not editable.
        mAdapter = new AdapterEdit(this, data, isUpload);
        // Lets focusable widgets inside the rows take focus, so the quantity fields can be edited.
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is passed on as is and matches the index in the presenter's row
                // list.
                mPresenter.onItemClick(position);
            }
        });
    }

    @Override
    public void notifyAdapter() {
        // Guards against calls made before setAdapter has created the adapter.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveOnSuccess() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Returns the presenter's record, holding the quantities copied in by saveByWp, under the
        // same key readInfo reads, with result code 1.
        bundle.putSerializable("TB_FD_PROVIDE_WP", mPresenter.getWpInfo());
        intent.putExtras(bundle);
        setResult(1, intent);
        onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
