/*
 * Backs a car-cleaning detail screen. loadView takes an existing record, or builds a new one when
 * given null, then decides whether it can be edited and builds ten display rows whose indexes are
 * recorded in positionItemMap under text keys. The view reports edits and clicks by row index.
 * setValue and onItemClick compare that index against the map, write the value into both the
 * record's master and the row, then ask the view to refresh. saveToUpload validates rows before
 * sending mData through SavePsCarCleanAsyncTask. loadView must run first, since every other method
 * reads mData, datas and positionItemMap.
 */
package com.qh.sj_books.clean_manage.carclean.cc.ps.detail;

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
     * The record being shown and edited. After loadView it is non-null because initData
     * substitutes a new model, and updateRcCarCleanInfo may replace it with the object returned by
     * CleanHelper.
     */
    private PS_CAR_CLEAN_INFO mData = null;
    /**
     * Set by initData: true when loadView received null and a fresh model was created.
     */
    private boolean isAdd = false;

    /**
     * Maps a row key to its index in datas, filled by initItem. Keys are not always the row
     * titles; for example "餐饮段验收人" names the row titled "验收人 :".
     */
    private Map<String, Integer> positionItemMap = null;
    private List<AdapterEditEntity> datas = null;

    @Override
    public void loadView(PS_CAR_CLEAN_INFO carCleanInfo,List<VI_CLN_CARCLEAN_PS_PLAN> PLAN) {

        // Order matters: initData must run before initIsEdit and initItem, which both read mData,
        // and init must create the map before initItem puts into it.
        this.mData = carCleanInfo;
        this.PLAN = PLAN;
        initData();
        init();
        initIsEdit();
        initItem();
        mView.setAdapter(datas, !isEdit);
    }

    // 设置相应的值
    @Override
    public void setValue(int position, String info) {
        // Only the 说明 and 保洁日期 rows are handled; any other position is ignored. The date is stored
        // as given, while initItem displays only its first ten characters.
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
        // Only the 保洁单位 title is handled, and object must then be a UserDeptInfo or the cast
        // throws ClassCastException. The code and name go to the master and the name to the row.
        if (title.equals("保洁单位")) {
            UserDeptInfo deptInfo = (UserDeptInfo) object;
            mData.getMASTER().setCLEAN_UNIT_CODE(deptInfo.getDeptcode());
            mData.getMASTER().setCLEAN_UNIT_NAME(deptInfo.getDeptname());
            datas.get(positionItemMap.get("保洁单位")).setShowInfo_one(deptInfo.getDeptname());
            mView.notifyAdapter();
        }
    }

    /**
     * 跳转详情页
     *
     * @param position
     */

    @Override
    public void onItemClick(int position) {
        if (position == positionItemMap.get("说明")) {
            // The memo view is opened read-only when the record is not editable. Its result
            // returns through setValue(int, String).
            mView.toMemoView(mData.getMASTER().getPJ(), position, !isEdit);
            // 保洁情况
        } else if (position == positionItemMap.get("保洁情况")) {
            toRCCleanView();
            // 保洁单位
        } else if (position == positionItemMap.get("保洁单位")) {

            // The unit selector opens only when editable, pre-filled with the current unit and a
            // fixed type code. The chosen unit comes back through setValue(String, Object).
            if (isEdit) {
                UserDeptInfo deptInfo = new UserDeptInfo();
                deptInfo.setDeptcode(mData == null ? "" : mData.getMASTER().getCLEAN_UNIT_CODE());
                deptInfo.setDeptname(mData == null ? "" : mData.getMASTER().getCLEAN_UNIT_NAME());
                deptInfo.setDept_type_code("10111");
                deptInfo.setDept_type_name("保洁单位");
                mView.toChoseDeptView(deptInfo);
            }
        }
    }

    @Override
    public PS_CAR_CLEAN_INFO getCarCleanInfo() {
        // Copies the 车次 row's text upper-cased into the master before returning, so "k123" is
        // stored as "K123".
        String trainCode = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
        mData.getMASTER().setTRAIN_CODE(trainCode);
        return mData;
    }

    @Override
    public TB_CLN_CARCLEAN_PIC getPhoto(String mFilePath) {
        TB_CLN_CARCLEAN_PIC photo = new TB_CLN_CARCLEAN_PIC();
        photo.setPIC_ID(AppTools.getUUID());
        photo.setMASTER_ID(mData.getMASTER().getMASTER_ID());
        // Ensures CleanConst.ROOT_PATH exists; the photo itself keeps the path that was passed in.
        if (!AppFile.isFileExistSD(CleanConst.ROOT_PATH)) {// 判断路径是否存在
            AppFile.createPath(CleanConst.ROOT_PATH);// 不存在先创建。
        }
        photo.setPIC_LOCAL_PATH(mFilePath);
        // The name is the text after the last '/', so "/pics/a.jpg" gives "a.jpg". With no '/',
        // lastIndexOf returns -1 and the whole path is kept.
        photo.setPIC_NAME(mFilePath.substring(mFilePath.lastIndexOf("/") + 1));
        return photo;
    }

    @Override
    public void addPhoto(TB_CLN_CARCLEAN_PIC pic) {

        if (mData.getPHOTOS() == null) {
            mData.setPHOTOS(new ArrayList<TB_CLN_CARCLEAN_PIC>());
        }
        // New photos are inserted at the front, so the newest appears first. The row is then
        // pointed at the same list again.
        mData.getPHOTOS().add(0, pic);
        datas.get(positionItemMap.get("拍照图片")).setObject(mData.getPHOTOS());
        mView.notifyAdapter();
    }

    @Override
    public void removePhoto(int index) {

        // Deletes the local file if it exists before dropping the entry. index must be valid for
        // PHOTOS.
        String localPath = mData.getPHOTOS().get(index).getPIC_LOCAL_PATH();
        if (AppFile.isFileExistSD(localPath)) {
            AppFile.delFile(new File(localPath));
        }
        mData.getPHOTOS().remove(index);
        datas.get(positionItemMap.get("拍照图片")).setObject(mData.getPHOTOS());
        mView.notifyAdapter();

    }

    @Override
    public void updateRcCarCleanInfo(List<PS_CARCLEAN_DETAIL> carcleanDetail) {
        // CleanHelper recomputes the scores and calls back. The callback replaces mData with the
        // returned data and refreshes four rows. A deep score of "-1" is shown blank, matching
        // initItem's handling of SD_AVG_SCORE.
        CleanHelper.getInstance().updatePsCleanScore(mData, carcleanDetail, new CleanHelper.UpdatePsScoreCallBack() {
            @Override
            public void callBack(String rcScore, String sdScore, String scoreCode, String scoreName, int count, Object data) {
                mData = (PS_CAR_CLEAN_INFO) data;
                datas.get(positionItemMap.get("日常成绩")).setShowInfo_one(rcScore);
                datas.get(positionItemMap.get("深度成绩")).setShowInfo_one(sdScore.equals("-1") ? "" : sdScore);
                datas.get(positionItemMap.get("保洁情况")).setShowInfo_one("已填写" + count + "条保洁情况");
                datas.get(positionItemMap.get("评价")).setShowInfo_one(scoreName);
                mView.notifyAdapter();
            }
        });
    }

    /**
     * Returns false when CX_CODE is empty or the 车底号 row is blank. Otherwise it stores the
     * upper-cased value as CDH and returns true.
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
        // 判断车次是否填写。
        String trainCode = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
        // Checks run in order: train code present, train code format, acceptance person, cleaning
        // unit. The first failure shows a message and stops. The train code is written to the
        // master before the later checks, so it stays updated even when one of them fails.
        if (trainCode.equals("")) {
            mView.showMessage("请填写车次..");
        } else if (!isMatcherTrainCode(trainCode)) {
            mView.showMessage("车次格式输入不正确.");
        } else {
            mData.getMASTER().setTRAIN_CODE(trainCode);
            // 判断检查人是否填写。
            String jcr = datas.get(positionItemMap.get("餐饮段验收人")).getShowInfo_one().toUpperCase();
            if (jcr.equals("")) {
                mView.showMessage("请填写餐饮段验收人..");
            } else {
                // 选择保洁单位
                if (mData.getMASTER().getCLEAN_UNIT_CODE().equals("")) {
                    mView.showMessage("请选择保洁单位.");
                } else {
                    // KYD_CHECK_MAN is written only after every check has passed.
                    mData.getMASTER().setKYD_CHECK_MAN(jcr);
                    mView.showLoading("保存中..");
                    SavePsCarCleanAsyncTask asyncTask = new SavePsCarCleanAsyncTask(mData);
                    asyncTask.setOnCallBackListener(new OnCallBackListener() {
                        @Override
                        public void onCallBack(int result, Object obj) {
                            mView.dismissLoading();
                            WebServiceResult<PS_CAR_CLEAN_INFO> wsResult = (WebServiceResult<PS_CAR_CLEAN_INFO>) obj;
                            // A result of 1 means success. Any other value shows the message
                            // carried by the returned WebServiceResult. The loading dialog is
                            // dismissed in both cases.
                            if (result!=1) {
                                mView.showMessage(wsResult.getMsg());
                            } else {
                                mView.saveOnSuccess();
                            }
                        }
                    });
                    asyncTask.execute();
                }
            }
        }
    }

    @Override
    public boolean isEnable() {
        return isEdit;
    }

    /**
     * 初始化
     */
    private void init() {
        positionItemMap = new HashMap<String, Integer>();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (mData == null) {
            // A new model is built from CleanHelper with fixed arguments, and isAdd records that
            // this happened.
            mData = CleanHelper.getInstance().getPsModel("68003", "餐车");
            isAdd = true;
        } else {
            isAdd = false;
        }
    }

    /**
     * 初始化编辑状态
     */
    private void initIsEdit() {
        // Editability is decided by CleanHelper from the record's contents.
        isEdit = CleanHelper.getInstance().initIsEditPs(mData);
    }

    /**
     * 重新初始化界面
     */
    private void initItem() {

        // Rows are rebuilt from scratch. Each index put into positionItemMap must equal the row's
        // position in add order, so inserting a row means renumbering every later put.
        datas = new ArrayList<AdapterEditEntity>();

        // 保洁日期
        AdapterEditEntity item3 = new AdapterEditEntity();
        item3.setTitle("保洁日期 :");
        // The date, train code and acceptance rows get an input type only when editable, and type
        // 0 otherwise.
        if (isEdit) {
            item3.setType(8);
        } else {
            item3.setType(0);
        }
        // Shows the first ten characters of CLEAN_DATE. A shorter value would throw
        // StringIndexOutOfBoundsException.
        item3.setShowInfo_one(mData.getMASTER().getCLEAN_DATE().substring(0, 10));
        datas.add(item3);
        positionItemMap.put("保洁日期", 0);

        // 车次
        AdapterEditEntity item1 = new AdapterEditEntity();
        item1.setTitle("车次 :");
        if (isEdit) {
            item1.setType(4);
        } else {
            item1.setType(0);
        }
        item1.setShowInfo_one(mData.getMASTER().getTRAIN_CODE());
        datas.add(item1);
        positionItemMap.put("车次", 1);


        // 验收人
        AdapterEditEntity item4 = new AdapterEditEntity();
        if (isEdit) {
            item4.setType(13);
        } else {
            item4.setType(0);
        }
        item4.setTitle("验收人 :");
        item4.setDescription("餐饮段");
        item4.setShowInfo_one(mData.getMASTER().getKYD_CHECK_MAN());
        datas.add(item4);
        positionItemMap.put("餐饮段验收人", 2);

        //保洁单位
        AdapterEditEntity item20 = new AdapterEditEntity();
        // The unit row keeps type 3 even when the record is read-only; onItemClick checks isEdit
        // instead.
        item20.setType(3);
        item20.setTitle("保洁单位 :");
        if (mData.getMASTER().getCLEAN_UNIT_CODE().equals("")) {
            item20.setShowInfo_one("请选择保洁单位");
        } else {
            item20.setShowInfo_one(mData.getMASTER().getCLEAN_UNIT_NAME());
        }
        datas.add(item20);
        positionItemMap.put("保洁单位", 3);

        AdapterEditEntity item6 = new AdapterEditEntity();
        item6.setType(3);
        item6.setTitle("保洁情况 :");
        List<PS_CARCLEAN_DETAIL> slaves = mData.getSLAVES();
        // The summary counts SLAVES entries. Null or empty shows a prompt, and three entries show
        // "已填写3条保洁情况".
        if (slaves == null || slaves.size() == 0) {
            item6.setShowInfo_one("请填写保洁情况");
        } else {
            item6.setShowInfo_one("已填写" + slaves.size() + "条保洁情况");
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
        int sd = mData.getMASTER().getSD_AVG_SCORE();
        // A stored deep score of -1 is displayed as an empty string.
        item100.setShowInfo_one(sd == -1 ? "" : String.valueOf(sd));
        datas.add(item100);
        positionItemMap.put("深度成绩", 6);

        AdapterEditEntity item70 = new AdapterEditEntity();
        item70.setTitle("拍照图片 :");
        item70.setSubTitle("(长按删除照片)");
        item70.setType(14);
        // The row holds the PHOTOS list itself, which may be null for a new record; addPhoto
        // creates the list on first use.
        item70.setObject(mData.getPHOTOS());
        datas.add(item70);
        positionItemMap.put("拍照图片", 7);
        AdapterEditEntity item110 = new AdapterEditEntity();
        item110.setType(0);
        item110.setTitle("评价 :");
        item110.setShowInfo_one(mData.getMASTER().getSCORE_NAME());
        datas.add(item110);
        positionItemMap.put("评价", 8);

        // 说明
        AdapterEditEntity item10 = new AdapterEditEntity();
        item10.setType(3);
        item10.setTitle("说明 :");
        item10.setShowInfo_one(mData.getMASTER().getPJ());
        datas.add(item10);
        positionItemMap.put("说明", 9);
    }

    /**
     * 跳转控件操作
     */
    private void toRCCleanView() {
        mView.toRcCleanView();
    }

    private void toSDCleanView() {

    }

    private int getSDAvgScore() {

        // Returns 100 when there are no details at all.
        if (mData == null || mData.getSLAVES() == null || mData.getSLAVES().size() == 0) {
            return 100;
        }

        // Each detail with SD_SLAVE contributes 100 minus the sum of its JC_SCORE values. Details
        // without SD_SLAVE contribute nothing but still count in the integer divisor. For example,
        // deductions of 5 and 10 plus one detail without SD_SLAVE give (95+90)/3 = 61.
        int sum = 0;
        for (PS_CARCLEAN_DETAIL detail : mData.getSLAVES()) {
            if (detail.getSD_SLAVE() != null) {
                int dwSum = 0;
                for (TB_CLN_CARCLEAN_SLAVE_SD_OR sd : detail.getSD_SLAVE()) {
                    dwSum += sd.getJC_SCORE();
                }
                dwSum = 100 - dwSum;
                sum += dwSum;
            }
        }
        return sum / mData.getSLAVES().size();
    }

    private boolean isMatcherTrainCode(String trainCode) {
        // 车次：可选一位大写字母加1至5位数字
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(trainCode);//用“匹配器”判断字符串内容是否和正则内容相同
        return m.matches();//返回是否匹配上了
    }

    private final int DEFAULT_CX_NUM = 8;

    /**
     * Defaults to true until initIsEdit sets it; isEnable reports it and loadView passes its
     * negation to the adapter.
     */
    private boolean isEdit = true;
    /**
     * Plan list stored by loadView.
     */
    private List<VI_CLN_CARCLEAN_PS_PLAN> PLAN = null;
}
