/*
 * Feeds the thumbnail strip. Each row inflates an item layout and loads its photo's local path
 * into a drawee view. The row at mSelectItem gets a blue border and every other row a transparent
 * one. A click listener, if set before binding, is told which row was clicked and its position.
 * setSelectItem moves the border by rebinding all rows.
 */
package com.qh.sj_books.clean_manage.carclean.common.photo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;

import java.util.List;

/**
 * 照片一览
 */
public class ShowPhotoAdapter extends RecyclerView.Adapter<ShowPhotoAdapter.ViewHolder> {

    private List<TB_CLN_CARCLEAN_PIC> mDatas;
    private LayoutInflater mInflater;
    private Context mContext = null;
    /**
     * Starts at 0, so the first photo is bordered until setSelectItem changes it.
     */
    private int mSelectItem = 0;

    //define interface
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Must be set before rows bind, because onBindViewHolder only attaches click handlers while a
     * listener exists.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ShowPhotoAdapter(Context context, List<TB_CLN_CARCLEAN_PIC> datats) {
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // The list is used as it was passed, so its size is the row count.
        return mDatas.size();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(
                R.layout.recyclerview_command_item, viewGroup,
                false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The holder keeps the drawee view so that binding and the activity can reach it without
        // another lookup.
        viewHolder.mImg = (SimpleDraweeView) view
                .findViewById(R.id.sv_photo);
        return viewHolder;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView mImg;

        public ViewHolder(View arg0) {
            super(arg0);
        }
    }

    public void setSelectItem(int selectItem) {
        // An equal index skips the refresh. Otherwise every row rebinds, which clears the old
        // border and draws the new one.
        if (mSelectItem != selectItem) {
            mSelectItem = selectItem;
            notifyDataSetChanged();
        }
    }

    /**
     * 绑定控件
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // Both branches below set rounding, so a recycled row never keeps the previous row's
        // border.
        RoundingParams selectRoundingParams = RoundingParams.fromCornersRadius(0f);
        selectRoundingParams.setBorder(mContext.getResources().getColor(R.color.blue), 5);
        RoundingParams unSelectRoundingParams = RoundingParams.fromCornersRadius(0f);
        unSelectRoundingParams.setBorder(mContext.getResources().getColor(R.color.transparent), 0);

        if (mSelectItem == position) {
            viewHolder.mImg.getHierarchy().setRoundingParams(selectRoundingParams);
        } else {
            viewHolder.mImg.getHierarchy().setRoundingParams(unSelectRoundingParams);
        }
        // Loads the photo from the path stored on the record, through the Phoenix helper.
        Phoenix.with(viewHolder.mImg).load(mDatas.get(position).getPIC_LOCAL_PATH());

        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so it is the index this row was last
                    // bound with.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }

            });
        }
    }


}
