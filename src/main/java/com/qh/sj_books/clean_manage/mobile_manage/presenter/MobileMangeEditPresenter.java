/*
 * Drives the edit screen for one cleaning-quality record. It takes the record from the view, or
 * builds a new one with defaults, and turns it into a fixed list of form rows. It then writes the
 * user's choices back into both the record and the rows. The constructor has to run init,
 * initDatas and initItem in that order, because the defaults read the database and the rows read
 * the record. loadView binds the rows and sends clicks to the view. The setValue overloads apply
 * the results, and saveToDB checks every required row before it inserts or updates.
 */
package com.qh.sj_books.clean_manage.mobile_manage.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qh.sj_books.clean_manage.mobile_manage.activity.IMobileManageEditView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.datebase.bean.TB_CLN_QUALITY;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.datebase.presenter.DBMobileManage;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.Style18Model;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MobileMangeEditPresenter implements IMobileManageEditPresenter {

    private IMobileManageEditView iMobileManageEditView = null;

    private AdapterEdit adapter = null;

    private ListView listView = null;

    private Context context = null;

    private DBMobileManage db = null;

    /**
     * Form rows in display order. The index in this list is the position used by clicks, dialogs
     * and setValue.
     */
    private List<AdapterEditEntity> datas = null;

    /**
     * Record being edited. Selection rows and the signature write to it at once, while typed rows
     * are copied into it only when a save passes every check.
     */
    private TB_CLN_QUALITY quality = null;

    /**
     * True when the view supplied no record, so saveToDB inserts instead of updating.
     */
    private boolean isAdd = false;

    /**
     * Set from the record's upload flag. It is passed to the adapter and makes saveToDB refuse.
     */
    private boolean isUpload = false;

    /**
     * Maps each row title, without the trailing " :", to its index in datas. Each value must equal
     * the order in which initItem adds that row, because lookups index datas directly; for
     * example, "保洁签字" maps to 11, which must be the Style18Model row.
     */
    private Map<String,Integer> positionItemMap = null;

    public MobileMangeEditPresenter(IMobileManageEditView iMobileManageEditView, Context context) {
        this.iMobileManageEditView = iMobileManageEditView;
        this.context = context;
        // init creates db before initDatas queries it, and initDatas sets quality before initItem
        // reads it.
        init();
        initDatas();
        initItem();
    }

    private void init(){
        db = new DBMobileManage();
        positionItemMap = new HashMap<String, Integer>();
        // May be null, in which case loadView binds nothing.
        listView = iMobileManageEditView.getListView();
    }

    private void initDatas() {
        quality = iMobileManageEditView.getDatas();
        // A null record from the view means a new entry, so this branch builds one with defaults.
        if (quality == null) {
            isAdd = true;
            quality = new TB_CLN_QUALITY();
            quality.setQUALITY_ID(AppTools.getUUID());
            quality.setTIME(AppDate.getStringToDate(AppInfo.GOOUT_DATETIME));
            // Prefills the train code from the most recently updated stored record, or uses ""
            // when there is none.
            quality.setTRAIN_CODE(getLastQUALITYInfo());
            // Text fields start as "" rather than null, because initItem and saveToDB call
            // equals("") on them.
            quality.setTYPE_NAME("");
            quality.setFOLD_BACK_CODE("");
            quality.setCAR_CODE("");
            // If no department info is found for this code, both undertaking fields stay empty.
            UserDeptInfo deptSectionInfo = AppUserInfo.getUserDept("10102");
            String deptSectionCode = "", deptSectionName = "";
            if (deptSectionInfo != null) {
                deptSectionCode = deptSectionInfo.getDeptcode();
                deptSectionName = deptSectionInfo.getDeptname();
            }
            quality.setUNDERTAKE_CODE(deptSectionCode);
            quality.setUNDERTAKE_NAME(deptSectionName);
            quality.setADDRESS_CODE("");
            quality.setADDRESS_NAME("");
            quality.setCOMPANY("");
            quality.setQUALIFIED("");
            quality.setQUALIFIED_NAME("");
            quality.setEXAMINE_PERSONNEL("");
            quality.setMEMO("");
            quality.setIS_UPLOAD(false);
            quality.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            quality.setCLEAN_DATE(new Date());
            UserDeptInfo deptClassInfo = AppUserInfo.getUserDept("10104");
            quality.setINSERT_DEPT_NAME(deptClassInfo == null ? "" : deptClassInfo.getDeptname());
            quality.setINSERT_DEPT_CODE(deptClassInfo == null ? "" : deptClassInfo.getDeptcode());
        }
        else{
            // Existing records without a cleaning date get today, so the date row can always be
            // formatted.
            if(quality.getCLEAN_DATE() == null)
                quality.setCLEAN_DATE(new Date());
        }

        if (quality.getIS_UPLOAD())
            isUpload = true;
    }

    private String getLastQUALITYInfo(){
        String str = "";
        TB_CLN_QUALITY quality = db.getLastUpdateInfo();
        if(quality != null)
            str = quality.getTRAIN_CODE();
        return str;
    }

    /**
     * Builds the rows in a fixed order and records each index in positionItemMap under the title
     * without its colon.
     */
    private void initItem() {
        datas = new ArrayList<>();

        AdapterEditEntity item1 = new AdapterEditEntity();
        item1.setType(0);
        item1.setTitle("出乘日期 :");
        item1.setShowInfo_one(AppDate.toDateString(quality.getTIME(), "yyyy-MM-dd"));
        datas.add(item1);
        positionItemMap.put("出乘日期", 0);

        AdapterEditEntity item15 = new AdapterEditEntity();
        item15.setType(8);
        item15.setTitle("保洁日期 :");
        item15.setShowInfo_one(AppDate.toDateString(quality.getCLEAN_DATE(), "yyyy-MM-dd"));
        datas.add(item15);
        positionItemMap.put("保洁日期", 1);

        AdapterEditEntity item2 = new AdapterEditEntity();
        item2.setTitle("整备类型 :");
        item2.setType(3);
        String typename = quality.getTYPE_NAME();
        // The placeholder goes only into the row. The record's TYPE_NAME stays "", and that is the
        // value saveToDB checks.
        if(typename.equals(""))
            typename = "请选择整备类型";
        item2.setShowInfo_one(typename);
        datas.add(item2);
        positionItemMap.put("整备类型", 2);

        AdapterEditEntity item4 = new AdapterEditEntity();
        item4.setType(1);
        item4.setTitle("车次 :");
        item4.setShowInfo_one(quality.getTRAIN_CODE());
        datas.add(item4);
        positionItemMap.put("车次", 3);

        AdapterEditEntity item3 = new AdapterEditEntity();
        item3.setType(1);
        item3.setTitle("折返车次 :");
        item3.setShowInfo_one(quality.getFOLD_BACK_CODE());
        datas.add(item3);
        positionItemMap.put("折返车次", 4);

        AdapterEditEntity item5 = new AdapterEditEntity();
        item5.setType(5);
        item5.setTitle("车体号 :");
        item5.setShowInfo_one(quality.getCAR_CODE());
        datas.add(item5);
        positionItemMap.put("车体号", 5);

        AdapterEditEntity item10 = new AdapterEditEntity();
        item10.setType(0);
        item10.setTitle("担当段 :");
        item10.setShowInfo_one(quality.getUNDERTAKE_NAME());
        datas.add(item10);
        positionItemMap.put("担当段", 6);

        AdapterEditEntity item6 = new AdapterEditEntity();
        item6.setType(3);
        item6.setTitle("整备地点 :");
        String typeAddress = quality.getADDRESS_NAME();
        if(typeAddress.equals(""))
            typeAddress = "请选择整备地点";
        item6.setShowInfo_one(typeAddress);
        datas.add(item6);
        positionItemMap.put("整备地点", 7);

        AdapterEditEntity item7 = new AdapterEditEntity();
        item7.setType(3);
        item7.setTitle("保洁公司 :");
        String company = quality.getCOMPANY();
        if(company.equals(""))
            company = "请选择保洁公司";
        item7.setShowInfo_one(company);
        datas.add(item7);
        positionItemMap.put("保洁公司", 8);

        AdapterEditEntity item14 = new AdapterEditEntity();
        item14.setType(5);
        item14.setTitle("保洁人数 :");
        // Nullable integer fields appear as an empty row until a number is entered.
        item14.setShowInfo_one(quality.getCOMPANY_PEOPLE() == null ? "" : String.valueOf(quality.getCOMPANY_PEOPLE()));
        datas.add(item14);
        positionItemMap.put("保洁人数", 9);

        AdapterEditEntity item8 = new AdapterEditEntity();
        item8.setType(5);
        item8.setTitle("保洁分数 :");
        item8.setShowInfo_one(quality.getSCORE() == null ? "" : String.valueOf(quality.getSCORE()));
        datas.add(item8);
        positionItemMap.put("保洁分数", 10);

        Style18Model item20 = new Style18Model();
        item20.setType(17);
        item20.setTitle("保洁签字 :");
        item20.setDescription("");
        String content = quality.getCOMPANY_SIGN();
        Bitmap image = null;
        // The signature is stored on the record as Base64 text and decoded to a bitmap for
        // display. An empty or null value shows no image.
        if(content != null && !content.equals(""))
            image = AppFile.base64ToBitmap(content);
        item20.setImage(image);
        datas.add(item20);
        positionItemMap.put("保洁签字", 11);

        AdapterEditEntity item9 = new AdapterEditEntity();
        item9.setType(3);
        item9.setTitle("达标情况 :");
        String qualifiedName = quality.getQUALIFIED_NAME();
        if(qualifiedName.equals(""))
            qualifiedName = "请选择达标情况";
        item9.setShowInfo_one(qualifiedName);
        datas.add(item9);
        positionItemMap.put("达标情况", 12);

        AdapterEditEntity item11 = new AdapterEditEntity();
        item11.setType(5);
        item11.setTitle("考核个数 :");
        item11.setShowInfo_one(quality.getAMOUNT() == null ? "" : String.valueOf(quality.getAMOUNT()));
        datas.add(item11);
        positionItemMap.put("考核个数", 13);

        AdapterEditEntity item12 = new AdapterEditEntity();
        item12.setType(4);
        item12.setTitle("质检员 :");
        item12.setShowInfo_one(quality.getEXAMINE_PERSONNEL());
        datas.add(item12);
        positionItemMap.put("质检员", 14);

        AdapterEditEntity item13 = new AdapterEditEntity();
        item13.setType(3);
        item13.setTitle("备注 :");
        item13.setShowInfo_one(quality.getMEMO());
        datas.add(item13);
        positionItemMap.put("备注", 15);
    }

    @Override
    public void loadView() {
        // Creates the adapter once, so repeated calls reuse the same row objects. setValue(int, …)
        // calls notifyDataSetChanged without a null check, which means this method must have run
        // with a non-null list before those calls.
        if(listView != null){
            if(adapter == null)
                adapter = new AdapterEdit(context, datas, isUpload);
            listView.setItemsCanFocus(true);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // Only type 3 rows open the edit view, which receives the row index, its
                    // current text and the record.
                    if (datas.get(position).getType() == 3) {
                        String info = datas.get(position).getShowInfo_one();
                        iMobileManageEditView.toEditView(position, info, quality);
                    }
                }
            });
            adapter.setImagePhotoOnClickListener(new AdapterEdit.ImagePhotoOnClickListener() {
                @Override
                public void ImagePhotoOnClick(int type, AdapterEditEntity data) {
                    iMobileManageEditView.showSignDialog();
                }
            });
            adapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
                @Override
                public void ImageDateOnClick(int type, AdapterEditEntity data) {
                    // The callback's first argument is used as an index into datas, so the adapter
                    // has to pass the row position here.
                    iMobileManageEditView.showDialog(type, datas.get(type).getTitle(), datas.get(type).getShowInfo_one());
                }

                @Override
                public void ImageTimeOnClick(int type, AdapterEditEntity data) {

                }
            });
        }
    }

    @Override
    public void setValue(int position, Object object) {
        // Expects a TB_SYS_PARAMETER. A null parameter or position -1 leaves everything unchanged.
        TB_SYS_PARAMETER aTbSysParameter = (TB_SYS_PARAMETER)object;
        if(aTbSysParameter != null && position != -1){
            String code = aTbSysParameter.getPARA_CODE();
            String name = aTbSysParameter.getPARA_NAME();
            // The map's Integer is unboxed for the comparison, so a position matches by value. For
            // example, 7 takes the "整备地点" branch. A position that matches none of the four rows is
            // ignored.
            if(position ==  positionItemMap.get("整备类型")){
                quality.setTYPE_CODE(code);
                quality.setTYPE_NAME(name);
                datas.get(positionItemMap.get("整备类型")).setShowInfo_one(aTbSysParameter.getPARA_NAME());
                adapter.notifyDataSetChanged();
            }
            else if(position ==  positionItemMap.get("整备地点")){
                quality.setADDRESS_CODE(code);
                quality.setADDRESS_NAME(name);
                datas.get(positionItemMap.get("整备地点")).setShowInfo_one(name);
                adapter.notifyDataSetChanged();
            }
            else if(position ==  positionItemMap.get("达标情况")){
                quality.setQUALIFIED(code);
                quality.setQUALIFIED_NAME(name);
                datas.get(positionItemMap.get("达标情况")).setShowInfo_one(name);
                adapter.notifyDataSetChanged();
            }
            else if(position ==  positionItemMap.get("保洁公司")){
                // Only the name is stored for the company, since the record has no company-code
                // field set here.
                quality.setCOMPANY(name);
                datas.get(positionItemMap.get("保洁公司")).setShowInfo_one(name);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setValue(int position, String info) {
        // Handles only the remark and cleaning-date rows, and ignores any other position.
        if(position != -1){
            if (position ==  positionItemMap.get("备注")){
                quality.setMEMO(info);
                datas.get(positionItemMap.get("备注")).setShowInfo_one(info);
                adapter.notifyDataSetChanged();
            }
            else if(position ==  positionItemMap.get("保洁日期")){
                // The date text is parsed back into the record, while the row keeps the text
                // exactly as given.
                quality.setCLEAN_DATE(AppDate.getStringToDate(info));
                datas.get(positionItemMap.get("保洁日期")).setShowInfo_one(info);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setValue(String title, String info) {
        // The title must be a key in positionItemMap. An unknown title yields null, and the
        // intValue call then throws NullPointerException.
        setValue(positionItemMap.get(title).intValue(), info);
    }

    @Override
    public int getPosition(String title) {
        // Throws NullPointerException for a title that is not in the map, because the result is
        // unboxed to int.
        return positionItemMap.get(title);
    }

    @Override
    public void setValue(String title, Object object) {
        setValue(positionItemMap.get(title).intValue(), object);
    }

    @Override
    public void saveToDB() {
        if(isUpload)
            iMobileManageEditView.showMessage("数据已上传, 无法保存.");
        else{
            // Typed rows are read from their row text rather than from the record, because the
            // adapter edits the rows. Both train codes are upper-cased before the format check.
            String FOLD_BACK_CODE = datas.get(positionItemMap.get("折返车次")).getShowInfo_one().toUpperCase();
            String TRAIN_CODE = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
            String CAR_CODE = datas.get(positionItemMap.get("车体号")).getShowInfo_one();
            String SCORE = datas.get(positionItemMap.get("保洁分数")).getShowInfo_one();
            String AMOUNT = datas.get(positionItemMap.get("考核个数")).getShowInfo_one();
            String EXAMINE_PERSONNEL = datas.get(positionItemMap.get("质检员")).getShowInfo_one();
            String COMPANY_PEOPLE = datas.get(positionItemMap.get("保洁人数")).getShowInfo_one();
            // Checks run in screen order and stop at the first failure. Each failed check shows
            // its own message, and nothing is written to the record until all of them pass.
            if(isVerificateInfo(quality.getTYPE_NAME(), "请选择整备类型")){
                if(TRAIN_CODE.equals(""))
                    iMobileManageEditView.saveOnFail("请输入车次.");
                else if(!isMatcherTrainCode(TRAIN_CODE))
                    iMobileManageEditView.saveOnFail("车次格式输入不正确.");
                else if(!FOLD_BACK_CODE.equals("") && !isMatcherTrainCode(FOLD_BACK_CODE))
                    iMobileManageEditView.saveOnFail("折返车次格式输入不正确.");
                else if(isVerificateInfo(CAR_CODE, "请输入车体号")
                        && isVerificateInfo(quality.getADDRESS_NAME(), "请选择整备地点")
                        && isVerificateInfo(quality.getCOMPANY(), "请输入保洁公司")
                        && isVerificateInfo(COMPANY_PEOPLE, "请输入保洁人数")
                        && isVerificateInfo(SCORE, "请输入保洁分数")){
                    String content = quality.getCOMPANY_SIGN();
                    // A missing signature is reported before the qualified, count and inspector
                    // checks run.
                    if(content != null && !content.equals("")){
                        if(isVerificateInfo(quality.getQUALIFIED_NAME(), "请选择达标情况")
                                && isVerificateInfo(AMOUNT, "请输入考核个数")
                                && isVerificateInfo(EXAMINE_PERSONNEL, "请输入质检员")){
                            quality.setFOLD_BACK_CODE(FOLD_BACK_CODE);
                            quality.setTRAIN_CODE(TRAIN_CODE);
                            quality.setCAR_CODE(CAR_CODE);
                            // Integer.valueOf throws NumberFormatException if the score, count or
                            // people row is not a whole number, such as "9.5".
                            quality.setSCORE(Integer.valueOf(SCORE));
                            quality.setAMOUNT(Integer.valueOf(AMOUNT));
                            quality.setEXAMINE_PERSONNEL(EXAMINE_PERSONNEL);
                            quality.setCOMPANY_PEOPLE(Integer.valueOf(COMPANY_PEOPLE));
                            boolean isSuccess;
                            // The insert time is the current system time, formatted and then
                            // parsed back with the same pattern.
                            quality.setINSERT_DATE(AppDate.getStringToDate(AppDate.getSystemDateTime(), "yyyy-MM-dd HH:mm:ss"));
                            // Calls add after creating the record here, and update otherwise. The
                            // database result decides whether the view gets success or "保存失败.".
                            if (isAdd)
                                isSuccess = db.add(quality);
                            else
                                isSuccess = db.update(quality);
                            if (isSuccess)
                                iMobileManageEditView.saveOnSuccess();
                            else
                                iMobileManageEditView.saveOnFail("保存失败.");
                        }
                    }
                    else
                        iMobileManageEditView.showMessage("请保洁公司签字");
                }
            }
        }
    }

    /**
     * Allows at most one capital letter followed by one to five digits. For example, "G1234" and
     * "1234" match, while "GD12" and "123456" do not.
     */
    private boolean isMatcherTrainCode(String trainCode){
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(trainCode);
        return m.matches();
    }

    /**
     * Returns false and shows nullStr as a message when data is exactly "". Any other value,
     * including whitespace, passes.
     */
    private boolean isVerificateInfo(String data, String nullStr){
        if(data.equals("")){
            iMobileManageEditView.showMessage(nullStr);
            return false;
        }

        return true;
    }

    @Override
    public TB_CLN_QUALITY getMobileManage() {
        return quality;
    }

    @Override
    public boolean getIsUpload() {
        return isUpload;
    }

    /**
     * Stores the bitmap on the record as Base64 text and shows the same bitmap in the signature
     * row. The record is only written to the database when saveToDB runs.
     */
    @Override
    public void setSignValue(String localPath,Bitmap bm) {
        String content = AppFile.bitmapToBase64(bm);
        quality.setCOMPANY_SIGN(content);
        ((Style18Model)datas.get(positionItemMap.get("保洁签字"))).setImage(bm);
        if(adapter != null)
            adapter.notifyDataSetChanged();
    }
}
