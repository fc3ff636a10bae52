/*
 * Drives a form for viewing or editing one car-cleaning record of the 折返 kind. loadView takes or
 * creates the record (mData), decides whether it can be edited, and builds the list of row models
 * (datas). While building it, positionItemMap records each row's index under a Chinese title key.
 * Clicks, picker results and text edits look up rows through that map, write the value to both the
 * record's master and the row, then refresh the adapter. saveToUpload validates the master fields
 * and sends the record with SaveCarCleanAsyncTask. loadView must run first, because every other
 * method reads datas and positionItemMap.
 */
package com.qh.sj_books.clean_manage.carclean.zf.dn.detail;

import com.qh.sj_books.clean_manage.carclean.cn.dn.detail.ws.SaveCarCleanAsyncTask;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_PIC;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_CARCLEAN_SLAVE_OR;
import com.qh.sj_books.clean_manage.carclean.cn.dn.model.TB_CLN_PLAN;
import com.qh.sj_books.clean_manage.carclean.common.CleanConst;
import com.qh.sj_books.clean_manage.carclean.common.CleanHelper;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CarCleanDetailPresenter extends BasePresenterImpl<CarCleanDetailContract.View>
        implements CarCleanDetailContract.Presenter {
    /**
     * The record shown by the form. It is replaced by the object returned from the score callback
     * in updateRcCarCleanInfo, so any earlier reference may go stale.
     */
    private CAR_CLEAN_INFO mData = null;
    private boolean isAdd = false;
    /**
     * Maps a row key to its index in datas; initItem fills it. Lookups compare an int with the
     * unboxed Integer, so a key missing from the map throws a NullPointerException.
     */
    private Map<String, Integer> positionItemMap = null;
    /**
     * Row models given to the adapter. Rows are changed in place and then notifyAdapter is called,
     * so the adapter keeps the same list.
     */
    private List<AdapterEditEntity> datas = null;
    private final int DEFAULT_CX_NUM = 8;
    private boolean isEdit = true;// 是否编辑状态
    private List<TB_CLN_PLAN> PLAN = null;

    @Override
    public void loadView(CAR_CLEAN_INFO mData, List<TB_CLN_PLAN> PLAN) {
        this.mData = mData;
        this.PLAN = PLAN;
        // The order matters: initData ensures mData exists, init creates the map, initIsEdit reads
        // mData, and initItem needs both the map and isEdit.
        initData();
        init();
        initIsEdit();
        initItem();
        mView.setAdapter(datas, !isEdit);
    }

    @Override
    public void setValue(int position, String info) {
        // The text result for the date and memo rows goes into the master and into the row's
        // display text.
        if (position == positionItemMap.get("说明")) {
            mData.getMASTER().setPJ(info);
            datas.get(positionItemMap.get("说明")).setShowInfo_one(info);
            mView.notifyAdapter();
        } else if (position == positionItemMap.get("保洁日期")) {
            datas.get(positionItemMap.get("保洁日期")).setShowInfo_one(info);
            mData.getMASTER().setCLEAN_DATE(info);
            mView.notifyAdapter();
        }
    }

    @Override
    public void setValue(String title, String info) {

    }

    @Override
    public void setValue(int position, Object object) {
    }

    @Override
    public void setValue(String title, Object object) {
        // The title string is also the map key, so it must match a key put in initItem. The object
        // must be a TB_SYS_PARAMETER for 车型 and 整备地点, and a UserDeptInfo for 保洁单位 and 担当段; any
        // other type throws ClassCastException.
        if (title.equals("车型")) {
            TB_SYS_PARAMETER cxEntity = (TB_SYS_PARAMETER) object;
            mData.getMASTER().setCX_CODE(cxEntity.getPARA_CODE());
            mData.getMASTER().setCX_NAME(cxEntity.getPARA_NAME());
            datas.get(positionItemMap.get(title)).setShowInfo_one(cxEntity.getPARA_NAME());
            mView.notifyAdapter();
        } else if (title.equals("保洁单位")) {
            UserDeptInfo userDeptInfo = (UserDeptInfo) object;
            mData.getMASTER().setCLEAN_UNIT_CODE(userDeptInfo.getDeptcode());
            mData.getMASTER().setCLEAN_UNIT_NAME(userDeptInfo.getDeptname());
            datas.get(positionItemMap.get("保洁单位")).setShowInfo_one(userDeptInfo.getDeptname());
            mView.notifyAdapter();
        } else if (title.equals("担当段")) {
            UserDeptInfo userDeptInfo = (UserDeptInfo) object;
            mData.getMASTER().setDD_UNIT_CODE(userDeptInfo.getDeptcode());
            mData.getMASTER().setDD_UNIT_NAME(userDeptInfo.getDeptname());
            datas.get(positionItemMap.get("担当段")).setShowInfo_one(userDeptInfo.getDeptname());
            mView.notifyAdapter();
        } else if (title.equals("整备地点")) {
            TB_SYS_PARAMETER parameter = (TB_SYS_PARAMETER) object;
            mData.getMASTER().setZB_CODE(parameter.getPARA_CODE());
            mData.getMASTER().setZB_NAME(parameter.getPARA_NAME());
            datas.get(positionItemMap.get(title)).setShowInfo_one(parameter.getPARA_NAME());
            mView.notifyAdapter();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The picker rows react only when isEdit is true. The memo row always opens, read-only
        // when not editable, and the 日常保洁 row always tries to open its view. Each picker is seeded
        // with the current code and name so it can show the existing choice.
        if (position == positionItemMap.get("车型") && isEdit) {
            String title = datas.get(position).getShowInfo_one();
            TB_SYS_PARAMETER userDeptInfo = new TB_SYS_PARAMETER();
            userDeptInfo.setPARA_CODE(mData == null ? "" : mData.getMASTER().getCX_CODE());
            userDeptInfo.setPARA_NAME(mData == null ? "" : mData.getMASTER().getCX_NAME());
            userDeptInfo.setPARA_TYPE_CODE("66000");
            userDeptInfo.setPARA_TYPE_NAME("车型");
            // The type code and name set above tell the edit view which parameter list to offer,
            // and 601 or 602 tags which picker returns.
            mView.toEditView(position, title, userDeptInfo, 601);
        } else if (position == positionItemMap.get("说明")) {
            mView.toMemoView(mData.getMASTER().getPJ(), position, !isEdit);
        } else if (position == positionItemMap.get("日常保洁")) {
            toRCCleanView();
        } else if (position == positionItemMap.get("保洁单位") && isEdit) {
            UserDeptInfo userDeptInfo = new UserDeptInfo();
            userDeptInfo.setDeptcode(mData == null ? "" : mData.getMASTER().getCLEAN_UNIT_CODE());
            userDeptInfo.setDeptname(mData == null ? "" : mData.getMASTER().getCLEAN_UNIT_NAME());
            userDeptInfo.setDept_type_code("10111");
            userDeptInfo.setDept_type_name("保洁单位");
            mView.toChoseDeptView(userDeptInfo);
        } else if (position == positionItemMap.get("担当段") && isEdit) {
            UserDeptInfo userDeptInfo = new UserDeptInfo();
            userDeptInfo.setDeptcode(mData == null ? "" : mData.getMASTER().getDD_UNIT_CODE());
            userDeptInfo.setDeptname(mData == null ? "" : mData.getMASTER().getDD_UNIT_NAME());
            userDeptInfo.setDept_type_code("10102");
            userDeptInfo.setDept_type_name("担当段");
            mView.toChoseDDDeptView(userDeptInfo);
        } else if (position == positionItemMap.get("整备地点") && isEdit) {
            String title = datas.get(position).getShowInfo_one();
            TB_SYS_PARAMETER userDeptInfo = new TB_SYS_PARAMETER();
            userDeptInfo.setPARA_CODE(mData == null ? "" : mData.getMASTER().getZB_CODE());
            userDeptInfo.setPARA_NAME(mData == null ? "" : mData.getMASTER().getZB_NAME());
            userDeptInfo.setPARA_TYPE_CODE("17000");;
            userDeptInfo.setPARA_TYPE_NAME("整备地点");
            mView.toEditView(position, title, userDeptInfo, 602);
        }
    }

    @Override
    public CAR_CLEAN_INFO getCarCleanInfo() {
        // Returns mData as it is now; after the 日常保洁 score callback this is the object from
        // CleanHelper, not the one passed to loadView.
        return mData;
    }

    @Override//获取图片
    public TB_CLN_CARCLEAN_PIC getPhoto(String mFilePath) {
        // Builds a picture record with a fresh UUID, linked to the current master, and makes sure
        // the root folder exists.
        TB_CLN_CARCLEAN_PIC pic = new TB_CLN_CARCLEAN_PIC();
        pic.setPIC_ID(AppTools.getUUID());
        pic.setMASTER_ID(mData.getMASTER().getMASTER_ID());
        if (!AppFile.isFileExistSD(CleanConst.ROOT_PATH)) {
            AppFile.createPath(CleanConst.ROOT_PATH);
        }
        pic.setPIC_LOCAL_PATH(mFilePath);
        // The name is the text after the last '/', so "/a/b/p.jpg" gives "p.jpg". With no '/',
        // lastIndexOf returns -1 and the whole path is kept.
        pic.setPIC_NAME(mFilePath.substring(mFilePath.lastIndexOf("/") + 1));
        return pic;
    }

    @Override//添加图片
    public void addPhoto(TB_CLN_CARCLEAN_PIC pic) {
        // The photo list is created on first use. The new picture is placed at index 0, so the
        // newest shows first.
        if (mData.getPHOTOS() == null) mData.setPHOTOS(new ArrayList<TB_CLN_CARCLEAN_PIC>());
        //加到第一张位置，时间倒序
        mData.getPHOTOS().add(0, pic);
        datas.get(positionItemMap.get("拍照图片")).setObject(mData.getPHOTOS());
        mView.notifyAdapter();
    }

    @Override//删除图片
    public void removePhoto(int index) {
        // The index must be in range of PHOTOS, or get and remove throw. The local file is deleted
        // before the entry is dropped from the list.
        String path = mData.getPHOTOS().get(index).getPIC_LOCAL_PATH();
        if (AppFile.isFileExistSD(path)) {
            AppFile.delFile(new File(path));
        }
        mData.getPHOTOS().remove(index);
        datas.get(positionItemMap.get("拍照图片")).setObject(mData.getPHOTOS());
        mView.notifyAdapter();
    }

    @Override//更新日常保洁信息
    public void updateRcCarCleanInfo(List<TB_CLN_CARCLEAN_SLAVE_OR> slaves) {
        // CleanHelper computes scores from the entered slaves. Its callback supplies the new
        // record, the score text for the 日常成绩 row, the rating name for the 评价 row, and the count
        // for the 日常保洁 summary.
        CleanHelper.getInstance().updateDcCleanScore(mData, slaves
                , new CleanHelper.UpdatePsScoreCallBack() {
                    @Override
                    public void callBack(String PJ, String CJ, String schoreCode, String shoreName, int count, Object obj) {
                        mData = (CAR_CLEAN_INFO) obj;
                        datas.get(positionItemMap.get("日常保洁")).setShowInfo_one("已填写" + count + "条日常保洁情况");
                        datas.get(positionItemMap.get("日常成绩")).setShowInfo_one(PJ);
                        datas.get(positionItemMap.get("评价")).setShowInfo_one(shoreName);
                        mView.notifyAdapter();
                    }
                });
    }

    /**
     * Checks that a car type code and a car-base number are present. It also upper-cases the
     * number and stores it in the master; unlike saveToUpload, it does not check the
     * four-character length.
     */
    private boolean isEnterCxCdh(){
        // 车型代码的判断
        if(mData.getMASTER().getCX_CODE().equals("")){
            return false;
        }
        // 车底号的判断
        String CDH = datas.get(positionItemMap.get("车底号")).getShowInfo_one().toUpperCase();
        if (CDH.equals("")) {
            return false;
        }
        mData.getMASTER().setCDH(CDH);
        return true;
    }

    @Override//保存上传
    public void saveToUpload() {
        // Checks run in a fixed order, and the first failure shows a message and stops. TRAIN_CODE
        // and CDH are written to the master as soon as they pass, so a later failure still leaves
        // them updated. KYD_CHECK_MAN is set only after every check passes.
        String trainCode = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
        if (trainCode.equals("")) {
            mView.showMessage("请填写车次..");
            return;
        }
        // Input is upper-cased first, so a typed lower-case letter still matches the pattern.
        if(!isMatcherTrainCode(trainCode)){
            mView.showMessage("车次格式输入不正确.");
            return;
        }
        mData.getMASTER().setTRAIN_CODE(trainCode);
        if(mData.getMASTER().getCX_CODE().equals("")){
            mView.showMessage("请选择车型.");
            return;
        }
        // 车底号的判断
        String CDH = datas.get(positionItemMap.get("车底号")).getShowInfo_one().toUpperCase();
        if (CDH.equals("")) {
            mView.showMessage("请填写车底号..");
            return;
        }
        // The car-base number must be exactly four characters: "1234" passes, "123" and "12345"
        // are rejected.
        if(CDH.length()!=4){
            mView.showMessage("请输入4位车底号..");
            return;
        }
        mData.getMASTER().setCDH(CDH);

        String acceptPerson = datas.get(positionItemMap.get("客运段验收人")).getShowInfo_one().toUpperCase();
        if (acceptPerson.equals("")) {
            mView.showMessage("请填写客运段验收人..");
            return;
        }
        // The picker fields are checked by their codes, not by the text shown, because rows
        // display placeholder prompts while the code is still empty.
        if (mData.getMASTER().getDD_UNIT_CODE().equals("")) {
            mView.showMessage("请选择担当段.");
            return;
        }
        if (mData.getMASTER().getZB_CODE().equals("")) {
            mView.showMessage("请选择整备地点.");
            return;
        }
        if (mData.getMASTER().getCLEAN_UNIT_CODE().equals("")) {
            mView.showMessage("请选择保洁单位.");
            return;
        }
        mData.getMASTER().setKYD_CHECK_MAN(acceptPerson);
        // 保存
        mView.showLoading("保存中..");
        SaveCarCleanAsyncTask task = new SaveCarCleanAsyncTask(mData);
        task.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {
                mView.dismissLoading();
                WebServiceResult<CAR_CLEAN_INFO> dcmodules = (WebServiceResult<CAR_CLEAN_INFO>) obj;
                // A result of 1 means success. Otherwise the server message from the
                // WebServiceResult is shown and the form stays open.
                if(result!=1){
                    mView.showMessage(dcmodules.getMsg());
                    return;
                }
                mView.saveOnSuccess();
            }
        });
        task.execute();
    }

    @Override
    public boolean isEnable() {
        return isEdit;
    }

    private void init() {
        positionItemMap = new HashMap<String, Integer>();
    }

    private void initData() {
        // With no record passed in, CleanHelper builds a new default 折返 record, and isAdd marks
        // the form as a new entry.
        if (mData == null) {
            mData = CleanHelper.getInstance().getDCModelInfo("68005","折返",null);
            isAdd = true;
        } else {
            isAdd = false;
        }
    }

    /**
     * 设置页面是否可以编辑
     */
    private void initIsEdit() {
        //判断当前模版是否可以编辑
        isEdit = CleanHelper.getInstance().initIsEditDc(mData);
    }

    private void initItem() {
        // Each row is appended and its key gets the current index, which is then incremented. Row
        // positions therefore follow the order of this code, and moving a block shifts every later
        // position. The keys match the titles without " :", except for the acceptance row, keyed
        // "客运段验收人".
        datas = new ArrayList<AdapterEditEntity>();
        int index = 0;
        AdapterEditEntity editEntity0 = new AdapterEditEntity();//保洁日期
        editEntity0.setTitle("保洁日期 :");
        if (isEdit) {
            // Rows with an editable type use it only when isEdit is true and fall back to type 0
            // otherwise. The 担当段, 保洁单位, 日常保洁 and 说明 rows are type 3 either way, and 日常成绩 and 评价
            // are always 0.
            editEntity0.setType(8);
        } else editEntity0.setType(0);
        // Keeps the first ten characters of the stored date, such as the "yyyy-MM-dd" part of
        // "yyyy-MM-dd HH:mm:ss". A shorter string makes substring throw.
        editEntity0.setShowInfo_one(mData.getMASTER().getCLEAN_DATE().substring(0,10));
        datas.add(editEntity0);
        positionItemMap.put("保洁日期", index++);

        AdapterEditEntity editEntity6 = new AdapterEditEntity();//车次
        editEntity6.setTitle("车次 :");
        if (isEdit) {
            editEntity6.setType(4);
        } else editEntity6.setType(0);
        editEntity6.setShowInfo_one(mData.getMASTER().getTRAIN_CODE());
        datas.add(editEntity6);
        positionItemMap.put("车次", index++);

        AdapterEditEntity editEntity = new AdapterEditEntity();//车型
        editEntity.setTitle("车型 :");
        if (isEdit) {
            editEntity.setType(3);
        } else editEntity.setType(0);
        String cxName =mData.getMASTER().getCX_NAME();
        // An empty name shows a prompt in the row; the master stays empty, so saveToUpload still
        // rejects it.
        if(cxName.equals("")) cxName = "请选择车型";
        editEntity.setShowInfo_one(cxName);
        datas.add(editEntity);
        positionItemMap.put("车型", index++);

        AdapterEditEntity editEntity21 = new AdapterEditEntity();//车底号
        editEntity21.setTitle("车底号 :");
        if (isEdit) {
            editEntity21.setType(5);
        } else editEntity21.setType(0);
        editEntity21.setShowInfo_one(mData.getMASTER().getCDH());
        datas.add(editEntity21);
        positionItemMap.put("车底号", index++);

        AdapterEditEntity editEntity10 = new AdapterEditEntity();//担当段
        editEntity10.setTitle("担当段 :");
        editEntity10.setType(3);
        String dd =mData.getMASTER().getDD_UNIT_CODE();
        // The placeholder choice here depends on the code being empty, not the name.
        if(dd.equals("")) editEntity10.setShowInfo_one("请选择担当段");
        else editEntity10.setShowInfo_one(mData.getMASTER().getDD_UNIT_NAME());
        datas.add(editEntity10);
        positionItemMap.put("担当段", index++);

        AdapterEditEntity editEntity20 = new AdapterEditEntity();//整备地点
        editEntity20.setTitle("整备地点 :");
        if (isEdit) {
            editEntity20.setType(3);
        } else editEntity20.setType(0);
        String bzName = mData.getMASTER().getZB_NAME();
        if (bzName.equals("")) bzName = "请选择整备地点";
        editEntity20.setShowInfo_one(bzName);
        datas.add(editEntity20);
        positionItemMap.put("整备地点", index++);

        AdapterEditEntity editEntity9 = new AdapterEditEntity();//客运段
        if (isEdit) {
            editEntity9.setType(13);
        } else editEntity9.setType(0);
        editEntity9.setTitle("验收人 :");
        editEntity9.setDescription("客运段");
        editEntity9.setShowInfo_one(mData.getMASTER().getKYD_CHECK_MAN());
        datas.add(editEntity9);
        positionItemMap.put("客运段验收人", index++);

        AdapterEditEntity editEntity11 = new AdapterEditEntity();//保洁单位
        editEntity11.setType(3);
        editEntity11.setTitle("保洁单位 :");
        String clearUnit =mData.getMASTER().getCLEAN_UNIT_CODE();
        if(clearUnit.equals("")) editEntity11.setShowInfo_one("请选择保洁单位");
        else editEntity11.setShowInfo_one(mData.getMASTER().getCLEAN_UNIT_NAME());
        datas.add(editEntity11);
        positionItemMap.put("保洁单位", index++);

        AdapterEditEntity editEntity13 = new AdapterEditEntity();//日常保洁
        editEntity13.setType(3);
        editEntity13.setTitle("日常保洁 :");
        List<TB_CLN_CARCLEAN_SLAVE_OR> rc_slave = mData.getSLAVES();
        // A null or empty slave list shows the prompt; otherwise the row shows how many entries
        // exist, for example 3 gives "已填写3条日常保洁情况".
        if (rc_slave == null || rc_slave.size() == 0) {
            editEntity13.setShowInfo_one("请填写日常保洁情况");
        } else {
            editEntity13.setShowInfo_one("已填写" + rc_slave.size() + "条日常保洁情况");
        }
        datas.add(editEntity13);
        positionItemMap.put("日常保洁", index++);

        AdapterEditEntity editEntity12 = new AdapterEditEntity();//日常成绩
        editEntity12.setType(0);
        editEntity12.setTitle("日常成绩 :");
        editEntity12.setShowInfo_one(String.valueOf(mData.getMASTER().getAVG_SOCRE()));
        datas.add(editEntity12);
        positionItemMap.put("日常成绩", index++);

        AdapterEditEntity editEntity2 = new AdapterEditEntity();//拍照图片
        editEntity2.setTitle("拍照图片 :");
        editEntity2.setSubTitle("(长按删除照片)");
        editEntity2.setType(14);
        // The row holds the same list reference as the record (possibly null), and addPhoto and
        // removePhoto set it again after each change.
        editEntity2.setObject(mData.getPHOTOS());
        datas.add(editEntity2);
        positionItemMap.put("拍照图片", index++);

        AdapterEditEntity editEntity7 = new AdapterEditEntity();//评价
            editEntity7.setType(0);
            editEntity7.setTitle("评价 :");
        editEntity7.setShowInfo_one(mData.getMASTER().getSCORE_NAME());
            datas.add(editEntity7);
            positionItemMap.put("评价", index++);

        AdapterEditEntity editEntity5 = new AdapterEditEntity();//说明
        editEntity5.setType(3);
        editEntity5.setTitle("说明 :");
        editEntity5.setShowInfo_one(mData.getMASTER().getPJ());
        datas.add(editEntity5);
        positionItemMap.put("说明", index++);

    }

    /**
     * 增加跳转方法-日常
     */
    private void toRCCleanView(){
        // Requires a car type and a car-base number before the 日常保洁 entries can be edited, because
        // their car numbers are built from the base number.
        if (!isEnterCxCdh()) {
            mView.showMessage("请输入车型和车底号");
            return;
        }
        // 更新车辆号
        List<TB_CLN_CARCLEAN_SLAVE_OR> rc_slaves = mData.getSLAVES();
        if (rc_slaves != null) {
            int index = 1;
            for (TB_CLN_CARCLEAN_SLAVE_OR slave : rc_slaves) {
                // Each slave gets the base number plus its 1-based position, padded to two digits
                // below 10. With CDH "1234", the entries become "123401", "123402" and so on, and
                // the tenth becomes "123410".
                slave.setCXH(mData.getMASTER().getCDH()
                        + (index < 10 ? "0" + index : index));
                index++;
            }
        }
        mView.toRcCleanView();
    }

    private void toSDCleanView(){
    }

    /**
     * 判断车次组成
     */
    private boolean isMatcherTrainCode(String trainCode) {
        // Allows at most one upper-case letter followed by one to five digits. "G1234" and "7"
        // match; "GD12" (two letters) and "123456" (six digits) do not.
        String REGEX = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(REGEX);
        Matcher m = p.matcher(trainCode);
        return m.matches();
    }

}
