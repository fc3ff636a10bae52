/*
 * Edits one crew-group record as nine rows, creating a new record when the view supplies none. The
 * constructor runs init, initDatas and initItem in that order. initDatas either takes the view's
 * record or builds a fresh one with defaults. initItem turns the record into AdapterEdit rows and
 * records each row's index under a label key in positionItemMap. save reads the rows back by those
 * keys into the same record, converting the sequence text to an integer. Any change to row order
 * must be mirrored in the keys.
 */
package com.qh.sj_books.bus.crew.presenter.group;

import android.content.Context;
import android.widget.ListView;

import com.qh.sj_books.bus.crew.activity.group.ICrewReporterGroupEditView;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_GROUP;
import com.qh.sj_books.datebase.presenter.DBCrewReporter;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrewReporterGroupEditPresenter implements ICrewReporterGroupEditPresenter {

	private ICrewReporterGroupEditView iCrewReporterGroupEditView = null;
	private AdapterEdit adapter = null;
	private ListView listView = null;
	private Context context = null;
	private DBCrewReporter db = null;
	private List<AdapterEditEntity> datas = null;
	private TB_BUS_CREW_GROUP crewGroup=null;
	/**
	 * Set to true only when initDatas has to create a new record.
	 */
	private boolean isAdd=false;
	private Map<String, Integer> positionItemMap=null;
	private boolean isUnEnable=false;

	public CrewReporterGroupEditPresenter(ICrewReporterGroupEditView iCrewReporterComEditView,
			Context context,boolean isUnEnable) {
		this.iCrewReporterGroupEditView = iCrewReporterComEditView;
		this.context = context;
		this.isUnEnable=isUnEnable;
		init();		
		initDatas();
		// Order matters: initItem needs both the map from init and the record from initDatas.
		initItem();
	}

	private void init() {
		db = new DBCrewReporter();
		positionItemMap=new HashMap<String, Integer>();
		listView = iCrewReporterGroupEditView.getListView();
	}

	private void initDatas() {  
		crewGroup = (TB_BUS_CREW_GROUP) iCrewReporterGroupEditView.getDatas();		
		// A null record means a new group is being added rather than an existing one edited.
		if(crewGroup==null){  		
			isAdd=true;
			crewGroup=new TB_BUS_CREW_GROUP();
			// A new record gets a fresh UUID id and the sequence and crew id from the view. The
			// car number defaults to the sequence as text, so a sequence of 3 gives "3".
			crewGroup.setGROUP_ID(AppTools.getUUID());
			crewGroup.setTRAIN_SEQ(iCrewReporterGroupEditView.getSeq());
			crewGroup.setCREW_ID(iCrewReporterGroupEditView.getCrewInfoID());
			// Text fields start as empty strings, so new rows show blank and save's toUpperCase on
			// the car type cannot meet null.
			crewGroup.setTRAIN_NO("");
			crewGroup.setTRAIN_TYPE("");
			crewGroup.setCAPACITY("");
			crewGroup.setCAR_NO(String.valueOf(iCrewReporterGroupEditView.getSeq()));
			crewGroup.setCREW1_MAN("");
			crewGroup.setCREW2_MAN("");
			crewGroup.setJOB1_NO("");
			crewGroup.setJOB2_NO("");
			// Reads the username from the shared AppInfo.userInfo, which must already hold
			// logged-in user details.
			crewGroup.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
		}	
		
	}

	private void initItem() {
		// 初始化数据源 并生成对应的Item

		datas = new ArrayList<AdapterEditEntity>();	
		
		AdapterEditEntity item8=new AdapterEditEntity();
	    item8.setTitle("顺号 :");
		item8.setType(0);
		// The numeric sequence is shown as text and parsed back to an integer in save.
		item8.setShowInfo_one(String.valueOf(crewGroup.getTRAIN_SEQ()));
		datas.add(item8);
		positionItemMap.put("顺号", 0);
		
		AdapterEditEntity item9=new AdapterEditEntity();
	    item9.setTitle("车厢号 :");
		item9.setType(4);
		item9.setShowInfo_one(String.valueOf(crewGroup.getCAR_NO()));
		datas.add(item9);
		positionItemMap.put("车厢号", 1);
		
		AdapterEditEntity item1=new AdapterEditEntity();
	    item1.setTitle("车种 :");
		item1.setType(1);
		item1.setShowInfo_one(crewGroup.getTRAIN_TYPE());
		datas.add(item1);
		positionItemMap.put("车种", 2);
			
		AdapterEditEntity item2=new AdapterEditEntity();
	    item2.setType(5);
		item2.setTitle("车号 :");
		item2.setShowInfo_one(crewGroup.getTRAIN_NO());
		datas.add(item2);
		positionItemMap.put("车号", 3);
		
		AdapterEditEntity item3=new AdapterEditEntity();
		item3.setTitle("定员 :");
	    item3.setType(5);	
	    item3.setShowInfo_one(crewGroup.getCAPACITY());
		datas.add(item3);
		positionItemMap.put("定员", 4);
		
		AdapterEditEntity item4=new AdapterEditEntity();
		item4.setType(4);
		item4.setTitle("乘务员 :");
		item4.setShowInfo_one(crewGroup.getCREW1_MAN());
		datas.add(item4);
		// Two rows share the title "乘务员 :" and two share "工号 :", so the keys carry 1 and 2
		// suffixes to tell them apart.
		positionItemMap.put("乘务员1", 5);
		
		AdapterEditEntity item5=new AdapterEditEntity();
		item5.setType(4);
		item5.setTitle("工号 :");
		item5.setShowInfo_one(crewGroup.getJOB1_NO());
		datas.add(item5);
		positionItemMap.put("工号1", 6);
		
		AdapterEditEntity item6=new AdapterEditEntity();
		item6.setType(4);
		item6.setTitle("乘务员 :");
		item6.setShowInfo_one(crewGroup.getCREW2_MAN());
		datas.add(item6);
		positionItemMap.put("乘务员2", 7);
		
		AdapterEditEntity item7=new AdapterEditEntity();
		item7.setType(4);
		item7.setTitle("工号 :");
		item7.setShowInfo_one(crewGroup.getJOB2_NO());
		datas.add(item7);
		positionItemMap.put("工号2", 8);
	
		
	}

	public int getPosition(String title){
		// Unboxing a missing key throws NullPointerException, so callers must pass an exact key
		// such as "工号1".
		return  positionItemMap.get(title);
	}
	
	@Override
	public void loadView() {
		if (null != listView) {
			// Created once and reused, so repeated loadView calls keep the same adapter and row
			// list.
			if (adapter == null) {
				adapter = new AdapterEdit(context, datas,this.isUnEnable);
			}

			listView.setItemsCanFocus(true);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void save() {
		// Integer.valueOf turns "5" into 5, but empty or non-numeric text throws
		// NumberFormatException before any other field is updated.
		crewGroup.setTRAIN_SEQ(Integer.valueOf(this.datas.get(positionItemMap.get("顺号")).getShowInfo_one()));
		// The car type is stored upper-cased, e.g. "yz" becomes "YZ".
		crewGroup.setTRAIN_TYPE(this.datas.get(positionItemMap.get("车种")).getShowInfo_one().toUpperCase());
		crewGroup.setCAR_NO(this.datas.get(positionItemMap.get("车厢号")).getShowInfo_one());
		crewGroup.setTRAIN_NO(this.datas.get(positionItemMap.get("车号")).getShowInfo_one());
		crewGroup.setCAPACITY(this.datas.get(positionItemMap.get("定员")).getShowInfo_one());
		crewGroup.setCREW1_MAN(this.datas.get(positionItemMap.get("乘务员1")).getShowInfo_one());
		crewGroup.setJOB1_NO(this.datas.get(positionItemMap.get("工号1")).getShowInfo_one());
		crewGroup.setCREW2_MAN(this.datas.get(positionItemMap.get("乘务员2")).getShowInfo_one());
		crewGroup.setJOB2_NO(this.datas.get(positionItemMap.get("工号2")).getShowInfo_one());
		
		// Reports success without writing to the database. The updated record is returned by
		// getCrewGroup.
		iCrewReporterGroupEditView.onSaveResult(true, "保存成功");
	}

	@Override
	public TB_BUS_CREW_GROUP getCrewGroup() {
		return this.crewGroup;
	}

	@Override
	public boolean getIsUpload() {
		return this.crewGroup.getIS_UPLOAD();
	}
}
