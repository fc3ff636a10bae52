/*
 * Builds an editable list of crew roles and member names for one crew record, and writes the
 * edited names back on save. The constructor takes the view's list widget and record list, seeds
 * five default roles when the list is empty, then builds one adapter row per record while mapping
 * each role name to its row index. loadView binds those rows to the ListView, and save copies each
 * row's text back into the matching record through that map.
 */
package com.qh.sj_books.bus.crew.presenter.other;

import android.content.Context;
import android.widget.ListView;

import com.qh.sj_books.bus.crew.activity.other.ICrewReporterOtherEditView;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_OTHER;
import com.qh.sj_books.datebase.presenter.DBCrewReporter;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/****************************************************
 * 功能说明: 车组编辑数据Presenter
 * 
 * 类       名：CrewReporterOtherEditPresenter
 * 
 ****************************************************/
public class CrewReporterOtherEditPresenter implements
		ICrewReporterOtherPresenter {
	private ICrewReporterOtherEditView iCrewReporterOtherEditView = null;
	private AdapterEdit adapter = null;
	private ListView listView = null;
	private Context context = null;
	private DBCrewReporter db = null;
	private List<AdapterEditEntity> datas = null;
	private List<TB_BUS_CREW_OTHER> crewOthers = null;
	private boolean isAdd = false;
	private Map<String, Integer> positionItemMap = null;
	private boolean isUnEnable = false;

	/**
	 * The three steps must run in this order, because initItem reads the crewOthers that initDatas
	 * supplies and fills the map that init creates.
	 */
	public CrewReporterOtherEditPresenter(
			ICrewReporterOtherEditView iCrewReporterComEditView,
			Context context, boolean isUnEnable) {
		this.iCrewReporterOtherEditView = iCrewReporterComEditView;
		this.context = context;
		this.isUnEnable = isUnEnable;
		init();
		initDatas();
		initItem();
	}

	private void init() {
		db = new DBCrewReporter();
		positionItemMap = new HashMap<String, Integer>();
		listView = iCrewReporterOtherEditView.getListView();
	}

	private void initDatas() {
		crewOthers = (List<TB_BUS_CREW_OTHER>) iCrewReporterOtherEditView.getDatas();
		if (crewOthers == null)
			crewOthers = new ArrayList<TB_BUS_CREW_OTHER>();
		// A null or empty list from the view gets five default roles with blank names, and the
		// edit is marked as an addition.
		if(crewOthers.size()==0){
			isAdd = true;
			crewOthers.add(getCrewOther("餐车长", ""));
			crewOthers.add(getCrewOther("厨师长", ""));
			crewOthers.add(getCrewOther("售货组长", ""));
			crewOthers.add(getCrewOther("广播员", ""));
			crewOthers.add(getCrewOther("值班员", ""));
		}
	}

	/**
	 * Each new record gets a fresh UUID, the view's crew id and the current user as inserter, and
	 * starts as not uploaded.
	 */
	private TB_BUS_CREW_OTHER getCrewOther(String job, String name) {
		TB_BUS_CREW_OTHER crewOther = new TB_BUS_CREW_OTHER();
		crewOther.setOTHER_ID(AppTools.getUUID());
		crewOther.setCREW_ID(iCrewReporterOtherEditView.getCrewInfoID());
		crewOther.setIS_UPLOAD(false);
		crewOther.setMAN_TYPE_NAME(job);
		crewOther.setMAN_NAME(name);
		crewOther.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
		return crewOther;
	}

	private void initItem() {
		datas = new ArrayList<AdapterEditEntity>();
		for(int i=0;i<crewOthers.size();i++){
			AdapterEditEntity item1 = new AdapterEditEntity();
			item1.setTitle(crewOthers.get(i).getMAN_TYPE_NAME()+" :");
			item1.setType(4);
			item1.setShowInfo_one(crewOthers.get(i).getMAN_NAME());
			datas.add(item1);
			// Maps the role name to its row index, so save can find the row for each record.
			positionItemMap.put(crewOthers.get(i).getMAN_TYPE_NAME(), i);
		}
	}

	@Override
	public void loadView() {
		if (null != listView) {
			// The adapter is created only once, so later calls rebind the same instance and the
			// same rows.
			if (null == adapter)
				adapter = new AdapterEdit(context, datas, isUnEnable);
			listView.setItemsCanFocus(true);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void save() {
		for(int i=0;i<crewOthers.size();i++){
			String type = crewOthers.get(i).getMAN_TYPE_NAME();
			// The name is taken from the row found by role name; nothing is validated, so success
			// is always reported.
			crewOthers.get(i).setMAN_NAME(datas.get(positionItemMap.get(type)).getShowInfo_one());
		}
		iCrewReporterOtherEditView.onSaveResult(true, "保存成功");
	}

	@Override
	public List<TB_BUS_CREW_OTHER> getCrewOthers() {
		return crewOthers;
	}
}
