/*
 * Detail screen for one row. It reads the parent record, the row and the handover record from
 * intent extras and passes them to the presenter, which fills the editable list through
 * setAdapter. The menu offers sign or save depending on the presenter. Cancelling a signature
 * needs confirmation. After a successful save, the row is returned with result code 1 and the
 * screen closes.
 */
package com.qh.sj_books.food_issued.apply.get.detail;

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
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_JC;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class IssueGetDetailActivity extends MVPBaseActivity<IssueGetDetailContract.View, IssueGetDetailPresenter> implements IssueGetDetailContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;


    private AdapterEdit mAdapter = null;
    private TB_FD_PROVIDE_INFO leaderInfo = null;
    private TB_FD_PROVIDE_JC jcInfo = null;
    private TB_FD_PROVIDE_WP wpInfo;

    @Override
    protected void initValue() {
        super.initValue();
        // Layout resource that the base activity uses for this screen.
        viewId = R.layout.activity_command_edit;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Keys must match those the sender used; a missing key leaves the field null, and
            // loadView then passes that null on to the presenter.
            leaderInfo = (TB_FD_PROVIDE_INFO) bundle.getSerializable("TB_FD_PROVIDE_INFO");
            jcInfo = (TB_FD_PROVIDE_JC) bundle.getSerializable("TB_FD_PROVIDE_INFO_JC");
            wpInfo = (TB_FD_PROVIDE_WP) bundle.getSerializable("TB_FD_PROVIDE_WP");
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

        mPresenter.loadView(leaderInfo, wpInfo, jcInfo);
    }

    /**
     * 菜单创建
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The sign menu takes precedence over save. If neither applies, no items are added but the
        // menu is still reported as shown.
        if (mPresenter.isShowSign()) {
            getMenuInflater().inflate(R.menu.menu_sign, menu);
        } else if (mPresenter.isEnable()) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return true;
    }

    /**
     * 菜单项选择事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
                mPresenter.saveToUpload();
                break;
            case R.id.menu_sign:
                sign();
                break;
            default:
                returnVal = super.onOptionsItemSelected(item);
                break;
        }
        return returnVal;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showLoading(String message) {
        // The label is kept in loadingMsg as well as shown on the progress HUD.
        loadingMsg = message;
        this.hud.setLabel(message);
        this.hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void setAdapter(List<AdapterEditEntity> datas, boolean enabled) {
        // A new AdapterEdit is built on every call; enabled controls whether its fields can be
        // edited. Item clicks are forwarded to the presenter by position.
        mAdapter = new AdapterEdit(this, datas, enabled);
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onItemClick(position);
            }
        });
    }


    private void sign() {
        TB_FD_PROVIDE_WP info = mPresenter.getWpInfo();
        // A signed row asks for confirmation before cancelling the signature; an unsigned row is
        // signed at once.
        if (info.getSIGN_STATUS() == 1) {
            //已签收
            showIsSignDialog();
        } else {
            mPresenter.sign(true);
        }
    }

    private void showIsSignDialog() {
        String showInfo = "已签收,是否取消签收 ?";

        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
        // "放弃" only closes the dialog. The positive button, labelled "取消", is the one that cancels
        // the signature.
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.sign(false);
            }
        });
        builder.show();
    }

    @Override
    public void notifyAdapter() {
        // Guards against calls made before setAdapter has built the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Returns the presenter's current row under the same key that readInfo reads.
        bundle.putSerializable("TB_FD_PROVIDE_WP",  mPresenter.getWpInfo());
        intent.putExtras(bundle);
        setResult(1, intent);
        onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
