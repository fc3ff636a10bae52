package com.qh.sj_books.bus.command.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.command.adpater.CommandAdapter;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.swipelistview.SwipeListView;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND;
import com.qh.sj_books.datebase.presenter.DBCommand;
import com.qh.sj_books.safe_inspection.common.adapter.AdpaterMain;
import com.qh.sj_books.safe_inspection.common.presenter.IInspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.presenter.InspectionPresenterCompl;
import com.qh.sj_books.safe_inspection.common.view.IInspectionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 列车命令（type 0）和动车限速（type 1）列表：新增、编辑、删除、上传本地记录
 */
public class CommandActivity extends FActivity implements IInspectionView {
    private IInspectionPresenterCompl iInspectionPresenterCompl = null;
    private Toolbar toolbar;
    private SwipeListView lvInspection;
    private Button btnInsepectionCheck;
    private Button btnInsepectionUpload;
    private LinearLayout llBottomView;
    /* 0:列车命令 1:动车限速 */
    private int type = 0;
    private List<Object> dbDatas = null;
    private boolean isAdd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_inspection);
        readInfo();
        initView();
        init();
        load();
    }

    @Override
    public void readInfo() {
        super.readInfo();
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void init() {
        super.init();
        iInspectionPresenterCompl = new InspectionPresenterCompl(this);
        actions.add("sj_update_action");
    }

    @Override
    public void initView() {
        super.initView();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        lvInspection = (SwipeListView) findViewById(R.id.lv_inspection);
        btnInsepectionCheck = (Button) findViewById(R.id.btn_insepection_check);
        btnInsepectionUpload = (Button) findViewById(R.id.btn_insepection_upload);
        llBottomView = (LinearLayout) findViewById(R.id.ll_bottom_view);
        toolbar.setTitle(type == 0 ? "列车命令" : "动车限速");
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
        iInspectionPresenterCompl.loadView();
    }

    @Override
    protected void onBack() {
        super.onBack();
        finish();
        leftRight();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_inspection, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                iInspectionPresenterCompl.onClickAdd();
                break;
            case R.id.menu_edit:
                iInspectionPresenterCompl.onClickEdit();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public SwipeListView getListView() {
        return lvInspection;
    }

    @Override
    public AdpaterMain getAdapter() {
        return new CommandAdapter(this, dbDatas, R.layout.listview_command_item, lvInspection);
    }

    @Override
    public Button getBootomCheckButton() {
        return btnInsepectionCheck;
    }

    @Override
    public Button getBootomUploadButton() {
        return btnInsepectionUpload;
    }

    @Override
    public Button getBootomSynchronizeButton() {
        return null;
    }

    @Override
    public LinearLayout getBottomView() {
        return llBottomView;
    }

    @Override
    public void toUpload(List<Object> datas) {
        if (datas != null && datas.size() != 0) {
            Intent intent = new Intent();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("command", (Serializable) datas);
            intent.putExtras(mBundle);
            intent.setClass(CommandActivity.this, UploadCommandLoading.class);
            startActivityForResult(intent, 100);
        } else {
            iInspectionPresenterCompl.exitEditView();
            showToast("请选择上传数据.");
        }
    }

    @Override
    public void toSynchronize(List<Object> datas) {
    }

    @Override
    public List<Object> getDatas() {
        Object datas = DBCommand.get(type);
        if (datas == null) {
            return null;
        }
        // A list of its own: the query answers a fixed empty list when there are none, and new
        // notices are added to this one.
        dbDatas = new ArrayList<Object>((List<Object>) datas);
        return dbDatas;
    }

    @Override
    public void updateUploadStatusToDb(List<Object> objects) {
        if (objects != null && objects.size() != 0) {
            for (int i = 0; i < objects.size(); i++) {
                TB_BUS_CREW_COMMAND command = (TB_BUS_CREW_COMMAND) objects.get(i);
                if (command != null) {
                    command.setIS_UPLOAD(true);
                    DBCommand.update(command);
                }
            }
        }
    }

    @Override
    public boolean delDataFromDb(Object object) {
        return DBCommand.delete(object);
    }

    @Override
    public void toEditActivity(Object obj) {
        TB_BUS_CREW_COMMAND command = (TB_BUS_CREW_COMMAND) obj;
        Intent intent = new Intent();
        intent.putExtra("type", type);
        if (command != null) {
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("command", command);
            intent.putExtras(mBundle);
            isAdd = false;
        } else {
            isAdd = true;
        }
        intent.setClass(CommandActivity.this, CommandEditActivity.class);
        startActivityForResult(intent, 200);
        Rightleft();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * 列表项点击接口
     * @param type     0:删除  1:上传
     * @param position 被点击列表项
     * @param item     数据
     */
    @Override
    public void onListViewItemClick(int type, int position, Object item) {
        TB_BUS_CREW_COMMAND result = (TB_BUS_CREW_COMMAND) item;
        if (result == null) {
            return;
        }
        switch (type) {
            case 0:
                showDelDialog(position, result);
                break;
            case 1:
                showUploadDialog(position, result);
                break;
            default:
                break;
        }
    }

    private boolean isUploaded(TB_BUS_CREW_COMMAND info) {
        return info.getIS_UPLOAD() != null && info.getIS_UPLOAD();
    }

    private void showDelDialog(final int position, final TB_BUS_CREW_COMMAND info) {
        String showInfo = isUploaded(info) ? "数据已上传,是否删除本地数据?" : "数据未上传,是否删除数据?";
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(CommandActivity.this, "信息", showInfo);
        builder.setNegativeButton("放弃", null);
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                iInspectionPresenterCompl.DelDataToRefreshView(position);
            }
        });
        builder.show();
    }

    private void showUploadDialog(final int position, final TB_BUS_CREW_COMMAND info) {
        if (isUploaded(info)) {
            showToast("该数据已上传");
            return;
        }
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(CommandActivity.this, "信息", "是否上传该数据 ?");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<Object> arg = new ArrayList<>();
                arg.add(info);
                iInspectionPresenterCompl.setBeforeUploadStatus(position);
                toUpload(arg);
            }
        });
        builder.show();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction().equals("sj_update_action")) {
            String updateType = intent.getStringExtra("Type");
            String menu = type == 0 ? com.qh.sj_books.main.model.Menu.MsgCommand : com.qh.sj_books.main.model.Menu.EMSLimit;
            if (menu.equals(updateType)) {
                iInspectionPresenterCompl.loadView();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            iInspectionPresenterCompl.uploadCompleteToUpdateView(resultCode == 1);
            iInspectionPresenterCompl.exitEditView();
        } else if (requestCode == 200 && resultCode == 1) {
            if (data == null || data.getExtras() == null) {
                return;
            }
            TB_BUS_CREW_COMMAND result = (TB_BUS_CREW_COMMAND) data.getExtras().getSerializable("command");
            if (result != null && isAdd) {
                iInspectionPresenterCompl.AddDataToRefreshView(result);
            } else if (result != null) {
                iInspectionPresenterCompl.UpdateDataToRefreshView(result);
            }
        }
    }
}
