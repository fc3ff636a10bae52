/*
 * Presents and edits one car-cleaning record for a detail screen. loadView takes the record, or
 * builds a fresh one when none is given, decides whether it can be edited, and fills a fixed list
 * of ten adapter rows. It also keeps a map from row titles to row indexes. setValue and
 * onItemClick write user input into the record's master and into the matching row, then ask the
 * view to refresh. Score results arrive through updateRcCarCleanInfo, and photos are added or
 * removed in place. saveToUpload checks the train code, checker and cleaning unit before it sends
 * the record in a background task. loadView must run first, because every other method reads the
 * row list and index map it builds.
 */
package com.qh.sj_books.clean_manage.carclean.cn.ps.detail;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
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
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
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

public class PsCarCleanDetailPresenter extends BasePresenterImpl<PsCarCleanDetailContract.View>
	implements PsCarCleanDetailContract.Presenter{

	//当前显示的保洁信息
	private PS_CAR_CLEAN_INFO mData=null;
	
	//是否是添加状态
	private boolean isAdd=false;
	
	//binder  item  坑位
	private Map<String , Integer> positionItemMap=null;

	//设置binder 的数据的集合
	private List<AdapterEditEntity> datas=null;

	
	private final int DEFAULT_CX_NUM = 8;
	
	/**
	 * Starts true but is replaced by CleanHelper in loadView; when false, the adapter and the memo
	 * view are told to be read-only.
	 */
	private boolean isEdit =true;

	private  List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;


	public PsCarCleanDetailPresenter() {
	}

	
	@Override
	public void loadView(PS_CAR_CLEAN_INFO carCleanInfo, List<VI_CLN_CARCLEAN_PS_PLAN> PLAN) {
		this.mData = carCleanInfo;
		this.PLAN = PLAN;
		// Order matters: initData must supply mData before initIsEdit and initItem read it, and
		// init must create the map before initItem fills it.
		initData();
		init();
		initIsEdit();
		initItem();
		((PsCarCleanDetailContract.View)mView).setAdapter(datas, isEdit?false:true);
	}



	//说明 保洁日期  
	@Override
	public void setValue(int position, String info)
	{
		// The map's Integer is unboxed for the comparison; with the fixed layout, position 9 edits
		// the note (PJ) and position 0 edits CLEAN_DATE.
		if (position == positionItemMap.get("说明")) {
			//说明
			mData.getMASTER().setPJ(info);
			// Both the record and the row are updated so the list shows the new text without being
			// rebuilt.
			datas.get(positionItemMap.get("说明")).setShowInfo_one(info);
			mView.notifyAdapter();

		}else if(position == positionItemMap.get("保洁日期")){
			//保洁日期
			datas.get(positionItemMap.get("保洁日期")).setShowInfo_one(info);
			mData.getMASTER().setCLEAN_DATE(info);
			mView.notifyAdapter();
		}

	}
	@Override
	public void setValue(String title, String info)
	{}

	@Override
	public void setValue(int position, Object object) {}

	//车型，保洁单位
	@Override
	public void setValue(String title, Object object)
	{
		// The title chooses how object is cast, so a caller must pass a TB_SYS_PARAMETER for 车型
		// and a UserDeptInfo for 保洁单位, or the cast throws.
		if (title.equals("车型")) {
			//车型
			TB_SYS_PARAMETER sys=(TB_SYS_PARAMETER) object;
			mData.getMASTER().setCX_CODE(sys.getPARA_CODE());
			mData.getMASTER().setCX_NAME(sys.getPARA_NAME());
			datas.get(positionItemMap.get(title)).setShowInfo_one(sys.getPARA_NAME());
			mView.notifyAdapter();
		}else if(title.equals("保洁单位")){
			//保洁单位
			UserDeptInfo deptInfo=(UserDeptInfo) object;
			mData.getMASTER().setCLEAN_UNIT_CODE(deptInfo.getDeptcode());
			mData.getMASTER().setCLEAN_UNIT_NAME(deptInfo.getDeptname());
			datas.get(positionItemMap.get("保洁单位")).setShowInfo_one(deptInfo.getDeptname());
			mView.notifyAdapter();
		}
	}
	
	@Override
	public void onItemClick(int position) {
		
		// The note and cleaning-detail rows open even when read-only; the unit picker opens only
		// while isEdit is true.
		if (position== positionItemMap.get("说明")) {
			//说明
			mView.toMemoView(mData.getMASTER().getPJ(), position, isEdit?false:true);
			
		}else if(position==positionItemMap.get("保洁情况")){
			//保洁情况详情界面
			toRCCleanView();
			
		}else if(position==positionItemMap.get("保洁单位") && isEdit){
			// Fills the picker with the currently chosen unit and a fixed department type code and
			// name.
			UserDeptInfo deptInfo=new UserDeptInfo();
			deptInfo.setDeptcode(mData==null?"":mData.getMASTER().getCLEAN_UNIT_CODE());
			deptInfo.setDeptname(mData==null?"":mData.getMASTER().getCLEAN_UNIT_NAME());
			deptInfo.setDept_type_code("10111");
			deptInfo.setDept_type_name("保洁单位");
			mView.toChoseDeptView(deptInfo);
		}
	}



	@Override
	public PS_CAR_CLEAN_INFO getCarCleanInfo() {
		// Reads the train code as typed in row 1 and upper-cases it, with none of the format
		// checks that saveToUpload applies.
		String trainCode=datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
		mData.getMASTER().setTRAIN_CODE(trainCode);
		return mData;
	}

	/**
	 * 更新
	 */
	@Override
	public void updateRcCarCleanInfo(List<PS_CARCLEAN_DETAIL> carcleanDetail) {

		// CleanHelper works out the scores from the detail list; the callback replaces mData with
		// the object it returns, so later calls act on that object.
		CleanHelper.getInstance().updatePsCleanScore(mData, carcleanDetail, new CleanHelper.UpdatePsScoreCallBack() {
			@Override
			public void callBack(String rcScore, String sdScore, String scoreCode, String scoreName,
								 int count, Object data) {
				mData = (PS_CAR_CLEAN_INFO) data;
				datas.get(positionItemMap.get("日常成绩")).setShowInfo_one(rcScore);
				// A deep score of "-1" means none was given and is shown blank, the same as
				// initItem does for SD_AVG_SCORE.
				datas.get(positionItemMap.get("深度成绩")).setShowInfo_one(sdScore.equals("-1")?"":sdScore);
				datas.get(positionItemMap.get("保洁情况")).setShowInfo_one("已填写" + count + "条保洁情况");
				datas.get(positionItemMap.get("评价")).setShowInfo_one(scoreName);
				mView.notifyAdapter();

			}
		});
	}


	/**
	 * 判断是否写满了车型，车底号
	 * @return
	 */
	private boolean isEnterCxCdh()
	{
		boolean isTrue = false;

		if(mData.getMASTER().getCX_CODE().equals("")){
		}else {

			String cdh=datas.get(positionItemMap.get("车底号")).getShowInfo_one().toUpperCase();
			if(cdh.equals("")){
			}else {

				mData.getMASTER().setCDH(cdh);
				isTrue = true;
			}

		}

		return isTrue;

	}
	@Override
	public TB_CLN_CARCLEAN_PIC getPhoto(String mFilePath) {
		
		TB_CLN_CARCLEAN_PIC photo=new TB_CLN_CARCLEAN_PIC();
		photo.setPIC_ID(AppTools.getUUID());
		photo.setMASTER_ID(mData.getMASTER().getMASTER_ID());
		// Makes sure the photo root folder exists before the record points at a file path.
		if(!AppFile.isFileExistSD(CleanConst.ROOT_PATH)){
			AppFile.createPath(CleanConst.ROOT_PATH);
		}
		photo.setPIC_LOCAL_PATH(mFilePath);
		// Takes the text after the last '/', e.g. "/a/b/c.jpg" gives "c.jpg"; a path with no '/'
		// gives lastIndexOf -1 + 1 = 0, so the whole path.
		photo.setPIC_NAME(mFilePath.substring(mFilePath.lastIndexOf("/")+1));
		
		return photo;
	}

	
	@Override
	public void addPhoto(TB_CLN_CARCLEAN_PIC pic) {
		
		if(mData.getPHOTOS() == null)
			mData.setPHOTOS(new ArrayList<TB_CLN_CARCLEAN_PIC>());
		
		// Inserting at index 0 puts the newest photo first.
		mData.getPHOTOS().add(0,pic);
		
		// The row is given the list again because the list may have just been created.
		datas.get(positionItemMap.get("拍照图片")).setObject(mData.getPHOTOS());
		mView.notifyAdapter();
		
	}
	
	@Override
	public void removePhoto(int index) {
		
		// index must be valid for PHOTOS; the file on disk is deleted before the entry is removed
		// from the list.
		TB_CLN_CARCLEAN_PIC pic=mData.getPHOTOS().get(index);
		String localPath=pic.getPIC_LOCAL_PATH();
		if(AppFile.isFileExistSD(localPath)){
			AppFile.delFile(new File(localPath));
		}
		mData.getPHOTOS().remove(index);
		
		datas.get(positionItemMap.get("拍照图片")).setObject(mData.getPHOTOS());
		mView.notifyAdapter();

	}

	/*
	 * 判断车次是否合法
	 */
	private boolean isMatcherTrainCode(String trainCode){
		// One optional capital letter then one to five digits: "G1234" and "12" match, "GD12" and
		// "123456" do not; input is upper-cased first, so "g12" also passes.
		String reg="^[A-Z]{0,1}[0-9]{1,5}$";
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(trainCode);
		
		return m.matches();
	}
	@Override
	public void saveToUpload() {
		
		// Each check that fails shows a message and returns, so nothing is sent until every check
		// passes.
		String trainCode=datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
		if(trainCode.equals("")){
			mView.showMessage("请填写车次..");
			return;
		}
		if(!isMatcherTrainCode(trainCode)){
			mView.showMessage("车次格式输入不正确.");
			return;
		}else {
			// TRAIN_CODE is written here, before the later checks, so it stays set even if a later
			// check stops the save.
			mData.getMASTER().setTRAIN_CODE(trainCode);
		}

		// The key "客运段验收人" refers to row 2, whose title is "验收人 :".
		String jcr=datas.get(positionItemMap.get("客运段验收人")).getShowInfo_one().toUpperCase();
		if(jcr.equals("")){
			mView.showMessage("请填写客运段验收人..");
			return;
		}
		// An empty unit code means no unit was chosen; initItem shows a prompt in that case.
		if(mData.getMASTER().getCLEAN_UNIT_CODE().equals("")){
			mView.showMessage("请选择保洁单位.");
			return;
		}
		mData.getMASTER().setKYD_CHECK_MAN(jcr);

		mView.showLoading("保存中..");
		SavePsCarCleanAsyncTask asyncTask=new SavePsCarCleanAsyncTask(mData);
		asyncTask.setOnCallBackListener(new OnCallBackListener() {

			@Override
			public void onCallBack(int result, Object obj) {

				// The loading dialog is closed before the result is read, so it closes on failure
				// too; only result 1 counts as success.
				mView.dismissLoading();
				 WebServiceResult<PS_CAR_CLEAN_INFO> wsResult=(WebServiceResult<PS_CAR_CLEAN_INFO>) obj;
				
				if(result!=1){
					
					mView.showMessage(wsResult.getMsg());
					return;
				}

				mView.saveOnSuccess();
			}
		});
		asyncTask.execute();

		
	}
	/**
	 * 是否可用
	 */
	@Override
	public boolean isEnable() {
		return isEdit;
	}

	private void init(){
		positionItemMap=new HashMap<String, Integer>();
	}
	private void initData(){
		if(mData == null){
			// With no record given, a new one is built from a CleanHelper template and the screen
			// is treated as adding.
			mData=CleanHelper.getInstance().getPsModel("68001","车内");
			isAdd = true;
		}else{
			isAdd = false;
		}
		
	}
	private void initIsEdit(){
		//判断是否为可编辑状态
		isEdit = CleanHelper.getInstance().initIsEditPs(mData);
		
	}

	/**
	 * Each index put into positionItemMap must equal that row's place in datas; adding or moving a
	 * row means renumbering every later key.
	 */
	private void initItem(){
		datas=new ArrayList<AdapterEditEntity>();
		//保洁日期
		AdapterEditEntity item3=new AdapterEditEntity();
		item3.setTitle("保洁日期 :");
		if (isEdit) {
			// Editable rows get an input row type and fall back to type 0 when read-only.
			item3.setType(8);
		}else {
			item3.setType(0);
		}
		// Shows only the first ten characters of CLEAN_DATE; a shorter string throws
		// StringIndexOutOfBoundsException.
		item3.setShowInfo_one(mData.getMASTER().getCLEAN_DATE().substring(0,10));
		datas.add(item3);
		positionItemMap.put("保洁日期", 0);

		//车次  编辑框
		AdapterEditEntity item1=new AdapterEditEntity();
		item1.setTitle("车次 :");
		if (isEdit) {
			item1.setType(4);
		}else {
			item1.setType(0);
		}
		item1.setShowInfo_one(mData.getMASTER().getTRAIN_CODE());
		datas.add(item1);
		positionItemMap.put("车次", 1);

		//验收人
		AdapterEditEntity item4=new AdapterEditEntity();
		if (isEdit) {
			item4.setType(13);
		}else {
			item4.setType(0);
		}
		item4.setTitle("验收人 :");
		item4.setDescription("客运段");
		item4.setShowInfo_one(mData.getMASTER().getKYD_CHECK_MAN());
		datas.add(item4);
		positionItemMap.put("客运段验收人",2);
		
		//保洁单位
		AdapterEditEntity item20=new AdapterEditEntity();
		// The unit row has the same type in both modes; onItemClick is what blocks the picker when
		// the record is not editable.
		item20.setType(3);
		item20.setTitle("保洁单位 :");
		if (mData.getMASTER().getCLEAN_UNIT_CODE().equals("")) {
			item20.setShowInfo_one("请选择保洁单位");
		}else{
			item20.setShowInfo_one(mData.getMASTER().getCLEAN_UNIT_NAME());
		}
		datas.add(item20);
		positionItemMap.put("保洁单位", 3);


		AdapterEditEntity item6=new AdapterEditEntity();
		item6.setType(3);
		item6.setTitle("保洁情况 :");
		List<PS_CARCLEAN_DETAIL> carcleanDetails = mData.getSLAVES();
		if (carcleanDetails==null || carcleanDetails.size() ==0) {
			item6.setShowInfo_one("请填写保洁情况");
		}else {
			item6.setShowInfo_one("已填写"+carcleanDetails.size()+"条保洁情况");
		}
		datas.add(item6);
		positionItemMap.put("保洁情况", 4);


		//日常成绩
		AdapterEditEntity item5=new AdapterEditEntity();
		item5.setType(0);
		item5.setTitle("日常成绩 :");
		item5.setShowInfo_one(String.valueOf(mData.getMASTER().getAVG_SOCRE()));
		datas.add(item5);
		positionItemMap.put("日常成绩", 5);

		//深度成绩
		AdapterEditEntity item100=new AdapterEditEntity();
		item100.setType(0);
		item100.setTitle("深度成绩 :");
		int sd = mData.getMASTER().getSD_AVG_SCORE();
		// -1 marks a missing deep score, shown as an empty string.
		item100.setShowInfo_one(sd == -1 ? "" : String.valueOf(sd));
		datas.add(item100);
		positionItemMap.put("深度成绩", 6);

		//拍照图片
		AdapterEditEntity item70=new AdapterEditEntity();
		item70.setTitle("拍照图片 :");
		item70.setSubTitle("(长按删除照片)");
		item70.setType(14);
		// The row holds the record's photo list itself, so addPhoto and removePhoto change what
		// the row shows.
		item70.setObject(mData.getPHOTOS());
		datas.add(item70);
		positionItemMap.put("拍照图片", 7);

		//等级:评分
		AdapterEditEntity item110=new AdapterEditEntity();
		item110.setType(0);
		item110.setTitle("评价 :");
		item110.setShowInfo_one(mData.getMASTER().getSCORE_NAME());
		datas.add(item110);
		positionItemMap.put("评价", 8);

		//说明
		AdapterEditEntity item10=new AdapterEditEntity();
		item10.setType(3);
		item10.setTitle("说明 :");
		item10.setShowInfo_one(mData.getMASTER().getPJ());
		datas.add(item10);
		positionItemMap.put("说明", 9);
	
	}



	/**
	 * 跳转到日常保洁质量评分界面
	 */
	private void toRCCleanView()
	{
		// Opening the daily-cleaning scoring screen is left to the view; its result comes back
		// through updateRcCarCleanInfo.
		mView.toRcCleanView();

	}

	/**
	 * 跳转到深度保洁质量评分界面
	 */
	private void toSDCleanView() {

	}

	
	
	
}
