/*
 * Binds each fire ledger record to one list row: an icon chosen from the file extension in its
 * URL, a name shortened to suit the screen size, the insert date, an upload count badge, and a
 * download icon, progress ring or completion tick chosen by DOWNLOAD_STATUS. Each bind attaches a
 * new ImgDownloadClick to the row's download icon. That click forwards the row's record and
 * position to the listener set through setOnItemDwoloadClickListener; until one is set, taps on
 * the icon do nothing.
 */
package com.qh.sj_books.bus.fire.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.circleprogress.CircleProgress;
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.datebase.bean.TB_BUS_FIRE_LEDGER;

import java.util.List;

/**
 * 消防台账文件信息adapter
 */
public class FileAccountFileAdapter extends CommonAdapter<TB_BUS_FIRE_LEDGER> {


    /**
     * Receives download-icon taps. It stays null until setOnItemDwoloadClickListener is called,
     * and while it is null ImgDownloadClick ignores the tap.
     */
    private OnItemDwoloadClickListener onItemDwoloadClickListener;

    public FileAccountFileAdapter(Context context, List<TB_BUS_FIRE_LEDGER> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);

    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public TB_BUS_FIRE_LEDGER getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void convert(ViewHolder helper, TB_BUS_FIRE_LEDGER item, int position) {

        // Keeps the text after the last backslash, or the whole URL when there is none because
        // lastIndexOf gives -1. It then keeps the text after the last dot: "files\plan.docx" gives
        // "plan.docx" and then "docx". A name without a dot is compared whole and lands in the
        // default case.
        String fileName_temp1 = item.getURL().substring(item.getURL().lastIndexOf('\\') + 1);
        String fileName_temp2 = fileName_temp1.substring(fileName_temp1.lastIndexOf(".") + 1);

        // The String switch is case-sensitive, so "PDF" or "DOCX" fall to the default Word icon,
        // as does any extension not listed.
        switch (fileName_temp2) {
            case "doc":
            case "docx":
                helper.setImageResource(R.id.img_head, R.mipmap.word);
                break;
            case "xls":
            case "xlsx":
                helper.setImageResource(R.id.img_head, R.mipmap.excel);
                break;
            case "ppt":
                helper.setImageResource(R.id.img_head, R.mipmap.ppt);
                break;
            case "pptx":
                helper.setImageResource(R.id.img_head, R.mipmap.ppt);
                break;
            case "pdf":
                helper.setImageResource(R.id.img_head, R.mipmap.pdf);
                break;
            default:
                helper.setImageResource(R.id.img_head, R.mipmap.word);
                break;
        }
        int maxlen = 0;//文件名称显示的长度
        // Screen size decides how many name characters fit: above 6.5 gives 30, above 5.5 up to
        // 6.5 gives 17, and 5.5 or less gives 12. Only a NaN size fails every comparison and
        // reaches 6.
        double inch = AppHardwareInformation.getScreenInch((Activity) mContext);// 手机屏幕尺寸
        if (inch > 6.5) {
            maxlen = 30;
        } else if (inch > 5.5 && inch <= 6.5) {
            maxlen = 17;
        } else if (inch <= 5.5) {
            maxlen = 12;
        } else {
            maxlen = 6;
        }

        String fileName = item.getNAME();
        // Longer names are cut and marked with an ellipsis; on a 5.0-inch screen a 20-character
        // name keeps its first 12 characters plus "...".
        if (fileName.length() > maxlen) {
            fileName = fileName.substring(0, maxlen) + "...";
        }
        helper.setText(R.id.txt_name, fileName, -1);
        helper.setText(R.id.txt_time, item.getINSERT_DATE(), -1);


        ImageView imgDownload = (ImageView) helper.getView(R.id.img_dowload);
        ImageView imgComplete = (ImageView) helper.getView(R.id.img_complete);
        CircleProgress cpView = (CircleProgress) helper.getView(R.id.cp_percentage);
        TextView tvUploadCount = (TextView) helper.getView(R.id.tv_upload_info);

        // A null count is treated as 0, which hides the badge.
        int uploadCount = item.getUPLOAD_COUNT() == null ? 0 : item.getUPLOAD_COUNT();

        if (uploadCount == 0) {
            tvUploadCount.setVisibility(View.GONE);
        } else {
            tvUploadCount.setVisibility(View.VISIBLE);
            tvUploadCount.setText(String.valueOf(uploadCount));
        }


        // The codes follow the presenter's updates: -1 none, 0 queued, 1 in progress, 2 done, 3
        // failed. Every branch sets all three views because rows are recycled and may still show
        // another record's state. A failure shows the download icon again so the user can retry.
        switch (item.getDOWNLOAD_STATUS()) {
            case -1:// 未下载
                cpView.setVisibility(View.GONE);
                imgDownload.setVisibility(View.VISIBLE);
                imgComplete.setVisibility(View.GONE);
                break;
            case 0: // 即将下载
                cpView.setProgress(0);
                cpView.setVisibility(View.VISIBLE);
                imgDownload.setVisibility(View.GONE);
                imgComplete.setVisibility(View.GONE);
                break;
            case 1: // 正在下载
                cpView.setProgress(item.getDOWNLOAD_PERCENTAGE());
                cpView.setVisibility(View.VISIBLE);
                imgDownload.setVisibility(View.GONE);
                imgComplete.setVisibility(View.GONE);
                break;
            case 2: // 下载完成
                cpView.setVisibility(View.GONE);
                imgDownload.setVisibility(View.GONE);
                imgComplete.setVisibility(View.VISIBLE);
                break;
            case 3: // 下载失败
                cpView.setVisibility(View.GONE);
                imgDownload.setVisibility(View.VISIBLE);
                imgComplete.setVisibility(View.GONE);
                break;

            default:// 未下载
                cpView.setVisibility(View.GONE);
                imgDownload.setVisibility(View.VISIBLE);
                imgComplete.setVisibility(View.GONE);
                break;
        }
        // A new listener on each bind ties the icon to the record now shown in this possibly
        // recycled row.
        imgDownload.setOnClickListener(new ImgDownloadClick(position, item));

    }


    public void setOnItemDwoloadClickListener(OnItemDwoloadClickListener onItemDwoloadClickListener) {
        this.onItemDwoloadClickListener = onItemDwoloadClickListener;
    }

    /**
     * 消防台账条目下载按钮监听
     */
    class ImgDownloadClick implements View.OnClickListener {

        /**
         * Row index and record captured when the row was bound.
         */
        private int position;
        private TB_BUS_FIRE_LEDGER ledger;

        public ImgDownloadClick(int position, TB_BUS_FIRE_LEDGER ledger) {
            this.position = position;
            this.ledger = ledger;
        }

        @Override
        public void onClick(View v) {
            if (onItemDwoloadClickListener != null) {
                onItemDwoloadClickListener.itemDwoloadClickListener(ledger, position);
            }
        }
    }


    /**
     * 下载按钮单击监听
     */
    public interface OnItemDwoloadClickListener {
        void itemDwoloadClickListener(TB_BUS_FIRE_LEDGER item, int position);
    }


}
