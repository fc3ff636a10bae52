/*
 * Binds each meal-detail row to its views: sort number, train, time, headcount, regular and split
 * meal totals, a meal-period icon and a signed marker. The car order passed to the constructor is
 * shared by all rows. Its headcount is shown in every row and is also added into each row's total
 * by getTotal. Tapping a row's detail icon passes that row's position and detail object to the
 * listener set through setOnListViewItemClickListener, if one is set.
 */
package com.qh.sj_books.crew_order.car_food_destine.activity.meal.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR;
import com.qh.sj_books.crew_order.car_food_destine.model.TB_CREW_DESTINE_CAR_DETAIL;

import java.util.List;

public class MealFoodAdapter extends CommonAdapter<TB_CREW_DESTINE_CAR_DETAIL> {
	/**
	 * Set once in the constructor and read while rows are bound, so it must be non-null before the
	 * list shows any row.
	 */
	private TB_CREW_DESTINE_CAR carFoodInfo = null;

	// ListView的点击事件回调接口
	public interface OnListDetailViewItemClickListener {
		public void OnListDetailViewItemClick(int position, TB_CREW_DESTINE_CAR_DETAIL detail);
	}
	  
	/**
	 * May stay null; detail-icon taps are then ignored.
	 */
	private OnListDetailViewItemClickListener listener = null;

	// 提供点击事件的设置
	public void setOnListViewItemClickListener(OnListDetailViewItemClickListener listener) {
		this.listener = listener;
	}
	
	public MealFoodAdapter(Context context, List<TB_CREW_DESTINE_CAR_DETAIL> mDatas, int itemLayoutId,TB_CREW_DESTINE_CAR carFoodInfo) {
		super(context, mDatas, itemLayoutId);
		this.carFoodInfo = carFoodInfo;
	}

	@Override
	public void convert(final ViewHolder helper, TB_CREW_DESTINE_CAR_DETAIL item,
			final int position) {
		// position is zero-based, so the first row shows "1".
		helper.setText(R.id.txt_sort, String.valueOf(position + 1), -1);
		// 车次
		helper.setText(R.id.txt_cc, item.getCC(), -1);
		// 时间
		helper.setText(R.id.txt_sj, item.getINSERT_DATE().substring(10, 16), -1);
		// 司乘人数
		helper.setText(R.id.txt_ycrs, "" + carFoodInfo.getYCRS(), -1);
		//状态
		ImageView img_meal = (ImageView) helper.getView(R.id.img_meal);
		// The status image is hidden for every row.
		img_meal.setVisibility(View.GONE);
		
		//用餐类型
		int type=item.getMEAL_TYPE();
		
		// Only 0 counts as a regular meal; any other value, for example 2, takes the split-meal
		// branch. Whichever column does not apply is shown as "0".
		if (type==0) {
			//正餐
			//司乘人数
			helper.setText(R.id.txt_ycrs, "" + carFoodInfo.getYCRS(), -1);
			//正餐实到
			helper.setText(R.id.txt_sjzc, "" + getTotal(0, item), -1);
			//分餐
			helper.setText(R.id.txt_sjfc, "0", -1);
		}else {
			//分餐
			//分餐实到
			helper.setText(R.id.txt_sjfc, "" + getTotal(1, item), -1);
			//正餐
			helper.setText(R.id.txt_sjzc, "0", -1);
		}
		//餐别
		ImageView img_meal_type = (ImageView) helper.getView(R.id.img_meal_type);
		String meal=item.getLB_CODE();
		// A null code throws here, because a string switch calls hashCode on it. Codes not listed
		// leave the icon as it is.
		switch (meal) {
		case "62001":
			//早餐
			img_meal_type.setImageResource(R.mipmap.food_zao);
			break;
		case "62002":	
			//中餐
			img_meal_type.setImageResource(R.mipmap.food_zhong);
			break;
		case "62003":	
			// 晚餐
			img_meal_type.setImageResource(R.mipmap.food_wan);
			break;
		case "62004":	
			// 宵夜
			img_meal_type.setImageResource(R.mipmap.food_ye);
			break;
		default:
			break;
		}
		
		ImageView img_meal_sign = (ImageView) helper.getView(R.id.img_meal_sign);
		int sign=item.getSIGN_STATUS();
		// Only status 1 shows the signed marker; every other value hides it.
		if(sign==1){
			img_meal_sign.setVisibility(View.VISIBLE);
		}else{
			img_meal_sign.setVisibility(View.GONE);
		}
		//详细
		ImageView img_detail = (ImageView) helper.getView(R.id.img_detail);
		// A new listener is made on each bind, so it holds the position this row had when it was
		// last bound.
		img_detail.setOnClickListener(new MyOnclickListener(position));	
		
	}
	
	//获取车次很多信息
	private int getTotal(int type,TB_CREW_DESTINE_CAR_DETAIL detail){
		// Sums the five category counts for the chosen meal type, then adds the order's headcount.
		// For example, regular counts 2, 1, 0, 3 and 0 with a headcount of 4 give 10.
		int num=0;		
		if(type==0){
			num+=detail.getZC_CJ();
			num+=detail.getZC_CL();
			num+=detail.getZC_CS();
			num+=detail.getZC_JW();
			num+=detail.getZC_KY();
			num+=carFoodInfo.getYCRS();
		}else{
			num+=detail.getFC_CJ();
			num+=detail.getFC_CL();
			num+=detail.getFC_CS();
			num+=detail.getFC_JW();
			num+=detail.getFC_KY();
			num+=carFoodInfo.getYCRS();
		}
		return num;
	}
	
	/**
	 * Reads the adapter's listener field only when clicked, so a listener set after the rows were
	 * bound still receives the click.
	 */
	class MyOnclickListener implements View.OnClickListener {
		private int position = -1;

		public MyOnclickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.OnListDetailViewItemClick(position,
						mDatas.get(position));
			}
		}
	}
	
}
