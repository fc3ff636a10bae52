/*
 * Drives the detail screen for a car cleaning record. It builds the screen's rows from the record,
 * keeps each row's text in step with the matching field of the record's master, and validates the
 * record before sending it to the server. loadView must run before any other method: it creates a
 * record when none is given, decides whether the record may be edited, then builds the rows and
 * the title-to-position map that every other method uses to find a row. Results of pickers, photos
 * and daily cleaning scores come back through setValue, the photo methods and
 * updateRcCarCleanInfo.
 */
package com.qh.sj_books.clean_manage.carclean.wp.dn.detail;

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

public class CarCleanDetailPresenter extends BasePresenterImpl<CarCleanDetailContract.View> implements CarCleanDetailContract.Presenter {
    /**
     * Record being shown. After loadView it is never null, and updateRcCarCleanInfo may swap it
     * for the object its callback returns.
     */
    private CAR_CLEAN_INFO mData = null;
    /**
     * True when initData had to create the record because loadView received null.
     */
    private boolean isAdd = false;
    /**
     * Maps a row key to its index in datas, filled by initItem in row order (0 to 12). Keys must
     * match those put there exactly: a missing key returns null, and comparing or indexing with it
     * throws NullPointerException on unboxing.
     */
    private Map<String, Integer> positionItemMap = null;
    /**
     * Row entities handed to the adapter. Their order is the position order stored in
     * positionItemMap.
     */
    private List<AdapterEditEntity> datas = null;
    private final int DEFAULT_CX_NUM = 8;
    /**
     * Starts true but is overwritten by initIsEdit during loadView.
     */
    private boolean isEdit = true;
    private List<TB_CLN_PLAN> PLAN = null;

    /**
     * Call order matters. initData must come first because the later steps read mData. init must
     * precede initItem, which writes into the map. The adapter gets !isEdit as its read-only flag.
     */
    @Override
    public void loadView(CAR_CLEAN_INFO data, List<TB_CLN_PLAN> PLAN) {
        // 添加的时候Data为空
        mData = data;
        this.PLAN = PLAN;
        initData();
        init();
        initIsEdit();
        initItem();

        mView.setAdapter(datas, !isEdit);
    }

    @Override
    public void setValue(int index, String info) {
        // Only the memo and cleaning-date rows are handled here. Any other index is ignored. Each
        // branch writes the master field and the row text before refreshing.
        if (index == positionItemMap.get("说明")) {
            mData.getMASTER().setPJ(info);
            datas.get(positionItemMap.get("说明")).setShowInfo_one(info);
            mView.notifyAdapter();
        } else if (index == positionItemMap.get("保洁日期")) {
            datas.get(positionItemMap.get("保洁日期")).setShowInfo_one(info);
            mData.getMASTER().setCLEAN_DATE(info);
            mView.notifyAdapter();
        }


    }

    @Override
    public void setValue(String title, String value) {

    }

    @Override
    public void setValue(int index, Object object) {

    }

    /**
     * The title picks which master fields to fill, and the object's type must match it. 车型 and
     * 整备地点 expect TB_SYS_PARAMETER, and the two department titles expect UserDeptInfo; anything
     * else throws ClassCastException. Both code and name are stored, while the row shows only the
     * name.
     */
    @Override
    public void setValue(String title, Object object) {
        if (title.equals("车型")) {
            TB_SYS_PARAMETER cxInfo = ((TB_SYS_PARAMETER) object);
            mData.getMASTER().setCX_CODE(cxInfo.getPARA_CODE());
            mData.getMASTER().setCX_NAME(cxInfo.getPARA_NAME());
            datas.get(positionItemMap.get(title)).setShowInfo_one(cxInfo.getPARA_NAME());
            mView.notifyAdapter();
        } else if (title.equals("保洁单位")) {
            UserDeptInfo dept = ((UserDeptInfo) object);
            mData.getMASTER().setCLEAN_UNIT_CODE(dept.getDeptcode());
            mData.getMASTER().setCLEAN_UNIT_NAME(dept.getDeptname());
            datas.get(positionItemMap.get("保洁单位")).setShowInfo_one(dept.getDeptname());
            mView.notifyAdapter();
        } else if (title.equals("担当段")) {
            UserDeptInfo dept = ((UserDeptInfo) object);
            mData.getMASTER().setDD_UNIT_CODE(dept.getDeptcode());
            mData.getMASTER().setDD_UNIT_NAME(dept.getDeptname());
            datas.get(positionItemMap.get("担当段")).setShowInfo_one(dept.getDeptname());
            mView.notifyAdapter();
        } else if (title.equals("整备地点")) {
            TB_SYS_PARAMETER bz = ((TB_SYS_PARAMETER) object);
            mData.getMASTER().setZB_CODE(bz.getPARA_CODE());
            mData.getMASTER().setZB_NAME(bz.getPARA_NAME());
            datas.get(positionItemMap.get(title)).setShowInfo_one(bz.getPARA_NAME());
            mView.notifyAdapter();
        }

    }

    /**
     * Routes a tap by row index. The four picker rows open only while editable. The memo and
     * daily-cleaning rows open in either mode, and the memo opens read-only when editing is off.
     */
    @Override
    public void onItemClick(int index) {
        if (index == positionItemMap.get("车型") && isEdit) {
            // When no type is chosen yet, this is the prompt text initItem put in the row.
            String queryText = datas.get(index).getShowInfo_one();
            TB_SYS_PARAMETER para = new TB_SYS_PARAMETER();
            // The preset is filled with the record's current code and name, so the picker receives
            // the existing choice.
            para.setPARA_CODE(mData == null ? "" : mData.getMASTER().getCX_CODE());
            para.setPARA_NAME(mData == null ? "" : mData.getMASTER().getCX_NAME());
            para.setPARA_TYPE_CODE("66000");
            para.setPARA_TYPE_NAME("车型");
            mView.toEditView(index, queryText, para, 601);
        } else if (index == positionItemMap.get("说明")) {
            mView.toMemoView(mData.getMASTER().getPJ(), index, !isEdit);
        } else if (index == positionItemMap.get("日常保洁")) {
            toRCCleanView();
        } else if (index == positionItemMap.get("保洁单位") && isEdit) {
            UserDeptInfo deptInfo = new UserDeptInfo();
            deptInfo.setDeptcode(mData == null ? "" : mData.getMASTER().getCLEAN_UNIT_CODE());
            deptInfo.setDeptname(mData == null ? "" : mData.getMASTER().getCLEAN_UNIT_NAME());
            deptInfo.setDept_type_code("10111");
            deptInfo.setDept_type_name("保洁单位");
            mView.toChoseDeptView(deptInfo);
        } else if (index == positionItemMap.get("担当段") && isEdit) {
            UserDeptInfo deptInfo = new UserDeptInfo();
            deptInfo.setDeptcode(mData == null ? "" : mData.getMASTER().getDD_UNIT_CODE());
            deptInfo.setDeptname(mData == null ? "" : mData.getMASTER().getDD_UNIT_NAME());
            deptInfo.setDept_type_code("10102");
            deptInfo.setDept_type_name("担当段");
            mView.toChoseDDDeptView(deptInfo);
        } else if (index == positionItemMap.get("整备地点") && isEdit) {
            String queryText = datas.get(index).getShowInfo_one();
            TB_SYS_PARAMETER para = new TB_SYS_PARAMETER();
            para.setPARA_CODE(mData == null ? "" : mData.getMASTER().getZB_CODE());
            para.setPARA_NAME(mData == null ? "" : mData.getMASTER().getZB_NAME());
            para.setPARA_TYPE_CODE("17000");
            para.setPARA_TYPE_NAME("整备地点");
            mView.toEditView(index, queryText, para, 602);
        }
    }

    @Override
    public CAR_CLEAN_INFO getCarCleanInfo() {
        return mData;
    }

    /**
     * Builds a picture entry but does not attach it. The caller passes it to addPhoto. It gets a
     * fresh UUID and the current master id.
     */
    @Override
    public TB_CLN_CARCLEAN_PIC getPhoto(String path) {
        TB_CLN_CARCLEAN_PIC pic = new TB_CLN_CARCLEAN_PIC();
        pic.setPIC_ID(AppTools.getUUID());
        pic.setMASTER_ID(mData.getMASTER().getMASTER_ID());
        if (!AppFile.isFileExistSD(CleanConst.ROOT_PATH)) {
            AppFile.createPath(CleanConst.ROOT_PATH);
        }
        pic.setPIC_LOCAL_PATH(path);
        // The name is the text after the last slash, so "/a/b/img1.jpg" gives "img1.jpg". A path
        // without a slash gives lastIndexOf -1, so the whole path becomes the name.
        pic.setPIC_NAME(path.substring(path.lastIndexOf("/") + 1));
        return pic;
    }

    /**
     * Creates the photo list on first use and inserts at index 0, so the newest photo comes first.
     */
    @Override
    public void addPhoto(TB_CLN_CARCLEAN_PIC pic) {
        if (mData.getPHOTOS() == null) {
            mData.setPHOTOS(new ArrayList<TB_CLN_CARCLEAN_PIC>());
        }
        mData.getPHOTOS().add(0, pic);
        // The photo row holds the same list object as the record, so the adapter sees the change
        // after notifyAdapter.
        datas.get(positionItemMap.get("拍照图片")).setObject(mData.getPHOTOS());
        mView.notifyAdapter();
    }

    /**
     * The index is a position in the record's photo list, which is also the order the photo row
     * shows. The local file is deleted first when it exists, then the entry is removed.
     */
    @Override
    public void removePhoto(int index) {
        String suolue_path = mData.getPHOTOS().get(index).getPIC_LOCAL_PATH();
        if (AppFile.isFileExistSD(suolue_path)) {
            AppFile.delFile(new File(suolue_path));
        }
        mData.getPHOTOS().remove(index);
        datas.get(positionItemMap.get("拍照图片")).setObject(mData.getPHOTOS());
        mView.notifyAdapter();
    }

    @Override
    public void updateRcCarCleanInfo(List<TB_CLN_CARCLEAN_SLAVE_OR> mSlaves) {
        // CleanHelper computes the scores from the given daily entries. The callback replaces
        // mData with its returned object and refreshes the count, average score and rating rows.
        CleanHelper.getInstance().updateDcCleanScore(mData, mSlaves, new CleanHelper.UpdatePsScoreCallBack() {
            @Override
            public void callBack(String setScoreAvg, String setScorePs, String setCodePs, String setNamePs, int itemNum, Object o) {
                mData = (CAR_CLEAN_INFO) o;
                datas.get(positionItemMap.get("日常保洁")).setShowInfo_one("已填写" + itemNum + "条日常保洁情况");
                datas.get(positionItemMap.get("日常成绩")).setShowInfo_one(setScoreAvg);
                datas.get(positionItemMap.get("评价")).setShowInfo_one(setNamePs);

                mView.notifyAdapter();
            }
        });
    }

    /**
     * Accepts at most one uppercase letter followed by one to five digits. "G1234" and "1234"
     * match, while "GD12" and "123456" do not. Callers uppercase first, so "g12" passes as "G12".
     */
    private boolean isMatcherTrainCode(String str) {
        //判断时候包含字母和数字的开头
        String regex = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Returns true only when a vehicle type is chosen and the chassis number row is not empty. As
     * a side effect it stores the uppercased number in the master. Unlike saveToUpload, it does
     * not check the length.
     */
    private boolean isEnterCxCdh() {
        boolean isEnter = true;
        if (mData.getMASTER().getCX_CODE().equals("")) {
            isEnter = false;
        } else {
            String cdh = datas.get(positionItemMap.get("车底号")).getShowInfo_one().toUpperCase();
            if (!cdh.equals("")) {
                mData.getMASTER().setCDH(cdh);
            } else {
                isEnter = false;
            }
        }
        return isEnter;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a message. Train code and
     * chassis number are written to the master as each one passes, so a later failure leaves them
     * already set. The verifier name is stored only when every check passes.
     */
    @Override
    public void saveToUpload() {
        String trainCode = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
        if (trainCode.equals("")) {
            mView.showMessage("请填写车次..");
        } else {
            if (!isMatcherTrainCode(trainCode)) {
                mView.showMessage("车次格式输入不正确.");
            } else {
                mData.getMASTER().setTRAIN_CODE(trainCode);
                if (mData.getMASTER().getCX_CODE().equals("")) {
                    mView.showMessage("请选择车型.");
                } else {
                    String cdh = datas.get(positionItemMap.get("车底号")).getShowInfo_one().toUpperCase();
                    if (cdh.equals("")) {
                        mView.showMessage("请填写车底号..");
                    } else {
                        // Any four characters pass here. Only the length is checked, not digits.
                        if (cdh.length() != 4) {
                            mView.showMessage("请输入4位车底号..");
                        } else {

                            mData.getMASTER().setCDH(cdh);
                            // The verifier name is uppercased the same way as the codes.
                            String jctyr = datas.get(positionItemMap.get("客运段验收人")).getShowInfo_one().toUpperCase();
                            if (jctyr.equals("")) {
                                mView.showMessage("请填写客运段验收人..");
                            } else {
                                if (mData.getMASTER().getDD_UNIT_CODE().equals("")) {
                                    mView.showMessage("请选择担当段.");
                                } else if (mData.getMASTER().getZB_CODE().equals("")) {
                                    mView.showMessage("请选择整备地点.");
                                } else if (mData.getMASTER().getCLEAN_UNIT_CODE().equals("")) {
                                    mView.showMessage("请选择保洁单位.");
                                } else {
                                    mData.getMASTER().setKYD_CHECK_MAN(jctyr);
                                    // The loading indicator is dismissed in the callback, whatever
                                    // the result.
                                    mView.showLoading("保存中..");
                                    //链接服务端将记录保存到服务端中.
                                    SaveCarCleanAsyncTask asyncTask = new SaveCarCleanAsyncTask(mData);
                                    asyncTask.setOnCallBackListener(new OnCallBackListener() {
                                        @Override
                                        public void onCallBack(int result, Object obj) {
                                            mView.dismissLoading();
                                            WebServiceResult<CAR_CLEAN_INFO> wsResult = (WebServiceResult<CAR_CLEAN_INFO>) obj;
                                            // Only a result of 1 counts as success. Any other
                                            // value shows the server's message.
                                            if (result != 1) {
                                                mView.showMessage(wsResult.getMsg());
                                            }else{

                                                mView.saveOnSuccess();
                                            }
                                        }
                                    });
                                    asyncTask.execute();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean isEnable() {
        return isEdit;
    }

    /**
     * Must run before initItem, which fills this map.
     */
    private void init() {
        positionItemMap = new HashMap<>();
    }

    /**
     * A null record means a new entry, so CleanHelper supplies a fresh model built from fixed type
     * arguments.
     */
    private void initData() {
        if (mData == null) {
            mData = CleanHelper.getInstance().getDCModelInfo("68002", "外皮", null);
            isAdd = true;
        } else {
            isAdd = false;
        }
    }

    private void initIsEdit() {
        isEdit = CleanHelper.getInstance().initIsEditDc(mData);
    }

    /**
     * Builds 13 rows. Most rows take type 0 when editing is off. The department, cleaning-unit,
     * daily-cleaning and memo rows stay type 3, and the score and rating rows are always type 0.
     */
    private void initItem() {
        datas = new ArrayList<>();
        int position = 0;
        AdapterEditEntity data;

        //保洁日期
        data = new AdapterEditEntity();
        data.setTitle("保洁日期 :");
        if (isEdit) {
            data.setType(8);
        } else {
            data.setType(0);
        }
        // Keeps only the first ten characters, so a "yyyy-MM-dd HH:mm:ss" value shows as
        // "yyyy-MM-dd". A shorter value throws StringIndexOutOfBoundsException.
        data.setShowInfo_one(mData.getMASTER().getCLEAN_DATE().substring(0, 10));
        datas.add(data);
        positionItemMap.put("保洁日期", position++);

        //车次
        data = new AdapterEditEntity();
        data.setTitle("车次 :");
        if (isEdit) {
            data.setType(4);
        } else {
            data.setType(0);
        }
        data.setShowInfo_one(mData.getMASTER().getTRAIN_CODE());
        datas.add(data);
        positionItemMap.put("车次", position++);

        //车型
        data = new AdapterEditEntity();
        data.setTitle("车型 :");
        if (isEdit) {
            data.setType(3);
        } else {
            data.setType(0);
        }
        String className = mData.getMASTER().getCX_NAME();
        // An empty name is replaced by a prompt, which then becomes the row text.
        className = className.equals("") ? "请选择车型" : className;
        data.setShowInfo_one(className);
        datas.add(data);
        positionItemMap.put("车型", position++);

        //车底号
        data = new AdapterEditEntity();
        data.setTitle("车底号 :");
        if (isEdit) {
            data.setType(5);
        } else {
            data.setType(0);
        }
        data.setShowInfo_one(mData.getMASTER().getCDH());
        datas.add(data);
        positionItemMap.put("车底号", position++);

        // 担当段
        data = new AdapterEditEntity();
        data.setTitle("担当段 :");
        data.setType(3);
        // The placeholder is chosen by an empty code, not an empty name.
        String dd_name = mData.getMASTER().getDD_UNIT_CODE();
        if (dd_name.equals("")) {
            data.setShowInfo_one("请选择担当段");
        } else {
            data.setShowInfo_one(mData.getMASTER().getDD_UNIT_NAME());
        }
        datas.add(data);
        positionItemMap.put("担当段", position++);

        // 整备地点
        data = new AdapterEditEntity();
        data.setTitle("整备地点 :");
        if (isEdit) {
            data.setType(3);
        } else {
            data.setType(0);
        }
        String bzdd = mData.getMASTER().getZB_NAME();
        bzdd = bzdd.equals("") ? "请选择整备地点" : bzdd;
        data.setShowInfo_one(bzdd);
        datas.add(data);
        positionItemMap.put("整备地点", position++);

        //客运段验收人
        data = new AdapterEditEntity();
        if (isEdit) {
            data.setType(13);
        } else {
            data.setType(0);
        }
        data.setTitle("验收人 :");
        data.setDescription("客运段");
        data.setShowInfo_one(mData.getMASTER().getKYD_CHECK_MAN());
        datas.add(data);
        // The key differs from the row title "验收人 :", so lookups must use this key.
        positionItemMap.put("客运段验收人", position++);

        //保洁单位
        data = new AdapterEditEntity();
        data.setType(3);
        data.setTitle("保洁单位 :");
        String unitName = mData.getMASTER().getCLEAN_UNIT_CODE();
        if (unitName.equals("")) {
            data.setShowInfo_one("请选择保洁单位");
        } else {
            data.setShowInfo_one(mData.getMASTER().getCLEAN_UNIT_NAME());
        }
        datas.add(data);
        positionItemMap.put("保洁单位", position++);
        //日常保洁
        data = new AdapterEditEntity();
        data.setType(3);
        data.setTitle("日常保洁 :");
        List<TB_CLN_CARCLEAN_SLAVE_OR> listDcClean = mData.getSLAVES();
        // A null or empty list of daily entries shows a prompt instead of a count.
        if (listDcClean == null || listDcClean.size() == 0) {
            data.setShowInfo_one("请填写日常保洁情况");
        } else {
            data.setShowInfo_one("已填写" + listDcClean.size() + "条日常保洁情况");
        }
        datas.add(data);
        positionItemMap.put("日常保洁", position++);
        //日常成绩
        data = new AdapterEditEntity();
        data.setType(0);
        data.setTitle("日常成绩 :");
        data.setShowInfo_one(String.valueOf(mData.getMASTER().getAVG_SOCRE()));
        datas.add(data);
        positionItemMap.put("日常成绩", position++);
        //拍照图片
        data = new AdapterEditEntity();
        data.setTitle("拍照图片 :");
        data.setSubTitle("(长按删除照片)");
        data.setType(14);
        // Shares the record's list, which may still be null until addPhoto creates it.
        data.setObject(mData.getPHOTOS());
        datas.add(data);
        positionItemMap.put("拍照图片", position++);
        // 评价
        data = new AdapterEditEntity();
        data.setType(0);
        data.setTitle("评价 :");
        data.setShowInfo_one(mData.getMASTER().getSCORE_NAME());
        datas.add(data);
        positionItemMap.put("评价", position++);
        // 备注。说明
        data = new AdapterEditEntity();
        data.setType(3);
        data.setTitle("说明 :");
        String pj = mData.getMASTER().getPJ();
        data.setShowInfo_one(pj);
        datas.add(data);
        positionItemMap.put("说明", position++);
    }

    //日常保洁
    private void toRCCleanView() {
        // Opens daily cleaning only once a type and chassis number are set, because each daily
        // entry's number is derived from the chassis number.
        if (isEnterCxCdh()) {
            //将车底号赋值到子表中
            List<TB_CLN_CARCLEAN_SLAVE_OR> list = mData.getSLAVES();
            if (list != null) {
                int i = 1;
                for (TB_CLN_CARCLEAN_SLAVE_OR rcCln : list) {
                    // Appends a sequence number starting at 1, padded to two digits below 10. With
                    // chassis number "1234" and three entries this gives "123401", "123402" and
                    // "123403". The tenth entry gives "123410", and from the hundredth on it grows
                    // to three digits, e.g. "1234100".
                    rcCln.setCXH(mData.getMASTER().getCDH() + (i < 10 ? "0" + i : i));
                    i++;
                }
            }
            mView.toRcCleanView();
        } else {
            mView.showMessage("请输入车型和车底号");
        }
    }

    //深度保洁
    private void toSDCleanView() {
    }

}
