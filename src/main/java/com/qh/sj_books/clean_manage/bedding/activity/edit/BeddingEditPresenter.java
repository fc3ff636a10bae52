/*
 * Backs the bedding edit screen. It turns a WSBedding record into the rows of an editable list,
 * keeps those rows and the record in step as the view reports edits, and checks and stores the
 * record. loadView must run first: it creates the DBBedding helper, builds the row list and fills
 * positionItemMap with row indices, and every later callback uses those to find rows. When the
 * record passed in has no master, a fresh master with eight zeroed bedding-item rows is built, and
 * isAdd makes saveToUpload insert rather than update. A record already marked uploaded is
 * read-only.
 */
package com.qh.sj_books.clean_manage.bedding.activity.edit;

import android.graphics.Bitmap;
import android.widget.ListView;

import com.qh.sj_books.clean_manage.bedding.model.WSBedding;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_BEDDING_SLAVE;
import com.qh.sj_books.datebase.presenter.DBBedding;
import com.qh.sj_books.mvp.BasePresenterImpl;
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

/**
 * 描述：保洁管理——卧具——编辑
 */
public class BeddingEditPresenter extends BasePresenterImpl<BeddingEditContract.View> implements BeddingEditContract.Presenter {

    /**
     * 列表Item位置与信息对应Map
     */
    private Map<String, Integer> positionItemMap = null;

    /**
     * listView控件
     */
    private ListView listView = null;

    /**
     * 卧具记录（主表）
     */
    private TB_CLN_BEDDING_MASTER master = null;

    /**
     * 卧具记录
     */
    private WSBedding bedding = null;

    /**
     * 数据集
     */
    private List<AdapterEditEntity> datas = null;

    private int currentStatus = 0;

    /**
     * 是否可以编辑
     */
    private boolean isEdit = false;

    /**
     * 操作卧具数据的类
     */
    private DBBedding db = null;

    /**
     * 是否新增
     */
    private boolean isAdd = false;

    /**
     * 是否正在上传
     */
    private boolean isUpload = false;

    /**
     * 描述 ：初始化
     */
    private void init() {
        positionItemMap = new HashMap<String, Integer>();
        db = new DBBedding();
    }

    /**
     * 描述 ：初始化卧具数据，无记录时新建
     */
    private void initData() {
        // A null record, or one whose master is null, is replaced whole, so any slave list it held
        // is dropped.
        if (bedding == null || bedding.getBeddingConnectMaster() == null) {
            bedding = new WSBedding();

            // The same id is set on the master and on every slave row, which links the eight rows
            // to this master.
            String masterId = AppTools.getUUID();
            TB_CLN_BEDDING_MASTER master = new TB_CLN_BEDDING_MASTER();
            master.setMASTER_ID(masterId);                //主键Id
            master.setIS_UPLOAD(false);
            master.setTRAIN_TYPE_NAME("始发");
            master.setTRAIN_TYPE_CODE("18001");
            master.setCONTENT("");                        //具体内容
            master.setTRAIN_CODE("");
            master.setLEADER("");
            master.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());                    //记录人
            master.setINSERT_DATE(new Date());            //记录时间
            // The depart date is parsed from the text in AppInfo.GOOUT_DATETIME, not taken from
            // the current time.
            master.setDEPART_DATE(AppDate.getStringToDate(AppInfo.GOOUT_DATETIME));        //出乘时间
            master.setHANDOVER_DATE(new Date());        //交接时间

            // When no department is found, the name and code are stored as empty strings rather
            // than null.
            UserDeptInfo deptClassInfo = AppUserInfo.getUserDept("10104");
            String insertDeptName = deptClassInfo == null ? "" : deptClassInfo.getDeptname();
            String insertDeptCode = deptClassInfo == null ? "" : deptClassInfo.getDeptcode();
            master.setINSERT_DEPT_NAME(insertDeptName);
            master.setINSERT_DEPT_CODE(insertDeptCode);
            bedding.setBeddingConnectMaster(master);

            List<TB_CLN_BEDDING_SLAVE> slaves = new ArrayList<TB_CLN_BEDDING_SLAVE>();
            slaves.add(getSlave("被套", masterId));
            slaves.add(getSlave("枕套", masterId));
            slaves.add(getSlave("小单", masterId));
            slaves.add(getSlave("大单", masterId));
            slaves.add(getSlave("铺套", masterId));
            slaves.add(getSlave("边座套", masterId));
            slaves.add(getSlave("乘务室座套", masterId));
            slaves.add(getSlave("头套", masterId));
            bedding.setBeddingConnectSlave(slaves);
            // isAdd is set only on this branch, so a record passed in with a master is saved
            // through db.update.
            isAdd = true;
        } else {
            // Older records may lack a handover date; filling it with now gives the handover row a
            // date to format.
            if (bedding.getBeddingConnectMaster().getHANDOVER_DATE() == null) {
                bedding.getBeddingConnectMaster().setHANDOVER_DATE(new Date());
            }
        }
    }

    /**
     * 描述 ：根据卧具名称，创建卧具子表记录
     */
    private TB_CLN_BEDDING_SLAVE getSlave(String beddingName, String masterId) {
        TB_CLN_BEDDING_SLAVE slave = new TB_CLN_BEDDING_SLAVE();
        slave.setSLAVE_ID(AppTools.getUUID());
        slave.setMASTER_ID(masterId);
        slave.setBEDDING_NAME(beddingName);
        // Each count starts at zero and is later replaced by the list returned from the count
        // editor.
        slave.setREAL_NUMBER(0);
        slave.setBROKEN_NUMBER(0);
        slave.setLOST_NUMBER(0);
        slave.setPOLLUTE_NUMBER(0);
        return slave;
    }

    /**
     * 描述 ：初始化是否可以编辑
     */
    private void initIsEdit() {
        // isEdit is the inverse of the upload flag, so an uploaded record cannot be edited or
        // saved.
        isEdit = !bedding.getBeddingConnectMaster().getIS_UPLOAD();
    }

    /**
     * 描述 ：初始化item
     */
    private void initItem() {
        // The order of the adds below must match the index stored with each key, because every
        // later lookup reads datas at positionItemMap's index; for example "具体内容" maps to 6, the
        // seventh row added.
        datas = new ArrayList<AdapterEditEntity>();

        Style19Model style19Model = new Style19Model();
        style19Model.setType(18);
        style19Model.setTitle("出乘日期 :");
        style19Model.setShowInfo_one(AppDate.toDateString(bedding.getBeddingConnectMaster().getDEPART_DATE(), "yyyy-MM-dd"));
        style19Model.setSbTitle("状态:");
        style19Model.setSbOff("终");
        style19Model.setSbOn("始");
        // The switch is on only for the code that new records start with; any other code turns it
        // off.
        if (bedding.getBeddingConnectMaster().getTRAIN_TYPE_CODE().equals("18001")) {
            style19Model.setSbStatus(true);
        } else {
            style19Model.setSbStatus(false);
        }
        datas.add(style19Model);
        positionItemMap.put("出乘日期", 0);

        AdapterEditEntity item15 = new AdapterEditEntity();
        item15.setType(8);
        item15.setTitle("交接日期 :");

        item15.setShowInfo_one(AppDate.toDateString(bedding.getBeddingConnectMaster().getHANDOVER_DATE(), "yyyy-MM-dd"));
        datas.add(item15);
        positionItemMap.put("交接日期", 1);

        AdapterEditEntity item2 = new AdapterEditEntity();
        item2.setTitle("车次 :");
        item2.setType(1);
        item2.setShowInfo_one(bedding.getBeddingConnectMaster().getTRAIN_CODE());
        // Only the train code, the passenger-section inspector and the signature rows get an
        // enable flag from isEdit.
        item2.setEnable(isEdit);
        datas.add(item2);
        positionItemMap.put("车次", 2);

        AdapterEditEntity item4 = new AdapterEditEntity();
        item4.setType(13);
        item4.setTitle("验收人 :");
        item4.setDescription("客运段");
        item4.setShowInfo_one(bedding.getBeddingConnectMaster().getLEADER());
        item4.setEnable(isEdit);
        datas.add(item4);
        // The map key differs from the row title, so lookups must use "客运段验收人", not "验收人".
        positionItemMap.put("客运段验收人", 3);

        Style18Model item3 = new Style18Model();
        item3.setType(17);
        item3.setTitle("验收人 :");
        item3.setDescription("旅行服务段");
        String content = bedding.getBeddingConnectMaster().getTRAVEL_SERVICE();
        Bitmap image = null;
        // The signature is kept as Base64 text in TRAVEL_SERVICE and is decoded to a bitmap only
        // when that text is non-empty; otherwise the row gets a null image.
        if (content != null && !content.equals("")) {
            image = AppFile.base64ToBitmap(content);
        }
        item3.setImage(image);
        item3.setEnable(isEdit);
        datas.add(item3);
        positionItemMap.put("旅行服务段验收人", 4);

        AdapterEditEntity item6 = new AdapterEditEntity();
        item6.setType(3);
        item6.setTitle("卧具情况 :");
        item6.setShowInfo_one("查看卧具情况");
        datas.add(item6);
        positionItemMap.put("卧具情况", 5);

        AdapterEditEntity item10 = new AdapterEditEntity();
        item10.setType(3);
        item10.setTitle("具体内容 :");
        item10.setShowInfo_one(bedding.getBeddingConnectMaster().getCONTENT());
        datas.add(item10);
        positionItemMap.put("具体内容", 6);
    }

    /**
     * 描述 ：加载View
     */
    @Override
    public void loadView(WSBedding bedding) {
        this.bedding = bedding;

        init();
        initData();
        initIsEdit();
        initItem();

        // The second argument is true when the record is read-only.
        mView.setAdapter(datas, !isEdit);
    }

    /**
     * 描述 ：设置值
     */
    @Override
    public void setValue(int position, String info) {
            // A position of -1 is ignored. Only the content and handover-date rows change data,
            // but the adapter is refreshed for any other position too.
            if (position != -1) {
                if (position == positionItemMap.get("具体内容")) {
                    bedding.getBeddingConnectMaster().setCONTENT(info);
                    datas.get(positionItemMap.get("具体内容")).setShowInfo_one(info);
                } else if (position == positionItemMap.get("交接日期")) {
                    bedding.getBeddingConnectMaster().setHANDOVER_DATE(AppDate.getStringToDate(info));
                    datas.get(positionItemMap.get("交接日期")).setShowInfo_one(info);
                }

                mView.notifyAdapter();
            }
        }

    @Override
    public void setValue(int currentTag, Object object) {

    }

    /**
     * 描述 ：设置值
     */
    @Override
    public void setValue(String title, Object object) {
        // Only the "卧具情况" title is handled; the object is cast without a check to the slave list
        // returned by the count editor.
        if (title.equals("卧具情况")) {
            List<TB_CLN_BEDDING_SLAVE> slaves =  (List<TB_CLN_BEDDING_SLAVE>) object;
            bedding.setBeddingConnectSlave(slaves);
        }
        mView.notifyAdapter();
    }

    /**
     * 描述 ：设置始发/终到状态
     */
    @Override
    public void setTrainTypeStatus(String code, String name) {
        // The record and the switch model are both updated here, but no adapter refresh is
        // requested.
        bedding.getBeddingConnectMaster().setTRAIN_TYPE_CODE(code);
        bedding.getBeddingConnectMaster().setTRAIN_TYPE_NAME(name);
        if (code.equals("18001")) {
            ((Style19Model) datas.get(positionItemMap.get("出乘日期"))).setSbStatus(true);
        } else {
            ((Style19Model) datas.get(positionItemMap.get("出乘日期"))).setSbStatus(false);
        }
    }

    /**
     * 描述 ：设置值
     */
    @Override
    public void setValue(String title, String info) {
        // The title must be a positionItemMap key, e.g. "交接日期" resolves to 1 and is handled by the
        // position overload.
        setValue(positionItemMap.get(title), info);
    }

    /**
     * 描述 ：点击事件
     */
    @Override
    public void onItemClick(int position) {
        // Only two rows react to clicks: the content row opens a text editor with its current
        // text, and the bedding-status row opens the count editor with the slave list; isEdit
        // decides whether those editors allow changes.
        if(position == positionItemMap.get("具体内容")) {
            String info = datas.get(position).getShowInfo_one();
            mView.toEditView(position, info, isEdit);
        } else if (position == positionItemMap.get("卧具情况")) {
            mView.toEditNumView(bedding.getBeddingConnectSlave(), isEdit);
        }
    }

    /**
     * 描述 ：车次校验
     */
    private boolean isMatcherTrainCode(String trainCode) {
        // One optional capital letter followed by one to five digits: "K123" and "12345" match,
        // "AB1" and "123456" do not.
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(trainCode);
        return m.matches();
    }

    /**
     * 描述 ：保存数据
     */
    @Override
    public void saveToUpload() {
        if (!isEdit) {
            mView.showMessage("数据已上传, 无法保存.");
        } else {
            // The values are read from the row entities, not the record, since the list rows hold
            // the user's latest text. The train code is upper-cased before the check, so "k123"
            // passes as "K123".
            String TRAIN_CODE = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
            String KYD_CHECK_MAN = datas.get(positionItemMap.get("客运段验收人")).getShowInfo_one();
            String content = datas.get(positionItemMap.get("具体内容")).getShowInfo_one();

            // The checks run in a fixed order (train code empty, train code format, inspector,
            // signature), and only the first failure's message is shown.
            if (TRAIN_CODE.equals("")) {
                mView.showMessage("请输入车次.");
            } else if (!isMatcherTrainCode(TRAIN_CODE)) {
                mView.showMessage("车次格式输入不正确.");
            } else if (isVerificateInfo(KYD_CHECK_MAN, "请输入客运段验收人")) {
                // The signature is read from the record because setSignValue writes the Base64
                // text there directly.
                String service = bedding.getBeddingConnectMaster().getTRAVEL_SERVICE();
                if (service == null || service.equals("")) {
                    mView.showMessage("请旅行服务段验收人签字");
                    return;
                }
                // These master fields are written only after every check passes, so a failed save
                // leaves them as they were.
                bedding.getBeddingConnectMaster().setTRAIN_CODE(TRAIN_CODE);
                bedding.getBeddingConnectMaster().setLEADER(KYD_CHECK_MAN);
                bedding.getBeddingConnectMaster().setCONTENT(content);
                boolean flag;
                if (isAdd) {
                    flag = db.add(bedding);
                } else {
                    flag = db.update(bedding);
                }
                // On success the saved record is handed to the view; on failure only a message is
                // shown and the record keeps the fields just set.
                if (flag) {
                    mView.saveOnSuccess(bedding);
                } else {
                    mView.showMessage("保存失败.");
                }
            }
        }
    }

    /**
     * 描述 ：设置签字图片
     */
    @Override
    public void setSignValue(String localPath, Bitmap bm) {
            // The bitmap is stored as Base64 text on the master, and the same bitmap is shown in
            // the signature row without decoding it again.
            String content = AppFile.bitmapToBase64(bm);

            bedding.getBeddingConnectMaster().setTRAVEL_SERVICE(content);

            ((Style18Model) datas.get(positionItemMap.get("旅行服务段验收人"))).setImage(bm);
            mView.notifyAdapter();
        }

    /**
     * 描述 ：是否可以编辑
     */
    @Override
    public boolean isEnable() {
        return isEdit;
    }

    /**
     * 说明 ：字符串校验
     */
    private boolean isVerificateInfo(String data, String nullStr) {
        boolean flag = true;
        // An empty string fails the check and shows the given prompt.
        if (data.equals("")) {
            flag = false;
            mView.showMessage(nullStr);
        }
        return flag;
    }
}
