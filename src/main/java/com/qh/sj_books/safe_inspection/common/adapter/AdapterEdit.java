/*
 * Renders a mixed edit form as a ListView adapter. Each row's numeric type maps to one of eleven
 * layouts. getView fills the shared title and then hands off to a helper for that layout. Editable
 * widgets write input straight back into the row entity, so the list passed to the constructor
 * always holds the form's current values. A row is editable only when the adapter-wide view-only
 * flag is off and the row's own flag is on. Work that needs the outside, such as pickers, signing
 * or photo viewing, goes to optional listeners set by the caller.
 */
package com.qh.sj_books.safe_inspection.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.qh.sj_books.R;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.AutoCompleteModel;
import com.qh.sj_books.safe_inspection.common.model.Style17Model;
import com.qh.sj_books.safe_inspection.common.model.Style18Model;
import com.qh.sj_books.safe_inspection.common.model.Style19Model;
import com.qh.sj_books.safe_inspection.common.model.Style20Model;
import com.qh.sj_books.safe_inspection.common.model.Style21Model;
import com.qh.sj_books.safe_inspection.fire_inspection.adpater.FilterAdapter;
import com.qh.sj_books.safe_inspection.fire_inspection.model.FilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑页面列表适配器: 按每行的 type 画出文字、输入框、日期时间、开关、签名、拍照图片等样式,
 * 输入的内容写回该行的 AdapterEditEntity, 点击交给调用者的监听.
 */
public class AdapterEdit extends BaseAdapter
{
	// 每种样式一个布局, 下标即 getItemViewType
	private static final int[] LAYOUTS = { R.layout.listview_edit_text_item,
			R.layout.listview_edit_input_item, R.layout.listview_edit_date_item,
			R.layout.listview_edit_score_item, R.layout.listview_edit_photo_item,
			R.layout.listview_edit_auto_item, R.layout.listview_edit_button_item,
			R.layout.listview_edit_sign_item, R.layout.listview_edit_switch_item,
			R.layout.listview_edit_number_item, R.layout.listview_edit_count_item };

	private Context context = null;
	/**
	 * The caller's list is kept by reference: widgets change its entities in place, and a null
	 * list counts as empty.
	 */
	private List<AdapterEditEntity> datas = null;
	// 查看模式: true 时所有行不可编辑
	private boolean isUnEnable = false;

	/**
	 * Each listener is optional; every call site checks for null, so an unset listener turns that
	 * action into a no-op.
	 */
	private ImageDateOnClickListener imageDateOnClickListener = null;
	private ImagePhotoOnClickListener imagePhotoOnClickListener = null;
	private ImageGalleryOnItemClickListener imageGalleryOnItemClickListener = null;
	private OnSwitchChangeListener switchChangeListener = null;
	private OnViewCompleteListener viewCompleteListener = null;
	private EditOnClickListener editOnClickListener = null;
	private ControlOnClickListener myLister = null;
	private OnCirclePercentClickListener circlePercentClickListener = null;
	private EditTextOnChangeListener editTextOnChangeListener = null;
	private ButtonOnClickListener buttonOnClickListener = null;

	/**
	 * The flag passed here only affects rows when they are next drawn, for example after
	 * notifyDataSetChanged; the same holds for setIsUnEnable.
	 */
	public AdapterEdit(Context context, List<AdapterEditEntity> datas, boolean isUnEnable) {
		this.context = context;
		this.datas = datas;
		this.isUnEnable = isUnEnable;
	}

	public void setIsUnEnable(boolean isUnEnable) {
		this.isUnEnable = isUnEnable;
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public AdapterEditEntity getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// This must equal LAYOUTS.length so every index that getItemViewType returns (0 to 10) has
		// its own recycle pool.
		return LAYOUTS.length;
	}

	@Override
	public int getItemViewType(int position) {
		// Maps a row type to a layout index. Type 22 gives 9, the number layout; any unlisted
		// type, such as 2 or 11, falls to the plain text layout 0.
		switch (datas.get(position).getType()) {
		case 1:
		case 4:
		case 5:
		case 9:
		case 10:
		case 13:
			return 1;
		case 8:
		case 19:
			return 2;
		case 12:
			return 3;
		case 14:
			return 4;
		case 15:
			return 5;
		case 16:
			return 6;
		case 17:
			return 7;
		case 18:
		case 20:
			return 8;
		case 22:
			return 9;
		case 23:
			return 10;
		default:// 0 3 6 7
			return 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		// ListView recycles views only within one view type, so a reused convertView already has
		// the children of LAYOUTS[viewType].
		ViewHolder helper = ViewHolder.get(context, convertView, parent, LAYOUTS[viewType]);
		AdapterEditEntity item = datas.get(position);
		// 可编辑: 非查看模式且该行可用
		boolean enable = !isUnEnable && item.isEnable();

		TextView txtTitle = helper.getView(R.id.txt_title);
		txtTitle.setText(item.getTitle());
		// A title colour of 0 means unset and falls back to black; a non-zero value is used as a
		// colour resource id, not as an ARGB value.
		txtTitle.setTextColor(ContextCompat.getColor(context,
				item.getTitleColor() != 0 ? item.getTitleColor() : R.color.black));

		switch (viewType) {
		case 0:
			convertText(helper, item, position, enable);
			break;
		case 1:
			convertInput(helper, item, position, enable);
			break;
		case 2:
			convertDate(helper, item, position, enable);
			break;
		case 3:
			setSubTitle(helper, item);
			// Layout 3 (type 12) is a numbers-only field with a subtitle; it skips title width and
			// description.
			setEditText((EditText) helper.getView(R.id.edt_info), item, position, enable,
					InputType.TYPE_CLASS_NUMBER);
			break;
		case 4:
			setSubTitle(helper, item);
			convertPhoto(helper, item);
			break;
		case 5:
			// These casts require rows of types 15, 16, 17, 18/20, 22 and 23 to be built as the
			// matching model classes; any other class throws ClassCastException.
			convertAutoComplete(helper, (AutoCompleteModel) item, position, enable);
			break;
		case 6:
			convertButton(helper, (Style17Model) item, position);
			break;
		case 7:
			convertSign(helper, (Style18Model) item, position, enable);
			break;
		case 8:
			convertSwitch(helper, (Style19Model) item, position, enable);
			break;
		case 9:
			setSubTitle(helper, item);
			setEditText((EditText) helper.getView(R.id.edt_info), item, position, enable,
					InputType.TYPE_CLASS_NUMBER);
			helper.setText(R.id.txt_right, ((Style20Model) item).getEdtRightInfo(), -1);
			break;
		case 10:
			// Layout 10 only displays four texts and sets no listeners, so these rows are
			// read-only whatever enable is.
			Style21Model model = (Style21Model) item;
			helper.setText(R.id.txt_ql, model.getQl(), -1);
			helper.setText(R.id.txt_sy_title, model.getSyTitle(), -1);
			helper.setText(R.id.txt_sy, model.getSy(), -1);
			helper.setText(R.id.txt_ff, model.getFf(), -1);
			break;
		}
		return helper.getConvertView();
	}

	/**
	 * 文字行: 3、6 带箭头(点击行进入编辑), 有 showInfo_two 或 type 7 时带按钮, 有 hint 时点击内容输入
	 */
	private void convertText(ViewHolder helper, final AdapterEditEntity item, final int position,
			final boolean enable) {
		setTitleWidth(helper, item);
		setDescription(helper, item);
		TextView txtInfo = helper.getView(R.id.txt_info);
		txtInfo.setText(item.getShowInfo_one());
		txtInfo.setHint(item.getHint());
		// The listener is cleared first because a recycled view may still carry one from a row
		// that had a hint, which would report that row's position.
		txtInfo.setOnClickListener(null);
		txtInfo.setClickable(false);
		// Only rows with a non-empty hint and edit rights get the click; getHint must not return
		// null, or equals throws.
		if (!item.getHint().equals("") && enable) {
			txtInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (editOnClickListener != null)
						editOnClickListener.ButtonOnClick(position, item);
				}
			});
		}

		int type = item.getType();
		helper.getView(R.id.img_arrow).setVisibility(type == 3 || type == 6 ? View.VISIBLE : View.GONE);

		Button btnInfo = helper.getView(R.id.btn_info);
		// Type 7 always shows the button, even when its showInfo_two label is empty; other types
		// show it only when that label is set.
		if (type == 7 || !item.getShowInfo_two().equals("")) {
			btnInfo.setVisibility(View.VISIBLE);
			btnInfo.setText(item.getShowInfo_two());
			btnInfo.setEnabled(enable);
			btnInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The click checks the enable value captured at bind time as well, so the row
					// stays inert until it is redrawn.
					if (enable && myLister != null)
						myLister.OnClick(position, item);
				}
			});
		} else {
			btnInfo.setVisibility(View.GONE);
		}
	}

	/**
	 * 输入行: 1、4、10 文字, 5 整数, 9 金额, 13 带说明的文字
	 */
	private void convertInput(ViewHolder helper, AdapterEditEntity item, int position, boolean enable) {
		setTitleWidth(helper, item);
		setDescription(helper, item);
		int inputType = InputType.TYPE_CLASS_TEXT;
		// Type 9 allows digits with a decimal point and type 5 digits only; types 1, 4, 10 and 13
		// keep plain text.
		if (item.getType() == 5)
			inputType = InputType.TYPE_CLASS_NUMBER;
		else if (item.getType() == 9)
			inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
		setEditText((EditText) helper.getView(R.id.edt_info), item, position, enable, inputType);
	}

	/**
	 * 输入框: 内容写回 showInfo_one 并通知 EditTextOnChangeListener, 失去焦点时通知 OnViewCompleteListener
	 */
	private void setEditText(EditText edt, final AdapterEditEntity item, final int position,
			boolean enable, int inputType) {
		// The tag holds the watcher of the row last bound to this recycled EditText. It is removed
		// first, or the setText below would fire it and copy this row's value into the previous
		// row's entity.
		Object watcher = edt.getTag();
		if (watcher instanceof TextWatcher)
			edt.removeTextChangedListener((TextWatcher) watcher);

		edt.setInputType(inputType);
		// A length of 0 or less means no limit. Filters are reset on every bind so a recycled
		// field does not keep another row's limit.
		edt.setFilters(item.getLength() > 0 ? new InputFilter[] { new InputFilter.LengthFilter(
				item.getLength()) } : new InputFilter[0]);
		// 内容相同时不重设, 以免正在输入的光标被移动
		if (!edt.getText().toString().equals(item.getShowInfo_one()))
			edt.setText(item.getShowInfo_one());
		edt.setEnabled(enable);

		// The watcher is added only after setText, so loading the stored value neither echoes back
		// to the entity nor reaches EditTextOnChangeListener.
		TextWatcher textWatcher = new EditWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				item.setShowInfo_one(s.toString());
				if (editTextOnChangeListener != null)
					editTextOnChangeListener.EditTextOnChange(position, s.toString());
			}
		};
		edt.addTextChangedListener(textWatcher);
		edt.setTag(textWatcher);

		// setOnFocusChangeListener replaces the previous listener, so only the current row's title
		// is reported.
		edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (viewCompleteListener != null)
					viewCompleteListener.OnViewComplete(item.getTitle(), hasFocus);
			}
		});
	}

	/**
	 * 日期(8)、时间(19)行: 点击图标交给 ImageDateOnClickListener
	 */
	private void convertDate(ViewHolder helper, final AdapterEditEntity item, final int position,
			final boolean enable) {
		helper.setText(R.id.txt_info, item.getShowInfo_one(), -1);
		// Only types 8 and 19 reach this layout; 19 gets the time icon and ImageTimeOnClick, and 8
		// gets the date icon and ImageDateOnClick.
		final boolean isTime = item.getType() == 19;
		ImageView imgDate = helper.getView(R.id.img_date);
		imgDate.setImageResource(isTime ? R.drawable.adapter_edit_time : R.drawable.adapter_edit_date);
		imgDate.setEnabled(enable);
		imgDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!enable || imageDateOnClickListener == null)
					return;
				if (isTime)
					imageDateOnClickListener.ImageTimeOnClick(position, item);
				else
					imageDateOnClickListener.ImageDateOnClick(position, item);
			}
		});
	}

	/**
	 * 拍照图片行(14): object 为图片集合, 点击查看, 长按删除
	 */
	private void convertPhoto(ViewHolder helper, AdapterEditEntity item) {
		final List<String> paths = getPhotoPaths(item.getObject());
		LinearLayout llGallery = helper.getView(R.id.ll_gallery);
		// Thumbnails are rebuilt on each bind, since a recycled row may still hold another row's
		// images.
		llGallery.removeAllViews();
		// Each thumbnail is an 80 dp square with a 5 dp right margin.
		int size = AppTools.dpToPx(context, 80);
		for (int i = 0; i < paths.size(); i++) {
			// The loop index is copied into a final variable so each listener reports its own
			// image's position within paths.
			final int index = i;
			ImageView image = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.rightMargin = AppTools.dpToPx(context, 5);
			image.setLayoutParams(params);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// If the bitmap fails to load, the placeholder icon is shown instead.
			Bitmap bitmap = AppFile.getSdImageFile(paths.get(i), 8);
			if (bitmap != null)
				image.setImageBitmap(bitmap);
			else
				image.setImageResource(R.drawable.adapter_edit_photo);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (imageGalleryOnItemClickListener != null)
						imageGalleryOnItemClickListener.ImageGalleryOnItemClick(index, paths);
				}
			});
			image.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (imageGalleryOnItemClickListener != null)
						imageGalleryOnItemClickListener.ImageGalleryOnLongItemClick(index, paths);
					// Returning true consumes the long press, so the click listener does not also
					// fire.
					return true;
				}
			});
			llGallery.addView(image);
		}
	}

	/**
	 * 图片集合中每张图片的本地路径
	 */
	private List<String> getPhotoPaths(Object object) {
		List<String> paths = new ArrayList<String>();
		// A null or non-list object yields an empty list, and entries of other classes are
		// skipped. A list holding one TB_CLN_CARCLEAN_PIC and one String gives one path.
		if (object instanceof List) {
			for (Object photo : (List<?>) object) {
				if (photo instanceof TB_CLN_CARCLEAN_PIC)
					paths.add(((TB_CLN_CARCLEAN_PIC) photo).getPIC_LOCAL_PATH());
				else if (photo instanceof TB_BUS_CREW_COMMAND_PHOTO)
					paths.add(((TB_BUS_CREW_COMMAND_PHOTO) photo).getCOMMAND_PHOTO_PATH());
			}
		}
		return paths;
	}

	/**
	 * 自动填充行(15): 两个输入框分别写回 showInfo_one、showInfo_two, 下拉为历史记录
	 */
	private void convertAutoComplete(ViewHolder helper, final AutoCompleteModel item, int position,
			boolean enable) {
		// Each field gets a fresh watcher on every bind, stored in its tag by setAutoComplete so
		// it can be removed on the next bind.
		setAutoComplete((AutoCompleteTextView) helper.getView(R.id.act_one),
				item.getAutoCompleteOneList(), item.getShowInfo_one(), enable, new EditWatcher() {
					@Override
					public void afterTextChanged(Editable s) {
						item.setShowInfo_one(s.toString());
					}
				});
		setAutoComplete((AutoCompleteTextView) helper.getView(R.id.act_two),
				item.getAutoCompleteTwoList(), item.getShowInfo_two(), enable, new EditWatcher() {
					@Override
					public void afterTextChanged(Editable s) {
						item.setShowInfo_two(s.toString());
					}
				});
	}

	private void setAutoComplete(final AutoCompleteTextView act, List<FilterModel> history,
			String info, boolean enable, TextWatcher textWatcher) {
		Object watcher = act.getTag();
		if (watcher instanceof TextWatcher)
			act.removeTextChangedListener((TextWatcher) watcher);

		// A null history becomes a new local list. A non-null history is the model's own list, so
		// a delete in the drop-down removes the entry from the model.
		final List<FilterModel> list = history == null ? new ArrayList<FilterModel>() : history;
		final FilterAdapter filterAdapter = new FilterAdapter(context, list, R.layout.listview_filter_item);
		filterAdapter.setOnDelClickListener(new FilterAdapter.OnItemDelClickListener() {
			@Override
			public void itemDelClickListener(int position) {
				list.remove(position);
				filterAdapter.notifyDataSetChanged();
			}
		});
		act.setAdapter(filterAdapter);
		// Threshold 1 opens suggestions after the first typed character.
		act.setThreshold(1);
		// This runs before the new watcher is added, so restoring the text does not write back;
		// equal text is left alone so the cursor does not move.
		if (!act.getText().toString().equals(info))
			act.setText(info);
		act.setEnabled(enable);
		act.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click opens the whole history drop-down when it has entries, without waiting
				// for typing.
				if (filterAdapter.getCount() > 0)
					act.showDropDown();
			}
		});
		act.addTextChangedListener(textWatcher);
		act.setTag(textWatcher);
	}

	/**
	 * 签字按钮行(16): 按钮交给 ButtonOnClickListener
	 */
	private void convertButton(ViewHolder helper, final Style17Model item, final int position) {
		TextView txtInfo = helper.getView(R.id.txt_info);
		txtInfo.setText(item.getShowInfo());
		// The text's enabled state follows the model's own isEdtEnable, not the view-only mode;
		// the button below uses the usual rule.
		txtInfo.setEnabled(item.isEdtEnable());
		Button btnSign = helper.getView(R.id.btn_sign);
		btnSign.setText(item.getButtonShow());
		final boolean enable = !isUnEnable && item.isEnable();
		btnSign.setEnabled(enable);
		btnSign.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (enable && buttonOnClickListener != null)
					buttonOnClickListener.ButtonOnClick(position, item);
			}
		});
	}

	/**
	 * 签名图片行(17): 点击图片交给 ImagePhotoOnClickListener
	 */
	private void convertSign(ViewHolder helper, final Style18Model item, final int position,
			final boolean enable) {
		setDescription(helper, item);
		ImageView imgSign = helper.getView(R.id.img_sign);
		// A missing signature bitmap shows the default sign image, which also clears a recycled
		// view's old signature.
		if (item.getImage() != null)
			imgSign.setImageBitmap(item.getImage());
		else
			imgSign.setImageResource(R.drawable.adapter_edit_sign);
		imgSign.setEnabled(enable);
		imgSign.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (enable && imagePhotoOnClickListener != null)
					imagePhotoOnClickListener.ImagePhotoOnClick(position, item);
			}
		});
	}

	/**
	 * 开关行: 18 带内容与开关标题, 20 只有开关; 状态写回 sbStatus 并通知 OnSwitchChangeListener
	 */
	private void convertSwitch(ViewHolder helper, final Style19Model item, final int position,
			boolean enable) {
		// Type 20 hides the info text and the switch title, leaving only the switch with its off
		// and on labels.
		int visibility = item.getType() == 18 ? View.VISIBLE : View.GONE;
		TextView txtInfo = helper.getView(R.id.txt_info);
		txtInfo.setVisibility(visibility);
		txtInfo.setText(item.getShowInfo_one());
		TextView txtSbTitle = helper.getView(R.id.txt_sb_title);
		txtSbTitle.setVisibility(visibility);
		txtSbTitle.setText(item.getSbTitle());
		helper.setText(R.id.txt_sb_off, item.getSbOff(), -1);
		helper.setText(R.id.txt_sb_on, item.getSbOn(), -1);

		SwitchButton sbStatus = helper.getView(R.id.sb_status);
		// The listener is removed before setChecked, so restoring this row's saved state neither
		// writes to the entity nor reports to the previous row's listener.
		sbStatus.setOnCheckedChangeListener(null);
		sbStatus.setChecked(item.isSbStatus());
		sbStatus.setEnabled(enable);
		sbStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				item.setSbStatus(isChecked);
				if (switchChangeListener != null)
					switchChangeListener.OnSwitchChange(position, isChecked);
			}
		});
	}

	private void setTitleWidth(ViewHolder helper, AdapterEditEntity item) {
		TextView txtTitle = helper.getView(R.id.txt_title);
		// A width of 0 or less means wrap the text; a positive value is used as pixels. The width
		// is set on every bind so a recycled view does not keep another row's width.
		txtTitle.getLayoutParams().width = item.getTitleWidth() > 0 ? item.getTitleWidth()
				: ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	private void setDescription(ViewHolder helper, AdapterEditEntity item) {
		TextView txtDescription = helper.getView(R.id.txt_description);
		txtDescription.setText(item.getDescription());
		// An empty description hides the view so it takes no space; getDescription must not return
		// null.
		txtDescription.setVisibility(item.getDescription().equals("") ? View.GONE : View.VISIBLE);
	}

	private void setSubTitle(ViewHolder helper, AdapterEditEntity item) {
		helper.setText(R.id.txt_sub_title, item.getSubTitle(), -1);
	}

	// 只用 afterTextChanged 的输入监听
	private abstract static class EditWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	}

	public void setImageDateOnClickListener(ImageDateOnClickListener imageDateOnClickListener) {
		this.imageDateOnClickListener = imageDateOnClickListener;
	}

	public void setImagePhotoOnClickListener(ImagePhotoOnClickListener imagePhotoOnClickListener) {
		this.imagePhotoOnClickListener = imagePhotoOnClickListener;
	}

	public void setImageGalleryOnItemClickListener(
			ImageGalleryOnItemClickListener imageGalleryOnItemClickListener) {
		this.imageGalleryOnItemClickListener = imageGalleryOnItemClickListener;
	}

	public void setSwitchChangeListener(OnSwitchChangeListener switchChangeListener) {
		this.switchChangeListener = switchChangeListener;
	}

	public void setViewCompleteListener(OnViewCompleteListener viewCompleteListener) {
		this.viewCompleteListener = viewCompleteListener;
	}

	public void setEditOnClickListener(EditOnClickListener editOnClickListener) {
		this.editOnClickListener = editOnClickListener;
	}

	public void setMyLister(ControlOnClickListener myLister) {
		this.myLister = myLister;
	}

	public void setCirclePercentClickListener(OnCirclePercentClickListener circlePercentClickListener) {
		this.circlePercentClickListener = circlePercentClickListener;
	}

	public void setEditTextOnChangeListener(EditTextOnChangeListener editTextOnChangeListener) {
		this.editTextOnChangeListener = editTextOnChangeListener;
	}

	public void setButtonOnClickListener(ButtonOnClickListener buttonOnClickListener) {
		this.buttonOnClickListener = buttonOnClickListener;
	}

	// 日期、时间图标点击
	public interface ImageDateOnClickListener {
		/**
		 * position is the row's index in the adapter's list, and item is that row's entity, for
		 * the picker to write into.
		 */
		void ImageDateOnClick(int position, AdapterEditEntity item);

		void ImageTimeOnClick(int position, AdapterEditEntity item);
	}

	// 签名图片点击
	public interface ImagePhotoOnClickListener {
		void ImagePhotoOnClick(int position, AdapterEditEntity item);
	}

	// 拍照图片点击、长按: position 为图片的下标, 集合为全部图片路径
	public interface ImageGalleryOnItemClickListener {
		void ImageGalleryOnItemClick(int position, List<String> mDatas);

		/**
		 * mList is the same list the click receives; its order matches the thumbnails, so position
		 * indexes into it.
		 */
		void ImageGalleryOnLongItemClick(int position, List<String> mList);
	}

	// 开关切换
	public interface OnSwitchChangeListener {
		void OnSwitchChange(int position, boolean isCheck);
	}

	// 输入框获得(has 为 true)或失去焦点
	public interface OnViewCompleteListener {
		void OnViewComplete(String title, boolean has);
	}

	// 带提示的内容点击
	public interface EditOnClickListener {
		void ButtonOnClick(int position, AdapterEditEntity item);
	}

	// 行按钮(showInfo_two)点击, 参数为 position 与该行
	public interface ControlOnClickListener {
		void OnClick(Object... params);
	}

	// 满意度
	public interface OnCirclePercentClickListener {
		void OnCirclePercent(int position, float percent);
	}

	// 输入内容改变
	public interface EditTextOnChangeListener {
		void EditTextOnChange(int position, String txt);
	}

	// 签字按钮点击
	public interface ButtonOnClickListener {
		void ButtonOnClick(int position, AdapterEditEntity item);
	}
}
