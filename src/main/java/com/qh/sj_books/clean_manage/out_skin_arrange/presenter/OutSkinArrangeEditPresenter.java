/*
 * Backs the edit screen for one outgoing-crew tidying record: it builds a fixed list of form rows
 * from an OutSideInfo master/slave pair, feeds them to an AdapterEdit on the view's ListView, and
 * writes user input back into both the rows and the master. The constructor runs init,
 * initEditStatus, initDatas and initItem in that order, because each step reads state the previous
 * one sets. The view calls loadView, then the setValue overloads and setSignValue as dialogs
 * return, and finally saveToDB. That method validates the rows and then adds or updates the record
 * through DBOutSideArrange.
 */
package com.qh.sj_books.clean_manage.out_skin_arrange.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qh.sj_books.clean_manage.out_skin_arrange.activity.IOutSkinArrangeEditView;
import com.qh.sj_books.clean_manage.out_skin_arrange.model.OutSideInfo;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_MASTER;
import com.qh.sj_books.datebase.bean.TB_CLN_OUTSIDE_SLAVE;
import com.qh.sj_books.datebase.presenter.DBOutSideArrange;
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

/**
 * 出乘整理编辑表现层
 */

public class OutSkinArrangeEditPresenter implements IOutSkinArrangeEditPresenter {

    private IOutSkinArrangeEditView iOutSkinArrangeEditView = null;

    /**
     * Built lazily by loadView, so every setter checks it for null before calling
     * notifyDataSetChanged.
     */
    private AdapterEdit adapter = null;
    private ListView listView = null;
    private Context context = null;

    private DBOutSideArrange db = null;

    /**
     * Form rows in display order; positionItemMap must agree with the order in which initItem adds
     * them.
     */
    private List<AdapterEditEntity> datas = null;
    private OutSideInfo outSideInfo = null;

    /**
     * True only when the view supplied no record, which decides between db.add and db.update in
     * saveToDB.
     */
    private boolean isAdd = false;
    /**
     * Copied from the master's IS_UPLOAD flag; when true the adapter is built read-only and
     * saveToDB refuses to save.
     */
    private boolean isUnEnable = false;

    /**
     * Maps a row label to its index in datas, e.g. "车次" to 2 and "评价" to 7; lookups with an
     * unknown label return null.
     */
    private Map<String, Integer> positionItemMap = null;

    /**
     * Holds the master's MASTER_ID, freshly generated for a new record.
     */
    private String UUID = "";

    /**
     * initEditStatus must run before initDatas, because initDatas replaces a null outSideInfo and
     * the add/edit decision would then be lost.
     */
    public OutSkinArrangeEditPresenter(IOutSkinArrangeEditView iOutSkinArrangeEditView, Context context) {
        this.iOutSkinArrangeEditView = iOutSkinArrangeEditView;
        this.context = context;
        this.init();
        this.initEditStatus();
        this.initDatas();
        this.initItem();
    }

    /**
     * Creates the DB helper first, since initDatas uses it through getLastQUALITYInfo to prefill
     * the train code.
     */
    private void init() {
        this.db = new DBOutSideArrange();
        positionItemMap = new HashMap<String, Integer>();

        this.listView = iOutSkinArrangeEditView.getListView();

        this.outSideInfo = iOutSkinArrangeEditView.getData();
    }

    private void initEditStatus() {
        if (this.outSideInfo == null) {
            this.isUnEnable = false;
            this.isAdd = true;
        } else {
            this.isUnEnable = this.outSideInfo.getOutSideMaster().getIS_UPLOAD();
            this.isAdd = false;
        }
    }

    /**
     * A new record gets a generated ID, the global departure date, the last used train code, the
     * current user as passenger-section checker and inserter, a zero average score and empty text
     * fields.
     */
    private void initDatas() {
        if (this.outSideInfo == null) {
            this.outSideInfo = new OutSideInfo();
            TB_CLN_OUTSIDE_MASTER master = new TB_CLN_OUTSIDE_MASTER();

            master.setMASTER_ID(AppTools.getUUID());
            master.setDEPART_DATE(AppDate.getStringToDate(AppInfo.GOOUT_DATETIME));
            master.setTRAIN_CODE(getLastQUALITYInfo());
            master.setKYD_CHECK_MAN(AppInfo.userInfo.getUserInfo().getUsername());
            master.setLXFWD_CHECK_MAN("");
            master.setAVG_SCORE(0);
            master.setREMARK("");
            master.setIS_UPLOAD(false);
            master.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());

            master.setPREPARE_DATE(new Date());

            //用户部门
            UserDeptInfo deptClassInfo = AppUserInfo.getUserDept("10104");
            // Falls back to empty name and code when no department is found for that key.
            master.setINSERT_DEPT_NAME(deptClassInfo == null ? "" : deptClassInfo.getDeptname());
            master.setINSERT_DEPT_CODE(deptClassInfo == null ? "" : deptClassInfo.getDeptcode());

            this.outSideInfo.setOutSideMaster(master);
        } else {
            // An existing record without a tidying date is given today's date so its row has
            // something to show.
            if (this.outSideInfo.getOutSideMaster().getPREPARE_DATE() == null)
                this.outSideInfo.getOutSideMaster().setPREPARE_DATE(new Date());
        }

        this.UUID = this.outSideInfo.getOutSideMaster().getMASTER_ID();
    }

    //得到最后一次更新的车次
    private String getLastQUALITYInfo() {
        // Returns the train code of the record the DB helper reports as last updated, or "" when
        // there is none.
        TB_CLN_OUTSIDE_MASTER master = this.db.getLastUpdateInfo();

        String info = "";
        if (master != null)
            info = master.getTRAIN_CODE();

        return info;
    }

    /**
     * Builds eight rows at indexes 0 to 7, registering each under a label; the two checker rows
     * share the title "验收人 :" and are told apart only by description and map key.
     */
    private void initItem() {
        this.datas = new ArrayList<AdapterEditEntity>();
        AdapterEditEntity item1 = new AdapterEditEntity();
        item1.setType(0);
        item1.setTitle("出乘日期 :");
        item1.setShowInfo_one(AppDate.toDateString(this.outSideInfo.getOutSideMaster().getDEPART_DATE(), "yyyy-MM-dd"));

        this.datas.add(item1);
        positionItemMap.put("出乘日期", 0);

        AdapterEditEntity item15 = new AdapterEditEntity();
        item15.setType(8);
        item15.setTitle("整理日期 :");
        item15.setShowInfo_one(AppDate.toDateString(this.outSideInfo.getOutSideMaster().getPREPARE_DATE(), "yyyy-MM-dd"));

        this.datas.add(item15);
        positionItemMap.put("整理日期", 1);

        AdapterEditEntity item2 = new AdapterEditEntity();
        item2.setTitle("车次 :");
        item2.setType(1);
        item2.setShowInfo_one(this.outSideInfo.getOutSideMaster().getTRAIN_CODE());

        this.datas.add(item2);
        positionItemMap.put("车次", 2);

        AdapterEditEntity item4 = new AdapterEditEntity();
        item4.setType(13);
        item4.setTitle("验收人 :");
        item4.setDescription("客运段");
        item4.setShowInfo_one(this.outSideInfo.getOutSideMaster().getKYD_CHECK_MAN());

        this.datas.add(item4);
        positionItemMap.put("客运段验收人", 3);

        // The travel-service checker row holds a signature image rather than text, decoded from
        // the base64 string stored on the master.
        Style18Model item3 = new Style18Model();
        item3.setType(17);
        item3.setTitle("验收人 :");
        item3.setDescription("旅行服务段");

        String content = this.outSideInfo.getOutSideMaster().getLXFWD_CHECK_MAN_CONTENT();

        Bitmap image = null;
        // With no stored signature the image stays null, which saveToDB treats as unsigned.
        if (content != null && !content.equals(""))
            image = AppFile.base64ToBitmap(content);

        item3.setImage(image);

        this.datas.add(item3);
        positionItemMap.put("旅行服务段验收人", 4);

        AdapterEditEntity item6 = new AdapterEditEntity();
        item6.setType(3);
        item6.setTitle("扣分情况 :");
        List<TB_CLN_OUTSIDE_SLAVE> slaves = this.outSideInfo.getOutSideSlave();
        // The row shows a count summary, not the deductions themselves; e.g. three slaves give
        // "已填写3条扣分情况".
        if (slaves == null || slaves.size() == 0) {
            item6.setShowInfo_one("请填写扣分情况");
        } else {
            item6.setShowInfo_one("已填写" + slaves.size() + "条扣分情况");
        }
        this.datas.add(item6);

        positionItemMap.put("扣分情况", 5);

        AdapterEditEntity item5 = new AdapterEditEntity();
        item5.setType(0);
        item5.setTitle("平均成绩 :");

        // The numeric average score is shown as text, e.g. 0 becomes "0".
        item5.setShowInfo_one(String.valueOf(this.outSideInfo.getOutSideMaster().getAVG_SCORE()));
        this.datas.add(item5);

        positionItemMap.put("平均成绩", 6);

        AdapterEditEntity item10 = new AdapterEditEntity();
        item10.setType(3);
        item10.setTitle("评价 :");

        item10.setShowInfo_one(this.outSideInfo.getOutSideMaster().getREMARK());
        this.datas.add(item10);

        positionItemMap.put("评价", 7);

    }

    @Override
    public void loadView() {
        // Does nothing without a ListView; the adapter is created only on the first call, but
        // listeners are set again on every call.
        if (this.listView != null) {
            if (adapter == null) {
                this.adapter = new AdapterEdit(context, datas, this.isUnEnable);
            }
            listView.setItemsCanFocus(true);//指定是否指定的元素（如编辑文本或按钮），listview条目可以关注
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //输入扣分情况或评价
                    if (datas.get(position).getType() == 3) {
                        // Only type-3 rows, the deductions and the remark, open the edit view; it
                        // receives the row index so the result can come back through setValue.
                        String info = datas.get(position).getShowInfo_one();
                        iOutSkinArrangeEditView.toEditView(position, info, outSideInfo);
                    }
                }
            });

            this.adapter.setImagePhotoOnClickListener(new AdapterEdit.ImagePhotoOnClickListener() {

                @Override
                public void ImagePhotoOnClick(int position, AdapterEditEntity item) {

                    // Signing is handled by the view; the captured image returns through
                    // setSignValue.
                    iOutSkinArrangeEditView.showSignDialog();
                }
            });

            this.adapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {

                @Override
                public void ImageTimeOnClick(int position, AdapterEditEntity item) {
                }

                @Override
                public void ImageDateOnClick(int position, AdapterEditEntity item) {
                    // The dialog receives the row index together with its title and current text,
                    // so its result can be routed back through setValue by position.
                    iOutSkinArrangeEditView.showDialog(position, datas.get(position).getTitle(), datas.get(position).getShowInfo_one());
                }
            });
        }
    }

    @Override
    public void setValue(int position, String info) {
        // A position of -1 is ignored; positions other than the remark, average score and tidying
        // date rows change nothing but still trigger a refresh.
        if (position != -1) {

            if (position == this.positionItemMap.get("评价")) {

                this.outSideInfo.getOutSideMaster().setREMARK(info);
                this.datas.get(this.positionItemMap.get("评价")).setShowInfo_one(info);

            } else if (position == this.positionItemMap.get("平均成绩")) {

                // Integer.valueOf throws NumberFormatException on non-numeric input such as "" or
                // "9.5".
                this.outSideInfo.getOutSideMaster().setAVG_SCORE(Integer.valueOf(info));
                this.datas.get(this.positionItemMap.get("平均成绩")).setShowInfo_one(info);
            } else if (position == this.positionItemMap.get("整理日期")) {

                // Writes the parsed date to the master immediately, unlike train code and remark,
                // which saveToDB copies from the rows.
                this.outSideInfo.getOutSideMaster().setPREPARE_DATE(AppDate.getStringToDate(info));
                this.datas.get(this.positionItemMap.get("整理日期")).setShowInfo_one(info);
            }

            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setValue(String title, String info) {
        // An unregistered title gives a null Integer, and intValue then throws
        // NullPointerException.
        this.setValue(positionItemMap.get(title).intValue(), info);
    }

    @Override
    public void setValue(int position, Object object) {

        if (position != -1) {

            if (position == this.positionItemMap.get("扣分情况")) {

                // The object is cast unchecked; the caller must pass a List of
                // TB_CLN_OUTSIDE_SLAVE or null.
                List<TB_CLN_OUTSIDE_SLAVE> slaves = (List<TB_CLN_OUTSIDE_SLAVE>) object;
                if (slaves == null || slaves.size() == 0) {
                    this.datas.get(position).setShowInfo_one("请填写扣分情况");
                } else {
                    this.datas.get(position).setShowInfo_one("已填写" + slaves.size() + "条扣分情况");
                }

                // A null or empty list is stored as given, and the row reverts to the prompt text.
                this.outSideInfo.setOutSideSlave(slaves);
            }

            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setValue(String title, Object object) {
        this.setValue(positionItemMap.get(title).intValue(), object);
    }

    @Override
    public int getPosition(String title) {
        // Unboxing the map value throws NullPointerException for a title that initItem never
        // registered.
        return positionItemMap.get(title);
    }

    @Override
    public String getUUID() {
        return this.UUID;
    }

    @Override
    public void saveToDB() {
        if (this.isUnEnable) {
            this.iOutSkinArrangeEditView.showMessage("数据已上传, 无法保存.");
            return;
        }

        // Train code, checker names and remark are read from the row texts, not from the master;
        // the code is upper-cased first, so "g12" is checked as "G12".
        String TRAIN_CODE = this.datas.get(this.positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
        String KYD_CHECK_MAN = this.datas.get(this.positionItemMap.get("客运段验收人")).getShowInfo_one();
        String LXFWD_CHECK_MAN = this.datas.get(this.positionItemMap.get("旅行服务段验收人")).getShowInfo_one();
        String REMARK = this.datas.get(this.positionItemMap.get("评价")).getShowInfo_one();

        // Checks run in order (empty code, code format, passenger-section checker, signature), and
        // only the first failure is reported.
        if (TRAIN_CODE.equals("")) {
            this.iOutSkinArrangeEditView.saveOnFail("请输入车次.");
        } else if (!this.isMatcherTrainCode(TRAIN_CODE)) {
            this.iOutSkinArrangeEditView.saveOnFail("车次格式输入不正确.");
        } else if (this.isVerificateInfo(KYD_CHECK_MAN, "请输入客运段验收人")) {

            // The travel-service checker must have signed, meaning setSignValue has stored
            // non-empty base64 content.
            String content = this.outSideInfo.getOutSideMaster().getLXFWD_CHECK_MAN_CONTENT();

            if (content == null || content.equals("")) {
                this.iOutSkinArrangeEditView.showMessage("请旅行服务段验收人签字");
            } else {

                this.outSideInfo.getOutSideMaster().setTRAIN_CODE(TRAIN_CODE);
                this.outSideInfo.getOutSideMaster().setKYD_CHECK_MAN(KYD_CHECK_MAN);
                this.outSideInfo.getOutSideMaster().setLXFWD_CHECK_MAN(LXFWD_CHECK_MAN);
                this.outSideInfo.getOutSideMaster().setREMARK(REMARK);

                // The insert time is taken from the system clock as text and parsed back with
                // seconds precision.
                this.outSideInfo.getOutSideMaster().setINSERT_DATE(AppDate.getStringToDate(AppDate.getSystemDateTime(), "yyyy-MM-dd HH:mm:ss"));

                boolean flag = false;
                // A record loaded from the view is updated even though its fields were edited
                // here; only a record created in initDatas is added.
                if (this.isAdd) {
                    flag = this.db.add(this.outSideInfo);
                } else {
                    flag = this.db.update(this.outSideInfo);
                }

                if (flag) {
                    this.iOutSkinArrangeEditView.saveOnSuccess();
                } else {
                    this.iOutSkinArrangeEditView.saveOnFail("保存失败.");
                }
            }
        }
    }

    private boolean isMatcherTrainCode(String trainCode) {
        // An optional single capital letter followed by one to five digits: "G1234" and "123"
        // match, while "GD12" and "123456" do not.
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";

        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(trainCode);

        return matcher.matches();
    }

    /**
     * Returns false and shows the given prompt when data is empty; a null data would throw
     * NullPointerException.
     */
    private boolean isVerificateInfo(String data, String nullStr) {
        boolean result = true;
        if (data.equals("")) {
            this.iOutSkinArrangeEditView.showMessage(nullStr);
            result = false;
        }

        return result;
    }

    @Override
    public OutSideInfo getOutSideInfo() {
        return this.outSideInfo;
    }

    @Override
    public boolean getIsUnEnable() {
        return this.isUnEnable;
    }

    @Override
    public void setSignValue(String localPath, Bitmap bm) {
        // The signature is kept twice, as base64 on the master for saving and as the bitmap on the
        // row for display.
        String content = AppFile.bitmapToBase64(bm);

        this.outSideInfo.getOutSideMaster().setLXFWD_CHECK_MAN_CONTENT(content);

        ((Style18Model) this.datas.get(this.positionItemMap.get("旅行服务段验收人"))).setImage(bm);

        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

    }

}
