/*
 * Runs the detail screen of a car-cleaning record: loadView takes a record, or builds a new one,
 * decides whether it may be edited, builds an ordered list of AdapterEditEntity rows and hands
 * them to the view. positionItemMap ties each row label to its list index, so view callbacks
 * (setValue, onItemClick) find the row and also write the matching MASTER field of mData, then ask
 * the view to refresh. Photos and cleaning details change the record and their rows the same way,
 * and saveToUpload checks the required fields before running a background save. loadView must run
 * first, because datas, positionItemMap and mData are only filled there.
 */
package com.qh.sj_books.clean_manage.carclean.zf.ps.detail;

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

public class PsCarCleanDetailPresenter extends BasePresenterImpl<PsCarCleanDetailContract.View> implements PsCarCleanDetailContract.Presenter{

    /**
     * Record being shown or edited; set in loadView and replaced by the object returned from the
     * score recalculation callback.
     */
    private PS_CAR_CLEAN_INFO mData = null;
    /**
     * Set by initData: true only when no record was passed in and a new one was built here.
     */
    private boolean isAdd = false;
    /**
     * Row label to row index, filled in initItem; a lookup of a label not put there returns null,
     * and comparing or indexing with it throws NullPointerException on unboxing.
     */
    private Map<String, Integer> positionItemMap = null;

    private List<AdapterEditEntity> datas = null;
    private final int DEFAULT_CX_NUM = 8;
    private boolean isEdit = true;
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;

    /**
     * Order matters: initData must supply mData before initIsEdit and initItem read it, and init
     * must create the map before initItem fills it. The adapter gets the read-only flag, which is
     * the inverse of isEdit.
     */
    @Override
    public void loadView(PS_CAR_CLEAN_INFO carCleanInfo, List<VI_CLN_CARCLEAN_PS_PLAN> PLAN){
        this.mData = carCleanInfo;
        this.PLAN = PLAN;
        initData();
        init();
        initIsEdit();
        initItem();
        mView.setAdapter(datas, !isEdit);
    }

    @Override
    public void setValue(int position, String info) {
        // Map values are Integers unboxed for the int comparison; the date text goes both to the
        // row and to the record's CLEAN_DATE.
        if(position == positionItemMap.get("保洁日期")){
            datas.get(positionItemMap.get("保洁日期")).setShowInfo_one(info);
            mData.getMASTER().setCLEAN_DATE(info);
            mView.notifyAdapter();
        }else if(position == positionItemMap.get("说明")){
            mData.getMASTER().setPJ(info);
            datas.get(positionItemMap.get("说明")).setShowInfo_one(info);
            mView.notifyAdapter();
        }

    }

    @Override
    public void setValue(String title, String info){
    }

    @Override
    public void setValue(int position, Object object) {

    }

    // 返回保洁单位下拉选择
    @Override
    public void setValue(String title, Object object) {
        // Only the cleaning-unit title is handled, and object must then be a UserDeptInfo; the
        // record keeps both code and name while the row shows the name.
        if(title.equals("保洁单位")){
            UserDeptInfo dept = (UserDeptInfo)object;
            mData.getMASTER().setCLEAN_UNIT_CODE(dept.getDeptcode());
            mData.getMASTER().setCLEAN_UNIT_NAME(dept.getDeptname());
            datas.get(positionItemMap.get("保洁单位")).setShowInfo_one(dept.getDeptname());
            mView.notifyAdapter();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The note row opens even when read-only (it gets the read-only flag), but the unit
        // chooser opens only while editable.
        if(position == positionItemMap.get("说明")){
            mView.toMemoView(mData.getMASTER().getPJ(), position, !isEdit);
        }else if(position == positionItemMap.get("保洁情况")){
            toRCCleanView();
        }else if(position == positionItemMap.get("保洁单位") && isEdit){
            // Chooser is seeded with the record's current unit and a fixed type code and name.
            UserDeptInfo deptInfo = new UserDeptInfo();
            deptInfo.setDeptcode(mData == null ? "" : mData.getMASTER().getCLEAN_UNIT_CODE());
            deptInfo.setDeptname(mData == null ? "" : mData.getMASTER().getCLEAN_UNIT_NAME());
            deptInfo.setDept_type_code("10111");
            deptInfo.setDept_type_name("保洁单位");
            mView.toChoseDeptView(deptInfo);
        }
    }

    @Override
    public PS_CAR_CLEAN_INFO getCarCleanInfo() {

        // Copies the upper-cased train text from its row into the record without the format check
        // saveToUpload applies.
        String str = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();

        mData.getMASTER().setTRAIN_CODE(str);
        return mData;
    }


    @Override
    public TB_CLN_CARCLEAN_PIC getPhoto(String mFilePath) {
        // New photo entry tied to the record's master id; the name is the text after the last '/',
        // e.g. "/a/b/c.jpg" gives "c.jpg", and a path without '/' is kept whole because
        // lastIndexOf returns -1. Creating ROOT_PATH is a side effect only; the file itself is not
        // moved.
        TB_CLN_CARCLEAN_PIC pic = new TB_CLN_CARCLEAN_PIC();
        pic.setPIC_ID(AppTools.getUUID());
        pic.setMASTER_ID(mData.getMASTER().getMASTER_ID());
        if(!AppFile.isFileExistSD(CleanConst.ROOT_PATH)){
            AppFile.createPath(CleanConst.ROOT_PATH);
        }
        pic.setPIC_LOCAL_PATH(mFilePath);
        pic.setPIC_NAME(mFilePath.substring(mFilePath.lastIndexOf("/") + 1));
        return pic;
    }

    @Override
    public void addPhoto(TB_CLN_CARCLEAN_PIC pic) {
        if(mData.getPHOTOS() == null){
            mData.setPHOTOS(new ArrayList<TB_CLN_CARCLEAN_PIC>());
        }
        // Newest photo goes to index 0; the row is pointed at the list again because it may have
        // just been created.
        mData.getPHOTOS().add(0, pic);
        datas.get(positionItemMap.get("拍照图片")).setObject(mData.getPHOTOS());
        mView.notifyAdapter();
    }

    @Override
    public void removePhoto(int index) {
        // index must be valid for the photo list; the local file is deleted first, then the entry.
        String localPath = mData.getPHOTOS().get(index).getPIC_LOCAL_PATH();
        if(AppFile.isFileExistSD(localPath)){
            AppFile.delFile(new File(localPath));
        }
        mData.getPHOTOS().remove(index);
        datas.get(positionItemMap.get("拍照图片")).setObject(mData.getPHOTOS());
        mView.notifyAdapter();
    }

    @Override
    public void updateRcCarCleanInfo(List<PS_CARCLEAN_DETAIL> carcleanDetail) {
        // CleanHelper recomputes the scores from the details; the callback swaps in the returned
        // record and refreshes the four dependent rows, showing a deep score of "-1" as blank like
        // initItem does.
        CleanHelper.getInstance().updatePsCleanScore(this.mData, carcleanDetail, new CleanHelper.UpdatePsScoreCallBack() {

            @Override
            public void callBack(String rcScore, String sdScore,
                                 String scoreCode, String scoreName, int count, Object data) {
                mData = (PS_CAR_CLEAN_INFO)data;
                datas.get(positionItemMap.get("日常成绩")).setShowInfo_one(rcScore);
                datas.get(positionItemMap.get("深度成绩")).setShowInfo_one(sdScore.equals("-1") ? "" : sdScore);
                datas.get(positionItemMap.get("保洁情况")).setShowInfo_one("已填写" + count + "条保洁情况");
                datas.get(positionItemMap.get("评价")).setShowInfo_one(scoreName);
                mView.notifyAdapter();
            }
        });
    }

    /**
     * Returns false if the record has no CX_CODE or the "车底号" row is empty; otherwise it also
     * stores the upper-cased text as CDH.
     */
    private   boolean  isEnterCxCdh(){
        boolean result = true;
            if(mData.getMASTER().getCX_CODE().equals("")){
                result = false;
            }else{
                String str = datas.get(positionItemMap.get("车底号")).getShowInfo_one().toUpperCase();
                if(str.equals("")){
                    result = false;
                }else{
                    mData.getMASTER().setCDH(str);
                }
            }
        return result;
    }
    @Override
    public void saveToUpload() {

        // Checks run in order train code, its format, acceptor, cleaning unit; the first failure
        // shows a message and returns before anything is saved.
        String str = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
        if(str.equals("")){
            mView.showMessage("请填写车次..");
            return;
        }
        // Text is upper-cased first, so "g12" is checked as "G12" and passes.
        if(!isMatcherTrainCode(str)){
            mView.showMessage("车次格式输入不正确.");
            return;
        }


        mData.getMASTER().setTRAIN_CODE(str);

        str = datas.get(positionItemMap.get("客运段验收人")).getShowInfo_one().toUpperCase();
        if(str.equals("")){
            mView.showMessage("请填写客运段验收人..");
            return;
        }
        // Acceptor is stored only after the unit check passes, so a failed save leaves it
        // unchanged in the record.
        if(mData.getMASTER().getCLEAN_UNIT_CODE().equals("")){
            mView.showMessage("请选择保洁单位.");
            return;
        }
        mData.getMASTER().setKYD_CHECK_MAN(str);

        mView.showLoading("保存中..");
        SavePsCarCleanAsyncTask asyncTask = new SavePsCarCleanAsyncTask(mData);

        asyncTask.setOnCallBackListener(new OnCallBackListener() {

            @Override
            public void onCallBack(int results, Object data) {
                // Loading is dismissed before either outcome; results of 1 means success, anything
                // else shows the message from the web service result.
                mView.dismissLoading();
                WebServiceResult<PS_CAR_CLEAN_INFO> wsResult = (WebServiceResult<PS_CAR_CLEAN_INFO>)data;
                if(results == 1){
                    mView.saveOnSuccess();
                }else{
                    mView.showMessage(wsResult.getMsg());
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public boolean isEnable() {
        return isEdit;
    }

    private void init() {
        positionItemMap = new HashMap<String, Integer>();
    }

    private void initData() {

        // With no record passed in, a new one is built from CleanHelper with fixed arguments.
        if(mData == null){
            mData = CleanHelper.getInstance().getPsModel("68005","折返");
            isAdd = true;
        }else{
            isAdd = false;
        }

    }

    /** 初始化界面是否可编辑 */
    private void initIsEdit(){
        isEdit = CleanHelper.getInstance().initIsEditPs(mData);
    }

    /** 初始化需要显示的item */
    private void initItem() {
        // Each map value must equal the index the row gets from add, so inserting or reordering
        // rows means updating every later index. Date, train and acceptor rows switch to type 0
        // when read-only; the other rows keep one type either way.
        datas = new ArrayList<AdapterEditEntity>();
        AdapterEditEntity item3 = new AdapterEditEntity();
        item3.setTitle("保洁日期 :");

        if(isEdit){
            item3.setType(8);
        }else{
            item3.setType(0);
        }

        // CLEAN_DATE must have at least 10 characters; a value shaped "yyyy-MM-dd HH:mm:ss" keeps
        // only its "yyyy-MM-dd" part.
        item3.setShowInfo_one(mData.getMASTER().getCLEAN_DATE().substring(0, 10));
        datas.add(item3);
        positionItemMap.put("保洁日期", 0);

        AdapterEditEntity item1 = new AdapterEditEntity();
        item1.setTitle("车次 :");

        if(isEdit){
            item1.setType(4);
        }else{
            item1.setType(0);
        }
        item1.setShowInfo_one(mData.getMASTER().getTRAIN_CODE());
        datas.add(item1);
        positionItemMap.put("车次", 1);

        AdapterEditEntity item4 = new AdapterEditEntity();
        if (isEdit) {
            item4.setType(13);
        } else {
            item4.setType(0);
        }
        item4.setTitle("验收人 :");
        item4.setDescription("客运段");
        item4.setShowInfo_one(mData.getMASTER().getKYD_CHECK_MAN());
        datas.add(item4);
        positionItemMap.put("客运段验收人", 2);

        AdapterEditEntity item20 =  new AdapterEditEntity();
        item20.setType(3);
        item20.setTitle("保洁单位 :");
        // Empty unit code shows a prompt in the row instead of a name.
        if(mData.getMASTER().getCLEAN_UNIT_CODE().equals("")){
            item20.setShowInfo_one("请选择保洁单位");
        }else{
            item20.setShowInfo_one(mData.getMASTER().getCLEAN_UNIT_NAME());
        }
        datas.add(item20);
        positionItemMap.put("保洁单位", 3);

        AdapterEditEntity item6 = new AdapterEditEntity();
        item6.setType(3);
        item6.setTitle("保洁情况 :");
        List<PS_CARCLEAN_DETAIL> carcleans = mData.getSLAVES();
        // Null or empty details show a prompt; otherwise the row shows the count of detail
        // entries.
        if(carcleans == null || carcleans.size() == 0){
            item6.setShowInfo_one("请填写保洁情况");
        }else{
            item6.setShowInfo_one("已填写" + carcleans.size() + "条保洁情况");
        }
        datas.add(item6);
        positionItemMap.put("保洁情况", 4);

        AdapterEditEntity item5 = new AdapterEditEntity();
        item5.setType(0);
        item5.setTitle("日常成绩 :");
        item5.setShowInfo_one(String.valueOf(mData.getMASTER().getAVG_SOCRE()));
        datas.add(item5);
        positionItemMap.put("日常成绩", 5);

        AdapterEditEntity item100 = new AdapterEditEntity();
        item100.setType(0);
        item100.setTitle("深度成绩 :");
        int sdScore = mData.getMASTER().getSD_AVG_SCORE();
        // A deep score of -1 is shown as an empty field.
        item100.setShowInfo_one(sdScore == -1 ? "" : String.valueOf(sdScore));
        datas.add(item100);
        positionItemMap.put("深度成绩", 6);

        AdapterEditEntity item70 = new AdapterEditEntity();
        item70.setTitle("拍照图片 :");
        item70.setSubTitle("(长按删除照片)");
        item70.setType(14);
        // Row shares the record's photo list object, which may be null until the first photo is
        // added.
        item70.setObject(this.mData.getPHOTOS());
        datas.add(item70);
        positionItemMap.put("拍照图片", 7);

        AdapterEditEntity item110 = new AdapterEditEntity();
        item110.setType(0);
        item110.setTitle("评价 :");
        item110.setShowInfo_one(mData.getMASTER().getSCORE_NAME());
        datas.add(item110);
        positionItemMap.put("评价", 8);

        AdapterEditEntity item10 = new AdapterEditEntity();
        item10.setType(3);
        item10.setTitle("说明 :");
        item10.setShowInfo_one(mData.getMASTER().getPJ());
        datas.add(item10);
        positionItemMap.put("说明", 9);

    }

    /** 日常保洁评定 */
    private void toRCCleanView(){
        mView.toRcCleanView();
    }

    /** 深度保洁评定 */
    private void toSDCleanView(){

    }

    private int getSDAvgScore() {
        // Returns 100 when there are no details; otherwise each detail with deep-clean items adds
        // 100 minus its summed JC_SCORE.
        int sdScore = 100;
        if(mData != null && mData.getSLAVES() != null && mData.getSLAVES().size() != 0){
            int sum = 0;
            for(PS_CARCLEAN_DETAIL detail : mData.getSLAVES()){
                // details without deep-clean items add nothing to the sum
                if(detail.getSD_SLAVE() != null){
                    int score = 0;
                    for(TB_CLN_CARCLEAN_SLAVE_SD_OR sd : detail.getSD_SLAVE()){
                        score += sd.getJC_SCORE();
                    }

                    sum += 100 - score;
                }
            }
            // Divides by the count of all details with integer division: details scoring 85 and
            // one without deep-clean items give 85 / 2 = 42.
            sdScore = sum / mData.getSLAVES().size();
        }
        return sdScore;
    }

    /** 验证车次格式是否正确 */
    private boolean isMatcherTrainCode(String str){
        // One optional capital letter then one to five digits: "G1234" and "123" match, "GD12" and
        // "123456" do not.
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(str);
        return m.matches();
    }

}
