/*
 * Shows telegraph records in a list, one row per TELEGRAPH_INFO, and passes row button clicks back
 * to the host through a listener. Each row shows two joined unit-name strings built from the
 * item's two detail lists, plus the telegraph content text. replaceData swaps the adapter's
 * contents and redraws the list. Clicks made before setOnListViewItemClickListener is called are
 * ignored.
 */
package com.qh.sj_books.handover_station.tldb.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.handover_station.tldb.model.TB_BUS_TELEGRAPH_DETAIL;
import com.qh.sj_books.handover_station.tldb.model.TELEGRAPH_INFO;

import java.util.List;

/**
 * 电报单据详细 列表格式设置
 */
public class TelegraphAdapter extends CommonAdapter<TELEGRAPH_INFO> {
	
	public TelegraphAdapter(Context context, List<TELEGRAPH_INFO> mDatas,
			int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	/**
	 * Copies the new items in and then asks the list to redraw. Without the notify call, the rows
	 * on screen would keep showing the old items.
	 */
	public void replaceData(List<TELEGRAPH_INFO> tasks) {
		setList(tasks);
		this.notifyDataSetChanged();
	}

	/**
	 * A null argument keeps the current items unchanged. Otherwise the held list is cleared and
	 * each element is copied in. The caller's list object is not kept, but the elements themselves
	 * are shared.
	 */
	private void setList(List<TELEGRAPH_INFO> tasks) {
		if (tasks != null) {
			mDatas.clear();
			if (tasks != null) {
				for (TELEGRAPH_INFO task : tasks) {
					mDatas.add(task);
				}
			}
		}

	}

	/**
	 * Each row gets its own listener holding that row's position. A layout without an sv_del view
	 * just gets no delete handling.
	 */
	@Override
	public void convert(ViewHolder helper, TELEGRAPH_INFO item, final int position) {
		helper.setText(R.id.txt_zs, getUnitName(item.getZS_TELEGRAPH(),0),-1);

		helper.setText(R.id.txt_cs, getUnitName(item.getCS_TELEGRAPH(),1),-1);

		helper.setText(R.id.txt_content, item.getTELEGRAPH().getTEL_CONTENT(),-1);

		Button butt = helper.getView(R.id.sv_del);
		if(butt!=null){
			butt.setOnClickListener(new MyOnclickListener(position));
		}
	}
	
	
	 /**
	 * 获得 unit名称
	 */
	private String getUnitName(List<TB_BUS_TELEGRAPH_DETAIL> telegraph_datalls,int utype) {
		// Joins every UNIT_NAME with commas in list order. A null list returns "" at once, so even
		// type 1 is not wrapped in that case.
		String out = "";

		if (telegraph_datalls == null) {
			return out;
		} else {
			int uindex = 0;
			for (TB_BUS_TELEGRAPH_DETAIL ubt : telegraph_datalls) {
				if (uindex == 0) {
					out = ubt.getUNIT_NAME();
				} else {
					out += "," + ubt.getUNIT_NAME();
				}

				uindex++;
			}
		}
		
		// Long text is cut to its first 8 characters plus "..". For example, "AB,CDEFG,HI" (11
		// characters) becomes "AB,CDEFG..".
		if(out.length()>8){
			out = out.substring(0,8) + "..";
		}
		// Type 1 (the CS_TELEGRAPH column) is wrapped after cutting. So the example above shows as
		// "( AB,CDEFG.. )", and an empty list shows as "(  )".
		if(utype==1){
			out = "( "+out + " )";
		}

		return out;
	}

 	 /**
 	  * Decides which callback to fire from the clicked view's id, then looks up the item by the
 	  * stored position in the adapter's current data. In this adapter, only the sv_del button is
 	  * given this listener.
 	  */
 	 class MyOnclickListener implements View.OnClickListener{

        private int position = -1;

		/**
		 * 创建一个新的实例 MyOnclickListener.
		 */
	    public MyOnclickListener(int position){
	    	this.position = position;
	    }
	 
	        @Override
	        public void onClick(View v) {
	 
	          if(onListViewItemClickListener  !=null){

                  switch (v.getId()){
                      case R.id.sv_upload:
                          if (onListViewItemClickListener != null) {
                              onListViewItemClickListener.onUploadItem(position, mDatas.get(position)) ;
                          }
                          break;
                      case R.id.sv_del:
                              if (onListViewItemClickListener != null) {
                                  onListViewItemClickListener.onDelItem(position, mDatas.get(position)) ;
                          }
                          break;

                  }

              }
	 
	        }
	
	 }

	/**
	 * Stays null until the host registers one. While it is null, MyOnclickListener.onClick does
	 * nothing.
	 */
	private OnListViewItemClickListener onListViewItemClickListener = null;

	/**
	 * The host implements this to act on the delete or upload of the item at a given row position.
	 */
	public static interface OnListViewItemClickListener {

		public void onDelItem(int position, TELEGRAPH_INFO telegraph_info);
		public void onUploadItem(int position, TELEGRAPH_INFO telegraph_info);
	}


	/**
	 * 设置列表项点击监听
	 */
	public void setOnListViewItemClickListener(OnListViewItemClickListener onListViewItemClickListener) {

		this.onListViewItemClickListener  = onListViewItemClickListener ;
	}

}
