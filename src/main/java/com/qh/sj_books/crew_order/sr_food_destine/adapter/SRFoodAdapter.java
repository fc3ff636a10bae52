/*
 * Fills each row of the meal order list from a WSCrewFood: index, train, station, diner count,
 * meal type icon, unit, date, evaluation state and sign state. The label of the swipe button
 * depends on the user type read at construction, the view type and the order's sign status.
 * Checkbox and button wiring come from SRBaseAdpater, whose convert runs first.
 */
package com.qh.sj_books.crew_order.sr_food_destine.adapter;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;

import java.util.List;

public class SRFoodAdapter extends SRBaseAdpater<WSCrewFood> {
    private boolean isFoodUser = false;
    private Context mContext = null;
    private int viewType = 0;
    private AppUserInfo.USER_TYPE userType = null;

    public SRFoodAdapter(Context context, List<WSCrewFood> mDatas, int itemLayoutId, SwipeListView swipeListView,
                         boolean isFoodUser, int viewType) {
        super(context, mDatas, itemLayoutId, swipeListView);
        this.isFoodUser = isFoodUser;
        this.viewType = viewType;
        this.mContext = context;
        this.userType = AppUserInfo.getUserType();
    }

    /**
     * Default label "签收". LEADER always gets "删除". KYD with viewType 0 gets "删除" when its last
     * department created the order, otherwise "取消" at status 1. KYD with any other viewType gets
     * "取消" at status 3. SR_DW gets "取消" at status 2. Example: KYD, viewType 1, status 1 keeps
     * "签收".
     */
    private String getShowTitle(WSCrewFood crewFood) {
        String showTitle = "签收"; //默认是签收

        int status = crewFood.getSIGN_STATUS_FOOD();//同时也根据签收状态显示
        // Any other user type keeps the default label.
        switch (userType) {
            case LEADER:
                showTitle = "删除";
                break;
            case KYD:
                if (viewType == 0) {
                    if (crewFood.getINSERT_DEPT_CODE().equals(AppUserInfo.getLastUserDept().getDeptcode())) {
                        showTitle = "删除";
                    } else if(status == 1){
                        showTitle = "取消";
                    }
                } else { //其他情况，都是签收、取消两个选项
                    if(status == 3){
                        showTitle = "取消";
                    }
                }
                break;
            case SR_DW:
                if(status == 2){
                    showTitle = "取消";
                }
                break;
        }

        return showTitle;
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        super.convert(helper, item, position);
        WSCrewFood crewFood = (WSCrewFood) item;

        Button btnDel = helper.getView(R.id.sv_del);
        // The label is set on every bind because rows are recycled across orders.
        btnDel.setText(getShowTitle(crewFood));

        // The index shown is one-based: position 0 shows "1".
        helper.setText(R.id.txt_sort, String.valueOf(position+1), -1);//序号
        helper.setText(R.id.txt_train_code, crewFood.getTRAIN_CODE(), -1);
        helper.setText(R.id.txt_delivery_station, crewFood.getMEALS_STATION(), -1);
        int count = crewFood.getDINING_MAN_COUNT();
        // Counts above 99 are capped in the display: 120 shows "99+", while 99 shows "99".
        if(count > 99)
            helper.setText(R.id.txt_count, "99+", -1);
        else
            helper.setText(R.id.txt_count, String.valueOf(count), -1);

        // Three meal type codes each select an icon. Any other code sets no icon here.
        String foodTypeCode = crewFood.getMEAL_TYPE_CODE();
        if(foodTypeCode.equals("62001")){
            helper.setImageResource(R.id.img_food_type, R.mipmap.food_zao);
        } else if(foodTypeCode.equals("62002")){
            helper.setImageResource(R.id.img_food_type, R.mipmap.food_zhong);
        } else if(foodTypeCode.equals("62003")){
            helper.setImageResource(R.id.img_food_type, R.mipmap.food_wan);
        }


        // Food users see the passenger traffic name in this column; everyone else sees the meal
        // unit name.
        if (isFoodUser) {
            helper.setText(R.id.txt_meal_unit, crewFood.getPASSENGER_TRAFFIC_NAME(), -1);
        } else {
            helper.setText(R.id.txt_meal_unit, crewFood.getMEAL_UNIT_NAME(), -1);
        }

        // Shows characters 5 to 15 of the dining date. A string shorter than 16 characters throws
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.txt_food_time, crewFood.getDINING_DATE().substring(5, 16), -1);

        //评价状态
        TextView textView = helper.getView(R.id.txt_evaluation);

        // Evaluation 0 shows pending in orange. Any other value shows evaluated in green.
        if (crewFood.getSIGN_STATUS() == 0) {
            textView.setText("待评价");
            textView.setTextColor(mContext.getResources().getColor(R.color.orange_1));
        } else {
            textView.setText("已评价");
            textView.setTextColor(mContext.getResources().getColor(R.color.green));
        }

        //签收状态
        int status = crewFood.getSIGN_STATUS_FOOD();
        // For statuses 0 to 3, the switch below replaces this image. This choice stays only for
        // other status values.
        if (status == 0) {
            helper.setImageResource(R.id.img_status, R.mipmap.food_order_no_sign);
        } else {
            helper.setImageResource(R.id.img_status, R.mipmap.food_order_is_sign);
        }

        //状态图片
        switch (status){
            case 0:
                helper.setImageResource(R.id.img_status, R.mipmap.sr_food_dq);
                break;
            case 1:
                helper.setImageResource(R.id.img_status, R.mipmap.sr_food_duq);
                break;
            case 2:
                helper.setImageResource(R.id.img_status, R.mipmap.sr_food_gq);
                break;
            case 3:
                helper.setImageResource(R.id.img_status, R.mipmap.sr_food_sq);
                break;
        }
    }


    @Override
    protected boolean isEnable(int position) {
        // Every row can be selected, the same as the base class.
        return true;
    }

    @Override
    protected void updateDatasToUpload() {
        super.updateDatasToUpload();
    }
}
