/*
 * Drives the screen for one handover record of giveaway goods. loadView stores the GIVEAWAY_INFO,
 * creates a new TB_FD_PROVIDE_JC if none exists, decides whether the page is editable, builds
 * eight AdapterEditEntity rows and hands them to the view. The rows' positions are stored by title
 * in positionItemMap, and every later setter, click handler and updateDate finds its row through
 * that map, so loadView must run first. saveToUpload copies the free-text rows back into the
 * record, validates it, sends it as JSON through SaveGiveAwayJcAsyncTask and reports the result
 * through the view.
 */
package com.qh.sj_books.food_issued.apply.jc.detail;

import android.widget.ListView;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.food_issued.apply.jc.ws.SaveGiveAwayJcAsyncTask;
import com.qh.sj_books.food_issued.model.GIVEAWAY;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_JC;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_WP;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.DepartMentModel;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：发放交接
 */

public class IssueJcDetailPresenter extends BasePresenterImpl<IssueJcDetailContract.View>
        implements IssueJcDetailContract.Presenter{


    /**
     * Set to true only by initData when it builds a new record; initIsEdit then allows editing
     * without checking who created it.
     */
    private boolean isAdd = false; //是否新增
    private boolean isCreater = false; //是否创建者
    private boolean isSign = false;
    private boolean isUpload = false; //是否可以上传

    /**
     * Maps each row title, without the trailing " :", to its index in datas; initItem fills it in
     * the same order it adds the rows.
     */
    private Map<String, Integer> positionItemMap = null; //标题Item位置Map

    private ListView listView = null;

    /**
     * Shared data source set by loadView; getGiveAwayInfo returns this same instance, so callers
     * see every edit made here.
     */
    private GIVEAWAY_INFO GIVEAWAYINFO = null; //视图展示的数据源
    /**
     * Rows handed to the view; changing an entry and then calling notifyAdapter is how each setter
     * refreshes the screen.
     */
    private List<AdapterEditEntity> datas = null; //编辑数据

    private int currentStatus = 0;

    /**
     * Computed once per loadView; it selects row types, the adapter's read-only flag, whether
     * clicks are handled, and what isEnable returns.
     */
    private boolean isEdit = false;

    /**
     * A new map on each loadView, so a reload replaces the previous positions.
     */
    private void init(){
        positionItemMap = new HashMap<>();
    }

    /**
     * 描述：初始化数据
     * 1.是否为新建-if为新建就生成基础数据
     */
    private void initData() {
        //1
        if (GIVEAWAYINFO.getProvideJc() == null || GIVEAWAYINFO.getProvideJc().getJC_ID().equals("")) {
            // A record counts as missing when provideJc is null or its JC_ID is empty; the new one
            // gets a UUID and is linked to provideInfo through INFO_ID.
            TB_FD_PROVIDE_JC model = new TB_FD_PROVIDE_JC();

            String jcId = AppTools.getUUID();

            // The department code and name become empty strings when the user has no department
            // under this key.
            UserDeptInfo deptClassInfo = AppUserInfo.getUserDept("10104");
            String deptCode = deptClassInfo == null ? "" : deptClassInfo.getDeptcode();
            String deptName = deptClassInfo == null ? "" : deptClassInfo.getDeptname();

            String insertDate = AppDate.getSystemDateTime();
            String insertUser = AppInfo.userInfo.getUserInfo().getUsercode();

            model.setJC_ID(jcId);
            model.setINFO_ID(GIVEAWAYINFO.getProvideInfo().getINFO_ID());

            // Keeps only the first ten characters of the system date-time, the date part, so the
            // string must be at least that long.
            model.setJC_DATE(insertDate.substring(0,10));//时间只能记录年月日，非时分秒

            model.setINSERT_DATE(insertDate);
            model.setINSERT_USER(insertUser);
            model.setINSERT_DEPT_CODE(deptCode);
            model.setINSERT_DEPT_NAME(deptName);

            // Issued is received minus remaining, so 30 received and 12 left gives 18 issued; both
            // sums are 0 when wpInfo is missing.
            int inventoryNum = getInbentoryNum();
            int remainNum = getRemainNum();
            int issuedNum = inventoryNum - remainNum;

            model.setINVENTORY_NUM(inventoryNum);
            model.setREMAIN_NUM(remainNum);
            model.setISSUED_NUM(issuedNum);

            model.setSTATUS(0);

            GIVEAWAYINFO.setProvideJc(model);
            isAdd = true;
        }

    }

    /**
     * Sums fourteen item counts from provideKc; returns 0 when wpInfo or provideKc is null.
     */
    private int getInbentoryNum() {
        return GIVEAWAYINFO.getWpInfo() == null|| GIVEAWAYINFO.getWpInfo().getProvideKc() == null
                ? 0 : (GIVEAWAYINFO.getWpInfo().getProvideKc().getGTZP_LS()
                + GIVEAWAYINFO.getWpInfo().getProvideKc().getVIP_ZC()
                + GIVEAWAYINFO.getWpInfo().getProvideKc().getGTZP_KQS()
                + GIVEAWAYINFO.getWpInfo().getProvideKc().getVIP_TANG()
                + GIVEAWAYINFO.getWpInfo().getProvideKc().getVIP_SW_ZC()
                + GIVEAWAYINFO.getWpInfo().getProvideKc().getVIP_ZC_QC()
                + GIVEAWAYINFO.getWpInfo().getProvideKc().getVIP_KF()
                + GIVEAWAYINFO.getWpInfo().getProvideKc().getVIP_LDC()
                + GIVEAWAYINFO.getWpInfo().getProvideKc().getVIP_HY()
                + GIVEAWAYINFO.getWpInfo().getProvideKc().getVIP_CZ()
                + GIVEAWAYINFO.getWpInfo().getProvideKc().getVIP_BWS_GZM()
                + GIVEAWAYINFO.getWpInfo().getProvideKc().getVIP_BWS_PT()
                + GIVEAWAYINFO.getWpInfo().getProvideKc().getVIP_HKB()
                + GIVEAWAYINFO.getWpInfo().getProvideKc().getVIP_ZB());
    }

    /**
     * Sums the same fourteen fields from provideWp, so the difference with getInbentoryNum
     * compares like with like; returns 0 when either object is null.
     */
    private int getRemainNum() {
        return GIVEAWAYINFO.getWpInfo() == null|| GIVEAWAYINFO.getWpInfo().getProvideWp() == null
                ? 0 : (GIVEAWAYINFO.getWpInfo().getProvideWp().getGTZP_LS()
                + GIVEAWAYINFO.getWpInfo().getProvideWp().getVIP_ZC()
                + GIVEAWAYINFO.getWpInfo().getProvideWp().getGTZP_KQS()
                + GIVEAWAYINFO.getWpInfo().getProvideWp().getVIP_TANG()
                + GIVEAWAYINFO.getWpInfo().getProvideWp().getVIP_SW_ZC()
                + GIVEAWAYINFO.getWpInfo().getProvideWp().getVIP_ZC_QC()
                + GIVEAWAYINFO.getWpInfo().getProvideWp().getVIP_KF()
                + GIVEAWAYINFO.getWpInfo().getProvideWp().getVIP_LDC()
                + GIVEAWAYINFO.getWpInfo().getProvideWp().getVIP_HY()
                + GIVEAWAYINFO.getWpInfo().getProvideWp().getVIP_CZ()
                + GIVEAWAYINFO.getWpInfo().getProvideWp().getVIP_BWS_GZM()
                + GIVEAWAYINFO.getWpInfo().getProvideWp().getVIP_BWS_PT()
                + GIVEAWAYINFO.getWpInfo().getProvideWp().getVIP_HKB()
                + GIVEAWAYINFO.getWpInfo().getProvideWp().getVIP_ZB());
    }

    /**
     * 描述：初始化页面是否可编辑（只展示和允许修改）
     * 条件：1.判断是否是组长 2.判断是否是新建 3.判断创建者是否为本人(是否修改中) 4.判断状态(是否已上传)
     */
    private void initIsEdit() {
        // The checks run in order and the first match wins, so a non-leader is read-only even on a
        // new record.
        if(!AppUserInfo.isLeader()){//1
            isEdit = false;
        }else if(isAdd){//2
            isEdit = true;
        }else if(!GIVEAWAYINFO.getProvideJc().getINSERT_USER().equals(AppInfo.userInfo.getUserInfo().getUsercode())) {//3
            isEdit = false;
        }else if(GIVEAWAYINFO.getProvideInfo().getSTATUS() > 0) {//4
            isEdit = false;
        }else{
            isEdit = true;
        }
    }

    /**
     * 描述：初始化Item
     */
    private void initItem() {

        // Row order fixes the indices 0 to 7 stored in positionItemMap; adding or moving a row
        // means updating both.
        datas = new ArrayList<>();

        AdapterEditEntity model_1 = new AdapterEditEntity();
        // Type values are read by the view's adapter; the three count rows are always type 0,
        // while the department and note rows are always type 3 and are edited through onItemClick.
        model_1.setType(isEdit?1:0);
        model_1.setTitle("车次 :");
        model_1.setLength(-1);
        model_1.setShowInfo_one(GIVEAWAYINFO.getProvideJc().getTRAIN_CODE());
        datas.add(model_1);
        positionItemMap.put("车次", 0);

        AdapterEditEntity model_2 = new AdapterEditEntity();
        model_2.setType(isEdit?1:0);
        model_2.setTitle("车站 :");
        model_2.setLength(-1);
        model_2.setShowInfo_one(GIVEAWAYINFO.getProvideJc().getSTATION());
        datas.add(model_2);
        positionItemMap.put("车站", 1);

        AdapterEditEntity model_3 = new AdapterEditEntity();
        model_3.setType(isEdit?5:0);
        model_3.setTitle("人数 :");
        model_3.setLength(-1);
        model_3.setShowInfo_one(GIVEAWAYINFO.getProvideJc().getPEOPLE_NUM());
        datas.add(model_3);
        positionItemMap.put("人数", 2);


        AdapterEditEntity model_4 = new AdapterEditEntity();
        model_4.setType(0);
        model_4.setTitle("领取数量 :");
        model_4.setLength(-1);
        // The int counts are turned into text by concatenating an empty string.
        model_4.setShowInfo_one(GIVEAWAYINFO.getProvideJc().getINVENTORY_NUM() + "");
        datas.add(model_4);
        positionItemMap.put("领取数量", 3);

        AdapterEditEntity model_5 = new AdapterEditEntity();
        model_5.setType(0);
        model_5.setTitle("发放数量 :");
        model_5.setLength(-1);
        model_5.setShowInfo_one(GIVEAWAYINFO.getProvideJc().getISSUED_NUM() + "");
        datas.add(model_5);
        positionItemMap.put("发放数量", 4);

        AdapterEditEntity model_6 = new AdapterEditEntity();
        model_6.setType(0);
        model_6.setTitle("剩余数量 :");
        model_6.setLength(-1);
        model_6.setShowInfo_one(GIVEAWAYINFO.getProvideJc().getREMAIN_NUM() + "");
        datas.add(model_6);
        positionItemMap.put("剩余数量", 5);


        AdapterEditEntity model_10 = new AdapterEditEntity();
        model_10.setType(3);
        model_10.setTitle("交接部门 :");
        model_10.setShowInfo_one(GIVEAWAYINFO.getProvideJc().getJC_DEPT_NAME());
        datas.add(model_10);
        positionItemMap.put("交接部门", 6);

        AdapterEditEntity model_20 = new AdapterEditEntity();
        model_20.setType(3);
        model_20.setTitle("备注 :");
        model_20.setShowInfo_one(GIVEAWAYINFO.getProvideJc().getNOTE());
        datas.add(model_20);
        positionItemMap.put("备注", 7);

    }

    @Override
    public void loadView(GIVEAWAY_INFO GIVEAWAYINFO) {
        this.GIVEAWAYINFO = GIVEAWAYINFO;
        init();
        initData();
        initIsEdit();
        initItem();

        // The second argument is the inverse of isEdit.
        mView.setAdapter(datas, !isEdit);
    }

    /**
     * 描述：获取设置当前位置Item
     */
    @Override
    public void setValue(int position, String msg) {
        // This setter accepts only the note row; a value for any other position is ignored.
        if(isBelongPosition("备注",position)){
            GIVEAWAYINFO.getProvideJc().setNOTE(msg);
            datas.get(positionItemMap.get("备注")).setShowInfo_one(msg);
            mView.notifyAdapter();
        }
    }

    @Override
    public void setValue(int position, Object model) {

    }

    @Override
    public void setValue(String title, Object model) {

        // Acts only for this title with a DepartMentModel; it writes both the code and the name to
        // the record, and the name to the row.
        if(title.equals("交接部门") && model instanceof DepartMentModel){
            DepartMentModel model_ =  (DepartMentModel)model;
            GIVEAWAYINFO.getProvideJc().setJC_DEPT_CODE(model_.getDeptcode());
            GIVEAWAYINFO.getProvideJc().setJC_DEPT_NAME(model_.getDeptname());

            datas.get(positionItemMap.get("交接部门")).setShowInfo_one(model_.getDeptname());
            mView.notifyAdapter();
        }
    }

    @Override
    public void setValue(String title, String msg) {
        // A title missing from the map yields null, and unboxing it to int throws
        // NullPointerException.
        setValue(positionItemMap.get(title),msg);
    }

    /**
     * 描述：点击事件
     */
    @Override
    public void onItemClick(int position) {

        // In read-only mode every click is ignored.
        if(!isEdit){
            return;
        }

        // The Integer from the map is unboxed for the comparison; rows other than department, note
        // and remaining count do nothing.
        if(position == positionItemMap.get("交接部门")){
            mView.toChoseDept(GIVEAWAYINFO.getProvideJc().getJC_DEPT_CODE());
        }else if(position == positionItemMap.get("备注")){
            // The current note text is passed to the editor as its hint.
            String hint = datas.get(position).getShowInfo_one();
            mView.toEditView(position,hint,isEdit);
        }else if(position == positionItemMap.get("剩余数量")){
            mView.toFxView();
        }
    }

    /**
     * 描述：请求保存，上传
     * 1.判断是否已填写剩余数量
     * 2.判断车次是否格式不正确
     * 3.判断部门是否为空
     */
    @Override
    public void saveToUpload() {

        // Saving requires a stored provideWp with a non-empty WP_ID, which is what the
        // remaining-count entry provides.
        if(GIVEAWAYINFO.getWpInfo() == null || GIVEAWAYINFO.getWpInfo().getProvideWp() == null || GIVEAWAYINFO.getWpInfo().getProvideWp().getWP_ID().equals("")){
            mView.showMessage("请填写剩余数量.");
            return;
        }

        //判断车次是否格式不正确
        String trainCode = datas.get(positionItemMap.get("车次")).getShowInfo_one();
        // Upper-casing before validation means "g123" passes and is stored as "G123"; an empty
        // train code skips the check.
        trainCode = trainCode.toUpperCase();
        if(!trainCode.equals("") && !isMatcherTrainCode(trainCode)){
            mView.showMessage("车次格式输入不正确.");
            return;
        }
        // The train code is written to the record only after it passes validation.
        GIVEAWAYINFO.getProvideJc().setTRAIN_CODE(trainCode);

        //获取车站
        String station = datas.get(positionItemMap.get("车站")).getShowInfo_one();
        // Station and people count are copied from their rows without any checks.
        GIVEAWAYINFO.getProvideJc().setSTATION(station);

        //获取人数
        String peopleNum = datas.get(positionItemMap.get("人数")).getShowInfo_one();
        GIVEAWAYINFO.getProvideJc().setPEOPLE_NUM(peopleNum);

        //判断交接部门
        String deptName = GIVEAWAYINFO.getProvideJc().getJC_DEPT_NAME();
        // A department name is required before anything is sent.
        if(deptName.equals("")){
            mView.showMessage("请选择交接部门.");
            return;
        }

        // Loading is shown before the task starts, and the callback dismisses it whether the save
        // succeeds or fails.
        mView.showLoading();

        SaveGiveAwayJcAsyncTask saveProvideInVentoryJcAsyncTask
                = new SaveGiveAwayJcAsyncTask(AppTools.getJsonString(GIVEAWAYINFO.getProvideJc()));
        saveProvideInVentoryJcAsyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int flag, Object obj) {
                mView.dismissLoading();

                // A flag of 1 means success; any other flag shows the result's message.
                WebServiceResult<GIVEAWAY> result = (WebServiceResult<GIVEAWAY>)obj;
                if (flag != 1) {
                    mView.showMessage(result.getMsg());
                }else{
                    mView.saveOnSuccess();
                }
            }
        });
        // Starts the asynchronous save; the callback above handles the outcome.
        saveProvideInVentoryJcAsyncTask.execute();
    }


    @Override
    public boolean isEnable() {
        return isEdit;
    }

    /**
     * 判断该标题对应的Item位置是否与请求位置相同
     * 标题不存在 : 返回FALSE
     * @param title
     * @param position
     * @return boolean
     */
    private boolean isBelongPosition(String title,int position){
        // An unknown title returns false without looking up a null index.
        boolean isEqual;

        if(!positionItemMap.containsKey(title)){
            isEqual = false;
        }else{
            isEqual = position == positionItemMap.get(title);
        }
        return isEqual;
    }


    private boolean isMatcherTrainCode(String trainCode){
        // Allows at most one uppercase letter followed by one to five digits, so "G1234" and
        // "1461" match while "GD12" and "G123456" do not.
        String regex="^[A-Z]{0,1}[0-9]{1,5}$";

        Pattern pattern=Pattern.compile(regex);//将正则表达式编译为一个Pattern 
        Matcher matcher=pattern.matcher(trainCode);//得到一个Matcher对象   
        return matcher.matches();//调用Matcher的matches()方法进行匹配；  
    }

    @Override
    public GIVEAWAY_INFO getGiveAwayInfo() {
        return GIVEAWAYINFO;
    }

    @Override
    public void updateDate(TB_FD_PROVIDE_WP model) {
        // Replaces the remaining-items record and then recomputes the counts the same way initData
        // does; for example, 40 received and 5 left gives 35 issued.
        this.GIVEAWAYINFO.getWpInfo().setProvideWp(model);

        int inbentoryNum = getInbentoryNum();
        int remainNum = getRemainNum();
        int ffNum = inbentoryNum - remainNum;

        GIVEAWAYINFO.getProvideJc().setINVENTORY_NUM(inbentoryNum);//领取数量
        GIVEAWAYINFO.getProvideJc().setREMAIN_NUM(remainNum);//剩余数量
        GIVEAWAYINFO.getProvideJc().setISSUED_NUM(ffNum);//发放数量

        // Refreshes the three count rows so that the screen matches the record.
        datas.get(positionItemMap.get("领取数量")).setShowInfo_one(inbentoryNum + "");
        datas.get(positionItemMap.get("发放数量")).setShowInfo_one(ffNum + "");
        datas.get(positionItemMap.get("剩余数量")).setShowInfo_one(remainNum + "");

        mView.notifyAdapter();
    }

}
