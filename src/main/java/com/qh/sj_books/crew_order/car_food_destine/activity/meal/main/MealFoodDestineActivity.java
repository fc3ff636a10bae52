/*
 * Shows the meal detail rows of one car-food order in a list and lets the user add, edit, sign,
 * unsign and delete them. The order arrives as a serialized WSCarFoodInfo in the launching intent.
 * readInfo stores it, and loadView passes the same object to the presenter, which calls back
 * setAdapter with the order's detail list. Because activity and presenter hold one object, changes
 * either makes to that list appear after notifyData. curPos holds the row picked by tap, long
 * press or edit click, and every menu action works on it. Edits happen in
 * MealFoodDestineEditActivity under request code 100, and onActivityResult merges their result
 * back into the list.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.meal.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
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
import com.qh.sj_books.common.controls.floatmenu.FloatMenu;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.crew_order.car_food_destine.activity.meal.detail.MealFoodDestineEditActivity;
import com.qh.sj_books.crew_order.car_food_destine.activity.meal.main.adapter.MealFoodAdapter;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR_DETAIL;
import com.qh.sj_books.crew_order.car_food_destine.model.WSCarFoodInfo;
import com.qh.sj_books.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MealFoodDestineActivity extends MVPBaseActivity<MealFoodDestineContract.View, MealFoodDestinePresenter> implements MealFoodDestineContract.View{


    @Bind(R.id.lv_car_meal_food)
    ListView lvCarFood;

    @Bind(R.id.toolbar)
    Toolbar toolbar;


    private MealFoodAdapter mAdapter = null;
    /**
     * Index of the selected row in the detail list, or -1 for none. The value -1 also tells
     * onActivityResult that the returned row is a new one.
     */
    private int curPos = -1;
    private FloatMenu floatMenu = null;
    /**
     * Raw screen position of the last touch-down, recorded in dispatchTouchEvent and used as the
     * anchor for the float menu on long press.
     */
    private Point point = new Point();
    private WSCarFoodInfo carFoodInfo = null;


    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_car_meal_food;
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = this.getIntent().getExtras();
        // The launching intent must carry a WSCarFoodInfo under this key, because setAdapter and
        // toOpenEditView read carFoodInfo without a null check.
        carFoodInfo = (WSCarFoodInfo) bundle.getSerializable("WSCarFoodInfo");
    }

    @Override
    public void init() {
        super.init();


        toolbar.setTitle("用餐详情");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        initFloatMenu();
    }

    @Override
    public void setListener() {
        super.setListener();

    }

    @Override
    protected void loadView() {
        super.loadView();
        // The presenter keeps this same object and replaces a null detail list with an empty one
        // before it calls setAdapter.
        mPresenter.load(this.carFoodInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Users who are not meal staff get the leader menu, and so does every user once isPj is
        // true (PJ_STATUS 1). Only meal staff on an order with isPj false get the meal menu.
        if(mPresenter.isPj() || !AppUserInfo.isMealer()){
            getMenuInflater().inflate(R.menu.menu_car_food_yc_leader, menu);
        }else  {
            getMenuInflater().inflate(R.menu.menu_car_food_yc_meal, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_add:
                // Resetting curPos to -1 means the editor receives no detail row, and
                // onActivityResult inserts the saved row at the top.
                curPos = -1;
                toOpenEditView(curPos);
                return true;
            // Sign and delete act and then fall through to the superclass handler, while add
            // returns true directly.
            case R.id.menu_sign:
                toSignItem();
                break;
            case R.id.menu_del:
                toDelItem();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void setAdapter(List<TB_CREW_DESTINE_CAR_DETAIL> mDatas) {
        // Later calls only refresh the existing adapter, so the listeners below are wired once, on
        // the first call.
        if(this.mAdapter != null){
            this.mAdapter.notifyDataSetChanged();
        }else{
            this.mAdapter = new MealFoodAdapter(this, mDatas, R.layout.listview_meal_food_item, carFoodInfo.getCarFood());
            this.lvCarFood.setAdapter(mAdapter);

            // A plain tap only records the row for the menu actions and does not open the editor.
            this.lvCarFood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // 获取选中行ID 给下面操作使用；
                    curPos = position;
                }
            });

            // A long press selects the row and opens the float menu at the last touch-down point.
            // Returning true consumes the long click, so the normal item click does not also fire.
            this.lvCarFood.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    curPos = position;
                    floatMenu.show(point);
                    return true;
                }
            });

            // Clicks inside a row, reported by the adapter, select that row and open the editor
            // for it.
            this.mAdapter.setOnListViewItemClickListener(new MealFoodAdapter.OnListDetailViewItemClickListener() {
                @Override
                public void OnListDetailViewItemClick(int position, TB_CREW_DESTINE_CAR_DETAIL tb_crew_destine_car_detail) {
                    curPos = position;
                    toOpenEditView(curPos);
                }
            });
        }
    }

    @Override
    public void notifyData() {
        if(this.mAdapter != null){
            this.mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading(String msg) {
        // Keeps the message in the base class field and shows the progress hud with it;
        // dismissLoading hides the same hud.
        this.loadingMsg = msg;
        this.hud.setLabel(msg);
        this.hud.show();
    }

    @Override
    public void dismissLoading() {
        this.hud.dismiss();
    }

    @Override
    public void showToastMsg(String msg) {
        this.showToast(msg);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only the down event is recorded, so the point is where the press began. Every event
        // still goes to super, so normal dispatch is unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }

        return super.dispatchTouchEvent(ev);
    }

    private void initFloatMenu(){
        floatMenu = new FloatMenu(this);
        floatMenu.inflate(R.menu.car_detail_menu, 350);
        // Float menu item positions map to actions in floatMenuViewOnClick: 0 signs and 1 deletes.
        floatMenu.setOnItemClickListener(new FloatMenu.OnItemClickListener() {
                                             @Override
                                             public void onClick(View v, int position) {
                                                 floatMenuViewOnClick(position);
                                             }
                                         }
        );
    }

    private void toOpenEditView(int position){

        // The editor always gets a fresh WSCarFoodInfo holding the order header. For an existing
        // row it also gets a one-element list containing that row; for a new row no detail list is
        // set.
        WSCarFoodInfo info = new WSCarFoodInfo();
        info.setCarFood(carFoodInfo.getCarFood());

        Intent intent = new Intent();
        Bundle bundle = new Bundle();


        if(position >= 0){
            List<TB_CREW_DESTINE_CAR_DETAIL> crewCarFoodDetails = new ArrayList<TB_CREW_DESTINE_CAR_DETAIL>();
            crewCarFoodDetails.add(carFoodInfo.getCarFoodDetails().get(position));
            info.setCarFoodDetails(crewCarFoodDetails);
        }

        bundle.putSerializable("WSCarFoodInfo", info);

        intent.putExtras(bundle);
        intent.setClass(MealFoodDestineActivity.this, MealFoodDestineEditActivity.class);
        // Request code 100 is the one onActivityResult matches.
        this.startActivityForResult(intent, 100);

        Rightleft();
    }

    /**
     *   删除用餐单据
     */
    private void toDelItem(){
        // Delete requires meal staff, a selected row and a row whose SIGN_STATUS is not 1. The
        // presenter then checks signing again, along with the order's PJ_STATUS, before it sends
        // the request.
        if(!AppUserInfo.isMealer()){
            showToastMsg("无权限.");
            return;
        }

        if(curPos == -1){
            showToastMsg("请选择用餐.");
            return;
        }

        if(mPresenter.isSure(curPos)){
            showToastMsg("已签收,无法删除.");
            return;
        }

        showDelDialog(curPos);
    }

    /**
     *   签收用餐单据
     */
    private void toSignItem(){
        // 验权
        if(!AppUserInfo.isLeader()){
            showToastMsg("无权限.");
            return;
        }

        if(curPos == -1){
            showToastMsg("请选择用餐.");
            return;
        }

        // With a leader and a selected row, a signed row goes to the unsign dialog. An unsigned
        // row is signed at once, without confirmation.
        if(mPresenter.getIsSign(curPos)){
            showCancleSignDialog(curPos);
        }else {
            mPresenter.sign(curPos, true);
        }
    }

    private void floatMenuViewOnClick(int pos){
        switch (pos){
            case 0:
                // 签收
                toSignItem();
                break;
            case 1:
                // 删除项目
                toDelItem();
                break;
            default:
                break;
        }
    }

    private void showCancleSignDialog(final int position){
        // Leaders get a toast instead of the dialog. Other users must confirm before the presenter
        // unsigns the row.
        if(AppUserInfo.isLeader()){
            showToast("列车长签收后不能取消");
            return;
        }else {
            String showInfo = "已签收,是否取消签收 ?";
            AlertDialog.Builder alertDialog = CustomDialog.getCommonDialog(this, "信息", showInfo);
            // The cancel button does nothing; AlertDialog dismisses itself when any button is
            // pressed.
            alertDialog.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 取消签收
                    mPresenter.sign(position, false);
                }
            });

            alertDialog.show();
        }
    }

    private void showDelDialog(final int position){
        String showInfo = "是否确定删除 ?";
        AlertDialog.Builder alertDialog = CustomDialog.getCommonDialog(this, "信息", showInfo);
        alertDialog.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 删除
                mPresenter.del(position);
                // curPos is cleared as soon as del returns, before the server answers. So the
                // selection is gone whether the delete later succeeds, fails or is refused by the
                // presenter's own checks.
                curPos = -1;
            }
        });

        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode){
            case 100:
                // Only result code 1 with a non-null WSCarFoodInfo counts as a save. The first row
                // of the returned list is merged into the shared list in place.
                if(resultCode == 1){
                    Bundle bundle = intent.getExtras();
                    WSCarFoodInfo tmp = (WSCarFoodInfo) bundle.getSerializable("WSCarFoodInfo");
                    if(tmp == null){
                        return;
                    }
                    // Example: with curPos -1 and a list [A, B], the saved row N goes to index 0,
                    // giving [N, A, B]. With curPos 1 the same list becomes [A, N].
                    if(curPos == -1){
                        // 新增动作
                        carFoodInfo.getCarFoodDetails().add(0, tmp.getCarFoodDetails().get(0));
                    }else{
                        if(carFoodInfo.getCarFoodDetails().size() == 0){ // 列表为空时直接添加
                            carFoodInfo.getCarFoodDetails().add(tmp.getCarFoodDetails().get(0));
                        }else {
                            // Removing and then adding at the same index keeps the edited row in
                            // its place.
                            carFoodInfo.getCarFoodDetails().remove(curPos);
                            carFoodInfo.getCarFoodDetails().add(curPos, tmp.getCarFoodDetails().get(0));
                        }
                    }
                    // The presenter sees this change because it holds the same list object.
                    notifyData();
                }
                break;
            default:
                break;
        }
    }
}
