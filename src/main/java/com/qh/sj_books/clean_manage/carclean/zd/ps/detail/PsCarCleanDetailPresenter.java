/*
 * Presenter for a single car-cleaning record's detail form. loadView takes the record (or creates
 * a new one), decides whether it is editable, and builds a fixed list of form rows that the view
 * shows through an adapter. positionItemMap links each row label to its list index, so setValue
 * and onItemClick can tell which row changed or was tapped. Edits go both into the record's master
 * object and into the matching row, and the adapter is then refreshed. saveToUpload checks the
 * required fields and sends the whole record through SavePsCarCleanAsyncTask, reporting the
 * outcome back to the view.
 */
package com.qh.sj_books.clean_manage.carclean.zd.ps.detail;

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

public class PsCarCleanDetailPresenter extends BasePresenterImpl<PsCarCleanDetailContract.View> implements PsCarCleanDetailContract.Presenter {

    /**
     * Record being shown and edited; updateRcCarCleanInfo may replace it with the object returned
     * by CleanHelper.
     */
    private PS_CAR_CLEAN_INFO mData = null;
    private boolean isAdd = false;
    /**
     * Row label to row index; filled by initItem with the fixed indices 0 to 8, which must match
     * the order rows are added to datas.
     */
    private Map<String, Integer> positionItemMap = null;
    /**
     * Rows handed to the view's adapter; the same list is changed in place and then refreshed with
     * notifyAdapter.
     */
    private List<AdapterEditEntity> datas = null;

    private final int DEFAULT_CX_NUM = 8;
    /**
     * Stays true until initIsEdit runs during loadView.
     */
    private boolean isEdit = true;

    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;

    @Override
    public void loadView(PS_CAR_CLEAN_INFO data, List<VI_CLN_CARCLEAN_PS_PLAN> plan) {
        this.mData = data;
        this.PLAN = plan;
        // Order matters: initData must supply mData before initIsEdit and initItem read it, and
        // init must create the map before initItem fills it.
        initData();
        init();
        initIsEdit();
        initItem();
        // The second argument is a read-only flag, so it is the inverse of isEdit.
        mView.setAdapter(datas, !isEdit);
    }

    @Override
    public void setValue(int position, String value) {
        // The map value is unboxed for the comparison; every label looked up here must have been
        // put by initItem, or unboxing null throws.
        if (position == positionItemMap.get("说明")) {
            mData.getMASTER().setPJ(value);
            // The row text is updated together with the record, so the display and the saved data
            // stay in step.
            datas.get(positionItemMap.get("说明")).setShowInfo_one(value);
            mView.notifyAdapter();
        } else if (position == positionItemMap.get("保洁日期")) {
            datas.get(positionItemMap.get("保洁日期")).setShowInfo_one(value);
            mData.getMASTER().setCLEAN_DATE(value);
            mView.notifyAdapter();
        }
    }

    @Override
    public void setValue(String flag, String value) {

    }

    @Override
    public void setValue(int position, Object value) {

    }

    @Override
    public void setValue(String flag, Object value) {
        // Only the unit picker result is handled; value must be a UserDeptInfo, since it is cast
        // without a check.
        if (flag.equals("保洁单位")) {
            UserDeptInfo venderInfo = (UserDeptInfo) value;
            mData.getMASTER().setCLEAN_UNIT_CODE(venderInfo.getDeptcode());
            mData.getMASTER().setCLEAN_UNIT_NAME(venderInfo.getDeptname());
            datas.get(positionItemMap.get("保洁单位")).setShowInfo_one(venderInfo.getDeptname());
            mView.notifyAdapter();
        }
    }

    @Override
    public void onItemClick(int position) {
        if (position == positionItemMap.get("说明")) {
            // The memo view opens even when editing is off, with the read-only flag set.
            mView.toMemoView(mData.getMASTER().getPJ(), position, !isEdit);
        } else if (position == positionItemMap.get("保洁情况")) {
            toRCCleanView();
        } else if (position == positionItemMap.get("保洁单位") && isEdit) {
            UserDeptInfo venderInfo = new UserDeptInfo();
            // The current unit is passed so the chooser can start from it; the null checks on
            // mData guard only the ternaries, since mData.getMASTER() is also called inside them.
            venderInfo.setDeptcode(mData == null ? "" : mData.getMASTER().getCLEAN_UNIT_CODE());
            venderInfo.setDeptname(mData == null ? "" : mData.getMASTER().getCLEAN_UNIT_NAME());
            venderInfo.setDept_type_code("10111");
            venderInfo.setDept_type_name("保洁单位");
            mView.toChoseDeptView(venderInfo);
        }
    }

    @Override
    public PS_CAR_CLEAN_INFO getCarCleanInfo() {
        return mData;
    }

    @Override
    public TB_CLN_CARCLEAN_PIC getPhoto(String mCurrentPhotoPath) {
        TB_CLN_CARCLEAN_PIC carCleanPic = new TB_CLN_CARCLEAN_PIC();
        carCleanPic.setPIC_ID(AppTools.getUUID());
        carCleanPic.setMASTER_ID(mData.getMASTER().getMASTER_ID());
        // Makes sure the CleanConst.ROOT_PATH directory exists before a photo entry is built.
        if (!AppFile.isFileExistSD(CleanConst.ROOT_PATH)) {
            AppFile.createPath(CleanConst.ROOT_PATH);
        }
        carCleanPic.setPIC_LOCAL_PATH(mCurrentPhotoPath);
        // The name is the text after the last slash, so "/a/b/x.jpg" gives "x.jpg"; with no slash,
        // lastIndexOf returns -1 and the whole path is used.
        carCleanPic.setPIC_NAME(mCurrentPhotoPath.substring(mCurrentPhotoPath.lastIndexOf("/") + 1));
        return carCleanPic;
    }

    @Override
    public void addPhoto(TB_CLN_CARCLEAN_PIC pic) {
        // The photo list may be null on a new record, so it is created on first use.
        if (mData.getPHOTOS() == null) {
            mData.setPHOTOS(new ArrayList<TB_CLN_CARCLEAN_PIC>());
        }
        // Inserts at index 0, so the newest photo is listed first.
        mData.getPHOTOS().add(0, pic);
        // The list is set on the row again because it may have just been created, and the row may
        // still hold null from initItem.
        datas.get(positionItemMap.get("拍照图片")).setObject(mData.getPHOTOS());
        mView.notifyAdapter();
    }

    @Override
    public void removePhoto(int position) {
        // position must be a valid index into the photo list; the local file is deleted before its
        // entry is removed.
        String picPath = mData.getPHOTOS().get(position).getPIC_LOCAL_PATH();
        if (AppFile.isFileExistSD(picPath)) {
            AppFile.delFile(new File(picPath));
        }
        mData.getPHOTOS().remove(position);
        datas.get(positionItemMap.get("拍照图片")).setObject(mData.getPHOTOS());
        mView.notifyAdapter();
    }

    /**
     * 更新保洁成绩
     *
     * @param carcleanDetail
     */
    @Override
    public void updateRcCarCleanInfo(List<PS_CARCLEAN_DETAIL> carcleanDetail) {
        CleanHelper.getInstance().updatePsCleanScore(mData, carcleanDetail, new CleanHelper.UpdatePsScoreCallBack() {
            @Override
            public void callBack(String scores, String zdScore, String resultCode, String resultName, int requiredAddNum, Object obj) {
                // The record is replaced by the object CleanHelper returns, so later reads use the
                // recalculated scores.
                mData = (PS_CAR_CLEAN_INFO) obj;
                datas.get(positionItemMap.get("日常成绩")).setShowInfo_one(scores);
                // The row shows requiredAddNum, as reported by CleanHelper, as the number of
                // detail entries filled in.
                datas.get(positionItemMap.get("保洁情况")).setShowInfo_one("已填写" + requiredAddNum + "条保洁情况");
                datas.get(positionItemMap.get("评价")).setShowInfo_one(resultName);
                mView.notifyAdapter();
            }
        });
    }

    /**
     * 判断是否有填写车底号
     */
    private boolean isEnterCxCdh() {
        if (mData.getMASTER().getCX_CODE().equals("")) {
            return false;
        } else {
            String cdh = datas.get(positionItemMap.get("车底号")).getShowInfo_one().toUpperCase();
            if (cdh.equals("")) {
                return false;
            }
            mData.getMASTER().setCDH(cdh);
            return true;
        }
    }

    @Override
    public void saveToUpload() {
        // 保存
        String trainCode = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
        // Checks stop at the first failure: train code empty, train code format, inspector empty,
        // then cleaning unit not chosen.
        if (trainCode.equals("")) {
            mView.showMessage("请填写车次..");
            return;
        }
        if (!isMatcherTrainCode(trainCode)) {
            mView.showMessage("车次格式输入不正确.");
            return;
        }
        // TRAIN_CODE is written before the remaining checks, so a later failure still leaves the
        // new train code on the record.
        mData.getMASTER().setTRAIN_CODE(trainCode);

        // The inspector name is upper-cased like the train code before it is checked and stored.
        String jcr = datas.get(positionItemMap.get("客运段验收人")).getShowInfo_one().toUpperCase();
        if (jcr.equals("")) {
            mView.showMessage("请填写客运段验收人..");
            return;
        }

        if(mData.getMASTER().getCLEAN_UNIT_CODE().equals("")){
            mView.showMessage("请选择保洁单位.");
            return;
        }

        mData.getMASTER().setKYD_CHECK_MAN(jcr);
        mView.showLoading("保存中..");
        // The task is given the whole record, including its detail entries and photos.
        SavePsCarCleanAsyncTask asyncTask = new SavePsCarCleanAsyncTask(mData);
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object o) {
                // The loading dialog is closed before the result is checked, so it closes on both
                // success and failure.
                mView.dismissLoading();
                WebServiceResult<PS_CAR_CLEAN_INFO> wsResult = (WebServiceResult<PS_CAR_CLEAN_INFO>) o;
                // Only a result of 1 counts as success; any other value shows the message from the
                // web service result.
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

    private void init() {
        this.positionItemMap = new HashMap<>();
    }

    private void initData() {
        if (mData == null) {
            // A missing record is replaced by a new model from CleanHelper, built from fixed
            // arguments.
            this.mData = CleanHelper.getInstance().getPsModel("68004", "终到");
            isAdd = true;
        } else {
            isAdd = false;
        }
    }

    /**
     * 初始化是否可编辑
     */
    private void initIsEdit() {
        // Whether the form is editable is decided from the record by CleanHelper.
        isEdit = CleanHelper.getInstance().initIsEditPs(mData);
    }

    private void initItem() {
        datas = new ArrayList<>();

        AdapterEditEntity item_clean_date = new AdapterEditEntity();
        item_clean_date.setTitle("保洁日期 :");
        if (isEdit) {
            // Row type numbers choose the adapter's row kind; editable rows use their own type,
            // and 0 is used for read-only display.
            item_clean_date.setType(8);
        } else {
            item_clean_date.setType(0);
        }
        // Only the first ten characters of CLEAN_DATE are shown; a shorter string would throw
        // StringIndexOutOfBoundsException.
        item_clean_date.setShowInfo_one(mData.getMASTER().getCLEAN_DATE().substring(0, 10));
        datas.add(item_clean_date);
        positionItemMap.put("保洁日期", 0);

        // 车次
        AdapterEditEntity item = new AdapterEditEntity();
        item.setTitle("车次 :");
        if (isEdit) {
            item.setType(4);
        } else {
            item.setType(0);
        }
        item.setShowInfo_one(mData.getMASTER().getTRAIN_CODE());
        datas.add(item);
        positionItemMap.put("车次", 1);

        // 客运验收人
        AdapterEditEntity item_kyys = new AdapterEditEntity();
        if (isEdit) {
            item_kyys.setType(13);
        } else {
            item_kyys.setType(0);
        }
        item_kyys.setTitle("验收人 :");
        item_kyys.setDescription("");
        item_kyys.setShowInfo_one(mData.getMASTER().getKYD_CHECK_MAN());
        datas.add(item_kyys);
        positionItemMap.put("客运段验收人", 2);

        AdapterEditEntity item_bjrw = new AdapterEditEntity();
        // The unit row keeps the same type whatever isEdit is; editing is blocked instead by the
        // isEdit check in onItemClick.
        item_bjrw.setType(3);
        item_bjrw.setTitle("保洁单位 :");
        if (mData.getMASTER().getCLEAN_UNIT_CODE().equals("")) {
            item_bjrw.setShowInfo_one("请选择保洁单位");
        } else {
            item_bjrw.setShowInfo_one(mData.getMASTER().getCLEAN_UNIT_NAME());
        }
        datas.add(item_bjrw);
        positionItemMap.put("保洁单位", 3);

        AdapterEditEntity item_bjqk = new AdapterEditEntity();
        item_bjqk.setType(3);
        item_bjqk.setTitle("保洁情况 :");
        List<PS_CARCLEAN_DETAIL> details = mData.getSLAVES();
        // A null or empty detail list shows a prompt; otherwise it shows the entry count, e.g. 3
        // entries give "已填写3条保洁情况".
        if (details == null || details.size() == 0) {
            item_bjqk.setShowInfo_one("请填写保洁情况");
        } else {
            item_bjqk.setShowInfo_one("已填写" + details.size() + "条保洁情况");
        }
        datas.add(item_bjqk);
        positionItemMap.put("保洁情况", 4);

        AdapterEditEntity item5 = new AdapterEditEntity();
        item5.setType(0);
        item5.setTitle("日常成绩 :");
        // String.valueOf shows the stored average score as text, in a read-only row.
        item5.setShowInfo_one(String.valueOf(mData.getMASTER().getAVG_SOCRE()));
        datas.add(item5);
        positionItemMap.put("日常成绩", 5);


        AdapterEditEntity item_photos = new AdapterEditEntity();
        item_photos.setTitle("拍照图片 :");
        item_photos.setSubTitle("(长按删除照片)");
        item_photos.setType(14);
        // This may be null until addPhoto creates the list.
        item_photos.setObject(mData.getPHOTOS());
        datas.add(item_photos);
        positionItemMap.put("拍照图片", 6);

        AdapterEditEntity item11 = new AdapterEditEntity();
        item11.setType(0);
        item11.setTitle("评价 :");
        item11.setShowInfo_one(mData.getMASTER().getSCORE_NAME());
        datas.add(item11);
        positionItemMap.put("评价", 7);

        AdapterEditEntity item10 = new AdapterEditEntity();
        item10.setType(3);
        item10.setTitle("说明 :");
        item10.setShowInfo_one(mData.getMASTER().getPJ());
        datas.add(item10);
        positionItemMap.put("说明", 8);
    }

    private void toRCCleanView() {
        // The view opens the detail entry screen; the new entries come back through
        // updateRcCarCleanInfo.
        mView.toRcCleanView();
    }

    private void toSDCleanView() {
    }

    private int getSDAvgScore() {
        int result = 0;
        if (mData == null || mData.getSLAVES() == null || mData.getSLAVES().size() == 0) {
            return result;
        } else {
            int CX_SCORE = 0;
            for (PS_CARCLEAN_DETAIL detail : mData.getSLAVES()) {
                int JC = 0;
                if (detail.getSD_SLAVE() != null) {
                    for (TB_CLN_CARCLEAN_SLAVE_SD_OR item : detail.getSD_SLAVE()) {
                        JC = JC + item.getJC_SCORE();
                    }
                    CX_SCORE += (100 - JC);
                }
            }
            return CX_SCORE / +mData.getSLAVES().size();
        }
    }

    /**
     * 判断车次是否合法
     *
     * @param cc 车次
     */
    private boolean isMatcherTrainCode(String cc) {
        //定义验证规则
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        //编译正则表达式
        Pattern p = Pattern.compile(reg);
        //创建Matcher 对象
        Matcher m = p.matcher(cc);
        // Pattern: at most one letter, then 1 to 5 digits. Input is already upper-cased, so "g12"
        // matches as "G12", while "GD123" and "123456" fail.
        return m.matches();
    }
}
