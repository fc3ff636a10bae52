/*
 * Drives the edit form for one monthly cleaning record, taken from the view or created fresh. The
 * form has seven rows, and a title-to-row map lets the other methods find each row's value.
 * Scanning a code fills the time and car number, and a date dialog can change the month. On save
 * the row texts are checked, copied onto the record and written through the database helper.
 * Whether the record was uploaded decides whether saving is refused.
 */
package com.qh.sj_books.safe_inspection.monthly_clingage_inspection.presenter;

import android.content.Context;
import android.widget.ListView;

import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MONTH;
import com.qh.sj_books.datebase.presenter.DBMonthlyClingageInsoection;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.QRScanModel;
import com.qh.sj_books.safe_inspection.monthly_clingage_inspection.activity.IMonthlyClingageInspectionEditView;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MonthlyClingageInspectionEditPresenter implements IMonthlyClingageInspectionEditPresenter {
    private IMonthlyClingageInspectionEditView iMonthlyClingageInspectionEditView = null;
    private AdapterEdit adapter = null;
    private ListView listView = null;
    private Context context = null;
    private DBMonthlyClingageInsoection db = null; //工具类
    private List<AdapterEditEntity> datas = null;
    private boolean isAdd = false;
    private boolean isUnEnable = false;
    private Map<String, Integer> positionItemMap = null; //存放自己的item位置
    private String UUID = ""; //当前对象的UUID
            private TB_RSI_CLINGAGE_MONTH tb_rsi_clingage_month = null;


    /**
     * The call order matters. initEditStatus must see the view's record before initDatas replaces
     * a null one, and initItem needs both the record and the map.
     */
    public MonthlyClingageInspectionEditPresenter(IMonthlyClingageInspectionEditView iMonthlyClingageInspectionEditView, Context context) {
        this.iMonthlyClingageInspectionEditView = iMonthlyClingageInspectionEditView;
        this.context = context;
        init();
        initEditStatus();
        initDatas();
        initItem();
    }

    /**
     * 创建全部的item
     */
    private void initItem() {
        // Row order here must match the indexes put into positionItemMap. The map keys drop the "
        // :" suffix and are not always the shown title, for example key "车辆拆卸人" points at row 5
        // titled "拆卸人 :".
        datas = new ArrayList<AdapterEditEntity>();

        //清理月份
        AdapterEditEntity cleanMonth = new AdapterEditEntity();
        cleanMonth.setType(8);
        cleanMonth.setTitle("清理月份 :");
        cleanMonth.setShowInfo_one(tb_rsi_clingage_month.getCLEAN_MONTH());
        datas.add(cleanMonth);
        // The map keys are what getPosition, saveToDB and setValue look up, so renaming one here
        // breaks those lookups.
        positionItemMap.put("清理月份", 0); //清理月份为0

        //清理时间
        AdapterEditEntity cleanDate = new AdapterEditEntity();
        cleanDate.setType(0);
        cleanDate.setTitle("清理时间 :");
        // A missing clear date becomes an empty string. saveToDB then refuses the record with
        // "请扫码." until a scan fills it.
        cleanDate.setShowInfo_one(tb_rsi_clingage_month.getCLEAR_DATE() == null ? "" : AppDate.toDateString(tb_rsi_clingage_month.getCLEAR_DATE(), "yyyy-MM-dd HH:mm:ss"));
        datas.add(cleanDate);
        positionItemMap.put("清理时间", 1);

        //车号
        AdapterEditEntity compartment = new AdapterEditEntity();
        compartment.setTitle("车号 :");
        compartment.setType(4);
        compartment.setShowInfo_one(tb_rsi_clingage_month.getCOMPARTMENT_NO());
        datas.add(compartment);
        positionItemMap.put("车号", 2);

        //车次
        AdapterEditEntity trainCode = new AdapterEditEntity();
        trainCode.setTitle("车次 :");
        trainCode.setType(1);
        trainCode.setShowInfo_one(tb_rsi_clingage_month.getTRAIN_CODE());
        datas.add(trainCode);
        positionItemMap.put("车次", 3);

        //清理人
        AdapterEditEntity cleanMan = new AdapterEditEntity();
        cleanMan.setTitle("清理人 :");
        cleanMan.setType(1);
        cleanMan.setShowInfo_one(tb_rsi_clingage_month.getCLEAR_MAN());
        datas.add(cleanMan);
        positionItemMap.put("清理人", 4);

        //车辆拆卸人
        AdapterEditEntity carsMan = new AdapterEditEntity();
        carsMan.setTitle("拆卸人 :");
        carsMan.setType(1);
        carsMan.setShowInfo_one(tb_rsi_clingage_month.getCLCX_MAN());
        datas.add(carsMan);
        positionItemMap.put("车辆拆卸人", 5);

        //监控人
        AdapterEditEntity checkMan = new AdapterEditEntity();
        checkMan.setTitle("监控人 :");
        checkMan.setType(1);
        checkMan.setShowInfo_one(tb_rsi_clingage_month.getCHECK_MAN());
        datas.add(checkMan);
        positionItemMap.put("监控人", 6);
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // This only runs when the view supplied no record. It builds a new one with a fresh id,
        // the logged-in user as cleaner and insert user, and empty text fields.
        if (tb_rsi_clingage_month == null) {
            tb_rsi_clingage_month = new TB_RSI_CLINGAGE_MONTH();
            tb_rsi_clingage_month.setCM_ID(AppTools.getUUID());
            tb_rsi_clingage_month.setCLEAR_MAN(AppInfo.userInfo.getUserInfo().getUsername()); //清理人为登录用户名
            tb_rsi_clingage_month.setCLCX_MAN(""); //车辆拆卸人
            tb_rsi_clingage_month.setIS_UPLOAD(false); //没有上传
            tb_rsi_clingage_month.setCHECK_MAN(""); //监控人
            tb_rsi_clingage_month.setTRAIN_CODE(""); //车次
            tb_rsi_clingage_month.setCOMPARTMENT_NO(""); //车号
            // The current system time is parsed and reformatted with the pattern "yyyy-MM", so the
            // month row holds only year and month.
            tb_rsi_clingage_month.setCLEAN_MONTH(AppDate.toDateString(AppDate.getStringToDate(AppDate.getSystemDateTime()), "yyyy-MM")); //清理月份
            tb_rsi_clingage_month.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            // If no department is found for this code, both name and code are stored as empty
            // strings instead of null.
            UserDeptInfo userDeptInfo = AppUserInfo.getUserDept("10104");
            tb_rsi_clingage_month.setINSERT_DEPT_NAME((userDeptInfo == null) ? "" : userDeptInfo.getDeptname());
            tb_rsi_clingage_month.setINSERT_DEPT_CODE((userDeptInfo == null) ? "" : userDeptInfo.getDeptcode());
        }
        // UUID mirrors CM_ID for both new and loaded records and is not updated later.
        UUID = tb_rsi_clingage_month.getCM_ID();
    }

    private void initEditStatus() {
        // This check must run before initDatas, because after that the record is never null and
        // every form would look like an edit.
        if (tb_rsi_clingage_month == null) { //对象没有初始化 为新增
            isUnEnable = false;
            isAdd = true;
        } else {
            // An uploaded record opens read-only. The flag goes to the adapter and blocks
            // saveToDB.
            isUnEnable = tb_rsi_clingage_month.getIS_UPLOAD();
            isAdd = false;
        }
    }

    private void init() {
        db = new DBMonthlyClingageInsoection();
        positionItemMap = new HashMap<String, Integer>();
        listView = iMonthlyClingageInspectionEditView.getListView();
        tb_rsi_clingage_month = iMonthlyClingageInspectionEditView.getDatas();
    }

    /**
     * 扫描二维码后设置值
     * @param qrScanModel
     * @return
     */
    @Override
    public boolean setValueForQRIsSuccess(QRScanModel qrScanModel) {
        boolean bool = true;
        String car_no = datas.get(positionItemMap.get("车号")).getShowInfo_one();
        // A scan is accepted when adding, when no car number is entered yet, or when the scanned
        // number equals the entered one. A mismatch returns false and changes nothing.
        if (isAdd||car_no.equals("")||car_no.equals(qrScanModel.getCompartment_no())){
            // The scan time becomes the clear time, which is the value saveToDB treats as proof of
            // scanning.
            datas.get(positionItemMap.get("清理时间")).setShowInfo_one(AppDate.toDateString(AppDate.getSystemDateTime(), "yyyy-MM-dd HH:mm:ss"));
            datas.get(positionItemMap.get("车号")).setShowInfo_one(qrScanModel.getCompartment_no());
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }else {
            bool = false;
        }
        return bool;
    }

    @Override
    public void loadView() {
        if (listView != null) {
            if (adapter == null) {
                // The adapter is created once and reused, so the isUnEnable value passed here
                // stays fixed for later calls.
                adapter = new AdapterEdit(context, datas, isUnEnable);
            }
            listView.setItemsCanFocus(true);
            listView.setAdapter(adapter);
            adapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
                @Override
                public void ImageTimeOnClick(int position, AdapterEditEntity item) {

                }

                @Override
                public void ImageDateOnClick(int position, AdapterEditEntity item) {
                    // The dialog gets the row position, title and current text. setValue writes a
                    // chosen value back by that position.
                    iMonthlyClingageInspectionEditView.showDialog(position, datas.get(position).getTitle(), datas.get(position).getShowInfo_one());
                }
            });
        }
    }

    @Override
    public void saveToDB() {
        if (isUnEnable) { //如果单据已经上传 则不能保存
            iMonthlyClingageInspectionEditView.showMessage("数据已上传, 无法保存.");
        } else {
            // Car and train numbers are upper-cased before checks, so "k1234" is tested and saved
            // as "K1234".
            String COMPARTMENT_NO = datas.get(positionItemMap.get("车号")).getShowInfo_one().toUpperCase(); //车号
            String CLCX_MAN = datas.get(positionItemMap.get("车辆拆卸人")).getShowInfo_one(); //车辆拆卸人
            String CLEAR_MAN = datas.get(positionItemMap.get("清理人")).getShowInfo_one(); //清理人
            String CHECK_MAN = datas.get(positionItemMap.get("监控人")).getShowInfo_one(); //监控人
            String CLEAN_MONTH = datas.get(positionItemMap.get("清理月份")).getShowInfo_one(); //清理月份
            String CLEAN_DATE = datas.get(positionItemMap.get("清理时间")).getShowInfo_one(); //扫码时间
            String TRAIN_CODE = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase(); //车次

            // Checks run in a fixed order, and only the first failing field is reported. The save
            // stops there.
            if (COMPARTMENT_NO.equals("")) {
                iMonthlyClingageInspectionEditView.saveOnFail("请输入车号.");
            } else if (TRAIN_CODE.equals("")) {
                iMonthlyClingageInspectionEditView.saveOnFail("请输入车次.");
            } else if (!isMatcherTrainCode(TRAIN_CODE)) {
                iMonthlyClingageInspectionEditView.saveOnFail("车次格式输入不正确.");
            } else if (CLCX_MAN.equals("")) {
                iMonthlyClingageInspectionEditView.saveOnFail("请输入车辆拆卸人.");
            } else if (CLEAR_MAN.equals("")) {
                iMonthlyClingageInspectionEditView.saveOnFail("请输入清理人.");
            } else if (CLEAN_DATE.equals("")) {
                iMonthlyClingageInspectionEditView.saveOnFail("请扫码.");
            } else if (CHECK_MAN.equals("")) {
                iMonthlyClingageInspectionEditView.saveOnFail("请输入监控人.");
            } else { //如果通过验证 则保存到数据库中
                tb_rsi_clingage_month.setTRAIN_CODE(TRAIN_CODE);
                tb_rsi_clingage_month.setCOMPARTMENT_NO(COMPARTMENT_NO);
                tb_rsi_clingage_month.setCLEAN_MONTH(CLEAN_MONTH);
                tb_rsi_clingage_month.setCLCX_MAN(CLCX_MAN);
                tb_rsi_clingage_month.setCHECK_MAN(CHECK_MAN);
                tb_rsi_clingage_month.setCLEAR_MAN(CLEAR_MAN);
                // The clear time text is parsed with the same pattern it was written in by the
                // scan or initItem.
                tb_rsi_clingage_month.setCLEAR_DATE(AppDate.getStringToDate(CLEAN_DATE, "yyyy-MM-dd HH:mm:ss"));
                // The insert date and department are set again on every save, including updates.
                tb_rsi_clingage_month.setINSERT_DATE(AppDate.getStringToDate(AppDate.getSystemDateTime(), "yyyy-MM-dd HH:mm:ss"));
                UserDeptInfo userDeptInfo = AppUserInfo.getUserDept("10104");
                tb_rsi_clingage_month.setINSERT_DEPT_NAME((userDeptInfo == null) ? "" : userDeptInfo.getDeptname());
                tb_rsi_clingage_month.setINSERT_DEPT_CODE((userDeptInfo == null) ? "" : userDeptInfo.getDeptcode());


                boolean bool = false;
                // isAdd was fixed at construction from whether the view supplied a record. It
                // picks db.add or db.update, and the view is told the result.
                if (isAdd) { //如果新增则新增数据
                    bool = db.add(tb_rsi_clingage_month);
                } else {
                    bool = db.update(tb_rsi_clingage_month);
                }
                if (bool) {
                    iMonthlyClingageInspectionEditView.saveOnSuccess();
                } else {
                    iMonthlyClingageInspectionEditView.saveOnFail("保存失败.");
                }
            }
        }
    }

    @Override
    public TB_RSI_CLINGAGE_MONTH getTbRsiClingageMonth() {
        return tb_rsi_clingage_month;
    }

    /**
     * 判断是否输入正确的车次
     *
     * @param trainCode
     * @return
     */
    private boolean isMatcherTrainCode(String trainCode) {
        // The pattern allows at most one capital letter followed by one to five digits. "G12" and
        // "12345" match, while "GD12" and "123456" do not.
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(trainCode);
        return m.matches();
    }

    @Override
    public int getPosition(String title) {
        // A title missing from the map yields null, and unboxing it throws NullPointerException.
        return positionItemMap.get(title);
    }

    @Override
    public String getUUID() {
        return UUID;
    }

    @Override
    public boolean getIsUnEnable() {
        return isUnEnable;
    }

    @Override
    public void setValue(int position, String str) {
        // Only the clean month row is written here, and it goes straight onto the record and the
        // row. Other positions just refresh the adapter, and -1 is ignored.
        if (position != -1) { //如果位置正确
            if (position == positionItemMap.get("清理月份")) {
                tb_rsi_clingage_month.setCLEAN_MONTH(str);
                datas.get(positionItemMap.get("清理月份")).setShowInfo_one(str);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

}
