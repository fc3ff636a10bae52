/*
 * Shows a crew-data record from the view as five editable rows and writes the edited values back
 * into that same record on save. The constructor runs init, initDatas and initItem in order, and
 * each step fills fields the next one reads. initItem builds the row list and records each row's
 * index in positionItemMap under a label key. loadView hands the list to AdapterEdit inside the
 * view's ListView. save then looks rows up by those keys, so row order, keys and save must stay in
 * step.
 */
package com.qh.sj_books.bus.crew.presenter.data;

import android.content.Context;
import android.widget.ListView;

import com.qh.sj_books.bus.crew.activity.data.ICrewReporterDataEditView;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_DATA;
import com.qh.sj_books.datebase.presenter.DBCrewReporter;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrewReporterDataEditPresenter implements ICrewReporterDataEditPresenter {

	private ICrewReporterDataEditView iCrewReporterDataEditView = null;
	private AdapterEdit adapter = null;
	private ListView listView = null;
	private Context context = null;
	private DBCrewReporter db = null;
	private List<AdapterEditEntity> datas = null;
	private TB_BUS_CREW_DATA crewData=null;
	private boolean isAdd=false;
	/**
	 * Maps a label key such as "旅客人数" to its row index in datas; save and getPosition look rows up
	 * only through these keys.
	 */
	private Map<String, Integer> positionItemMap=null;
	/**
	 * Handed unchanged to AdapterEdit in loadView.
	 */
	private boolean isUnEnable=false;

	public CrewReporterDataEditPresenter(ICrewReporterDataEditView iCrewReporterDataEditView,
			Context context,boolean isUnEnable) {
		this.iCrewReporterDataEditView = iCrewReporterDataEditView;
		this.context = context;
		this.isUnEnable=isUnEnable;
		// initItem reads crewData and positionItemMap, so it must run after init and initDatas.
		init();					
		initDatas();
		initItem();
	}

	private void init() {
		db = new DBCrewReporter();
		positionItemMap=new HashMap<String, Integer>();
		listView = iCrewReporterDataEditView.getListView();
	}

	private void initDatas() {
		// The record must be present and of this type: a null result makes initItem throw
		// NullPointerException, and another type fails the cast.
		crewData = (TB_BUS_CREW_DATA) iCrewReporterDataEditView.getDatas();
					
		
	}

	private void initItem() {
		// 初始化数据源 并生成对应的Item

		datas = new ArrayList<AdapterEditEntity>();
		// Only the first three rows get a 110 dp title width, converted to pixels for this
		// context; the two income rows keep the adapter's default.
		AdapterEditEntity item8=new AdapterEditEntity();
	    item8.setTitle("车次 :");
		item8.setType(0);
		item8.setShowInfo_one(crewData.getTRAIN_CODE());
		item8.setTitleWidth(AppTools.dpToPx(context, 110));
		datas.add(item8);
		// Each stored index equals datas.size() - 1 right after the add, so inserting a row means
		// renumbering every later key.
		positionItemMap.put("车次", 0);
		
		AdapterEditEntity item6=new AdapterEditEntity();
	    item6.setType(5);
		item6.setTitle("旅客人数(人) :");
		item6.setShowInfo_one(crewData.getLKRS());
		item6.setTitleWidth(AppTools.dpToPx(context, 110));
		datas.add(item6);
		positionItemMap.put("旅客人数", 1);
		
		AdapterEditEntity item7=new AdapterEditEntity();
		item7.setTitle("行包件数(件) :");
	    item7.setType(5);	
	    item7.setTitleWidth(AppTools.dpToPx(context, 110));
	    item7.setShowInfo_one(crewData.getXBJS());
		datas.add(item7);
		positionItemMap.put("行包件数", 2);
		 
		
		 
		AdapterEditEntity item1=new AdapterEditEntity();
		item1.setType(9);
		item1.setTitle("客票进款(元) :");
		item1.setShowInfo_one(crewData.getKPJK());
		datas.add(item1);
		positionItemMap.put("客票进款", 3);
		
		AdapterEditEntity item2=new AdapterEditEntity();
		item2.setType(9);
		item2.setTitle("餐营进款(元) :");
		item2.setShowInfo_one(crewData.getCYJK());
		datas.add(item2);
		positionItemMap.put("餐营进款", 4);
		
		}

	public int getPosition(String title){
		// The Integer is unboxed, so a title with no key throws NullPointerException rather than
		// returning a default.
		return  positionItemMap.get(title);
	}
	
	@Override
	public void loadView() {
		if (null != listView) {
			// The adapter is built once, so later calls reattach the same adapter over the same
			// datas list.
			if (adapter == null) {
				adapter = new AdapterEdit(context, datas,this.isUnEnable);
			}

			listView.setItemsCanFocus(true);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void save() {
		// Values come from each row's showInfo_one; the train code is upper-cased, e.g. "k123"
		// becomes "K123", and a null value there would throw.
		crewData.setTRAIN_CODE(this.datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase());
		crewData.setLKRS(this.datas.get(positionItemMap.get("旅客人数")).getShowInfo_one());
		crewData.setXBJS(this.datas.get(positionItemMap.get("行包件数")).getShowInfo_one());		
		crewData.setKPJK(this.datas.get(positionItemMap.get("客票进款")).getShowInfo_one());
		crewData.setCYJK(this.datas.get(positionItemMap.get("餐营进款")).getShowInfo_one());		
		// Success is reported unconditionally once the in-memory record is updated; callers read
		// it back through getCrewData.
		iCrewReporterDataEditView.onSaveResult(true, "保存成功");
	}

	@Override
	public TB_BUS_CREW_DATA getCrewData() {
		return this.crewData;
	}

	@Override
	public boolean getIsUpload() {
		return this.crewData.getIS_UPLOAD();
	}
}
