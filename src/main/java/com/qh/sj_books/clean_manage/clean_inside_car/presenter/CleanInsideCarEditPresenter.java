/*
 * Drives the form for one inside-car cleaning inspection record. The constructor takes the record
 * from the view, or builds a new master row when none is given, then lays out eight list rows
 * whose indexes are stored by title in positionItemMap. loadView binds those rows to an
 * AdapterEdit and sends clicks, switch toggles, text edits and signature taps either back here or
 * out to the view. The setValue overloads and setSignValue write dialog results into both the
 * record and the row text. saveToDB checks the row text, copies it into the master, and then adds
 * or updates the record through DBCleanInsideCar.
 */
package com.qh.sj_books.clean_manage.clean_inside_car.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qh.sj_books.clean_manage.clean_inside_car.activity.ICleanInsideCarEditView;
import com.qh.sj_books.clean_manage.clean_inside_car.model.CarCleanInfo;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_CARCLEAN_SLAVE;
import com.qh.sj_books.datebase.presenter.DBCleanInsideCar;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.Style18Model;
import com.qh.sj_books.safe_inspection.common.model.Style19Model;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CleanInsideCarEditPresenter implements ICleanInsideCarEditPresenter {

    private ICleanInsideCarEditView iCleanInsideCarEditView = null;
    private AdapterEdit adapter = null;
    private ListView listView = null;
    private Context context = null;
    private DBCleanInsideCar db = null;
    private List<AdapterEditEntity> datas = null;
    private CarCleanInfo carCleanInfo = null;
    /**
     * True when the view supplied no record, so saveToDB inserts instead of updating.
     */
    private boolean isAdd = false;
    /**
     * Copied from the record's upload flag. When true, the adapter is built read-only and saveToDB
     * refuses to write.
     */
    private boolean isUnEnable = false;
    /**
     * Maps each row title key to its list index, 0 to 7. Every lookup unboxes the result, so a
     * title that was never registered throws NullPointerException.
     */
    private Map<String, Integer> positionItemMap = null;
    /**
     * Master ID of the edited record, captured once at the end of initDatas and returned by
     * getUUID.
     */
    private String UUID = "";
    /**
     * A value of 0 gives a plain departure-date row. Any other value gives a date row with a late
     * switch. The value is also written to the record's DATA_TYPE.
     */
    private int dataType = 0;
    /**
     * Mirrors the late switch. While it is true, the average score is pinned and clicks on the
     * signature row are ignored.
     */
    private boolean isLater = false;

    public CleanInsideCarEditPresenter(ICleanInsideCarEditView iCleanInsideCarEditView,
                                       Context context, int dataType) {
        this.iCleanInsideCarEditView = iCleanInsideCarEditView;
        this.context = context;
        this.dataType = dataType;
        // The order matters: initEditStatus must see the view's record before initDatas replaces a
        // null one, or a new entry would be treated as an update. initItem then reads master
        // fields that initDatas has filled in.
        init();
        initEditStatus();
        initDatas();
        initItem();
    }

    private void init() {
        db = new DBCleanInsideCar();
        positionItemMap = new HashMap<String, Integer>();
        listView = iCleanInsideCarEditView.getListView();
        carCleanInfo = iCleanInsideCarEditView.getDatas();
    }

    private void initEditStatus() {
        // A null record from the view means a new entry, which is never locked.
        if (carCleanInfo == null) {
            isUnEnable = false;
            isAdd = true;
        } else {
            isUnEnable = carCleanInfo.getCarCleanMaster().getIS_UPLOAD();
            isAdd = false;
        }
    }

    /**
     * For a new record, builds a master with defaults: the train code comes from the latest saved
     * record of the same dataType, and both checkers come from the logged-in user. For an existing
     * record, only DATA_TYPE and CLEAN_DATE are filled, and only when they are null.
     */
    private void initDatas() {
        if (carCleanInfo == null) {
            carCleanInfo = new CarCleanInfo();
            TB_CLN_CARCLEAN_MASTER master = new TB_CLN_CARCLEAN_MASTER();
            // 生成UUID
            master.setMASTER_ID(AppTools.getUUID());
            // 出乘日期
            master.setDEPART_DATE(AppDate.getStringToDate(AppInfo.GOOUT_DATETIME));
            // 车次
            String trainCode = getLastTrainCodeInfo();
            master.setTRAIN_CODE(trainCode);
            // 客运段验收人
            master.setKYD_CHECK_MAN(AppInfo.userInfo.getUserInfo().getUsername());
            // 旅行服务段验收人
            master.setLXFWD_CHECK_MAN("");
            // 平均成绩
            master.setAVG_SCORE(0);
            // 评价
            master.setREMARK("");
            // 质量问题
            master.setQUALITY_ISSUES("");
            // 是否已上传
            master.setIS_UPLOAD(false);
            master.setDATA_TYPE(dataType);
            // 插入人
            master.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            // 保洁日期
            master.setCLEAN_DATE(new Date());
            // Department name and code are left as empty strings when no department entry is
            // returned for that key.
            UserDeptInfo userDeptInfo = AppUserInfo.getUserDept("10104");
            master.setINSERT_DEPT_NAME(userDeptInfo == null ? "" : userDeptInfo.getDeptname());
            master.setINSERT_DEPT_CODE(userDeptInfo == null ? "" : userDeptInfo.getDeptcode());
            carCleanInfo.setCarCleanMaster(master);
        } else {
            // On an existing record each missing field is filled independently.
            if (carCleanInfo.getCarCleanMaster().getDATA_TYPE() == null) {
                carCleanInfo.getCarCleanMaster().setDATA_TYPE(dataType);
            }
            if (carCleanInfo.getCarCleanMaster().getCLEAN_DATE() == null) {
                carCleanInfo.getCarCleanMaster().setCLEAN_DATE(new Date());
            }
        }
        // Both branches have created or read the master by this point, so its ID can be taken
        // here.
        UUID = carCleanInfo.getCarCleanMaster().getMASTER_ID();
    }

    /**
     * Returns an empty string when no earlier record of this dataType exists, so the train-code
     * row starts blank.
     */
    private String getLastTrainCodeInfo() {
        String trainCode = "";
        TB_CLN_CARCLEAN_MASTER master = db.getLastUpdateInfo(dataType);
        if (master != null) {
            trainCode = master.getTRAIN_CODE();
        }
        return trainCode;
    }

    /**
     * Builds the rows in a fixed order and registers each index under its title. The handlers in
     * loadView rely on these indexes: row 2 is the train code, row 4 is the signature, and rows 5
     * and 7 are the only type-3 rows.
     */
    private void initItem() {
        datas = new ArrayList<>();

        if (dataType == 0) {
            AdapterEditEntity entity0 = new AdapterEditEntity();
            entity0.setType(0);
            entity0.setTitle("出乘日期 :");
            entity0.setShowInfo_one(AppDate.toDateString(carCleanInfo.getCarCleanMaster().getDEPART_DATE(), "yyyy-MM-dd"));
            datas.add(entity0);
        } else {
            // Row 0 is a Style19Model only when dataType is not 0. This is why the switch handler,
            // which casts row 0 to this class, only runs for a non-zero dataType.
            Style19Model style19Model = new Style19Model();
            style19Model.setType(18);
            style19Model.setTitle("出乘日期 :");
            style19Model.setShowInfo_one(AppDate.toDateString(carCleanInfo.getCarCleanMaster().getDEPART_DATE(), "yyyy-MM-dd"));
            style19Model.setSbTitle("晚点:");

            style19Model.setSbOff("正");
            style19Model.setSbOn("晚");
            int int_isLater = 0;
            // A null IS_LATER counts as on time. Only the value 1 turns the switch on and sets
            // isLater.
            if (carCleanInfo.getCarCleanMaster().getIS_LATER() == null) {
                int_isLater = 0;
            } else {
                int_isLater = carCleanInfo.getCarCleanMaster().getIS_LATER();
            }
            if (int_isLater == 1) {
                style19Model.setSbStatus(true);
                this.isLater = true;
            } else {
                style19Model.setSbStatus(false);
                this.isLater = false;
            }
            datas.add(style19Model);
        }
        positionItemMap.put("出乘日期", 0);

        AdapterEditEntity entity15 = new AdapterEditEntity();
        entity15.setType(8);
        entity15.setTitle("保洁日期 :");
        entity15.setShowInfo_one(AppDate.toDateString(carCleanInfo.getCarCleanMaster().getCLEAN_DATE(), "yyyy-MM-dd"));
        datas.add(entity15);
        positionItemMap.put("保洁日期", 1);

        AdapterEditEntity entity1 = new AdapterEditEntity();
        entity1.setTitle("车次 :");
        entity1.setType(1);
        entity1.setShowInfo_one(carCleanInfo.getCarCleanMaster().getTRAIN_CODE());
        datas.add(entity1);
        positionItemMap.put("车次", 2);

        AdapterEditEntity entity4 = new AdapterEditEntity();
        entity4.setType(13);
        entity4.setTitle("验收人 :");
        entity4.setDescription("客运段");
        entity4.setShowInfo_one(carCleanInfo.getCarCleanMaster().getKYD_CHECK_MAN());
        datas.add(entity4);
        positionItemMap.put("客运段验收人", 3);

        Style18Model style18Model = new Style18Model();
        style18Model.setType(17);
        style18Model.setTitle("验收人 :");
        style18Model.setDescription("旅行服务段");
        // The signature is kept as a Base64 string. A null or empty string leaves the row without
        // an image.
        String imageString = carCleanInfo.getCarCleanMaster().getLXFWD_CHECK_MAN_CONTENT();
        Bitmap bitmap = null;
        if (imageString != null && !imageString.equals("")) {
            bitmap = AppFile.base64ToBitmap(imageString);
        }
        style18Model.setImage(bitmap);
        datas.add(style18Model);
        positionItemMap.put("旅行服务段验收人", 4);

        AdapterEditEntity entity6 = new AdapterEditEntity();
        entity6.setType(3);
        entity6.setTitle("扣分情况 :");
        List<TB_CLN_CARCLEAN_SLAVE> deductionList = carCleanInfo.getCarCleanSlave();
        // The row shows a count, for example 已填写3条扣分情况 for three entries. It shows a prompt when
        // the list is null or empty.
        if (deductionList == null || deductionList.size() == 0) {
            entity6.setShowInfo_one("请填写扣分情况");
        } else {
            entity6.setShowInfo_one("已填写" + deductionList.size() + "条扣分情况");
        }
        datas.add(entity6);
        positionItemMap.put("扣分情况", 5);

        AdapterEditEntity entity5 = new AdapterEditEntity();
        entity5.setType(0);
        entity5.setTitle("平均成绩 :");
        entity5.setShowInfo_one(String.valueOf(carCleanInfo.getCarCleanMaster().getAVG_SCORE()));
        datas.add(entity5);
        positionItemMap.put("平均成绩", 6);

        AdapterEditEntity entity10 = new AdapterEditEntity();
        entity10.setType(3);
        entity10.setTitle("评价 :");
        entity10.setShowInfo_one(carCleanInfo.getCarCleanMaster().getREMARK());
        datas.add(entity10);
        positionItemMap.put("评价", 7);
    }

    @Override
    public void loadView() {
        // Does nothing without a list view. The adapter is created once and reused, so a later
        // call only rebinds it and replaces its listeners.
        if (listView != null) {
            if (adapter == null) {
                adapter = new AdapterEdit(context, datas, isUnEnable);
            }
            listView.setItemsCanFocus(true);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // While late, clicks on row 4, the signature row, are ignored. Otherwise only
                    // type-3 rows (deductions and remark) open the edit view, and each is passed
                    // its current text.
                    if (isLater && position == 4) {
                        // 晚点时不进入旅行服务段验收人
                    } else {
                        int type = datas.get(position).getType();
                        if (type == 3) {  // 扣分情况、评价

                            String info = datas.get(position).getShowInfo_one();
                            iCleanInsideCarEditView.toEditView(position, info, carCleanInfo);
                        }
                    }
                }
            });

            adapter.setSwitchChangeListener(new AdapterEdit.OnSwitchChangeListener() {
                @Override
                public void OnSwitchChange(int position, boolean isCheck) {
                    // Only a non-zero dataType has the late switch in row 0. Turning it on pins
                    // the average to 70 or 85, depending on isSpeedTrain. Turning it off
                    // recomputes the mean of the deduction scores: for example, scores 80 and 91
                    // give 171 / 2 = 85 by integer division, and no deductions give 0.
                    if (dataType != 0) {
                        isLater = isCheck;
                        carCleanInfo.getCarCleanMaster().setIS_LATER(isCheck ? 1 : 0);
                        Style19Model style19Model = (Style19Model) datas.get(positionItemMap.get("出乘日期"));
                        style19Model.setSbStatus(isCheck);
                        if (isCheck) {
                            if (isSpeedTrain()) {
                                carCleanInfo.getCarCleanMaster().setAVG_SCORE(70);
                                datas.get(positionItemMap.get("平均成绩")).setShowInfo_one("70");
                            } else {
                                carCleanInfo.getCarCleanMaster().setAVG_SCORE(85);
                                datas.get(positionItemMap.get("平均成绩")).setShowInfo_one("85");
                            }
                        } else {
                            int avgScore = getAvgScore();
                            carCleanInfo.getCarCleanMaster().setAVG_SCORE(avgScore);
                            datas.get(positionItemMap.get("平均成绩")).setShowInfo_one(avgScore + "");
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });

            adapter.setEditTextOnChangeListener(new AdapterEdit.EditTextOnChangeListener() {
                @Override
                public void EditTextOnChange(int position, String txt) {
                    // An edit to row 2, the train code, while late re-checks the pinned score,
                    // because a new code can switch between 70 and 85. The adapter is refreshed
                    // only when the score actually changes.
                    if (position == 2 && isLater) {
                        txt.toUpperCase();
                        int score = carCleanInfo.getCarCleanMaster().getAVG_SCORE();
                        if (isSpeedTrain()) {
                            if (score != 70) {
                                carCleanInfo.getCarCleanMaster().setAVG_SCORE(70);
                                datas.get(positionItemMap.get("平均成绩")).setShowInfo_one("70");
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            if (score != 85) {
                                carCleanInfo.getCarCleanMaster().setAVG_SCORE(85);
                                datas.get(positionItemMap.get("平均成绩")).setShowInfo_one("85");
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                }
            });

            adapter.setImagePhotoOnClickListener(new AdapterEdit.ImagePhotoOnClickListener() {

                @Override
                public void ImagePhotoOnClick(int position, AdapterEditEntity entity) {
                    // Signing happens in the view, and the result comes back through setSignValue.
                    iCleanInsideCarEditView.showSignDialog();
                }
            });

            adapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {

                @Override
                public void ImageDateOnClick(int position, AdapterEditEntity entity) {
                    // Fires for the date rows. The view's dialog returns the chosen text through
                    // setValue.
                    iCleanInsideCarEditView.showDialog(position,
                            datas.get(position).getTitle(),
                            datas.get(position).getShowInfo_one());
                }

                @Override
                public void ImageTimeOnClick(int position, AdapterEditEntity entity) {
                }
            });
        }
    }

    /**
     * Reads the train code from the row text rather than the master, so it sees unsaved edits.
     * Returns true for an empty code, or for one whose first letter in either case is not G, D or
     * C. For example, K12 gives true (score 70) and d301 gives false (score 85).
     */
    private boolean isSpeedTrain() {
        String trainCode = datas.get(positionItemMap.get("车次")).getShowInfo_one();
        boolean retBoolean = false;
        if (trainCode.equals("")) {
            retBoolean = true;
        } else {
            String firstWord = trainCode.substring(0, 1).toUpperCase();
            if (!firstWord.equals("G") && !firstWord.equals("D") && !firstWord.equals("C")) {
                retBoolean = true;
            } else {
                retBoolean = false;
            }
        }
        return retBoolean;
    }

    @Override
    public void setValue(int position, String value) {
        // Position -1 is ignored. Only the remark, average score and cleaning date rows are
        // stored, each in both the master and the row text. A non-numeric score makes
        // Integer.valueOf throw NumberFormatException.
        if (position != -1) {
            if (position == positionItemMap.get("评价")) {
                carCleanInfo.getCarCleanMaster().setREMARK(value);
                datas.get(positionItemMap.get("评价")).setShowInfo_one(value);
            } else if (position == positionItemMap.get("平均成绩")) {
                carCleanInfo.getCarCleanMaster().setAVG_SCORE(Integer.valueOf(value));
                datas.get(positionItemMap.get("平均成绩")).setShowInfo_one(value);
            } else if (position == positionItemMap.get("保洁日期")) {
                carCleanInfo.getCarCleanMaster().setCLEAN_DATE(AppDate.getStringToDate(value));
                datas.get(positionItemMap.get("保洁日期")).setShowInfo_one(value);
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setValue(String title, String value) {
        // Throws NullPointerException for a title that initItem never registered.
        int position = positionItemMap.get(title);
        setValue(position, value);
    }

    @Override
    public void setValue(int position, Object object) {
        // Only the deductions row takes an object, which is cast to a list of
        // TB_CLN_CARCLEAN_SLAVE. The average score is not recalculated here.
        if (position != -1) {

            if (position == positionItemMap.get("扣分情况")) {
                List<TB_CLN_CARCLEAN_SLAVE> list = (List<TB_CLN_CARCLEAN_SLAVE>) object;
                if (list == null || list.size() == 0) {
                    datas.get(position).setShowInfo_one("请填写扣分情况");
                } else {
                    datas.get(position).setShowInfo_one("已填写" + list.size() + "条扣分情况");
                }
                carCleanInfo.setCarCleanSlave(list);
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns 0 for a null or empty deduction list. Otherwise returns the truncated mean of
     * SCORE_ACTUAL.
     */
    private int getAvgScore() {
        int avgScore = 0;
        List<TB_CLN_CARCLEAN_SLAVE> deductionList = carCleanInfo.getCarCleanSlave();
        if (deductionList == null || deductionList.size() == 0) {
        } else {
            avgScore = 0;
            for (int i = 0; i < deductionList.size(); i++) {
                avgScore += deductionList.get(i).getSCORE_ACTUAL();
            }
            avgScore = avgScore / deductionList.size();
        }
        return avgScore;
    }

    @Override
    public void setValue(String title, Object object) {
        int position = positionItemMap.get(title);
        setValue(position, object);
    }

    @Override
    public int getPosition(String title) {
        return positionItemMap.get(title);
    }

    @Override
    public String getUUID() {
        return UUID;
    }

    @Override
    public void saveToDB() {
        // Checks run in this order and stop at the first failure: uploaded record, empty train
        // code, train-code format, empty passenger-section checker, missing signature. The row
        // values are copied into the master only after every check passes.
        if (isUnEnable) {
            iCleanInsideCarEditView.showMessage("数据已上传, 无法保存.");
        } else {
            // The code is uppercased before matching, so g123 is accepted and saved as G123.
            String TRAIN_CODE = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
            String KYD_CHECK_MAN = datas.get(positionItemMap.get("客运段验收人")).getShowInfo_one();
            // These values are read from the row texts, so what is shown in the list is what gets
            // saved.
            String LXFWD_CHECK_MAN = datas.get(positionItemMap.get("旅行服务段验收人")).getShowInfo_one();
            String REMARK = datas.get(positionItemMap.get("评价")).getShowInfo_one();
            if (TRAIN_CODE.equals("")) {
                iCleanInsideCarEditView.saveOnFail("请输入车次.");
            } else {
                if (isMatcherTrainCode(TRAIN_CODE)) {
                    if (isVerificateInfo(KYD_CHECK_MAN, "请输入客运段验收人")) {
                        // Whether the record counts as signed depends on the Base64 content set by
                        // setSignValue, not on the row text.
                        String newstr = carCleanInfo.getCarCleanMaster().getLXFWD_CHECK_MAN_CONTENT();
                        if (newstr == null || newstr.equals("")) {
                            iCleanInsideCarEditView.showMessage("请旅行服务段验收人签字");
                        } else {
                            carCleanInfo.getCarCleanMaster().setTRAIN_CODE(TRAIN_CODE);
                            carCleanInfo.getCarCleanMaster().setKYD_CHECK_MAN(KYD_CHECK_MAN);
                            carCleanInfo.getCarCleanMaster().setLXFWD_CHECK_MAN(LXFWD_CHECK_MAN);
                            carCleanInfo.getCarCleanMaster().setREMARK(REMARK);
                            // The current system time is formatted, then parsed back into a Date
                            // with the same pattern.
                            carCleanInfo.getCarCleanMaster().setINSERT_DATE(AppDate.getStringToDate(AppDate.getSystemDateTime(), "yyyy-MM-dd HH:mm:ss"));
                            carCleanInfo.getCarCleanMaster().setDATA_TYPE(dataType);

                            boolean isSure = false;

                            // Chooses insert or update by whether the view supplied a record when
                            // the presenter was built.
                            if (isAdd) {
                                // 添加
                                isSure = db.add(carCleanInfo);
                            } else {
                                // 修改
                                isSure = db.update(carCleanInfo);
                            }

                            if (isSure) {
                                iCleanInsideCarEditView.saveOnSuccess();
                            } else {
                                iCleanInsideCarEditView.saveOnFail("保存失败.");
                            }
                        }
                    }
                } else {
                    iCleanInsideCarEditView.saveOnFail("车次格式输入不正确.");
                }
            }
        }
    }


    private boolean isMatcherTrainCode(String trainCode) {
        // Allows at most one leading capital letter followed by one to five digits. G123 and 123
        // match; GD12 and G123456 do not.
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(trainCode);
        return m.matches();
    }

    /**
     * Shows alertMessage and returns false for an empty string. A null info throws
     * NullPointerException.
     */
    private boolean isVerificateInfo(String info, String alertMessage) {
        boolean retBoolean = true;
        if (info.equals("")) {
            iCleanInsideCarEditView.showMessage(alertMessage);
            retBoolean = false;
        }
        return retBoolean;
    }

    @Override
    public CarCleanInfo getCarCleanInfo() {
        return carCleanInfo;
    }

    @Override
    public boolean getIsUnEnable() {
        return this.isUnEnable;
    }

    @Override
    public void setSignValue(String filePath, Bitmap bm) {
        // The bitmap is stored as Base64 in the master. saveToDB checks this content, and initItem
        // decodes it when the form is reopened.
        String content = AppFile.bitmapToBase64(bm);
        carCleanInfo.getCarCleanMaster().setLXFWD_CHECK_MAN_CONTENT(content);
        Style18Model style18Model = (Style18Model) datas.get(positionItemMap.get("旅行服务段验收人"));
        style18Model.setImage(bm);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
