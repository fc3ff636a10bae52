/*
 * Runs the fire inspection edit screen. It loads the record from the view or builds a new one with
 * defaults, and turns its fields into ten row entities for AdapterEdit. It writes text edits back,
 * then validates and saves the record to the local database. The constructor order matters: init
 * creates db and the position map, initDatas uses db to copy the last train code, and initItem
 * needs the finished record. Rows are found by title through positionItemMap. Once a record is
 * uploaded, clicks and saving are refused.
 */
package com.qh.sj_books.safe_inspection.fire_inspection.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.FireInspection;
import com.qh.sj_books.datebase.presenter.DBFireInspection;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.AutoCompleteModel;
import com.qh.sj_books.safe_inspection.fire_inspection.activity.IFireInspectionEditView;
import com.qh.sj_books.safe_inspection.fire_inspection.model.FilterModel;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 防火安全检查编辑界面逻辑处理
 */
public class FireInspectionEditPresenter implements
		IFireInspectionEditPresenter {
	private IFireInspectionEditView iFireInspectionEditView = null;
	private AdapterEdit adapter = null;
	private ListView listView = null;
	private Context context = null;
	private DBFireInspection db = null;
	/**
	 * Row entities in display order; their indices must match the values kept in positionItemMap.
	 */
	private List<AdapterEditEntity> datas = null;

	public FireInspectionEditPresenter(IFireInspectionEditView iFireInspectionView,
			Context context) {
		iFireInspectionEditView = iFireInspectionView;
		this.context = context;
		// 初始化数据库、位置记录与列表控件
		init();

		initDatas();
		// 项目名称和内容相关的初始化
		initItem();
	}

	private FireInspection fireInspection = null;
	/**
	 * True only when the view supplied no record; saveToDB uses it to choose between db.add and
	 * db.update.
	 */
	private boolean isAdd = false;
	// 记录当前结构是否已经上传service
	private boolean isUpload = false;

	// 记录列名和在list集合中相应的位置
	private Map<String, Integer> positionItemMap = null;

	private void init() {
		// 数据库
		db = new DBFireInspection();
		positionItemMap = new HashMap<String, Integer>();
		listView = iFireInspectionEditView.getListView();

	}

	private void initDatas() {
		fireInspection = iFireInspectionEditView.getDatas();
		// A new record gets a fresh id, the departure date and current time, the last used train
		// code, "无问题" as its problem, blank review fields and the logged-in user as inspector and
		// inserter.
		if (fireInspection == null) {
			isAdd = true;
			fireInspection = new FireInspection();
			fireInspection.setRSI_FIRE_ID(AppTools.getUUID());

			// 出乘日期
			fireInspection.setDEPART_DATE(AppDate.getStringToDate(AppInfo.GOOUT_DATETIME));
			fireInspection.setDEPART_DATE_STR(AppInfo.GOOUT_DATETIME);
			// 检查时间,巡检时间
			String currentTime = AppDate.getSystemDateTime();
			fireInspection.setCHECK_TIME(AppDate.getStringToDate(currentTime, "yyyy-MM-dd HH:mm:ss"));
			fireInspection.setCHECK_TIME_STR(currentTime);
			// 车次。获取上一次更新记录的车次信息
			fireInspection.setTRAIN_CODE(getLastTrainCodeInfo());
			// 存在问题，默认无问题
			fireInspection.setPROBLEM("无问题");
			// 是否已经上传
			fireInspection.setIS_UPLOAD(false);

			fireInspection.setREVIEW_IDEA("");
			fireInspection.setREVIEW_RESULT("");
			fireInspection.setCHECK_POSITION("");// 巡检部位
			fireInspection.setCHECK_MAN(AppInfo.userInfo.getUserInfo().getUsername());// 巡检人
			fireInspection.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());

			// The inserting department is the last entry in the user's department list; an empty
			// list throws IndexOutOfBoundsException here.
			UserDeptInfo deptInfo = (UserDeptInfo) AppInfo.userInfo.getDeptInfo().get(
					AppInfo.userInfo.getDeptInfo().size() - 1);
			fireInspection.setINSERT_DEPT_NAME(deptInfo.getDeptname());
			fireInspection.setINSERT_DEPT_CODE(deptInfo.getDeptcode());
		}
		// 由上传状态控制editText是否可修改
		if (fireInspection.getIS_UPLOAD()) {
			isUpload = true;

		}
	}

	private String getLastTrainCodeInfo() {
		FireInspection fire = db.getLastUpdateInfo();
		// Returns "" when the database has no earlier record, so the train code row starts blank.
		String info = "";
		if (fire != null)
			info = fire.getTRAIN_CODE();
		return info;
	}

	/**
	 * 初始化每个项目的标题、类型和显示内容，并记录其在list集合中的位置
	 */
	private void initItem() {
		datas = new ArrayList<AdapterEditEntity>();

		// 出乘日期，type=0
		AdapterEditEntity item1 = new AdapterEditEntity();
		// In this class only type 3 is acted on: the item click handler opens the text editor for
		// those rows.
		item1.setType(0);
		item1.setTitle("出乘日期 :");
		item1.setShowInfo_one(fireInspection.getDEPART_DATE_STR());
		datas.add(item1);
		positionItemMap.put("出乘日期", 0);

		// 车次
		AdapterEditEntity item2 = new AdapterEditEntity();
		item2.setTitle("车次 :");
		item2.setType(1);
		item2.setShowInfo_one(fireInspection.getTRAIN_CODE());
		datas.add(item2);
		positionItemMap.put("车次", 1);

		// 巡检时间
		AdapterEditEntity item3 = new AdapterEditEntity();
		item3.setType(0);
		item3.setTitle("巡检时间 :");
		item3.setShowInfo_one(fireInspection.getCHECK_TIME_STR());
		datas.add(item3);
		positionItemMap.put("巡检时间", 2);

		// 巡检区段
		AutoCompleteModel autoCompleteModel = new AutoCompleteModel();
		// This row carries two values, start and end, each with its own autocomplete history list.
		autoCompleteModel.setType(15);
		autoCompleteModel.setTitle("巡检区段 :");

		String selection = fireInspection.getCHECK_SECTION();
		// The stored section is "start-end" and is split at the first dash, so "StationA-StationB"
		// gives "StationA" and "StationB". A non-empty value without a dash makes indexOf return
		// -1, and substring then throws.
		if (selection != null && !selection.equals("")) {
			
			//选中的区段
			autoCompleteModel.setShowInfo_one(selection.substring(0,
					selection.indexOf("-")));
			autoCompleteModel.setShowInfo_two(selection.substring(selection
					.indexOf("-") + 1));
		}


		// These preference histories are extended after each successful save, so past sections are
		// offered as suggestions.
		List<FilterModel> begin = AppPreference.getInstance().getBeginInspectionSectionHistory();
		List<FilterModel> end = AppPreference.getInstance().getEndInspectionSectionHistory();

		autoCompleteModel.setAutoCompleteOneList(begin);
		autoCompleteModel.setAutoCompleteTwoList(end);
		datas.add(autoCompleteModel);
		positionItemMap.put("巡检区段", 3);

		// 巡检人
		AdapterEditEntity item5 = new AdapterEditEntity();
		item5.setType(4);
		item5.setTitle("巡检人 :");
		item5.setShowInfo_one(fireInspection.getCHECK_MAN());
		// Users with this role code cannot change the inspector name.
		if (AppInfo.userInfo.getRoleInfo().equals("R000000004")) {
			item5.setEnable(false);
		}
		datas.add(item5);
		positionItemMap.put("巡检人", 4);

		// 巡检部位
		AdapterEditEntity item10 = new AdapterEditEntity();
		item10.setType(0);
		item10.setTitle("巡检部位 :");
		item10.setShowInfo_one(fireInspection.getCHECK_POSITION());
		datas.add(item10);
		positionItemMap.put("巡检部位", 5);

		// 存在问题
		AdapterEditEntity item6 = new AdapterEditEntity();
		item6.setType(3);
		item6.setTitle("存在问题 :");
		item6.setShowInfo_one(fireInspection.getPROBLEM());
		datas.add(item6);
		positionItemMap.put("存在问题", 6);

		// 责任人
		AdapterEditEntity item7 = new AdapterEditEntity();
		item7.setType(4);
		item7.setTitle("责任人 :");
		item7.setShowInfo_one(fireInspection.getDUTY_MAN());
		datas.add(item7);
		positionItemMap.put("责任人", 7);

		// 整改意见
		AdapterEditEntity item8 = new AdapterEditEntity();
		item8.setType(3);
		item8.setTitle("整改意见 :");
		item8.setShowInfo_one(fireInspection.getREVIEW_IDEA());
		datas.add(item8);
		positionItemMap.put("整改意见", 8);

		// 整改结果
		AdapterEditEntity item9 = new AdapterEditEntity();
		item9.setType(3);
		item9.setTitle("整改结果 :");
		item9.setShowInfo_one(fireInspection.getREVIEW_RESULT());
		datas.add(item9);
		positionItemMap.put("整改结果", 9);
	}

	@Override
	public void loadView() {
		if (listView != null) {

			// The adapter is built once and reused on later loadView calls, so a change to
			// isUpload after the first call does not reach it.
			if (adapter == null)
				adapter = new AdapterEdit(context, datas, isUpload);

			listView.setItemsCanFocus(true);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Uploaded records ignore taps entirely.
					if (!isUpload) {
						if (datas.get(position).getType() == 3) {
							String info = datas.get(position).getShowInfo_one();
							// 默认无问题
							if (position == positionItemMap.get("存在问题")
									&& info.equals("无问题"))
								info = "";
							iFireInspectionEditView.toEditView(position, info);
						}
					}

				}
			});
		}
	}

	@Override
	public void setValue(int position, String info) {
		// -1 is ignored. A title missing from the map reaches here as a null Integer, and unboxing
		// it throws a NullPointerException.
		if (position != -1) {
			// Only the problem, review idea, review result and position rows are copied into the
			// record here; any other position only refreshes the adapter.
			if (position == positionItemMap.get("存在问题")) {
				if (info.equals(""))
					info = "无问题";
				fireInspection.setPROBLEM(info);
				datas.get(positionItemMap.get("存在问题")).setShowInfo_one(info);
			} else if (position == positionItemMap.get("整改意见")) {
				fireInspection.setREVIEW_IDEA(info);
				datas.get(positionItemMap.get("整改意见")).setShowInfo_one(info);
			} else if (position == positionItemMap.get("整改结果")) {
				fireInspection.setREVIEW_RESULT(info);
				datas.get(positionItemMap.get("整改结果")).setShowInfo_one(info);
			} else if (position == positionItemMap.get("巡检部位")) {
				fireInspection.setCHECK_POSITION(info);
				datas.get(positionItemMap.get("巡检部位")).setShowInfo_one(info);
			}

			if (adapter != null)
				adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setValue(String title, String info) {
		setValue(positionItemMap.get(title), info);
	}

	@Override
	public void saveToDB() {
		if (isUpload) {
			iFireInspectionEditView.showMessage("数据已上传, 无法保存.");
		} else {
			// Train code, section, inspector and duty man are taken from the row entities because
			// setValue never copies them into the record; they reach fireInspection only in this
			// method.
			String trainCode = datas.get(positionItemMap.get("车次"))
					.getShowInfo_one().toUpperCase();
			String checkPosition = datas.get(
					positionItemMap.get("巡检部位")).getShowInfo_one();
			String checkSectionStart = datas.get(
					positionItemMap.get("巡检区段")).getShowInfo_one();
			String checkSectionEnd = datas.get(
					positionItemMap.get("巡检区段")).getShowInfo_two();
			
			// The checks run in this order, and only the first failure is reported: train code
			// empty, train code format, position empty, then either end of the section empty.
			if (trainCode.equals(""))
				iFireInspectionEditView.saveOnFail("请输入车次.");
			else {
				if (!isMatcherTrainCode(trainCode))
					iFireInspectionEditView.saveOnFail("车次格式输入不正确.");
				else if (checkPosition.equals(""))
					iFireInspectionEditView.saveOnFail("请输入巡检部位.");
				else if (checkSectionStart.equals("")
						|| checkSectionEnd.equals(""))
					iFireInspectionEditView.saveOnFail("请输入巡检区段.");
				else {
					// 保存时间
					fireInspection.setINSERT_DATE_STR(AppDate.getSystemDateTime());
					fireInspection.setINSERT_DATE(AppDate.getStringToDate(AppDate.getSystemDateTime(),"yyyy-MM-dd HH:mm:ss"));

					fireInspection.setTRAIN_CODE(trainCode);
					// Rejoined with a dash, the same format that initItem splits when the record
					// is opened again.
					fireInspection.setCHECK_SECTION(checkSectionStart + "-"
							+ checkSectionEnd);
					fireInspection.setCHECK_MAN(datas.get(
							positionItemMap.get("巡检人")).getShowInfo_one());
					fireInspection.setCHECK_POSITION(checkPosition);
					fireInspection.setDUTY_MAN(datas.get(positionItemMap.get("责任人")).getShowInfo_one());

					boolean flag;
					if (isAdd) {
						flag = db.add(fireInspection);
					} else {
						flag = db.update(fireInspection);
					}
					// The section histories are only extended after the database write succeeds.
					if (flag) {
						//保存筛选数据到偏好设置
						FilterModel beginSection = new FilterModel();
						beginSection.setHistory(checkSectionStart);
						FilterModel endSection = new FilterModel();
						endSection.setHistory(checkSectionEnd);
						AppPreference.getInstance().setBeginInspectionSectionHistory(beginSection);
						AppPreference.getInstance().setEndInspectionSectionHistory(endSection);
						iFireInspectionEditView.saveOnSuccess();
					} else
						iFireInspectionEditView.saveOnFail("保存失败.");
				}
			}
		}

	}

	// 车次正则
	private boolean isMatcherTrainCode(String trainCode) {
		// The pattern allows at most one uppercase letter followed by one to five digits: "G1234"
		// and "7" match, while "GD12" and "123456" do not.
		String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(trainCode);
		return m.matches();
	}

	@Override
	public FireInspection getFireInspection() {
		return fireInspection;
	}

	@Override
	public boolean getIsUpload() {
		return isUpload;
	}

}
