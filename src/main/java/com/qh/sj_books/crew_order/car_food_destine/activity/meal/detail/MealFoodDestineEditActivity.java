/*
 * Shows one car-food record, passed in the launching intent under the key WSCarFoodInfo, as an
 * editable list whose rows and actions come from MealFoodDestineEditPresenter. The presenter
 * pushes rows through setAdapter and notifyAdapter, and this activity forwards item clicks, switch
 * toggles, menu actions and back presses to it. Choosing a meal type opens ComSysParameterActivity
 * with request code 100, and the picked parameter comes back through onActivityResult to setValue.
 * A successful save returns the edited record under the same key with result code 1; leaving
 * without saving returns result code 0.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.meal.detail;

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
import com.qh.sj_books.common.activity.ComSysParameterActivity;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR_DETAIL;
import com.qh.sj_books.crew_order.car_food_destine.model.WSCarFoodInfo;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class MealFoodDestineEditActivity extends MVPBaseActivity<MealFoodDestineEditContract.View, MealFoodDestineEditPresenter> implements MealFoodDestineEditContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    private AdapterEdit mAdapter = null;

    /**
     * Stays null when the intent has no extras; init hands it to the presenter unchanged.
     */
    private WSCarFoodInfo carFood = null;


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
            carFood = (WSCarFoodInfo) bundle.getSerializable("WSCarFoodInfo");
        }
    }

    @Override
    public void init() {
        super.init();
        mPresenter.initParam(carFood);
        toolbar.setTitle("用餐情况编辑");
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
        mPresenter.loadView();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Leaders always get the sign action. Other users get save only while the presenter
        // reports the record editable, and otherwise no menu item at all.
        if (AppUserInfo.isLeader()) {
            getMenuInflater().inflate(R.menu.menu_sign, menu);
        } else {
            if (mPresenter.getIsEdit()) {
                getMenuInflater().inflate(R.menu.menu_save, menu);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items report true; any other item is left to the base class.
        boolean b = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
                mPresenter.saveToUpload();
                break;
            case R.id.menu_sign:
                sign();
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    @Override
    protected void onBack() {
        // An editable record first asks whether to save. Otherwise the screen closes at once with
        // result code 0.
        if (mPresenter.getIsEdit()) {
            showExitDialog();
        } else {
            setResult(0);
            super.onBack();
        }
    }


    private void sign() {
        // Signing toggles: a signed record offers cancelling, and an unsigned one is signed
        // directly.
        if (mPresenter.getIsSign()) {
            showCancleSignDialog();
        } else {
            mPresenter.sign(true);
        }
    }


    private void showCancleSignDialog() {
        // A leader cannot cancel a signature and only sees a toast. Other users must confirm
        // before sign(false) runs.
        if (AppUserInfo.isLeader()) {
            showToast ("列车长签收后不能取消");
        }else {

            String showInfo = "已签收,是否取消签收 ?";
            AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
            // The empty listener only closes the dialog, which AlertDialog does for any of its
            // buttons.
            builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPresenter.sign(false);
                }
            });
            builder.show();
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        // The label is kept in loadingMsg as well as shown on the hud.
        loadingMsg = msg;
        hud.setLabel(msg);
        hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void toEditView(int position, String info, TB_SYS_PARAMETER parameter, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, ComSysParameterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_SYS_PARAMETER", parameter);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        Rightleft();
    }

    @Override
    public void toChoseMealTypeView(TB_CREW_DESTINE_CAR_DETAIL detail) {
        // A null detail opens the picker with an empty code and name. Type code 62000 is passed as
        // it stands.
        TB_SYS_PARAMETER sysParameter = new TB_SYS_PARAMETER();
        sysParameter.setPARA_CODE(detail == null ? "" : detail.getLB_CODE());
        sysParameter.setPARA_NAME(detail == null ? "" : detail.getLB_NAME());
        sysParameter.setPARA_TYPE_CODE("62000");
        sysParameter.setPARA_TYPE_NAME("餐别");
        Intent intent = new Intent();
        intent.setClass(this, ComSysParameterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TB_SYS_PARAMETER", sysParameter);
        intent.putExtras(bundle);
        // Request code 100 is the one onActivityResult turns into setValue for the meal type.
        startActivityForResult(intent, 100);
        Rightleft();
    }

    @Override
    public void setAdapter(final List<AdapterEditEntity> data, boolean isUnEnable) {
        // Each call builds a new adapter and attaches the listeners again.
        mAdapter = new AdapterEdit(this, data, isUnEnable);
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.onItemClick(position);
            }
        });

        mAdapter.setSwitchChangeListener(new AdapterEdit.OnSwitchChangeListener() {
            @Override
            public void OnSwitchChange(int position, boolean isCheck) {
                // The switch position is ignored; only its checked state reaches the presenter.
                mPresenter.toChangeMealType(isCheck);
            }
        });


        mAdapter.setViewCompleteListener(new AdapterEdit.OnViewCompleteListener() {
            @Override
            public void OnViewComplete(String title, boolean has) {
            }
        });
    }

    @Override
    public void notifyAdapter() {
        // Guards calls that arrive before setAdapter has built the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveOnSuccess(WSCarFoodInfo carFoodInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Uses the same extras key that readInfo reads.
        bundle.putSerializable("WSCarFoodInfo", carFoodInfo);
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
        leftRight();
    }


    /**
     * 显示离开选择窗口
     */
    private void showExitDialog() {
        // Discarding closes with result code 0. Saving only calls saveToUpload and does not close
        // the screen itself.
        String info = "是否保存 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", info);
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
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick (result code 1) for request 100 is used, and its extras must hold
        // the TB_SYS_PARAMETER entry.
        if (requestCode == 100 && resultCode == 1) {
            TB_SYS_PARAMETER sysParameter = (TB_SYS_PARAMETER) data.getExtras().getSerializable("TB_SYS_PARAMETER");
            mPresenter.setValue("餐别", sysParameter);
        }
    }

}
