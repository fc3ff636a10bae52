/*
 * Presenter for the edit screen of one crew command. The constructor takes the record from the
 * view, or builds a new one with defaults and marks it as an add. It then builds seven form rows
 * and records each row's index in positionItemMap, keyed by title, and loads the record's photos.
 * loadView attaches the adapter and routes row clicks and gallery gestures back to the view.
 * setValue writes edits into both the record and the rows. saveToDB validates the required rows,
 * copies them into the record, adds or updates it, and then stores new photos. A record already
 * uploaded is read-only: saving is refused, long-press delete is ignored, and the adapter receives
 * the flag.
 */
package com.qh.sj_books.bus.command.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qh.sj_books.bus.command.activity.ICommandEditView;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;
import com.qh.sj_books.datebase.presenter.DBCommand;
import com.qh.sj_books.datebase.presenter.DBCommandPhoto;
import com.qh.sj_books.safe_inspection.common.adapter.AdapterEdit;
import com.qh.sj_books.safe_inspection.common.model.AdapterEditEntity;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandEditPresenter implements ICommandEditPresenter {

    private ICommandEditView iCommandEditView = null;
    private AdapterEdit adapter = null;
    private ListView listView = null;
    private Context context = null;
    private List<AdapterEditEntity> datas = null;
    private TB_BUS_CREW_COMMAND info = null;
    /**
     * True when the view supplied no record; it makes saveToDB call DBCommand.add instead of
     * update.
     */
    private boolean isAdd = false;
    /**
     * Set only when the loaded record has IS_UPLOAD equal to true.
     */
    private boolean isUpload = false;
    /**
     * Maps each row title, without the " :" suffix, to its index in datas. setValue and saveToDB
     * find rows only through this map, so the indices here must match the order in which initItem
     * adds the rows.
     */
    private Map<String, Integer> positionItemMap = null;
    private List<TB_BUS_CREW_COMMAND_PHOTO> mPhotos = null;

    public CommandEditPresenter(ICommandEditView iCommandView, Context context) {
        this.iCommandEditView = iCommandView;
        this.context = context;
        // The order matters: initItem reads info, which initDatas sets.
        init();
        initDatas();
        initItem();
    }

    private void init() {
        positionItemMap = new HashMap<String, Integer>();
        listView = iCommandEditView.getListView();
    }

    private void initDatas() {
        info = iCommandEditView.getDatas();
        if (info == null) {
            isAdd = true;
            info = new TB_BUS_CREW_COMMAND();
            // A fresh UUID becomes the command ID, which getCommandPhotos and photo storage use as
            // the key.
            info.setCOMMAND_ID(AppTools.getUUID());
            info.setCOMMAND_TYPE(iCommandEditView.getCommandType()); // 命令
            info.setCOMMAND_DEPT("");
            info.setCOMMAND_NO("");
            String now = AppDate.getSystemDateTime();
            // Keeps only the date part of the current time, while INSERT_DATE keeps the full time.
            info.setTRANSFER_DATE(AppDate.getStringToDate(now, "yyyy-MM-dd"));
            info.setTRANSFER_MAN("");
            info.setCONTENT("");
            info.setFROM_MAN(AppInfo.userInfo.getUserInfo().getUsername());
            info.setINSERT_USER(AppInfo.userInfo.getUserInfo().getUsername());
            info.setINSERT_DATE(AppDate.getStringToDate(now,
                    "yyyy-MM-dd HH:mm:ss"));
            // Takes the last entry in the user's department list as the inserting department.
            UserDeptInfo deptinfo = (UserDeptInfo) AppInfo.userInfo.getDeptInfo().get(
                    AppInfo.userInfo.getDeptInfo().size() - 1);
            info.setINSERT_DEPT_NAME(deptinfo.getDeptname());
            info.setINSERT_DEPT_CODE(deptinfo.getDeptcode());
        }
        if (info.getIS_UPLOAD() != null) {
            if (info.getIS_UPLOAD()) {
                isUpload = true;
            }
        }
    }

    private void initItem() {
        datas = new ArrayList<AdapterEditEntity>();
        AdapterEditEntity temp = null;

        temp = new AdapterEditEntity();
        // AdapterEdit interprets the type values. In this class, clicking a row of type 3 opens
        // the text editor.
        temp.setType(10);
        temp.setTitle("文电机关 :");
        temp.setShowInfo_one(info.getCOMMAND_DEPT());
        datas.add(temp);
        positionItemMap.put("文电机关", 0);

        temp = new AdapterEditEntity();
        temp.setTitle("文电号 :");
        temp.setType(10);
        temp.setShowInfo_one(info.getCOMMAND_NO());
        datas.add(temp);
        positionItemMap.put("文电号", 1);

        temp = new AdapterEditEntity();
        temp.setType(8);
        temp.setTitle("传达日期 :");
        temp.setShowInfo_one(AppTools.date2String(info.getTRANSFER_DATE(),
                "yyyy-MM-dd"));
        datas.add(temp);
        positionItemMap.put("传达日期", 2);

        temp = new AdapterEditEntity();
        temp.setTitle("传达人 :");
        temp.setType(1);
        temp.setShowInfo_one(info.getTRANSFER_MAN());
        datas.add(temp);
        positionItemMap.put("传达人", 3);

        temp = new AdapterEditEntity();
        temp.setType(3);
        temp.setTitle("摘抄内容 :");
        temp.setShowInfo_one(info.getCONTENT());
        datas.add(temp);
        positionItemMap.put("摘抄内容", 4);

        temp = new AdapterEditEntity();
        temp.setTitle("摘抄人 :");
        temp.setType(0);
        temp.setShowInfo_one(info.getINSERT_USER());
        datas.add(temp);
        positionItemMap.put("摘抄人", 5);

        temp = new AdapterEditEntity();
        temp.setTitle("拍照图片 :");
        temp.setSubTitle("(长按删除照片)");
        temp.setType(14);
        // The photo row carries the photo list as an object instead of text.
        temp.setObject(getCommandPhotos());
        datas.add(temp);
        positionItemMap.put("拍照图片", 6);
    }

    /***
     * 读取或检测本地拍照图片路径是否存在, 路径不存在加入到集合并删除
     */
    private List<TB_BUS_CREW_COMMAND_PHOTO> getCommandPhotos() {
        mPhotos = (List) DBCommandPhoto.get(info.getCOMMAND_ID());
        if (mPhotos != null) {
            // A copy that takes new photos: the query answers a fixed empty list when there are none.
            mPhotos = new ArrayList<TB_BUS_CREW_COMMAND_PHOTO>(mPhotos);

            List<TB_BUS_CREW_COMMAND_PHOTO> mDelPhotos = new ArrayList<>();
            // After a removal, i-- makes the loop recheck the same index, which now holds the next
            // element. For example, with A missing at index 0, B moves to index 0 and is checked
            // next.
            for (int i = 0; i < mPhotos.size(); i++) {
                String path = mPhotos.get(i).getCOMMAND_PHOTO_PATH();
                try {
                    File file = new File(path);
                    if (!file.exists()) {
                        mDelPhotos.add(mPhotos.get(i));
                        mPhotos.remove(i);
                        i--;
                    }
                } catch (Exception e) {
                    AppLog.Get().e(e);
                    e.printStackTrace();
                    break;
                }
            }

            if (mDelPhotos != null) {
                if (mDelPhotos.size() > 0) {
                    DBCommand.deleteByList(mDelPhotos);
                }
            }
        }
        // Returns null when the query returns null.
        return mPhotos;
    }

    @Override
    public void loadView() {
        if (listView != null) {
            // The adapter is created once, so the isUpload value passed here stays in effect for
            // later loadView calls.
            if (adapter == null) {
                adapter = new AdapterEdit(context, datas, isUpload);
            }
            // Lets focusable widgets inside the rows take focus while the list handles item
            // clicks.
            listView.setItemsCanFocus(true);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Only rows of type 3 react to a plain click, and they pass their current text
                    // to the editor.
                    if (datas.get(position).getType() == 3) {
                        String info = datas.get(position).getShowInfo_one();
                        iCommandEditView.toEditView(position, info);
                    }
                }
            });
            adapter.setImageDateOnClickListener(new AdapterEdit.ImageDateOnClickListener() {
                @Override
                public void ImageDateOnClick(int position, AdapterEditEntity item) {
                    iCommandEditView.showDialog(position, datas.get(position)
                            .getTitle(), datas.get(position).getShowInfo_one());
                }

                @Override
                public void ImageTimeOnClick(int position, AdapterEditEntity item) {
                    // The time icon is left without an action for this form.
                    return;
                }
            });
            adapter.setImageGalleryOnItemClickListener(new AdapterEdit.ImageGalleryOnItemClickListener() {
                @Override
                public void ImageGalleryOnItemClick(int position,
                                                    List<String> mDatas) {
                    iCommandEditView.showImageView(position, mDatas);
                }

                @Override
                public void ImageGalleryOnLongItemClick(int position,
                                                        List<String> mList) {
                    // The delete view is offered only while the record has not been uploaded.
                    if (!isUpload)
                        iCommandEditView.showDelImageView(position, mList);
                }
            });
        }
    }

    @Override
    public void setValue(int position, Object info) {
        // -1 is ignored. A position that matches none of the three rows still triggers a list
        // refresh.
        if (position != -1) {
            if (position == positionItemMap.get("摘抄内容")) {
                this.info.setCONTENT((String) info);
                datas.get(positionItemMap.get("摘抄内容")).setShowInfo_one(
                        (String) info);
            } else if (position == positionItemMap.get("传达日期")) {
                this.info.setTRANSFER_DATE(AppDate.getStringToDate(
                        (String) info, "yyyy-MM-dd"));
                datas.get(positionItemMap.get("传达日期"))
                        .setShowInfo_one((String) info);
            } else if (position == positionItemMap.get("拍照图片")) {
                // Replaces both mPhotos and the row's object, so getPhotos returns this new list.
                mPhotos = (List<TB_BUS_CREW_COMMAND_PHOTO>) info;
                datas.get(positionItemMap.get("拍照图片")).setObject(mPhotos);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setValue(String title, Object info) {
        // title must be a key that initItem put into the map. An unknown title gives null, and
        // intValue then throws a NullPointerException.
        setValue(positionItemMap.get(title).intValue(), info);
    }

    @Override
    public void saveToDB(List<TB_BUS_CREW_COMMAND_PHOTO> photos) {
        if (isUpload) {
            iCommandEditView.showMessage("数据已上传, 无法保存.");
            return;
        }
        // Values are read from the form rows, not from info, so whatever the rows hold at save
        // time is what gets stored.
        String dept = datas.get(positionItemMap.get("文电机关")).getShowInfo_one();
        String no = datas.get(positionItemMap.get("文电号")).getShowInfo_one();
        String transfertime = datas.get(positionItemMap.get("传达日期"))
                .getShowInfo_one();
        String transferman = datas.get(positionItemMap.get("传达人"))
                .getShowInfo_one();
        String memo = datas.get(positionItemMap.get("摘抄内容")).getShowInfo_one();

        // Reports only the first empty required field; the content row may be left empty.
        if (dept.equals("")) {
            iCommandEditView.saveOnFail("请输入文电机关.");
        } else if (no.equals("")) {
            iCommandEditView.saveOnFail("请输入文电号.");
        } else if (transfertime.equals("")) {
            iCommandEditView.saveOnFail("请输入传达日期.");
        } else if (transferman.equals("")) {
            iCommandEditView.saveOnFail("请输入传达人.");
        } else {
            info.setCOMMAND_DEPT(dept);
            info.setCOMMAND_NO(no);
            info.setTRANSFER_DATE(AppDate.getStringToDate(transfertime,
                    "yyyy-MM-dd"));
            info.setTRANSFER_MAN(transferman);
            info.setCONTENT(memo);
            // Every save marks the record as not uploaded, so it will be included in a later
            // upload.
            info.setIS_UPLOAD(false);
            boolean result = true;
            if (isAdd) {
                result = DBCommand.add(info);
            } else {
                result = DBCommand.update(info);
            }
            if (result) {
                // Photos are stored only after the record itself has been added or updated.
                if (photos != null) {
                    if (photos.size() > 0)
                        DBCommandPhoto.addList(photos);
                }
                iCommandEditView.saveOnSuccess();
            } else {
                iCommandEditView.saveOnFail("保存失败.");
            }
        }
    }

    @Override
    public void delToDB(List<TB_BUS_CREW_COMMAND_PHOTO> photos) {
        // Deletes the given photos directly, without checking isUpload.
        DBCommandPhoto.deleteByList(photos);
    }

    @Override
    public TB_BUS_CREW_COMMAND getInfo() {
        return info;
    }

    @Override
    public boolean getIsUpload() {
        return isUpload;
    }

    @Override
    public List<TB_BUS_CREW_COMMAND_PHOTO> getPhotos() {
        // Can be null when the photo query returned null and setValue has not replaced the list.
        return mPhotos;
    }
}
