/*
 * Shows command photos as a horizontal list of thumbnails in a RecyclerView. Fresco's Phoenix
 * loads each image from the photo's local path. One position is marked as selected and drawn with
 * a blue border of width 5; all other positions get a transparent border of width 0. Clicks are
 * forwarded by position to an optional listener.
 */
package com.qh.sj_books.bus.command.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.qh.sj_books.R;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;

import java.util.List;

public class ShowPhotoAdapter extends
        RecyclerView.Adapter<ShowPhotoAdapter.ViewHolder> {

    private List<TB_BUS_CREW_COMMAND_PHOTO> mDatas;
    private LayoutInflater mInflater;
    private Context mContext = null;
    /**
     * Starts at 0, so the first photo is highlighted until setSelectItem chooses another one.
     */
    private int mSelectItem = 0;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ShowPhotoAdapter(Context context,
                            List<TB_BUS_CREW_COMMAND_PHOTO> datats) {
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // mDatas must not be null.
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.recyclerview_command_item,
                viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mImg = (SimpleDraweeView) view.findViewById(R.id.sv_photo);
        return viewHolder;
    }

    public void setSelectItem(int selectItem) {
        // Redraws only when the selection actually changes, and then rebinds every item so the old
        // border is cleared.
        if (mSelectItem != selectItem) {
            mSelectItem = selectItem;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // The corner radius of 0 keeps square corners; only the border distinguishes the selected
        // item.
        RoundingParams selectRadius = RoundingParams.fromCornersRadius(0);
        selectRadius.setBorder(mContext.getResources().getColor(R.color.blue),
                5);

        RoundingParams unSelectRadius = RoundingParams.fromCornersRadius(0);
        unSelectRadius.setBorder(
                mContext.getResources().getColor(R.color.transparent), 0);

        if (mSelectItem == i) {
            viewHolder.mImg.getHierarchy().setRoundingParams(selectRadius);
        } else {
            viewHolder.mImg.getHierarchy().setRoundingParams(unSelectRadius);
        }
        Phoenix.with(viewHolder.mImg).load(mDatas.get(i).getCOMMAND_PHOTO_PATH());
        // 如果监听设置了的话
        if (mOnItemClickLitener != null) {
            // A listener is attached only if one was set before this bind. The click reports i as
            // it was at bind time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, i);
                }
            });
        }
    }

    /**
     * mImg is filled in onCreateViewHolder rather than in this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView mImg;

        public ViewHolder(View arg0) {
            super(arg0);
        }
    }
}
