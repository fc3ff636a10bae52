/*
 * Adapter for swipe list rows whose only bound behaviour is a delete button. Pressing it closes
 * any swiped-open rows and reports the row's position and data item to a registered listener. The
 * adapter keeps its own reference to the data list so the click handler can look up the item at
 * the stored position.
 */
package com.qh.sj_books.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;

import java.util.List;

public class CommonEdtAdapter extends CommonAdapter<Object>
{

    /**
     * Stays null until setOnListViewItemClickListener is called. Without it, delete taps still
     * close opened rows but report nothing.
     */
    private OnListViewItemClickListener onListViewItemClickListener = null;
    private SwipeListView swipeListView = null;
    private List<Object> mDatas = null;

    public CommonEdtAdapter(Context context, List<Object> mDatas, int itemLayoutId,SwipeListView swipeListView)
    {
        super(context, mDatas, itemLayoutId);
        this.swipeListView=swipeListView;
        this.mDatas=mDatas;
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position)
    {
         Button btnDel= helper.getView(R.id.sv_del);
         // A new listener is created on every bind, so the captured position always matches the
         // row being bound.
         btnDel.setOnClickListener(new MyOnclickListener(position));
    }

   public  void setOnListViewItemClickListener(OnListViewItemClickListener onListViewItemClickListener)
   {
       this.onListViewItemClickListener=onListViewItemClickListener;
   }

    class MyOnclickListener implements View.OnClickListener {
        private int position = -1;

        public MyOnclickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v)
        {
            swipeListView.closeOpenedItems();
            if(onListViewItemClickListener!=null)
            {
                switch (v.getId())
                {
                    case R.id.sv_del:
                        onListViewItemClickListener.onDelItem(position,mDatas.get(position));
                        break;
                }
            }



        }

    }



      public interface  OnListViewItemClickListener
      {
        void onDelItem(int position,Object o);
      }



}
