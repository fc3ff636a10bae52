/*
 * Edits one crew train record (train code, start and end dates, and stations) through five fixed
 * list rows. The constructor takes the view's list widget and record, creating a new record with
 * today's start date when none is given. It then builds the rows and maps each title to its index,
 * 0 to 4. The date rows change only through setValue after the view's date dialog. The text rows
 * are read back in save, which validates the train code before copying the code and stations into
 * the record.
 */
package com.qh.sj_books.bus.crew.presenter.train;

import android.content.Context;
import android.widget.ListView;

import com.qh.sj_books.bus.crew.activity.train.ICrewReporterTrainEditView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_TRAIN;
import com.qh.sj_books.datebase.presenter.DBCrewReporter;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/****************************************************
 * 功能说明: 车组编辑数据Presenter
 * 
 * 类       名：CrewReporterTrainEditPresenter
 * 
 ****************************************************/
public class CrewReporterTrainEditPresenter implements
		ICrewReporterTrainEditPresenter {
	private ICrewReporterTrainEditView iCrewReporterComEditView = null;
	private AdapterEdit adapter = null;
	private ListView listView = null;
	private Context context = null;
	private DBCrewReporter db = null;
	private List<AdapterEditEntity> datas = null;
	private TB_BUS_CREW_TRAIN crewTrain = null;
	private boolean isAdd = false;
	private Map<String, Integer> positionItemMap = null;
	private boolean isUnEnable = false;

	/**
	 * The order matters, because initItem formats dates from the crewTrain that initDatas supplies
	 * and fills the map that init creates.
	 */
	public CrewReporterTrainEditPresenter(
			ICrewReporterTrainEditView iCrewReporterComEditView,
			Context context, boolean isUnEnable) {
		this.iCrewReporterComEditView = iCrewReporterComEditView;
		this.context = context;
		this.isUnEnable = isUnEnable;
		init();
		initDatas();
		initItem();
	}

	private void init() {
		db = new DBCrewReporter();
		positionItemMap = new HashMap<String, Integer>();
		listView = iCrewReporterComEditView.getListView();
	}

	private void initDatas() {
		crewTrain = (TB_BUS_CREW_TRAIN) iCrewReporterComEditView.getDatas();
		// When the view gives no record, the edit is an addition: the ids come from a new UUID and
		// the view's crew id, and the code and stations start blank.
		if (crewTrain == null) {
			isAdd = true;
			crewTrain = new TB_BUS_CREW_TRAIN();
			crewTrain.setTRAIN_ID(AppTools.getUUID());
			crewTrain.setCREW_ID(iCrewReporterComEditView.getCrewInfoID());
			crewTrain.setTRAIN_CODE("");
			// The start date is the system date-time parsed with a yyyy-MM-dd pattern, and the end
			// date is derived from it by AppDate.getNextDate with offset 1.
			crewTrain.setSTART_DATE(AppDate.getStringToDate(
					AppDate.getSystemDateTime(), "yyyy-MM-dd"));
			crewTrain.setSTART_STATION("");
			crewTrain.setEND_STATION("");
			crewTrain.setEND_DATE(AppDate.getNextDate(
					crewTrain.getSTART_DATE(), 1));
			crewTrain.setINSERT_USER(AppInfo.userInfo.getUserInfo()
					.getUsername());
		}
	}

	private void initItem() {
		datas = new ArrayList<AdapterEditEntity>();
		AdapterEditEntity item1 = new AdapterEditEntity();
		item1.setTitle("车次 :");
		item1.setType(1);
		item1.setShowInfo_one(crewTrain.getTRAIN_CODE());
		datas.add(item1);
		positionItemMap.put("车次", 0);

		AdapterEditEntity item2 = new AdapterEditEntity();
		item2.setType(8);
		item2.setTitle("始发日期 :");
		Date d = crewTrain.getSTART_DATE();
		// A null date shows as an empty string; otherwise it is formatted by getNextDateStr with
		// offset 0.
		if(d==null)
			item2.setShowInfo_one("");
		else
			item2.setShowInfo_one(AppDate.getNextDateStr(d, 0));
		datas.add(item2);
		positionItemMap.put("始发日期", 1);

		AdapterEditEntity item3 = new AdapterEditEntity();
		item3.setTitle("始发车站 :");
		item3.setType(4);
		item3.setShowInfo_one(crewTrain.getSTART_STATION());
		datas.add(item3);
		positionItemMap.put("始发车站", 2);

		AdapterEditEntity item4 = new AdapterEditEntity();
		item4.setType(8);
		item4.setTitle("终到日期 :");
		Date d1 = crewTrain.getEND_DATE();
		if (d1 == null)
			item4.setShowInfo_one("");
		else
			item4.setShowInfo_one(AppDate.getNextDateStr(d1, 0));
		datas.add(item4);
		positionItemMap.put("终到日期", 3);

		AdapterEditEntity item5 = new AdapterEditEntity();
		item5.setType(4);
		item5.setTitle("终到车站 :");
		item5.setShowInfo_one(crewTrain.getEND_STATION());
		datas.add(item5);
		positionItemMap.put("终到车站", 4);
	}

	@Override
	public int getPosition(String title) {
		// The title must be one of the five map keys, without the trailing colon; for example,
		// "车次" gives 0, and any other title yields null, which fails when unboxed to int.
		return positionItemMap.get(title);
	}

	@Override
	public void loadView() {
		if (null != listView) {
			if (null == adapter)
				adapter = new AdapterEdit(context, datas, isUnEnable);
			listView.setItemsCanFocus(true);
			listView.setAdapter(adapter);
			adapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {

				@Override
				public void ImageDateOnClick(int position, AdapterEditEntity item) {
					// In read-only mode the date icon does nothing; otherwise the view gets the
					// row index, title and current text, and that index is the one setValue(int,
					// Object) accepts.
					if (!isUnEnable)
						iCrewReporterComEditView.showDialog(
								position,
								datas.get(position).getTitle(),
								datas.get(position).getShowInfo_one());
				}

				@Override
				public void ImageTimeOnClick(int position, AdapterEditEntity item) {
				}
			});
		}
	}

	@Override
	public void setValue(int position, Object object) {
		// A position of -1 is ignored. Only indices 1 and 3, the date rows, change data, by
		// parsing the string into the record and showing it as given. Any other index just
		// refreshes the adapter.
		if(position==-1)
			return;
		if (position == positionItemMap.get("始发日期")) {
			String sdate = (String) object;
			crewTrain.setSTART_DATE(AppDate.getStringToDate(sdate, "yyyy-MM-dd"));
			datas.get(positionItemMap.get("始发日期")).setShowInfo_one(sdate);
		} else if (position == positionItemMap.get("终到日期")) {
			String ldate = (String) object;
			crewTrain.setEND_DATE(AppDate.getStringToDate(ldate, "yyyy-MM-dd"));
			datas.get(positionItemMap.get("终到日期")).setShowInfo_one(ldate);
		}
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	@Override
	public void setValue(String title, Object object) {
		setValue(positionItemMap.get(title), object);
	}

	@Override
	public void save() {
		// The code is upper-cased before checking, so "g123" is stored as "G123"; an empty code
		// stops with a prompt before the pattern check runs.
		String trainCode = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();

		if (trainCode.equals("")) {
			iCrewReporterComEditView.onSaveResult(false, "请输入车次");
			return;
		} else {
			if (!isMatcherTrainCode(trainCode)) {
				iCrewReporterComEditView.onSaveResult(false, "车次格式输入不正确");
				return;
			}
		}

		// Dates are not read here, because setValue has already written them into crewTrain.
		crewTrain.setTRAIN_CODE(trainCode);
		crewTrain.setSTART_STATION(datas
				.get(positionItemMap.get("始发车站")).getShowInfo_one());
		crewTrain.setEND_STATION(datas.get(
				positionItemMap.get("终到车站")).getShowInfo_one());
		iCrewReporterComEditView.onSaveResult(true, "保存成功");
	}

	/**
	 * 验证车次
	 * 
	 * @param trainCode
	 * @return
	 */
	private boolean isMatcherTrainCode(String trainCode) {
		// One optional uppercase letter, then one to five digits: "G123" and "123" match, while
		// "G123456" and "GD12" do not.
		String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(trainCode);
		return m.matches();
	}

	@Override
	public TB_BUS_CREW_TRAIN getCrewTrain() {
		return crewTrain;
	}

	@Override
	public boolean getIsUpload() {
		return crewTrain.getIS_UPLOAD();
	}

}
