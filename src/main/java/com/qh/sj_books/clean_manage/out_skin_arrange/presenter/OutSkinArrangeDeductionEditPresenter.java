/*
 * Drives the edit form for one compartment's outer-skin deduction record. It takes an existing
 * record from the view or creates a new one, then builds six form rows: compartment number, four
 * deduction scores and memo. On save it checks each score against its own rule and hands the
 * record, with its computed actual score, back to the view. positionItemMap links each row's
 * Chinese key to its index in datas and is shared by setValue, getPosition and saveToDB. Only the
 * memo row is written back through setValue; the score rows are read from the row entities'
 * ShowInfo_one at save time.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qh.sj_books.clean_manage.out_skin_arrange.activity.IOutSkinArrangeDeductionEditView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_SLAVE;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutSkinArrangeDeductionEditPresenter implements IOutSkinArrangeDeductionEditPresenter{
    private IOutSkinArrangeDeductionEditView iOutSkinArrangeDeductionEditView = null;
    private AdapterEdit adapter = null;
    private ListView listView = null;
    private Context context = null;
    private List<AdapterEditEntity > datas = null;
    /**
     * The record being edited; it is created in initDatas when the view supplies none.
     */
    private TB_CLN_OUTSIDE_SLAVE slave = null;
    /**
     * True only when initDatas had to create a new record.
     */
    private boolean isAdd = false;
    /**
     * Handed to AdapterEdit when the adapter is created.
     */
    private boolean isUnEnable = false;
    //记住位置项顺序
    private Map<String,Integer> positionItemMap = null;

    /**
     * Prefixes for the score rows: the question prefix goes before each row title and the rule
     * prefix before its subtitle.
     */
    private String questionTitle = "问题 : ";
    private String ruleTitle = "规则 : ";
    public OutSkinArrangeDeductionEditPresenter(IOutSkinArrangeDeductionEditView iOutSkinArrangeDeductionEditView, Context context,boolean isUnEnable){
        this.iOutSkinArrangeDeductionEditView = iOutSkinArrangeDeductionEditView;
        this.context = context;
        this.isUnEnable = isUnEnable;
        // The order matters. initItem reads slave, which is set by initDatas, and it fills
        // positionItemMap, which is created by init.
        init();
        this.initDatas();
        this.initItem();
    }

    /**
     * 初始化
     */
    private void init(){
        positionItemMap = new HashMap<String,Integer>();
        // May be null, in which case loadView does nothing.
        listView = iOutSkinArrangeDeductionEditView.getListView();
    }
    /**
     * 初始化数据
     */
    private void initDatas(){
        slave = iOutSkinArrangeDeductionEditView.getData(); //扣分
        if(slave == null){
            isAdd = true;
            // A new record gets a fresh key, is linked to the parent master through the view's
            // UUID, and takes its compartment number from the view.
            slave = new TB_CLN_OUTSIDE_SLAVE();
            //主键UUID
            slave.setSLAVE_ID(AppTools.getUUID());
            //把Master的UUID作为外键
            slave.setMASTER_ID(iOutSkinArrangeDeductionEditView.getUUID());
            slave.setCOMPARTMENT_NO(String.valueOf(iOutSkinArrangeDeductionEditView.getCompartmentNo()));  //车厢号
            slave.setSCORE_ACTUAL(0);
            //录入人员
            slave.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            slave.setMEMO("");
        }
    }
    /**
     * 初始化Item
     */
    private void initItem(){
        datas = new ArrayList<AdapterEditEntity >();
        AdapterEditEntity  item = new AdapterEditEntity();
        //车厢号
        item.setType(1);  //text
        item.setTitle("车厢号 :");  //标题
        item.setShowInfo_one(slave.getCOMPARTMENT_NO()); //值
        datas.add(item);
        positionItemMap.put("车厢号", 0);
        //外皮
        item = new AdapterEditEntity();
        item.setTitle(questionTitle+"外皮");  //标题
        item.setSubTitle(ruleTitle + "每处3分, 直至30分"); //注释
        item.setType(12);  //edittext,限制输入数字
        // A null score shows as an empty field, and saveToDB later reads an empty field as 0.
        item.setShowInfo_one(slave.getSCORE_1()==null? "":String.valueOf(slave.getSCORE_1()));
        datas.add(item);
        positionItemMap.put("外皮", 1);
        //大顶
        item = new AdapterEditEntity();
        item.setTitle(questionTitle+"大顶");  //标题
        item.setSubTitle(ruleTitle + "10分"); //注释
        item.setType(12);  //edittext,限制输入数字
        item.setShowInfo_one(slave.getSCORE_2()==null? "":String.valueOf(slave.getSCORE_2()));
        datas.add(item);
        positionItemMap.put("大顶", 2);
        //玻璃、窗框
        item = new AdapterEditEntity();
        item.setTitle(questionTitle+"玻璃、窗框");  //标题
        item.setSubTitle(ruleTitle + "每处2分, 直至40分"); //注释
        item.setType(12);  //edittext,限制输入数字
        item.setShowInfo_one(slave.getSCORE_3()==null? "":String.valueOf(slave.getSCORE_3()));
        datas.add(item);
        positionItemMap.put("玻璃、窗框", 3);
        //车梯、扶手、锈渍
        item = new AdapterEditEntity();
        item.setTitle(questionTitle+"车梯、扶手、锈渍");  //标题
        item.setSubTitle(ruleTitle + "每处2分, 直至20分"); //注释
        item.setType(12);  //edittext,限制输入数字
        item.setShowInfo_one(slave.getSCORE_4()==null? "":String.valueOf(slave.getSCORE_4()));
        datas.add(item);
        positionItemMap.put("车梯、扶手、锈渍", 4);
        //备注
        item = new AdapterEditEntity();
        item.setType(3);  //edittext,限制输入文本
        item.setTitle("备注 :");  //标题
        // The memo row displays only a character count; the memo text itself is kept in slave's
        // MEMO.
        item.setShowInfo_one(memoCount(slave.getMEMO()));
        datas.add(item);
        positionItemMap.put("备注", 5);
    }
    /**
     * 加载列表项目
     */
    public void loadView() {
        if(listView != null){
            // The adapter is created once and reused on later calls, always over the same datas
            // list.
            if(adapter == null)
                adapter = new AdapterEdit(context,datas, isUnEnable);
            listView.setItemsCanFocus(true);
            listView.setAdapter(adapter);
            //设置子项事件
            listView.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Of the rows built here, only the memo row (type 3) opens the
                            // separate editor. It passes its displayed count text, such as 已填写5字,
                            // rather than the memo itself.
                            if(datas.get(position).getType() == 3
                                    ||datas.get(position).getType() == 6){ //只有备注和文本才允许点击
                                String title = datas.get(position).getShowInfo_one();
                                iOutSkinArrangeDeductionEditView.toEditView(position, title, slave);
                            }
                        }
                    }
            );

        }
    }
    @Override
    public void setValue(int position, String strVal) {
        //设置adpater对应的值
        if(position != -1) {
            //备注
            if(position == positionItemMap.get("备注").intValue()) {
                slave.setMEMO(strVal);
                datas.get(positionItemMap.get("备注").intValue()).setShowInfo_one(memoCount(strVal));
            }
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void setValue(String key, String strVal) {
        // The key must be one of the six registered in initItem; any other key yields null from
        // the map and a NullPointerException on unboxing.
        setValue(positionItemMap.get(key).intValue(), strVal);
    }
    @Override
    public int getPosition(String key) {
        // Unboxing the map value has the same requirement: an unregistered key throws
        // NullPointerException.
        return positionItemMap.get(key);
    }
    /**
     * 保存数据到DB
     */
    @Override
    public void saveToDB() {
        // The compartment number is checked first, then each score in row order. The first failing
        // rule shows its message and returns before slave is modified.
        String info = "";
        //车厢号
        info =  datas.get(positionItemMap.get("车厢号").intValue()).getShowInfo_one();
        if(!this.isVerificateInfo(info, "请输入车厢号")){
            return;
        }
        String COMPARTMENT_NO = info;
        //外皮
        info = datas.get(positionItemMap.get("外皮").intValue()).getShowInfo_one();
        String SCORE_1_STR = info;
        //大顶
        info = datas.get(positionItemMap.get("大顶").intValue()).getShowInfo_one();
        String SCORE_2_STR = info;
        //玻璃、窗框
        info = datas.get(positionItemMap.get("玻璃、窗框").intValue()).getShowInfo_one();
        String SCORE_3_STR = info;
        //车梯、扶手、锈渍
        info = datas.get(positionItemMap.get("车梯、扶手、锈渍").intValue()).getShowInfo_one();
        String SCORE_4_STR = info;
        int SCORE_1 = 0, SCORE_2 = 0, SCORE_3 = 0, SCORE_4 = 0;
        // An empty field counts as 0, while non-numeric text makes Integer.valueOf throw
        // NumberFormatException. For outer skin, 9 passes, 10 fails the multiple-of-3 rule and 33
        // fails the 30 cap.
        SCORE_1 = ((SCORE_1_STR == null || SCORE_1_STR.equals("")) ? 0 : Integer.valueOf(SCORE_1_STR));
        //规则：30范围，每处3分
        if(SCORE_1 > 30) {
            iOutSkinArrangeDeductionEditView.showMessage("外皮,最多扣30分");
            return;
        }else if(SCORE_1 % 3 != 0) {
            iOutSkinArrangeDeductionEditView.showMessage("外皮,每处3分");
            return;
        }
        SCORE_2 = ((SCORE_2_STR == null || SCORE_2_STR.equals("")) ? 0 : Integer.valueOf(SCORE_2_STR));
        //规则：只能扣0分或10分
        if(SCORE_2 != 10 && SCORE_2 != 0) {
            iOutSkinArrangeDeductionEditView.showMessage("大顶, 只能扣10分");
            return;
        }
        SCORE_3 = ((SCORE_3_STR == null || SCORE_3_STR.equals("")) ? 0 : Integer.valueOf(SCORE_3_STR));
        //规则：40范围，每处2分
        if(SCORE_3 > 40) {
            iOutSkinArrangeDeductionEditView.showMessage("玻璃、窗框,最多扣40分");
            return;
        }else if(SCORE_3 % 2 != 0) {
            iOutSkinArrangeDeductionEditView.showMessage("玻璃、窗框,每处2分");
            return;
        }
        SCORE_4 = ((SCORE_4_STR == null || SCORE_4_STR.equals("")) ? 0 : Integer.valueOf(SCORE_4_STR));
        //规则：20范围，每处2分
        if(SCORE_4 > 20) {
            iOutSkinArrangeDeductionEditView.showMessage("车梯、扶手、锈渍,最多扣20分");
            return;
        }else if(SCORE_4 % 2 != 0) {
            iOutSkinArrangeDeductionEditView.showMessage("车梯、扶手、锈渍,每处2分");
            return;
        }
        //赋值
        slave.setCOMPARTMENT_NO(COMPARTMENT_NO);
        slave.setSCORE_1(SCORE_1);
        slave.setSCORE_2(SCORE_2);
        slave.setSCORE_3(SCORE_3);
        slave.setSCORE_4(SCORE_4);
        // The current system time is formatted and then parsed back with the same pattern.
        slave.setINSERT_DATE(AppDate.getStringToDate(AppDate.getSystemDateTime(), "yyyy-MM-dd HH:mm:ss")); //录入时间

        //已扣分，实际分数=总分-扣分
        int score = SCORE_1 + SCORE_2 + SCORE_3 + SCORE_4;
        slave.setSCORE_ACTUAL(100 - score);
        //保存成功
        iOutSkinArrangeDeductionEditView.onSaveSuccess(slave);
    }
    /**
     * 验证是否为空
     * @param data
     * @param msg
     * @return
     */
    private boolean isVerificateInfo(String data,String msg) {
        //警告信息
        boolean flag = true;
        //判断是否为空
        if (data.equals("")) {
            iOutSkinArrangeDeductionEditView.showMessage(msg);
            flag = false;
        }
        return flag;

    }

    /** The memo row shows a count of characters, not the memo text: "已填写5字". */
    private static String memoCount(String memo) {
        // Null and empty memos both count as 0 characters; length counts UTF-16 code units.
        return (memo == null || memo.equals("")) ? "已填写0个字" : "已填写" + memo.length() + "字";
    }
}
