/*
 * List adapter for the main screen. convert fills each row from a MainShowInfo: its title, an
 * optional head image, and the uploaded, not-uploaded and total book counts, where a null list
 * counts as 0. For example, 3 uploaded and a null not-uploaded list show 3, 0 and a total of 3. It
 * also wires the row's upload and delete buttons to OnUploadClickListener objects, which forward
 * clicks with the item and its position to the single callback set through
 * setOnUploadClickListener. refreshAdapter refills the held list and redraws.
 */
package com.qh.sj_books.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.qh.sj_books.R;
import com.qh.sj_books.common.adapter.CommonAdapter;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.main.model.MainShowInfo;

import java.util.List;

public class MainAdapter extends CommonAdapter<MainShowInfo>
{
    /**
     * The outer callback; it stays null until setOnUploadClickListener is called, and button
     * clicks do nothing meanwhile.
     */
    private OnOnUploadClickListener onUploadClickListener = null;
    /**
     * The list reference passed to the constructor; refreshAdapter clears and refills this object
     * in place.
     */
    private List<MainShowInfo> mDatas = null;

    public MainAdapter(Context context, List<MainShowInfo> datas, int layoutId)
    {
        super(context, datas, layoutId);
        mDatas = datas;
    }

    @Override
    public void convert(final ViewHolder helper, final MainShowInfo item, final int position)
    {
        // -1 means no head image, and the image view is then left as it was.
        if(item.getHeadImg() != -1)
        {
            helper.setImageResource(R.id.img_main_head, item.getHeadImg());
        }

        // 标题
        helper.setText(R.id.main_title, item.getTitle(), -1);

        // 已上传图书数量
        List upload = (List) item.getUploadDatas();
        // 未上传的图书数量
        List unUpload = (List) item.getUnUploadDatas();
        // 上传的图书数量
        int uploadNum = upload == null ? 0 : upload.size();
        // 未上传图书数量
        int unUploadNum = unUpload == null ? 0 : unUpload.size();

        // 本地图书数量
        helper.setText(R.id.main_total_num, String.valueOf(uploadNum + unUploadNum), -1);
        // 已上传
        helper.setText(R.id.main_upload_num, String.valueOf(uploadNum), -1);
        // 未上传
        helper.setText(R.id.main_unupload_num, String.valueOf(unUploadNum), -1);

        Button upload_button = helper.getView(R.id.btn_allUpload);
        // A new listener is attached on every bind, and code 1 marks the upload button.
        upload_button.setOnClickListener(new OnUploadClickListener(1, position, item));

        Button del_button = helper.getView(R.id.btn_allDel);
        // Code 0 marks the delete button.
        del_button.setOnClickListener(new OnUploadClickListener(0, position, item));
    }

    class OnUploadClickListener implements View.OnClickListener
    {
        /**
         * The row position captured at bind time, passed back to the callback as is.
         */
        private int position;
        private int code = -1;
        private MainShowInfo mainShowInfo;

        //code = 1代表上传标识
        public OnUploadClickListener(int code, int position, MainShowInfo mainShowInfo)
        {
            this.code = code;
            this.position = position;
            this.mainShowInfo = mainShowInfo;
        }

        @Override
        public void onClick(View v)
        {
            // Nothing happens when no outer callback is set, or when code is neither 0 nor 1.
            if(onUploadClickListener != null && code == 0)
            {
                onUploadClickListener.onDelClickListener(mainShowInfo, position);
            }
            else if(onUploadClickListener != null && code == 1)
            {
                onUploadClickListener.onUploadClickListener(mainShowInfo, position);
            }
        }
    }

    /**
     * 更新并刷新adapter
     */
    public void refreshAdapter(List<MainShowInfo> datas)
    {
        // A null argument leaves the adapter unchanged. Otherwise the held list is emptied and
        // refilled with the items of datas in order, then notifyDataSetChanged redraws the rows.
        if (datas!=null)
        {
            if (mDatas!=null)
            {
                mDatas.clear();
            }
            for (int i=0;i<datas.size();i++)
            {
                mDatas.add(datas.get(i));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Callback the host implements to act on a row's upload or delete button; each call receives
     * the row's item and its position.
     */
    public interface OnOnUploadClickListener
    {
        void onUploadClickListener(MainShowInfo mainShowInfo, int position);

        void onDelClickListener(MainShowInfo mainShowInfo, int position);
    }

    /**
     * Only one callback is held, so a later call replaces the earlier one, and null turns both
     * buttons off.
     */
    public void setOnUploadClickListener(OnOnUploadClickListener onUploadClickListener)
    {
        this.onUploadClickListener = onUploadClickListener;
    }
}
