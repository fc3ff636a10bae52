/*
 * Drives the edit form for one meal-cleaning inspection record. The constructor takes the list
 * view and the passed-in record from the view, decides add versus update mode, builds a defaulted
 * master when nothing was passed, then builds eight form rows whose indexes are recorded by title
 * in positionItemMap. loadView attaches AdapterEdit and sends row, signature and date clicks back
 * to the view. Edits come back through the setValue overloads and setSignValue, which update the
 * row text, mostly the master fields too, and refresh the adapter. saveToDB checks train code,
 * checker and signature, then adds or updates through DBFoodServer; uploaded records cannot be
 * saved.
 */
package com.qh.sj_books.clean_manage.food_server.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qh.sj_books.clean_manage.food_server.activity.IFoodServrtEditView;
import com.qh.sj_books.clean_manage.food_server.model.FoodServerInfo;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.datebase.bean.TB_CLN_MEAL_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_MEAL_SLAVE;
import com.qh.sj_books.datebase.presenter.DBFoodServer;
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

public class FoodServerEditPresenter implements IFoodServerEditPresenter {

    private IFoodServrtEditView iFoodServrtEditView = null;
    private AdapterEdit adapter = null;
    private ListView listView = null;
    private Context context = null;
    private DBFoodServer db = null;

    private List<AdapterEditEntity> datas = null;
    private FoodServerInfo foodServerInfo = null;
    private boolean isAdd = false;

    /**
     * True when the passed record is already uploaded; it locks the adapter and makes saveToDB
     * refuse.
     */
    private boolean isUnEnable = false;

    /**
     * Maps each row title to its index in datas; the values must match the order rows are added in
     * initItem.
     */
    private Map<String, Integer> positionItemMap = null;
    /**
     * Master id of the record being edited, filled at the end of initDatas.
     */
    private String UUID = "";

    /**
     * 构造方法
     * @param iFoodServrtEditView
     * @param context
     */
    public FoodServerEditPresenter(IFoodServrtEditView iFoodServrtEditView, Context context) {
        this.iFoodServrtEditView = iFoodServrtEditView;
        this.context = context;

        // Order matters: initEditStatus needs the record fetched by init, it must run before
        // initDatas replaces a null record, and initItem reads the master that initDatas
        // guarantees.
        init();
        initEditStatus();
        initDatas();
        initItem();
    }

    private void init(){
        db = new DBFoodServer();
        positionItemMap = new HashMap<>();

        listView = iFoodServrtEditView.getListView();
        foodServerInfo = iFoodServrtEditView.getDatas();
    }

    /**
     * No passed record means a new, editable record that will be added; an existing one is updated
     * and is locked if already uploaded.
     */
    private void initEditStatus(){
        if (foodServerInfo == null) {
            isUnEnable = false;
            isAdd = true;
        } else {
            isUnEnable = foodServerInfo.getMealMaster().getIS_UPLOAD();
            isAdd = false;
        }
    }

    private void initDatas() {
        // 获取传递对象
        if (foodServerInfo == null) {
            // 如果为空则新建
            foodServerInfo = new FoodServerInfo();
            // This local shadows the field; the field is set later from the master id.
            String UUID = AppTools.getUUID();//主键ID
            TB_CLN_MEAL_MASTER master = new TB_CLN_MEAL_MASTER();
            // 基本信息
            master.setMASTER_ID(UUID);
            master.setDEPART_DATE(AppDate.getStringToDate(AppInfo.GOOUT_DATETIME));
            // Prefills the train code from the latest saved record, or an empty string when there
            // is none.
            master.setTRAIN_CODE(getLastTrainCodeInfo());
            master.setCYFWD_CHECK_MAN("");
            master.setLXFWD_CHECK_MAN("");
            // A full score of 100 matches the 优秀 band that setValue applies to scores of 90 and
            // above.
            master.setSUM_SCORE(100);
            master.setREMARK("优秀");
            master.setIS_UPLOAD(false);
            master.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            master.setCLEAN_DATE(new Date());

            // 部门/班组信息
            UserDeptInfo deptClassInfo = AppUserInfo.getUserDept("10104");
            // When no department matches the code, both name and code are stored as empty strings.
            master.setINSERT_DEPT_NAME(deptClassInfo == null ? "" : deptClassInfo.getDeptname());
            master.setINSERT_DEPT_CODE(deptClassInfo == null ? "" : deptClassInfo.getDeptcode());
            foodServerInfo.setMealMaster(master);
        } else {
            // Existing records without a clean date get the current date, so the clean-date row
            // always has a value to format.
            if(foodServerInfo.getMealMaster().getCLEAN_DATE()== null){
                foodServerInfo.getMealMaster().setCLEAN_DATE(new Date());
            }
        }
        this.UUID = foodServerInfo.getMealMaster().getMASTER_ID();
    }

    private String getLastTrainCodeInfo(){
        TB_CLN_MEAL_MASTER master = db.getLastUpdateInfo();
        String info = "";
        if(master != null){
            info = master.getTRAIN_CODE();
        }
        return info;
    }

    /**
     * Rows are added in a fixed order and each index is recorded by hand, so inserting a row means
     * shifting every later index in positionItemMap.
     */
    private void initItem() {
        datas = new ArrayList<>();
        AdapterEditEntity eat_departDate = new AdapterEditEntity();//出乘日期
        eat_departDate.setType(0);
        eat_departDate.setTitle("出乘日期 :");
        eat_departDate.setShowInfo_one(AppDate.toDateString(foodServerInfo.getMealMaster().getDEPART_DATE(),"yyyy-MM-dd"));
        datas.add(eat_departDate);
        positionItemMap.put("出乘日期", 0);

        AdapterEditEntity eat_cleanDate = new AdapterEditEntity();//保洁日期
        eat_cleanDate.setType(8);
        eat_cleanDate.setTitle("保洁日期 :");
        eat_cleanDate.setShowInfo_one(AppDate.toDateString(foodServerInfo.getMealMaster().getCLEAN_DATE(),"yyyy-MM-dd"));
        datas.add(eat_cleanDate);
        positionItemMap.put("保洁日期", 1);

        AdapterEditEntity eat_trainCode = new AdapterEditEntity();//车次
        eat_trainCode.setTitle("车次 :");
        eat_trainCode.setType(1);
        eat_trainCode.setShowInfo_one(foodServerInfo.getMealMaster().getTRAIN_CODE());
        datas.add(eat_trainCode);
        positionItemMap.put("车次", 2);

        AdapterEditEntity eat_check_person1 = new AdapterEditEntity();//餐饮服务段验收人
        eat_check_person1.setType(13);
        eat_check_person1.setTitle("验收人 :");
        eat_check_person1.setDescription("餐饮服务段");
        eat_check_person1.setShowInfo_one(foodServerInfo.getMealMaster().getCYFWD_CHECK_MAN());
        datas.add(eat_check_person1);
        positionItemMap.put("餐饮服务段验收人", 3);

        // This row holds a Bitmap decoded from the Base64 signature stored on the master; it stays
        // null when nothing is stored.
        Style18Model eat_check_person2 = new Style18Model();//旅行服务段验收人
        eat_check_person2.setType(17);
        eat_check_person2.setTitle("验收人 :");
        eat_check_person2.setDescription("旅行服务段");
        String signImagePath = foodServerInfo.getMealMaster().getLXFWD_CHECK_MAN_SIGN_CONTENT();
        Bitmap image = null;
        if(signImagePath != null && !signImagePath.equals("")){
            image = AppFile.base64ToBitmap(signImagePath);
        }
        eat_check_person2.setImage(image);
        datas.add(eat_check_person2);
        positionItemMap.put("旅行服务段验收人", 4);

        AdapterEditEntity eat_deductionMemo = new AdapterEditEntity();//扣分情况
        eat_deductionMemo.setType(3);
        eat_deductionMemo.setTitle("扣分情况 :");
        // The row shows only whether deductions exist, not their contents.
        List<TB_CLN_MEAL_SLAVE> slaves = foodServerInfo.getMealSlave();
        if (slaves != null && slaves.size() != 0) {
            eat_deductionMemo.setShowInfo_one("已填写扣分情况");
        } else {
            eat_deductionMemo.setShowInfo_one("请填写扣分情况");
        }
        datas.add(eat_deductionMemo);
        positionItemMap.put("扣分情况", 5);

        AdapterEditEntity eat_score = new AdapterEditEntity();//实际成绩
        eat_score.setType(0);
        eat_score.setTitle("实际成绩:");
        eat_score.setShowInfo_one(String.valueOf(foodServerInfo.getMealMaster().getSUM_SCORE()));
        datas.add(eat_score);
        positionItemMap.put("实际成绩", 6);

        AdapterEditEntity eat_remark = new AdapterEditEntity();//评价
        eat_remark.setType(3);
        eat_remark.setTitle("评价 :");
        eat_remark.setShowInfo_one(foodServerInfo.getMealMaster().getREMARK());
        datas.add(eat_remark);
        positionItemMap.put("评价", 7);

    }

    /**
     * The adapter is created once and reused, while the click listeners are attached again on
     * every call.
     */
    @Override
    public void loadView() {
        if (listView != null) {
            if (adapter == null) {
                adapter = new AdapterEdit(context, datas, isUnEnable);
            }
            listView.setItemsCanFocus(true);
            listView.setAdapter(adapter);
            //点击事件
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only type-3 rows (deductions and remark) open the edit view, which receives
                    // the row's current text and the whole record.
                    if (datas.get(position).getType() == 3) {
                        String info = datas.get(position).getShowInfo_one();
                        iFoodServrtEditView.toEditView(position, info, foodServerInfo);
                    }
                }
            });
            adapter.setImagePhotoOnClickListener(new AdapterEdit.ImagePhotoOnClickListener() {
                @Override
                public void ImagePhotoOnClick(int position, AdapterEditEntity data) {
                    iFoodServrtEditView.showSignDialog();
                }
            });
            adapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
                @Override
                public void ImageDateOnClick(int position, AdapterEditEntity data) {
                    // The clicked row's title and current text are passed so the dialog can start
                    // from the existing value.
                    iFoodServrtEditView.showDialog(position, datas.get(position).getTitle(), datas.get(position).getShowInfo_one());
                }

                @Override
                public void ImageTimeOnClick(int position, AdapterEditEntity data) {
                }
            });
        }
    }

    @Override
    public void setSignValue(String localPath, Bitmap bm){
        //电子签名
        String content = AppFile.bitmapToBase64(bm);
        foodServerInfo.getMealMaster().setLXFWD_CHECK_MAN_SIGN_CONTENT(content);
        ((Style18Model) datas.get(positionItemMap.get("旅行服务段验收人"))).setImage(bm);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setValue(int position, String info) {
        // -1 is ignored; positions of rows without a branch below only trigger a refresh.
        if (position != -1) {
            if(position == positionItemMap.get("评价")){
                foodServerInfo.getMealMaster().setREMARK(info);
                datas.get(positionItemMap.get("评价")).setShowInfo_one(info);
            }else if(position == positionItemMap.get("实际成绩")){
                // Non-numeric text makes Integer.valueOf throw NumberFormatException. Example:
                // "85" sets SUM_SCORE to 85 and the remark row to 合格. The master REMARK is only
                // updated on save, when it is copied from the row text.
                foodServerInfo.getMealMaster().setSUM_SCORE(Integer.valueOf(info));
                datas.get(positionItemMap.get("实际成绩")).setShowInfo_one(info);
                if(Integer.valueOf(info) >= 90){
                    datas.get(positionItemMap.get("评价")).setShowInfo_one("优秀");
                }
                if(Integer.valueOf(info) >= 70 && Integer.valueOf(info) < 90){
                    datas.get(positionItemMap.get("评价")).setShowInfo_one("合格");
                }
                if(Integer.valueOf(info) < 70){
                    datas.get(positionItemMap.get("评价")).setShowInfo_one("不合格");
                }
            }else if(position == positionItemMap.get("扣分情况")){
                // Only the display text changes here; the deduction list itself is set through the
                // Object overload.
                datas.get(positionItemMap.get("扣分情况")).setShowInfo_one(info);
            }else if(position == positionItemMap.get("保洁日期")){
                // The clean date is parsed from the dialog text and shown as typed.
                foodServerInfo.getMealMaster().setCLEAN_DATE(AppDate.getStringToDate(info));
                datas.get(positionItemMap.get("保洁日期")).setShowInfo_one(info);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void setValue(String title, String info) {
        // Looks up the row index by exact title; a title missing from the map gives null, which
        // fails when unboxed to int.
        setValue(positionItemMap.get(title), info);
    }
    @Override
    public void setValue(int position, Object info) {
        if(position != -1){
            // The new list holds exactly the one passed object and replaces any earlier list, so
            // the row always reads 已填写扣分情况.
            if(position == positionItemMap.get("扣分情况")){
                List<TB_CLN_MEAL_SLAVE> slaves = new ArrayList<>();
                slaves.add((TB_CLN_MEAL_SLAVE)info);
                if (slaves != null && slaves.size() != 0) {
                    datas.get(position).setShowInfo_one("已填写扣分情况");
                } else {
                    datas.get(position).setShowInfo_one("请填写扣分情况");
                }
                foodServerInfo.setMealSlave(slaves);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void setValue(String title, Object info) {
        setValue(positionItemMap.get(title), info);
    }

    @Override
    public int getPosition(String title) {
        // Unboxes the map value, so an unknown title throws NullPointerException.
        return positionItemMap.get(title);
    }
    @Override
    public String getUUID() {
        return this.UUID;
    }

    @Override
    public void saveToDB() {
        boolean isSave = false;
        //已上传的数据不再保存
        if (isUnEnable) {
            iFoodServrtEditView.showMessage("数据已上传, 无法保存.");
        } else {
            // Values are read from the row text rather than the master, and the train code is
            // upper-cased before checking, so "k123" is saved as "K123".
            String TRAIN_CODE = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
            String CYFWD_CHECK_MAN = datas.get(positionItemMap.get("餐饮服务段验收人")).getShowInfo_one();
            String LXFWD_CHECK_MAN = datas.get(positionItemMap.get("旅行服务段验收人")).getShowInfo_one();
            String REMARK = datas.get(positionItemMap.get("评价")).getShowInfo_one();
            // Checks run in order and the first failure stops the save: empty train code, bad
            // format, empty catering checker, then missing signature.
            if(TRAIN_CODE.equals("")){
                iFoodServrtEditView.saveOnFail("请输入车次.");
            }else if(!isMatcherTrainCode(TRAIN_CODE)){
                iFoodServrtEditView.saveOnFail("车次格式输入不正确.");
            }else if(isVerificateInfo(CYFWD_CHECK_MAN, "请输入餐饮服务段验收人")){
                String content = foodServerInfo.getMealMaster().getLXFWD_CHECK_MAN_SIGN_CONTENT();
                if(content != null && !content.equals("")){
                    foodServerInfo.getMealMaster().setTRAIN_CODE(TRAIN_CODE);
                    foodServerInfo.getMealMaster().setCYFWD_CHECK_MAN(CYFWD_CHECK_MAN);
                    foodServerInfo.getMealMaster().setLXFWD_CHECK_MAN(LXFWD_CHECK_MAN);
                    foodServerInfo.getMealMaster().setREMARK(REMARK);
                    // The insert time is set to the current system time, formatted and parsed back
                    // to a Date.
                    foodServerInfo.getMealMaster().setINSERT_DATE(AppDate.getStringToDate(AppDate.getSystemDateTime(), "yyyy-MM-dd HH:mm:ss"));

                    // Add versus update was fixed at construction by whether a record was passed
                    // in.
                    if (isAdd) {
                        isSave = db.add(foodServerInfo);
                    } else {
                        isSave = db.update(foodServerInfo);
                    }
                    if (isSave) {
                        iFoodServrtEditView.saveOnSuccess();
                    } else {
                        iFoodServrtEditView.saveOnFail("保存失败.");
                    }
                }else{
                    iFoodServrtEditView.showMessage("请旅行服务段验收人签字");
                }
            }
        }

    }

    @Override
    public FoodServerInfo getFoodServerInfo() {
        return this.foodServerInfo;
    }

    // 方法：判断车次是否合法
    private boolean isMatcherTrainCode(String trainCode){
        // Allows one optional uppercase letter followed by one to five digits: "K1234" and "123"
        // pass; "AB12" and "G123456" fail.
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(trainCode);
        return m.matches();
    }

    // 方法：判断空值
    private boolean isVerificateInfo(String data, String nullStr){
        // Returns false and shows nullStr when the text is empty, otherwise true.
        boolean isFlag = true;
        if (data.equals("")) {
            iFoodServrtEditView.showMessage(nullStr);
            isFlag = false;
        }
        return isFlag;
    }

    @Override
    public boolean getIsUnEnable(){
        return isUnEnable;
    }

}
