/*
 * Shows the list of saved crew reports and serves as the view side of a shared inspection
 * presenter: the presenter asks this activity for its list, adapter, buttons and stored data, and
 * the activity passes user actions back to it. onCreate binds the views, then initView sets up the
 * toolbar, then init creates the store and presenter; the list is reloaded on every onResume.
 * Upload, push sync, pull sync and edit each start another screen with their own request code
 * (100, 101, 102, 200). onActivityResult sends each result back to the presenter. isAdd is set
 * before the edit screen opens and decides, when it returns, whether the report is added or
 * updated.
 */
package com.qh.sj_books.bus.crew.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.crew.adapter.CrewReporterAdapter;
import com.qh.sj_books.bus.crew.model.CrewInfo;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.dialog.CheckDialogInfo;
import com.qh.sj_books.common.controls.dialog.CheckMenuDialog;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.synchronize.GetSynchronizeDataLoading;
import com.qh.sj_books.common.synchronize.SynchronizeDataLoading;
import com.qh.sj_books.common.synchronize.TB_MTS_DATA_SYN;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_DATA;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_GROUP;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_INFO;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_OTHER;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_TRAIN;
import com.qh.sj_books.datebase.presenter.DBCrewReporter;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;
import com.qh.sj_books.safe_inspection.common.presenter.IInspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.presenter.InspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.view.IInspectionView;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CrewReporterActivity extends FActivity implements IInspectionView{

	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.lv_inspection)
	SwipeListView lvInspection;
	@Bind(R.id.btn_insepection_check)
	Button btnInsepectionCheck;
	@Bind(R.id.btn_insepection_upload)
	Button btnInsepectionUpload;
	@Bind(R.id.ll_bottom_view)
	LinearLayout llBottomView;
	@Bind(R.id.btn_synchronize)
	Button btnSynchronize;

	/**
	 * Created in init. load, the menu handlers, the dialog callbacks and onActivityResult all call
	 * it, so init must run before the first onResume.
	 */
	private IInspectionPresenterCompl iInspectionPresenterCompl = null;
	/**
	 * Holds the list last read by getDatas. getAdapter hands whatever is stored here to the
	 * adapter, and it stays null until getDatas has found data.
	 */
	private List<Object> dbDatas = null;
	private DBCrewReporter db = null;
	/**
	 * Set by toEditActivity and read in onActivityResult for request 200: true adds the returned
	 * report, false updates an existing one.
	 */
	private boolean isAdd = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crew_reporter);
		// Must come before initView, which uses the bound toolbar.
		ButterKnife.bind(this);
		initView();
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so the list also refreshes after returning from screens that
		// were not started for a result, such as the model or preview screens.
		load();
	}

	@Override
	public void init() {
		super.init();
		db = new DBCrewReporter();
		iInspectionPresenterCompl = new InspectionPresenterCompl(this);
		// onReceive reacts only to this action.
		actions.add("sj_update_action");
	}

	@Override
	public void initView() {
		super.initView();
		toolbar.setTitle("乘务报告");
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.mipmap.common_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBack();
			}
		});
	}

	@Override
	public void load() {
		super.load();
		iInspectionPresenterCompl.loadView();
	}

	@Override
	public void setListener() {
		super.setListener();
	}

	@Override
	protected void onBack() {
		super.onBack();
		finish();
		leftRight();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_crew_reporter, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		int id = item.getItemId();

		switch (id) {
			case R.id.menu_add:
				// Add and edit are handled by the presenter and return true without calling the
				// superclass.
				iInspectionPresenterCompl.onClickAdd();
				break;
			case R.id.menu_edit:
				iInspectionPresenterCompl.onClickEdit();
				break;
			case R.id.menu_syn:
				// Starts the pull of server data (request 102). The result of this item then comes
				// from the superclass handler.
				toGetSynchronize();
				// falls through to the default handling
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}

		return result;
	}

	@Override
	public SwipeListView getListView() {
		// The offset is applied again each time the presenter asks for the list.
		lvInspection.setOffsetLeft(225);
		return lvInspection;
	}

	@Override
	public AdpaterMain getAdapter() {
		// Built on dbDatas, so it shows the rows from the last successful getDatas call.
		CrewReporterAdapter Adapter = new CrewReporterAdapter(this, dbDatas,
				R.layout.listview_crewreporter_item, lvInspection);
		return Adapter;
	}

	@Override
	public Button getBootomCheckButton() {
		return btnInsepectionCheck;
	}

	@Override
	public Button getBootomUploadButton() {
		return btnInsepectionUpload;
	}

	@Override
	public Button getBootomSynchronizeButton() {
		return btnSynchronize;
	}

	@Override
	public LinearLayout getBottomView() {
		return llBottomView;
	}

	@Override
	public void toUpload(List<Object> uploadList) {
		// An empty or null selection leaves edit mode and shows a toast; no upload screen is
		// started.
		if (uploadList == null || uploadList.size() == 0) {
			iInspectionPresenterCompl.exitEditView();
			showToast("请选择上传数据.");
			return;
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The whole selection goes as one extra under the key Info, and the outcome comes back to
		// onActivityResult as request 100.
		bundle.putSerializable("Info", (Serializable) uploadList);
		intent.putExtras(bundle);
		intent.setClass(this, CrewReporterLoading.class);
		startActivityForResult(intent, 100);
	}

	@Override
	public void toSynchronize(List<Object> synList) {
		if (synList == null || synList.size() == 0) {
			iInspectionPresenterCompl.exitEditView();
			showToast("无数据同步.");
			return;
		}
		List<TB_MTS_DATA_SYN> syns = new ArrayList<>();
		// Each non-null report becomes one sync record: for example, two reports give two records,
		// each with its own UUID, the power code CrewReport, today's date as yyyy-MM-dd, the
		// current username, and its own JSON copy of the report.
		for (int i = 0; i < synList.size(); i++) {
			CrewInfo crewInfo = (CrewInfo) synList.get(i);
			if (crewInfo == null){
				continue;
			}
			String synData = AppTools.getJsonStringWithDate(crewInfo);
			TB_MTS_DATA_SYN syn = new TB_MTS_DATA_SYN();
			syn.setSYN_DATA(synData);
			syn.setSYN_ID(AppTools.getUUID());
			syn.setPOWER_CODE("CrewReport");
			syn.setINSERT_DATE(AppDate.toDateString(new Date(), "yyyy-MM-dd"));
			syn.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
			// Uses the last entry of the user's department list (index size-1) for the department
			// name and code.
			UserDeptInfo deptInfo = (UserDeptInfo) AppInfo.userInfo.getDeptInfo().get(
					AppInfo.userInfo.getDeptInfo().size()-1);
			syn.setINSERT_DEPT_NAME(deptInfo.getDeptname());
			syn.setINSERT_DEPT_CODE(deptInfo.getDeptcode());
			syns.add(syn);
		}

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("TB_MTS_DATA_SYN", (Serializable) syns);
		intent.putExtras(bundle);
		intent.setClass(this, SynchronizeDataLoading.class);
		// The push result comes back as request 101.
		startActivityForResult(intent, 101);
	}

	private void toGetSynchronize(){
		Intent intent = new Intent();
		// The department registered under code 10104 supplies the class code; when there is none,
		// an empty string is sent.
		UserDeptInfo deptInfo = AppUserInfo.getUserDept("10104");
		String deptCode = deptInfo == null ? "" : deptInfo.getDeptcode();
		intent.putExtra("class_code", deptCode);
		intent.putExtra("power_code", "CrewReport");
		intent.setClass(this, GetSynchronizeDataLoading.class);
		startActivityForResult(intent, 102);
	}

	@Override
	public List<Object> getDatas() {
		// When the store returns null, dbDatas keeps its previous value and the presenter gets
		// null.
		if(db.get()==null){
			return null;
		}else{
			dbDatas = (List<Object>) db.get();
			return dbDatas;
		}
	}

	@Override
	public void updateUploadStatusToDb(List<Object> modelList) {
		if (modelList == null || modelList.size() == 0) {
			return;
		}

		for (int i = 0; i < modelList.size(); i++) {
			CrewInfo crew_info = (CrewInfo) modelList.get(i);
			if (crew_info == null){
				continue;
			}
			TB_BUS_CREW_INFO crewInfo = crew_info.getCrewInfo();
			if (crewInfo != null){
				crewInfo.setIS_UPLOAD(true);
			}

			List<TB_BUS_CREW_TRAIN> crew_trains = crew_info.getCollTrainInfo();
			if (crew_trains != null && crew_trains.size() > 0){
				int index = 0;
				while(index < crew_trains.size()){
					TB_BUS_CREW_TRAIN crew_train = crew_trains.get(index);
					crew_train.setIS_UPLOAD(true);
					index++;
				}
			}

			List<TB_BUS_CREW_DATA> crew_datas = crew_info.getCollDataInfo();
			if (crew_datas != null && crew_datas.size() > 0){
				int index = 0;
				while (index < crew_datas.size()){
					TB_BUS_CREW_DATA crew_data =  crew_datas.get(index);
					crew_data.setIS_UPLOAD(true);
					index++;
				}
			}

			List<TB_BUS_CREW_GROUP> crew_groups = crew_info.getCollGroupInfo();
			if (crew_groups != null && crew_groups.size() > 0){
				int index = 0;
				while (index < crew_groups.size()){
					TB_BUS_CREW_GROUP crew_group = crew_groups.get(index);
					crew_group.setIS_UPLOAD(true);
					index++;
				}
			}

			List<TB_BUS_CREW_OTHER> crew_others = crew_info.getCollOtherInfo();
			if (crew_others != null && crew_others.size() > 0){
				int index = 0;
				while (index < crew_others.size()){
					TB_BUS_CREW_OTHER crew_other = crew_others.get(index);
					crew_other.setIS_UPLOAD(true);
					index++;
				}
			}

			// Written once per report, after all its flags are set.
			db.update(crew_info);
		}

	}

	@Override
	public boolean delDataFromDb(Object model) {
		return db.delete(model);
	}

	@Override
	public void toEditActivity(Object model) {
		CrewInfo crewInfo = (CrewInfo) model;
		Intent intent = new Intent();
		if (crewInfo != null){
			Bundle bundle = new Bundle();
			bundle.putSerializable("CrewInfo", crewInfo);
			intent.putExtras(bundle);
			isAdd = false;
		}else {
			isAdd = true;
			List<CrewInfo> crewInfos = (List<CrewInfo>) db.get();
			if (crewInfos != null && crewInfos.size() > 0){
				toModelActivity(crewInfos);
				return;
			}
		}
		intent.setClass(this, CrewReporterEditActivity.class);
		// The edited or new report comes back as request 200.
		startActivityForResult(intent, 200);
		Rightleft();
	}

	private void toModelActivity(List<CrewInfo> crewInfos){
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("CrewInfos", (Serializable) crewInfos);
		intent.putExtras(bundle);
		intent.setClass(this, CrewReporterModelActivity.class);
		// Started without a result, so no onActivityResult follows; the list refreshes through
		// onResume.
		startActivity(intent);
		Rightleft();
	}

	@Override
	public void showMessage(String message) {
		showToast(message);
	}

	@Override
	public void onListViewItemClick(int actioncode, int position, Object data) {
		// Null row data is ignored. Action codes: 0 asks to delete, 1 asks to upload, 2 opens the
		// preview.
		CrewInfo crew_info = (CrewInfo)data;
		if (crew_info == null){
			return;
		}
		switch (actioncode) {
			case 0: // delete
				showDelDialog(position, crew_info);
				break;
			case 1: // upload
				showUploadDialog(position, crew_info);
				break;
			case 2: // preview
				toPreView(crew_info);
				break;
			default:
				break;
		}
	}

	private void toPreView(CrewInfo crew_info) {
		// The preview needs the report row as well as the wrapper.
		if (crew_info == null || crew_info.getCrewInfo() == null){
			showToast("乘务信息不存在.");
		}else {
			Intent intent = new Intent();
			intent.setClass(this, CrewReporterPreviewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("CrewInfo", crew_info);
			intent.putExtras(bundle);
			startActivity(intent);
			Rightleft();
		}
	}

	/**
	 * 删除对话框
	 * @param position 位置
	 * @param crew_info
     */
	private void showDelDialog(final int position, CrewInfo crew_info) {
		String showInfo = "";
		// Requires getCrewInfo() to be non-null, since only the wrapper is checked by the caller.
		// The message warns differently for uploaded and local-only data.
		if (crew_info.getCrewInfo().getIS_UPLOAD()){
			showInfo = "数据已上传,是否删除本地数据?";
		}else{
			showInfo = "数据未上传,是否删除数据?";
		}
		AlertDialog.Builder delDialog = CustomDialog.getCommonDialog(
				this, "信息", showInfo);
		delDialog.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				//不做任何事情
			}
		});
		delDialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Deletion goes through the presenter by list position, which also refreshes the
				// view.
				iInspectionPresenterCompl.DelDataToRefreshView(position);
			}
		});
		delDialog.show();
	}

	/**
	 * 同步对话框
	 * @param synDialog
	 * @param syns
     */
	private void showSynDialog(final CheckMenuDialog synDialog, final List<TB_MTS_DATA_SYN> syns) {
		AlertDialog.Builder synDialog1 = CustomDialog.getCommonDialog(
				this, "信息", "是否同步本地数据 ?");
		synDialog1.setNegativeButton("不同步",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				//不做任何事情
			}
		});
		synDialog1.setPositiveButton("同步", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only the records chosen in the check dialog reach toSynData.
				toSynData(syns);
			}
		});
		synDialog1.show();
	}

	private void toSynData(List<TB_MTS_DATA_SYN> syns){
		// Each record's JSON is parsed back into a report. Local reports with the same departure
		// date are deleted before the pulled one is added, so a pulled report replaces the local
		// one for that date. If two chosen records share a date, the later one wins.
		for (int i = 0; i < syns.size(); i++) {
			String synData = syns.get(i).getSYN_DATA();
			CrewInfo crewInfo = (CrewInfo) AppTools.jsonToObjectWithDate(
					synData, CrewInfo.class);
			if (crewInfo == null){
				continue;
			}
			db.delWithDepartDate(crewInfo.getCrewInfo().getDEPART_DATE());
			db.add(crewInfo);
		}
		// The presenter gets the full list read fresh from the store, not just the new reports.
		iInspectionPresenterCompl.synchronizeToUpdateView((List<Object>) db.get());
	}

	/**
	 * 上传验证
	 * @param position 上传位置
	 * @param crew_info
     */
	private void showUploadDialog(final int position, final CrewInfo crew_info) {
		// An already uploaded report only gets a toast; no dialog is shown.
		if (crew_info.getCrewInfo().getIS_UPLOAD()){
			showToast("该数据已上传");
		}else{
			AlertDialog.Builder uploadDialog = CustomDialog.getCommonDialog(
					this, "信息", "是否上传该数据 ?");
			uploadDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//不做任何事情
				}
			});
			uploadDialog.setPositiveButton("上传", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					List<Object> uploadList = new ArrayList<>();
					uploadList.add(crew_info);
					// The presenter marks the row first; then the single report goes through the
					// same upload path as a multi-selection, with request 100.
					iInspectionPresenterCompl.setBeforeUploadStatus(position);
					toUpload(uploadList);
				}
			});
			uploadDialog.show();
		}
	}

	/**
	 * 获取同步数据验证框
	 * @param syns 同步数据
     */
	private void showGetSynDataDialog(final List<TB_MTS_DATA_SYN> syns){
		// An empty or null pull result shows a toast instead of a dialog.
		if (syns == null || syns.size() == 0){
			showToast("无同步数据.");
			return;
		}
		List<CheckDialogInfo> infos = new ArrayList<>();
		for (int i = 0; i < syns.size(); i++) {
			CheckDialogInfo info = new CheckDialogInfo();
			// Each row shows when and by whom the record was stored, with the date formatted as
			// MM-dd HH:mm.
			info.setTitle(AppDate.toDateString(syns.get(i).getINSERT_DATE(),
					"MM-dd HH:mm"));
            info.setShowInfo(syns.get(i).getINSERT_USER());
			infos.add(info);
		}
		final CheckMenuDialog dialog = CheckMenuDialog.newInstance(R.mipmap.syn_dialog_icon,
				"请选择同步信息", infos);
		dialog.setCheckDialogListener(new CheckMenuDialog.CheckDialogListener() {
			@Override
			public void onSureClick(List<Integer> items) {
				if (items == null || items.size() == 0){
					showMessage("请选择同步数据");
					return;
				}
				List<TB_MTS_DATA_SYN> synDatas = new ArrayList<>();
				for (int i = 0; i < items.size(); i++) {
					// The selected items are indexes into syns, so the chosen records keep the
					// order in which the dialog returns them.
					synDatas.add(syns.get(items.get(i)));
				}
				showSynDialog(dialog, synDatas);
			}
		});
		dialog.show(getFragmentManager(), "");
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		// A reload happens only for this action and only when its Type extra equals the crew
		// report menu constant.
		if (intent.getAction().equals("sj_update_action")){
			String type = intent.getStringExtra("Type");
			if (type.equals(com.qh.sj_books.main.model.Menu.CrewReport)){
				iInspectionPresenterCompl.loadView();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100){
			boolean isSuccess = false;
			// Only result code 1 counts as success; any other code, including a cancel, is
			// reported as a failure. Edit mode is left either way.
			if (resultCode == 1){
				isSuccess = true;
			}
			iInspectionPresenterCompl.uploadCompleteToUpdateView(isSuccess);
			iInspectionPresenterCompl.exitEditView();
		}else if (requestCode == 101){
			// The push is treated as complete whatever the result code.
			iInspectionPresenterCompl.synchronizeCompleteToUpdateView();
			iInspectionPresenterCompl.exitEditView();
		}else if (requestCode == 102){
			// Only result 1 reads the pulled list from the returned intent, which is then expected
			// to be present.
			if (resultCode == 1){
				Bundle bundle = data.getExtras();
				List<TB_MTS_DATA_SYN> syns = (List<TB_MTS_DATA_SYN>) bundle.getSerializable("TB_MTS_DATA_SYN");
				showGetSynDataDialog(syns);
			}
		}else if (requestCode == 200) {
			// Needs result 1 and a returned report; isAdd, set when the screen was opened, chooses
			// between add and update.
			if (resultCode == 1) {
				if (data != null && data.getExtras() != null){
					Bundle bundle = data.getExtras();
					CrewInfo crew_info = (CrewInfo) bundle.getSerializable("CrewInfo");
					if (crew_info != null && isAdd){
						iInspectionPresenterCompl.AddDataToRefreshView(crew_info);
					}else if (crew_info != null && !isAdd){
						iInspectionPresenterCompl.UpdateDataToRefreshView(crew_info);
					}
				}
			}
		}
	}
}
