/*
 * Fills each row of a crew meal order list from a WSCrewFood record: sequence number, train code,
 * station, diner count, meal-type icon, unit name, time, evaluation label and sign-status icon.
 * Callers swap the whole list through replaceData, which copies the new items into mDatas and
 * refreshes the view. Tapping a row's detail image hands that row's position and record to the one
 * registered listener.
 */
package com.qh.sj_books.crew_order.crew_food_destine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.crew_order.crew_food_destine.model.WSCrewFood;

import java.util.List;

public class CrewFoodAdapter extends CommonAdapter<WSCrewFood>
{
    /**
     * Chooses which name fills the meal-unit text in convert: passenger traffic name when true,
     * meal unit name when false, its starting value.
     */
    private boolean isFoodUser = false;
    private Context mContext = null;

    public CrewFoodAdapter(Context context, List<WSCrewFood> mDatas,
            int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        mContext = context;
    }

    public void replaceData(List<WSCrewFood> tasks)
    {
        setList(tasks);
        this.notifyDataSetChanged();
    }

    private void setList(List<WSCrewFood> tasks)
    {
        // A null list keeps the current rows, though replaceData still refreshes; otherwise the
        // contents are replaced in place, so mDatas stays the same list object.
        if (tasks != null)
        {
            mDatas.clear();
            mDatas.addAll(tasks);
        }
    }

    @Override
    public void convert(ViewHolder helper, WSCrewFood object, int position) {
        WSCrewFood crewFood = null;
        crewFood = (WSCrewFood) object;
        helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
        //车次
        helper.setText(R.id.txt_train_code, crewFood.getTRAIN_CODE(), -1);
        //站名
        helper.setText(R.id.txt_delivery_station, crewFood.getMEALS_STATION(), -1);
        //人数
        int count = crewFood.getSJ_DINING_MAN_COUNT();
        // Prefers the SJ diner count and falls back to the other count only on zero, e.g. 0 and 5
        // shows 5, while 3 and 5 shows 3.
        if (count == 0) count = crewFood.getDINING_MAN_COUNT();
        helper.setText(R.id.txt_count, String.valueOf(count), -1);

        //图标
        String foodTypeCode = crewFood.getMEAL_TYPE_CODE();
        // Four codes map to four icons; any other code sets no icon in this call.
        if (foodTypeCode.equals("62001"))
        {
            helper.setImageResource(R.id.img_food_type, R.mipmap.food_zao);
        }
        else if (foodTypeCode.equals("62002"))
        {
            helper.setImageResource(R.id.img_food_type, R.mipmap.food_zhong);
        }
        else if  (foodTypeCode.equals("62003"))
        {
            helper.setImageResource(R.id.img_food_type, R.mipmap.food_wan);
        }
        else if  (foodTypeCode.equals("62004"))
        {
            helper.setImageResource(R.id.img_food_type, R.mipmap.food_ye);
        }

        //显示名称
        if (isFoodUser)
        {
            helper.setText(R.id.txt_meal_unit, crewFood.getPASSENGER_TRAFFIC_NAME(), -1);
        }
        else
        {
            helper.setText(R.id.txt_meal_unit, crewFood.getMEAL_UNIT_NAME(), -1);
        }

        //时间
        helper.setText(R.id.txt_food_time,
                crewFood.getDINING_DATE().substring(5, 16), -1);

        crewFood.getAPPRAISE_RESULT_CODE();
        TextView textView = helper.getView(R.id.txt_evaluation);
        // The evaluation label follows SIGN_STATUS: zero shows the pending text in orange, any
        // other value the done text in green. The status icon below reads the separate
        // SIGN_STATUS_FOOD field.
        if (crewFood.getSIGN_STATUS() == 0)
        {
            textView.setText("待评价");
            textView.setTextColor(mContext.getResources().getColor(R.color.orange_1));
        }
        else
        {
            textView.setText("已评价");
            textView.setTextColor(mContext.getResources().getColor(R.color.green));
        }

        //状态
        int status = crewFood.getSIGN_STATUS_FOOD();
        if (status == 0)
        {
            helper.setImageResource(R.id.img_status, R.mipmap.food_order_no_sign);
        }
        else
        {
            helper.setImageResource(R.id.img_status, R.mipmap.food_order_is_sign);
        }

        ImageView imgDetail = (ImageView) helper.getView(R.id.img_detail);
        // A new listener is made on each bind and captures this row's position, so a recycled view
        // reports the row it was last bound to.
        imgDetail.setOnClickListener(new MyOnclickListener(position));
    }

    /**
     * 实现类，响应按钮点击事件
     */
    class MyOnclickListener implements View.OnClickListener {
        private int position = -1;
        public MyOnclickListener(int position){
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            // Clicks before a listener is set are ignored; the record is read from mDatas at click
            // time, not at bind time.
            if(listener!=null){
                listener.OnListDetailViewItemClick(position, mDatas.get(position));
            }
        }
    }

    private OnListDetailViewItemClickListener listener = null;
    public void setOnListViewItemClickListener(OnListDetailViewItemClickListener l) {
        listener = l;
    }

    public interface OnListDetailViewItemClickListener {
        void OnListDetailViewItemClick(int postion, WSCrewFood crewFood);
    }

}
