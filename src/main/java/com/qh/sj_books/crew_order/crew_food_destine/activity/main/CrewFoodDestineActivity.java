/*
 * Shows the list of crew meal bookings and runs the actions on them through a presenter that owns
 * the data and is addressed by list position. The list reloads on every resume and whenever the
 * filter dialog is confirmed, and curPos records the chosen row, which the menu actions read to
 * pick their booking. The menu resource and the single sign-or-delete confirmation both depend on
 * isFoodUser, while long-pressing a signed row opens a dialog for the actual diner count, which is
 * saved by a background task. The flags rightStatus, itemClick and isShow sit between dialogs and
 * the long-click handler so that one gesture does not start two actions.
 */
package com.qh.sj_books.crew_order.crew_food_destine.activity.main;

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
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.crew_order.crew_food_destine.activity.edit.CrewFoodDestineEditActivity;
import com.qh.sj_books.crew_order.crew_food_destine.adapter.CrewFoodAdapter;
import com.qh.sj_books.crew_order.crew_food_destine.dialog.CrewFoodMenuDialog;
import com.qh.sj_books.crew_order.crew_food_destine.dialog.FilterMenuDialog;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFoodQueryParam;
import com.qh.sj_books.crew_order.crew_food_destine.pj.PjActivity;
import com.qh.sj_books.crew_order.crew_food_destine.webservice.SaveCrewFoodAsyncTask;
import com.qh.sj_books.mvp.MVPBaseActivity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CrewFoodDestineActivity extends MVPBaseActivity<CrewFoodDestineContract.View, CrewFoodDestinePresenter>
        implements CrewFoodDestineContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_crew_food)           //乘务餐列表
            ListView lvCrewFood;

    /**
     * -1 means no row is selected. Row clicks assign it; a reload or a delete clears it.
     */
    private int curPos = -1;               //当前选中的ITEM

    private boolean isEditView = false;
    private boolean isAllCheckStatus = true;

    //Adapter 列表适配器 
    private CrewFoodAdapter mAdapter = null;

    /**
     * True while the diner-count dialog is open. toEditSjNum will not open a second dialog until
     * the dialog's sure or cancel button clears this flag.
     */
    private boolean isShow = false;

    /**
     * Set by toDel so that the next long-click after a delete only clears this flag instead of
     * going on to the count editor.
     */
    private boolean itemClick = false;

    @Override
    protected void initValue() {
        super.initValue();
        viewId = R.layout.activity_crew_food;

    }

    @Override
    public void init() {
        super.init();


        toolbar.setTitle("乘务餐预订");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        // The navigation icon acts as the back action through the inherited onBack.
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
        // Every resume, including the return from the edit screen, reloads with a null query
        // parameter and clears the selection, since row positions may change after a reload.
        super.onResume();
        curPos = -1;
        mPresenter.load(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // isFoodUser picks the menu resource. onOptionsItemSelected handles the ids from both
        // menus and passes any other id to the base class.
        if (!mPresenter.isFoodUser()) {
            getMenuInflater().inflate(R.menu.menu_pj_del_query_add, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_sign_query, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                toOpenEditView(null);
                break;

            // Sign and delete share one confirmation dialog, and showDelDialog picks its wording
            // and action from isFoodUser.
            case R.id.menu_sign:
                toSignView();
                break;
            case R.id.menu_del:
                toDelView();
                break;

            case R.id.menu_query:
                filterConditions();
                break;
            case R.id.menu_pj:
                toPJView();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void filterConditions() {
        // The dialog opens filled with the presenter's current query parameter. Confirming clears
        // the selection before the reload because the old position may point at a different
        // booking afterwards.
        final FilterMenuDialog dialog =
                FilterMenuDialog.newInstance(R.mipmap.filter, "筛选条件",
                        mPresenter.getQueryParam());
        dialog.setFilterMenuDialogListener(new FilterMenuDialog.FilterMenuDialogListener() {
            @Override
            public void onSureClick(WSCrewFoodQueryParam queryParam) {
                curPos = -1;
                mPresenter.load(queryParam);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "");
    }

    public void initListView() {
        // The adapter starts empty and setData later swaps in the presenter's list. A plain row
        // click only records the selection, while the adapter's own detail callback opens the
        // editor for that booking.
        mAdapter = new CrewFoodAdapter(this, new ArrayList<WSCrewFood>(), R.layout.listview_crew_food_item);
        lvCrewFood.setAdapter(mAdapter);

        lvCrewFood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                curPos = position;
            }
        });

        lvCrewFood.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Example trace: right after a delete itemClick is true, so this long-click only
                // resets it. A leader only clears rightStatus and never opens the editor. For
                // anyone else, a pending rightStatus set by the confirmation dialog is cleared
                // instead. Otherwise an unsigned row shows a toast and a signed row opens the
                // count dialog.
                curPos = position;

                if (itemClick) {
                    itemClick = false;
                } else {
                    if (AppUserInfo.isLeader()) {
                        rightStatus = false;
                    } else {
                        if (rightStatus) {
                            rightStatus = false;
                        } else {
                            if (!mPresenter.isGcSign(position)) {
                                showToastMsg("请签收后填写实际用餐数量.");
                            } else {
                                toEditSjNum(position);
                            }
                        }
                    }
                }
                // Returning true consumes the long press, so the plain item-click listener is not
                // also called for the same touch.
                return true;
            }
        });

        mAdapter.setOnListViewItemClickListener(new CrewFoodAdapter.OnListDetailViewItemClickListener() {

            @Override
            public void OnListDetailViewItemClick(int position, WSCrewFood crewFood) {

                curPos = position;
                toOpenEditView(crewFood);
            }
        });
    }

    @Override
    public void setData(List<WSCrewFood> mDatas) {
        mAdapter.replaceData(mDatas);
    }

    @Override
    public void notifyData() {
        // The null check lets the presenter call this before initListView has created the adapter.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    //region 加载框
    @Override
    public void showLoading(String msg) {
        // The label is kept in the inherited loadingMsg field as well as being shown on the
        // progress display.
        loadingMsg = msg;
        this.hud.setLabel(msg);
        this.hud.show();
    }


    @Override
    public void dismissLoading() {
        hud.dismiss();
    }
    //endregion

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void toOpenEditView(WSCrewFood crewFood) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // A null booking opens the editor empty, for a new entry. Otherwise the booking is passed
        // under the key TB_CREW_DESTINE_CAR.
        if (crewFood != null) {
            bundle.putSerializable("TB_CREW_DESTINE_CAR", crewFood);
        }

        List<UserDeptInfo> deptInfos = mPresenter.getDeptInfos();
        if (deptInfos != null)
            bundle.putSerializable(UserDeptInfo.class.getSimpleName(),
                    (Serializable) deptInfos);

        intent.putExtras(bundle);
        intent.setClass(CrewFoodDestineActivity.this, CrewFoodDestineEditActivity.class);
        // Request code 100 starts the editor. When it closes, onResume reloads the list.
        startActivityForResult(intent, 100);
        Rightleft();
    }

    private boolean isSelected() {
        return (curPos != -1);
    }

    //删除
    private void toDelView() {
        if (isSelected()) {
            // A SIGN_STATUS_FOOD of 1 marks the booking as signed, which blocks deleting it.
            if (mPresenter.getWSCrewFood(curPos).getSIGN_STATUS_FOOD() == 1) {
                showToastMsg("已签收无法删除..");
            } else {
                showDelDialog(curPos);
            }
        } else {
            showToastMsg("请选择乘务餐..");
        }

    }

    //签收
    private void toSignView() {
        if (isSelected()) {
            // A booking that is already signed is not offered for signing again. Only unsigned
            // ones reach the confirmation dialog.
            if (mPresenter.getWSCrewFood(curPos).getSIGN_STATUS_FOOD() == 1) {
                showToastMsg("已签收..");
            } else {
                showDelDialog(curPos);
            }
        } else {
            showToastMsg("请选择乘务餐..");
        }

    }

    /**
     * Set each time the confirmation dialog is shown. The next long-click by a non-leader only
     * clears it instead of opening the count editor.
     */
    private boolean rightStatus = false;

    private void showDelDialog(final int position) {
        rightStatus = true;
        String showInfo;
        if (mPresenter.isFoodUser()) {
            showInfo = "是否确定签收 ?";
        } else {
            showInfo = "是否确定删除 ?";
        }
        String btnInfo;
        if (mPresenter.isFoodUser()) {
            btnInfo = "签收 ?";
        } else {
            btnInfo = "删除 ?";
        }

        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
        // The cancel button only closes the dialog and changes no state.
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton(btnInfo, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // isFoodUser is checked again when the button is pressed, which decides between
                // signing and deleting.
                if (mPresenter.isFoodUser()) { //餐务签收
                    toSign(position);
                } else {  //列车长删除
                    toDel(position);
                }

            }
        });
        builder.show();
    }

    private void toDel(int position) {
        itemClick = true;
        // Only the list overload of the listener shows a message. curPos is cleared as soon as the
        // request is issued, not when it completes.
        mPresenter.del(position, new CrewFoodDestineContract.SignCompleteListener() {
            @Override
            public void complete(int result, List<Object> crewFoods) {
                showToastMsg("删除成功");
            }

            @Override
            public void complete(int result, Object crewFoods) {

            }
        });
        curPos = -1;
    }

    private void toSign(final int position) {
        mPresenter.toSign(position, new CrewFoodDestineContract.SignCompleteListener() {
            @Override
            public void complete(int result, List<Object> crewFoods) {

            }

            @Override
            public void complete(int result, Object crewFoods) {
                // The status comes from the returned booking, and a null result counts as 0.
                // Example: result 1 with status 1 shows the sign success message and passes true
                // to updateSignStatusWS. Result 0 with status 1 shows the sign failure message and
                // passes false.
                int status = 0;
                if (crewFoods != null) {
                    WSCrewFood crewFood = (WSCrewFood) crewFoods;
                    status = crewFood.getSIGN_STATUS_FOOD();
                }
                if (result == 1) {
                    showToastMsg(status == 1 ? "签收成功" : "取消成功");
                    mPresenter.updateSignStatusWS(position, status == 1 ? true : false);
                } else {
                    showToastMsg(status == 1 ? "签收失败" : "取消失败");
                    // toSign changed the item in place, so a refused change is put back.
                    mPresenter.updateSignStatusWS(position, status != 1);
                }
            }
        });
    }

    private void toPJView() {

        // Needs a selected row. The chosen booking is passed to PjActivity under the key
        // WSCrewFood.
        if (curPos == -1) {
            showToastMsg("请选择用餐.");
        } else {
            Intent intent = new Intent(this, PjActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("WSCrewFood", mPresenter.getWSCrewFood(curPos));
            intent.putExtras(bundle);

            startActivity(intent);
            Rightleft();
        }
    }

    private void toEditSjNum(final int position) {
        // Any non-empty APPRAISE_RESULT_CODE blocks editing, and the toast reports that the train
        // conductor has already given a rating.
        if (!isShow) {

            if (!mPresenter.getWSCrewFood(position).getAPPRAISE_RESULT_CODE().equals("")) {
                showToast("列车长已评价.");
            } else {
                isShow = true;
                //提示框，选择实际用餐数量
                int sjNum = mPresenter.getWSCrewFood(position).getSJ_DINING_MAN_COUNT();
                int jhNum = mPresenter.getWSCrewFood(position).getDINING_MAN_COUNT();
                // The dialog gets SJ_DINING_MAN_COUNT and DINING_MAN_COUNT as its two counts.
                final CrewFoodMenuDialog dialog = CrewFoodMenuDialog.newInstance(R.mipmap.information, "信息", sjNum, jhNum);
                dialog.setFilterMenuDialogListener(new CrewFoodMenuDialog.CrewFoodMenuDialogListener() {
                    @Override
                    public void onSureClick(int num) {

                        dialog.dismiss();
                        isShow = false;
                        // The presenter stores the chosen number on the booking first, so the JSON
                        // built next already carries the new count.
                        mPresenter.toSaveSjNum(num, position);
                        showLoading("保存中..");
                        String json = AppTools.getJsonString(mPresenter.getWSCrewFood(position));
                        float version = AppHardwareInformation.getVersion(CrewFoodDestineActivity.this);
                        // The task sends the booking JSON with the code 3 and the app version read
                        // from AppHardwareInformation.
                        SaveCrewFoodAsyncTask asyncTask = new SaveCrewFoodAsyncTask(json, 3, version);
                        asyncTask.setOnCallBackListener(new OnCallBackListener() {
                            @Override
                            public void onCallBack(int result, Object obj) {
                                dismissLoading();
                                WebServiceResult<WSCrewFood> resultInfo = (WebServiceResult<WSCrewFood>) obj;
                                String msg = resultInfo.getMsg();
                                // Result 1 ends quietly once the loading display is gone. Any
                                // other result shows the server message.
                                if (result == 1) {
                                    return;
                                } else {
                                    showToast(msg);
                                }
                            }
                        });
                        asyncTask.execute();
                    }

                    @Override
                    public void onCancleClick() {
                        dialog.dismiss();
                        isShow = false;
                    }
                });
                dialog.show(getFragmentManager(), "");
                // Making the dialog non-cancelable means only its own buttons close it, and those
                // buttons are what reset isShow.
                dialog.setCancelable(false);
            }
        }


    }
}
