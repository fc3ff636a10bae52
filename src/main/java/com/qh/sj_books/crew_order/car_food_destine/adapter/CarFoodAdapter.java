/*
 * Binds each WSCarFoodInfo into one list row. A row shows a 1-based sequence number, the train
 * code, the first ten characters of the date, a computed headcount, the ordering unit name and the
 * route with '@' shown as '-'. Three icons are toggled by the sign status, the review status and
 * whether detail records exist. Tapping a row's detail icon reports that row's position and item
 * to the one listener set through setOnListViewItemClickListener; with no listener the tap does
 * nothing.
 */
package com.qh.sj_books.crew_order.car_food_destine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.crew_order.car_food_destine.model.WSCarFoodInfo;

import java.util.List;

public class CarFoodAdapter extends CommonAdapter<WSCarFoodInfo> {

    private OnListDetailViewItemClickListener listener = null;
    public CarFoodAdapter(Context context, List<WSCarFoodInfo> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(final ViewHolder helper, final WSCarFoodInfo item, int position) {
        helper.setText(R.id.txt_sort, String.valueOf(position+1), -1);
        helper.setText(R.id.txt_train_code, item.getCarFood().getCC(), -1);
        // CCRQ must hold at least ten characters, otherwise substring throws
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.txt_cwrq, item.getCarFood().getCCRQ().substring(0,10), -1);
        //预测人数
        int jhcc = item.getCarFood().getYCRS() * (item.getCarFood().getZCCS()+item.getCarFood().getWCCS()+item.getCarFood().getWACCS()+item.getCarFood().getYCCS());
        // The four extra quantities go on top of that; with ZC 2, WAC 0, WC 1 and YC 0 this is 3,
        // so the row shows 33.
        int addNum = item.getCarFood().getZC()+item.getCarFood().getWAC()+item.getCarFood().getWC()+item.getCarFood().getYC();
        int total = jhcc+addNum;
        helper.setText(R.id.txt_ycrs,total+"", -1);
        //签收标志
        ImageView imgSign =  (ImageView)helper.getView(R.id.img_sign);
        // Each icon is set both ways, so a row view that earlier showed another item cannot keep
        // that item's visibility.
        if(item.getCarFood().getSIGN_STATUS()==1){
            imgSign.setVisibility(View.VISIBLE);
        } else {
            imgSign.setVisibility(View.GONE);
        }
        //评价标志
        ImageView imgPj =  (ImageView)helper.getView(R.id.img_pj);
        if(item.getCarFood().getPJ_STATUS()==1){
            imgPj.setVisibility(View.VISIBLE);
        } else {
            imgPj.setVisibility(View.GONE);
        }
        //预餐标志
        ImageView imgYc =  (ImageView)helper.getView(R.id.img_yc);
        // A null detail list and an empty one both hide the icon.
        if(item.getCarFoodDetails()!=null&&item.getCarFoodDetails().size()>0){
            imgYc.setVisibility(View.VISIBLE);
        } else {
            imgYc.setVisibility(View.GONE);
        }

        helper.setText(R.id.txt_ddd, item.getCarFood().getDDDB_NAME(), -1);
        helper.setText(R.id.txt_cwqj, item.getCarFood().getCWQD().replaceAll("@","-"), -1);

        //图标--详细
        ImageView imgDetail =  (ImageView)helper.getView(R.id.img_detail);
        // A new listener is attached on every bind, so the position it holds matches the item the
        // row currently shows.
        imgDetail.setOnClickListener(new MyOnclickListener(position));
    }

    class MyOnclickListener implements View.OnClickListener{
        private int position = -1;
        public MyOnclickListener(int position){
            this.position = position;

        }

        @Override
        public void onClick(View v) {
            if(listener!=null){
                // The listener gets the item looked up from mDatas at click time, using the
                // position captured when the row was bound.
                listener.OnListDetailViewItemClick(position,(WSCarFoodInfo)mDatas.get(position));
            }
        }
    }

    public void setOnListViewItemClickListener( OnListDetailViewItemClickListener listener){
        this.listener = listener;
    }

    public interface OnListDetailViewItemClickListener {
        void OnListDetailViewItemClick(int position,WSCarFoodInfo item);
    }
}
