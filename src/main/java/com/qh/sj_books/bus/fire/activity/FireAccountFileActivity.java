/*
 * Lists the ledger files of one fire account and lets the user download, open or upload them
 * through a presenter. The account arrives in the launching intent. The presenter builds the list
 * through getListView and getAdapter and reports outcomes back through the IFireAccountFileView
 * callbacks, mostly as toasts. A long press remembers the row and shows a three-item menu whose
 * choice is applied to that row, and showReloadDilaog asks whether to open the local copy or
 * download again.
 */
package com.qh.sj_books.bus.fire.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.fire.adapter.FileAccountFileAdapter;
import com.qh.sj_books.bus.fire.model.FireAccountInfo;
import com.qh.sj_books.bus.fire.presenter.FireAccountFilePresenterCompl;
import com.qh.sj_books.bus.fire.presenter.IFireAccountFilePresenterCompl;
import com.qh.sj_books.common.activity.FActivity;
import com.qh.sj_books.common.controls.longclickmenu.LongClickMenuDialog;
import com.qh.sj_books.common.controls.longclickmenu.LongClickMenuInfo;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.CustomDialog;
import com.qh.sj_books.datebase.bean.TB_BUS_FIRE_LEDGER;

import java.util.ArrayList;
import java.util.List;

public class FireAccountFileActivity extends FActivity implements IFireAccountFileView
        ,LongClickMenuDialog.LongDialogListener{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_rules)
    ListView lvRules;
    private IFireAccountFilePresenterCompl iFireAccountFilePresenterCompl;
    private FireAccountInfo fireAccountInfo = null;
    private LongClickMenuDialog longClickMenuDialog = null;
    /**
     * Row of the last long press; it stays -1 until the first press and is read again when a menu
     * choice arrives in onItemClick.
     */
    private int longClickPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rulebrowse);
        // readInfo must run first: initView reads the title and load passes the account, both from
        // fireAccountInfo, which stays null when the intent carries no extras.
        readInfo();
        init();
        initView();
        load();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = this.getIntent().getExtras();
        if(null != bundle){
            fireAccountInfo = (FireAccountInfo) bundle.getSerializable("FireAccountInfo");
        }
    }

    @Override
    public void init() {
        super.init();
        initLongDialog();
        iFireAccountFilePresenterCompl = new FireAccountFilePresenterCompl(this,this);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle(fireAccountInfo.getTitle());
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
        iFireAccountFilePresenterCompl.loadView(fireAccountInfo);
    }

    @Override
    protected void onBack() {
        super.onBack();
        finish();
        leftRight();
    }

    @Override
    public ListView getListView() {
        return lvRules;
    }

    @Override
    public FileAccountFileAdapter getAdapter(FireAccountInfo fireAccountInfo) {
        // Rows come from the account passed in, not from the field, so the presenter decides which
        // account's ledgers are listed.
        FileAccountFileAdapter adapter = new FileAccountFileAdapter(this,fireAccountInfo.getFireLedgers(),R.layout.listview_fire_account_item);
        return adapter;
    }

    @Override
    public void downLoadOnSuccess(int position, TB_BUS_FIRE_LEDGER ledger) {

    }

    @Override
    public void downLoadOnError(int position, TB_BUS_FIRE_LEDGER ledger) {
        // A null ledger still produces a toast, with an empty name in front of the failure text.
        String name = "";
        if(null != ledger){
            name = ledger.getNAME();
        }
        showToast(name+",下载失败..");
    }

    @Override
    public void openFireLedgerSuccess(TB_BUS_FIRE_LEDGER ledger) {

    }

    @Override
    public void openFireLedgerOnFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onItemLongClick(int position, TB_BUS_FIRE_LEDGER fireLedger) {
        // A null ledger opens no menu and keeps the previous longClickPosition.
        if(null != fireLedger){
            longClickPosition = position;
            longClickMenuDialog.show(getFragmentManager(),"LongClick");
        }
    }

    @Override
    public void uploadFileSuccess() {

    }

    @Override
    public void uploadFileOnFail(String msg) {
        showToast(msg);
    }

    /**
     * A result of 1 lets the cancel button open the existing local file; with any other value,
     * cancel only closes the dialog. The file name is cut from the URL: for files/plan.doc the
     * last slash is at index 5, giving plan.doc, and a URL with no slash or backslash gives
     * max(-1,-1)+1 = 0, so the whole URL becomes the name.
     */
    @Override
    public void showReloadDilaog(final int result , String msg, final int position , final TB_BUS_FIRE_LEDGER fireLedger) {
        // Keeps the text after the last slash or backslash, the name the presenter looks for.
        final String fileName = fireLedger.getURL().substring(Math.max(fireLedger.getURL().lastIndexOf('\\'), fireLedger.getURL().lastIndexOf('/'))+1);
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this,"信息",msg);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(result ==1){
                    if(!iFireAccountFilePresenterCompl.openFile(fireLedger.getLOCAL_PATH())){
                        showToast("文件打开失败");
                    }
                }
            }
        });
        builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Unlike the menu's download, this call passes the URL, the download folder and
                // the derived file name explicitly.
                iFireAccountFilePresenterCompl.download(position,fireLedger.getURL(), AppInfo.FIREACCOUNT_DOWNLOAD_PATH,fileName);
            }
        });
        builder.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    private void initLongDialog(){
        // The order of the entries fixes the indexes that onItemClick switches on: 0 upload, 1
        // download, 2 cancel.
        List<LongClickMenuInfo> infos = new ArrayList<LongClickMenuInfo>();
        LongClickMenuInfo info1 = new LongClickMenuInfo();
        info1.setImgId(R.mipmap.dialog_upload);
        info1.setMenu("上传");
        infos.add(info1);
        LongClickMenuInfo info2 = new LongClickMenuInfo();
        info2.setImgId(R.mipmap.dialog_dwonload);
        info2.setMenu("下载");
        infos.add(info2);
        LongClickMenuInfo info3 = new LongClickMenuInfo();
        info3.setImgId(R.mipmap.dialog_cancle);
        info3.setMenu("取消");
        infos.add(info3);

        // The activity itself receives the menu choice, through onItemClick.
        longClickMenuDialog = LongClickMenuDialog.newInstance("菜单",infos);
        longClickMenuDialog.setLongDialogListener(this);
    }


    private void showUploadDialog(final int position, final TB_BUS_FIRE_LEDGER fireLedger){
        AlertDialog.Builder builder = CustomDialog.getCommonDialog(this,"信息","是否上传 ?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Upload sends the URL, local path and name of the ledger for the row the menu was
                // opened on.
                iFireAccountFilePresenterCompl.upload(position,fireLedger.getURL(),fireLedger.getLOCAL_PATH(),fireLedger.getNAME());
            }
        });
        builder.show();
    }

    @Override
    public void onItemClick(int position) {
        // Index 2, the cancel entry, matches no case, so that choice only dismisses the dialog.
        switch (position){
            case 0:
                // Both actions fetch the ledger again from the presenter by longClickPosition
                // instead of keeping the one passed to onItemLongClick.
                showUploadDialog(longClickPosition,iFireAccountFilePresenterCompl.getFireLedger(longClickPosition));
                break;
            case 1:
                iFireAccountFilePresenterCompl.download(longClickPosition,iFireAccountFilePresenterCompl.getFireLedger(longClickPosition));
                break;
        }
        // Every choice closes the menu, including the one that opens a further dialog.
        longClickMenuDialog.dismiss();
    }
}
