/*
 * Backs a form for viewing, creating or editing one GIVEAWAY2 record, kept in the presenter's
 * fields and shown as six rows. loadView stores the record and builds state in a fixed order: it
 * creates the map and model, picks add or edit mode, decides editability, then builds the rows and
 * hands them to the view. The view then calls back with row clicks and chosen values. The setValue
 * overloads copy each choice into both the record and its row before refreshing the view.
 * saveToUpload checks the fields in order and, if all pass, sends the whole record as JSON in a
 * background task.
 */
package com.qh.sj_books.food_issued_or.home.detail;

import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_MASTER;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.food_issued.model.IssueDetailModel;
import com.qh.sj_books.food_issued.webservice.SaveProvideAsyncTask;
import com.qh.sj_books.food_issued_or.home.model.GIVEAWAY2;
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

public class IssueHomeDetailPresenter extends BasePresenterImpl<IssueHomeDetailContract.View> implements IssueHomeDetailContract.Presenter {
    /**
     * 新增还是编辑  true:新增 false:编辑
     */
    private boolean isAdd = false;
    // 记录字段所处位置
    private Map<String, Integer> positionItemMap = null;
    //床套主表
    private TB_CLN_BEDDING_MASTER beddingMaster = null;
    //当前发放信息
    private GIVEAWAY2 giveAway = null;
    //展示的页面数据
    private List<AdapterEditEntity> datas = null;
    /**
     * 是否可编辑 true 可编辑 false 不可编辑
     */
    private boolean isEdit = false;
    private int type = 0;
    //查询数据接口
    private IssueDetailModel detailModel = null;


    //原车型
    private String cxCode = "";


    //初始化
    private void init() {
        // Runs on every loadView call, so positions and model from an earlier load are replaced,
        // not merged.
        positionItemMap = new HashMap<>();
        detailModel = new IssueDetailModel();
    }

    //初始化数据
    private void initData() {
        // A null argument means a new record: one is taken from detailModel and isAdd is set.
        // Otherwise cxCode keeps the vehicle type as loaded, which saveToUpload compares against
        // later.
        if (giveAway == null) {
            giveAway = detailModel.getGiveAwayInfoByCar2();
            isAdd = true;
        } else {
            isAdd = false;
            cxCode = giveAway.getProvide().getCX_CODE();
        }

    }

    //判断是否可编辑
    private void initIsEdit() {
        // A new record is always editable. An existing one is editable only for a mealer user with
        // STATUS below 2. For example, STATUS 1 is editable and STATUS 2 is read-only; any
        // non-mealer gets read-only.
        if (isAdd) {
            //新增可编辑
            isEdit = true;
        } else {
            if (AppUserInfo.isMealer()) {
                //配餐单位可编辑
                if (
                        giveAway.getProvide().getSTATUS() >= 2
                ) {
                    isEdit = false;
                } else {
                    isEdit = true;
                }
            } else {
                isEdit = false;
            }
        }
    }

    /**
     * 右侧显示   库存数量
     *
     * @param showNum
     */

    private String getEdtRightInfo(int showNum) {
        // For example, 5 gives "( 库存: 5 )".
        return "( 库存: " + showNum + " )";
    }

    /**
     * Appends a type 22 row whose count text is num, enabled by isEdit, and maps title to sort.
     * sort must equal the row's real index in datas, because every position lookup assumes the map
     * and the list agree.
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


    //初始化界面
    private void initItem() {
        // index rises in step with each datas.add, so the map value is the list index: 乘务日期 0, 车次
        // 1, 编组辆数 2, 车型 3, 担当段 4, 运行区段 5. Map keys leave out the " :" that the titles carry.
        datas = new ArrayList<>();
        int index = 0;

        //乘务日期
        AdapterEditEntity item1 = new AdapterEditEntity();
        if (isEdit) {//可编辑的
            item1.setType(8);
        } else {//不可编辑的
            item1.setType(0);
        }
        item1.setTitle("乘务日期 :");
        // Keeps only the first ten characters of CCRQ, dropping anything after them; a shorter
        // string would throw StringIndexOutOfBoundsException.
        item1.setShowInfo_one(giveAway.getProvide().getCCRQ().substring(0, 10));
        datas.add(item1);
        positionItemMap.put("乘务日期", index);
        index++;



        //车次
        AdapterEditEntity item2 = new AdapterEditEntity();
        item2.setTitle("车次 :");
        if (isEdit) {//可编辑的
            item2.setType(4);
        } else {//不可编辑的
            item2.setType(0);
        }
        item2.setLength(-1);
        item2.setShowInfo_one(giveAway.getProvide().getTRAIN_CODE());
        datas.add(item2);
        positionItemMap.put("车次", index);
        index++;


        //编组辆数
        AdapterEditEntity item3 = new AdapterEditEntity();
        item3.setTitle("编组辆数 :");
        if (isEdit) {//可编辑的
            item3.setType(3);
        } else {//不可编辑的
            item3.setType(0);
        }
        String bzName = giveAway.getProvide().getBZ_NAME();
        // BZ_NAME must not be null, since equals is called on it; an empty name shows a prompt
        // instead.
        if (bzName.equals("")) {
            bzName = "请选择编组辆数";
        }
        item3.setShowInfo_one(bzName);
        datas.add(item3);
        positionItemMap.put("编组辆数", index);
        index++;


        //车型
        AdapterEditEntity item4 = new AdapterEditEntity();
        item4.setTitle("车型 :");
        if (isEdit) {//可编辑的
            item4.setType(3);
        } else {//不可编辑的
            item4.setType(0);
        }
        String cxName = giveAway.getProvide().getCX_NAME();
        if (cxName.equals("")) {
            cxName = "请选择车型";
        }
        item4.setShowInfo_one(cxName);
        datas.add(item4);
        positionItemMap.put("车型", index);
        index++;

        // 担当段
        AdapterEditEntity item5 = new AdapterEditEntity();
        item5.setTitle("担当段 :");
        // This row's type does not depend on isEdit. The prompt is chosen by testing the code, not
        // the name, and clicks still only open the chooser when isEdit is true.
        item5.setType(3);
        if (giveAway.getProvide().getDD_KYD_CODE().equals("")) {
            item5.setShowInfo_one("请选择担当段");
        } else {
            item5.setShowInfo_one(giveAway.getProvide().getDD_KYD_NAME());
        }
        datas.add(item5);
        positionItemMap.put("担当段", index);
        index++;

        //运行区段
        AdapterEditEntity item6 = new AdapterEditEntity();
        if (isEdit) {//可编辑的
            item6.setType(4);
        } else {//不可编辑的
            item6.setType(0);
        }
        item6.setLength(-1);
        item6.setTitle("运行区段 :");
        item6.setShowInfo_one(giveAway.getProvide().getYXQD());
        datas.add(item6);
        positionItemMap.put("运行区段", index);
        index++;
    }

    //详细设置页面
    @Override
    public void loadView(GIVEAWAY2 giveAway, int type) {
        // The order matters: init creates detailModel, which initData needs. initData sets isAdd,
        // which initIsEdit reads. initItem reads isEdit, and the view receives !isEdit as its
        // read-only flag.
        this.giveAway = giveAway;
        this.type = type;
        //初始化
        init();
        //初始化数据
        initData();
        //初始化字段是否可编辑
        initIsEdit();

        //初始化item
        initItem();


        //显示界面信息
        mView.setAdapter(datas, !isEdit);

    }

    @Override
    public void setValue(int position, String val) {
        // Only the 乘务日期 row is handled; any other position is ignored. The date goes to the record
        // and the row text, then the view is refreshed.
        if (isBelongPosition("乘务日期", position)) {
            giveAway.getProvide().setCCRQ(val);
            datas.get(positionItemMap.get("乘务日期")).setShowInfo_one(val);
            mView.notifyAdapter();
        }
    }

    @Override
    public void setValue(int position, Object object) {//未使用

    }

    @Override
    public void setValue(String key, Object object) {
        // key must be a map key. object is cast to TB_SYS_PARAMETER for 编组辆数 and 车型, and to
        // UserDeptInfo for 担当段, so another type throws ClassCastException. Any other key changes
        // nothing.
        if (key.equals("编组辆数")) {
            TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) object;
            giveAway.getProvide().setBZ_CODE(parameter.getPARA_CODE());
            giveAway.getProvide().setBZ_NAME(parameter.getPARA_NAME());
            datas.get(positionItemMap.get(key)).setShowInfo_one(parameter.getPARA_NAME());
            mView.notifyAdapter();
        } else if (key.equals("车型")) {
            TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) object;
            giveAway.getProvide().setCX_CODE(parameter.getPARA_CODE());
            giveAway.getProvide().setCX_NAME(parameter.getPARA_NAME());
            datas.get(positionItemMap.get(key)).setShowInfo_one(parameter.getPARA_NAME());
            mView.notifyAdapter();
        } else if (key.equals("担当段")) {
            UserDeptInfo deptInfo = (UserDeptInfo) object;
            giveAway.getProvide().setDD_KYD_CODE(deptInfo.getDeptcode());
            giveAway.getProvide().setDD_KYD_NAME(deptInfo.getDeptname());
            datas.get(positionItemMap.get(key)).setShowInfo_one(deptInfo.getDeptname());
            mView.notifyAdapter();
        }

    }

    @Override
    public void setValue(String key, String val) {
        // Turns a key into its row index and delegates. A key not in the map yields null, and
        // intValue then throws NullPointerException; only "乘务日期" leads to a change.
        setValue(positionItemMap.get(key).intValue(), val);
    }

    @Override
    public void onItemClick(int position) {
        // Clicks do nothing when not editable. Each chooser is seeded with the record's current
        // code and name plus a fixed type code and name; setValue(String, Object) handles these
        // same three keys.
        if (isEdit) {//可编辑的点击
            if (position == positionItemMap.get("编组辆数")) {
                String name = datas.get(position).getShowInfo_one();
                TB_SYS_PARAMETER parameter = new TB_SYS_PARAMETER();
                parameter.setPARA_CODE(giveAway == null ? "" : giveAway.getProvide().getBZ_CODE());
                parameter.setPARA_NAME(giveAway == null ? "" : giveAway.getProvide().getBZ_NAME());
                parameter.setPARA_TYPE_CODE("65000");
                parameter.setPARA_TYPE_NAME("编组辆数");
                //跳转  选择编组辆数
                mView.toEditView(position, name, parameter, 601);
            } else if (position == positionItemMap.get("车型")) {
                String name = datas.get(position).getShowInfo_one();
                TB_SYS_PARAMETER parameter = new TB_SYS_PARAMETER();
                parameter.setPARA_CODE(giveAway == null ? "" : giveAway.getProvide().getCX_CODE());
                parameter.setPARA_NAME(giveAway == null ? "" : giveAway.getProvide().getCX_NAME());
                parameter.setPARA_TYPE_CODE("66000");
                parameter.setPARA_TYPE_NAME("车型");
                //跳转  选择车型
                mView.toEditView(position, name, parameter, 603);
            } else if (position == positionItemMap.get("担当段") && isEdit) {
                UserDeptInfo deptInfo = new UserDeptInfo();
                deptInfo.setDeptcode(giveAway == null ? "" : giveAway.getProvide().getDD_KYD_CODE());
                deptInfo.setDeptname(giveAway == null ? "" : giveAway.getProvide().getDD_KYD_NAME());
                deptInfo.setDept_type_code("10102");
                deptInfo.setDept_type_name("担当段");
                // 选择担当段
                mView.toChoseDDDeptView(deptInfo);
            }
        }
    }

    /**
     * Parses the row text as an int; non-numeric text throws NumberFormatException.
     */
    private int getWpNum(String key) {
        String val = datas.get(positionItemMap.get(key)).getShowInfo_one();
        return Integer.valueOf(val);
    }

    @Override
    public void saveToUpload() {
        // 车次 and 运行区段 are taken from their row texts and copied into the record only here; the
        // other fields were already written by setValue. The train code is upper-cased, so "g123"
        // becomes "G123".
        String trainCode = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();

        //车次
        if (trainCode.equals("")) {
            mView.showMessage("请填写车次..");
            return;
        } else {
            giveAway.getProvide().setTRAIN_CODE(trainCode);
        }
        //编组辆数
        if (giveAway.getProvide().getBZ_CODE().equals("")) {
            mView.showMessage("请选择编组.");
            return;
        }
        //车型
        if (giveAway.getProvide().getCX_CODE().equals("")) {
            mView.showMessage("请选择车型.");
            return;
        }
        //担当段
        if (giveAway.getProvide().getDD_KYD_CODE().equals("")) {
            mView.showMessage("请选择担当段.");
            return;
        }
        //运行区段
        String yxqdStr = datas.get(positionItemMap.get("运行区段")).getShowInfo_one();
        if (yxqdStr.equals("")) {
            mView.showMessage("请填写运行区段.");
            return;
        }
        giveAway.getProvide().setYXQD(yxqdStr);


        //车型不一样
        if (!giveAway.getProvide().getCX_CODE().equals(cxCode)
                && giveAway.getProvide().getSTATUS() > 0) {
            mView.showMessage("已请领物品,无法更改车型.");
            return;
        }

        saveToWS();
    }

    /**
     * 提交
     * 保存到WS
     */
    private void saveToWS() {
        // Loading is dismissed on every callback before the outcome is checked. The result is cast
        // before flag is read; flag 1 reports success, and any other value shows the returned
        // message.
        mView.showLoading();
        SaveProvideAsyncTask asyncTask = new SaveProvideAsyncTask(AppTools.getJsonString(giveAway));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int flag, Object object) {
                mView.dismissLoading();
                WebServiceResult<GIVEAWAY2> resultInfo = (WebServiceResult<GIVEAWAY2>) object;
                String msg = resultInfo.getMsg();
                if (flag == 1) {
                    mView.saveOnSuccess();
                } else {
                    mView.showMessage(msg);
                }
            }
        });
        asyncTask.execute();
    }


    @Override
    public boolean isEnable() {
        return isEdit;
    }

    private boolean isBelongPosition(String positionName, int position) {
        // True only when the key exists and position equals its stored index.
        return (positionItemMap.containsKey(positionName) && (position == positionItemMap.get(positionName))) ? true : false;
    }

    /**
     * 车次校验
     *
     * @param trainCode
     */
    private boolean isMatcherTrainCode(String trainCode) {
        // Allows at most one uppercase letter followed by one to five digits: "G123" and "123"
        // match, while "GD12" and "123456" do not.
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(trainCode);
        return m.matches();
    }
}
