/*
 * Screen that edits one WSClingageInfo record passed in under the "clingage" extra, handing
 * loading, list rendering and saving to a ClingageEditPresenter while it handles dialogs, menus
 * and child screens. Child screens report back through onActivityResult by request code: 300 for
 * the slave entry editor, 200 for QR scanning and 201 for the camera. Photos taken here are kept
 * in a local list so their files can be deleted if the user leaves without saving. Photos removed
 * from the presenter's list are queued in delPhotos and passed to delToDB before each save.
 */
package com.qh.sj_books.safe_inspection.clingage_inspection.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.command.activity.ShowPhotoActivity;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.controls.zxing.activity.CaptureActivity;
import com.qh.sj_books.common.controls.zxing.activity.ZXingLibrary;
import com.qh.sj_books.common.tools.AppDate;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppLog;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;
import com.qh.sj_books.datebase.bean.TB_RSI_CLINGAGE_SLAVE;
import com.qh.sj_books.safe_inspection.clingage_inspection.model.WSClingageInfo;
import com.qh.sj_books.safe_inspection.clingage_inspection.presenter.ClingageEditPresenter;
import com.qh.sj_books.safe_inspection.clingage_inspection.presenter.IClingageEditPresenter;
import com.qh.sj_books.safe_inspection.common.model.QRScanModel;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClingageEditActivity extends FActivity implements IClingageEditView {

    @Bind(R.id.lv_edit)
    ListView lvEdit;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_check_edit)
    SwipeListView lvCheckEdit;

    /**
     * Record from the launching intent, handed to the presenter through getDatas; it stays null
     * when no extras were passed.
     */
    private WSClingageInfo info = null;
    private IClingageEditPresenter iPresenter = null;

    /**
     * Set by toEditView so that onActivityResult knows whether the slave returned by the editor is
     * new (add) or existing (update).
     */
    private boolean isAdd = false;

    /**
     * Photos created by toCameraView in this session, newest at index 0; used to hand a just-taken
     * photo to the presenter and to delete the files on cancel.
     */
    private List<TB_BUS_CREW_COMMAND_PHOTO> photos = null;
    /**
     * Photos the user removed from the presenter's list; they are passed to delToDB before every
     * save.
     */
    private List<TB_BUS_CREW_COMMAND_PHOTO> delPhotos = null;

    //定义onCreate()函数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clingage_edit);
        initView();
        // init must precede load, because load calls iPresenter, which init creates.
        init();
        load();
    }

    /**
     * 初始化数据
     */
    @Override
    public void init() {
        super.init();
        ZXingLibrary.initDisplayOpinion(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "clingage" key leaves info null.
            info = (WSClingageInfo) bundle.getSerializable("clingage");
        }
        iPresenter = new ClingageEditPresenter(this, this);
        photos = new ArrayList<>();
        delPhotos = new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("油污清理");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public void load() {
        super.load();
        iPresenter.loadView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    //按下返回键的处理
    @Override
    protected void onBack() {
        super.onBack();
        // The save prompt decides how the screen closes; only its cancel button closes it
        // directly.
        showUnSaveDialog();
    }

    //显示保存或不保存对话框

    /**
     * 信息编辑界面是否录入保存信息
     */
    private void showUnSaveDialog() {
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "是否保存 ?");
        //创建一个否定按钮的动作
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Deletes the files of all photos taken in this session before closing without
                // saving.
                delPhotosBySd();
                setResult(RESULT_CANCELED);
                finish();
                leftRight();
            }
        });
        //创建一个肯定按钮的事件
        builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // This button does not close the screen itself; saveOnSuccess does that once the
                // presenter reports success.
                iPresenter.delToDB(delPhotos);
                iPresenter.saveToDB();
            }
        });
        builder.show();
    }


    /**
     * 创建菜单对象
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //getMenuInflater() 方法得到MenuInflater对象
        //调用inflate(int menuRes, Menu menu)方法填充视图
        getMenuInflater().inflate(R.menu.menu_camer_scan_save, menu);
        return true;
    }

    //选项菜单项被选后回调函数
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean sign = true;
        switch (item.getItemId()) {
            case R.id.menu_scanning:
                // Scanning starts only after permission arrives: code 1001 maps to
                // requestCameraSuccess, which launches the scanner.
                requestPermission(1001, "android.permission.CAMERA");
                sign = super.onOptionsItemSelected(item);
                break;
            case R.id.menu_camera:
                // No permission request is made here; a failure while starting the camera is
                // caught in toCameraView and shown as a toast.
                toCameraView();
                break;
            case R.id.menu_save:
                iPresenter.delToDB(delPhotos);
                iPresenter.saveToDB();
                break;
            default:
                sign = super.onOptionsItemSelected(item);
                break;
        }

        return sign;
    }

    @PermissionGrant(1001)
    public void requestCameraSuccess() {
        scanningOfQRCode();
    }

    /**
     * 当弹出摄像机的请求权限窗口，用户选择禁止后回调的方法
     */
    @PermissionDenied(1001)
    public void requestCameraFail() {
        showToast("无法扫描二维码,请开启相机权限");
    }

    private void scanningOfQRCode() {
        //启动扫描二维码的Activity，需要返回值
        Intent intent = new Intent(ClingageEditActivity.this, CaptureActivity.class);
        // Request code 200 sends the scan result to the QR branch of onActivityResult.
        startActivityForResult(intent, 200);
        Rightleft();
    }


    private void toCameraView() {
        try {
            if (!AppFile.existSDCard()) {
                showToast("SD卡不存在,无法开启相机.");
                return;
            }

            // 判断SD卡可用空间是否充足
            if (AppFile.getAvailaleSize(2) < 5L) {
                showToast("SD卡存储空间不足,请清理空间后重试.");
                return;
            }
            //初始化实体对象
            TB_BUS_CREW_COMMAND_PHOTO crewCP = new TB_BUS_CREW_COMMAND_PHOTO();
            //保存主键
            crewCP.setCOMMAND_PHOTO_ID(AppTools.getUUID());
            //获取清理主单主键
            crewCP.setCOMMAND_ID(iPresenter.getInfo().getClingageMaster().getMASTER_ID());
            //保存目录
            String path = AppFile.getSDRootPath() + "/SJ_BOOKS/CLINGAGE/PHOTO/";
            //照片文件路径
            String mPath1 = path + String.valueOf(System.currentTimeMillis()) + ".png";
            //判断是否有目录,没有的话创建目录
            if (!AppFile.isFileExistSD(path)) {
                AppFile.createPath(path);
            }
            //保存路径
            crewCP.setCOMMAND_PHOTO_PATH(mPath1);
            //拍照时间
            crewCP.setINSERT_DATE(AppDate.getStringToDate(AppDate.getSystemDateTime(), "yyyy-MM-dd HH:mm:ss"));
            //是否上传
            crewCP.setIS_UPLOAD(false);
            //照片信息写入集合用于当拍照后需要获取到照片对象
            photos.add(0, crewCP);

            //激活相机的Activity
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            //定义文件Uri类型用于存储拍照后的照片
            Uri imageUri = Uri.fromFile(new File(mPath1));
            // The "output" extra tells the camera app to write the image to the path already
            // stored in crewCP.
            intent.putExtra("output", imageUri);

            // Request code 201 sends the camera result to the photo branch of onActivityResult.
            startActivityForResult(intent, 201);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.Get().e(e);
            showToast("无法拍照,请开启相机权限.");
        }
    }


    /**
     * 显示提示信息
     */
    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    //信息单ListView每一项的删除按钮单击事件
    @Override
    public void onListViewItemClick(int type, int position, Object object) {
        // Only type 0 is handled, and it opens the delete prompt; a null object or any other type
        // does nothing.
        TB_RSI_CLINGAGE_SLAVE slave = (TB_RSI_CLINGAGE_SLAVE) object;
        if (slave != null) {
            switch (type) {
                case 0:
                    showDelDialog(position, slave);
                    break;
            }
        }
    }

    /**
     * 显示图片
     */
    @Override
    public void showImageView(int position, List<String> mList) {
        // Opens the viewer on the presenter's photo list rather than on mList, starting at
        // position; nothing opens when that list is null or empty.
        List<TB_BUS_CREW_COMMAND_PHOTO> photos = iPresenter.getPhotos();
        if (photos != null && photos.size() != 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The cast requires the presenter's list to be a Serializable implementation such as
            // ArrayList.
            bundle.putSerializable("Photo", (Serializable) photos);
            bundle.putInt("CurrentPos", position);
            intent.putExtras(bundle);
            intent.setClass(this, ShowPhotoActivity.class);
            startActivity(intent);
            Rightleft();
        }
    }

    @Override
    public void showDelImageView(final int position, List<String> mList) {
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", "是否确定删除 ?");
        //创建一个否定按钮的动作
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        //创建一个肯定按钮的事件
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                List<TB_BUS_CREW_COMMAND_PHOTO> photos = iPresenter.getPhotos();
                // Moves the photo from the presenter's list into delPhotos, so delToDB receives it
                // on the next save; position must still be valid for that list.
                delPhotos.add(photos.get(position));
                photos.remove(position);
                iPresenter.setValue(position, photos);
            }
        });
        builder.show();
    }


    private void showDelDialog(final int position, TB_RSI_CLINGAGE_SLAVE slave) {
        String showInfo = "是否删除数据?";

        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this, "信息", showInfo);
        //创建一个否定按钮的动作
        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        //创建一个肯定按钮的事件
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Deletion goes to the presenter by position alone; the slave only gates the
                // dialog in onListViewItemClick.
                iPresenter.DelDataToRefreshView(position);
            }
        });
        builder.show();
    }

    @Override
    public ListView getListView() {
        return lvEdit;
    }

    @Override
    public SwipeListView getSlaveListView() {
        return lvCheckEdit;
    }

    @Override
    public void saveOnSuccess() {
        showToast("保存成功.");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("clingage", iPresenter.getInfo());
        intent.putExtras(bundle);
        // Result code 1, with the updated record under "clingage", tells the caller that a save
        // happened.
        setResult(1, intent);
        finish();
        leftRight();
    }

    @Override
    public void toEditView(String masterID, TB_RSI_CLINGAGE_SLAVE slave) {
        WSClingageInfo clingageInfo = iPresenter.getInfo();
        Intent intent = new Intent();
        intent.putExtra("masterid", masterID);
        // The item number is the current slave count plus one, sent as a string, so 3 existing
        // slaves give "4"; it is sent when editing an existing slave too.
        intent.putExtra("mealNo", clingageInfo.getClingageSlave().size() + 1 + "");
        if (slave != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("slave", slave);
            intent.putExtras(bundle);
            isAdd = false;
        } else {
            isAdd = true;
        }
        intent.setClass(this, ClingageCheckEditActivity.class);
        // Request code 300 sends the editor's result to the slave branch of onActivityResult.
        startActivityForResult(intent, 300);
        Rightleft();

    }

    @Override
    public void saveOnFail(String msg) {
        showToast(msg);
    }

    @Override
    public WSClingageInfo getDatas() {
        return info;
    }

    /**
     * 删除本次拍摄的照片文件(取消保存时)
     */
    private void delPhotosBySd() {
        // Covers every photo queued this session, including ones already added to the presenter's
        // list.
        if (photos != null && photos.size() != 0) {
            for (int i = 0; i < photos.size(); i++) {
                AppFile.delFile(new File(photos.get(i).getCOMMAND_PHOTO_PATH()));
            }
        }
    }

    /**
     * 子表单、扫描及拍照界面返回后调用的方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is applied only with result code 1 and a non-null "slave" extra; isAdd
        // chooses between adding and updating.
        if (requestCode == 300 && resultCode == 1 && (data != null)) {
            if (data.getExtras() != null) {
                TB_RSI_CLINGAGE_SLAVE info = (TB_RSI_CLINGAGE_SLAVE) data.getExtras().getSerializable("slave");
                if (info != null && isAdd) {
                    iPresenter.AddDataToRefreshView(info);
                } else if (info != null && !isAdd) {
                    iPresenter.UpdateDataToRefreshView(info);
                }
            }
        } else if (requestCode == 200) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // 如果扫描到二维码
                    if (bundle.getInt("result_type") == 1) {
                        //扫描到的数据
                        String result = bundle.getString("result_string");
                        // 将Json解析为对象
                        QRScanModel model = (QRScanModel) AppTools.jsonToObject(result, QRScanModel.class);

                        if (model != null) {
                            // The presenter decides whether the scanned data matches; false shows
                            // a mismatch toast.
                            boolean flag = iPresenter.setValueForQRIsSuccess(model);
                            if (!flag) {//如果没有对应的车辆信息
                                showToast("车号信息不匹配..");
                            }
                        }

                    } else if (bundle.getInt("result_type") == 2) {
                        showToast("处理二维码失败");
                    }
                }
            }
        } else if (requestCode == 201 && !this.photos.isEmpty()) {
            if (resultCode == RESULT_OK) {
                List<TB_BUS_CREW_COMMAND_PHOTO> photos = iPresenter.getPhotos();
                if (photos == null) {
                    photos = new ArrayList<>();
                }

                // Puts the newest photo at the front of the presenter's list, so [A, B] becomes
                // [C, A, B].
                photos.add(0, this.photos.get(0));

                iPresenter.setValue("拍照图片", photos);
            } else {
                // Any result other than RESULT_OK drops the entry that toCameraView queued.
                this.photos.remove(0);
            }
        }
    }
}
