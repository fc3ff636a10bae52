/*
 * Screen for editing a car meal order's per-period meal counts. The order comes from the intent
 * extras under WSCarFoodInfo and goes to the presenter in init, which builds the rows that
 * AdapterEdit shows. A save item appears only for leaders while the presenter allows editing; a
 * save that passes validation, or a completed signature, returns the order with result code 1 and
 * closes the screen. Back also returns the presenter's order in the same way.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.meal_re;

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
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.List;

public class Meal_reActivity extends MVPBaseActivity<Meal_reContract.View, Meal_rePresenter>
        implements Meal_reContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;

    private AdapterEdit mAdapter = null;
    /**
     * Shared with the presenter, which stores this same reference and edits it in place. It stays
     * null when no extras were passed.
     */
    private TB_CREW_DESTINE_CAR carFood = null;
    /**
     * Signature image shown in the sign dialog. It is decoded from the stored base64 for an order
     * that is already signed, replaced when a signature is saved, and cleared when signing is
     * cancelled.
     */
    private Bitmap signBm = null;
    private boolean isCancleSign = false;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_command_edit;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        // The presenter reads the order's fields while it builds its rows, so a non-null order is
        // needed before init.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 订餐信息
            carFood = (TB_CREW_DESTINE_CAR) bundle.getSerializable("WSCarFoodInfo");
        }
    }

    @Override
    public void init() {
        super.init();
        // The presenter builds its row list here; loadView later hands that list to the ListView.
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
        // 设置前面签名信息
        if (carFood != null && carFood.getSIGN_STATUS() == 1) {
            signBm = AppFile.base64ToBitmap(carFood.getMEAL_UNIT_MAN_SIGN());
        }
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
        // getIsEdit recomputes editability from the role and sign status on every call. Returning
        // true still shows a menu, even when no item was inflated.
        if (AppUserInfo.isLeader()) {
            if (mPresenter.getIsEdit()) {
                getMenuInflater().inflate(R.menu.menu_save, menu);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
                mPresenter.saveToUpload();
                break;
            default:
                // Any other item, such as the home button, is handled by the base class.
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    @Override
    protected void onBack() {
        // 返回时带回当前信息
        finshBack(mPresenter.getCarInfo());
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        loadingMsg = msg;
        hud.setLabel(loadingMsg);
        hud.show();
    }

    @Override
    public void dismissLoading() {
        hud.dismiss();
    }

    @Override
    public void setAdapter(List<AdapterEditEntity> data, boolean isUnEnable) {
        // The presenter passes false for isUnEnable.
        mAdapter = new AdapterEdit(this, data, isUnEnable);
        // Lets focusable views inside each row, such as text inputs, take focus instead of the
        // row.
        lvEdit.setItemsCanFocus(true);
        lvEdit.setAdapter(mAdapter);
        lvEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        mAdapter.setSwitchChangeListener(new AdapterEdit.OnSwitchChangeListener() {
            @Override
            public void OnSwitchChange(int position, boolean isCheck) {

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
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void signOnSuccess(TB_CREW_DESTINE_CAR carFoodInfo) {
        // Called after a successful save as well as after signing; in both cases the screen closes
        // and returns the order.
        finshBack(carFoodInfo);
    }

    @Override
    public void cancleSignOnSuccess(TB_CREW_DESTINE_CAR carFoodInfo) {
        // Unlike signOnSuccess, this keeps the screen open so the count rows the presenter
        // re-enabled can be edited.
        isCancleSign = true;
    }

    private void finshBack(TB_CREW_DESTINE_CAR carFoodInfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("WSCarFoodInfo", carFoodInfo);
        intent.putExtras(bundle);
        // Puts the order under the same key that readInfo reads, with result code 1.
        setResult(1, intent);
        finish();
        leftRight();
    }

    /**
     * Switches on the order's current sign status: a signed order gets a cancel prompt, an
     * unsigned one gets the signature pad.
     */
    private void sign() {
        if (mPresenter.getIsSign()) {
            showCancleSignDialog();
        } else {
            showSignDialog();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showSignDialog() {
        SignViewDialog signDialog = SignViewDialog.newInstance("签名");
        String fileName = "car_food_destine.png";
        // Passes the current signature, which may be null, to the dialog.
        signDialog.setImageView(signBm);
        signDialog.setFileName(fileName);
        signDialog.show(getFragmentManager(), "sign");
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
                                           @Override
                                           public void onSave(String localPath, Bitmap bitmap) {
                                               signBm = bitmap;
                                               // Keeps the bitmap for the next time the dialog
                                               // opens; the presenter encodes it into the order.
                                               mPresenter.sign(true, bitmap);
                                           }

                                           @Override
                                           public void onFail(String localPath, Bitmap bitmap) {
                                               showToast("保存失败,请重试..");
                                           }
                                       }
        );
    }

    private void showCancleSignDialog() {
        String showInfo = "已签收,是否取消签收 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only dismisses the dialog; the order stays signed.
                return;
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Clearing the bitmap means the next signature dialog starts without an image.
                signBm = null;
                mPresenter.sign(false, null);
            }
        });
        builder.show();
    }

    private void showExitDialog() {
        String info = "是否保存 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", info);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // 取消就不保存退出
                Meal_reActivity.this.finish();
                leftRight();
            }
        });
        builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The screen closes only when all four counts are filled in; otherwise the
                // presenter shows a message and the screen stays open.
                mPresenter.saveToUpload();
            }
        });
        builder.show();
    }
}
