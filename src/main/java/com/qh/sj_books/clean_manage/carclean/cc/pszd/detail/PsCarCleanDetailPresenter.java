/*
 * Drives a detail screen for one car-cleaning record. loadView takes an existing record or builds
 * a default one, decides whether it can be edited, and builds an ordered list of display rows
 * whose positions are stored in positionItemMap under fixed keys. Later calls from the view
 * (setValue, onItemClick, photo changes, updateRcCarCleanInfo) change both mData and the matching
 * row, then ask the view to redraw. saveToUpload copies typed row text back into the record,
 * checks it, and uploads it with an async task. The handlers rely on mData, datas and
 * positionItemMap, so loadView must run first.
 */
package com.qh.sj_books.clean_manage.carclean.cc.pszd.detail;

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

public class PsCarCleanDetailPresenter extends BasePresenterImpl<PsCarCleanDetailContract.View> implements PsCarCleanDetailContract.Presenter{

    /**
     * Record shown and edited; initData replaces a null passed to loadView with a default model.
     */
    private PS_CAR_CLEAN_INFO mData;
    private boolean isAdd;
    /**
     * Row key to row index in datas; initItem sets indices 0 to 8, and each must match the order
     * in which its row is added.
     */
    private Map<String, Integer> positionItemMap;
    private List<AdapterEditEntity> datas;
    private final int DEFAULT_CX_NUM = 8;
    /**是否可编辑**/
    private boolean isEdit;

    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN;

    public PsCarCleanDetailPresenter(){
        mData = null;
        isAdd = false;
        positionItemMap = null;
        datas = null;
        // Stays true until initIsEdit sets it from the record.
        isEdit = true;
        PLAN = null;
    }

    @Override
    public void loadView(PS_CAR_CLEAN_INFO carCleanInfo, List<VI_CLN_CARCLEAN_PS_PLAN> plan) {
        this.mData = carCleanInfo;
        this.PLAN = plan;
        // initData must run before initIsEdit and initItem, which read mData. init must run before
        // initItem, which fills the map it creates.
        initData();
        init();
        initIsEdit();
        initItem();
        // The second argument is a read-only flag, the inverse of isEdit.
        mView.setAdapter(datas, !isEdit);
    }

    @Override
    public void setValue(int position, String info) {
        // Each map lookup is unboxed for the compare, so the key must have been put by initItem.
        // Only the evaluation and cleaning-date rows take text here; other positions are ignored.
        if(position == positionItemMap.get("评价")) {
            mData.getMASTER().setPJ(info);
            datas.get(positionItemMap.get("评价")).setShowInfo_one(info);
            mView.notifyAdapter();
        }else if(position == positionItemMap.get("保洁日期")) {
            datas.get(positionItemMap.get("保洁日期")).setShowInfo_one(info);
            mData.getMASTER().setCLEAN_DATE(info);
            mView.notifyAdapter();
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
        // Only the cleaning-unit pick is handled. object must be a UserDeptInfo, and both its code
        // and its name are copied to the master.
        if(title.equals("保洁单位")){
            UserDeptInfo userDeptInfo = (UserDeptInfo)object;
            mData.getMASTER().setCLEAN_UNIT_CODE(userDeptInfo.getDeptcode());
            mData.getMASTER().setCLEAN_UNIT_NAME(userDeptInfo.getDeptname());
            datas.get(positionItemMap.get("保洁单位")).setShowInfo_one(userDeptInfo.getDeptname());
            mView.notifyAdapter();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The memo view opens read-only when the record is not editable. The cleaning-situation
        // row always opens the detail view, while the unit picker opens only when editable.
        if(position == positionItemMap.get("评价")){
            mView.toMemoView(mData.getMASTER().getPJ(), position, false == isEdit);
        }else if(position == positionItemMap.get("保洁情况")) {
            toRCCleanView();
        }else if(position == positionItemMap.get("保洁单位") && isEdit){
            UserDeptInfo clean_unit = new UserDeptInfo();
            clean_unit.setDeptcode(mData == null ? "" : mData.getMASTER().getCLEAN_UNIT_CODE());
            clean_unit.setDeptname(mData == null ? "" : mData.getMASTER().getCLEAN_UNIT_NAME());
            // The picker is preset with the current unit and a fixed type code and name.
            clean_unit.setDept_type_code("10111");
            clean_unit.setDept_type_name("保洁单位");
            mView.toChoseDeptView(clean_unit);
        }
    }

    @Override
    public PS_CAR_CLEAN_INFO getCarCleanInfo(){
        return mData;
    }

    @Override
    public TB_CLN_CARCLEAN_PIC getPhoto(String mFilePath) {
        // Each call gets a fresh UUID and is tied to the master id. The name is the text after the
        // last slash, so "/a/b/p1.jpg" gives "p1.jpg", and a path with no slash is kept whole
        // because lastIndexOf returns -1.
        TB_CLN_CARCLEAN_PIC pic = new TB_CLN_CARCLEAN_PIC();
        pic.setPIC_ID(AppTools.getUUID());
        pic.setMASTER_ID(mData.getMASTER().getMASTER_ID());
        if(!AppFile.isFileExistSD(CleanConst.ROOT_PATH))
            AppFile.createPath(CleanConst.ROOT_PATH);
        pic.setPIC_LOCAL_PATH(mFilePath);
        pic.setPIC_NAME(mFilePath.substring(mFilePath.lastIndexOf("/") + 1));
        return pic;
    }

    @Override
    public void addPhoto(TB_CLN_CARCLEAN_PIC pic) {
        if(mData.getPHOTOS() == null){
            mData.setPHOTOS(new ArrayList<TB_CLN_CARCLEAN_PIC>());
        }
        // Inserting at index 0 puts the newest photo first.
        mData.getPHOTOS().add(0,pic);
        datas.get(positionItemMap.get("拍照图片")).setObject(mData.getPHOTOS());
        mView.notifyAdapter();
    }

    @Override
    public void removePhoto(int index) {
        // The path is read before removal so the stored file can be deleted too; index must be
        // valid for the photo list.
        final String delUrl = mData.getPHOTOS().get(index).getPIC_LOCAL_PATH();
        if(AppFile.isFileExistSD(delUrl)){
            AppFile.delFile(new File(delUrl));
        }
        mData.getPHOTOS().remove(index);
        datas.get(positionItemMap.get("拍照图片")).setObject(mData.getPHOTOS());
        mView.notifyAdapter();
    }

    @Override
    public void updateRcCarCleanInfo(List<PS_CARCLEAN_DETAIL> carcleanDetail) {
        // The list is stored even when null or empty, but the averages and row texts are only
        // recomputed when it has entries; otherwise the old values stay.
        mData.setSLAVES(carcleanDetail);
        if(carcleanDetail != null && carcleanDetail.size() > 0) {
            int score = 0;
            int scoreSd = 0;
            for (PS_CARCLEAN_DETAIL p : carcleanDetail) {
                // Integer averages truncate. Daily scores 90 and 85 give 175 / 2 = 87. Depth
                // deductions summing to 5 and 12 give (95 + 88) / 2 = 91.
                score += p.getSLAVE().getSJ_SCORE();
                int totalSD = 0;
                // Each detail's SD_SLAVE list is iterated directly, so it must be non-null here.
                for (TB_CLN_CARCLEAN_SLAVE_SD_OR item :
                        p.getSD_SLAVE()) {
                    totalSD += item.getJC_SCORE();
                }
                scoreSd += (100 - totalSD);
            }
            mData.getMASTER().setAVG_SOCRE(score / carcleanDetail.size());
            datas.get(positionItemMap.get("日常成绩")).setShowInfo_one(String.valueOf(mData.getMASTER().getAVG_SOCRE()));
            // The depth average is written to the master and shown in the row.
            mData.getMASTER().setSD_AVG_SCORE(scoreSd / carcleanDetail.size());
            datas.get(positionItemMap.get("深度成绩")).setShowInfo_one(String.valueOf(mData.getMASTER().getSD_AVG_SCORE()));
            datas.get(positionItemMap.get("保洁情况")).setShowInfo_one("已填写" + carcleanDetail.size() + "条保洁情况");
        }
        // Runs for an empty or null list as well. The grade CleanHelper picks from the details
        // with bounds 90 and 70 is stored on the master as code and name.
        TB_SYS_PARAMETER parameter = CleanHelper.getInstance().getPsRcScore(carcleanDetail, 90, 70);
        mData.getMASTER().setSCORE_CODE(parameter.getPARA_CODE());
        mData.getMASTER().setSCORE_NAME(parameter.getPARA_NAME());
        mView.notifyAdapter();
    }

    /**
     * Returns false when CX_CODE is empty or the car-bottom-number row is empty. Otherwise it
     * stores the upper-cased row text as CDH and returns true.
     */
    private boolean isEnterCxCdh(){
        if (mData.getMASTER().getCX_CODE().equals("")) {
            return false;
        }else{
            String cdh = datas.get(positionItemMap.get("车底号")).getShowInfo_one().toUpperCase();
            if (!cdh.equals("")) {
                mData.getMASTER().setCDH(cdh);
                return true;
            }else{
                return false;
            }
        }
    }

    /**
     * 保存并上传
     **/
    @Override
    public void saveToUpload() {
        //先判断车次和客运段验收人
        final String cc = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
        // The row text is upper-cased first, so "g123" is checked as "G123". Checks stop at the
        // first failure and show one message.
        if (cc.equals("")) {
            mView.showMessage("请填写车次..");
            return;
        }else if(!isMatcherTrainCode(cc)){
            mView.showMessage("车次格式输入不正确.");
            return;
        }
        // The train code reaches the master only after it passes the pattern.
        mData.getMASTER().setTRAIN_CODE(cc);

        String jcr_kyd = datas.get(positionItemMap.get("客运段验收人")).getShowInfo_one().toUpperCase();
        if(jcr_kyd.equals("")){
            mView.showMessage("请填写客运段验收人..");
            return;
        }else if(mData.getMASTER().getCLEAN_UNIT_CODE().equals("")){
            mView.showMessage("请选择保洁单位.");
            return;
        }else{
            mData.getMASTER().setKYD_CHECK_MAN(jcr_kyd);
        }

        // The callback dismisses this loading state before handling the result.
        mView.showLoading("保存中..");
        SavePsCarCleanAsyncTask task = new SavePsCarCleanAsyncTask(mData);
        task.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int state, Object obj) {
                mView.dismissLoading();
                // obj is cast to a WebServiceResult. State 1 means success; any other state shows
                // the result's message.
                WebServiceResult<PS_CAR_CLEAN_INFO> psCarCleanInfoWebServiceResult = (WebServiceResult<PS_CAR_CLEAN_INFO>) obj;
                if(state != 1){
                    mView.showMessage(psCarCleanInfoWebServiceResult.getMsg());
                }else{
                    mView.saveOnSuccess();
                }
            }
        });
        // The task runs asynchronously, so this method returns before the upload finishes.
        task.execute();
    }

    @Override
    public boolean isEnable() {
        return isEdit;
    }

    /**初始化**/
    private void init(){
        positionItemMap = new HashMap<>();
    }

    /**初始化数据**/
    private void initData() {
        if(mData == null){
            // A new record is built by CleanHelper from a fixed code and name, and isAdd marks it
            // as new.
            mData = CleanHelper.getInstance().getPsModel("68006", "餐终");
            isAdd = true;
        }else{
            isAdd = false;
        }
    }

    /**初始化是否可编辑**/
    private void initIsEdit(){
        isEdit = CleanHelper.getInstance().initIsEditPs(mData);
    }

    /***初始化列表的显示数据**/
    private void initItem(){
        // Rows are added in a fixed order, and each index put into positionItemMap equals the
        // row's position. Editable rows switch between an input type and type 0 when read-only.
        datas = new ArrayList<>();
        AdapterEditEntity item;

        item = new AdapterEditEntity();
        item.setTitle("保洁日期 :");
        if(isEdit)
            item.setType(8);
        else
            item.setType(0);
        // CLEAN_DATE must have at least ten characters. Only the first ten are shown, e.g. the
        // date part of "yyyy-MM-dd HH:mm:ss".
        item.setShowInfo_one(mData.getMASTER().getCLEAN_DATE().substring(0,10));
        datas.add(item);
        positionItemMap.put("保洁日期", 0);

        item = new AdapterEditEntity();
        item.setTitle("车次 :");
        if (isEdit)
            item.setType(4);
        else
            item.setType(0);
        item.setShowInfo_one(mData.getMASTER().getTRAIN_CODE());
        datas.add(item);
        positionItemMap.put("车次", 1);

        item = new AdapterEditEntity();
        if(isEdit)
            item.setType(13);
        else
            item.setType(0);
        item.setTitle("验收人 :");
        item.setDescription("客运段");
        item.setShowInfo_one(mData.getMASTER().getKYD_CHECK_MAN());
        datas.add(item);
        positionItemMap.put("客运段验收人", 2);

        // This row keeps type 3 in both states; onItemClick only opens the picker when editable. A
        // placeholder prompt shows while no unit code is set.
        item = new AdapterEditEntity();
        item.setType(3);
        item.setTitle("保洁单位 :");
        if(mData.getMASTER().getCLEAN_UNIT_CODE().equals("")){
            item.setShowInfo_one("请选择保洁单位");
        }else {
            item.setShowInfo_one(mData.getMASTER().getCLEAN_UNIT_NAME());
        }
        datas.add(item);
        positionItemMap.put("保洁单位", 3);

        item = new AdapterEditEntity();
        item.setType(3);
        item.setTitle("保洁情况 :");
        List<PS_CARCLEAN_DETAIL> details = mData.getSLAVES();
        // Shows a prompt when there are no details, otherwise the count of filled details.
        if(details == null || details.size() == 0){
            item.setShowInfo_one("请填写保洁情况");
        }else{
            item.setShowInfo_one("已填写" + details.size() + "条保洁情况");
        }
        datas.add(item);
        positionItemMap.put("保洁情况", 4);

        item = new AdapterEditEntity();
        item.setType(0);
        item.setTitle("日常成绩 :");
        item.setShowInfo_one(String.valueOf(mData.getMASTER().getAVG_SOCRE()));
        datas.add(item);
        positionItemMap.put("日常成绩", 5);

        item = new AdapterEditEntity();
        item.setType(0);
        item.setTitle("深度成绩 :");
        item.setShowInfo_one(String.valueOf(mData.getMASTER().getSD_AVG_SCORE()));
        datas.add(item);
        positionItemMap.put("深度成绩", 6);

        item = new AdapterEditEntity();
        item.setTitle("拍照图片 :");
        item.setSubTitle("(长按删除照片)");
        // Holds the record's photo list, which addPhoto and removePhoto update and reassign.
        item.setType(14);
        item.setObject(mData.getPHOTOS());
        datas.add(item);
        positionItemMap.put("拍照图片", 7);

        item = new AdapterEditEntity();
        item.setType(3);
        item.setTitle("评价 :");
        item.setShowInfo_one(mData.getMASTER().getPJ());
        datas.add(item);
        positionItemMap.put("评价", 8);
    }

    private void toRCCleanView(){
        mView.toRcCleanView();
    }

    private void toSDCleanView(){
        return;
    }

    /**
     * Allows an optional single upper-case letter followed by one to five digits. "G1234" and
     * "1234" pass, while "GD12" and "G123456" fail. The pattern is compiled on each call.
     */
    private boolean isMatcherTrainCode(String tran_code) {
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(tran_code);
        return matcher.matches();
    }

    /**
     * Returns 100 when there are no details. A detail with a null SD_SLAVE adds nothing to the sum
     * but still counts in the divisor: one null detail and one with 10 deducted give 90 / 2 = 45.
     */
    private int getSDAvgScore(){
        int total;
        if(mData == null || mData.getSLAVES() == null || mData.getSLAVES().size() == 0){
            total = 100;
        }else{
            total = 0;
            for (PS_CARCLEAN_DETAIL item :
                    mData.getSLAVES()) {
                if(item.getSD_SLAVE() == null)
                    continue;
                int totalSD = 0;
                for (TB_CLN_CARCLEAN_SLAVE_SD_OR slaveSdOr :
                        item.getSD_SLAVE()) {
                    totalSD += slaveSdOr.getJC_SCORE();
                }
                total += (100 - totalSD);
            }
            total = total / mData.getSLAVES().size();
        }
        return total;
    }
}
