/*
 * Shows the dining-car meal bookings in a list and routes the user's actions either to the
 * presenter or to other screens. One selected row index, curPos, is shared by every row action. A
 * row tap, a long press or the detail button sets it, while resume, filtering and deletion reset
 * it to -1, meaning nothing is selected. Touch-down coordinates are recorded in dispatchTouchEvent
 * so that a long press opens the float menu where the finger is. The presenter fills the list
 * through setAdapter and notifyData, and answers position-based queries such as isSign and
 * getWSCarFood.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.main;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.SignView.SignViewDialog;
import com.qh.sj_books.common.controls.floatmenu.FloatMenu;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.crew_order.car_food_destine.activity.edit.CarFoodDestineEditActivity;
import com.qh.sj_books.crew_order.car_food_destine.activity.meal.main.MealFoodDestineActivity;
import com.qh.sj_books.crew_order.car_food_destine.activity.pj.PjActivity;
import com.qh.sj_books.crew_order.car_food_destine.adapter.CarFoodAdapter;
import com.qh.sj_books.crew_order.car_food_destine.dialog.CarFilterMenuDialog;
import com.qh.sj_books.crew_order.car_food_destine.model.WSCarFoodInfo;
import com.qh.sj_books.crew_order.car_food_destine.model.WSCarQueryParam;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.util.List;

/**
 * 类描述: 餐车用餐预定
 */
public class CarFoodDestineActivity extends MVPBaseActivity<
        CarFoodDestineContract.View,
        CarFoodDestinePresenter>
        implements CarFoodDestineContract.View {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_car_food)
    ListView lvCarFood;
    /**
     * Created on the first setAdapter call and reused for every later call.
     */
    private CarFoodAdapter mAdapter = null;
    /**
     * Index of the selected row in the presenter's list, or -1 for none; the evaluate, meal,
     * delete and sign actions check this first.
     */
    private int curPos = -1;
    private FloatMenu floatMenu = null;
    private Bitmap signBm = null;
    /**
     * Raw screen coordinates of the latest touch-down, refreshed by dispatchTouchEvent and used as
     * the float menu's anchor.
     */
    private android.graphics.Point point = new android.graphics.Point();

    @Override
    protected void initValue() {
        super.initValue();
        // The layout is chosen through the inherited viewId field rather than by calling
        // setContentView here.
        viewId = R.layout.activity_car_food;
    }

    @Override
    public void init() {
        super.init();
        toolbar.setTitle("餐车供餐");
        // The toolbar must be installed as the action bar before onCreateOptionsMenu inflates its
        // items into it.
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
        // The float menu must exist before the list's long-press listener calls floatMenu.show.
        initFloatMenu();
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
        // Coming back from the edit, evaluate or meal screens reloads the list, so the old index
        // may no longer match its row and is cleared first.
        curPos = -1;
        mPresenter.load(null);
    }

    /**
     * 菜单、按钮响应
     **/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
// Inflate the menu; this adds items to the action bar if it is present.
        if (!AppUserInfo.isLeader()) {
            getMenuInflater().inflate(R.menu.menu_car_food_home_meal, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_car_food_home_leader, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        switch (item.getItemId()) {
// 添加预定
            case R.id.menu_add:
                // Passing -1 opens the edit screen with no record, which adds a new booking.
                toOpenEditView(-1);
                break;
// 签收
            case R.id.menu_sign:
                this.toSignItem();
                break;
// 删除
            case R.id.menu_del:
                this.toDelItem();
                break;
//筛选
            case R.id.menu_query:
                filterConditions();
                break;
// 评价
            case R.id.menu_pj:
                toPJView();
                break;
            default:
                // Any other id falls back to the base implementation, and its result is returned.
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    /**
     * 设置适配器
     **/
    @Override
    public void setAdapter(List<WSCarFoodInfo> mDatas) {
        // Later calls ignore mDatas, because the adapter keeps the list from the first call; new
        // data shows only if that same list object was updated in place.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
// 适配器
            mAdapter = new CarFoodAdapter(CarFoodDestineActivity.this,
                    mDatas, R.layout.listview_car_food_item);
            lvCarFood.setAdapter(mAdapter);
            // A plain tap only selects the row; opening it needs the detail button or a menu
            // action.
            lvCarFood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    curPos = position;
                }
            });
            lvCarFood.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // Selecting the row before showing the menu makes the chosen menu item act on
                    // this row; returning true consumes the long press, so no ordinary item click
                    // follows.
                    curPos = position;
                    floatMenu.show(point);
                    return true;
                }

            });
            // The adapter's detail button selects the row and opens it for editing at that
            // position.
            mAdapter.setOnListViewItemClickListener(
                    new CarFoodAdapter.OnListDetailViewItemClickListener() {
                        @Override
                        public void OnListDetailViewItemClick(int position, WSCarFoodInfo orderInfo) {
                            curPos = position;
                            CarFoodDestineActivity.this.toOpenEditView(position);
                        }
                    });
        }
    }

    @Override
    public void notifyData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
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
    public void showToastMsg(String msg) {
        this.showToast(msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is recorded, and the event still goes to super, so list clicks work as
        // usual. Dispatch runs before the list's long-click callback, so point already holds this
        // gesture's start when the menu opens.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 筛选菜单
     **/
    private void filterConditions() {
        // The dialog opens pre-filled with the presenter's current query parameter.
        final CarFilterMenuDialog dialog = CarFilterMenuDialog.newInstance(R.mipmap.filter, "筛选条件",
                mPresenter.getQueryParam());
        dialog.setFilterMenuDialogListener(new CarFilterMenuDialog.FilterMenuDialogListener() {
            @Override
            public void onSureClick(WSCarQueryParam queryParam) {
                // New filter results may put different rows at the old index, so the selection is
                // cleared before reloading.
                curPos = -1;
                mPresenter.load(queryParam);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "");
    }

    /**
     * 初始化浮动菜单
     **/
    private void initFloatMenu() {
        floatMenu = new FloatMenu(this);
        floatMenu.inflate(R.menu.car_popup_menu, 350);
        floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // FloatMenu reports the tapped item's index, and floatMenuViewOnClick maps that
                // index to an action.
                floatMenuViewOnClick(position);
            }
        });
    }

    /**
     * 打开评价页面
     **/
    private void toPJView() {
        if (curPos == -1) {
            this.showToastMsg("请选择用餐.");
        } else {
            Intent i = new Intent(this, PjActivity.class);
            Bundle b = new Bundle();
            // The evaluate screen receives getCarFood() of the selected row under this key,
            // whereas the edit screen receives the whole WSCarFoodInfo under the same key.
            b.putSerializable("TB_CREW_DESTINE_CAR", mPresenter.getWSCarFood(curPos).getCarFood());
            i.putExtras(b);
            startActivity(i);
            Rightleft();
        }
    }

    /**
     * 打开用餐信息页面
     **/
    private void toOpenMealView() {
        if (curPos == -1) {
            this.showToastMsg("请选择记录.");
        } else {
            Intent i = new Intent();
            i.setClass(this, MealFoodDestineActivity.class);
            Bundle b = new Bundle();
            // Passes the whole selected WSCarFoodInfo, keyed by its class name.
            b.putSerializable("WSCarFoodInfo", mPresenter.getWSCarFood(curPos));
            i.putExtras(b);
            startActivity(i);
            Rightleft();
        }
    }

    /**
     * 打开编辑界面
     **/
    private void toOpenEditView(int position) {
        Intent i = new Intent();
        Bundle b = new Bundle();
        // A negative position leaves the bundle empty, so the edit screen receives no record.
        if (position >= 0) {
            WSCarFoodInfo carFoodInfo = mPresenter.getWSCarFood(position);
            b.putSerializable("TB_CREW_DESTINE_CAR", carFoodInfo);
        }
        i.putExtras(b);
        i.setClass(this, CarFoodDestineEditActivity.class);
        startActivity(i);
        Rightleft();
    }

    /**
     * 删除操作
     **/
    private void toDelItem() {
// 权限判断
        if (!AppUserInfo.isLeader()) {
            this.showToast("无权限.");
            return;
        }
        if (curPos == -1) {
            this.showToastMsg("请选择记录.");
        } else if (mPresenter.isSign(curPos)) {
            this.showToast("已确认,无法删除.");
        } else if (mPresenter.isYC(curPos)) {
            this.showToast("已用餐,无法删除.");
        } else {
            // The index is captured now and handed to the dialog, which deletes exactly this
            // position.
            showDelDialog(curPos);
        }
    }

    /**
     * 签收操作
     **/
    private void toSignItem() {
        // Unlike delete, signing has no leader check: any user with a selected, unsigned row
        // reaches the dialog.
        if (curPos == -1) {
            this.showToastMsg("请选择记录.");
        } else if (mPresenter.isSign(curPos)) {
            this.showToast("已签收.");
        } else {
            showSignDialog();
        }
    }

    /**
     * 电子签名弹窗
     **/
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showSignDialog() {
        SignViewDialog signDialog = SignViewDialog.newInstance("签名");
        // The signature is always saved under this fixed file name, so each signing reuses the
        // same name.
        String fileName = "car_food_destine.png";
        signDialog.setFileName(fileName);
        signDialog.show(getFragmentManager(), "sign");
        signDialog.setSignViewListener(new SignViewDialog.SignViewListener() {
            @Override
            public void onSave(String localPath, Bitmap bitmap) {
                signBm = bitmap;
                // Uses curPos as it is when the signature is saved, not when the dialog opened.
                mPresenter.toSign(curPos, bitmap);
            }

            @Override
            public void onFail(String localPath, Bitmap bitmap) {
                showToast("保存失败,请重试..");
            }
        });
    }

    /**
     * 餐车菜单处理
     **/
    private void floatMenuViewOnClick(int pos) {
        switch (pos) {
// 评价
            case 0:
                toPJView();
                break;
// 用餐信息
            case 1:
                toOpenMealView();
                break;
// 删除
            case 2:
                toDelItem();
                break;
            // Any other index is ignored.
            default:
                break;
        }
    }

    /**
     * 删除确认弹窗
     **/
    private void showDelDialog(final int position) {
        String showInfo = "是否确定删除 ?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
        // The cancel button does nothing beyond the dialog's own dismissal.
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.del(position);
                // After a deletion the index no longer points at the same row, so the selection is
                // cleared.
                curPos = -1;
            }
        });
        builder.show();
    }
}
