/*
 * Drives the detail screen for one car-cleaning record. loadView takes an existing CAR_CLEAN_INFO
 * or builds a new one from the given plans, decides whether it may be edited, and builds an
 * ordered list of AdapterEditEntity rows whose positions are recorded under label keys in
 * positionItemMap. The view reports clicks and chosen values back by position or label, and the
 * presenter writes them into the record's master and refreshes the matching row. Daily and
 * dining-car sub-lists are scored through CleanHelper callbacks, and dining-car entries are
 * rebuilt from freshly fetched plans when the cleaning date changes. saveToUpload validates the
 * master fields in a fixed order and sends the record with SaveCarCleanAsyncTask.
 */
package com.qh.sj_books.clean_manage.carclean.zd.dn.detail;

import com.qh.sj_books.clean_manage.carclean.cn.dn.detail.ws.SaveCarCleanAsyncTask;
import com.qh.sj_books.clean_manage.carclean.cn.dn.home.ws.GetCarCleanPlanAsyncTask;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_SD_OR;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_PLAN;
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

/**
 * The presenter's state lives in the fields below. loadView must run before any other method,
 * because the others read mData, datas or positionItemMap, which stay null until then.
 */
public class CarCleanDetailPresenter extends BasePresenterImpl<CarCleanDetailContract.View>
        implements CarCleanDetailContract.Presenter {
    /**
     * The record being shown. initData replaces it with a CleanHelper template when loadView
     * receives null, and the daily-score callback replaces it with the object it returns.
     */
    private CAR_CLEAN_INFO mData = null;

    /**
     * True when initData built a new record rather than receiving one.
     */
    private boolean isAdd = false;
    /**
     * Maps each row's label key to its index in datas. initItem fills it, and every key looked up
     * elsewhere is one that initItem puts.
     */
    private Map<String, Integer> positionItemMap = null;
    /**
     * Rows handed to the view adapter. The view writes typed text into them, so saveToUpload and
     * isEnterCxCdh read the train code, car-base number and inspector from here rather than from
     * mData.
     */
    private List<AdapterEditEntity> datas = null;
    private final int DEFAULT_CX_NUM = 8;
    /**
     * Starts true but is always overwritten by initIsEdit during loadView. It gates the picker
     * clicks and switches several rows to the read-only type 0.
     */
    private boolean isEdit = true;
    /**
     * Plans passed to loadView; they are used only when initData has to build a new record.
     */
    private List<TB_CLN_PLAN> PLAN = null;
    /**
     * Cleaning date as of load or as of the last successful plan fetch. isChangeCleanDate compares
     * against it to decide whether the dining-car entries must be rebuilt.
     */
    private String defaultCleanDate = "";

    @Override
    public void loadView(CAR_CLEAN_INFO mData, List<TB_CLN_PLAN> plans) {
        this.mData = mData;
        this.PLAN = plans;
        initData();
        init();

        initIsEdit();

        initItem();
        mView.setAdapter(datas, !isEdit);
    }

    @Override
    public void setValue(int position, String info) {
        if (position == positionItemMap.get("说明")) {
            mData.getMASTER().setPJ(info);
            datas.get(positionItemMap.get("说明")).setShowInfo_one(info);
            mView.notifyAdapter();
        } else if (position == positionItemMap.get("保洁日期")) {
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
        if (title.equals("车型")) {
            TB_SYS_PARAMETER sys = (TB_SYS_PARAMETER) object;
            mData.getMASTER().setCX_CODE(sys.getPARA_CODE());
            mData.getMASTER().setCX_NAME(sys.getPARA_NAME());
            datas.get(positionItemMap.get(title)).setShowInfo_one(sys.getPARA_NAME());
            mView.notifyAdapter();

        } else if (title.equals("保洁单位")) {
            UserDeptInfo deptInfo = (UserDeptInfo) object;
            mData.getMASTER().setCLEAN_UNIT_CODE(deptInfo.getDeptcode());
            mData.getMASTER().setCLEAN_UNIT_NAME(deptInfo.getDeptname());
            datas.get(positionItemMap.get("保洁单位")).setShowInfo_one(deptInfo.getDeptname());
            mView.notifyAdapter();

        } else if (title.equals("担当段")) {
            UserDeptInfo deptInfo = (UserDeptInfo) object;
            mData.getMASTER().setDD_UNIT_CODE(deptInfo.getDeptcode());
            mData.getMASTER().setDD_UNIT_NAME(deptInfo.getDeptname());
            datas.get(positionItemMap.get("担当段")).setShowInfo_one(deptInfo.getDeptname());
            mView.notifyAdapter();

        } else if (title.equals("整备地点")) {
            TB_SYS_PARAMETER sys = (TB_SYS_PARAMETER) object;
            mData.getMASTER().setZB_CODE(sys.getPARA_CODE());
            mData.getMASTER().setZB_NAME(sys.getPARA_NAME());
            datas.get(positionItemMap.get(title)).setShowInfo_one(sys.getPARA_NAME());
            mView.notifyAdapter();
        }
    }

    @Override
    public void onItemClick(int position) {
        if (position == positionItemMap.get("车型") && isEdit) {
            String info = datas.get(position).getShowInfo_one();
            TB_SYS_PARAMETER sysParameter = new TB_SYS_PARAMETER();
            sysParameter.setPARA_CODE(mData == null ? "" : mData.getMASTER().getCX_CODE());
            sysParameter.setPARA_NAME(mData == null ? "" : mData.getMASTER().getCX_NAME());
            sysParameter.setPARA_TYPE_CODE("66000");
            sysParameter.setPARA_TYPE_NAME("车型");
            mView.toEditView(position, info, sysParameter, 601);
        } else if (position == positionItemMap.get("说明")) {
            mView.toMemoView(mData.getMASTER().getPJ(), position, !isEdit);
        } else if (position == positionItemMap.get("日常保洁")) {
            toRCCleanView();
        } else if (position == positionItemMap.get("餐车保洁")) {
            toSDCleanView();
        } else if (position == positionItemMap.get("保洁单位") && isEdit) {
            UserDeptInfo deptInfo = new UserDeptInfo();
            deptInfo.setDeptcode(mData == null ? "" : mData.getMASTER().getCLEAN_UNIT_CODE());
            deptInfo.setDeptname(mData == null ? "" : mData.getMASTER().getCLEAN_UNIT_NAME());
            deptInfo.setDept_type_code("10111");
            deptInfo.setDept_type_name("保洁单位");
            mView.toChoseDeptView(deptInfo);
        } else if (position == positionItemMap.get("担当段") && isEdit) {
            UserDeptInfo deptInfo = new UserDeptInfo();
            deptInfo.setDeptcode(mData == null ? "" : mData.getMASTER().getDD_UNIT_CODE());
            deptInfo.setDeptname(mData == null ? "" : mData.getMASTER().getDD_UNIT_NAME());
            deptInfo.setDept_type_code("10102");
            deptInfo.setDept_type_name("担当段");
            mView.toChoseDDDeptView(deptInfo);
        } else if (position == positionItemMap.get("整备地点") && isEdit) {
            String info = datas.get(position).getShowInfo_one();
            TB_SYS_PARAMETER sysParameter = new TB_SYS_PARAMETER();
            sysParameter.setPARA_CODE(mData == null ? "" : mData.getMASTER().getZB_CODE());
            sysParameter.setPARA_NAME(mData == null ? "" : mData.getMASTER().getZB_NAME());
            sysParameter.setPARA_TYPE_CODE("17000");
            sysParameter.setPARA_TYPE_NAME("整备地点");
            mView.toEditView(position, info, sysParameter, 602);
        }
    }

    @Override
    public CAR_CLEAN_INFO getCarCleanInfo() {
        return mData;
    }

    @Override
    public TB_CLN_CARCLEAN_PIC getPhoto(String mFilePath) {
        TB_CLN_CARCLEAN_PIC photo = new TB_CLN_CARCLEAN_PIC();
        photo.setPIC_ID(AppTools.getUUID());
        photo.setMASTER_ID(mData.getMASTER().getMASTER_ID());
        if (!AppFile.isFileExistSD(CleanConst.ROOT_PATH)) {
            AppFile.createPath(CleanConst.ROOT_PATH);
        }
        photo.setPIC_LOCAL_PATH(mFilePath);
        photo.setPIC_NAME(mFilePath.substring(mFilePath.lastIndexOf("/") + 1));
        return photo;
    }

    @Override
    public void addPhoto(TB_CLN_CARCLEAN_PIC pic) {
        if (mData.getPHOTOS() == null) {
            mData.setPHOTOS(new ArrayList<TB_CLN_CARCLEAN_PIC>());
        }
        mData.getPHOTOS().add(0, pic);
        datas.get(positionItemMap.get("拍照图片")).setObject(mData.getPHOTOS());
        mView.notifyAdapter();
    }

    @Override
    public void removePhoto(int index) {
        String localPath = mData.getPHOTOS().get(index).getPIC_LOCAL_PATH();
        if (AppFile.isFileExistSD(localPath)) {
            AppFile.delFile(new File(localPath));
        }
        mData.getPHOTOS().remove(index);
        datas.get(positionItemMap.get("拍照图片")).setObject(mData.getPHOTOS());
        mView.notifyAdapter();
    }

    @Override
    public void updateRcCarCleanInfo(List<TB_CLN_CARCLEAN_SLAVE_OR> slaveOrs) {
        CleanHelper.getInstance().updateDcCleanScore(mData, slaveOrs, new CleanHelper.UpdatePsScoreCallBack() {
            @Override
            public void callBack(String rcScore, String sdScore, String scoreCode, String scoreName, int count, Object mData) {
                CarCleanDetailPresenter.this.mData = (CAR_CLEAN_INFO) mData;
                datas.get(positionItemMap.get("日常保洁")).setShowInfo_one("已填写" + count + "条日常保洁情况");
                datas.get(positionItemMap.get("日常成绩")).setShowInfo_one(rcScore);
                datas.get(positionItemMap.get("评价")).setShowInfo_one(scoreName);
                mView.notifyAdapter();
            }
        });
    }

    @Override
    public void updateSdCarCleanInfo(List<TB_CLN_CARCLEAN_SLAVE_SD_OR> sdOr) {
        CleanHelper.getInstance().updateDcSdCleanScore(mData, sdOr, new CleanHelper.UpdatePsScoreCallBack() {
            @Override
            public void callBack(String rcScore, String sdScore, String scoreCode, String scoreName, int count, Object mData) {
                datas.get(positionItemMap.get("餐车成绩")).setShowInfo_one(sdScore);
                mView.notifyAdapter();
            }
        });
    }

    /**
     * Checks that a car type has been chosen and that the car-base number row is non-empty. As a
     * side effect it stores the upper-cased number in the master, and toRCCleanView relies on that
     * when it numbers the entries.
     */
    private boolean isEnterCxCdh() {
        if (mData.getMASTER().getCX_CODE().equals("")) {
            return false;
        }
        String cdh = datas.get(positionItemMap.get("车底号")).getShowInfo_one().toUpperCase();
        if (cdh.equals("")) {
            return false;
        }
        mData.getMASTER().setCDH(cdh);
        return true;
    }

    @Override
    public void saveToUpload() {
        String trainCode = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
        if (trainCode.equals("")) {
            mView.showMessage("请填写车次..");
            return;
        } else if (!isMatcherTrainCode(trainCode)) {
            mView.showMessage("车次格式输入不正确.");
            return;
        }else {
            mData.getMASTER().setTRAIN_CODE(trainCode);
        }
        if (mData.getMASTER().getCX_CODE().equals("")) {
            mView.showMessage("请选择车型.");
            return;
        }
        String cdh = datas.get(positionItemMap.get("车底号")).getShowInfo_one().toUpperCase();
        if (cdh.equals("")) {
            mView.showMessage("请填写车底号..");
            return;
        } else if (cdh.length() != 4) {
            mView.showMessage("请输入4位车底号..");
            return;
        } else {
            mData.getMASTER().setCDH(cdh);
        }
        String jcr = datas.get(positionItemMap.get("客运段验收人")).getShowInfo_one().toUpperCase();
        if (jcr.equals("")) {
            mView.showMessage("请填写客运段验收人..");
            return;
        }
        if (mData.getMASTER().getDD_UNIT_CODE().equals("")) {
            mView.showMessage("请选择担当段.");
            return;
        }

        if (mData.getMASTER().getZB_CODE().equals("")) {
            mView.showMessage("请选择整备地点.");
            return;
        }
        if (mData.getMASTER().getCLEAN_UNIT_CODE().equals("")) {
            mView.showMessage("请选择保洁单位.");
            return;
        }

        // The inspector is stored only after every check has passed.
        mData.getMASTER().setKYD_CHECK_MAN(jcr);
        mView.showLoading("保存中..");
        SaveCarCleanAsyncTask asyncTask = new SaveCarCleanAsyncTask(mData);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<CAR_CLEAN_INFO> wsResult = (WebServiceResult<CAR_CLEAN_INFO>) obj;
                // A result of 1 means the save succeeded; any other value shows the message
                // carried in the WebServiceResult.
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
        return isEdit;
    }

    /**
     * Only creates the empty map; initItem fills it.
     */
    private void init() {
        positionItemMap = new HashMap<>();

    }

    private void initData() {
        // A null record means a new entry, so CleanHelper builds a template from the stored plans
        // using fixed type arguments. In both branches the starting cleaning date is kept, so
        // later date edits can be detected.
        if (mData == null) {
            mData = CleanHelper.getInstance().getDCModelInfo("68004", "终到", PLAN);
            isAdd = true;
            defaultCleanDate = mData.getMASTER().getCLEAN_DATE();
        } else {
            isAdd = false;
            defaultCleanDate = mData.getMASTER().getCLEAN_DATE();
        }
    }

    /**
     * Builds one dining-car entry for the given master with a fresh id and the given name, day,
     * score limits and range, with JC_SCORE starting at 100.
     */
    private TB_CLN_CARCLEAN_SLAVE_SD_OR getSlaveDingingCar(String MASTERID, String name, int day, int maxScore, int perScore, String range) {
        TB_CLN_CARCLEAN_SLAVE_SD_OR slaveSd = new TB_CLN_CARCLEAN_SLAVE_SD_OR();
        slaveSd.setSLAVE_ID(AppTools.getUUID());
        slaveSd.setMASTER_ID(MASTERID);
        slaveSd.setJC_NAME(name);
        slaveSd.setJC_DAY_OF_MONTH(day);
        slaveSd.setJC_MAX_SCORE(maxScore);
        slaveSd.setJC_PER_SCORE(perScore);
        slaveSd.setJC_RANGE(range);
        slaveSd.setJC_SCORE(100);
        return slaveSd;
    }


    private void initIsEdit() {
        // CleanHelper decides editability from the record alone.
        isEdit = CleanHelper.getInstance().initIsEditDc(mData);
    }

    private void initItem() {
        // Rows are appended in display order and each index is recorded under its key, so the
        // order here fixes every position used elsewhere. There are fifteen rows, from 保洁日期 at 0
        // to 说明 at 14. Editable rows get an input type; otherwise they get type 0.
        int index = 0;
        datas = new ArrayList<>();

        AdapterEditEntity item3 = new AdapterEditEntity();
        item3.setTitle("保洁日期 :");
        if (isEdit) {
            item3.setType(8);
        } else {
            item3.setType(0);
        }
        // Only the first ten characters of the date are shown, and substring throws if CLEAN_DATE
        // is shorter than ten.
        item3.setShowInfo_one(mData.getMASTER().getCLEAN_DATE().substring(0, 10));
        datas.add(item3);
        positionItemMap.put("保洁日期", index);
        index++;

        AdapterEditEntity item1 = new AdapterEditEntity();
        item1.setTitle("车次 :");
        if (isEdit) {
            item1.setType(4);
        } else {
            item1.setType(0);
        }
        item1.setShowInfo_one(mData.getMASTER().getTRAIN_CODE());
        datas.add(item1);
        positionItemMap.put("车次", index);
        index++;

        AdapterEditEntity item2 = new AdapterEditEntity();
        item2.setTitle("车型 :");
        if (isEdit) {
            item2.setType(3);
        } else {
            item2.setType(0);
        }
        String cxName = mData.getMASTER().getCX_NAME();
        // An empty name shows a prompt instead. The master keeps its empty code, and saveToUpload
        // rejects an empty code.
        if (cxName.equals("")) {

            cxName = "请选择车型";
        }
        item2.setShowInfo_one(cxName);
        datas.add(item2);
        positionItemMap.put("车型", index);
        index++;

        AdapterEditEntity item30 = new AdapterEditEntity();
        item30.setTitle("车底号 :");
        if (isEdit) {
            item30.setType(5);
        } else {
            item30.setType(0);
        }
        item30.setShowInfo_one(mData.getMASTER().getCDH());
        datas.add(item30);
        positionItemMap.put("车底号", index);
        index++;
        AdapterEditEntity item31 = new AdapterEditEntity();
        item31.setTitle("担当段 :");
        // This row and the cleaning-unit row keep type 3 even when the record is not editable;
        // onItemClick still blocks their pickers through isEdit.
        item31.setType(3);
        String ddCode = mData.getMASTER().getDD_UNIT_CODE();
        if (ddCode.equals("")) {
            item31.setShowInfo_one("请选择担当段");
        } else {
            item31.setShowInfo_one(mData.getMASTER().getDD_UNIT_NAME());
        }
        datas.add(item31);
        positionItemMap.put("担当段", index);
        index++;

        AdapterEditEntity item200 = new AdapterEditEntity();
        item200.setTitle("整备地点 :");
        if (isEdit) {
            item200.setType(3);
        } else {
            item200.setType(0);
        }
        String bzName = mData.getMASTER().getZB_NAME();
        if (bzName.equals("")) {
            bzName = "请选择整备地点";
        }
        item200.setShowInfo_one(bzName);
        datas.add(item200);
        positionItemMap.put("整备地点", index);
        index++;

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
        positionItemMap.put("客运段验收人", index);
        index++;

        AdapterEditEntity item20 = new AdapterEditEntity();
        item20.setType(3);
        item20.setTitle("保洁单位 :");
        String bjCode = mData.getMASTER().getCLEAN_UNIT_CODE();
        if (bjCode.equals("")) {
            item20.setShowInfo_one("请选择保洁单位");
        } else {
            item20.setShowInfo_one(mData.getMASTER().getCLEAN_UNIT_NAME());
        }
        datas.add(item20);
        positionItemMap.put("保洁单位", index);
        index++;

        AdapterEditEntity item6 = new AdapterEditEntity();
        item6.setType(3);
        item6.setTitle("日常保洁 :");
        List<TB_CLN_CARCLEAN_SLAVE_OR> slaves = mData.getSLAVES();
        // A null list and an empty list both show the prompt text.
        if (slaves == null || slaves.size() == 0) {
            item6.setShowInfo_one("请填写日常保洁情况");
        } else {
            item6.setShowInfo_one("已填写" + slaves.size() + "条日常保洁情况");
        }
        datas.add(item6);
        positionItemMap.put("日常保洁", index);
        index++;
        AdapterEditEntity item7 = new AdapterEditEntity();
        item7.setType(3);
        item7.setTitle("餐车保洁 :");
        List<TB_CLN_CARCLEAN_SLAVE_SD_OR> slaveSd = mData.getSD_SLAVES();
        if (slaveSd == null || slaveSd.size() == 0) {
            item7.setShowInfo_one("请填写餐车成绩情况");
        } else {
            item7.setShowInfo_one("已填写餐车成绩情况");
        }
        datas.add(item7);
        positionItemMap.put("餐车保洁", index);
        index++;
        AdapterEditEntity item5 = new AdapterEditEntity();
        // The score and rating rows are always type 0 and change only through the master values
        // and the score callbacks.
        item5.setType(0);
        item5.setTitle("日常成绩 :");
        item5.setShowInfo_one(String.valueOf(mData.getMASTER().getAVG_SOCRE()));
        datas.add(item5);
        positionItemMap.put("日常成绩", index);
        index++;

        AdapterEditEntity item100 = new AdapterEditEntity();
        item100.setType(0);
        item100.setTitle("餐车成绩 :");
        item100.setShowInfo_one(String.valueOf(mData.getMASTER().getSD_AVG_SCORE()));
        datas.add(item100);
        positionItemMap.put("餐车成绩", index);
        index++;

        AdapterEditEntity item70 = new AdapterEditEntity();
        item70.setTitle("拍照图片 :");
        item70.setSubTitle("(长按删除照片)");
        item70.setType(14);
        item70.setObject(mData.getPHOTOS());
        datas.add(item70);
        positionItemMap.put("拍照图片", index);
        index++;

        AdapterEditEntity item110 = new AdapterEditEntity();
        item110.setType(0);
        item110.setTitle("评价 :");
        item110.setShowInfo_one(mData.getMASTER().getSCORE_NAME());
        datas.add(item110);
        positionItemMap.put("评价", index);
        index++;

        AdapterEditEntity item10 = new AdapterEditEntity();
        item10.setType(3);
        item10.setTitle("说明 :");
        item10.setShowInfo_one(mData.getMASTER().getPJ());
        datas.add(item10);
        positionItemMap.put("说明", index);
        index++;


    }

    /**
     * Deducts the summed JC_SCORE from 100, so entries scoring 5 and 10 give 85; an empty list
     * gives 100.
     */
    private int getDingingCarScore() {
        if (mData.getSD_SLAVES().size() == 0) {
            return 100;
        }
        int score = 0;
        for (TB_CLN_CARCLEAN_SLAVE_SD_OR sdOr : mData.getSD_SLAVES()) {
            score += sdOr.getJC_SCORE();
        }
        return 100 - score;
    }

    /**
     * Requires a car type and a car-base number first. Each entry's CXH is the car-base number
     * plus a running index from 1 padded to two digits: "1234" gives "123401" for the first entry
     * and "123412" for the twelfth.
     */
    private void toRCCleanView() {
        if (!isEnterCxCdh()) {
            mView.showMessage("请输入车型和车底号");
            return;
        }
        List<TB_CLN_CARCLEAN_SLAVE_OR> slaveOrs = mData.getSLAVES();
        if (slaveOrs != null) {
            int index = 1;
            for (TB_CLN_CARCLEAN_SLAVE_OR slaveOr : slaveOrs) {
                slaveOr.setCXH(mData.getMASTER().getCDH() + (index < 10 ? ("0" + index) : index));
                index++;
            }
        }

        mView.toRcCleanView();
    }


    /**
     * Reuses the existing dining-car entries only when the date is unchanged and the list is
     * non-empty. Otherwise the list is cleared, and plans for the current cleaning date are
     * fetched and turned into new entries.
     */
    private void toSDCleanView() {
        if (!isChangeCleanDate() && mData.getSD_SLAVES() != null && mData.getSD_SLAVES().size() > 0) {
            mView.toCcCleanView();
        } else {
            if (mData.getSD_SLAVES() != null) {
                mData.getSD_SLAVES().clear();
            }
            mView.showLoading("获取计划中..");
            GetCarCleanPlanAsyncTask asyncTask = new GetCarCleanPlanAsyncTask(mData.getMASTER().getCLEAN_DATE(), "67001", "68004");
            asyncTask.setOnCallBackListener(new OnCallBackListener() {
                @Override
                public void onCallBack(int result, Object obj) {
                    mView.dismissLoading();
                    WebServiceResult<List<TB_CLN_PLAN>> wsResult = (WebServiceResult<List<TB_CLN_PLAN>>) obj;
                    if (result != 1) {
                        mView.showMessage(wsResult.getMsg());
                    } else {
                        // Resetting the baseline after a successful fetch lets the next open reuse
                        // these entries. After a failed fetch the baseline stays as it was, so the
                        // next tap fetches again.
                        defaultCleanDate = mData.getMASTER().getCLEAN_DATE();
                        List<TB_CLN_PLAN> plans = wsResult.getObj();

                        List<TB_CLN_CARCLEAN_SLAVE_SD_OR> sdOrs = CleanHelper.getInstance().getDcSdModel(mData.getMASTER().getMASTER_ID(), plans);
                        mData.setSD_SLAVES(sdOrs);

                        mView.toCcCleanView();
                    }
                }
            });
            asyncTask.execute();
        }
    }

    /**
     * 保洁日期是否已修改.
     *
     * @return
     */
    private boolean isChangeCleanDate() {
        // Compares the whole stored string against the baseline set in initData or after the last
        // plan fetch.
        return !defaultCleanDate.equals(mData.getMASTER().getCLEAN_DATE());
    }

    /**
     *验证车次格式输入是否正确.
     * @param trainCode
     * @return
     */
    private boolean isMatcherTrainCode(String trainCode) {
        // One optional capital letter followed by one to five digits: "G1234" and "123" match,
        // while "GD12", "G" and "123456" do not.
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(trainCode);
        return m.matches();
    }
}
