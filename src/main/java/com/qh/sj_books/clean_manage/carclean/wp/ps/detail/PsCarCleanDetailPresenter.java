/*
 * Presenter for a cleaning-record detail form. loadView takes the record passed in, or builds a
 * new one through CleanHelper, then builds a list of AdapterEditEntity rows and records each row's
 * index in positionItemMap under a fixed title key. Edits and clicks from the view come back
 * through setValue and onItemClick, which update both the master record and the matching row
 * before asking the view to refresh. Photo and score updates keep mData and the rows in step, and
 * saveToUpload checks the required fields before sending the record through
 * SavePsCarCleanAsyncTask. loadView must run first, because every other method reads mData, datas
 * and positionItemMap.
 */
package com.qh.sj_books.clean_manage.carclean.wp.ps.detail;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_SD_OR;
import com.qh.sj_books.clean_manage.carclean.cn.ps.detail.ws.SavePsCarCleanAsyncTask;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CARCLEAN_DETAIL;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.ps.model.VI_CLN_CARCLEAN_PS_PLAN;
import com.qh.sj_books.clean_manage.carclean.common.CleanConst;
import com.qh.sj_books.clean_manage.carclean.common.CleanHelper;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PsCarCleanDetailPresenter extends
		BasePresenterImpl<PsCarCleanDetailContract.View> implements
		PsCarCleanDetailContract.Presenter {

	/**存储保洁信息
	 * */
	private PS_CAR_CLEAN_INFO mData = null;
	
	/**是否新增
	 * */
	private boolean isAdd = false;
	
	public PsCarCleanDetailPresenter() {
		super();
	}
	
	/**存储每列实体类对应的位置
	 * */
	private Map<String, Integer> positionItemMap = null;
	/**初始化的Item值
	 * */
	private List<AdapterEditEntity> datas = null;
	private final int DEFAULT_CX_NUM = 8;
	
	/**是否为编辑状态
	 * */
	private boolean isEdit = true;

	private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;

	@Override
	public void loadView(PS_CAR_CLEAN_INFO carCleanInfo, List<VI_CLN_CARCLEAN_PS_PLAN> PLAN) {
		// The order matters: initData makes sure mData exists, init creates the map, initIsEdit
		// sets isEdit, and initItem needs all three. The adapter then gets !isEdit as its
		// read-only flag.
		this.mData = carCleanInfo;
		this.PLAN = PLAN;
		this.initData();
		this.init();
		
		this.initIsEdit();
		this.initItem();
		
		mView.setAdapter(datas, !this.isEdit);
	}

	@Override
	public void setValue(int position, String info) {
		// Each get result is unboxed before the int comparison, so a key missing from the map
		// would throw; positions other than these two rows are ignored.
		if (position == positionItemMap.get("说明")) {
			this.mData.getMASTER().setPJ(info);
			this.datas.get(this.positionItemMap.get("说明")).setShowInfo_one(info);
			this.mView.notifyAdapter();
		} else if (position == positionItemMap.get("保洁日期")) {
			this.datas.get(this.positionItemMap.get("保洁日期")).setShowInfo_one(info);
			this.mData.getMASTER().setCLEAN_DATE(info);
			this.mView.notifyAdapter();
		}
		
	}

	@Override
	public void setValue(String title, String info) {
		
	}

	@Override
	public void setValue(int position, Object object) {
		
	}

	@Override
	public void setValue(String title, Object object) {
		// Only the cleaning-unit title is handled, and object must then be a UserDeptInfo; both
		// the code and the name are copied into the master record, and the row shows the name.
		if (title.equals("保洁单位")) {
			UserDeptInfo deptinfo = (UserDeptInfo) object;
			this.mData.getMASTER().setCLEAN_UNIT_CODE(deptinfo.getDeptcode());
			this.mData.getMASTER().setCLEAN_UNIT_NAME(deptinfo.getDeptname());
			this.datas.get(this.positionItemMap.get("保洁单位")).setShowInfo_one(deptinfo.getDeptname());
			this.mView.notifyAdapter();
		}
	}

	@Override
	public void onItemClick(int position) {
		// The memo view opens even when editing is off, receiving !isEdit so it can show the text
		// read-only; the unit picker opens only while editing.
		if (position == positionItemMap.get("说明")) {	//说明
			mView.toMemoView(this.mData.getMASTER().getPJ(), position, !isEdit);
		} else if (position == positionItemMap.get("保洁情况")) {	//保洁情况
			this.toRCCleanView();
		} else if (position == positionItemMap.get("保洁单位") && this.isEdit) {	//保洁单位
			// Seeds the picker with the current unit and a fixed department type, so it can
			// preselect and filter.
			UserDeptInfo deptinfo = new UserDeptInfo();
			deptinfo.setDeptcode(this.mData == null ? "" : this.mData.getMASTER().getCLEAN_UNIT_CODE());
			deptinfo.setDeptname(this.mData == null ? "" : this.mData.getMASTER().getCLEAN_UNIT_NAME());
			deptinfo.setDept_type_code("10111");
			deptinfo.setDept_type_name("保洁单位");
			mView.toChoseDeptView(deptinfo);
		}
	}
	
	@Override
	public PS_CAR_CLEAN_INFO getCarCleanInfo() {
		return this.mData;
	}
	
	@Override
	public TB_CLN_CARCLEAN_PIC getPhoto(String mFilePath) {
		TB_CLN_CARCLEAN_PIC pic = new TB_CLN_CARCLEAN_PIC();
		pic.setPIC_ID(AppTools.getUUID());
		pic.setMASTER_ID(this.mData.getMASTER().getMASTER_ID());
		if (!AppFile.isFileExistSD(CleanConst.ROOT_PATH)) {
			AppFile.createPath(CleanConst.ROOT_PATH);
		}
		pic.setPIC_LOCAL_PATH(mFilePath);
		pic.setPIC_NAME(mFilePath.substring(mFilePath.lastIndexOf("/") + 1));
		return pic;
	}

	@Override
	public void addPhoto(TB_CLN_CARCLEAN_PIC pic) {
		// PHOTOS may start null on a record that has no pictures yet, so the list is created on
		// first use.
		if (this.mData.getPHOTOS() == null) {
			this.mData.setPHOTOS(new ArrayList<TB_CLN_CARCLEAN_PIC>());
		}
		// Inserting at 0 puts the newest photo first; the photo row is then pointed at the list
		// again before the refresh.
		this.mData.getPHOTOS().add(0, pic);
		this.datas.get(this.positionItemMap.get("拍照图片")).setObject(this.mData.getPHOTOS());
		mView.notifyAdapter();
	}

	@Override
	public void removePhoto(int index) {
		// index must be valid for PHOTOS; the local image file is deleted before its record is
		// removed, so a removed photo leaves no file behind.
		String localPath = this.mData.getPHOTOS().get(index).getPIC_LOCAL_PATH();
		if (AppFile.isFileExistSD(localPath)) {
			AppFile.delFile(new File(localPath));
		}
		this.mData.getPHOTOS().remove(index);
		this.datas.get(this.positionItemMap.get("拍照图片")).setObject(this.mData.getPHOTOS());
		mView.notifyAdapter();
	}
	
	@Override
	public void updateRcCarCleanInfo(List<PS_CARCLEAN_DETAIL> carcleanDetail) {
		// Scoring is delegated to CleanHelper. Its callback hands back the updated record, which
		// replaces mData, and refreshes the daily score, detail count and rating rows.
		CleanHelper.getInstance().updatePsCleanScore(mData, carcleanDetail, 
				new CleanHelper.UpdatePsScoreCallBack() {
					
					@Override
					public void callBack(String rcScore, String sdScore, String compriseScore,
							String scoreName, int detailCount, Object data) {
						mData = (PS_CAR_CLEAN_INFO) data;
						datas.get(positionItemMap.get("日常成绩")).setShowInfo_one(String.valueOf(rcScore));
						datas.get(positionItemMap.get("保洁情况")).setShowInfo_one("已填写" + detailCount + "条保洁情况");
						datas.get(positionItemMap.get("评价")).setShowInfo_one(scoreName);
						mView.notifyAdapter();
					}
				});
	}
	
	/**判断车型车底号是否填写
	 * @return true - 填写
	 * */
	private boolean isEnterCxCdh() {
		if (this.mData.getMASTER().getCX_CODE().equals("")) {
			return false;
		}
		
		String cdh = this.datas.get(this.positionItemMap.get("车底号")).getShowInfo_one().toUpperCase();
		if (cdh.equals("")) {
			return false;
		} else {
			mData.getMASTER().setCDH(cdh);
			return true;
		}
	}

	@Override
	public void saveToUpload() {
		// The train code is upper-cased before it is checked and stored, so "g123" passes as
		// "G123"; the checks stop at the first failure with a message, and nothing is saved.
		String cc = this.datas.get(this.positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
		if (cc.equals("")) {
			mView.showMessage("请填写车次..");
			return;
		} else if (!this.isMatcherTrainCode(cc)) {
			mView.showMessage("车次格式输入不正确.");
			return;
		} else {
			mData.getMASTER().setTRAIN_CODE(cc);
		}
		
		String jcr = this.datas.get(this.positionItemMap.get("客运段验收人")).getShowInfo_one().toUpperCase();
		if (jcr.equals("")) {
			mView.showMessage("请填写客运段验收人..");
			return;
		}
		// The cleaning-unit code must be non-empty, which only a selection made through setValue
		// sets for a new record.
		if (this.mData.getMASTER().getCLEAN_UNIT_CODE().equals("")) {
			mView.showMessage("请选择保洁单位.");
			return;
		}
		
		// The inspector is written to the record only after every check has passed, just before
		// the upload.
		this.mData.getMASTER().setKYD_CHECK_MAN(jcr);
		
		mView.showLoading("保存中..");
		SavePsCarCleanAsyncTask asyncTask = new SavePsCarCleanAsyncTask(this.mData);
		asyncTask.setOnCallBackListener(new OnCallBackListener() {

			@Override
			public void onCallBack(int result, Object resultData) {
				mView.dismissLoading();
				WebServiceResult<PS_CAR_CLEAN_INFO> wsResult = (WebServiceResult<PS_CAR_CLEAN_INFO>) resultData;
				// A result of 1 means success; any other result shows the message carried in the
				// WebServiceResult.
				if (result != 1) {
					mView.showMessage(wsResult.getMsg());
				} else {
					mView.saveOnSuccess();
				}
			}
		});
		
		asyncTask.execute();
	}
	
	@Override
	public boolean isEnable() {
		return this.isEdit;
	}
	
	/**
	 * 初始化变量
	 * */
	private void init() {
		this.positionItemMap = new HashMap<String, Integer>();
	}
	
	/**初始化数据
	 * */
	private void initData() {
		if (this.mData == null) {
			// With no record passed in, a new model is created from fixed arguments and the form
			// is marked as an addition.
			this.mData = CleanHelper.getInstance().getPsModel("68002", "外皮");
			this.isAdd = true;
		} else {
			this.isAdd = false;
		}
	}
	
	/**初始化是否为可编辑状态
	 * */
	private void initIsEdit() {
		this.isEdit = CleanHelper.getInstance().initIsEditPs(this.mData);
	}

	/**
	 * 初始化item列表
	 * */
	private void initItem() {
		// Rows are added in a fixed order, and index counts up with them: date 0, train 1,
		// inspector 2, unit 3, details 4, daily score 5, photos 6, rating 7, memo 8.
		this.datas = new ArrayList<AdapterEditEntity>();
		int index = 0;
		//保洁日期
		AdapterEditEntity item3 = new AdapterEditEntity();
		item3.setTitle("保洁日期 :");
		// Editable rows get an input type code, and read-only rows get type 0, the same type used
		// for the display-only score and rating rows.
		if (isEdit) {
			item3.setType(8);
		} else {
			item3.setType(0);
		}
		// Only the first ten characters of the stored date are shown, so CLEAN_DATE must hold at
		// least ten characters or substring throws.
		item3.setShowInfo_one(this.mData.getMASTER().getCLEAN_DATE().substring(0, 10));
		this.datas.add(item3);
		this.positionItemMap.put("保洁日期", index++);
		//车次 
		AdapterEditEntity item1 = new AdapterEditEntity();
		item1.setTitle("车次 :");
		if (isEdit) {
			item1.setType(4);
		} else {
			item1.setType(0);
		}
		item1.setShowInfo_one(this.mData.getMASTER().getTRAIN_CODE());
		this.datas.add(item1);
		this.positionItemMap.put("车次", index++);
		//客运段验收人
		AdapterEditEntity item4 = new AdapterEditEntity();
		if (isEdit) {
			item4.setType(13);
		} else {
			item4.setType(0);
		}
		item4.setTitle("验收人 :");
		item4.setDescription("客运段");
		item4.setShowInfo_one(this.mData.getMASTER().getKYD_CHECK_MAN());
		this.datas.add(item4);
		this.positionItemMap.put("客运段验收人", index++);
		//保洁单位
		AdapterEditEntity item20 = new AdapterEditEntity();
		item20.setType(3);
		item20.setTitle("保洁单位 :");
		// An empty unit code shows a prompt in place of the name.
		if (this.mData.getMASTER().getCLEAN_UNIT_CODE().equals("")) {
			item20.setShowInfo_one("请选择保洁单位");
		} else {
			item20.setShowInfo_one(this.mData.getMASTER().getCLEAN_UNIT_NAME());
		}
		this.datas.add(item20);
		this.positionItemMap.put("保洁单位", index++);
		//保洁情况
		AdapterEditEntity item6 = new AdapterEditEntity();
		item6.setType(3);
		item6.setTitle("保洁情况 :");
		List<PS_CARCLEAN_DETAIL> slaves = this.mData.getSLAVES();
		// The details row shows a count, such as "已填写3条保洁情况" for three entries, or a prompt when
		// SLAVES is null or empty.
		if (slaves != null && slaves.size() != 0) {
			item6.setShowInfo_one("已填写" + slaves.size() + "条保洁情况");
		} else {
			item6.setShowInfo_one("请填写保洁情况");
		}
		this.datas.add(item6);
		this.positionItemMap.put("保洁情况", index++);
		//日常成绩
		AdapterEditEntity item5 = new AdapterEditEntity();
		item5.setType(0);
		item5.setTitle("日常成绩 :");
		item5.setShowInfo_one(String.valueOf(this.mData.getMASTER().getAVG_SOCRE()));
		this.datas.add(item5);
		this.positionItemMap.put("日常成绩", index++);
		//拍照图片
		AdapterEditEntity item70 = new AdapterEditEntity();
		item70.setTitle("拍照图片 :");
		item70.setSubTitle("(长按删除照片)");
		item70.setType(14);
		// The photo row carries the PHOTOS list itself as its object, which may be null here until
		// addPhoto creates it.
		item70.setObject(this.mData.getPHOTOS());
		this.datas.add(item70);
		this.positionItemMap.put("拍照图片", index++);
		
		//评价
		AdapterEditEntity item110 = new AdapterEditEntity();
		item110.setType(0);
		item110.setTitle("评价 :");
		item110.setShowInfo_one(this.mData.getMASTER().getSCORE_NAME());
		this.datas.add(item110);
		this.positionItemMap.put("评价", index++);
		//说明
		AdapterEditEntity item10 = new AdapterEditEntity();
		item10.setType(3);
		item10.setTitle("说明 :");
		item10.setShowInfo_one(this.mData.getMASTER().getPJ());
		this.datas.add(item10);
		this.positionItemMap.put("说明", index++);
	}

	/**跳转日常保洁情况
	 * */
	private void toRCCleanView() {
		mView.toRcCleanView();
	}
	
	private void toSDCleanView() {
	}
	
	/**取SD保洁平均成绩
	 * */
	private int getSDAvgScore() {
		if (this.mData == null || this.mData.getSLAVES() == null ||
				this.mData.getSLAVES().size() == 0) {
			return 0;
		}
		int result = 0;
		for (PS_CARCLEAN_DETAIL detail : this.mData.getSLAVES()) {
			if (detail.getSD_SLAVE() != null) {
				int sdResult = 0;
				for (TB_CLN_CARCLEAN_SLAVE_SD_OR sd : detail.getSD_SLAVE()) {
					sdResult += sd.getJC_SCORE();
				}
				result += (100 - sdResult);
			}
		}
		// 平均成绩
		return result / this.mData.getSLAVES().size();
	}
	
	/**车次为1-5位数字或首位字母+1-5位
	 * */
	private boolean isMatcherTrainCode(String trainCode) {
		// For example, "K1234" and "12345" match, while "GD12" (two letters) and "K123456" (six
		// digits) do not; lowercase letters never match, which is why callers upper-case first.
		String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(trainCode);
		return m.matches();
	}

}
