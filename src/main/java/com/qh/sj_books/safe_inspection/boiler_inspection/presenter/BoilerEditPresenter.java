/*
 * Presents the boiler inspection edit screen. It holds one WSBoilerInfo master record with its
 * list of inspection slave entries, shows the master's fields as five rows in one list and the
 * slave entries in a swipe list, and writes the record through DBBoiler. The constructor loads or
 * creates the record, then builds the row entities and the title-to-row map that the setters use,
 * so loadView must run afterwards to attach adapters and listeners. Row edits and QR scans update
 * both the row entities and the master, and slave additions and deletions keep the "已巡检N次" row in
 * step. saveToDB checks the row values before it adds or updates the record.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.BaseSwipeListViewListener;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_MASTER;
import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_SLAVE;
import com.qh.sj_books.datebase.presenter.DBBoiler;
import com.qh.sj_books.safe_inspection.boiler_inspection.activity.IBoilerEditView;
import com.qh.sj_books.safe_inspection.boiler_inspection.adpater.BoilerCheckAdapter;
import com.qh.sj_books.safe_inspection.boiler_inspection.model.WSBoilerInfo;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.QRScanModel;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BoilerEditPresenter implements IBoilerEditPresenter, View.OnClickListener, AdapterView.OnItemClickListener, AdpaterMain.OnListViewItemClickListener {
	private IBoilerEditView iBoilerEditView = null;
	private AdapterEdit adapter = null;
	private BoilerCheckAdapter checkAdapter = null;
	private SwipeListView listCheckView = null;
	private ListView listView = null;
	private Context context = null;
	private List<AdapterEditEntity> datas = null;
	private WSBoilerInfo info = null;
	private boolean isAdd = false;
	/**
	 * Set only when the loaded master's IS_UPLOAD is Boolean true; saveToDB sets the master flag
	 * to false but leaves this field unchanged.
	 */
	private boolean isUpload = false;// 用来判断数据是否已上传

	/**
	 * Maps row titles without the " :" suffix, such as "车号", to their row index 0 to 4 in datas;
	 * initItem fills it, and callers of setValue(String, ...) must pass one of these five keys.
	 */
	private Map<String, Integer> positionItemMap = null;

	public BoilerEditPresenter(IBoilerEditView iBoilerEditView, Context context) {
		this.iBoilerEditView = iBoilerEditView;
		this.context = context;
		// The order matters: initItem reads info from initDatas and writes positionItemMap created
		// in init.
		init();
		initDatas();
		initItem();
	}

	private void init() {
		positionItemMap = new HashMap<String, Integer>();
		listView = iBoilerEditView.getListView();
		listCheckView = iBoilerEditView.getSlaveListView();
	}

	private void initDatas() {
		// A null from the view means a new record; otherwise the existing record is edited in
		// place.
		info = iBoilerEditView.getDatas();
		if (info == null) {
			isAdd = true;
			info = new WSBoilerInfo();
			info.setBoilerMaster(new TB_RSI_BOILER_MASTER());
			info.setBoilerSlave(new ArrayList<TB_RSI_BOILER_SLAVE>());
			// A new master gets a fresh UUID that each slave later copies, the train code of the
			// most recently saved master (or "" if none), blank compartment and car numbers, and
			// the departure date from AppInfo.GOOUT_DATETIME.
			info.getBoilerMaster().setMASTER_ID(AppTools.getUUID());
			info.getBoilerMaster().setTRAIN_CODE(getLastTrainCodeInfo());
			info.getBoilerMaster().setCOMPARTMENT_NO("");
			info.getBoilerMaster().setTRAIN_NO("");
			info.getBoilerMaster().setDEPART_DATE(AppDate.getStringToDate(AppInfo.GOOUT_DATETIME));

			info.getBoilerMaster().setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
			String CurrentTime = AppDate.getSystemDateTime();
			info.getBoilerMaster().setINSERT_DATE(AppDate.getStringToDate(CurrentTime, "yyyy-MM-dd HH:mm:ss"));
			// The inserting department is the last element of the user's department list, so that
			// list must not be empty.
			UserDeptInfo deptInfo = AppInfo.userInfo.getDeptInfo().get(
					AppInfo.userInfo.getDeptInfo().size() - 1);
			info.getBoilerMaster().setINSERT_DEPT_CODE(deptInfo.getDeptcode());
			info.getBoilerMaster().setINSERT_DEPT_NAME(deptInfo.getDeptname());
		}

		// A null IS_UPLOAD counts as not uploaded.
		if (info.getBoilerMaster().getIS_UPLOAD() != null)
			if (info.getBoilerMaster().getIS_UPLOAD() == true)
				isUpload = true;
	}

	private String getLastTrainCodeInfo() {
		TB_RSI_BOILER_MASTER boilerMaster = DBBoiler.getLastMasterInfo();
		return (boilerMaster != null) ? boilerMaster.getTRAIN_CODE() : "";
	}

	// 初始化 条目操作
	private void initItem() {
		// Rows are always built in this fixed order, matching the indexes put into
		// positionItemMap. For example, with 3 slaves the last row shows "已巡检3次" followed by the
		// line separator from %n.
		datas = new ArrayList<AdapterEditEntity>();

		AdapterEditEntity entity1 = new AdapterEditEntity();
		entity1.setType(0);
		entity1.setTitle("出乘日期 :");
		entity1.setShowInfo_one(AppTools.date2String(info.getBoilerMaster().getDEPART_DATE(), "yyyy-MM-dd"));// 出乘日期
		datas.add(entity1);
		positionItemMap.put("出乘日期", 0);

		AdapterEditEntity entity2 = new AdapterEditEntity();
		entity2.setTitle("车次 :");
		entity2.setType(1);
		entity2.setShowInfo_one(info.getBoilerMaster().getTRAIN_CODE());
		datas.add(entity2);
		positionItemMap.put("车次", 1);

		AdapterEditEntity entity3 = new AdapterEditEntity();
		entity3.setType(5);
		entity3.setTitle("车厢号 :");
		entity3.setShowInfo_one(info.getBoilerMaster().getCOMPARTMENT_NO());
		datas.add(entity3);
		positionItemMap.put("车厢号", 2);

		AdapterEditEntity entity4 = new AdapterEditEntity();
		entity4.setType(5);
		entity4.setTitle("车号 :");
		entity4.setShowInfo_one(info.getBoilerMaster().getTRAIN_NO());
		datas.add(entity4);
		positionItemMap.put("车号", 3);

		AdapterEditEntity entity5 = new AdapterEditEntity();
		entity5.setType(0);
		entity5.setTitle("巡检信息 :");
		String checknum = String.format("已巡检%s次%n",info.getBoilerSlave().size());
		entity5.setShowInfo_one(checknum);
		entity5.setShowInfo_two("新增");
		datas.add(entity5);
		positionItemMap.put("巡检信息", 4);
	}

	@Override
	public void loadView() {
		if (listView == null || listCheckView == null)
			return;
		// A null upload count is set to 0 so that the "> 0" test below never unboxes null.
		if (info.getBoilerMaster().getUPLOAD_COUNT() == null)
			info.getBoilerMaster().setUPLOAD_COUNT(0);

		// Both adapters are created only once and reused across loadView calls, while listeners
		// and swipe settings are applied again on every call.
		if (adapter == null) {
			adapter = new AdapterEdit(context, datas, (info
					.getBoilerMaster().getUPLOAD_COUNT() > 0));
			adapter.setMyLister(new AdapterEdit.ControlOnClickListener() {

				@Override
				public void OnClick(Object... o) {
					// The header action opens the edit view with the master ID and a null slave,
					// meaning no existing entry is passed.
					iBoilerEditView.toEditView(info.getBoilerMaster().getMASTER_ID(), null);
				}
			});
		}
		if (checkAdapter == null){
			Object obj = info.getBoilerSlave();
			checkAdapter = new BoilerCheckAdapter(context, (List) obj,
					R.layout.listview_bolier_check_item, listCheckView);
		}


		listView.setItemsCanFocus(true);
		listView.setAdapter(adapter);
		// Set swipelistview
		listCheckView.setSwipeListViewListener(new MyBaseSwipeListViewListener());
		checkAdapter.setOnListViewItemClickListener(this);
		// The back view opens with an offset of 150, animations take 30 ms, and a long press does
		// not open a row.
		listCheckView.setOffsetRight(150.f);
		listCheckView.setAnimationTime(30);
		listCheckView.setSwipeOpenOnLongPress(false); // enable or disable
		// Set Adapter
		listCheckView.setAdapter(checkAdapter);
	}

	@Override
	public void setValue(int position, String Info) {
		// -1 marks "no row" and changes nothing.
		if (position == -1)
			return;
		// Only the compartment, car number and count rows are written; positions 0 (date) and 1
		// (train code) fall through and only trigger a refresh. The count row changes the display
		// only, not the master.
		if (position == positionItemMap.get("车厢号")) {
			info.getBoilerMaster().setCOMPARTMENT_NO(Info);
			datas.get(positionItemMap.get("车厢号")).setShowInfo_one(Info);
		} else if (position == positionItemMap.get("车号")) {
			info.getBoilerMaster().setTRAIN_NO(Info);
			datas.get(positionItemMap.get("车号")).setShowInfo_one(Info);
		} else if (position == positionItemMap.get("巡检信息")) {
			datas.get(positionItemMap.get("巡检信息")).setShowInfo_one(Info);
		}

		if (adapter != null)
			adapter.notifyDataSetChanged();// 显示发生改变，就更新UI
	}

	@Override
	public boolean setValueForQRIsSuccess(QRScanModel qr) {

		boolean ret = false;
		String str_com_no = datas.get(positionItemMap.get("车厢号")).getShowInfo_one();
		// The scan is accepted when the record is new, or when each field is empty or already
		// equals the scanned value. For example, if 车厢号 is "05" and the QR seq_no is "06", the
		// method returns false and nothing changes.
		if(isAdd || str_com_no.equals("") || str_com_no.equals(qr.getSeq_no())){
			str_com_no = qr.getSeq_no();

			String car_no = datas.get(positionItemMap.get("车号")).getShowInfo_one();
			if (isAdd || car_no.equals("") || car_no.equals(qr.getCompartment_no())){
				car_no = qr.getCompartment_no();
				ret = true;
				info.getBoilerMaster().setCOMPARTMENT_NO(str_com_no);
				datas.get(positionItemMap.get("车厢号")).setShowInfo_one(str_com_no);
				info.getBoilerMaster().setTRAIN_NO(car_no);
				datas.get(positionItemMap.get("车号")).setShowInfo_one(car_no);

				//新增加
				TB_RSI_BOILER_SLAVE slave = new TB_RSI_BOILER_SLAVE();
				slave.setMASTER_ID(info.getBoilerMaster().getMASTER_ID());
				slave.setSLAVE_ID(AppTools.getUUID());


				String CurrentTime = AppDate.getSystemDateTime();
				slave.setCHECK_TIME(AppDate.getStringToDate(CurrentTime, "yyyy-MM-dd HH:mm:ss"));
				slave.setPROBLEM("无问题");
				slave.setCHECK_MAN(AppInfo.userInfo.getUserInfo().getUsername());
				slave.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
				slave.setINSERT_DATE(AppDate.getStringToDate(CurrentTime,"yyyy-MM-dd HH:mm:ss"));
				AddDataToRefreshView(slave);


			}
		}

		return ret;
	}


	@Override
	public void setValue(String key, String Info) {
		setValue(positionItemMap.get(key), Info);
	}

	@Override
	public void onClick(View v) {


	}



	@Override
	public void saveToDB() {
		// The train code is upper-cased before it is checked and stored, so "k1234" is saved as
		// "K1234".
		String str_code = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
		String str_com_no = datas.get(positionItemMap.get("车厢号")).getShowInfo_one();
		String str_car_no = datas.get(positionItemMap.get("车号")).getShowInfo_one();

		// Checks run in this order and only the first failure is reported.
		if(str_code.equals("")){
			iBoilerEditView.saveOnFail("请输入车次.");
			return;
		}
		else{
			if(!isMatcherTrainCode(str_code)){
				iBoilerEditView.saveOnFail("车次格式输入不正确.");
				return;
			}
		}
		if(str_com_no.equals("")){
			iBoilerEditView.saveOnFail("请输入车厢号.");
			return;
		}
		if(str_car_no.equals("")){
			iBoilerEditView.saveOnFail("请输入车号.");
			return;
		}

		// These values go into info before the duplicate check, so info keeps them even when
		// saving is refused.
		info.getBoilerMaster().setTRAIN_CODE(str_code);
		info.getBoilerMaster().setCOMPARTMENT_NO(str_com_no);
		info.getBoilerMaster().setTRAIN_NO(str_car_no);

		info.getBoilerMaster().setIS_UPLOAD(false);


		// A record that DBBoiler.isExist reports as existing is never added or updated.
		if (DBBoiler.isExist(info.getBoilerMaster())){
			iBoilerEditView.showMessage("记录已存在,无法保存..");
			return;
		}

		boolean flag = false;
		// isAdd, set only when the view supplied no record, chooses insert over update.
		if (isAdd)
			flag = DBBoiler.add(info);
		else
			flag = DBBoiler.update(info);
		if (flag)
			iBoilerEditView.saveOnSuccess();
		else
			iBoilerEditView.saveOnFail("保存失败.");
	}

	@Override
	public WSBoilerInfo getInfo() {
		return info;
	}

	/**
	 * 车次格式判断
	 */
	private boolean isMatcherTrainCode(String trainCode) {
		// One optional capital letter and then 1 to 5 digits: "G12345" and "123" match, while
		// "GK12" and "123456" do not.
		String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(trainCode);
		return m.matches();
	}
	@Override
	public boolean getIsUpload(){
		return isUpload;
	}

	class MyBaseSwipeListViewListener extends BaseSwipeListViewListener {
		@Override
		public void onStartOpen(int position, int action, boolean right) {
			super.onStartOpen(position, action, right);
		}

		@Override
		public void onStartClose(int position, boolean right) {
			super.onStartClose(position, right);
		}

		@Override
		public void onClickFrontView(int position) {
			super.onClickFrontView(position);
			// Remembers the row so that UpdateDataToRefreshView replaces the same entry after
			// editing.
			currentSelectedPosition = position;
			// 跳转到巡检详情界面
			TB_RSI_BOILER_SLAVE slave = info.getBoilerSlave().get(position);
			iBoilerEditView.toEditView(info.getBoilerMaster()
					.getMASTER_ID(), slave);


		}

		@Override
		public void onClickBackView(int position) {

			super.onClickBackView(position);
		}

		@Override
		public void onDismiss(int[] reverseSortedPositions) {

		}

	}
	/**
	 * Stays -1 until a front view is clicked.
	 */
	private int currentSelectedPosition = -1;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
	/**
	 * 根据新建的检查情况更新巡检的内容
	 */
	@Override

	public void AddDataToRefreshView(TB_RSI_BOILER_SLAVE slave){
		if(info.getBoilerSlave()==null)
			info.setBoilerSlave(new ArrayList<TB_RSI_BOILER_SLAVE>());
		// Inserting at index 0 keeps the newest entry at the top; the count row is then refreshed
		// through setValue("巡检信息", ...).
		info.getBoilerSlave().add(0,slave);
		if (checkAdapter != null){
			checkAdapter.notifyDataSetChanged();
		}
		String checknum = String.format("已巡检%s次%n",info.getBoilerSlave().size());
		setValue("巡检信息",checknum);
	}

	/**
	 * 根据修改后的检查情况更新巡检内容
	 */
	@Override
	public void UpdateDataToRefreshView(TB_RSI_BOILER_SLAVE slave){
		if(info.getBoilerSlave()==null)
			return;
		// Replaces the entry at the position recorded by onClickFrontView; the count does not
		// change, so the count row is not refreshed.
		info.getBoilerSlave().remove(currentSelectedPosition);
		info.getBoilerSlave().add(currentSelectedPosition,slave);
		if (checkAdapter != null){
			checkAdapter.notifyDataSetChanged();
		}
	}

	/*
	删除数据根据巡检内容
	 */
	@Override
	public void DelDataToRefreshView(int position) {
		if (datas != null){
			// Removes by swipe-list position, then refreshes the list and the count row.
			info.getBoilerSlave().remove(position);
			iBoilerEditView.showMessage("删除成功.");
			checkAdapter.notifyDataSetChanged();

			String checknum = String.format("已巡检%s次%n",info.getBoilerSlave().size());
			setValue("巡检信息",checknum);
		}
	}


	/**
	 * 点击删除是传过来的数据
	 */
	@Override
	public void onDelItem(int position, Object value) {
		// Only passes the delete request to the view with 0 as the first argument; this method
		// removes nothing itself.
		iBoilerEditView.onListViewItemClick(0, position, value);
	}



	@Override
	public void onUploadItem(int position, Object value) {

	}
	@Override
	public void onPreviewItem(int position, Object value) {


	}


}
