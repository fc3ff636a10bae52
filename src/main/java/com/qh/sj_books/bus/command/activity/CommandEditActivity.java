/*
 * Edits one bus crew command record, shown either as a document command or as a luggage
 * restriction, as a list whose rows CommandEditPresenter builds and fills. The activity gives the
 * presenter its command, type and list view, and asks it to load the view once the permission
 * request is answered. Rows call back here for date pickers, text editing, photo viewing and photo
 * deletion. Photos taken here are tracked in photos and removed ones in delPhotos, and both go to
 * the presenter on save. A save returns result 1 with the updated command, while discarding
 * deletes this session's photo files.
 */
package com.qh.sj_books.bus.command.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.command.presenter.CommandEditPresenter;
import com.qh.sj_books.bus.command.presenter.ICommandEditPresenter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.materialcalendarview.CustomCalendarViewDialog;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;
import com.qh.sj_books.safe_inspection.common.activity.CommonEditDetailActivity;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommandEditActivity extends FActivity implements ICommandEditView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_edit)
    ListView lvEdit;
    private TB_BUS_CREW_COMMAND info = null;
    private ICommandEditPresenter iCommandEditPresenter = null;
    private int commandType = 0;//0=文电命令,1=行包限制
    /**
     * New camera entries are inserted at index 0 before the camera starts, and onActivityResult
     * reads or removes index 0, so nothing may insert ahead of a pending shot.
     */
    private List<TB_BUS_CREW_COMMAND_PHOTO> photos = null;//用于记录该实体对应的图片信息.
    /**
     * Photos removed through the delete dialog; every save hands them to delToDB before the
     * remaining list is saved.
     */
    private List<TB_BUS_CREW_COMMAND_PHOTO> delPhotos = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_command_edit);
        initView();
        init();
        // Restoring must come after init, which replaces photos with an empty list; the saved list
        // keeps the pending camera entry that onActivityResult reads at index 0 if the activity
        // was recreated while the camera was open.
        if (savedInstanceState != null && savedInstanceState.getSerializable("pendingPhotos") != null)
            photos = (List<TB_BUS_CREW_COMMAND_PHOTO>) savedInstanceState.getSerializable("pendingPhotos");
        // load asks for storage and camera permission, and the presenter builds the view only when
        // that answer arrives.
        load();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending-photo list so a camera result delivered after recreation still finds
        // its entry.
        outState.putSerializable("pendingPhotos", (Serializable) photos);
    }

    @Override
    public void init() {
        super.init();
        // initView runs before init in onCreate, so info and commandType are already set when the
        // presenter is created with this activity as its view and context.
        iCommandEditPresenter = new CommandEditPresenter(this, this);
        photos = new ArrayList<TB_BUS_CREW_COMMAND_PHOTO>();
        delPhotos = new ArrayList<TB_BUS_CREW_COMMAND_PHOTO>();
        context = this;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getIntent().getExtras();
        // The type defaults to 0, so a missing extra opens a document command; info stays null
        // when the intent has no extras.
        commandType = getIntent().getIntExtra("type", 0);
        if (bundle != null) {
            info = (TB_BUS_CREW_COMMAND) bundle.getSerializable("command");
        }

        if (commandType == 0) {
            toolbar.setTitle("文电命令");
        } else {
            toolbar.setTitle("行包限制");
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBack so the upload check and the save prompt apply here too.
                onBack();
            }
        });
    }

    @Override
    public void showDialog(final int position, String title, String date) {
        String showTitle = "请选择" + title;
        CustomCalendarViewDialog dateTimePicker = new CustomCalendarViewDialog(context, R.mipmap.information, showTitle);
        // The picker opens on the row's current value, parsed as yyyy-MM-dd.
        dateTimePicker.setCurremtDate(AppDate.getStringToDate(date, "yyyy-MM-dd"));
        dateTimePicker.setIsCancle(true);
        dateTimePicker.setOnDetermineSeleterListener(new CustomCalendarViewDialog.OnDetermineSeleterListener() {
            @Override
            public void determineSeleter(String date, Date setDate) {
                if (!date.equals("")) {//非空判断
                    // Writes the chosen date into the row at position; an empty selection leaves
                    // the row unchanged.
                    iCommandEditPresenter.setValue(position, date);
                }
            }

            @Override
            public void noSeleter() {

            }
        });
        dateTimePicker.show();
    }

    @Override
    public void showImageView(int position, List<String> mList) {
        // Uses the presenter's photo list rather than mList, so the viewer receives every stored
        // photo and opens at position within it.
        List<TB_BUS_CREW_COMMAND_PHOTO> photos = iCommandEditPresenter.getPhotos();
        if (photos == null || photos.size() == 0) return;//无可查看图片.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Photo", (Serializable) photos);
        bundle.putInt("CurrentPos", position);
        intent.putExtras(bundle);
        intent.setClass(this, ShowPhotoActivity.class);
        startActivity(intent);
        Rightleft();
    }

    @Override
    public void showDelImageView(final int position, List<String> mList) {
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "是否确定删除 ?");
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<TB_BUS_CREW_COMMAND_PHOTO> photos = iCommandEditPresenter.getPhotos();
                // The photo is only queued in delPhotos here, and delToDB removes its record at
                // save time; the shortened list is pushed back so the photo row refreshes.
                delPhotos.add(photos.get(position));
                photos.remove(position);
                iCommandEditPresenter.setValue("拍照图片", photos);
            }
        });

        builder.show();
    }

    @Override
    public void load() {
        super.load();
        requestPermission(1003, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    private void showUnSaveDialog() {
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "是否保存 ?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                /** 清理照片信息. */
                delPhotosBySd();
                // Discards the edit: files of photos taken in this session are deleted and the
                // caller gets RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                CommandEditActivity.this.finish();
                leftRight();
            }
        });

        builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletions are applied before the remaining photos are saved; the screen closes
                // only when the presenter calls saveOnSuccess.
                iCommandEditPresenter.delToDB(delPhotos);
                iCommandEditPresenter.saveToDB(iCommandEditPresenter.getPhotos());
            }
        });
        builder.show();
    }

    @Override
    protected void onBack() {
        super.onBack();
        /** 数据是否已上传?. */
        if (iCommandEditPresenter.getIsUpload()) {
            // Uploaded data cannot be changed, so the screen closes without asking to save.
            setResult(RESULT_CANCELED);
            CommandEditActivity.this.finish();
            leftRight();
        } else showUnSaveDialog();
    }

    private void delPhotosBySd() {
        // Deletes the file of every photo taken in this session, including those already added to
        // the presenter's list; only toCameraView adds entries to this list.
        if (photos == null || photos.size() == 0) return;
        for (int i = 0; i < photos.size(); i++) {
            AppFile.delFile(new File(photos.get(i).getCOMMAND_PHOTO_PATH()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_camera_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        switch (item.getItemId()) {
            case R.id.menu_camera:
                toCameraView();
                break;
            case R.id.menu_save:
                iCommandEditPresenter.delToDB(delPhotos);
                iCommandEditPresenter.saveToDB(iCommandEditPresenter.getPhotos());
                break;
            default:
                // Items other than camera and save go to the base class handling.
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public int getCommandType() {
        return commandType;
    }

    @Override
    public ListView getListView() {
        return this.lvEdit;
    }

    private void toCameraView() {
        try {
            /** 数据已上传,不能再拍照. */
            if (iCommandEditPresenter.getIsUpload()) {
                showToast("数据已上传,无法拍照.");
                return;
            }
            /** SD卡不存在,不能再拍照. */
            if (!AppFile.existSDCard()) {
                showToast("SD卡不存在,无法开启相机.");
                return;
            }
            /** 检查SD卡空间是否充足.*/
            long capacity = AppFile.getAvailaleSize(2);
            if (capacity < 5L) {
                showToast("SD卡存储空间不足,请清理空间后重试.");
                return;
            }

            /** 初始化图片实体.*/
            TB_BUS_CREW_COMMAND_PHOTO photo = new TB_BUS_CREW_COMMAND_PHOTO();
            // A new UUID and the current command's id link the photo to the record being edited.
            photo.setCOMMAND_PHOTO_ID(AppTools.getUUID());
            photo.setCOMMAND_ID(iCommandEditPresenter.getInfo().getCOMMAND_ID());
            String rootPath = AppFile.getSDRootPath() + "/SJ_BOOKS/COMMAND/PHOTO/";
            // The camera writes to this path; the file name is the current time in milliseconds
            // plus .png.
            String mFilePath = rootPath + String.valueOf(System.currentTimeMillis()) + ".png";
            if (!AppFile.isFileExistSD(rootPath))
                AppFile.createPath(rootPath);

            photo.setCOMMAND_PHOTO_PATH(mFilePath);
            photo.setINSERT_DATE(AppDate.getStringToDate(AppDate.getSystemDateTime(), "yyyy-MM-dd HH:mm:ss"));
            photo.setIS_UPLOAD(false);
            photos.add(0, photo);/** 添加到list第一个位置去.*/

            // EXTRA_OUTPUT makes the camera app save the full image to mFilePath, and the result
            // comes back to onActivityResult under request code 201.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = Uri.fromFile(new File(mFilePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 201);
        } catch (Exception e) {
            // Any failure, including the camera intent failing to start, is logged and reported to
            // the user as a missing camera permission.
            e.printStackTrace();
            AppLog.Get().e(e);
            showToast("无法拍照,请开启相机权限.");
        }
    }

    @Override
    public void toEditView(int position, String info) {
        Intent intent = new Intent();
        // CommonEditDetailActivity returns position and the edited info with result code 1 under
        // request code 100.
        intent.putExtra("position", position);
        intent.putExtra("info", info);
        intent.setClass(this, CommonEditDetailActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void saveOnSuccess() {
        showToast("保存成功.");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("command", iCommandEditPresenter.getInfo());
        intent.putExtras(bundle);
        // Result code 1 with the updated command tells the caller the record was saved.
        setResult(1, intent);
        CommandEditActivity.this.finish();
        leftRight();
    }

    @Override
    public void saveOnFail(String msg) {
        showToast(msg);
    }

    @Override
    public TB_BUS_CREW_COMMAND getDatas() {
        return this.info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_CANCELED && data == null)
            return;
        if (requestCode == 100 && resultCode == 1) {//自定义编辑.
            if (data != null) {
                String info = data.getStringExtra("info");
                // position falls back to -1 when the editor did not return one.
                int position = data.getIntExtra("position", -1);
                iCommandEditPresenter.setValue(position, info);
            }
        } else if (requestCode == 201) {//拍照
            if (resultCode == RESULT_OK) {//有拍照成功就添加,否则就删除.
                // On success the pending entry at index 0 of this.photos is prepended to the
                // presenter's list, created if null, and pushed back; on any other result the
                // pending entry is dropped so this.photos holds only shots actually kept.
                List<TB_BUS_CREW_COMMAND_PHOTO> photos = iCommandEditPresenter.getPhotos();
                if (photos == null)
                    photos = new ArrayList<TB_BUS_CREW_COMMAND_PHOTO>();
                photos.add(0, this.photos.get(0));
                iCommandEditPresenter.setValue("拍照图片", photos);
            } else {
                this.photos.remove(0);
            }
        }
    }

    @PermissionGrant(1003)
    public void requestReadWriteSdSuccess() {
        // The view loads whether permission is granted or denied; only denial adds a warning that
        // photos may not be readable.
        iCommandEditPresenter.loadView();
    }

    @PermissionDenied(1003)
    public void requestReadWriteSdFail() {
        iCommandEditPresenter.loadView();
        showToast("无法读取照片信息,请开启读取权限.");
    }
}
