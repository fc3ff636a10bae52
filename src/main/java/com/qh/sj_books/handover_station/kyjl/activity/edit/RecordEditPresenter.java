/*
 * Backs an edit screen for one WSRecordInfo. loadView fills in a new record when none is given,
 * builds eight adapter rows from its fields and hands them to the view. The view then reports
 * edits through setValue and taps through onItemClick. The record and the row list are shared
 * state kept in step: each change writes both and then asks the view to refresh. saveToUpload
 * validates the typed rows, copies them into the record and sends it as JSON through
 * UploadRecordAsyncTask.
 */
package com.qh.sj_books.handover_station.kyjl.activity.edit;

import android.graphics.Bitmap;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.handover_station.kyjl.model.WSRecordInfo;
import com.qh.sj_books.handover_station.kyjl.webservice.UploadRecordAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.Style18Model;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.DepartMentModel;
import com.qh.sj_books.user.model.UserBaseInfo;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordEditPresenter extends BasePresenterImpl<RecordEditContract.View> implements RecordEditContract.Presenter {

    private boolean isEdit = false;
    private WSRecordInfo recordInfo = null;
    /**
     * Maps a row key (the display title without its " :" suffix) to that row's index in datas. It
     * is null until loadView runs, so the lookups below depend on loadView having been called
     * first.
     */
    private Map<String, Integer> positionItemMap = null;
    private List<AdapterEditEntity> datas = null;

    /**
     * Recreated on every loadView, so each load starts from an empty map before initItem refills
     * it.
     */
    private void init(){
        positionItemMap = new HashMap<>();
    }

    private void initData(){

        // A record passed in is used unchanged. Only a null one gets a new UUID id, today's date
        // and the logged-in user's name, code and department as defaults.
        if(recordInfo==null){
            recordInfo = new WSRecordInfo();
            String serverId = AppTools.getUUID();
            recordInfo.setRECORD_ID(serverId);
            // Keeps the first ten characters of the system date-time string for both RECORD_DATE
            // and INSERT_DATE; a shorter string would make substring throw.
            String nowDate = AppDate.getSystemDateTime().substring(0,10);
            recordInfo.setRECORD_DATE(nowDate);
            UserBaseInfo userBaseInfo = AppInfo.userInfo.getUserInfo();
            recordInfo.setINSERT_USER(userBaseInfo.getUsername());
            recordInfo.setRECORD_AUTH_MAN_CODE(userBaseInfo.getUsercode());
            recordInfo.setRECORD_AUTH_MAN_NAME(userBaseInfo.getUsername());
            recordInfo.setINSERT_DATE(nowDate);
            UserDeptInfo deptClassInfo = AppUserInfo.getUserDept("10104");
            // When no department is found for the code, both code and name fall back to empty
            // strings for the insert and author fields alike.
            String deptCode = deptClassInfo == null ? "" : deptClassInfo.getDeptcode();
            String deptName = deptClassInfo == null ? "" : deptClassInfo.getDeptname();
            recordInfo.setINSERT_DEPT_NAME(deptName);
            recordInfo.setINSERT_DEPT_CODE(deptCode);
            recordInfo.setRECORD_AUTH_DEPT_CODE(deptCode);
            recordInfo.setRECORD_AUTH_DEPT_NAME(deptName);
        }
    }
    //一旦进入到页面  该页面的所有操作相关的状态其实都是不会改变的
    private void initIsEdit(){
        // Must run before initItem, which reads isEdit to pick the type of the number and title
        // rows; with it true they get type 1.
        isEdit = true;
    }

    /**
     * Rows are added in a fixed order and each key is mapped to the index it was added at, so the
     * map values 0 to 7 must be kept equal to the insertion order if rows are added, removed or
     * moved.
     */
    private void initItem(){
        datas = new ArrayList<>();

        AdapterEditEntity item1 = new AdapterEditEntity();
        item1.setType(isEdit ? 1 : 0);
        item1.setTitle("序号 :");
        item1.setLength(-1);
        item1.setShowInfo_one(recordInfo.getRECORD_NUM());
        datas.add(item1);
        positionItemMap.put("序号", 0);

        AdapterEditEntity item2 = new AdapterEditEntity();
        item2.setType(isEdit ? 1 : 0);
        item2.setTitle("标题 :");
        item2.setShowInfo_one(recordInfo.getRECORD_TITLE());
        item2.setLength(-1);
        datas.add(item2);
        positionItemMap.put("标题", 1);

        AdapterEditEntity item3 = new AdapterEditEntity();
        item3.setType(3);
        item3.setTitle("记录内容 :");
        item3.setShowInfo_one(recordInfo.getRECORD_CONTENT());
        datas.add(item3);
        positionItemMap.put("记录内容", 2);

        AdapterEditEntity item4 = new AdapterEditEntity();
        item4.setType(8);
        item4.setTitle("编制日期 :");
        item4.setShowInfo_one(AppDate.toDateString(recordInfo.getRECORD_DATE(), "yyyy-MM-dd"));
        datas.add(item4);
        positionItemMap.put("编制日期", 3);

        AdapterEditEntity item5 = new AdapterEditEntity();
        item5.setType(0);
        item5.setTitle("编制单位 :");
        item5.setShowInfo_one(recordInfo.getRECORD_AUTH_DEPT_NAME());
        datas.add(item5);
        positionItemMap.put("编制单位", 4);

        AdapterEditEntity item6 = new AdapterEditEntity();
        item6.setType(0);
        item6.setTitle("编制人 :");
        item6.setShowInfo_one(recordInfo.getRECORD_AUTH_MAN_NAME());
        datas.add(item6);
        positionItemMap.put("编制人", 5);

        AdapterEditEntity item7 = new AdapterEditEntity();
        item7.setType(3);
        item7.setTitle("签收单位 :");
        item7.setShowInfo_one(recordInfo.getRECORD_SIGN_DEPT_NAME());
        datas.add(item7);
        positionItemMap.put("签收单位", 6);

        // The last row is a Style18Model, which the setValue overloads cast back to when a
        // signature Bitmap arrives for index 7.
        Style18Model item18 = new Style18Model();
        item18.setType(17);
        item18.setTitle("签收人 :");
        item18.setDescription("");
        String content = recordInfo.getRECORD_SIGN_MAN_SIGN();
        Bitmap image = null;
        // A stored signature is decoded from base64 only when non-null and non-empty; otherwise
        // the row shows no image.
        if(content!=null&&!content.equals("")){
            image = AppFile.base64ToBitmap(content);
        }
        item18.setImage(image);
        datas.add(item18);

        positionItemMap.put("签收人", 7);
    }

    @Override
    public void loadView(WSRecordInfo recordInfo) {
        this.recordInfo = recordInfo;
        // Order matters: the map must exist before initItem fills it, the record must be non-null
        // before initItem reads its getters, and isEdit must be set before row types are chosen.
        init();
        initData();
        initIsEdit();
        initItem();
        mView.setAdapter(datas, !isEdit);
    }


    @Override
    public void setValue(int position, String info) {
        // A position of -1 is ignored. Otherwise only the content row (index 2) and the date row
        // (index 3) react; any other position changes nothing.
        if(position==-1){
            return;
        }
        if(isBelongPosition("记录内容", position)){
            recordInfo.setRECORD_CONTENT(info);
            datas.get(positionItemMap.get("记录内容")).setShowInfo_one(info);
            mView.notifyAdapter();
        }else if(isBelongPosition("编制日期", position)){
            // The date text is stored as received, without the yyyy-MM-dd formatting that initItem
            // applies when building the row.
            recordInfo.setRECORD_DATE(info);
            datas.get(positionItemMap.get("编制日期")).setShowInfo_one(info);
            mView.notifyAdapter();
        }
    }

    @Override
    public void setValue(String title, String info) {

    }

    @Override
    public void setValue(int position, Object object) {
        // Dispatches on the runtime type. A Bitmap is taken only at the signature row (index 7)
        // and a DepartMentModel only at the sign department row (index 6); other types or
        // positions are ignored.
        if(object instanceof Bitmap){
            if(isBelongPosition("签收人", position)){
                Bitmap bm = (Bitmap)object;
                String content = AppFile.bitmapToBase64(bm);
                recordInfo.setRECORD_SIGN_MAN_SIGN(content);
                // Setting a signature also sets RECORD_STATUS to 1 in the same step.
                recordInfo.setRECORD_STATUS(1);
                ((Style18Model)datas.get(positionItemMap.get("签收人"))).setImage(bm);
                mView.notifyAdapter();
            }
        }else if(object instanceof DepartMentModel){
            if(isBelongPosition("签收单位", position)){
                DepartMentModel model = (DepartMentModel)object;
                recordInfo.setRECORD_SIGN_DEPT_CODE(model.getDeptcode());
                recordInfo.setRECORD_SIGN_DEPT_NAME(model.getDeptname());
                datas.get(positionItemMap.get("签收单位")).setShowInfo_one(model.getDeptname());
                mView.notifyAdapter();
            }
        }
    }

    @Override
    public void setValue(String title, Object object) {
        // Same handling as the position-based overload, but matched by row key; title must be
        // non-null since equals is called on it.
        if(object instanceof Bitmap){
            if(title.equals("签收人")){
                Bitmap bm = (Bitmap)object;
                String content = AppFile.bitmapToBase64(bm);
                recordInfo.setRECORD_SIGN_MAN_SIGN(content);
                recordInfo.setRECORD_STATUS(1);
                ((Style18Model)datas.get(positionItemMap.get("签收人"))).setImage(bm);
                mView.notifyAdapter();
            }
        }else if(object instanceof DepartMentModel){
            if(title.equals("签收单位")){
                DepartMentModel model = (DepartMentModel)object;
                recordInfo.setRECORD_SIGN_DEPT_CODE(model.getDeptcode());
                recordInfo.setRECORD_SIGN_DEPT_NAME(model.getDeptname());
                datas.get(positionItemMap.get("签收单位")).setShowInfo_one(model.getDeptname());
                mView.notifyAdapter();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Tapping the content row (index 2) opens the text editor with the current text and
        // isEdit. Tapping the sign department row (index 6) opens the contact view; other rows do
        // nothing.
        if(isBelongPosition("记录内容", position)){
            String info = datas.get(position).getShowInfo_one();
            mView.toEditView(position, info, isEdit);
        }else if(isBelongPosition("签收单位", position)){
            String info = datas.get(position).getShowInfo_one();
            mView.toContactView(position, info);
        }
    }

    @Override
    public void saveToUpload() {
        if(!isEdit){
            mView.showMessage("数据已签收, 无法保存.");
            return;
        }
            // Number and title are read from the row entries rather than from recordInfo, since no
            // setValue overload writes these two rows.
            String XH = datas.get(positionItemMap.get("序号")).getShowInfo_one();
            // Checks run in order and stop at the first failure, but each field that passed is
            // already written into recordInfo. For example, number "A1" with an empty title leaves
            // RECORD_NUM as "A1" and shows only the title message.
            if(XH.equals("")){
                mView.showMessage("请输入序号.");
            }else if(XH.length()>20){
                mView.showMessage("序号输入过长.");
            }else{
                recordInfo.setRECORD_NUM(XH);

                String BT = datas.get(positionItemMap.get("标题")).getShowInfo_one();
                if(BT.equals("")){
                    mView.showMessage("请输入标题.");
                }else if(BT.length()>20){
                    mView.showMessage("标题输入过长.");
                }else {
                    recordInfo.setRECORD_TITLE(BT);

                    String KYJL = datas.get(positionItemMap.get("记录内容")).getShowInfo_one();
                    if (KYJL.equals("")) {
                        mView.showMessage("请输入记录内容.");
                    } else if (KYJL.length() > 500) {
                        mView.showMessage("记录内容输入过长.");
                    } else {
                        recordInfo.setRECORD_CONTENT(KYJL);

                        // The whole record is serialized only after all three checks pass,
                        // including the signature and department fields set earlier through
                        // setValue.
                        String json = AppTools.getJsonString(recordInfo);

                        // The loading indicator is shown before execute and dismissed first in the
                        // callback on either outcome.
                        mView.showLoading("上传中..");
                        UploadRecordAsyncTask asyncTask = new UploadRecordAsyncTask(json);
                        asyncTask.setOnCallBackListener(new OnCallBackListener() {
                            @Override
                            public void onCallBack(int result, Object obj) {
                                mView.dismissLoading();
                                // Only a result of 1 counts as success and calls saveOnSuccess;
                                // any other value only shows the failure message.
                                if (result == 1) {
                                    mView.showMessage("上传成功.");
                                    mView.saveOnSuccess();
                                } else {
                                    mView.showMessage("上传失败.");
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
        // Reports enabled regardless of isEdit or the record's status.
        return true;
    }

    private boolean isBelongPosition(String key, int position){
        // Returns false for a key not in the map; otherwise compares position with the stored
        // index. For example, ("记录内容", 2) is true and ("记录内容", 3) is false.
        return !positionItemMap.containsKey(key) ? false : (position==positionItemMap.get(key));
    }
}
