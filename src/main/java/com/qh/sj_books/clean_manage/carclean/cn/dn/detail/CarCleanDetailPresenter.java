/*
 * Drives the edit screen for one in-car cleaning record. loadView adopts the given CAR_CLEAN_INFO
 * or builds a new one, decides whether it is editable, and turns its master fields into an ordered
 * list of AdapterEditEntity rows whose indices are stored in positionItemMap under their label
 * keys. Picks and text edits come back through setValue and onItemClick, which write both the
 * model's master and the matching row before asking the view to refresh. The daily and deep
 * cleaning lists, photos and scores are updated through CleanHelper callbacks and the photo
 * methods. saveToUpload checks the required fields in a fixed order and sends the record with
 * SaveCarCleanAsyncTask. loadView must run before any other method, because every method reads the
 * map and rows it creates.
 */
package com.qh.sj_books.clean_manage.carclean.cn.dn.detail;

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

public class CarCleanDetailPresenter extends BasePresenterImpl<CarCleanDetailContract.View> implements
        CarCleanDetailContract.Presenter {
    /**
     * The record being edited; every handler writes into its master, and updateRcCarCleanInfo may
     * replace it with the object its callback hands back.
     */
    private CAR_CLEAN_INFO mData = null;
    // 判断是否新增
    private boolean isAdd = false;
    /**
     * Maps each row's label key to its index in datas, so handlers can find a row without
     * hard-coded positions. A missing key gives null, and comparing that null with an int position
     * throws NullPointerException.
     */
    private Map<String, Integer> positionItemMap = null;
    /**
     * The rows shown by the adapter, in the order initItem adds them; the view refreshes them
     * through notifyAdapter after each change.
     */
    private List<AdapterEditEntity> datas = null;
    private final int DEFAULT_CX_NUM = 8;

    /**
     * Set from CleanHelper.initIsEditDc in loadView. It picks the row types in initItem and gates
     * the picker clicks in onItemClick.
     */
    private boolean isEdit = true;
    /**
     * Plan list passed into loadView; initData uses it only when it has to build a new record.
     */
    private List<TB_CLN_PLAN> PLAN = null;
    /**
     * Clean date the deep-cleaning list was last built for. isChangeCleanDate compares against it
     * to decide whether that list must be fetched again.
     */
    private String defaultCleanDate = "";

    @Override
    public void loadView(CAR_CLEAN_INFO data, List<TB_CLN_PLAN> planList) {
        mData = data;
        PLAN = planList;
        initData();
        init();
        initIsEdit();
        initItem();
        mView.setAdapter(datas, !isEdit);
    }

    @Override
    public void setValue(int position, String value) {
        if (position == positionItemMap.get("说明")) {
            mData.getMASTER().setPJ(value);
            datas.get(positionItemMap.get("说明")).setShowInfo_one(value);
            mView.notifyAdapter();
        } else if (position == positionItemMap.get("保洁日期")) {
            datas.get(positionItemMap.get("保洁日期")).setShowInfo_one(value);
            mData.getMASTER().setCLEAN_DATE(value);
            mView.notifyAdapter();
        }
    }

    @Override
    public void setValue(String name, String value) {

    }

    @Override
    public void setValue(int position, Object value) {

    }

    @Override
    public void setValue(String name, Object value) {
        if (name.equals("车型")) {
            TB_SYS_PARAMETER data = (TB_SYS_PARAMETER) value;
            mData.getMASTER().setCX_CODE(data.getPARA_CODE());
            mData.getMASTER().setCX_NAME(data.getPARA_NAME());
            datas.get(positionItemMap.get(name)).setShowInfo_one(data.getPARA_NAME());
            mView.notifyAdapter();
        } else if (name.equals("保洁单位")) {
            UserDeptInfo data = (UserDeptInfo) value;
            mData.getMASTER().setCLEAN_UNIT_CODE(data.getDeptcode());
            mData.getMASTER().setCLEAN_UNIT_NAME(data.getDeptname());
            datas.get(positionItemMap.get("保洁单位")).setShowInfo_one(data.getDeptname());
            mView.notifyAdapter();
        } else if (name.equals("担当段")) {
            UserDeptInfo data = (UserDeptInfo) value;
            mData.getMASTER().setDD_UNIT_CODE(data.getDeptcode());
            mData.getMASTER().setDD_UNIT_NAME(data.getDeptname());
            datas.get(positionItemMap.get("担当段")).setShowInfo_one(data.getDeptname());
            mView.notifyAdapter();
        } else if (name.equals("整备地点")) {
            TB_SYS_PARAMETER data = (TB_SYS_PARAMETER) value;
            mData.getMASTER().setZB_CODE(data.getPARA_CODE());
            mData.getMASTER().setZB_NAME(data.getPARA_NAME());
            datas.get(positionItemMap.get(name)).setShowInfo_one(data.getPARA_NAME());
            mView.notifyAdapter();
        }
    }

    @Override
    public void onItemClick(int position) {
        if (position == positionItemMap.get("车型") && isEdit) {
            String title = datas.get(position).getShowInfo_one();
            TB_SYS_PARAMETER data = new TB_SYS_PARAMETER();
            data.setPARA_CODE((mData == null) ? "" : mData.getMASTER().getCX_CODE());
            data.setPARA_NAME((mData == null) ? "" : mData.getMASTER().getCX_NAME());
            data.setPARA_TYPE_CODE("66000");
            data.setPARA_TYPE_NAME("车型");
            mView.toEditView(position, title, data, 601);

        } else if (position == positionItemMap.get("保洁单位") && isEdit) {
            UserDeptInfo data = new UserDeptInfo();
            data.setDeptcode((mData == null) ? "" : mData.getMASTER().getCLEAN_UNIT_CODE());
            data.setDeptname((mData == null) ? "" : mData.getMASTER().getCLEAN_UNIT_NAME());
            data.setDept_type_code("10111");
            data.setDept_type_name("保洁单位");
            mView.toChoseDeptView(data);
        } else if (position == positionItemMap.get("担当段") && isEdit) {
            UserDeptInfo data = new UserDeptInfo();
            data.setDeptcode((mData == null) ? "" : mData.getMASTER().getDD_UNIT_CODE());
            data.setDeptname((mData == null) ? "" : mData.getMASTER().getDD_UNIT_NAME());
            data.setDept_type_code("10102");
            data.setDept_type_name("担当段");
            mView.toChoseDDDeptView(data);
        } else if (position == positionItemMap.get("说明")) {
            mView.toMemoView(mData.getMASTER().getPJ(), position, !isEdit);
        } else if (position == positionItemMap.get("日常保洁")) {
            toRCCleanView();
        } else if (position == positionItemMap.get("深度保洁")) {
            toSDCleanView();
        } else if (position == positionItemMap.get("整备地点") && isEdit) {
            String title = datas.get(position).getShowInfo_one();
            TB_SYS_PARAMETER data = new TB_SYS_PARAMETER();
            data.setPARA_CODE((mData == null) ? "" : mData.getMASTER().getZB_CODE());
            data.setPARA_NAME((mData == null) ? "" : mData.getMASTER().getZB_NAME());
            data.setPARA_TYPE_CODE("17000");
            data.setPARA_TYPE_NAME("整备地点");
            mView.toEditView(position, title, data, 602);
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
    public void updateRcCarCleanInfo(List<TB_CLN_CARCLEAN_SLAVE_OR> dcDatas) {
        CleanHelper.getInstance().updateDcCleanScore(mData, dcDatas, new CleanHelper.UpdatePsScoreCallBack() {

            @Override
            public void callBack(String score, String sdScore, String code, String name, int checkCount, Object data) {
                mData = (CAR_CLEAN_INFO) data;
                datas.get(positionItemMap.get("日常保洁")).setShowInfo_one("已填写" + checkCount + "条日常保洁情况");
                datas.get(positionItemMap.get("日常成绩")).setShowInfo_one(score);
                datas.get(positionItemMap.get("评价")).setShowInfo_one(name);
                mView.notifyAdapter();
            }
        });
    }

    @Override
    public void updateSdCarCleanInfo(List<TB_CLN_CARCLEAN_SLAVE_SD_OR> sdOr) {
        CleanHelper.getInstance().updateDcSdCleanScore(mData, sdOr, new CleanHelper.UpdatePsScoreCallBack() {

            @Override
            public void callBack(String rcScore, String sdScore, String scoreCode, String scoreName, int sdScount,
                    Object mData) {
                datas.get(positionItemMap.get("深度成绩")).setShowInfo_one(sdScore);
                mView.notifyAdapter();
            }
        });
    }

    /**
     * Returns false when no car type is chosen or the car-set number row is empty. Otherwise it
     * upper-cases that number and writes it into the master as a side effect. Unlike saveToUpload,
     * it does not check the length.
     */
    private boolean isEnterCxCdh() {
        if (mData.getMASTER().getCX_CODE().equals("")) {
            return false;
        } else {
            String cdh = datas.get(positionItemMap.get("车底号")).getShowInfo_one().toUpperCase();
            if (cdh.equals("")) {
                return false;
            } else {
                mData.getMASTER().setCDH(cdh);
                return true;
            }
        }
    }

    @Override
    public void saveToUpload() {
        String trian_code = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
        if (trian_code.equals("")) {
            mView.showMessage("请填写车次..");
            return;
        } else {
            // isMatcherTrainCode sees the upper-cased text, so "g123" passes as "G123".
            if (!isMatcherTrainCode(trian_code)) {
                mView.showMessage("车次格式输入不正确.");
                return;
            }

            mData.getMASTER().setTRAIN_CODE(trian_code);
        }

        if (mData.getMASTER().getCX_CODE().equals("")) {
            mView.showMessage("请选择车型.");
            return;
        } else {
            String cdh = datas.get(positionItemMap.get("车底号")).getShowInfo_one().toUpperCase();
            if (cdh.equals("")) {
                mView.showMessage("请填写车底号..");
                return;
            } else {
                // The car-set number must be exactly four characters; "12345" and "123" are both
                // refused.
                if (cdh.length() != 4) {
                    mView.showMessage("请输入4位车底号..");
                    return;
                }
                mData.getMASTER().setCDH(cdh);
            }
        }

        String kydCheckMan = datas.get(positionItemMap.get("客运段验收人")).getShowInfo_one().toUpperCase();
        if (kydCheckMan.equals("")) {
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

        mData.getMASTER().setKYD_CHECK_MAN(kydCheckMan);

        // The loading dialog is closed in the callback whatever the outcome. State 1 counts as
        // success; any other state shows the result's message.
        mView.showLoading("保存中..");
        SaveCarCleanAsyncTask asyncTask = new SaveCarCleanAsyncTask(mData);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {

            @Override
            public void onCallBack(int state, Object result) {
                mView.dismissLoading();
                @SuppressWarnings("unchecked")
                WebServiceResult<CAR_CLEAN_INFO> mResult = (WebServiceResult<CAR_CLEAN_INFO>) result;
                if (state != 1) {
                    mView.showMessage(mResult.getMsg());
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

    private void init() {
        positionItemMap = new HashMap<String, Integer>();
    }

    private void initData() {
        // A missing record is built by CleanHelper from the plan list. In both branches the
        // starting clean date is kept so that later date changes can be detected.
        if (mData == null) {
            mData = CleanHelper.getInstance().getDCModelInfo("68001", "车内", PLAN);
            isAdd = true;
            defaultCleanDate = mData.getMASTER().getCLEAN_DATE();
        } else {
            isAdd = false;
            defaultCleanDate = mData.getMASTER().getCLEAN_DATE();
        }
    }

    private void initIsEdit() {
        isEdit = CleanHelper.getInstance().initIsEditDc(mData);
    }

    /**
     * Rows are added in display order and each index is recorded under its key, giving 0 to 14.
     * Clean date is 0 and remark is 14. When isEdit is false most rows drop to type 0, but the
     * duty-section, cleaning-unit, daily, deep and remark rows keep type 3 in both modes.
     */
    private void initItem() {
        datas = new ArrayList<AdapterEditEntity>();
        int index = 0;
        AdapterEditEntity item3 = new AdapterEditEntity();
        item3.setTitle("保洁日期 :");
        if (isEdit) {
            item3.setType(8);
        } else {
            item3.setType(0);
        }
        // Shows only the first ten characters of the stored clean date; a value shorter than ten
        // throws StringIndexOutOfBoundsException here.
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
        // An empty car-type name is shown as a prompt, while the master keeps the empty code,
        // which is what saveToUpload checks.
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
        List<TB_CLN_CARCLEAN_SLAVE_OR> dcDatas = mData.getSLAVES();
        // The row shows a prompt when the daily list is null or empty, and the number of entries
        // otherwise.
        if (dcDatas == null || dcDatas.size() == 0) {
            item6.setShowInfo_one("请填写日常保洁情况");
        } else {
            item6.setShowInfo_one("已填写" + dcDatas.size() + "条日常保洁情况");
        }
        datas.add(item6);
        positionItemMap.put("日常保洁", index);
        index++;

        AdapterEditEntity item7 = new AdapterEditEntity();
        item7.setType(3);
        item7.setTitle("深度保洁 :");
        List<TB_CLN_CARCLEAN_SLAVE_SD_OR> sdData = mData.getSD_SLAVES();
        if (sdData == null || sdData.size() == 0) {
            item7.setShowInfo_one("请填写深度保洁情况");
        } else {
            item7.setShowInfo_one("已填写深度保洁情况");
        }
        datas.add(item7);
        positionItemMap.put("深度保洁", index);
        index++;

        AdapterEditEntity item70 = new AdapterEditEntity();
        item70.setTitle("拍照图片 :");
        item70.setSubTitle("(长按删除照片)");
        item70.setType(14);
        // The row holds the photo list itself, which may be null until addPhoto creates it.
        item70.setObject(mData.getPHOTOS());
        datas.add(item70);
        positionItemMap.put("拍照图片", index);
        index++;

        AdapterEditEntity item5 = new AdapterEditEntity();
        item5.setType(0);
        item5.setTitle("日常成绩 :");
        item5.setShowInfo_one(String.valueOf(mData.getMASTER().getAVG_SOCRE()));
        datas.add(item5);
        positionItemMap.put("日常成绩", index);
        index++;

        AdapterEditEntity item100 = new AdapterEditEntity();
        item100.setType(0);
        item100.setTitle("深度成绩 :");
        item100.setShowInfo_one(String.valueOf(mData.getMASTER().getSD_AVG_SCORE()));
        datas.add(item100);
        positionItemMap.put("深度成绩", index);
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

    private int getSDScore() {
        if (mData.getSD_SLAVES().size() == 0) {
            return 100;
        }
        return 100 - mData.getSD_SLAVES().get(0).getJC_SCORE();
    }

    /**
     * Before the daily view opens, each entry gets a car number: the car-set number plus its
     * one-based position, padded to two digits. With "1234", the first entry gets "123401" and the
     * tenth "123410". From the hundredth entry on, the suffix has three digits.
     */
    private void toRCCleanView() {
        if (!isEnterCxCdh()) {
            mView.showMessage("请输入车型和车底号");
        } else {
            List<TB_CLN_CARCLEAN_SLAVE_OR> dcDatas = mData.getSLAVES();
            if (dcDatas != null) {
                int index = 1;
                for (TB_CLN_CARCLEAN_SLAVE_OR dc : dcDatas) {
                    dc.setCXH(mData.getMASTER().getCDH() + ((index < 10) ? "0" + index : index));
                    index++;
                }
            }
            mView.toRcCleanView();
        }
    }

    private void toSDCleanView() {
        // The stored deep-cleaning list is reused only while the clean date is unchanged and the
        // list is not empty. Otherwise the list is cleared and the plan is fetched for the current
        // clean date.
        if (!isChangeCleanDate() && mData.getSD_SLAVES() != null && mData.getSD_SLAVES().size() > 0) {
            mView.toSdCleanView();
        } else {
            if (mData.getSD_SLAVES() != null) {
                mData.getSD_SLAVES().clear();
            }
            mView.showLoading("获取计划中..");
            GetCarCleanPlanAsyncTask asyncTask = new GetCarCleanPlanAsyncTask(mData.getMASTER().getCLEAN_DATE(),
                    "67001", "68001");
            asyncTask.setOnCallBackListener(new OnCallBackListener() {

                @Override
                public void onCallBack(int state, Object result) {
                    mView.dismissLoading();
                    @SuppressWarnings("unchecked")
                    WebServiceResult<List<TB_CLN_PLAN>> mResult = (WebServiceResult<List<TB_CLN_PLAN>>) result;
                    // If the fetch fails, the message is shown and the deep-cleaning list stays
                    // cleared.
                    if (state != 1) {
                        mView.showMessage(mResult.getMsg());
                    } else {
                        // Records the date the new list was built for, so that the next visit
                        // reuses it unless the date changes again.
                        defaultCleanDate = mData.getMASTER().getCLEAN_DATE();
                        // This local list hides the PLAN field; the field is not changed here.
                        List<TB_CLN_PLAN> PLAN = mResult.getObj();
                        List<TB_CLN_CARCLEAN_SLAVE_SD_OR> sdSlaves = CleanHelper.getInstance().getDcSdModel(
                                mData.getMASTER().getMASTER_ID(), PLAN);
                        mData.setSD_SLAVES(sdSlaves);
                        mView.toSdCleanView();
                    }
                }
            });
            asyncTask.execute();
        }
    }

    /**
     * True once setValue has stored a clean date different from the one the deep-cleaning list was
     * last built for.
     */
    private boolean isChangeCleanDate() {
        return !defaultCleanDate.equals(mData.getMASTER().getCLEAN_DATE());
    }

    /**
     * 匹配车次输入是否正确
     *
     * @param trainCode
     *            车次为可选的一个大写字母加1到5位数字
     * @return 是否匹配
     */

    private boolean isMatcherTrainCode(String trainCode) {
        // One optional capital letter followed by one to five digits: "G123" and "123" match,
        // while "GG1" and "G123456" do not.
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(trainCode);
        return m.matches();
    }

}
