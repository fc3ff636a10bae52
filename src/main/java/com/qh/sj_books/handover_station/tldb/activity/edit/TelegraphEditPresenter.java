/*
 * Holds one telegraph record and the four display rows built from it, and keeps the two in step.
 * loadView must run first: it takes the record from the activity, creates a new one when none was
 * passed, and builds the rows and the key-to-index map that every other method reads. Only a newly
 * created record is editable. The setValue methods write a value into the record and its row, then
 * ask the view to refresh. saveToUpload checks the rows, uploads the record as JSON in the
 * background and reports the outcome through the view.
 */
package com.qh.sj_books.handover_station.tldb.activity.edit;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.handover_station.tldb.model.TB_BUS_TELEGRAPH;
import com.qh.sj_books.handover_station.tldb.model.TB_BUS_TELEGRAPH_DETAIL;
import com.qh.sj_books.handover_station.tldb.model.TELEGRAPH_INFO;
import com.qh.sj_books.handover_station.tldb.webservice.UploadTelegraphAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserBaseInfo;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelegraphEditPresenter extends BasePresenterImpl<TelegraphEditContract.View>
		implements TelegraphEditContract.Presenter {

	/**
	 * isEdit is true only for a record created here (see initIsEdit); isAdd records whether
	 * loadView received null.
	 */
	private boolean isEdit = false;
	private boolean isAdd = true;
	private TELEGRAPH_INFO telegraphInfo = null;

	/**
	 * Maps each row key (主送, 抄送, 电报内容, 日期) to its index in datas, so lookups and click handling go
	 * by key; loadView rebuilds both.
	 */
	private Map<String, Integer> positionItemMap = null;
	private List<AdapterEditEntity> datas = null;

	private void init() {
		positionItemMap = new HashMap<>();
	}

	// 初始化数据
	private void initData() {
		// A non-null record came from the caller and keeps its stored values. A null one is
		// replaced by a new record with a fresh UUID, today's date as both telegraph and insert
		// date, the current user, the department looked up with 10104 (empty strings when none),
		// and empty 主送 and 抄送 lists.
		if (telegraphInfo != null) {// 编辑
			isAdd = false;
		} else {
			isAdd = true;
			telegraphInfo = new TELEGRAPH_INFO();
			TB_BUS_TELEGRAPH info = new TB_BUS_TELEGRAPH();
			String telId = AppTools.getUUID();
			// 电报ID
			info.setTEL_ID(telId);
			// Keeps the first 10 characters of the system date-time string; initItem needs
			// TEL_DATE to have at least 10.
			String sysDate = AppDate.getSystemDateTime().substring(0, 10);
			// 电报日期
			info.setTEL_DATE(sysDate);
			UserBaseInfo baseInfo = AppInfo.userInfo.getUserInfo();
			// 录入人
			info.setINSERT_USER(baseInfo.getUsername());
			// 录入时间
			info.setINSERT_DATE(sysDate);
			UserDeptInfo deptInfo = AppUserInfo.getUserDept("10104");
			// 录入单位名称
			info.setINSERT_DEPT_NAME(deptInfo == null ? "" : deptInfo.getDeptname());
			info.setINSERT_DEPT_CODE(deptInfo == null ? "" : deptInfo.getDeptcode());
			// 插入主表中
			telegraphInfo.setTELEGRAPH(info);
			telegraphInfo.setZS_TELEGRAPH(new ArrayList<TB_BUS_TELEGRAPH_DETAIL>());
			telegraphInfo.setCS_TELEGRAPH(new ArrayList<TB_BUS_TELEGRAPH_DETAIL>());
		}
	}

	// 初始化能否编辑
	private void initIsEdit() {
		isEdit = isAdd;
	}

	/**
	 * 根据type单位
	 *
	 * @return
	 */
	private String getUnit(int type) {
		String showInfo = "";
		List<TB_BUS_TELEGRAPH_DETAIL> infos = null;
		switch (type) {
			case 0:
				infos = telegraphInfo.getZS_TELEGRAPH();
				break;
			case 1:
				infos = telegraphInfo.getCS_TELEGRAPH();
				break;
		}
		int count = 0;
		for (TB_BUS_TELEGRAPH_DETAIL info : infos) {
			if (count == 0) {
				showInfo = info.getUNIT_NAME();
			} else {
				showInfo += "," + info.getUNIT_NAME();
			}
			count++;
		}
		return showInfo;
	}

	// 初始化Item
	private void initItem() {
		// Builds the four rows in a fixed order: 主送 0, 抄送 1, 电报内容 2, 日期 3. Each index is recorded
		// in positionItemMap. The two unit rows use type 3 when editable and 0 otherwise; the
		// content row is always 3 and the date row always 8.
		datas = new ArrayList<>();

		// 主送
		AdapterEditEntity editEntity1 = new AdapterEditEntity();
		if (isEdit) {
			editEntity1.setType(3);
		} else {
			editEntity1.setType(0);
		}
		// 标题
		editEntity1.setTitle("主送 :");
		// 显示信息
		editEntity1.setShowInfo_one(getUnit(0));
		datas.add(editEntity1);
		// 记录位置
		positionItemMap.put("主送", 0);

		// 抄送
		AdapterEditEntity editEntity2 = new AdapterEditEntity();
		if (isEdit) {
			editEntity2.setType(3);
		} else {
			editEntity2.setType(0);
		}
		// 标题
		editEntity2.setTitle("抄送 :");
		// 显示信息
		editEntity2.setShowInfo_one(getUnit(1));
		datas.add(editEntity2);
		positionItemMap.put("抄送", 1);

		// 电报内容
		AdapterEditEntity editEntity3 = new AdapterEditEntity();
		editEntity3.setType(3);
		// 标题
		editEntity3.setTitle("电报内容 :");
		// 显示信息
		editEntity3.setShowInfo_one(telegraphInfo.getTELEGRAPH().getTEL_CONTENT());
		datas.add(editEntity3);
		positionItemMap.put("电报内容", 2);

		// 日期
		AdapterEditEntity editEntity4 = new AdapterEditEntity();
		editEntity4.setType(8);
		// 标题
		editEntity4.setTitle("日期 :");
		// 显示信息
		editEntity4.setShowInfo_one(telegraphInfo.getTELEGRAPH().getTEL_DATE().substring(0, 10));
		datas.add(editEntity4);
		positionItemMap.put("日期", 3);
	}

	@Override
	public void loadView(TELEGRAPH_INFO info) {
		// Must run before any other presenter method, since it creates positionItemMap and datas.
		// The second setAdapter argument is the inverse of isEdit because the view treats true as
		// read-only.
		telegraphInfo = info;
		// 初始化
		init();
		// 初始数据
		initData();
		// 初始能否编辑
		initIsEdit();
		// 初始化Item
		initItem();
		// 设置Adapter
		mView.setAdapter(datas, !isEdit);
	}

	@Override
	public void setValue(String title, String info) {

	}

	@Override
	public void setValue(int position, String info) {
		// -1 is the default the activity uses when a returned intent lacks a position. Any index
		// other than the 电报内容 or 日期 row is ignored too. For example, a date string at position 3
		// sets TEL_DATE and the row text.
		if (position == -1) {
			return;
		}
		if (isBelongPosition("日期", position)) {
			telegraphInfo.getTELEGRAPH().setTEL_DATE(info);
			datas.get(positionItemMap.get("日期")).setShowInfo_one(info);
			mView.notifyAdapter();
		} else if (isBelongPosition("电报内容", position)) {
			telegraphInfo.getTELEGRAPH().setTEL_CONTENT(info);
			datas.get(positionItemMap.get("电报内容")).setShowInfo_one(info);
			mView.notifyAdapter();
		}
	}

	@Override
	public void setValue(String title, Object object) {
		if (title.equals("主送")) {
			List<TB_BUS_TELEGRAPH_DETAIL> infos = (List<TB_BUS_TELEGRAPH_DETAIL>) object;
			if (infos != null) {
				telegraphInfo.setZS_TELEGRAPH(infos);
				datas.get(positionItemMap.get("主送")).setShowInfo_one(getUnit(0));
				mView.notifyAdapter();
			}
		} else if (title.equals("抄送")) {
			List<TB_BUS_TELEGRAPH_DETAIL> infos = (List<TB_BUS_TELEGRAPH_DETAIL>) object;
			if (infos != null) {
				telegraphInfo.setCS_TELEGRAPH(infos);
				datas.get(positionItemMap.get("抄送")).setShowInfo_one(getUnit(1));
				mView.notifyAdapter();
			}
		}
	}

	@Override
	public void setValue(int position, Object object) {
		// Replaces the whole 主送 or 抄送 list with the returned one and recomputes the row text with
		// getUnit: position 1 with units A and B shows "A,B". A null list or any other position
		// changes nothing.
		if (isBelongPosition("主送", position)) {
			List<TB_BUS_TELEGRAPH_DETAIL> infos = (List<TB_BUS_TELEGRAPH_DETAIL>) object;
			if (infos != null) {
				telegraphInfo.setZS_TELEGRAPH(infos);
				datas.get(positionItemMap.get("主送")).setShowInfo_one(getUnit(0));
				mView.notifyAdapter();
			}
		} else if (isBelongPosition("抄送", position)) {
			List<TB_BUS_TELEGRAPH_DETAIL> infos = (List<TB_BUS_TELEGRAPH_DETAIL>) object;
			if (infos != null) {
				telegraphInfo.setCS_TELEGRAPH(infos);
				datas.get(positionItemMap.get("抄送")).setShowInfo_one(getUnit(1));
				mView.notifyAdapter();
			}
		}
	}

	@Override
	public void onItemClick(int position) {
		// Unit rows open the chooser when editable, passing the list, type 0 or 1 and the
		// telegraph id, and a read-only name list otherwise. The content row always opens the text
		// editor, with isEdit deciding editability. The date row is handled by the view's date
		// icon instead.
		if (isBelongPosition("主送", position)) {
			if (isEdit) {
				mView.toChoseUnit(position, telegraphInfo.getZS_TELEGRAPH(), 0,
						telegraphInfo.getTELEGRAPH().getTEL_ID());
			} else {
				mView.showUnitDetail(telegraphInfo.getZS_TELEGRAPH());
			}
		} else if (isBelongPosition("抄送", position)) {
			if (isEdit) {
				mView.toChoseUnit(position, telegraphInfo.getCS_TELEGRAPH(), 1,
						telegraphInfo.getTELEGRAPH().getTEL_ID());
			} else {
				mView.showUnitDetail(telegraphInfo.getCS_TELEGRAPH());
			}
		} else if (isBelongPosition("电报内容", position)) {
			mView.toEditView(position, telegraphInfo.getTELEGRAPH().getTEL_CONTENT(), isEdit);
		}
	}

	@Override
	public void saveToUpload() {
		if (!isEdit) {
			mView.showMessage("数据已签收, 无法保存.");
			return;
		}
		// Checks read the row texts, which setValue keeps in step with the record: 主送 must be
		// non-empty, and the content must have 1 to 1000 characters before the record is
		// serialised to JSON.
		String zsUnit = datas.get(positionItemMap.get("主送")).getShowInfo_one();
		if (zsUnit.equals("")) {
			mView.showMessage("请选择主送单位.");
			return;
		}
		String DBNR = datas.get(positionItemMap.get("电报内容")).getShowInfo_one();
		if (DBNR.equals("")) {
			mView.showMessage("请输入电报内容.");
			return;
		}
		if (DBNR.length() > 1000) {
			mView.showMessage("电报内容输入过长.");
			return;
		}
		final String json = AppTools.getJsonString(telegraphInfo);
		mView.showLoading("上传中..");
		UploadTelegraphAsyncTask asyncTask = new UploadTelegraphAsyncTask(json);
		// The loading box is closed on every outcome. Only status 1 counts as success and finishes
		// the screen through saveOnSuccess; any other status leaves it open.
		asyncTask.setOnCallBackListener(new OnCallBackListener() {
			@Override
			public void onCallBack(int status, Object result) {
				mView.dismissLoading();
				if (status == 1) {
					mView.showMessage("上传成功.");
					mView.saveOnSuccess();
				} else {
					mView.showMessage("上传失败.");
				}
			}
		});
		asyncTask.execute();
	}

	@Override
	public boolean isEnable() {
		return isEdit;
	}

	private boolean isBelongPosition(String title, int position) {
		// Unknown keys give false; otherwise the stored Integer is unboxed and compared, so (电报内容,
		// 2) is true and (电报内容, 3) is false.
		if (!positionItemMap.containsKey(title)) {
			return false;
		}
		return position == positionItemMap.get(title);
	}

}
