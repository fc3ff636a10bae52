/*
 * Backs a detail screen for one GIVEAWAY record. loadView stores the record, or fetches a fresh
 * one from IssueDetailModel when given null, fixes whether it may be edited, and builds the row
 * list the view displays. positionItemMap links each row title to its index in datas, so setValue,
 * onItemClick and saveToUpload can find rows by name. Those handlers write changes into both the
 * record's provide part and the matching row, then ask the view to refresh. saveToUpload checks
 * the rows, copies them into the record and sends it as JSON. loadView must run before any other
 * call, because it creates the map, the model and the rows.
 */
package com.qh.sj_books.food_issued.home.detail;

import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_MASTER;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.food_issued.home.carClass.model.CarClassInfo;
import com.qh.sj_books.food_issued.model.GIVEAWAY;
import com.qh.sj_books.food_issued.model.IssueDetailModel;
import com.qh.sj_books.food_issued.webservice.SaveProvideAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.Style20Model;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IssueHomeDetailPresenter extends BasePresenterImpl<IssueHomeDetailContract.View>
        implements IssueHomeDetailContract.Presenter {

    /**
     * True only when loadView received null and initData fetched a fresh record from the model.
     */
    private boolean isAdd = false;// 是否新增
    /**
     * Keys are row titles without the " :" suffix. initItem maps 乘务日期 to 0, 餐车班组 to 1, 车次 to 2,
     * 编组辆数 to 3 and 运行区段 to 4, matching the order the rows are added.
     */
    private Map<String, Integer> positionItemMap = null;
    private TB_CLN_BEDDING_MASTER beddingMaster = null;// 一次性被服

    private GIVEAWAY giveAway = null;

    private List<AdapterEditEntity> datas = null;
    /**
     * Set once in loadView and not changed afterwards; it picks the row types and gates
     * onItemClick.
     */
    private boolean isEdit = false;// 是否可以编辑

    private int type = 0;// 类型

    private IssueDetailModel detailModel = null; // 数据层操作

    private void init() {
        positionItemMap = new HashMap<>();
        detailModel = new IssueDetailModel();
    }

    private void initData() {
        if (giveAway == null) {
            giveAway = detailModel.getGiveAwayInfoByCar();
            isAdd = true;
        } else {
            isAdd = false;
        }

    }

    /**
     * 设置是否可以编辑
     */
    private void initIsEdit() {

        // A new record is always editable. An existing one is editable only when the user is a
        // mealer, the dept code under "10104" equals INSERT_DEPT_CODE, and STATUS is 0 or below. A
        // missing dept is compared as "".
        if (isAdd) {
            isEdit = true;
        } else {
            if (!AppUserInfo.isMealer()) {
                isEdit = false;
            } else {
                UserDeptInfo deptClassInfo = AppUserInfo.getUserDept("10104");
                String deptCode = (deptClassInfo == null) ? "" : deptClassInfo.getDeptcode();

                if (!giveAway.getProvide().getINSERT_DEPT_CODE().equals(deptCode)) {
                    isEdit = false;
                } else {
                    if (giveAway.getProvide().getSTATUS() > 0) {
                        isEdit = false;
                    } else {
                        isEdit = true;
                    }
                }

            }
        }

    }

    private String getEdtRightInfo(int num) {
        // For example, 5 gives "( 库存: 5 )".
        return "( 库存: " + num + " )";
    }

    /**
     * The sort value must equal the index this row gets in datas, otherwise lookups by title reach
     * the wrong row.
     */
    private void setModel20Info(String title, int num, int sort) {
        Style20Model model = new Style20Model();
        model.setTitle(title);
        model.setType(22);
        model.setShowInfo_one(num + "");
        model.setSubTitle("当前数量：");
        model.setEnable(isEdit);
        model.setEdtRightInfo("");
        datas.add(model);
        positionItemMap.put(title, sort);
    }

    private void initItem() {

        // Incremented after each row so every title maps to its row's index.
        int r = 0;

        datas = new ArrayList<>();
        AdapterEditEntity item15 = new AdapterEditEntity();

        // When editable, each row gets an input type (8, 3 or 4); otherwise it gets type 0.
        if (isEdit) {
            item15.setType(8);
        } else {
            item15.setType(0);
        }

        item15.setTitle("乘务日期 :");
        // Keeps the first ten characters of PROVIDE_DATE. A shorter string throws
        // StringIndexOutOfBoundsException.
        item15.setShowInfo_one((giveAway.getProvide().getPROVIDE_DATE()).substring(0, 10));
        datas.add(item15);

        positionItemMap.put("乘务日期", r++);


        AdapterEditEntity item10 = new AdapterEditEntity();

        if (isEdit) {
            item10.setType(3);
        } else {
            item10.setType(0);
        }


        item10.setTitle("餐车班组 :");
        item10.setShowInfo_one(giveAway.getProvide().getPROVIDE_CC_CLASS_NAME());
        datas.add(item10);

        positionItemMap.put("餐车班组", r++);

        AdapterEditEntity item12 = new AdapterEditEntity();
        item12.setTitle("车次 :");

        if (isEdit) {
            item12.setType(4);
        } else {
            item12.setType(0);
        }

        item12.setLength(-1);
        item12.setShowInfo_one(giveAway.getProvide().getTRAIN_CODE());
        datas.add(item12);

        positionItemMap.put("车次", r++);


        AdapterEditEntity item2 = new AdapterEditEntity();
        item2.setTitle("编组辆数 :");

        if (isEdit) {
            item2.setType(3);
        } else {
            item2.setType(0);
        }

        String bzName = (giveAway.getProvide().getBZ_NAME());
        // When nothing is chosen, the row shows a prompt. saveToUpload therefore checks BZ_CODE,
        // not this text.
        bzName = bzName.equals("") ? "请选择编组辆数" : bzName;

        item2.setShowInfo_one(bzName);

        datas.add(item2);

        positionItemMap.put("编组辆数", r++);


        AdapterEditEntity item16 = new AdapterEditEntity();

        if (isEdit) {
            item16.setType(4);
        } else {
            item16.setType(0);
        }

        item16.setLength(-1);
        item16.setTitle("运行区段 :");
        item16.setShowInfo_one(giveAway.getProvide().getYXQD());
        datas.add(item16);

        positionItemMap.put("运行区段", r++);

    }

    @Override
    public void loadView(GIVEAWAY giveaway, int type) {
        this.giveAway = giveaway;
        this.type = type;

        // The order matters. init creates the map and model that initData uses, initIsEdit reads
        // the record initData settles, and initItem reads isEdit.
        init();
        initData();
        initIsEdit();// 初始化 后续不需也不应该改变

        initItem();

        // The second argument tells the view the list is read-only.
        mView.setAdapter(datas, !isEdit);
    }

    @Override
    public void setValue(int position, String info) {

        // Only the date row is handled. Any other position changes nothing.
        if (isBelongPosition("乘务日期", position)) {
            giveAway.getProvide().setPROVIDE_DATE(info);
            datas.get(positionItemMap.get("乘务日期")).setShowInfo_one(info);
            mView.notifyAdapter();
        }

    }

    @Override
    public void setValue(int position, Object object) {

    }

    @Override
    public void setValue(String title, Object object) {
        // Titles here carry no " :" suffix. For 餐车班组, an object that is not a CarClassInfo is
        // ignored. For 编组辆数, the object is cast to TB_SYS_PARAMETER without a check.
        if (title.equals("餐车班组")) {
            if (object instanceof CarClassInfo) {
                CarClassInfo model = (CarClassInfo) object;

                giveAway.getProvide().setPROVIDE_CC_CLASS_CODE(model.getBZBH());
                giveAway.getProvide().setPROVIDE_CC_CLASS_NAME(model.getBZMC());
                datas.get(positionItemMap.get("餐车班组")).setShowInfo_one(model.getBZMC());
                mView.notifyAdapter();
            }
        } else if (title.equals("编组辆数")) {
            TB_SYS_PARAMETER sys = (TB_SYS_PARAMETER) object;
            giveAway.getProvide().setBZ_CODE(sys.getPARA_CODE());
            giveAway.getProvide().setBZ_NAME(sys.getPARA_NAME());
            datas.get(positionItemMap.get(title)).setShowInfo_one(sys.getPARA_NAME());
            mView.notifyAdapter();
        }

    }

    @Override
    public void setValue(String title, String info) {
        // If the title is not in the map, get returns null and unboxing it throws
        // NullPointerException.
        int position = positionItemMap.get(title);
        setValue(position, info);
    }

    @Override
    public void onItemClick(int position) {

        // Clicks on a read-only record are ignored.
        if (!isEdit) {
            return;
        }
        if (position == positionItemMap.get("编组辆数")) {
            String info = datas.get(position).getShowInfo_one();
            TB_SYS_PARAMETER sysParameter = new TB_SYS_PARAMETER();
            // Prefills the editor with the record's current code and name, so an earlier choice is
            // shown as selected.
            sysParameter.setPARA_CODE(giveAway == null ? "" : giveAway.getProvide().getBZ_CODE());
            sysParameter.setPARA_NAME(giveAway == null ? "" : giveAway.getProvide().getBZ_NAME());
            sysParameter.setPARA_TYPE_CODE("65000");
            sysParameter.setPARA_TYPE_NAME("编组辆数");
            mView.toEditView(position, info, sysParameter, 601);
        } else if (position == positionItemMap.get("餐车班组")) {
            mView.toGetCarClassView(position);
        }

    }

    private int getWpNum(String title) {
        // Parses the row text as an int. Text that is not a number throws NumberFormatException,
        // and a title missing from the map throws NullPointerException.
        String num = datas.get(positionItemMap.get(title)).getShowInfo_one();
        return Integer.valueOf(num);
    }

    /**
     * 保存物品数据
     */
    private void saveByWp() {
        /*** 高铁赠品 ***/
        giveAway.getWpCar().setGTZP_LS(getWpNum("高铁赠品零食"));
        // Each count is read from the row registered under that title, so every title used here
        // must be present in positionItemMap.
        giveAway.getWpCar().setGTZP_KQS(getWpNum("高铁赠品矿泉水"));
        giveAway.getWpCar().setVIP_SW_ZC(getWpNum("VIP商务早餐"));
        giveAway.getWpCar().setVIP_ZC(getWpNum("VIP正餐"));
        giveAway.getWpCar().setVIP_ZC_QC(getWpNum("VIP全素正餐"));
        giveAway.getWpCar().setVIP_TANG(getWpNum("VIP汤"));
        giveAway.getWpCar().setVIP_KF(getWpNum("VIP咖啡"));
        giveAway.getWpCar().setVIP_LDC(getWpNum("VIP立顿茶"));
        giveAway.getWpCar().setVIP_HY(getWpNum("VIP汇源果汁"));
        giveAway.getWpCar().setVIP_CZ(getWpNum("VIP橙汁"));
        giveAway.getWpCar().setVIP_BWS_GZM(getWpNum("VIP八王寺(果子蜜)"));
        giveAway.getWpCar().setVIP_BWS_PT(getWpNum("VIP八王寺(葡萄味)"));
        giveAway.getWpCar().setVIP_HKB(getWpNum("VIP航空杯"));
        giveAway.getWpCar().setVIP_ZB(getWpNum("VIP纸杯"));
    }

    /**
     * 上传数据
     */
    @Override
    public void saveToUpload() {

        // The checks run in order: car class, train code, composition, section. The first empty
        // one shows a message and stops without saving.
        String cy = datas.get(positionItemMap.get("餐车班组")).getShowInfo_one();
        if (cy.equals("")) {
            mView.showMessage("请填写餐车班组..");
            return;
        }

        // The input is upper-cased before checking and storing, so "g12" is saved as "G12".
        String trainCode = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
        if (trainCode.equals("")) {
            mView.showMessage("请填写车次..");
            return;
        }
        giveAway.getProvide().setTRAIN_CODE(trainCode);

        // Checks the stored code rather than the row text, because the row shows a prompt when no
        // composition is chosen.
        if (giveAway.getProvide().getBZ_CODE().equals("")) {
            mView.showMessage("请选择编组.");
            return;
        }

        String yxqd = datas.get(positionItemMap.get("运行区段")).getShowInfo_one();

        if (yxqd.equals("")) {
            mView.showMessage("请填写运行区段.");
            return;
        }

        giveAway.getProvide().setYXQD(yxqd);
        // The class code is cleared and the name is taken from the row text, replacing what
        // setValue stored for 餐车班组.
        giveAway.getProvide().setPROVIDE_CC_CLASS_CODE("");
        giveAway.getProvide().setPROVIDE_CC_CLASS_NAME(cy);
        saveToWS();
    }

    /**
     * 保存数据到webservice
     */
    private void saveToWS() {

        mView.showLoading();
        // The record is serialized when the task is created, so edits made afterwards are not
        // sent.
        SaveProvideAsyncTask asyncTask = new SaveProvideAsyncTask(AppTools.getJsonString(giveAway));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                // The loading indicator is dismissed before the result is checked. A result of 1
                // counts as success; anything else shows the returned message.
                mView.dismissLoading();

                WebServiceResult<GIVEAWAY> resultInfo = (WebServiceResult<GIVEAWAY>) obj;

                String msg = resultInfo.getMsg();
                if (result != 1) {
                    mView.showMessage(msg);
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

    private boolean isBelongPosition(String key, int position) {
        // Returns false for an unknown key instead of failing on the map lookup.
        if (!positionItemMap.containsKey(key)) {
            return false;
        }
        return (position == positionItemMap.get(key));
    }

    /**
     * 判断车次编码是否标准
     *
     * @return 非法返回false
     */
    private boolean isMatcherTrainCode(String trainCode) {
        // Allows at most one uppercase letter followed by 1 to 5 digits. "G1234" and "123" match,
        // while "GD12" and "123456" do not; lowercase letters fail.
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(trainCode);
        return m.matches();
    }

}
