/*
 * Builds the editable rows for one giveaway return record, checks the entered return counts
 * against the amounts requested since the last return, and uploads the record as JSON. loadView
 * stores its inputs and then runs init, initData, initIsEdit and initItem in that order. Each step
 * needs the previous one: the map and model, then the record and the isAdd flag, then the isEdit
 * flag. datas and positionItemMap are filled together so a category name can locate its row when
 * the record is saved.
 */
package com.qh.sj_books.food_issued_or.fk.detail;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.model.IssueDetailModel;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.food_issued_or.get.ws.SaveQlAsyncTask;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY_INFO2;
import com.qh.sj_books.food_issued_or.home.model.TB_FD_PROVIDE_CATEGORY;
import com.qh.sj_books.food_issued_or.home.model.TB_FD_PROVIDE_WP_B;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.Style20Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IssueFkDetailPresenter extends
		BasePresenterImpl<IssueFkDetailContract.View> implements
		IssueFkDetailContract.Presenter {

	/**
	 * True when no record was supplied and initData created a new one.
	 */
	private boolean isAdd = false;

	/**
	 * Maps a row title to its index in datas. Row 0 is stored under 车次, while category rows use
	 * their category name, so a repeated name overwrites the earlier entry.
	 */
	private Map<String, Integer> positionItemMap = null;

	private List<AdapterEditEntity> datas = null;

	private boolean isEdit = false;

	private IssueDetailModel detailModel = null;

	private GIVEAWAY_INFO2 giveWayInfo = null;
	private List<TB_FD_PROVIDE_CATEGORY> categories = null;
	private String id = "";
	private List<GIVEAWAY_INFO2> ql_giveaway_info = null;
	private List<GIVEAWAY_INFO2> fk_giveaway_info = null;

	private void init() {

		positionItemMap = new HashMap<>();
		detailModel = new IssueDetailModel();
	}

	private void initData() {
		if (giveWayInfo == null) {
			// With no incoming record, a fresh one is built from the id and categories, and it
			// counts as an addition.
			giveWayInfo = detailModel.getGiveInfo2(id, categories, 1, 2);
			isAdd = true;
		} else {
			isAdd = false;
		}
	}

	/**
	 * New records are always editable. Existing ones are editable only for a mealer user, and only
	 * while SIGN_STATUS is not 1.
	 */
	private void initIsEdit() {

		if (isAdd) {
			isEdit = true;
		} else {
			if (AppUserInfo.isMealer()) {
				if (giveWayInfo.getInfo().getSIGN_STATUS() != 1) {
					isEdit = true;
				} else {
					isEdit = false;
				}
			} else {
				isEdit = false;
			}
		}
	}

	/**
	 * Adds one count row of type 22. showInfo_one holds the count as text, which getWpNum reads
	 * back. rightNum is the upper limit, shown in parentheses and checked on save. sort matches
	 * the row's index in datas because rows are appended in order after row 0.
	 */
	private void setModel20Info(String title, int num, int sort, int rightNum) {

		Style20Model model = new Style20Model();
		model.setTitle(title);
		model.setType(22);
		model.setShowInfo_one(num + "");
		model.setSubTitle("返库数量：");
		model.setEnable(isEdit);
		model.setEdtRightInfo(" ( " + rightNum + " ) ");
		model.setRightNum(rightNum);
		datas.add(model);
		positionItemMap.put(title, sort);
	}

	private void initItem() {

		datas = new ArrayList<>();

		AdapterEditEntity item12 = new AdapterEditEntity();
		item12.setTitle("赠品请领 :");
		item12.setType(0);
		// Shows how many request records exist, for example a list of 4 gives "4 次" and a null
		// list gives "0 次".
		item12.setShowInfo_one(((ql_giveaway_info == null) ? 0 : ql_giveaway_info.size()) + " 次");
		datas.add(item12);
		positionItemMap.put("车次", 0);

		int index = 1;
		if (giveWayInfo.getWp() != null) {

			// Sorting here and inside getRightNum puts the record's items and each request's items
			// in the same order, so matching list positions refer to the same category.
			sortWp();

			for (TB_FD_PROVIDE_WP_B info : giveWayInfo.getWp()) {

				// index counts from 1 because row 0 is the summary row, so index - 1 is the
				// zero-based item position used in the request lists.
				setModel20Info(info.getCATEGORY_NAME(), info.getCATEGORY_NUM(), index, getRightNum(index - 1));

				index++;
			}
		}


	}

	private void sortWp() {
		// 排序
		Collections.sort(giveWayInfo.getWp());
	}

	/**
	 * Sums the count at the given item position over every request inserted after the last return.
	 * A new record takes the date from the first return entry, while an existing record skips the
	 * first entry and uses the second. With no usable date every request counts. If any counted
	 * request has too few items, the result drops to 0. Example: at position 1, requests with
	 * counts 5 and 3 give 8, but if the second request has only one item the result is 0.
	 */
	private int getRightNum(int index) {

		String lastFkDate = "";
		if (isAdd) {
			if (fk_giveaway_info != null && fk_giveaway_info.size() > 0) {
				lastFkDate = fk_giveaway_info.get(0).getInfo().getINSERT_DATE();
			}
		} else {
			if (fk_giveaway_info != null && fk_giveaway_info.size() > 1) {
				lastFkDate = fk_giveaway_info.get(1).getInfo().getINSERT_DATE();
			}
		}

		int rightNum = 0;
		if (ql_giveaway_info != null && ql_giveaway_info.size() > 0) {

			// 只累计上次返库之后的请领数量
			for (GIVEAWAY_INFO2 info : ql_giveaway_info) {
				String qlDate = info.getInfo().getINSERT_DATE();
				// A request counts when AppDate.compareDate(qlDate, lastFkDate) returns 1 or more.
				if ((lastFkDate.equals("") || AppDate.compareDate(qlDate, lastFkDate) >= 1)) {
					Collections.sort(info.getWp());
					if (index > info.getWp().size() - 1) {
						rightNum = 0;
						break;
					} else {
						rightNum += info.getWp().get(index).getCATEGORY_NUM();
					}
				}
			}
		}

		return rightNum;
	}

	/******************** Presenter **********************/

	@Override
	public void loadView(String id, GIVEAWAY_INFO2 giveaway_info, List<TB_FD_PROVIDE_CATEGORY> categories
			, List<GIVEAWAY_INFO2> ql_giveaway_info, List<GIVEAWAY_INFO2> fk_giveaway_info) {
		this.id = id;
		this.giveWayInfo = giveaway_info;
		this.categories = categories;
		this.ql_giveaway_info = ql_giveaway_info;
		this.fk_giveaway_info = fk_giveaway_info;

		init();
		initData();

		initIsEdit();

		initItem();

		// Rows are marked as upload or read-only exactly when the record is not editable.
		mView.setAdapter(datas, !isEdit);
	}

	@Override
	public void setValue(int position, String info) {}

	@Override
	public void setValue(int position, Object object) {}

	@Override
	public void setValue(String title, Object object) {}

	@Override
	public void setValue(String title, String info) {

		// A title missing from the map makes get return null, and intValue then throws a
		// NullPointerException.
		setValue(positionItemMap.get(title).intValue(), info);

	}

	@Override
	public void onItemClick(int position) {
	}

	/**
	 * Reads the count text from the category's row. Null or empty text gives 0, and non-numeric
	 * text throws a NumberFormatException.
	 */
	private int getWpNum(String title) {

		String num = datas.get(positionItemMap.get(title)).getShowInfo_one();

		int result = 0;
		if (num == null || num.equals("")) {

			result = 0;
		} else {
			result = Integer.valueOf(num);
		}

		return result;
	}

	@Override
	public void saveToUpload() {

		// Each category's count is written into the record as the loop goes. A later category over
		// its limit stops the save with a message, but earlier counts have already been changed.
		if (giveWayInfo.getWp() != null) {
			for (TB_FD_PROVIDE_WP_B wp : giveWayInfo.getWp()) {
				int num = getWpNum(wp.getCATEGORY_NAME());
				// The cast holds because category rows are only ever created by setModel20Info.
				Style20Model model = (Style20Model) datas.get(positionItemMap.get(wp.getCATEGORY_NAME()));
				int rightNum = model.getRightNum();
				if (num > rightNum) {
					mView.showMessage(wp.getCATEGORY_NAME() + "返库数量不能大于库存数量.");
					return;
				} else {
					wp.setCATEGORY_NUM(num);
				}
			}
		}

		saveToWS();

	}

	private void saveToWS() {

		this.mView.showLoading("保存中.");

		// The whole record, including the counts just written, is serialised to JSON for upload.
		SaveQlAsyncTask asyncTask = new SaveQlAsyncTask(AppTools.getJsonString(giveWayInfo), 1);
		asyncTask.setOnCallBackListener(new OnCallBackListener() {
			@Override
			public void onCallBack(int result, Object obj) {

				// Loading is dismissed before the result is checked. A result of 1 closes the
				// screen, and any other value shows the returned message.
				mView.dismissLoading();
				WebServiceResult<TB_FD_PROVIDE_WP> resultInfo = (WebServiceResult<TB_FD_PROVIDE_WP>) obj;
				String msg = resultInfo.getMsg();

				if (result != 1) {
					mView.showMessage(msg);
				} else {

					mView.saveOnSuccess();
				}
			}
		});
		asyncTask.execute();

	}

	@Override
	public boolean isEnable() {

		// Stays false until loadView has run initIsEdit.
		return this.isEdit;
	}
}
