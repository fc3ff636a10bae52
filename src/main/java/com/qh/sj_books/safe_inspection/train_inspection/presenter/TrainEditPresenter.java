/*
 * Drives the edit screen for one train inspection record, made of a master row and its list of
 * slave check entries. The constructor takes the record from the view, or builds a new master with
 * defaults, and then builds four display rows whose indexes are kept in a title-to-index map.
 * loadView binds those rows and the slave list to their adapters. QR scans, edits and deletes
 * change the slave list and refresh the check-count row. saveToDB validates the train code and
 * stop place read from the rows, copies them into the master and adds or updates the record
 * through DBTrainInspection.
 */
package com.qh.sj_books.safe_inspection.train_inspection.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.BaseSwipeListViewListener;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_MASTER;
import com.qh.sj_books.datebase.bean.TB_RSI_TRAIN_SLAVE;
import com.qh.sj_books.datebase.presenter.DBTrainInspection;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.QRScanModel;
import com.qh.sj_books.safe_inspection.train_inspection.activity.ITrainEditView;
import com.qh.sj_books.safe_inspection.train_inspection.adpater.TrainCheckAdapter;
import com.qh.sj_books.safe_inspection.train_inspection.model.WSTrainInfo;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the presenter and as the listener for the view's buttons, the row list and the swipeable
 * check list, so all of these callbacks act on the same info and datas.
 */
public class TrainEditPresenter implements ITrainEditPresenter,View.OnClickListener,AdapterView.OnItemClickListener,AdpaterMain.OnListViewItemClickListener  {
    private ITrainEditView iTrainEditView = null;
    private AdapterEdit adapter = null;
    private TrainCheckAdapter checkAdapter = null;
    private SwipeListView listCheckView = null;
    private ListView listView = null;
    private Context context = null;
    private List<AdapterEditEntity> datas = null;                   //bean对象集合
    /**
     * The record being edited. getInfo hands this same object to callers.
     */
    private WSTrainInfo info = null;
    /**
     * True when the view supplied no record; saveToDB then calls add instead of update.
     */
    private boolean isAdd = false;
    /**
     * Taken from the master's IS_UPLOAD when loading. saveToDB clears IS_UPLOAD on the master but
     * does not change this flag.
     */
    private boolean isUpload = false;
    private Map<String, Integer> positionItemMap = null;            //控件对应的序号记录
    /**
     * Index of the slave last tapped in the swipe list, or -1 before any tap.
     * UpdateDataToRefreshView replaces the entry at this index.
     */
    private int currentSelectedPosition = -1;
    /**
     * The order matters: init creates positionItemMap, which initItem fills, and initDatas sets
     * info, which initItem reads.
     */
    public TrainEditPresenter(ITrainEditView iTrainEditView, Context context) {
        this.iTrainEditView = iTrainEditView;
        this.context = context;
        init();
        initDatas();
        initItem();
    }
    private void init() {
        positionItemMap = new HashMap<String, Integer>();
        listView = iTrainEditView.getListView();
        listCheckView = iTrainEditView.getSlaveListView();

    }
    /**
     * A null result from the view means a new record, so a master is created with a fresh UUID,
     * the current user and the time.
     */
    private void initDatas() {
        info = iTrainEditView.getDatas();
        if (info == null) {
            isAdd = true;
            info = new WSTrainInfo();
            info.setTrainMaster(new TB_RSI_TRAIN_MASTER());
            info.setTrainSlave(new ArrayList<TB_RSI_TRAIN_SLAVE>());
            info.getTrainMaster().setMASTER_ID(AppTools.getUUID());
            // Prefills the train code from the last saved master, or an empty string when none is
            // found.
            info.getTrainMaster().setTRAIN_CODE(getLastTrainCodeInfo());
            info.getTrainMaster().setSTOP_PLACE("");
            info.getTrainMaster().setDEPART_DATE(AppDate.getStringToDate(AppInfo.GOOUT_DATETIME));
            info.getTrainMaster().setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            String currentTime = AppDate.getSystemDateTime();
            info.getTrainMaster().setINSERT_DATE(AppDate.getStringToDate(currentTime, "yyyy-MM-dd HH:mm:ss"));
            // Uses the last entry of the user's department list, so that list must not be empty
            // here.
            UserDeptInfo deptInfo = AppInfo.userInfo.getDeptInfo().get(AppInfo.userInfo.getDeptInfo().size()-1);
            info.getTrainMaster().setINSERT_DEPT_CODE(deptInfo.getDeptcode());
            info.getTrainMaster().setINSERT_DEPT_NAME(deptInfo.getDeptname());
        }
        // IS_UPLOAD is a Boolean that may be null; null counts as not uploaded.
        if (info.getTrainMaster().getIS_UPLOAD() != null && info.getTrainMaster().getIS_UPLOAD())
            isUpload = true;
    }
    //获取上次的车次信息
    private String getLastTrainCodeInfo() {
        String str = "";
        TB_RSI_TRAIN_MASTER master = DBTrainInspection.getLastMasterInfo();
        if (master != null) {
            str = master.getTRAIN_CODE();
        }
        return str;
    }
    /**
     * Each row's index is its insertion order, and the map values must match it because setValue
     * and saveToDB look rows up by title.
     */
    private void initItem(){
        datas = new ArrayList<AdapterEditEntity>();
        //item1 出乘日期
        AdapterEditEntity item1 = new AdapterEditEntity();
        item1.setType(0);
        item1.setTitle("出乘日期 :");
        item1.setShowInfo_one(AppTools.date2String(info.getTrainMaster().getDEPART_DATE(), "yyyy-MM-dd"));
        datas.add(item1);
        positionItemMap.put("出乘日期",0);
        //item2 车次
        AdapterEditEntity item2 = new AdapterEditEntity();
        item2.setTitle("车次 :");
        item2.setType(1);
        item2.setShowInfo_one(info.getTrainMaster().getTRAIN_CODE());
        datas.add(item2);
        positionItemMap.put("车次",1);
        //item3 停留地点
        AdapterEditEntity item3 = new AdapterEditEntity();
        item3.setType(4);
        item3.setTitle("停留地点 :");
        item3.setShowInfo_one(info.getTrainMaster().getSTOP_PLACE());
        datas.add(item3);
        positionItemMap.put("停留地点",2);
        //item4 巡检信息
        AdapterEditEntity item4 = new AdapterEditEntity();
        item4.setType(0);
        item4.setTitle("巡检信息 :");
        // The count text is built from the slave list size. For example, three checks give "已巡检3次"
        // followed by a line separator from %n.
        String checkNo = String.format("已巡检%s次%n", info.getTrainSlave().size());
        item4.setShowInfo_one(checkNo);
        item4.setShowInfo_two("新增");
        datas.add(item4);
        positionItemMap.put("巡检信息",3);
    }
    /**
     * Does nothing unless both list views were obtained in init. The adapters are built only on
     * the first call and then reused.
     */
    @Override
    public void loadView() {
        if (listView != null && listCheckView != null) {
            // A null upload count becomes 0 before the comparison below, so unboxing cannot fail.
            if (info.getTrainMaster().getUPLOAD_COUNT() == null)
                info.getTrainMaster().setUPLOAD_COUNT(0);
            if (adapter == null) {
                // The last argument is true once the record has been uploaded at least once. For
                // example, a count of 2 gives true.
                adapter = new AdapterEdit(context, datas, info.getTrainMaster().getUPLOAD_COUNT() > 0);
                adapter.setMyLister(new AdapterEdit.ControlOnClickListener() {
                    @Override
                    public void OnClick(Object... params) {
                        // Opens the check editor with the master id and a null slave, for adding a
                        // new check entry.
                        iTrainEditView.toEditView(info.getTrainMaster().getMASTER_ID(), null);
                    }
                });
            }

            if (checkAdapter == null) {
                // The slave list is passed through a raw List cast. Later changes are made to
                // info's list and followed by notifyDataSetChanged.
                Object obj = info.getTrainSlave();
                checkAdapter = new TrainCheckAdapter(context, (List) obj, R.layout.listview_train_check_item, listCheckView);
            }

            listView.setItemsCanFocus(true);
            listView.setAdapter(adapter);
            listCheckView.setSwipeListViewListener(new MyBaseSwipeListViewListener());
            checkAdapter.setOnListViewItemClickListener(this);
            // Sets the swipe offset and animation time, and turns off opening on long press.
            listCheckView.setOffsetRight(150);
            listCheckView.setAnimationTime(30);
            listCheckView.setSwipeOpenOnLongPress(false);
            listCheckView.setAdapter(checkAdapter);

        }
    }
    @Override
    public void setValue(int position, String info) {
        // Position -1 is ignored. Only the check-count row takes the new text; any other position
        // just refreshes the adapter.
        if (position != -1) {
            if (position == positionItemMap.get("巡检信息")) {
                datas.get(positionItemMap.get("巡检信息")).setShowInfo_one(info);
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void setValue(String title, String info) {
        // The title must be a key in positionItemMap. An unknown title gives null, and unboxing it
        // to int throws NullPointerException.
        setValue(positionItemMap.get(title), info);
    }

    @Override
    public boolean setValueForQRIsSuccess(QRScanModel model) {
        // Builds a new check entry for the current master. One timestamp is used for both check
        // time and insert time, the position comes from the scanned model, and the problem field
        // defaults to "无问题".
        TB_RSI_TRAIN_SLAVE slave = new TB_RSI_TRAIN_SLAVE();
        slave.setMASTER_ID(info.getTrainMaster().getMASTER_ID());
        slave.setSLAVE_ID(AppTools.getUUID());
        String currentTime = AppDate.getSystemDateTime();
        slave.setCHECK_TIME(AppDate.getStringToDate(currentTime, "yyyy-MM-dd HH:mm:ss"));
        slave.setPROBLEM("无问题");
        slave.setCHECK_MAN(AppInfo.userInfo.getUserInfo().getUsername());
        slave.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
        slave.setINSERT_DATE(AppDate.getStringToDate(currentTime, "yyyy-MM-dd HH:mm:ss"));
        slave.setCHECK_POSITION(model.getFun());
        AddDataToRefreshView(slave);
        // The result is true whatever was scanned.
        return true;
    }
    @Override
    public void saveToDB() {
        // The code is uppercased before validation, so "g123" is saved as "G123". The checks run
        // in order: empty code, code format, then empty stop place, and the first failure is
        // reported.
        String trainCode = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
        String stopPlace = datas.get(positionItemMap.get("停留地点")).getShowInfo_one();
        if(trainCode.equals("")){
            iTrainEditView.saveOnFail("请输入车次.");
        }else if(!isMatcherTrainCode(trainCode)) {
            iTrainEditView.saveOnFail("车次格式输入不正确.");
        }else if(stopPlace.equals("")){
            iTrainEditView.saveOnFail("请输入停留地点.");
        }else {
            info.getTrainMaster().setTRAIN_CODE(trainCode);
            info.getTrainMaster().setSTOP_PLACE(stopPlace);
            // The upload flag is cleared each time a save gets past validation.
            info.getTrainMaster().setIS_UPLOAD(false);
            //判断是否已存在
            if(DBTrainInspection.isExist(info.getTrainMaster())){
                iTrainEditView.saveOnFail("该数据已存在，请返回主界面超找对应信息.");
            }else {
                boolean flag = false;
                if (isAdd) {
                    flag = DBTrainInspection.add(info);
                } else {
                    flag = DBTrainInspection.update(info);
                }
                if (flag) {
                    iTrainEditView.saveOnSuccess();
                } else {
                    iTrainEditView.saveOnFail("保存失败.");
                }
            }

        }
    }

    @Override
    public WSTrainInfo getInfo() {
        return info;
    }
    //规则：字母开头最多1个，数字最多5个
    private boolean isMatcherTrainCode(String trainCode){
        // Accepts an optional single uppercase letter and then 1 to 5 digits. "G1234" and "12"
        // match; "GD12" and "123456" do not.
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(trainCode);
        return  m.matches();
    }

    @Override
    public boolean getIsUpload() {
        return isUpload;
    }

    class MyBaseSwipeListViewListener extends BaseSwipeListViewListener {
        @Override
        public void onStartOpen(int position, int action, boolean right) {
            super.onStartOpen(position, action, right);
        }
        @Override
        public void onStartClose(int position, boolean right) {
            super.onStartClose(position, right);
        }
        @Override
        public void onClickFrontView(int position) {
            super.onClickFrontView(position);
            // Records the tapped index so that a later UpdateDataToRefreshView knows which entry
            // to replace, then opens the editor with that slave.
            currentSelectedPosition = position;
            TB_RSI_TRAIN_SLAVE slave = info.getTrainSlave().get(position);
            iTrainEditView.toEditView(info.getTrainMaster().getMASTER_ID(),slave);
        }
        @Override
        public void onClickBackView(int position) {
            super.onClickBackView(position);
        }
        @Override
        public void onDismiss(int[] reverseSortedPositions) {
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }
    @Override
    public void onDelItem(int position, Object object) {
        // Only forwards the delete request to the view with code 0. The list itself changes later
        // in DelDataToRefreshView.
        iTrainEditView.onListViewItemClick(0, position, object);
    }
    @Override
    public void onUploadItem(int position, Object object) {

    }
    @Override
    public void onPreviewItem(int position, Object object) {

    }
    @Override
    public void AddDataToRefreshView(TB_RSI_TRAIN_SLAVE slave) {
        if (info.getTrainSlave() == null)
            info.setTrainSlave(new ArrayList<TB_RSI_TRAIN_SLAVE>());
        // New entries go to index 0, so the newest check appears first. The count row is then
        // rebuilt from the new size.
        info.getTrainSlave().add(0,slave);
        if(checkAdapter != null)
            checkAdapter.notifyDataSetChanged();

        String checkNo = String.format("已巡检%s次%n",info.getTrainSlave().size());
        setValue("巡检信息",checkNo);

    }

    @Override
    public void UpdateDataToRefreshView(TB_RSI_TRAIN_SLAVE slave) {
        if (info.getTrainSlave() != null) {
            // Replaces the entry in place with a remove and an add at currentSelectedPosition. A
            // -1 left by no prior tap makes remove throw.
            info.getTrainSlave().remove(currentSelectedPosition);  // 将集合原位置删除
            info.getTrainSlave().add(currentSelectedPosition, slave); // 更新
            if(checkAdapter != null)
                checkAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void DelDataToRefreshView(int position) {
        // position must be a valid index into the slave list. The success message is shown before
        // the list and the count row refresh.
        if (datas != null) {
            info.getTrainSlave().remove(position);
            iTrainEditView.showMessage("删除成功.");
            checkAdapter.notifyDataSetChanged();
            String checkNo = String.format("已巡检%s次%n",info.getTrainSlave().size());
            setValue("巡检信息",checkNo);
        }
    }
    @Override
    public void onClick(View v) {

    }

}
