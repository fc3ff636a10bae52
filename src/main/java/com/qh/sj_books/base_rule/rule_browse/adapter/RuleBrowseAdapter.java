/*
 * Binds each Rules record to a list row. It picks an icon from the file extension in RUL_URL,
 * fills the name and insert-date text, and shows exactly one of the download button, circular
 * progress or completion mark according to DOWNLOAD_STATUS. Each bind attaches a fresh click
 * handler to the download button that holds that row's position and record. A click goes to
 * whatever OnItemDwoloadClickListener is registered at that moment, or is ignored if none is. The
 * presenter in this package registers that listener, changes status and percentage on the records
 * and rebinds rows from them.
 */
package com.qh.sj_books.base_rule.rule_browse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.circleprogress.CircleProgress;
import com.qh.sj_books.datebase.bean.Rules;

import java.util.List;

public class RuleBrowseAdapter extends CommonAdapter<Rules>  {


    public RuleBrowseAdapter(Context context, List<Rules> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public Rules getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void convert(final ViewHolder helper, Rules item, final int position) {
        // Keeps only the text after the last backslash; with none, lastIndexOf gives -1 and the
        // whole URL is kept. Forward slashes are not stripped here, but only the extension is used
        // below.
        String fileType = item.getRUL_URL().substring(item.getRUL_URL().lastIndexOf('\\') + 1);
        // The extension is the text after the last dot, e.g. "dir\Rule.docx" gives "Rule.docx"
        // then "docx". With no dot the whole name remains and normally falls to the unknown icon.
        // Matching is case-sensitive, so "PDF" also gets the unknown icon.
        fileType = fileType.substring(fileType.lastIndexOf(".")+1);
        switch (fileType) {
            case "doc":
                helper.setImageResource(R.id.img_head, R.mipmap.word);
                break;
            case "docx":
                helper.setImageResource(R.id.img_head, R.mipmap.word);
                break;
            case "pdf":
                helper.setImageResource(R.id.img_head, R.mipmap.pdf);
                break;
            case "xls":
                helper.setImageResource(R.id.img_head, R.mipmap.excel);
                break;
            case "xlsx":
                helper.setImageResource(R.id.img_head, R.mipmap.excel);
                break;
            case "ppt":
                helper.setImageResource(R.id.img_head, R.mipmap.ppt);
                break;
            case "pptx":
                helper.setImageResource(R.id.img_head, R.mipmap.ppt);
                break;
            default:
                helper.setImageResource(R.id.img_head, R.mipmap.unknow);
                break;
        }

        String fileName = item.getRUL_NAME();
        helper.setText(R.id.txt_name, fileName, -1);
        helper.setText(R.id.txt_time, item.getINSERT_DATE(), -1);

        ImageView imgDownload = helper.getView(R.id.img_dowload);
        ImageView imgComplete = helper.getView(R.id.img_complete);
        CircleProgress cpView = helper.getView(R.id.cp_percentage);


        // Status values as the presenter sets them: -1 not yet downloaded, 0 just started, 1 in
        // progress, 2 done, 3 failed or local file missing. The values -1 and 3, and any other
        // unlisted value, all show the download button.
        switch (item.getDOWNLOAD_STATUS()) {

            case -1:
                cpView.setVisibility(View.GONE);
                imgDownload.setVisibility(View.VISIBLE);
                imgComplete.setVisibility(View.GONE);
                break;

            case 0:

                // Resetting to 0 keeps a reused row view from showing another record's old
                // percentage.
                cpView.setProgress(0);
                cpView.setVisibility(View.VISIBLE);
                imgDownload.setVisibility(View.GONE);
                imgComplete.setVisibility(View.GONE);
                break;

            case 1:
                // The percentage is an int from 0 to 100, written by the presenter as progress *
                // 100 truncated.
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


        // Set on every bind because row views are reused; the new handler replaces the old one, so
        // a click reports the record now shown rather than the one the view held before.
        imgDownload.setOnClickListener(new ImgDownloadClick(position, item));

    }

    /**
     * Null until setOnItemDwoloadClickListener is called; download clicks before that do nothing.
     */
    private OnItemDwoloadClickListener onItemDwoloadClickListener;

    /**
     * Captures position and record at bind time, while the listener field is read only when the
     * click happens, so a listener set after binding still receives clicks.
     */
    class ImgDownloadClick implements android.view.View.OnClickListener {
        private int position;
        private Rules rule;

        public ImgDownloadClick(int position, Rules rule) {
            this.position = position;
            this.rule = rule;
        }

        @Override
        public void onClick(View v) {

            if (onItemDwoloadClickListener != null) {
                onItemDwoloadClickListener.itemDwoloadClickListener(rule, position);
            }

        }
    }

    public interface OnItemDwoloadClickListener {
        public void itemDwoloadClickListener(Rules item, int position);
    }

    public void setOnItemDwoloadClickListener(OnItemDwoloadClickListener onItemDwoloadClickListener) {
        this.onItemDwoloadClickListener = onItemDwoloadClickListener;
    }


}
