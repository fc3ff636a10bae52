/*
 * Drives an Android list form for deducting points from one compartment's interior-cleaning
 * record. On construction it takes the record from the view, or builds a fresh one when the view
 * returns none, then turns it into fourteen AdapterEditEntity rows: the compartment number, twelve
 * scored items and a memo. loadView binds those rows to the view's ListView and sends taps on the
 * memo row back to the view for text entry, and setValue writes the returned text into the record.
 * saveToDB reads the rows, checks each deduction against its cap and step, and only when every
 * check passes copies them into the record, computes the remaining score and hands the record to
 * the view.
 */
package com.qh.sj_books.clean_manage.clean_inside_car.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qh.sj_books.clean_manage.clean_inside_car.activity.ICleanInsideCarDeductionEditView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_SLAVE;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleanInsideCarDeductionEditPresenter implements ICleanInsideCarDeductionEditPresenter{
    private ICleanInsideCarDeductionEditView iCleanInsideCarDeductionEditView = null;
    private AdapterEdit adapter = null;
    private ListView listView = null;
    private Context context = null;
    /**
     * Rows shown by the adapter, in display order; the indexes stored in positionItemMap point
     * into this list, so the two must be changed together.
     */
    private List<AdapterEditEntity>  datas = null;
    /**
     * The record being edited; its score fields are only overwritten by saveToDB after all checks
     * pass, so a rejected save leaves them as they were.
     */
    private TB_CLN_CARCLEAN_SLAVE slave = null;
    private boolean isAdd = false;  //新增不带入数据,编辑带入数据
    private boolean isUnEnable = false; //只读不可修改
    /**
     * Maps each row's key (the item text without the "问题 : " prefix, or "车厢号" and "备注") to its
     * index in datas, letting callers address rows by title instead of position.
     */
    private Map<String,Integer> positionItemMap = null;
    /**
     * Prefixes for the title and subtitle of every scored row; the map keys deliberately leave
     * them off.
     */
    private String questionTitle = "问题 : ";
    private String ruleTitle  = "规则 : ";
    public CleanInsideCarDeductionEditPresenter(ICleanInsideCarDeductionEditView iCleanInsideCarDeductionEditView, Context context, boolean isUnEnable) {
        this.iCleanInsideCarDeductionEditView= iCleanInsideCarDeductionEditView;
        this.context = context;
        this.isUnEnable = isUnEnable;
        // The order matters: init creates positionItemMap and fetches the ListView, initDatas
        // makes sure slave is non-null, and initItem needs both to build the rows.
        init();
        initDatas();
        initItem();
    }

    private void init(){
        positionItemMap = new HashMap<String, Integer>();
        // Cached once here; if the view returns null, loadView does nothing.
        listView = iCleanInsideCarDeductionEditView.getListView();
    }

    private void initDatas(){
        slave = iCleanInsideCarDeductionEditView.getData();
        if(slave == null){ //新增 或 没取到数据 赋值初值
            isAdd = true;
            slave = new TB_CLN_CARCLEAN_SLAVE();
            // A new record gets its own generated id and is tied to the parent through the view's
            // UUID, which becomes MASTER_ID.
            slave.setSLAVE_ID(AppTools.getUUID());
            slave.setMASTER_ID(iCleanInsideCarDeductionEditView.getUUID());
            // The compartment number comes from the view as a number and is stored as text, so row
            // 0 is never empty for a new record.
            slave.setCOMPARTMENT_NO(String.valueOf(iCleanInsideCarDeductionEditView.getCompartmentNo()));
            slave.setSCORE_ACTUAL(0);          //初始化得分
            slave.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            // An empty memo makes the memo row read the zero-character count from memoCount.
            slave.setMEMO("");
        }
    }

    private void initItem(){
        datas = new ArrayList<AdapterEditEntity>();
        // Each block below appends one row and records its index; the index must equal the row's
        // position in datas, so inserting a row means renumbering every later entry.
        AdapterEditEntity entity_1 = null;
        entity_1 = new AdapterEditEntity();
        // Type 1 is the row type used for the compartment number; saveToDB reads its displayed
        // text back as the value to save.
        entity_1.setType(1);
        entity_1.setTitle("车厢号 :");
        entity_1.setShowInfo_one(slave.getCOMPARTMENT_NO());
        datas.add(entity_1);
        positionItemMap.put("车厢号", 0);

        AdapterEditEntity entity_2 = null;
        entity_2 = new AdapterEditEntity();
        entity_2.setTitle(questionTitle + "棚面有较明显污渍");
        entity_2.setSubTitle(ruleTitle + "每处2分, 直至10分");
        // Type 12 is the row type shared by all twelve scored items; the subtitle repeats the rule
        // that saveToDB enforces for that item.
        entity_2.setType(12);
        // A score that has never been set shows as an empty field rather than the text "null", and
        // saveToDB reads an empty field back as 0.
        entity_2.setShowInfo_one(slave.getSCORE_1() == null ? "" : String.valueOf(slave.getSCORE_1()));
        datas.add(entity_2);
        positionItemMap.put("棚面有较明显污渍", 1);

        AdapterEditEntity entity_3 = null;
        entity_3 = new AdapterEditEntity();
        entity_3.setTitle(questionTitle + "墙壁有明显污渍");
        entity_3.setSubTitle(ruleTitle + "每处2分, 直至10分");
        entity_3.setType(12);
        entity_3.setShowInfo_one(slave.getSCORE_2() == null ? "" : String.valueOf(slave.getSCORE_2()));
        datas.add(entity_3);
        positionItemMap.put("墙壁有明显污渍", 2);

        AdapterEditEntity entity_4 = null;
        entity_4 = new AdapterEditEntity();
        entity_4.setTitle(questionTitle + "揭挂、制动阀、开关、显示屏");
        entity_4.setSubTitle(ruleTitle + "每处1分, 直至5分");
        entity_4.setType(12);
        entity_4.setShowInfo_one(slave.getSCORE_3() == null ? "" : String.valueOf(slave.getSCORE_3()));
        datas.add(entity_4);
        positionItemMap.put("揭挂、制动阀、开关、显示屏", 3);

        AdapterEditEntity entity_5 = null;
        entity_5 = new AdapterEditEntity();
        entity_5.setTitle(questionTitle + "地面、座席、铺下、凳腿、管下");
        entity_5.setSubTitle(ruleTitle + "每处1分, 直至10分");
        entity_5.setType(12);
        entity_5.setShowInfo_one(slave.getSCORE_4() == null ? "" : String.valueOf(slave.getSCORE_4()));
        datas.add(entity_5);
        positionItemMap.put("地面、座席、铺下、凳腿、管下", 4);

        AdapterEditEntity entity_6 = null;
        entity_6 = new AdapterEditEntity();
        entity_6.setTitle(questionTitle + "墙壁、凹槽、翻板、顶棚");
        entity_6.setSubTitle(ruleTitle + "每处1分, 直至5分");
        entity_6.setType(12);
        entity_6.setShowInfo_one(slave.getSCORE_5() == null ? "" : String.valueOf(slave.getSCORE_5()));
        datas.add(entity_6);
        positionItemMap.put("墙壁、凹槽、翻板、顶棚", 5);

        AdapterEditEntity entity_7 = null;
        entity_7 = new AdapterEditEntity();
        entity_7.setTitle(questionTitle + "照面镜、洗面台、顶棚、地漏、地面");
        entity_7.setSubTitle(ruleTitle + "每处3分, 直至15分");
        entity_7.setType(12);
        entity_7.setShowInfo_one(slave.getSCORE_6() == null ? "" : String.valueOf(slave.getSCORE_6()));
        datas.add(entity_7);
        positionItemMap.put("照面镜、洗面台、顶棚、地漏、地面", 6);

        AdapterEditEntity entity_8 = null;
        entity_8 = new AdapterEditEntity();
        entity_8.setTitle(questionTitle + "便器无积垢、无尿碱、白钢制品光亮");
        // Items 7 and 8 have no per-occurrence step: their rule is all or nothing, which saveToDB
        // enforces as exactly 0 or 10.
        entity_8.setSubTitle(ruleTitle + "10分");
        entity_8.setType(12);
        entity_8.setShowInfo_one(slave.getSCORE_7() == null ? "" : String.valueOf(slave.getSCORE_7()));
        datas.add(entity_8);
        positionItemMap.put("便器无积垢、无尿碱、白钢制品光亮", 7);

        AdapterEditEntity entity_9 = null;
        entity_9 = new AdapterEditEntity();
        entity_9.setTitle(questionTitle + "厕所内无异味顶棚、墙壁、边角");
        entity_9.setSubTitle(ruleTitle + "10分");
        entity_9.setType(12);
        entity_9.setShowInfo_one(slave.getSCORE_8() == null ? "" : String.valueOf(slave.getSCORE_8()));
        datas.add(entity_9);
        positionItemMap.put("厕所内无异味顶棚、墙壁、边角", 8);

        AdapterEditEntity entity_10 = null;
        entity_10 = new AdapterEditEntity();
        entity_10.setTitle(questionTitle + "顶棚、墙壁、边角");
        entity_10.setSubTitle(ruleTitle + "每处1分, 直至5分");
        entity_10.setType(12);
        entity_10.setShowInfo_one(slave.getSCORE_9() == null ? "" : String.valueOf(slave.getSCORE_9()));
        datas.add(entity_10);
        positionItemMap.put("顶棚、墙壁、边角", 9);

        AdapterEditEntity entity_11 = null;
        entity_11 = new AdapterEditEntity();
        entity_11.setTitle(questionTitle + "顶棚、墙壁、配电柜上沿、柜面");
        entity_11.setSubTitle(ruleTitle + "每处1分, 直至5分");
        entity_11.setType(12);
        entity_11.setShowInfo_one(slave.getSCORE_10() == null ? "" : String.valueOf(slave.getSCORE_10()));
        datas.add(entity_11);
        positionItemMap.put("顶棚、墙壁、配电柜上沿、柜面", 10);

        AdapterEditEntity entity_12 = null;
        entity_12 = new AdapterEditEntity();
        entity_12.setTitle(questionTitle + "反套、反铺、卧具套口");
        entity_12.setSubTitle(ruleTitle + "每处1分, 直至5分");
        entity_12.setType(12);
        entity_12.setShowInfo_one(slave.getSCORE_11() == null ? "" : String.valueOf(slave.getSCORE_11()));
        datas.add(entity_12);
        positionItemMap.put("反套、反铺、卧具套口", 11);

        AdapterEditEntity entity_13 = null;
        entity_13 = new AdapterEditEntity();
        entity_13.setTitle(questionTitle + "卧具整型");
        entity_13.setSubTitle(ruleTitle + "每处2分, 直至10分");
        entity_13.setType(12);
        entity_13.setShowInfo_one(slave.getSCORE_12() == null ? "" : String.valueOf(slave.getSCORE_12()));
        datas.add(entity_13);
        positionItemMap.put("卧具整型", 12);

        AdapterEditEntity entity_15 = null;
        entity_15 = new AdapterEditEntity();
        // Type 3 is the row type that loadView's click handler opens for editing; this memo row is
        // the only type-3 row built here.
        entity_15.setType(3);
        entity_15.setTitle("备注 :");
        // The memo row displays a length summary, not the memo itself; the text lives only in
        // slave's MEMO field.
        entity_15.setShowInfo_one(memoCount(slave.getMEMO()));
        datas.add(entity_15);
        positionItemMap.put("备注", 13);
    }



    @Override
    public void loadView() {
        if(listView != null){
            // The adapter is built once, so calling loadView again rebinds the same adapter and
            // rows instead of resetting edits made in the list.
            if(adapter == null){
                adapter = new AdapterEdit(context,datas,isUnEnable);
            }
            // Allows focusable children inside rows, such as the score inputs of type-12 rows, to
            // take focus alongside item clicks.
            listView.setItemsCanFocus(true);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only type 3 and type 6 rows open a separate editor; scored rows are typed
                    // directly in the list and the compartment row is ignored here.
                    if(datas.get(position).getType() == 3 || datas.get(position).getType() == 6) {
                        String info = datas.get(position).getShowInfo_one();
                        // The row's current text and the record go to the view, which is expected
                        // to return the edited text through one of the setValue methods with the
                        // same position.
                        iCleanInsideCarDeductionEditView.toEditView(position,info,slave);
                    }
                }
            });

        }
    }

    @Override
    public void setValue(int position, String info) {
        // A position of -1 is ignored entirely, including the refresh.
        if(position != -1){
            // Only the memo row is written here; any other valid position just refreshes the list
            // without storing anything.
            if(position == positionItemMap.get("备注")){
                slave.setMEMO(info);
                // The row is updated with the count, e.g. info "abcde" shows "已填写5字" while slave
                // keeps "abcde".
                datas.get(positionItemMap.get("备注")).setShowInfo_one(memoCount(info));
            }
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void setValue(String title, String info) {
        // The title must be a key exactly as stored in positionItemMap, e.g. "备注"; the lookup
        // result is unboxed to int before the call.
        this.setValue(positionItemMap.get(title),info);
    }

    @Override
    public int getPosition(String title) {
        // Returns the row index for a key registered in initItem, e.g. "车厢号" gives 0 and "备注"
        // gives 13.
        return positionItemMap.get(title);
    }

    @Override
    public void saveToDB() {
        //车厢号
        String COMPARTMENT_NO = datas.get(positionItemMap.get("车厢号")).getShowInfo_one();
        // Shows the prompt and stops the save when the compartment row is empty; nothing else is
        // validated before it.
        boolean isCompartment_No = isVerificateInfo(COMPARTMENT_NO,"请输入车厢号");

        if(isCompartment_No) {
            //检分项
            String SCORE_1_STR = datas.get(positionItemMap.get("棚面有较明显污渍")).getShowInfo_one();
            String SCORE_2_STR = datas.get(positionItemMap.get("墙壁有明显污渍")).getShowInfo_one();
            String SCORE_3_STR = datas.get(positionItemMap.get("揭挂、制动阀、开关、显示屏")).getShowInfo_one();
            String SCORE_4_STR = datas.get(positionItemMap.get("地面、座席、铺下、凳腿、管下")).getShowInfo_one();
            String SCORE_5_STR = datas.get(positionItemMap.get("墙壁、凹槽、翻板、顶棚")).getShowInfo_one();
            String SCORE_6_STR = datas.get(positionItemMap.get("照面镜、洗面台、顶棚、地漏、地面")).getShowInfo_one();
            String SCORE_7_STR = datas.get(positionItemMap.get("便器无积垢、无尿碱、白钢制品光亮")).getShowInfo_one();
            String SCORE_8_STR = datas.get(positionItemMap.get("厕所内无异味顶棚、墙壁、边角")).getShowInfo_one();
            String SCORE_9_STR = datas.get(positionItemMap.get("顶棚、墙壁、边角")).getShowInfo_one();
            String SCORE_10_STR = datas.get(positionItemMap.get("顶棚、墙壁、配电柜上沿、柜面")).getShowInfo_one();
            String SCORE_11_STR = datas.get(positionItemMap.get("反套、反铺、卧具套口")).getShowInfo_one();
            String SCORE_12_STR = datas.get(positionItemMap.get("卧具整型")).getShowInfo_one();



            // Deductions are subtracted from a base of 100; the caps below add up to
            // 10+10+5+10+5+15+10+10+5+5+5+10 = 100, so entries within the caps give an actual
            // score between 0 and 100.
            int SCORE_1=0,SCORE_2=0,SCORE_3=0,SCORE_4=0,SCORE_5=0,SCORE_6=0,SCORE_7=0,SCORE_8=0,SCORE_9=0,SCORE_10=0,SCORE_11=0,SCORE_12=0,SCORE_actual=100;

            // A blank or null field counts as 0. Checks run item by item and the first failure
            // shows its message and returns, so only one problem is reported per save attempt.
            SCORE_1 = ((SCORE_1_STR == null || SCORE_1_STR.equals("")) ? 0 : Integer.valueOf(SCORE_1_STR));
            if (SCORE_1 > 10) { // 最高10分
                iCleanInsideCarDeductionEditView.showMessage("棚面有较明显污渍,最多扣10分");
                return;
            }

            // Items with a 2-point rule must be even, e.g. 3 passes the cap but fails here, while
            // 4 passes both.
            if (SCORE_1 % 2 != 0) {// 梯度2
                iCleanInsideCarDeductionEditView.showMessage("棚面有较明显污渍,每处2分");
                return;
            }

            SCORE_2 = ((SCORE_2_STR == null || SCORE_2_STR.equals("")) ? 0 : Integer.valueOf(SCORE_2_STR));
            if (SCORE_2 > 10) {
                iCleanInsideCarDeductionEditView.showMessage("墙壁有明显污渍,最多扣10分");
                return;
            }
            if (SCORE_2 % 2 != 0) {// 梯度2
                iCleanInsideCarDeductionEditView.showMessage("墙壁有明显污渍,每处2分");
                return;
            }

            SCORE_3 = ((SCORE_3_STR == null || SCORE_3_STR.equals("")) ? 0 : Integer.valueOf(SCORE_3_STR));
            // Items with a 1-point rule only need the cap check, since any whole number is a valid
            // count of occurrences.
            if (SCORE_3 > 5) {
                iCleanInsideCarDeductionEditView.showMessage("揭挂、制动阀、开关、显示屏,最多扣5分");
                return;
            }

            SCORE_4 = ((SCORE_4_STR == null || SCORE_4_STR.equals("")) ? 0 : Integer.valueOf(SCORE_4_STR));
            if (SCORE_4 > 10) {
                iCleanInsideCarDeductionEditView.showMessage("地面、座席、铺下、凳腿、管下,最多扣10分");
                return;
            }

            SCORE_5 = ((SCORE_5_STR == null || SCORE_5_STR.equals("")) ? 0 : Integer.valueOf(SCORE_5_STR));
            if (SCORE_5 > 5) {
                iCleanInsideCarDeductionEditView.showMessage("墙壁、凹槽、翻板、顶棚,最多扣5分");
                return;
            }

            SCORE_6 = ((SCORE_6_STR == null || SCORE_6_STR.equals("")) ? 0 : Integer.valueOf(SCORE_6_STR));
            if (SCORE_6 > 15) {
                iCleanInsideCarDeductionEditView.showMessage("照面镜、洗面台、顶棚、地漏、地面,最多扣15分");
                return;
            }

            // A 3-point rule accepts 0, 3, 6, 9, 12 or 15; 7, for example, is rejected here after
            // passing the cap.
            if (SCORE_6 % 3 != 0) {// 梯度3
                iCleanInsideCarDeductionEditView.showMessage("照面镜、洗面台、顶棚、地漏、地面,每处3分");
                return;
            }

            SCORE_7 = ((SCORE_7_STR == null || SCORE_7_STR.equals("")) ? 0 : Integer.valueOf(SCORE_7_STR));
            // Anything other than the full 10 or nothing is rejected, e.g. 5 shows the message.
            if (SCORE_7 != 10 && SCORE_7 != 0) {// 梯度10
                iCleanInsideCarDeductionEditView.showMessage("便器无积垢、无尿碱、白钢制品光亮,只能扣10分");
                return;
            }

            SCORE_8 = ((SCORE_8_STR == null || SCORE_8_STR.equals("")) ? 0 : Integer.valueOf(SCORE_8_STR));
            if (SCORE_8 != 10 && SCORE_8 != 0) {// 梯度10
                iCleanInsideCarDeductionEditView.showMessage("厕所内无异味顶棚、墙壁、边角,只能扣10分");
                return;
            }


            SCORE_9 = ((SCORE_9_STR == null || SCORE_9_STR.equals("")) ? 0 : Integer.valueOf(SCORE_9_STR));
            if (SCORE_9 > 5) {
                iCleanInsideCarDeductionEditView.showMessage("顶棚、墙壁、边角,最多扣5分");
                return;
            }

            SCORE_10 = ((SCORE_10_STR == null || SCORE_10_STR.equals("")) ? 0 : Integer.valueOf(SCORE_10_STR));
            if (SCORE_10 > 5) {
                iCleanInsideCarDeductionEditView.showMessage("顶棚、墙壁、配电柜上沿、柜面,最多扣5分");
                return;
            }


            SCORE_11 = ((SCORE_11_STR == null || SCORE_11_STR.equals("")) ? 0 : Integer.valueOf(SCORE_11_STR));
            if (SCORE_11 > 5) {
                iCleanInsideCarDeductionEditView.showMessage("反套、反铺、卧具套口,最多扣5分");
                return;
            }

            SCORE_12 = ((SCORE_12_STR == null || SCORE_12_STR.equals("")) ? 0 : Integer.valueOf(SCORE_12_STR));
            if (SCORE_12 > 10) { // 最高10分
                iCleanInsideCarDeductionEditView.showMessage("卧具整型,最多扣10分");
                return;
            }
            if (SCORE_12 % 2 != 0) {// 梯度2
                iCleanInsideCarDeductionEditView.showMessage("卧具整型,每处2分");
                return;
            }

            // Reached only after every item has passed, so the record is updated all at once or
            // not at all.
            slave.setCOMPARTMENT_NO(COMPARTMENT_NO);
            slave.setSCORE_1(SCORE_1);
            slave.setSCORE_2(SCORE_2);
            slave.setSCORE_3(SCORE_3);
            slave.setSCORE_4(SCORE_4);
            slave.setSCORE_5(SCORE_5);
            slave.setSCORE_6(SCORE_6);
            slave.setSCORE_7(SCORE_7);
            slave.setSCORE_8(SCORE_8);
            slave.setSCORE_9(SCORE_9);
            slave.setSCORE_10(SCORE_10);
            slave.setSCORE_11(SCORE_11);
            slave.setSCORE_12(SCORE_12);
            // The insert time is set to the current system time on every successful save, also
            // when an existing record is edited.
            slave.setINSERT_DATE(AppDate.getStringToDate(AppDate.getSystemDateTime(), "yyyy-MM-dd HH:mm:ss"));

            // Worked example: deductions of 4 on item 1, 6 on item 6 and 10 on item 7 with all
            // others blank sum to 20, so SCORE_ACTUAL becomes 100 - 20 = 80.
            int actualScore = SCORE_1+SCORE_2+SCORE_3+SCORE_4+SCORE_5+SCORE_6+SCORE_7+SCORE_8+SCORE_9+SCORE_10+SCORE_11+SCORE_12;
            slave.setSCORE_ACTUAL(SCORE_actual - actualScore);

            // The view receives the same slave instance this presenter keeps editing, with all
            // fields set above.
            iCleanInsideCarDeductionEditView.onSaveSuccess(slave);
        }
    }

    /**
     * 检查输入数据
     */
    private boolean  isVerificateInfo(String data, String nullStr) {
        // Only the exact empty string is rejected, so a value made of spaces passes; on rejection
        // the given prompt is shown through the view.
        boolean result = true;
        if (data.equals("")) {
            iCleanInsideCarDeductionEditView.showMessage(nullStr);
            result = false;
        }
        return result;
    }

    /** The memo row shows a count of characters, not the memo text: "已填写5字". */
    private static String memoCount(String memo) {
        // Counts UTF-16 chars via String.length; null and empty both give the zero message, whose
        // wording differs from the non-empty "已填写N字" form.
        return (memo == null || memo.equals("")) ? "已填写0个字" : "已填写" + memo.length() + "字";
    }
}
