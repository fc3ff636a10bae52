/*
 * Presents the edit form for a single cleaning record (TB_RSI_CLINGAGE_SLAVE). The view supplies
 * the list and, optionally, an existing record; when none is given, a new record is filled with
 * defaults from the view, the logged-in user and the current time. initItem turns the record into
 * four AdapterEditEntity rows and remembers each row's index by title in positionItemMap. loadView
 * binds those rows to the list through AdapterEdit, setValue changes a row's text by index or by
 * title, and getInfo copies the edited rows back into the record before returning it.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection.presenter;

import android.content.Context;
import android.widget.ListView;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_SLAVE;
import com.qh.sj_books.safe_inspection.clingage_inspection.activity.IClingageCheckEditView;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClingageCheckEditPresenter implements IClingageCheckEditPresenter {

    private IClingageCheckEditView iClingageCheckEditView = null;
    private AdapterEdit adapter = null;
    private ListView listView = null;
    private Context context = null;
    private List<AdapterEditEntity> datas = null;
    /**
     * The record being edited: either the one passed in by the view or a new one built in
     * initDatas. It is the same object that getInfo returns.
     */
    private TB_RSI_CLINGAGE_SLAVE info = null;
    private boolean isAdd = false;
    private boolean isUpload = false;//记录是否已上传到服务器
    /**
     * Maps each row title, without the trailing colon, to its index in datas (for example 餐次 ->
     * 1). setValue(String, String) and getInfo find rows through it.
     */
    private Map<String, Integer> positionItemMap = null;

    public ClingageCheckEditPresenter(IClingageCheckEditView iClingageCheckEditView, Context context) {
        this.iClingageCheckEditView = iClingageCheckEditView;
        this.context = context;
        // init must run first because initItem writes into positionItemMap. initDatas must run
        // before initItem, because initItem reads info.
        init();
        this.initDatas();
        this.initItem();
    }

    private void init() {
        positionItemMap = new HashMap<String, Integer>();

        listView = iClingageCheckEditView.getListView();//获取界面的listview对象
    }

    private void initDatas() {
        info = iClingageCheckEditView.getDatas();//获取界面传入的清理记录
        if (info == null) {
            isAdd = true;
            info = new TB_RSI_CLINGAGE_SLAVE();
            info.setMASTER_ID(iClingageCheckEditView.getID());//主表ID
            info.setSLAVE_ID(AppTools.getUUID());//生成一个UUID
            // The time is read once, so CLEAR_DATE and INSERT_DATE get exactly the same value.
            String currentTime = AppDate.getSystemDateTime();//获取系统当前时间
            //清理时间(CLEAR_DATE) 为当前时间
            info.setCLEAR_DATE(AppDate.getStringToDate(currentTime, "yyyy-MM-dd HH:mm:ss"));
            //清理人为AppInfo中的用户名
            info.setCLEAR_MAN(AppInfo.userInfo.getUserInfo().getUsername());
            //监控人(CONTROL_MAN)为空
            info.setCONTROL_MAN("");
            //餐次(MEAL_NO)为界面传入的餐次
            info.setMEAL_NO(iClingageCheckEditView.getMealNo());
            //录入人(INSERT_USER)为登录的 用户名
            info.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            //录入时间(INSERT_DATE)为当前系统时间
            info.setINSERT_DATE(AppDate.getStringToDate(currentTime, "yyyy-MM-dd HH:mm:ss"));
        }

    }

    private void initItem() {
        AdapterEditEntity itemType = null;

        datas = new ArrayList<AdapterEditEntity>();

        //清理时间
        itemType = new AdapterEditEntity();
        itemType.setType(0);
        itemType.setTitle("清理时间 :");
        // Shows the date as text only. getInfo never reads this row back, so an edit shown here
        // does not change CLEAR_DATE.
        itemType.setShowInfo_one(AppTools.date2String(info.getCLEAR_DATE(), "yyyy-MM-dd HH:mm:ss"));
        datas.add(itemType);
        // Each index must match the order of the datas.add calls. Inserting a row means shifting
        // the indices of every later row.
        positionItemMap.put("清理时间", 0);

        //餐次
        itemType = new AdapterEditEntity();
        itemType.setType(5);
        itemType.setTitle("餐次 :");
        itemType.setShowInfo_one(info.getMEAL_NO());
        datas.add(itemType);
        positionItemMap.put("餐次", 1);

        //清理人
        itemType = new AdapterEditEntity();
        itemType.setType(4);
        itemType.setTitle("清理人 :");
        itemType.setShowInfo_one(info.getCLEAR_MAN());
        datas.add(itemType);
        positionItemMap.put("清理人", 2);
        //监控人
        itemType = new AdapterEditEntity();
        itemType.setType(4);
        itemType.setTitle("监控人 :");
        itemType.setShowInfo_one(info.getCONTROL_MAN());
        datas.add(itemType);
        positionItemMap.put("监控人", 3);

    }

    @Override
    public void loadView() {
        if (listView != null) {
            if (adapter == null) {
                // The adapter is created only on the first call; later calls rebind the same
                // adapter to the list.
                adapter = new AdapterEdit(context, datas, isUpload);
            }

            listView.setAdapter(adapter);
        }
    }

    @Override
    public void setValue(int position, String info) {
        // -1 means no row and is ignored. Any other value must be a valid index into datas,
        // otherwise get throws IndexOutOfBoundsException.
        if (position != -1) {
            datas.get(position).setShowInfo_one(info);
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setValue(String title, String info) {
        // title must be a key of positionItemMap, such as 清理人. An unknown title gives null, and
        // unboxing that null to int throws NullPointerException.
        setValue(positionItemMap.get(title),info);
    }

    /**
     * Only meal number, cleaning person and monitor are written back into info. For example, after
     * setValue("监控人", name) the name lands in CONTROL_MAN. The clearing time row is not copied.
     */
    @Override
    public TB_RSI_CLINGAGE_SLAVE getInfo() {
        //餐次
        String cc = datas.get(positionItemMap.get("餐次")).getShowInfo_one();
        //清理人
        String qlr = datas.get(positionItemMap.get("清理人")).getShowInfo_one();
        //监控人
        String jkr = datas.get(positionItemMap.get("监控人")).getShowInfo_one();

        info.setMEAL_NO(cc);
        info.setCLEAR_MAN(qlr);
        info.setCONTROL_MAN(jkr);

        return info;
    }
}
