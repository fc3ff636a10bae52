/*
 * Drives the fire ledger file list. loadView first reconciles each ledger's download state with
 * the files already on disk, then attaches the adapter, item click, long click and download-icon
 * listeners. Downloads fetch the ledger's URL with OkHttp into FIREACCOUNT_DOWNLOAD_PATH and move
 * the ledger through status codes 0, 1, 2 or 3; each change is saved through DBFireAccount and
 * shown by refreshing either the whole adapter or just the visible row. Uploads post a local file
 * to the server's receive handler with query parameters and raise the ledger's upload count. Every
 * callback indexes fireAccountInfo's ledger list by position, so loadView must run before any
 * transfer, click or getFireLedger call, and the list must keep its order while transfers run.
 */
package com.qh.sj_books.bus.fire.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.fire.activity.IFireAccountFileView;
import com.qh.sj_books.bus.fire.adapter.FileAccountFileAdapter;
import com.qh.sj_books.bus.fire.model.FireAccountInfo;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.circleprogress.CircleProgress;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.tools.okhttp.OkHttpUtils;
import com.qh.sj_books.common.tools.okhttp.callback.FileCallBack;
import com.qh.sj_books.datebase.bean.TB_BUS_FIRE_LEDGER;
import com.qh.sj_books.datebase.presenter.DBFireAccount;
import com.qh.sj_books.main.model.Menu;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;

public class FireAccountFilePresenterCompl implements IFireAccountFilePresenterCompl, AdapterView.OnItemClickListener {

    private Context context = null;
    private IFireAccountFileView iFireAccountFileView = null;
    private DBFireAccount db = null; // 消防台账数据库操作类
    private FileAccountFileAdapter adapter = null;
    private ListView listView = null;
    private FireAccountInfo fireAccountInfo = null;
    private int currentOpenPos = -1;// 当前打开文件的位置


    public FireAccountFilePresenterCompl(IFireAccountFileView iFireAccountFileView, Context context) {
        this.iFireAccountFileView = iFireAccountFileView;
        this.context = context;
        db = new DBFireAccount();
    }


    /**
     * 加载消防台账列表数据
     *
     * @param fireAccountInfo 消防台账类
     */
    @Override
    public void loadView(final FireAccountInfo fireAccountInfo) {
        // filterDataIsDownload edits the ledgers in place and returns its argument. The field, the
        // adapter below and the long-click handler therefore all share one object.
        this.fireAccountInfo = filterDataIsDownload(fireAccountInfo);// 检查列表下载状态
        this.adapter = iFireAccountFileView.getAdapter(fireAccountInfo);
        this.listView = iFireAccountFileView.getListView();

        // If the view supplies no adapter or no list, no listeners are attached, though the
        // reconciled data is still kept.
        if (adapter != null && listView != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    TB_BUS_FIRE_LEDGER ledger = fireAccountInfo.getFireLedgers().get(position);
                    iFireAccountFileView.onItemLongClick(position, ledger);
                    return true;
                }
            });
            adapter.setOnItemDwoloadClickListener(new FileAccountFileAdapter.OnItemDwoloadClickListener() {
                @Override
                public void itemDwoloadClickListener(TB_BUS_FIRE_LEDGER item, int position) {
                    // An icon tap saves the file under the download folder, using the name taken
                    // from the end of its URL.
                    download(position, item.getURL(), AppInfo.FIREACCOUNT_DOWNLOAD_PATH, getLocalFileName(item.getURL()));
                }
            });
        }

    }

    /**
     * 消防台账条目下载
     *
     * @param position 当前条目
     * @param ledger   当前信息
     */
    @Override
    public void download(int position, TB_BUS_FIRE_LEDGER ledger) {
        download(position, ledger.getURL(), AppInfo.FIREACCOUNT_DOWNLOAD_PATH, getLocalFileName(ledger.getURL()));

    }

    /**
     * 取得下载地址中的文件名称
     *
     * @param url 下载的地址
     */
    private static String getLocalFileName(String url) {
        // Cuts at whichever separator comes last, backslash or slash, so "/uploads/a/b.pdf" and
        // "uploads\a\b.pdf" both give "b.pdf". A URL ending in a separator gives "". The names "."
        // and ".." are also turned into "".
        String name = url.substring(Math.max(url.lastIndexOf('\\'), url.lastIndexOf('/')) + 1);
        if (name.equals(".") || name.equals("..")) {
            return "";
        }
        return name;
    }

    /**
     * 下载
     *
     * @param position         条目下标
     * @param url              下载的地址
     * @param localStoragePath 存储本地地址
     * @param fileName         要保存的文件名称
     */
    @Override
    public void download(final int position, String url, final String localStoragePath, final String fileName) {

        // Marks the row as queued (status 0, 0%) and refreshes before the request starts, so the
        // empty progress ring shows at once. This state is not written to the database.
        updateBeforeDownStatus(position);

        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(false, localStoragePath, fileName) {

                    // Last total length reported by inProgress, stored as FILE_SIZE on success. It
                    // stays 0 if no progress was reported.
                    private long total = 0;

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure is saved as status 3 and any file at the target path is deleted.
                        // That path is the folder string joined directly to the name, so the
                        // folder must end with a separator. updateDownLoadStatus then resets the
                        // percentage to 0, refreshes the list and saves the ledger again.
                        fireAccountInfo.getFireLedgers().get(position).setDOWNLOAD_STATUS(3);
                        updateToDB(fireAccountInfo.getFireLedgers().get(position));
                        AppFile.delFile(new File(localStoragePath + fileName));
                        iFireAccountFileView.downLoadOnError(position, fireAccountInfo.getFireLedgers().get(position));
                        updateDownLoadStatus(position);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // Completion records status 2, the local path, the size and an unmodified
                        // flag before the view is told, so the view's handler receives the
                        // finished ledger.
                        updateDownComplete(position, localStoragePath + fileName, total);
                        iFireAccountFileView.downLoadOnSuccess(position, fireAccountInfo.getFireLedgers().get(position));

                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        this.total = total;
                        // progress is a fraction; 0.437 becomes 43 after truncation to int.
                        updatePercentage(position, (int) (100 * progress), total);

                    }
                });

    }

    /**
     * 上传文件
     *
     * @param localPath 本地存储路径
     * @param fileName  文件名称
     */
    @Override
    public void upload(final int position, String url, String localPath, final String fileName) {

        // The handler path is appended directly to the user's link URL, so that URL must end with
        // a slash.
        String api = "WebHandler/FileReceiveHandler.ashx";
        String ip = AppInfo.userInfo.getLinkUrl();
        api = ip + api;

        // A null, empty or missing local path reports failure without sending any request.
        if (localPath == null || localPath.equals("")) {
            iFireAccountFileView.uploadFileOnFail("文件不存在,无法上传..");
        } else {
            final File file = new File(localPath);
            if (!file.exists()) {
                iFireAccountFileView.uploadFileOnFail("文件不存在,无法上传..");
            } else {
                // Without a matching department entry, class code and class name are sent empty.
                UserDeptInfo classInfo = AppUserInfo.getUserDept("10104");
                String ClassCode = classInfo == null ? "" : classInfo.getDeptcode();
                String ClassName = classInfo == null ? "" : classInfo.getDeptname();
                String FileURL = "";
                // Sends the server-relative part from "uploads" onward: a URL ending in
                // "/uploads/x/a.pdf" gives "uploads/x/a.pdf". A URL without "uploads" sends an
                // empty FileURL.
                if (url.contains("uploads")) {
                    FileURL = url.substring(url.indexOf("uploads"));
                }

                // Text parameters are URL-encoded as UTF-8; ID and PowerCode are appended as they
                // are.
                api += "?FileType=" + encodeParam(fireAccountInfo.getTypeCode());
                api += "&UserName=" + encodeParam(AppInfo.userInfo.getUserInfo().getUsername());
                api += "&ClassCode=" + encodeParam(ClassCode);
                api += "&ClassName=" + encodeParam(ClassName);
                api += "&FileURL=" + encodeParam(FileURL);
                api += "&FileName=" + encodeParam(fileName);
                api += "&ID=" + fireAccountInfo.getFireLedgers().get(position).getLEDGER_ID();
                api += "&PowerCode=" + Menu.FireLedger;

                OkHttpUtils.postFile()
                        .id(position) // 文件所在的position
                        .url(api)
                        .file(file)
                        .build()
                        .execute(new FileCallBack(true, localPath, "") {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                updateUploadPercentageFail(position);
                                iFireAccountFileView.uploadFileOnFail("上传失败");
                            }

                            @Override
                            public void onAfter(int id) {
                                super.onAfter(id);
                            }

                            @Override
                            public void onResponse(File response, int id) {
                                // The row badge is updated first: it reads the stored count and
                                // shows one more. The stored count is raised only afterwards.
                                // Swapping these steps would make the badge show one more than the
                                // saved count.
                                updateUploadPercentageCompelte(position);
                                iFireAccountFileView.uploadFileSuccess();
                                int uploadCount = fireAccountInfo.getFireLedgers().get(position).getUPLOAD_COUNT() == null ? 0 : fireAccountInfo.getFireLedgers().get(position).getUPLOAD_COUNT();
                                fireAccountInfo.getFireLedgers().get(position).setUPLOAD_COUNT(++uploadCount);
                                // Clearing IS_MODIFY marks the local copy as current, so
                                // filterDataIsDownload keeps it as downloaded on the next load.
                                // The ledger is then saved.
                                fireAccountInfo.getFireLedgers().get(position).setIS_MODIFY(false);
                                db.update(fireAccountInfo.getFireLedgers().get(position));

                            }

                            @Override
                            public void inProgress(float progress, long total, int id) {
                                super.inProgress(progress, total, id);
                                // Same truncation as for downloads: 0.5 shows as 50.
                                int percent = (int) (100 * progress);
                                updateUploadPercentage(position, percent, total);
                            }
                        });
            }
        }

    }


    /**
     * String.valueOf turns null into the text "null" before encoding. UTF-8 is always supported,
     * so the catch only falls back to the raw text.
     */
    private static String encodeParam(Object value) {
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * 更新下载进度
     *
     * @param position   当前条目位置
     * @param percentage 百分比
     */
    private void updatePercentage(int position, int percentage, long total) {
        // Progress is kept in the ledger so a later rebind draws the ring at the right value. The
        // visible row is also changed directly, which avoids a full list refresh on every progress
        // tick.
        fireAccountInfo.getFireLedgers().get(position).setDOWNLOAD_STATUS(1);
        fireAccountInfo.getFireLedgers().get(position).setDOWNLOAD_PERCENTAGE(percentage);
        int visiblePosition = listView.getFirstVisiblePosition();
        // Child views exist only for on-screen rows and are indexed from the first visible one.
        // ViewGroup.getChildAt gives null when the index is out of range, so an off-screen row is
        // left to the adapter.
        View view = listView.getChildAt(position - visiblePosition);

        if (view != null) {
            ViewHolder holder = (ViewHolder) view.getTag();
            ((CircleProgress) holder.getView(R.id.cp_percentage)).setProgress(percentage);
            ((CircleProgress) holder.getView(R.id.cp_percentage)).setVisibility(View.VISIBLE);
            ((ImageView) holder.getView(R.id.img_complete)).setVisibility(View.GONE);
            ((ImageView) holder.getView(R.id.img_dowload)).setVisibility(View.GONE);
        }

    }


    /**
     * 更新上传进度
     *
     * @param position   当前条目位置
     * @param percentage 百分比
     */
    private void updateUploadPercentage(int position, int percentage, long total) {

        // Upload progress lives only in the visible row's progress bar; nothing is stored in the
        // ledger.
        int visiblePosition = listView.getFirstVisiblePosition();
        View view = listView.getChildAt(position - visiblePosition);
        if (view != null) {
            ViewHolder holder = (ViewHolder) view.getTag();
            ((ProgressBar) holder.getView(R.id.progress)).setVisibility(View.VISIBLE);
            ((ProgressBar) holder.getView(R.id.progress)).setProgress(percentage);

        }
    }


    /**
     * 更新上传进度失败
     *
     * @param position 当前条目位置
     */
    private void updateUploadPercentageFail(int position) {

        int visiblePosition = listView.getFirstVisiblePosition();
        View view = listView.getChildAt(position - visiblePosition);
        if (view != null) {
            ViewHolder holder = (ViewHolder) view.getTag();
            ((ProgressBar) holder.getView(R.id.progress)).setVisibility(View.GONE);
            ((ProgressBar) holder.getView(R.id.progress)).setProgress(0);
        }
    }


    /**
     * 更新上传进度完成
     *
     * @param position 当前条目位置
     */
    private void updateUploadPercentageCompelte(int position) {

        int visiblePosition = listView.getFirstVisiblePosition();
        View view = listView.getChildAt(position - visiblePosition);
        if (view != null) {
            ViewHolder holder = (ViewHolder) view.getTag();
            ((ProgressBar) holder.getView(R.id.progress)).setVisibility(View.GONE);
            ((ProgressBar) holder.getView(R.id.progress)).setProgress(0);

            // Reads the count before onResponse raises it, hence the pre-increment here; for a
            // stored count of 2 the badge shows 3.
            int uploadCount = fireAccountInfo.getFireLedgers().get(position).getUPLOAD_COUNT() == null ? 0 : fireAccountInfo.getFireLedgers().get(position).getUPLOAD_COUNT();
            ((TextView) holder.getView(R.id.tv_upload_info)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_upload_info)).setText(String.valueOf(++uploadCount));

        }
    }

    /**
     * 下载前更新状态
     *
     * @param position 当前条目位置
     */
    private void updateBeforeDownStatus(int position) {
        // Not written to the database here.
        fireAccountInfo.getFireLedgers().get(position).setDOWNLOAD_STATUS(0);
        fireAccountInfo.getFireLedgers().get(position).setDOWNLOAD_PERCENTAGE(0);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }


    /**
     * 下载完成
     *
     * @param position 当前条目位置
     * @param length   文件大小
     */
    private void updateDownComplete(int position, String localPath, long length) {
        // Saves the finished state with IS_MODIFY false. filterDataIsDownload reads that flag on
        // the next load to trust the local file.
        fireAccountInfo.getFireLedgers().get(position).setDOWNLOAD_STATUS(2);
        fireAccountInfo.getFireLedgers().get(position).setDOWNLOAD_PERCENTAGE(100);
        fireAccountInfo.getFireLedgers().get(position).setLOCAL_PATH(localPath);
        fireAccountInfo.getFireLedgers().get(position).setFILE_SIZE(length);
        fireAccountInfo.getFireLedgers().get(position).setIS_MODIFY(false);
        updateToDB(fireAccountInfo.getFireLedgers().get(position));

        if (adapter != null)
            adapter.notifyDataSetChanged();
    }


    /**
     * 更新下载状态
     *
     * @param position 当前条目位置
     */
    private void updateDownLoadStatus(int position) {
        // Used after a download error and when a tapped item has no local file. Status 3 makes the
        // adapter show the download icon, and the state is saved.
        fireAccountInfo.getFireLedgers().get(position).setDOWNLOAD_STATUS(3);
        fireAccountInfo.getFireLedgers().get(position).setDOWNLOAD_PERCENTAGE(0);
        if (adapter != null)
            adapter.notifyDataSetChanged();
        updateToDB(fireAccountInfo.getFireLedgers().get(position));

    }


    /**
     * 更新数据进数据库
     *
     * @param ledger 当前消防台账数据信息
     */
    private void updateToDB(TB_BUS_FIRE_LEDGER ledger) {
        db.update(ledger);
    }


    /**
     * 检查下载信息
     *
     * @param fireAccountInfo 页面数据信息
     */
    private FireAccountInfo filterDataIsDownload(FireAccountInfo fireAccountInfo) {
        // Each ledger is handled in one of three ways. If a local file exists and IS_MODIFY is
        // null or true, the file is deleted and the ledger is reset to status -1. If a local file
        // exists and IS_MODIFY is false, the ledger is marked done: status 2, 100%, LOCAL_PATH
        // set. With no file, the ledger is reset to -1 and marked modified. These changes stay in
        // memory and are not written to the database.
        List<TB_BUS_FIRE_LEDGER> ledgers;
        if (fireAccountInfo != null) {
            ledgers = fireAccountInfo.getFireLedgers();
            // A null info or an empty ledger list is returned untouched.
            if (ledgers == null || ledgers.size() == 0) {
                return fireAccountInfo;
            }
            for (int i = 0; i < ledgers.size(); i++) {

                // Uses the same folder and name rule as download, so a file saved by download is
                // found here.
                String filePath = AppInfo.FIREACCOUNT_DOWNLOAD_PATH + getLocalFileName(ledgers.get(i).getURL());

                if (AppFile.isFileExistSD(filePath)) {

                    if (ledgers.get(i).getIS_MODIFY() == null || ledgers.get(i).getIS_MODIFY() == true) {
                        AppFile.delFile(new File(filePath));
                        ledgers.get(i).setDOWNLOAD_PERCENTAGE(0);
                        ledgers.get(i).setDOWNLOAD_STATUS(-1);
                        ledgers.get(i).setIS_MODIFY(true);
                    } else {
                        ledgers.get(i).setDOWNLOAD_PERCENTAGE(100);
                        ledgers.get(i).setDOWNLOAD_STATUS(2);
                        ledgers.get(i).setLOCAL_PATH(filePath);
                    }
                } else {
                    ledgers.get(i).setDOWNLOAD_PERCENTAGE(0);
                    ledgers.get(i).setDOWNLOAD_STATUS(-1);
                    ledgers.get(i).setIS_MODIFY(true);
                }
            }
        }
        return fireAccountInfo;
    }


    /**
     * 打开文件
     *
     * @param filePath 文件路径
     */
    @Override
    public boolean openFile(String filePath) {
        // Returns AppFile's result; onItemClick shows a message when it is false.
        return AppFile.openFile(context, filePath);
    }

    /**
     * 获得消防点台账信息
     *
     * @param position 当前位置下标
     */
    @Override
    public TB_BUS_FIRE_LEDGER getFireLedger(int position) {
        // Indexes the list set by loadView, so loadView must be called first.
        return fireAccountInfo.getFireLedgers().get(position);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        currentOpenPos = position;
        TB_BUS_FIRE_LEDGER ledger = fireAccountInfo.getFireLedgers().get(position);
        if (ledger == null) {// 如果当前信息为空
            iFireAccountFileView.openFireLedgerOnFail("文件打开失败..");
        } else if (AppFile.isFileExistSD(ledger.getLOCAL_PATH())) {// 如果本地路径有此文件
            boolean flag = openFile(ledger.getLOCAL_PATH());
            if (!flag) {
                iFireAccountFileView.openFireLedgerOnFail("文件打开失败,请下载阅读软件..");
            }
        } else {// 询问是否下载
            // Asks the view whether to download, and meanwhile marks the row as failed so it shows
            // the download icon.
            iFireAccountFileView.showReloadDilaog(-1, "文件不存在, 是否下载 ?", position, ledger);
            updateDownLoadStatus(position);
        }
    }
}
