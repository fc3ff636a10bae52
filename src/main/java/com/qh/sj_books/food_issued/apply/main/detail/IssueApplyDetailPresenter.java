/*
 * Builds and edits the detail screen for one give-away supply record. loadView takes the record or
 * fetches a fresh one, decides whether the current user may edit it, and fills datas with rows for
 * the view. There are three header rows (train number, formation car count, running section)
 * followed by fourteen item rows, each showing three counts. positionItemMap links each row's
 * title to its index in datas. That is how onItemClick, setValue and saveToUpload find rows.
 * saveToUpload checks the header rows, copies them into the record's provide info and sends it
 * through an async web-service task whose callback reports the outcome to the view.
 */
package com.qh.sj_books.food_issued.apply.main.detail;

import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.common.webservice.model.WebServiceResult;
import com.qh.sj_books.datebase.bean.TB_SYS_PARAMETER;
import com.qh.sj_books.food_issued.model.GIVEAWAY_INFO;
import com.qh.sj_books.food_issued.model.IssueDetailModel;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE;
import com.qh.sj_books.food_issued.model.TB_FD_PROVIDE_INFO;
import com.qh.sj_books.food_issued.webservice.SaveLeaderInfoAsyncTask;
import com.qh.sj_books.mvp.BasePresenterImpl;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.Style21Model;
import com.qh.sj_books.safe_inspection.three_check_inspection.chosedept.DepartMentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IssueApplyDetailPresenter extends BasePresenterImpl< IssueApplyDetailContract.View> implements IssueApplyDetailContract.Presenter {

    /**
     * True when loadView received no record and initData fetched a new one from detailModel. A new
     * record is always editable.
     */
    private boolean isAdd=false;
    /**
     * Row title, without the trailing " :", mapped to its index in datas. Item rows use their full
     * title. init rebuilds it on every loadView, so indexes from an earlier load never leak into a
     * new one.
     */
    private Map<String,Integer> positionItemMap=null;
    private GIVEAWAY_INFO giveAwayInfo=null;
    /**
     * Rows handed to the view. Header rows are AdapterEditEntity, and item rows are Style21Model
     * instances, which the list must therefore accept as AdapterEditEntity.
     */
    private List<AdapterEditEntity> datas=null;
    /**
     * Whether the record may be changed. onItemClick and isEnable read it, and the view receives
     * its negation as a read-only flag.
     */
    private boolean isEdit=false;
    private IssueDetailModel detailModel=null;
    /**
     * Used only by initData to choose the id passed to detailModel when no record was supplied.
     */
    private TB_FD_PROVIDE provide=null;
    /**
     * Set by initType during initItem and read by setWpInfo to pick each item row's label and its
     * second count.
     */
    private int mType = 0;//0-无标志，1-JC,2-WP

    /**
     * Runs first in loadView because initData needs detailModel. Each load gets a fresh map and
     * model.
     */
    private  void init(){
        positionItemMap=new HashMap<>();
        detailModel=new IssueDetailModel();
    }
    /**
     * With no record supplied, it asks detailModel for one using the provide id, or the empty
     * string when provide is null, and marks it as new.
     */
    private void initData(){
        if(giveAwayInfo==null){
            giveAwayInfo=detailModel.getGiveAwayInfo(provide==null?"":provide.getPROVIDE_ID());
            isAdd=true;
        }else {
            isAdd=false;
        }
    }
    /**
     * For an existing record, editing is refused in three cases: it was inserted by another
     * department than the user's, it has a JC entry with a non-empty JC_ID, or its WP info has a
     * return entry with a non-empty WP_ID. These are the same tests initType uses, so an existing
     * record in mode 1 or 2 is always read-only.
     */
    private void initIsEdit(){
        if(isAdd){
            isEdit=true;
        }else{
            if(!giveAwayInfo.getProvideInfo().getINSERT_DEPT_CODE().equals(AppUserInfo.getUserDeptCode())){
                isEdit=false;
            }else{
                if (giveAwayInfo.getProvideJc() != null&&!giveAwayInfo.getProvideJc().getJC_ID().equals("")) {
                    isEdit=false;
                }else{
                    if (giveAwayInfo.getWpInfo()!=null && giveAwayInfo.getWpInfo().getProvideFk()!=null&&!giveAwayInfo.getWpInfo().getProvideFk().getWP_ID().equals("")) {
                        isEdit=false;
                    }else{
                        isEdit=true;
                    }
                }
            }
        }
    }
    /**
     * Rows are appended in display order, and i counts in step so every stored map index equals
     * the row's index in datas. Editable header rows get type 4, the formation row gets 3, and
     * read-only rows get 0.
     */
    private void initItem(){
        datas=new ArrayList<>();
        int i=0;
        AdapterEditEntity item1=new AdapterEditEntity();
        item1.setTitle("车次 :");
        if (isEdit){
            item1.setType(4);
        }else{
            item1.setType(0);
        }
        item1.setShowInfo_one(giveAwayInfo.getProvideInfo().getTRAIN_CODE());
        item1.setLength(-1);
        datas.add(item1);
        // The map key drops the " :" suffix, and saveToUpload and onItemClick look rows up by that
        // shorter key.
        positionItemMap.put("车次",i++);

        AdapterEditEntity item2=new AdapterEditEntity();
        item2.setTitle("编组辆数 :");
        if (isEdit){
            item2.setType(3);
        }else{
            item2.setType(0);
        }
        // The prompt is only display text. saveToUpload checks BZ_CODE in the provide info, not
        // this row text, so an unchosen formation still fails validation.
        String bzInfo="请选择编组辆数";
        if(!giveAwayInfo.getProvideInfo().getBZ_NAME().equals("")){
            bzInfo=giveAwayInfo.getProvideInfo().getBZ_NAME();
        }
        item2.setShowInfo_one(bzInfo);
        datas.add(item2);
        positionItemMap.put("编组辆数",i++);

        AdapterEditEntity item3=new AdapterEditEntity();
        if (isEdit){
            item3.setType(4);
        }else{
            item3.setType(0);
        }
        item3.setLength(-1);
        item3.setTitle("运行区段 :");
        item3.setShowInfo_one(giveAwayInfo.getProvideInfo().getXYQD());
        datas.add(item3);
        positionItemMap.put("运行区段",i++);



        // Must run before the setWpInfo calls, because each row's label and its source of the
        // second count depend on mType. initType resets mType to 0 first, so each load starts from
        // the no-flag mode.
        initType();
        // Each call appends exactly one item row at index i, so reordering these calls reorders
        // the screen and the map together.
        setWpInfo("高铁赠品零食",i++);
        setWpInfo("高铁赠品矿泉水",i++);
        setWpInfo("VIP商务早餐",i++);
        setWpInfo("VIP正餐",i++);
        setWpInfo("VIP全素正餐",i++);
        setWpInfo("VIP汤",i++);
        setWpInfo("VIP咖啡",i++);
        setWpInfo("VIP立顿茶",i++);
        setWpInfo("VIP汇源果汁",i++);
        setWpInfo("VIP橙汁",i++);
        setWpInfo("VIP八王寺(果子蜜)",i++);
        setWpInfo("VIP八王寺(葡萄味)",i++);
        setWpInfo("VIP航空杯",i++);
        setWpInfo("VIP纸杯",i++);
    }

    /**
     * The JC test runs first, so a record with both a JC entry and a WP return entry ends up in
     * mode 1.
     */
    private void initType(){
        mType=0;
        if(giveAwayInfo.getProvideJc() != null&&!giveAwayInfo.getProvideJc().getJC_ID().equals("")){
            mType=1;
        }else{
            if (giveAwayInfo.getWpInfo()!=null && giveAwayInfo.getWpInfo().getProvideFk()!=null&&!giveAwayInfo.getWpInfo().getProvideFk().getWP_ID().equals("")) {
                mType=2;
            }
        }
    }

    /**
     * Builds one item row of type 23. tertiary is the stock count from the Kc entry. secondary is
     * the Wp count in modes 0 and 1 or the Fk count in mode 2. primary is tertiary minus
     * secondary. Example: stock 10 and Wp 3 give Ql "10", Sy "3", Ff "7". In modes 0 and 1, a
     * missing Wp or one with an empty WP_ID leaves secondary and primary at 0 even when stock
     * exists. A missing Kc leaves tertiary at 0, so in mode 2 an Fk count of 4 yields Ff "-4".
     */
    private void setWpInfo(String title,int position){
        Style21Model item = new Style21Model();
        item.setTitle(title);
        item.setType(23);

        // There is no default branch. initType only produces 0, 1 or 2, and any other value would
        // leave the label unset.
        switch (mType){
            case 0:
                item.setSyTitle("剩余 :");
                break;
            case 1:
                item.setSyTitle("交接 :");
                break;
            case 2:
                item.setSyTitle("返库 :");
                break;
        }

        int tertiary=0;
        int secondary=0;
        int primary=0;
        if(giveAwayInfo.getWpInfo()!=null){
            // The title must equal one of these labels exactly. An unmatched title, or a record
            // with no WP info, keeps all three counts at 0.
            switch (title){
                case "高铁赠品零食":
                    if(giveAwayInfo.getWpInfo().getProvideKc()!=null){
                        tertiary=giveAwayInfo.getWpInfo().getProvideKc().getGTZP_LS();
                    }
                    switch (mType){
                        case 0:
                        case 1:
                            if(giveAwayInfo.getWpInfo().getProvideWp()!=null && !giveAwayInfo.getWpInfo().getProvideWp().getWP_ID().equals("")){
                                secondary=giveAwayInfo.getWpInfo().getProvideWp().getGTZP_LS();
                                primary=tertiary-secondary;
                            }
                            break;
                        // getProvideFk is non-null here because initType sets mode 2 only after
                        // checking it. The same holds for every other mode 2 branch below.
                        case 2:
                            secondary=giveAwayInfo.getWpInfo().getProvideFk().getGTZP_LS();
                            primary=tertiary-secondary;
                            break;
                    }
                    break;
                case "高铁赠品矿泉水":
                    if(giveAwayInfo.getWpInfo().getProvideKc()!=null){
                        tertiary=giveAwayInfo.getWpInfo().getProvideKc().getGTZP_KQS();
                    }
                    switch (mType){
                        case 0:
                        case 1:
                            if(giveAwayInfo.getWpInfo().getProvideWp()!=null && !giveAwayInfo.getWpInfo().getProvideWp().getWP_ID().equals("")){
                                secondary=giveAwayInfo.getWpInfo().getProvideWp().getGTZP_KQS();
                                primary=tertiary-secondary;
                            }
                            break;
                        case 2:
                            secondary=giveAwayInfo.getWpInfo().getProvideFk().getGTZP_KQS();
                            primary=tertiary-secondary;
                            break;
                    }
                    break;
                case "VIP商务早餐":
                    if(giveAwayInfo.getWpInfo().getProvideKc()!=null){
                        tertiary=giveAwayInfo.getWpInfo().getProvideKc().getVIP_SW_ZC();
                    }
                    switch (mType){
                        case 0:
                        case 1:
                            if(giveAwayInfo.getWpInfo().getProvideWp()!=null && !giveAwayInfo.getWpInfo().getProvideWp().getWP_ID().equals("")){
                                secondary=giveAwayInfo.getWpInfo().getProvideWp().getVIP_SW_ZC();
                                primary=tertiary-secondary;
                            }
                            break;
                        case 2:
                            secondary=giveAwayInfo.getWpInfo().getProvideFk().getVIP_SW_ZC();
                            primary=tertiary-secondary;
                            break;
                    }
                    break;
                case "VIP正餐":
                    if(giveAwayInfo.getWpInfo().getProvideKc()!=null){
                        tertiary=giveAwayInfo.getWpInfo().getProvideKc().getVIP_ZC();
                    }
                    switch (mType){
                        case 0:
                        case 1:
                            if(giveAwayInfo.getWpInfo().getProvideWp()!=null && !giveAwayInfo.getWpInfo().getProvideWp().getWP_ID().equals("")){
                                secondary=giveAwayInfo.getWpInfo().getProvideWp().getVIP_ZC();
                                primary=tertiary-secondary;
                            }
                            break;
                        case 2:
                            secondary=giveAwayInfo.getWpInfo().getProvideFk().getVIP_ZC();
                            primary=tertiary-secondary;
                            break;
                    }
                    break;
                case "VIP全素正餐":
                    if(giveAwayInfo.getWpInfo().getProvideKc()!=null){
                        tertiary=giveAwayInfo.getWpInfo().getProvideKc().getVIP_ZC_QC();
                    }
                    switch (mType){
                        case 0:
                        case 1:
                            if(giveAwayInfo.getWpInfo().getProvideWp()!=null && !giveAwayInfo.getWpInfo().getProvideWp().getWP_ID().equals("")){
                                secondary=giveAwayInfo.getWpInfo().getProvideWp().getVIP_ZC_QC();
                                primary=tertiary-secondary;
                            }
                            break;
                        case 2:
                            secondary=giveAwayInfo.getWpInfo().getProvideFk().getVIP_ZC_QC();
                            primary=tertiary-secondary;
                            break;
                    }
                    break;
                case "VIP汤":
                    if(giveAwayInfo.getWpInfo().getProvideKc()!=null){
                        tertiary=giveAwayInfo.getWpInfo().getProvideKc().getVIP_TANG();
                    }
                    switch (mType){
                        case 0:
                        case 1:
                            if(giveAwayInfo.getWpInfo().getProvideWp()!=null && !giveAwayInfo.getWpInfo().getProvideWp().getWP_ID().equals("")){
                                secondary=giveAwayInfo.getWpInfo().getProvideWp().getVIP_TANG();
                                primary=tertiary-secondary;
                            }
                            break;
                        case 2:
                            secondary=giveAwayInfo.getWpInfo().getProvideFk().getVIP_TANG();
                            primary=tertiary-secondary;
                            break;
                    }
                    break;
                case "VIP咖啡":
                    if(giveAwayInfo.getWpInfo().getProvideKc()!=null){
                        tertiary=giveAwayInfo.getWpInfo().getProvideKc().getVIP_KF();
                    }
                    switch (mType){
                        case 0:
                        case 1:
                            if(giveAwayInfo.getWpInfo().getProvideWp()!=null && !giveAwayInfo.getWpInfo().getProvideWp().getWP_ID().equals("")){
                                secondary=giveAwayInfo.getWpInfo().getProvideWp().getVIP_KF();
                                primary=tertiary-secondary;
                            }
                            break;
                        case 2:
                            secondary=giveAwayInfo.getWpInfo().getProvideFk().getVIP_KF();
                            primary=tertiary-secondary;
                            break;
                    }
                    break;
                case "VIP立顿茶":
                    if(giveAwayInfo.getWpInfo().getProvideKc()!=null){
                        tertiary=giveAwayInfo.getWpInfo().getProvideKc().getVIP_LDC();
                    }
                    switch (mType){
                        case 0:
                        case 1:
                            if(giveAwayInfo.getWpInfo().getProvideWp()!=null && !giveAwayInfo.getWpInfo().getProvideWp().getWP_ID().equals("")){
                                secondary=giveAwayInfo.getWpInfo().getProvideWp().getVIP_LDC();
                                primary=tertiary-secondary;
                            }
                            break;
                        case 2:
                            secondary=giveAwayInfo.getWpInfo().getProvideFk().getVIP_LDC();
                            primary=tertiary-secondary;
                            break;
                    }
                    break;
                case "VIP汇源果汁":
                    if(giveAwayInfo.getWpInfo().getProvideKc()!=null){
                        tertiary=giveAwayInfo.getWpInfo().getProvideKc().getVIP_HY();
                    }
                    switch (mType){
                        case 0:
                        case 1:
                            if(giveAwayInfo.getWpInfo().getProvideWp()!=null && !giveAwayInfo.getWpInfo().getProvideWp().getWP_ID().equals("")){
                                secondary=giveAwayInfo.getWpInfo().getProvideWp().getVIP_HY();
                                primary=tertiary-secondary;
                            }
                            break;
                        case 2:
                            secondary=giveAwayInfo.getWpInfo().getProvideFk().getVIP_HY();
                            primary=tertiary-secondary;
                            break;
                    }
                    break;
                case "VIP橙汁":
                    if(giveAwayInfo.getWpInfo().getProvideKc()!=null){
                        tertiary=giveAwayInfo.getWpInfo().getProvideKc().getVIP_CZ();
                    }
                    switch (mType){
                        case 0:
                        case 1:
                            if(giveAwayInfo.getWpInfo().getProvideWp()!=null && !giveAwayInfo.getWpInfo().getProvideWp().getWP_ID().equals("")){
                                secondary=giveAwayInfo.getWpInfo().getProvideWp().getVIP_CZ();
                                primary=tertiary-secondary;
                            }
                            break;
                        case 2:
                            secondary=giveAwayInfo.getWpInfo().getProvideFk().getVIP_CZ();
                            primary=tertiary-secondary;
                            break;
                    }
                    break;
                case "VIP八王寺(果子蜜)":
                    if(giveAwayInfo.getWpInfo().getProvideKc()!=null){
                        tertiary=giveAwayInfo.getWpInfo().getProvideKc().getVIP_BWS_GZM();
                    }
                    switch (mType){
                        case 0:
                        case 1:
                            if(giveAwayInfo.getWpInfo().getProvideWp()!=null && !giveAwayInfo.getWpInfo().getProvideWp().getWP_ID().equals("")){
                                secondary=giveAwayInfo.getWpInfo().getProvideWp().getVIP_BWS_GZM();
                                primary=tertiary-secondary;
                            }
                            break;
                        case 2:
                            secondary=giveAwayInfo.getWpInfo().getProvideFk().getVIP_BWS_GZM();
                            primary=tertiary-secondary;
                            break;
                    }
                    break;
                case "VIP八王寺(葡萄味)":
                    if(giveAwayInfo.getWpInfo().getProvideKc()!=null){
                        tertiary=giveAwayInfo.getWpInfo().getProvideKc().getVIP_BWS_PT();
                    }
                    switch (mType){
                        case 0:
                        case 1:
                            if(giveAwayInfo.getWpInfo().getProvideWp()!=null && !giveAwayInfo.getWpInfo().getProvideWp().getWP_ID().equals("")){
                                secondary=giveAwayInfo.getWpInfo().getProvideWp().getVIP_BWS_PT();
                                primary=tertiary-secondary;
                            }
                            break;
                        case 2:
                            secondary=giveAwayInfo.getWpInfo().getProvideFk().getVIP_BWS_PT();
                            primary=tertiary-secondary;
                            break;
                    }
                    break;
                case "VIP航空杯":
                    if(giveAwayInfo.getWpInfo().getProvideKc()!=null){
                        tertiary=giveAwayInfo.getWpInfo().getProvideKc().getVIP_HKB();
                    }
                    switch (mType){
                        case 0:
                        case 1:
                            if(giveAwayInfo.getWpInfo().getProvideWp()!=null && !giveAwayInfo.getWpInfo().getProvideWp().getWP_ID().equals("")){
                                secondary=giveAwayInfo.getWpInfo().getProvideWp().getVIP_HKB();
                                primary=tertiary-secondary;
                            }
                            break;
                        case 2:
                            secondary=giveAwayInfo.getWpInfo().getProvideFk().getVIP_HKB();
                            primary=tertiary-secondary;
                            break;
                    }
                    break;
                case "VIP纸杯":
                    if(giveAwayInfo.getWpInfo().getProvideKc()!=null){
                        tertiary=giveAwayInfo.getWpInfo().getProvideKc().getVIP_ZB();
                    }
                    switch (mType){
                        case 0:
                        case 1:
                            if(giveAwayInfo.getWpInfo().getProvideWp()!=null && !giveAwayInfo.getWpInfo().getProvideWp().getWP_ID().equals("")){
                                secondary=giveAwayInfo.getWpInfo().getProvideWp().getVIP_ZB();
                                primary=tertiary-secondary;
                            }
                            break;
                        case 2:
                            secondary=giveAwayInfo.getWpInfo().getProvideFk().getVIP_ZB();
                            primary=tertiary-secondary;
                            break;
                    }
                    break;
            }
        }
        // The counts are stored as text by string concatenation, so a negative difference shows
        // with its minus sign.
        item.setFf(primary+"");
        item.setQl(tertiary+"");
        item.setSy(secondary+"");
        datas.add(item);
        // Item rows are keyed by their full title, which has no " :" suffix to strip.
        positionItemMap.put(title,position);
    }
    /**
     * The order matters. init creates detailModel for initData, initData settles the record and
     * isAdd for initIsEdit, and initIsEdit fixes isEdit before initItem picks row types. Only then
     * does the view get the rows and the read-only flag.
     */
    @Override
    public void loadView(GIVEAWAY_INFO info,TB_FD_PROVIDE provideModel){
        giveAwayInfo=info;
        provide=provideModel;
        init();
        initData();
        initIsEdit();
        initItem();
        mView.setAdapter(datas,!isEdit);
    }

    /**
     * Does nothing, so text forwarded by setValue(String, String) changes neither the record nor
     * the rows here.
     */
    @Override
    public void setValue(int position,String str) {
    }

    @Override
    public void setValue(int position,Object object) {

    }

    /**
     * Both handled titles write BZ_CODE and BZ_NAME into the provide info. "餐车班组" has no row in
     * positionItemMap, so only the record changes before the adapter refresh, and a
     * non-DepartMentModel object is ignored. "编组辆数" casts the object without a check and also
     * replaces the row's shown text, so the prompt gives way to the chosen name. Any other title
     * is ignored.
     */
    @Override
    public void setValue(String title,Object object){
        if(title.equals("餐车班组")){
            if(object instanceof DepartMentModel){
                DepartMentModel item= (DepartMentModel) object;
                giveAwayInfo.getProvideInfo().setBZ_CODE(item.getDeptcode());
                giveAwayInfo.getProvideInfo().setBZ_NAME(item.getDeptname());
                mView.notifyAdapter();
            }
        }else if(title.equals("编组辆数")){
            TB_SYS_PARAMETER item= (TB_SYS_PARAMETER) object;
            giveAwayInfo.getProvideInfo().setBZ_CODE(item.getPARA_CODE());
            giveAwayInfo.getProvideInfo().setBZ_NAME(item.getPARA_NAME());
            datas.get(positionItemMap.get(title)).setShowInfo_one(item.getPARA_NAME());
            mView.notifyAdapter();
        }
    }

    @Override
    public void setValue(String title,String str) {
        // The map value is unboxed to int, so a title with no row throws NullPointerException
        // before the no-op overload runs.
        setValue(positionItemMap.get(title),str);
    }

    @Override
    public void onItemClick(int position) {
        // Clicks do nothing on a read-only record, and only the formation row reacts.
        if(isEdit){
            if(position==positionItemMap.get("编组辆数").intValue()){
                // Despite its name, this is the row's shown text, either BZ_NAME or the prompt,
                // not the code.
                String selectCode=datas.get(position).getShowInfo_one();
                TB_SYS_PARAMETER item=new TB_SYS_PARAMETER();
                item.setPARA_CODE(giveAwayInfo==null?"":giveAwayInfo.getProvideInfo().getBZ_CODE());
                item.setPARA_NAME(giveAwayInfo==null?"":giveAwayInfo.getProvideInfo().getBZ_NAME());
                // The parameter type name equals the "编组辆数" key that setValue(String, Object)
                // handles. The view also receives the row position and the fixed request code 601.
                item.setPARA_TYPE_CODE("65000");
                item.setPARA_TYPE_NAME("编组辆数");
                mView.toEditView(position,selectCode,item, 601);
            }
        }
    }

    /**
     * Checks run in row order, and the first failure shows its message and returns. The train
     * number is uppercased before the empty check and written to the record at once. A later
     * failure therefore still leaves TRAIN_CODE updated in giveAwayInfo. The running section is
     * copied only once all three checks pass, and only then does the upload start.
     */
    @Override
    public void saveToUpload() {
        String tempInfo=datas.get(positionItemMap.get("车次").intValue()).getShowInfo_one().toUpperCase();
        if(tempInfo.equals("")){
            mView.showMessage("请填写车次..");
            return;
        }else{
            giveAwayInfo.getProvideInfo().setTRAIN_CODE(tempInfo);
        }
        tempInfo=giveAwayInfo.getProvideInfo().getBZ_CODE();
        if(tempInfo.equals("")){
            mView.showMessage("请选择编组.");
            return;
        }
        tempInfo=datas.get(positionItemMap.get("运行区段")).getShowInfo_one();
        if(tempInfo.equals("")){
            mView.showMessage("请填写运行区段.");
            return;
        }else{
            giveAwayInfo.getProvideInfo().setXYQD(tempInfo);
            saveToWS();
        }
    }

    private void saveToWS(){
        mView.showLoading();
        // Only the provide info is serialised to JSON through AppTools, so the item counts shown
        // in the rows are not part of this request.
        SaveLeaderInfoAsyncTask asyncTask=new SaveLeaderInfoAsyncTask(AppTools.getJsonString(giveAwayInfo.getProvideInfo()));
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int requestCode, Object object) {
                mView.dismissLoading();
                // The object is cast and its message read before the branch, so even a success
                // callback must deliver a WebServiceResult. requestCode 1 counts as success, and
                // any other value shows the result's message.
                WebServiceResult<TB_FD_PROVIDE_INFO> result= (WebServiceResult<TB_FD_PROVIDE_INFO>) object;
                String msg=result.getMsg();
                if(requestCode!=1){
                    mView.showMessage(msg);
                }else{
                    mView.saveOnSuccess();
                }
            }
        });
        // The task runs asynchronously, so saveToWS returns while the upload is still in progress.
        asyncTask.execute();
    }

    @Override
    public boolean isEnable() {
        // Same value as computed in initIsEdit during the last loadView.
        return isEdit;
    }

    /**
     * Accepts at most one uppercase letter followed by one to five digits. For example, "G1234"
     * and "1234" match, while "GD12", "g12" and "G123456" do not. The pattern is compiled on every
     * call.
     */
    private boolean isMatcherTrainCode(String str){
        String reg="^[A-Z]{0,1}[0-9]{1,5}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    @Override
    public GIVEAWAY_INFO getGiveAwayInfo() {
        // Returns the same instance that setValue and saveToUpload modify, so callers see every
        // edit made so far, including a train code written by a save that failed a later check.
        return giveAwayInfo;
    }

}
