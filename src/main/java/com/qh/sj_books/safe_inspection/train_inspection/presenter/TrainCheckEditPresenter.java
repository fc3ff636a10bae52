/*
 * Drives the edit screen for one inspection record. It takes the record from the view or creates a
 * new one, mirrors its fields into four display rows for an AdapterEdit, and writes edits back.
 * Only the problem row opens the editor, and its text returns through setValue. getInfo copies the
 * inspector row back into the record before returning it. Rows are found by title through
 * positionItemMap, whose indexes must match the order the rows are added in initItem.
 */
package com.qh.sj_books.safe_inspection.train_inspection.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_SLAVE;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.train_inspection.activity.ITrainCheckEditView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//巡检Presenter实现类
public class TrainCheckEditPresenter implements ITrainCheckEditPresenter {
    //巡检View接口
    private ITrainCheckEditView iTrainEditView = null;
    //编辑适配器
    private AdapterEdit adapter = null;
    //列表
    private ListView listView = null;
    //上下文
    private Context context = null;
    //数据集合
    private List<AdapterEditEntity> datas = null;
    //巡检数据对象
    private TB_RSI_TRAIN_SLAVE info = null;
    //是增加还是编辑
    //true为增加  false为编辑
    private boolean isAdd = false;
    //是否已经上传
    //true为已经上传  false为未上传
    private boolean isUpload = false;
    //记位置
    private Map<String, Integer> positionItemMap = null;

    public TrainCheckEditPresenter(ITrainCheckEditView iTrainEditView,
                                   Context context) {
        this.iTrainEditView = iTrainEditView;
        this.context = context;
        // Order matters: init creates positionItemMap, which initItem fills, and initDatas must
        // set info before initItem reads it.
        init();
        initDatas();
        initItem();
    }

    private void init() {
        positionItemMap = new HashMap<String, Integer>();
        listView = iTrainEditView.getListView();
    }

    private void initDatas() {
        info = iTrainEditView.getDatas();
        // A null record from the view means add mode. A new record is built under the view's
        // master ID with a fresh UUID, and the current user is set as both inspector and inserter.
        if (info == null) {
            isAdd = true;
            info = new TB_RSI_TRAIN_SLAVE();
            info.setMASTER_ID(iTrainEditView.getID());
            info.setSLAVE_ID(AppTools.getUUID());
            // One timestamp string feeds both CHECK_TIME and INSERT_DATE, so the two are equal for
            // a new record.
            String currentTime = AppDate.getSystemDateTime();
            info.setCHECK_TIME(AppDate.getStringToDate(currentTime,
                    "yyyy-MM-dd HH:mm:ss"));
            // "无问题" is the placeholder for no problem. loadView turns it into an empty string for
            // the editor, and setValue turns an empty answer back into it.
            info.setPROBLEM("无问题");
            info.setCHECK_MAN(AppInfo.userInfo.getUserInfo().getUsername());
            info.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            info.setINSERT_DATE(AppDate.getStringToDate(currentTime,
                    "yyyy-MM-dd HH:mm:ss"));
        }
    }

    private void initItem() {
        datas = new ArrayList<AdapterEditEntity>();
        //巡检时间
        AdapterEditEntity aEntity = new AdapterEditEntity();
        aEntity.setType(0);
        aEntity.setTitle("巡检时间 :");
        aEntity.setShowInfo_one(AppTools.date2String(info.getCHECK_TIME(),
                "yyyy-MM-dd HH:mm:ss"));
        datas.add(aEntity);

        // Each map value must equal the row's index in datas. If the adds are reordered without
        // updating these values, edits go to the wrong row. The keys leave out the " :" that the
        // row titles carry.
        positionItemMap.put("巡检时间", 0);

        //巡检人
        aEntity = new AdapterEditEntity();
        aEntity.setType(4);
        aEntity.setTitle("巡检人 :");
        aEntity.setShowInfo_one(info.getCHECK_MAN());
        datas.add(aEntity);

        positionItemMap.put("巡检人", 1);

        //存在问题
        aEntity = new AdapterEditEntity();
        aEntity.setType(3);
        aEntity.setTitle("存在问题 :");
        aEntity.setShowInfo_one(info.getPROBLEM());
        datas.add(aEntity);

        positionItemMap.put("存在问题", 2);

        //巡检部位
        aEntity = new AdapterEditEntity();
        aEntity.setType(0);
        aEntity.setTitle("巡检部位 :");
        aEntity.setShowInfo_one(info.getCHECK_POSITION());
        datas.add(aEntity);

        positionItemMap.put("巡检部位", 3);
    }

    @Override
    public void loadView() {
        if (listView != null) {
            // The adapter is built once and reused, so later loadView calls rebind the same data
            // list.
            if (adapter == null) {
                adapter = new AdapterEdit(context, datas, isUpload);
            }
            listView.setItemsCanFocus(true);
            listView.setAdapter(adapter);
            //设置点击事件
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    //只能编辑 存在问题
                    if (datas.get(position).getType() == 3) {
                        String info = datas.get(position).getShowInfo_one();
                        if (position == positionItemMap.get("存在问题")) {
                            // For the problem row the placeholder is cleared, so the editor opens
                            // blank instead of showing 无问题.
                            if (info.equals("无问题")) {
                                info = "";
                            }
                        }
                        iTrainEditView.toEditView(position, info);
                    }
                }
            });
        }
    }

    @Override
    public void setValue(int position, String info) {
        // -1 stands for no row and is ignored without a refresh.
        if (position != -1) {
            if (position == positionItemMap.get("存在问题")) {
                // An empty answer becomes the placeholder again. For example, clearing the text
                // stores 无问题 in both the record and the displayed row.
                if (info.equals("")) {
                    info = "无问题";
                }
                this.info.setPROBLEM(info);
                datas.get(positionItemMap.get("存在问题")).setShowInfo_one(info);
            }
            // Positions other than the problem row change nothing, but the list is still
            // refreshed.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setValue(String title, String info) {
        // title must be a map key such as "存在问题". For any other title the map returns null, and
        // unboxing that null to int throws.
        setValue(positionItemMap.get(title), info);
    }

    @Override
    public TB_RSI_TRAIN_SLAVE getInfo() {
        // The inspector row's current text is copied back, so the returned record carries what the
        // row shows. PROBLEM is already kept in sync by setValue.
        String xjr = datas.get(positionItemMap.get("巡检人")).getShowInfo_one();
        this.info.setCHECK_MAN(xjr);//设置巡检人
        return info;
    }
}
