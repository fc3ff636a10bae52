/*
 * Header block for the side menu. It inflates its layout into itself and keeps references to the
 * avatar image, name text, level text, the iv_writeoff image and the go-out time text. Taps on the
 * avatar and on iv_writeoff go to one registered listener. Both constructors run initViews before
 * setListener because the listener wiring uses views found during inflation; after that, the text
 * and icon setters can refresh the header at any time.
 */
package com.qh.sj_books.common.controls.residemenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.sj_books.R;

public class ResideMenuHeadView extends LinearLayout implements View.OnClickListener {
    private ImageView iv_icon, iv_writeoff;
    private TextView tv_username, tv_subtitle, tv_gooutdatetime;
    /**
     * Null until setOnMenuHeadInfoListener is called; taps before then are ignored.
     */
    private OnMenuHeadInfoListener onMenuHeadInfoListener = null;


    public ResideMenuHeadView(Context context) {
        super(context);
        initViews(context);
        setListener();
    }


    /**
     * 构造
     *
     * @param context 上下文
     * @param icon    icon
     * @param title   标题 姓名
     * @param dengji  等级
     */
    public ResideMenuHeadView(Context context, int icon, String title, String dengji) {
        // The values are applied after initViews because the target views exist only once the
        // layout has been inflated.
        super(context);
        initViews(context);
        setListener();
        this.iv_icon.setImageResource(icon);
        this.tv_username.setText(title);
        this.tv_subtitle.setText(dengji);
    }


    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views directly to this LinearLayout,
        // so the findViewById calls below find them on this.
        inflater.inflate(R.layout.residemenu_head_view, this);
        iv_icon = (ImageView) findViewById(R.id.image_icon);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);
        iv_writeoff = (ImageView) findViewById(R.id.iv_writeoff);
        tv_gooutdatetime = (TextView) findViewById(R.id.txt_go_out_time);

    }

    private void setListener() {
        iv_writeoff.setOnClickListener(this);
        this.iv_icon.setOnClickListener(this);
    }


    /**
     * 设置外出时间
     *
     * @param dateTime
     */
    public void setGoOutDateTime(String dateTime) {

        tv_gooutdatetime.setText(dateTime);
    }


    public void setIcon(int icon) {
        this.iv_icon.setImageResource(icon);
    }

    public void setTitle(String title) {
        this.tv_username.setText(title);
    }

    public void setDengJi(String dengji) {
        this.tv_subtitle.setText(dengji);
    }


    @Override
    public void onClick(View v) {
        // Only the two views given this as click listener can reach here; the default branch
        // ignores any other id.
        switch (v.getId()) {
            case R.id.image_icon:
                if (onMenuHeadInfoListener != null) {
                    onMenuHeadInfoListener.headClick();
                }
                break;
            case R.id.iv_writeoff:
                if (onMenuHeadInfoListener != null) {
                    onMenuHeadInfoListener.writeOffClick();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 点击侧滑的功能
     */

    public interface OnMenuHeadInfoListener {
        void headClick();

        void writeOffClick();
    }

    /**
     * Passing null detaches the listener, after which both taps do nothing.
     */
    public void setOnMenuHeadInfoListener(OnMenuHeadInfoListener onMenuHeadInfoListener) {
        this.onMenuHeadInfoListener = onMenuHeadInfoListener;
    }
}
