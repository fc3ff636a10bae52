/*
 * Binds each TB_BUS_JOBBOOKS record to a list row. Each row shows a file-type icon chosen from the
 * URL extension, a name shortened to fit the screen size, the insert date, and a download area
 * whose progress, download and complete views switch with the record's download status. Taps on
 * the download icon are passed, with the record and its row position, to an optional
 * OnItemDwoloadClickListener set through setOnItemDwoloadClickListener.
 */
package com.qh.sj_books.bus.job.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.circleprogress.CircleProgress;
import com.qh.sj_books.common.tools.AppHardwareInformation;
import com.qh.sj_books.datebase.bean.TB_BUS_JOBBOOKS;

import java.util.List;

public class JobBooksAdapter extends CommonAdapter<TB_BUS_JOBBOOKS> {

    private OnItemDwoloadClickListener onItemDwoloadClickListener;

    public JobBooksAdapter(Context context, List<TB_BUS_JOBBOOKS> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public TB_BUS_JOBBOOKS getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void convert(ViewHolder helper, TB_BUS_JOBBOOKS item, int position) {

        String name = item.getBOOK_URL();
        // The text after the last dot picks the icon, so "rules.docx" gives "docx" and the Word
        // icon. A URL without a dot yields the whole string, and any unlisted or upper-case
        // extension such as "PDF" falls to the default Word icon.
        String type = name.substring(name.lastIndexOf(".")+1);
        switch (type)
        {
            case "pdf":
                helper.setImageResource(R.id.img_head, R.mipmap.pdf);
                break;
            case "doc":
                helper.setImageResource(R.id.img_head, R.mipmap.word);
                break;
            case "docx":
                helper.setImageResource(R.id.img_head, R.mipmap.word);
                break;
            case "ppt":
                helper.setImageResource(R.id.img_head, R.mipmap.ppt);
                break;
            case "pptx":
                helper.setImageResource(R.id.img_head, R.mipmap.ppt);
                break;
            case "xlsx":
                helper.setImageResource(R.id.img_head, R.mipmap.excel);
                break;
            case "xls":
                helper.setImageResource(R.id.img_head, R.mipmap.excel);
                break;
            default:
                helper.setImageResource(R.id.img_head, R.mipmap.word);
                break;

        }

        // mContext is cast to Activity, so the adapter must be built with an Activity context.
        double inch = AppHardwareInformation.getScreenInch((Activity)mContext);
        int maxlen ;
        // Wider screens allow longer names: above 6.5 inches the limit is 30 characters, above 5.5
        // up to 6.5 it is 17, and 5.5 or less gives 12.
        if (inch>6.5)
        {
            maxlen =30;
        }
        else if (inch > 5.5 && inch<=6.5)
        {
            maxlen =17;
        }
        else if (inch <= 5.5)
        {
            maxlen =12;
        }
        else
        {
            maxlen =6;
        }

        name = item.getBOOK_NAME();
        // On a 6.0-inch screen, for example, a 20-character name becomes its first 17 characters
        // plus "...". A null name is passed to the text view unchanged.
        if (name != null && name.length()>maxlen)
        {
            name = name.substring(0,maxlen)+"...";
        }

        helper.setText(R.id.txt_name,name,-1);
        helper.setText(R.id.txt_time,item.getINSERT_DATE(),-1);



        ImageView imgDownload = (ImageView) helper.getView(R.id.img_dowload);
        ImageView imgComplete = (ImageView) helper.getView(R.id.img_complete);

        CircleProgress cpView = (CircleProgress)helper.getView(R.id.cp_percentage);
        // 按下载状态切换进度、下载、完成图标
        switch (item.getDOWNLOAD_STATUS()) {
            // Status 0 shows the progress circle reset to 0, and status 1 shows it at the record's
            // percentage. Status 2 shows only the completion icon, while -1, 3 and any other value
            // show only the download icon.
            case -1:
                cpView.setVisibility(View.GONE);
                imgDownload.setVisibility(View.VISIBLE);
                imgComplete.setVisibility(View.GONE);
                break;
            case 0:
                cpView.setProgress(0);
                cpView.setVisibility(View.VISIBLE);
                imgDownload.setVisibility(View.GONE);
                imgComplete.setVisibility(View.GONE);
                break;
            case 1:
                cpView.setProgress(item.getDOWNLOAD_PERCENTAGE());
                cpView.setVisibility(View.VISIBLE);
                imgDownload.setVisibility(View.GONE);
                imgComplete.setVisibility(View.GONE);
                break;
            case 2:
                cpView.setVisibility(View.GONE);
                imgDownload.setVisibility(View.GONE);
                imgComplete.setVisibility(View.VISIBLE);
                break;
            case 3:
                cpView.setVisibility(View.GONE);
                imgDownload.setVisibility(View.VISIBLE);
                imgComplete.setVisibility(View.GONE);
                break;
            default:
                cpView.setVisibility(View.GONE);
                imgDownload.setVisibility(View.VISIBLE);
                imgComplete.setVisibility(View.GONE);
                break;
        }

        // The listener is set again on every bind, so a recycled row reports the record and
        // position it currently shows.
        imgDownload.setOnClickListener(new ImgDownloadClick(position, item));
    }


    /**
     * Holds the row's record and position from bind time; a tap is ignored while no listener has
     * been set.
     */
    class ImgDownloadClick implements View.OnClickListener {

        private int position;
        private TB_BUS_JOBBOOKS info;

        public ImgDownloadClick(int position, TB_BUS_JOBBOOKS info) {
            this.position = position;
            this.info = info;
        }


        @Override
        public void onClick(View v) {
            if (onItemDwoloadClickListener != null) {

                onItemDwoloadClickListener.itemDwoloadClickListener(info, position);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null makes download taps do nothing.
     */
    public void setOnItemDwoloadClickListener(OnItemDwoloadClickListener onItemDwoloadClickListener) {
        this.onItemDwoloadClickListener = onItemDwoloadClickListener;
    }

    public interface OnItemDwoloadClickListener {
        public void itemDwoloadClickListener(TB_BUS_JOBBOOKS info, int position);
    }

}
