/*
 * Menu icon with a message-count badge, inflated from a layout into this RelativeLayout; the badge
 * hides at zero and caps its text at 99+.
 */
package com.qh.sj_books.common.controls.menubarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.sj_books.R;

public class MenuBarView extends RelativeLayout {
	private int msgCount;
	private TextView bar_num;//提醒条数
	private ImageView img;//图片

	public MenuBarView(Context context) {
		this(context, null);
	}

	public MenuBarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MenuBarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// With attachToRoot true, inflate returns this view itself, so the lookups below search
		// the freshly attached children.
		RelativeLayout rl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.activity_bar_view, this, true);
		bar_num=(TextView)rl.findViewById(R.id.bar_num);
		img = (ImageView)rl.findViewById(R.id.bar_iv);
	}

	/**
	 * 设置图标
	 * @param imgId 图标资源
     */
	public void setImageView(int imgId){

		img.setImageResource(imgId);

	}

	/*改变提醒条数*/
	public void setMessageCount(int count){
		// The count is stored so that addMsg can increment from the last value set; for example,
		// 99 plus one becomes 100, which is shown as 99+.
		msgCount = count;
		if(count == 0){
			bar_num.setVisibility(GONE);
		}else{
			bar_num.setVisibility(VISIBLE);
			// Counts from 1 to 99 are shown as digits, and anything of 100 or more is shown as the
			// fixed text 99+.
			if (count < 100){
				bar_num.setText("" + count);
			}else {
				bar_num.setText("99+");
			}
		}
		invalidate();
	}

	public void addMsg(){
		setMessageCount(msgCount + 1);
	}
}
