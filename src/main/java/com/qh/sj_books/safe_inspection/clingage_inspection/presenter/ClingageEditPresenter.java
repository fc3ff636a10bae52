/*
 * Drives the edit screen for one cleaning inspection: a WSClingageInfo holding a master record and
 * its list of cleaning records (slaves). Construction loads or creates that record, builds six
 * form rows in datas with their indices in positionItemMap, and loads the master's photos while
 * dropping those whose files are gone. loadView binds the rows to one list and the slaves to a
 * swipe list. QR scans and the view's callbacks then add, replace or remove slaves and refresh the
 * 已清理 count row. saveToDB validates the rows, copies them into the master and stores the record
 * and its photos through DBClingage and DBCommandPhoto.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.swipelistview.BaseSwipeListViewListener;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_MASTER;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_SLAVE;
import com.qh.sj_books.datebase.presenter.DBClingage;
import com.qh.sj_books.datebase.presenter.DBCommandPhoto;
import com.qh.sj_books.safe_inspection.clingage_inspection.activity.IClingageEditView;
import com.qh.sj_books.safe_inspection.clingage_inspection.adpater.ClingageCheckAdapter;
import com.qh.sj_books.safe_inspection.clingage_inspection.model.WSClingageInfo;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.safe_inspection.common.model.QRScanModel;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClingageEditPresenter implements IClingageEditPresenter, View.OnClickListener, AdapterView.OnItemClickListener, AdpaterMain.OnListViewItemClickListener {

    private IClingageEditView iClingageEditView = null;
    private AdapterEdit adapter = null;
    private ClingageCheckAdapter checkAdapter = null;
    private SwipeListView listCheckView = null;
    private ListView listView = null;
    private Context context = null;
    private List<AdapterEditEntity> datas = null;
    /**
     * The inspection being edited. Slaves added, replaced or removed here change this object's
     * list directly, and it is the object saveToDB stores.
     */
    private WSClingageInfo info = null;
    private boolean isAdd = false;
    /**
     * Set from the master's IS_UPLOAD in initDatas. While it is true, long-press deletion of
     * photos is not offered.
     */
    private boolean isUpload = false;//记录是否已上传到服务器

    private Map<String, Integer> positionItemMap = null;
    /**
     * Set by onClickFrontView and used by UpdateDataToRefreshView as the index to replace. It
     * stays -1 until a slave row is clicked.
     */
    private int currentSelectedPosition = -1;//当前点中的一项

    /**
     * Filled by getCommandPhotos and replaced through setValue with the 拍照图片 title. After a
     * successful save, saveToDB writes it to the database.
     */
    private List<TB_BUS_CREW_COMMAND_PHOTO> mPhotos = null;//记录需添加的Clingage数据的图片路径

    public ClingageEditPresenter(IClingageEditView iBoilerEditView, Context context) {
        this.iClingageEditView = iBoilerEditView;
        this.context = context;
        // init fetches both list views, initDatas needs to run before initItem because the rows
        // read info, and initItem fills positionItemMap created in init.
        init();
        initDatas();
        initItem();
    }

    private void init() {
        positionItemMap = new HashMap<String, Integer>();

        listView = iClingageEditView.getListView();
        listCheckView = iClingageEditView.getSlaveListView();
    }

    private void initDatas() {
        info = iClingageEditView.getDatas();
        if (info == null) {
            isAdd = true;
            info = new WSClingageInfo();
            info.setClingageMaster( new TB_RSI_CLINGAGE_MASTER());
            info.setClingageSlave(new ArrayList<TB_RSI_CLINGAGE_SLAVE>());

            info.getClingageMaster().setMASTER_ID(AppTools.getUUID());
            info.getClingageMaster().setTRAIN_CODE("");
            // Car number and DINING_HALL are prefilled from the last saved master, while the train
            // code starts empty and must be typed in. With no saved master both prefilled values
            // are empty strings.
            info.getClingageMaster().setCOMPARTMENT_NO(getLastTrainCodeInfo(3));
            info.getClingageMaster().setDINING_HALL(getLastTrainCodeInfo(2));

            //出乘日期取自AppInfo中的出乘时间
            info.getClingageMaster().setDEPART_DATE(AppDate.getStringToDate(AppInfo.GOOUT_DATETIME));
            info.getClingageMaster().setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            String currentTime = AppDate.getSystemDateTime();
            info.getClingageMaster().setINSERT_DATE(AppDate.getStringToDate(currentTime, "yyyy-MM-dd HH:mm:ss"));

            // The last entry of the user's department list supplies the insert department code and
            // name. An empty list would make the index -1 and throw.
            UserDeptInfo deptInfo = (UserDeptInfo) AppInfo.userInfo.getDeptInfo().get(AppInfo.userInfo.getDeptInfo().size() - 1);
            info.getClingageMaster().setINSERT_DEPT_CODE(deptInfo.getDeptcode());
            info.getClingageMaster().setINSERT_DEPT_NAME(deptInfo.getDeptname());
        }
        // A null IS_UPLOAD is treated as not uploaded; only an explicit true sets isUpload.
        if (info.getClingageMaster().getIS_UPLOAD() != null && info.getClingageMaster().getIS_UPLOAD()) isUpload = true;

    }

    /**
     * Reads one field of the most recently saved master: 1 gives the train code, 2 gives
     * DINING_HALL, 3 gives COMPARTMENT_NO, and any other value gives an empty string. It also
     * returns an empty string when no master exists. Each call queries DBClingage again, so
     * initDatas makes two lookups.
     */
    private String getLastTrainCodeInfo(int type) {
        TB_RSI_CLINGAGE_MASTER master = DBClingage.getLastMasterInfo();
        if (master != null) {
            switch (type) {
                case 1:
                    return master.getTRAIN_CODE();
                case 2:
                    return master.getDINING_HALL();
                case 3:
                    return master.getCOMPARTMENT_NO();
                default:
                    return "";
            }
        } else {
            return "";
        }

    }

    private void initItem() {
        AdapterEditEntity itemType = null;

        datas = new ArrayList<AdapterEditEntity>();

        //出乘日期
        itemType = new AdapterEditEntity();
        itemType.setType(0);
        itemType.setTitle("出乘日期 :");
        itemType.setShowInfo_one(AppTools.date2String(info.getClingageMaster().getDEPART_DATE(), "yyyy-MM-dd"));
        datas.add(itemType);
        // These indices must match the order of the datas.add calls. setValue, saveToDB and
        // setValueForQRIsSuccess find rows only through them.
        positionItemMap.put("出乘日期", 0);

        //车次
        itemType = new AdapterEditEntity();
        itemType.setTitle("车次 :");
        itemType.setType(1);
        itemType.setShowInfo_one(info.getClingageMaster().getTRAIN_CODE());
        datas.add(itemType);
        positionItemMap.put("车次", 1);

        //餐车长
        itemType = new AdapterEditEntity();
        itemType.setType(4);
        itemType.setTitle("餐车长 :");
        itemType.setShowInfo_one(info.getClingageMaster().getDINING_HALL());
        datas.add(itemType);
        positionItemMap.put("餐车长", 2);
        //车号
        itemType = new AdapterEditEntity();
        itemType.setType(5);
        itemType.setTitle("车号 :");
        itemType.setShowInfo_one(info.getClingageMaster().getCOMPARTMENT_NO());
        datas.add(itemType);
        positionItemMap.put("车号", 3);

        //拍照
        itemType = new AdapterEditEntity();
        itemType.setTitle("拍照图片 :");
        itemType.setSubTitle("(长按删除照片)");
        itemType.setType(14);
        itemType.setObject(this.getCommandPhotos());//获取照片时候会去核对删除没用的图片路径，所以调用此方法
        datas.add(itemType);
        positionItemMap.put("拍照图片", 4);

        //清理信息
        itemType = new AdapterEditEntity();
        itemType.setType(7);
        itemType.setTitle("清理信息 :");
        // %n appends the platform line separator. With two slaves the text is 已清理2次 followed by a
        // newline; AddDataToRefreshView and DelDataToRefreshView rebuild the same string.
        String checkNo = String.format("已清理%s次%n", info.getClingageSlave().size());
        itemType.setShowInfo_one(checkNo);
        itemType.setShowInfo_two("新增");
        datas.add(itemType);
        positionItemMap.put("清理信息", 5);
    }

    /**
     * 获取主表对应的照片，并删除文件已不存在的照片记录
     */
    private List<TB_BUS_CREW_COMMAND_PHOTO> getCommandPhotos() {
        mPhotos = (List) DBCommandPhoto.get(info.getClingageMaster().getMASTER_ID());
        if (mPhotos != null) {
            // The result is copied into a new ArrayList, so removals below do not touch the list
            // DBCommandPhoto returned.
            mPhotos = new ArrayList<TB_BUS_CREW_COMMAND_PHOTO>(mPhotos);
            List<TB_BUS_CREW_COMMAND_PHOTO> temp = new ArrayList<TB_BUS_CREW_COMMAND_PHOTO>();
            try {
                for (int i = 0; i < mPhotos.size(); i++) {
                    String path = mPhotos.get(i).getCOMMAND_PHOTO_PATH();
                    File file = new File(path);
                    if (!file.exists()) {
                        temp.add(mPhotos.get(i));
                        // After remove, the next element shifts into index i, so i-- makes the
                        // loop check that element too. With missing files at indices 0 and 1, both
                        // are caught.
                        mPhotos.remove(i);
                        i--;
                    }
                }
            } catch (Exception e) {
                AppLog.Get().e(e);
                e.printStackTrace();
            }
            // Photo records whose files are missing are deleted from the database in one call. A
            // null result from DBCommandPhoto.get skips all of this, and the method returns null.
            if (temp != null && temp.size() > 0) DBCommandPhoto.deleteByList(temp);
        }
        return mPhotos;
    }

    @Override
    public void loadView() {
        if (listView != null && listCheckView != null) {
            // A null UPLOAD_COUNT is stored as 0, so the comparison below can unbox it.
            if (info.getClingageMaster().getUPLOAD_COUNT() == null) info.getClingageMaster().setUPLOAD_COUNT(0);
            if (adapter == null) {
                // The third argument is true once the master has been uploaded at least once. Both
                // adapters are created only on the first call, but the listeners are set again on
                // every call.
                adapter = new AdapterEdit(context, datas, info.getClingageMaster().getUPLOAD_COUNT() > 0 ? true : false);
                adapter.setMyLister(new AdapterEdit.ControlOnClickListener() {
                    @Override
                    public void OnClick(Object... params) {
                        // The adapter's control click opens the slave editor for this master,
                        // passing null as the slave.
                        iClingageEditView.toEditView(info.getClingageMaster().getMASTER_ID(),null);
                    }
                });
            }
            if (checkAdapter == null) {
                Object obj = info.getClingageSlave();
                checkAdapter = new ClingageCheckAdapter(context, (List) obj, R.layout.listview_clingage_check_item,listCheckView);
            }

            listView.setItemsCanFocus(true);
            listView.setAdapter(adapter);

            listCheckView.setSwipeListViewListener(new MyBaseSwipeListViewListener());
            checkAdapter.setOnListViewItemClickListener(this);

            listCheckView.setOffsetRight(150);
            listCheckView.setAnimationTime(30);
            listCheckView.setSwipeOpenOnLongPress(false);

            listCheckView.setAdapter(checkAdapter);

            adapter.setImageGalleryOnItemClickListener(new AdapterEdit.ImageGalleryOnItemClickListener() {

                @Override
                public void ImageGalleryOnItemClick(int position, List<String> mDatas) {
                    iClingageEditView.showImageView(position, mDatas);
                }

                @Override
                public void ImageGalleryOnLongItemClick(int position, List<String> mList) {
                    // Long-press deletion of photos is offered only while the record is not
                    // uploaded.
                    if (!isUpload) iClingageEditView.showDelImageView(position, mList);
                }

            });
        }
    }

    @Override
    public void setValue(int position, String info) {
        if (position != -1) {
            // Only the 清理信息 and 车号 rows are handled; for 车号 the master's COMPARTMENT_NO changes
            // too. A value for any other row is dropped, although the list is still refreshed.
            if (position == positionItemMap.get("清理信息")) {
                datas.get(positionItemMap.get("清理信息")).setShowInfo_one(info);
            } else if (position == positionItemMap.get("车号")) {
                this.info.getClingageMaster().setCOMPARTMENT_NO(info);
                datas.get(positionItemMap.get("车号")).setShowInfo_one(info);
            }
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setValue(int position, Object object) {
        if (object != null) {
            // Only the 拍照图片 position is handled. The new list replaces mPhotos, so a later
            // saveToDB stores that list. A null object is ignored entirely.
            if (position == positionItemMap.get("拍照图片")) {
                mPhotos = (List<TB_BUS_CREW_COMMAND_PHOTO>) object;
                datas.get(positionItemMap.get("拍照图片")).setObject(mPhotos);
            }

            if (adapter != null) adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setValue(String title, String info) {
        // title must be a key of positionItemMap. An unknown title gives null, and comparing it as
        // int throws NullPointerException.
        setValue(positionItemMap.get(title), info);
    }

    @Override
    public void setValue(String title, Object object) {
        setValue(positionItemMap.get(title), object);
    }

    @Override
    public boolean setValueForQRIsSuccess(QRScanModel model) {
        boolean isSuccess = true;

        String no = datas.get(positionItemMap.get("车号")).getShowInfo_one();
        // A scan is accepted when the record is new, when no car number is set yet, or when the
        // scanned car number equals the current one. For example, an existing record with car
        // number 12 and a scan for 15 returns false and changes nothing.
        if (isAdd || no.equals("") || no.equals(model.getCompartment_no())) {
            no = model.getCompartment_no();

            info.getClingageMaster().setCOMPARTMENT_NO(no);
            datas.get(positionItemMap.get("车号")).setShowInfo_one(no);

            // Each accepted scan creates one cleaning record. Its MEAL_NO counts on from the
            // current list size, so with 2 records the new one gets "3".
            TB_RSI_CLINGAGE_SLAVE slave = new TB_RSI_CLINGAGE_SLAVE();

            slave.setMASTER_ID(info.getClingageMaster().getMASTER_ID());//主表ID
            slave.setSLAVE_ID(AppTools.getUUID());//生成一个UUID
            String currentTime = AppDate.getSystemDateTime();//获取系统当前时间
            //清理时间(CLEAR_DATE) 为当前时间
            slave.setCLEAR_DATE(AppDate.getStringToDate(currentTime, "yyyy-MM-dd HH:mm:ss"));
            //清理人为AppInfo中的用户名
            slave.setCLEAR_MAN(AppInfo.userInfo.getUserInfo().getUsername());
            //监控人(CONTROL_MAN)为空
            slave.setCONTROL_MAN("");
            //餐次(MEAL_NO)为已有清理记录数加一
            slave.setMEAL_NO(String.valueOf(info.getClingageSlave().size() + 1));
            //录入人(INSERT_USER)为登录的 用户名
            slave.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            //录入时间(INSERT_DATE)为当前系统时间
            slave.setINSERT_DATE(AppDate.getStringToDate(currentTime, "yyyy-MM-dd HH:mm:ss"));

            // The new record is inserted at index 0, so it appears first, and the count row is
            // refreshed.
            AddDataToRefreshView(slave);
        } else {
            isSuccess = false;
        }
        return isSuccess;
    }

    @Override
    public void saveToDB() {
        // The train code is upper-cased before validation, so k123 passes and is stored as K123.
        String trainCode = datas.get(positionItemMap.get("车次")).getShowInfo_one().toUpperCase();
        String comNo = datas.get(positionItemMap.get("车号")).getShowInfo_one();
        String dingHall = datas.get(positionItemMap.get("餐车长")).getShowInfo_one();
        // Checks run in this order and only the first failure is reported: empty train code, bad
        // format, empty car number, empty DINING_HALL.
        if (trainCode.equals("")) {
            iClingageEditView.saveOnFail("请输入车次.");
        } else if (!this.isMatcherTrainCode(trainCode)) {
            iClingageEditView.saveOnFail("车次格式输入不正确.");
        } else if (comNo.equals("")) {
            iClingageEditView.saveOnFail("请输入车号.");
        } else if (dingHall.equals("")) {
            iClingageEditView.saveOnFail("请输入餐车长.");
        } else {

            info.getClingageMaster().setTRAIN_CODE(trainCode);
            info.getClingageMaster().setCOMPARTMENT_NO(comNo);
            info.getClingageMaster().setDINING_HALL(dingHall);
            // IS_UPLOAD is reset to false on every save, so a saved edit is marked as not
            // uploaded.
            info.getClingageMaster().setIS_UPLOAD(false);

            // The existence check runs for edits as well as for new records; when it reports true,
            // nothing is written.
            if (DBClingage.isExist(info.getClingageMaster())) {
                iClingageEditView.showMessage("记录已存在,无法保存..");
            } else {

                boolean flag = false;
                if (isAdd) {
                    flag = DBClingage.add(info);
                } else {
                    flag = DBClingage.update(info);
                }
                if (flag) {
                    // Photos are written only after the record itself has been saved; a failed
                    // save leaves them unstored.
                    if (mPhotos != null && mPhotos.size() > 0) {
                        DBCommandPhoto.addList(mPhotos);
                    }
                    iClingageEditView.saveOnSuccess();
                } else {
                    iClingageEditView.saveOnFail("保存失败.");
                }
            }

        }
    }


    @Override
    public WSClingageInfo getInfo() {
        return info;
    }

    /**
     * 验证车次号码是否正确
     */
    private boolean isMatcherTrainCode(String trainCode) {
        //首位可选一个A-Z字母，后接1至5位数字
        String reg = "^[A-Z]{0,1}[0-9]{1,5}$";

        // Examples: G12345 and 123 match; GD12 (two letters) and 123456 (six digits) do not.
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(trainCode);
        return m.matches();
    }

    @Override
    public boolean getIsUpload() {
        return isUpload;
    }


    @Override
    public void AddDataToRefreshView(TB_RSI_CLINGAGE_SLAVE slave) {
        // Creates the slave list when it is missing, so a first record can be added.
        if (info.getClingageSlave() == null) info.setClingageSlave(new ArrayList<TB_RSI_CLINGAGE_SLAVE>());
        info.getClingageSlave().add(0, slave);
        if (checkAdapter != null) checkAdapter.notifyDataSetChanged();
        String checkNo = String.format("已清理%s次%n", info.getClingageSlave().size());
        setValue("清理信息", checkNo);
    }

    @Override
    public void UpdateDataToRefreshView(TB_RSI_CLINGAGE_SLAVE slave) {
        if (info.getClingageSlave() != null) {
            // Replaces the slave at currentSelectedPosition in place, so this must follow a
            // front-view click. At -1, remove throws IndexOutOfBoundsException.
            info.getClingageSlave().remove(currentSelectedPosition);
            info.getClingageSlave().add(currentSelectedPosition, slave);
            if (checkAdapter != null) checkAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void DelDataToRefreshView(int position) {

        // Removes the slave at position from info's list and refreshes the count row. checkAdapter
        // is used without a null check, so loadView must have run first.
        if (datas != null) {
            info.getClingageSlave().remove(position);
            iClingageEditView.showMessage("删除成功.");
            checkAdapter.notifyDataSetChanged();
            String checkNo = String.format("已清理%s次%n", info.getClingageSlave().size());
            setValue("清理信息", checkNo);
        }

    }


    @Override
    public void delToDB(List<TB_BUS_CREW_COMMAND_PHOTO> photos) {
        // Deletes the photo records from the database only; mPhotos and the photo row are left as
        // they are.
        DBCommandPhoto.deleteByList(photos);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public void onClick(View v) {

    }


    /**
     * Swipe-list callbacks for the slave list. Only a front-view click adds behaviour; the other
     * overrides defer to the base class or do nothing.
     */
    class MyBaseSwipeListViewListener extends BaseSwipeListViewListener {

        @Override
        public void onStartOpen(int position, int action, boolean right) {
            super.onStartOpen(position, action, right);
        }

        @Override
        public void onStartClose(int position, boolean right) {
            super.onStartClose(position, right);
        }

        @Override
        public void onClickFrontView(int position) {

            super.onClickFrontView(position);

            //Clingage核对信息选择一项后记录当前点中的项索引
            currentSelectedPosition = position;
            // The clicked slave is read from info by position and handed to the view, together
            // with the master ID, for editing.
            TB_RSI_CLINGAGE_SLAVE slave = (TB_RSI_CLINGAGE_SLAVE) info.getClingageSlave().get(position);
            iClingageEditView.toEditView(info.getClingageMaster().getMASTER_ID(), slave);
        }

        @Override
        public void onClickBackView(int position) {

            super.onClickBackView(position);
        }

        @Override
        public void onDismiss(int[] reverseSortedPositions) {}
    }

    @Override
    public void onDelItem(int position, Object object) {
        // Delete requests from the slave adapter are passed on to the view with action code 0,
        // along with the position and the item.
        iClingageEditView.onListViewItemClick(0,position,object);
    }

    @Override
    public void onUploadItem(int position, Object object) {

    }

    @Override
    public void onPreviewItem(int position, Object object) {

    }

    @Override
    public List<TB_BUS_CREW_COMMAND_PHOTO> getPhotos() {
        // Returns the current photo list. It is null when DBCommandPhoto.get returned null and no
        // list has been set since.
        return mPhotos;
    }
}
