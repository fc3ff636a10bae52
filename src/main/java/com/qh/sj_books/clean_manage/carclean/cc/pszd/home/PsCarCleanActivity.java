/*
 * Lists car-cleaning confirmation records for the delivery terminal and lets the user add, open,
 * delete, sign and filter them. The activity only drives the screen: every load, delete and sign
 * goes through the presenter, which keeps the record list and reports back through setData,
 * showLoading, dismissLoading, showToastMsg and delOnSuccess. The row index kept in pos links list
 * taps to the menu actions, so the presenter's list and the adapter's rows must stay in the same
 * order. Each return to the screen reloads with the presenter's current query, so records changed
 * in the detail screen show up afterwards.
 */
package com.qh.sj_books.clean_manage.carclean.cc.pszd.home;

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
import com.qh.sj_books.clean_manage.carclean.cc.pszd.detail.PsCarCleanDetailActivity;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CarCleanQueryInfo;
import com.qh.sj_books.clean_manage.carclean.cn.ps.adapter.PsCarCleanAdapter;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.dialog.CommonDateQueryMenuDialog;
import com.qh.sj_books.common.dialog.inter.QueryMenuDialogListener;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *  配送终端 餐具洗车确认列表
 */
public class PsCarCleanActivity extends MVPBaseActivity<PsCarCleanContract.View, PsCarCleanPresenter> implements
		PsCarCleanContract.View {

	@Bind(R.id.toolbar)
	Toolbar toolbar;

	@Bind(R.id.lv_car_clean)
	ListView lvCarClean;

    /**
     * Created with an empty list; its rows change only through setData, which hands it the
     * presenter's list.
     */
    private PsCarCleanAdapter mAdapter = null;

    /**
     * Index of the last tapped or long-pressed row, or -1 when nothing is selected. The delete and
     * sign menu items act on it. It is reset after a successful delete and before each reload.
     */
    private int pos = -1;

    @Override
	protected void initValue() {
		super.initValue();
		// Chooses the layout for this screen through the base activity's viewId field.
		viewId = R.layout.activity_car_clean;
	}

	@Override
	public void init() {
		super.init();
		toolbar.setTitle("餐终保洁");
		// Registering the toolbar as the action bar is what makes the menu from
		// onCreateOptionsMenu appear on it.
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
        initListView();
	}

    private void initListView() {
        // No rows exist until the presenter's load succeeds and calls setData.
        mAdapter = new PsCarCleanAdapter(this, new ArrayList<PS_CAR_CLEAN_INFO>(), R.layout.listview_car_clean_item);
        // A plain tap only records the row; opening the detail screen is left to the adapter's
        // detail callback below.
        lvCarClean.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PsCarCleanActivity.this.pos = position;
            }
        });
        lvCarClean.setAdapter(mAdapter);
        lvCarClean.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                PsCarCleanActivity.this.pos = position;
                // Returning true consumes the long press, so it only selects the row and no
                // ordinary click follows it.
                return true;
            }
        });
        // The adapter reports a click on a row's detail control with the row index, and that index
        // picks the record passed to the detail screen.
        mAdapter.setOnListViewItemClickListener(new PsCarCleanAdapter.OnListDetailViewItemClickListener() {
            @Override
            public void OnListDetailViewItemClick(int position, PS_CAR_CLEAN_INFO carCleanInfo) {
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
        // Selection is cleared before reloading, since the old index may point to another row or
        // past the end once the new list arrives.
        pos = -1;
        // getQueryParam returns the last query used, or the default on the first visit, so a
        // filter chosen earlier is kept after coming back from the detail screen.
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
            // -1 means no record, so the detail screen opens with only the plan and department
            // lists, for a new entry.
            case R.id.menu_add:
                toEditView(-1);
                break;
            case R.id.menu_sign:
                sign();
                break;
            case R.id.menu_del:
                // When pos is -1 no dialog opens; isSelected shows a prompt instead.
                showDelDialog(pos);
                break;
            case R.id.menu_query:
            	filterConditions();
                break;

            default:
                // Items not handled here, such as the home button, go to the base class and its
                // result is returned.
                return super.onOptionsItemSelected(item);
        }
		return true;
	}

    @Override
    public void setData(List<PS_CAR_CLEAN_INFO> mDatas) {
        // The presenter passes its own list, which keeps adapter row indexes equal to the
        // presenter's indexes.
        mAdapter.replaceData(mDatas);
    }

    @Override
	public void showLoading(String msg) {
		// Keeps the message in the base class field, then shows the progress indicator with it.
		loadingMsg = msg;
		hud.setLabel(loadingMsg);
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
        // After a removal the old index no longer names the same record, so the selection is
        // dropped before the list is redrawn.
        pos = -1;
    }

    /**
     * Example: pos 2 puts the third record of the presenter's list in the bundle under
     * "PS_CAR_CLEAN_INFO", while pos -1 leaves that key out. The plan and department lists from
     * the last successful load are always added, and they are null if no load has succeeded yet.
     */
    private void toEditView(int pos) {
        Bundle bundle = new Bundle();
        if(pos!=-1) {
            PS_CAR_CLEAN_INFO cleanInfo = mPresenter.getCarCleanInfo(pos);
            bundle.putSerializable("PS_CAR_CLEAN_INFO", cleanInfo);
        }

        bundle.putSerializable("VI_CLN_CARCLEAN_PS_PLAN", (Serializable) mPresenter.getPlan());
        bundle.putSerializable("UserDeptInfo", (Serializable) mPresenter.getDeptInfo());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, PsCarCleanDetailActivity.class);
        startActivity(intent);
        Rightleft();
    }

    /**
     * Only -1 counts as no selection and shows a prompt; any other index is accepted as it is.
     */
    private boolean isSelected(int pos){
        boolean isSelected = true;
        if(pos==-1){
            isSelected = false;
            showToast("请选数据.");
        }
        return isSelected;
    }

    private void showDelDialog(final int position) {
        if (isSelected(position)) {
            // A record whose master SIGN_STATUS is 1 cannot be deleted; any other status leads to
            // the confirmation dialog.
            if (mPresenter.getCarCleanInfo(position).getMASTER().getSIGN_STATUS() == 1) {
                showToastMsg("已签收,无法删除");
            } else {
                String showInfo = "是否确认删除 ?";
                AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
                builder.setNegativeButton("放弃",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                builder.setPositiveButton("删除",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The delete request is sent only after confirmation, and the
                                // presenter removes the row locally only when the server reports
                                // success.
                                mPresenter.del(position);
                            }
                        });
                builder.show();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showSignDialog(final int position) {

        final SignViewDialog signDialog = SignViewDialog
                .newInstance("签名");
        final String fileName = "car_clean.png";
        signDialog.setFileName(fileName);
        signDialog.show(getFragmentManager(), "sign");
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
            @Override
            public void onSave(String path, Bitmap bitmap) {
                // isSign true makes the presenter mark the record signed and store the Base64 form
                // of this bitmap; the file name given to the dialog never reaches the presenter.
                mPresenter.sign(position, true, bitmap);
            }

            @Override
            public void onFail(String path, Bitmap bitmap) {
                showToast("保存失败,请重试..");
            }
        });

    }

    /**
     * Checks run in order: nothing selected, then already signed (status 1), and only then does
     * the signature dialog open for the selected row.
     */
    private void sign() {
        if(pos==-1) {
            showToastMsg("请选择数据");
        }else if(mPresenter.getCarCleanInfo(pos).getMASTER().getSIGN_STATUS()==1){
            showToastMsg("数据已签收");
        }else{
           showSignDialog(pos);
        }
    }

    /**
     * Asks whether to undo a signature; on confirm the presenter gets isSign false and no bitmap,
     * which clears the stored signature and sets the status back to 0.
     */
    private void showIsCancleSignDialog(final int position) {
        String showInfo = "已签收,是否取消签收 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
        builder.setNegativeButton("放弃",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setPositiveButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.sign(position, false, null);
                    }
                });
        builder.show();
    }

    private void filterConditions() {
        // The dialog opens with the current query filled in, so it starts from the last filter or
        // the default one.
        final CommonDateQueryMenuDialog dialog = CommonDateQueryMenuDialog.newInstance(R.mipmap.filter,
                "查询条件",mPresenter.getQueryParam());
        dialog.setCommonQueryMenuDialogListener(new QueryMenuDialogListener<CarCleanQueryInfo>() {

            @Override
            public void onSureClick(CarCleanQueryInfo queryInfo) {
                // The filtered list may hold different records at the same indexes, so the
                // selection is cleared before reloading.
                pos = -1;
                mPresenter.load(queryInfo);//  查询
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(),"");
    }
}
