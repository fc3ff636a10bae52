/*
 * Drives the screen that adds or edits one boiler inspection entry. The constructor runs init,
 * initDatas and initItem in that order: the title-to-row map and the list view come first, then
 * the entry is taken from the view or a new one is created with defaults, then three rows are
 * built from it. loadView binds the rows and opens an editor only for the problem row. setValue
 * writes the edited text into both the entry and its row. getInfo copies the shown inspector into
 * the entry before returning it.
 */
package com.qh.sj_books.safe_inspection.boiler_inspection.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_RSI_BOILER_SLAVE;
import com.qh.sj_books.safe_inspection.boiler_inspection.activity.IBoilerCheckEditView;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoilerCheckEditPresenter implements IBoilerCheckEditPresenter {
    private IBoilerCheckEditView iBoilerCheckEditView = null;// 巡检编辑界面
    private AdapterEdit adapter = null;
    private ListView listView = null;
    private Context context = null;
    private List<AdapterEditEntity> datas = null;
    private TB_RSI_BOILER_SLAVE info = null;
    private boolean isAdd = false;
    private boolean isUpload = false;

    /**
     * Maps a row title, without the trailing colon, to its index in datas. The string lookups in
     * loadView, setValue and getInfo rely on these exact keys.
     */
    private Map<String, Integer> positionItemMap = null;

    public BoilerCheckEditPresenter(IBoilerCheckEditView iBoilerCheckEditView, Context context) {
        this.iBoilerCheckEditView = iBoilerCheckEditView;
        this.context = context;
        init();
        // initItem reads info, so initDatas must run before it.
        initDatas();
        initItem();
    }

    private void init() {

        positionItemMap = new HashMap<>();
        listView = iBoilerCheckEditView.getListView();
    }

    private void initDatas() {


        info = iBoilerCheckEditView.getDatas();
        // No entry from the view means a new one. It is linked to the view's master ID and gets a
        // fresh UUID, the problem placeholder 无问题, and the logged-in username as both inspector
        // and inserter.
        if (info == null) {
            isAdd = true;
            info = new TB_RSI_BOILER_SLAVE();
            info.setMASTER_ID(iBoilerCheckEditView.getID()); // MASTER_ID
            info.setSLAVE_ID(AppTools.getUUID());
            // One time string feeds both CHECK_TIME and INSERT_DATE, so the two fields hold the
            // same second.
            String currentTime = AppDate.getSystemDateTime();
            info.setCHECK_TIME(AppDate.getStringToDate(currentTime, "yyyy-MM-dd HH:mm:ss"));
            info.setPROBLEM("无问题");
            info.setCHECK_MAN(AppInfo.userInfo.getUserInfo().getUsername());
            info.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            info.setINSERT_DATE(AppDate.getStringToDate(currentTime, "yyyy-MM-dd HH:mm:ss"));

        }
    }

    private void initItem() {
        datas = new ArrayList<>();

        /** 巡检时间 */
        AdapterEditEntity checkTime = new AdapterEditEntity();
        // Only type 3 is acted on in this class: loadView opens the editor for it. The values 0
        // and 4 are passed through to AdapterEdit.
        checkTime.setType(0);
        checkTime.setTitle("巡检时间 :");
        checkTime.setShowInfo_one(AppTools.date2String(info.getCHECK_TIME(), "yyyy-MM-dd HH:mm:ss"));
        datas.add(checkTime);
        // Each stored index must equal the order in which the row was added to datas.
        positionItemMap.put("巡检时间", 0);

        /** 巡检人 */
        AdapterEditEntity checkMan = new AdapterEditEntity();
        checkMan.setType(4);
        checkMan.setTitle("巡检人 :");
        checkMan.setShowInfo_one(info.getCHECK_MAN());
        datas.add(checkMan);
        positionItemMap.put("巡检人", 1);

        /** 存在问题 */
        AdapterEditEntity problem = new AdapterEditEntity();
        problem.setType(3);
        problem.setTitle("存在问题 :");
        problem.setShowInfo_one(info.getPROBLEM());
        datas.add(problem);
        positionItemMap.put("存在问题", 2);
    }

    @Override
    public void loadView() {
        if (listView != null) {

            // The adapter is built once and reused if loadView is called again.
            if (adapter == null) {
                adapter = new AdapterEdit(context, datas, isUpload);
            }
            listView.setItemsCanFocus(true);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                    // Clicks on rows of any other type are ignored.
                    if (datas.get(position).getType() == 3) {
                        String info = datas.get(position).getShowInfo_one();
                        // The placeholder 无问题 is replaced by empty text so the editor opens blank.
                        // setValue reverses this when the editor returns empty text.
                        if (position == positionItemMap.get("存在问题") && info.equals("无问题")) {
                            info = "";
                        }
                        iBoilerCheckEditView.toEditView(position, info);
                    }
                }
            });

        }
    }

    @Override
    public void setValue(int position, String rtnInfo) {
        // -1 means no row was chosen, so nothing is changed or redrawn.
        if (position != -1) {
            if (position == positionItemMap.get("存在问题")) {
                // For example, clearing the text in the editor saves 无问题 again rather than an
                // empty problem.
                if (rtnInfo.equals("")) {
                    rtnInfo = "无问题";
                }
                info.setPROBLEM(rtnInfo);
                // The row is updated as well as the entry so the list shows the new text after
                // notifyDataSetChanged.
                datas.get(positionItemMap.get("存在问题")).setShowInfo_one(rtnInfo);
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setValue(String title, String rtnInfo) {
        // The title must be one of the keys put in initItem.
        setValue(positionItemMap.get(title), rtnInfo);
    }

    @Override
    public TB_RSI_BOILER_SLAVE getInfo() {
        // The inspector is taken from its displayed row, so whatever that row holds at this moment
        // replaces CHECK_MAN before the entry is returned.
        String xjr = datas.get(positionItemMap.get("巡检人")).getShowInfo_one();
        info.setCHECK_MAN(xjr);
        return info;
    }
}
