/*
 * Drives the job-book screen. It loads records from the local database, or from the server through
 * an async web-service task, marks each one by whether a matching file is already in the download
 * folder, and binds them to the view's list. Tapping a row's download control fetches the file
 * with OkHttp, and each progress callback updates the model record, the visible row and the
 * database through DOWNLOAD_STATUS values -1, 0, 1, 2 and 3. Tapping a row opens its local file.
 * The model holds the list, list view and adapter that all of these steps share, so
 * loadListViewData must run before any download, row click or saveDataToDB.
 */
package com.qh.sj_books.bus.job.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.qh.sj_books.R;
import com.qh.sj_books.bus.job.activity.IJobBooksView;
import com.qh.sj_books.bus.job.adapter.JobBooksAdapter;
import com.qh.sj_books.bus.job.model.IJobBooksModel;
import com.qh.sj_books.bus.job.model.JobBooksModel;
import com.qh.sj_books.bus.job.webservice.JobBooksAsyncTask;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.circleprogress.CircleProgress;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppUserInfo;
import com.qh.sj_books.common.tools.okhttp.OkHttpUtils;
import com.qh.sj_books.common.tools.okhttp.callback.FileCallBack;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.datebase.bean.TB_BUS_JOBBOOKS;
import com.qh.sj_books.datebase.presenter.DBJobBooks;
import com.qh.sj_books.user.model.UserDeptInfo;

import java.io.File;
import java.util.List;

import okhttp3.Call;

/**
* <p>Description: 作业本的Presenter接口实现  </p>
*/
public class JobBooksPresenterCompl implements IJobBooksPresenter, OnCallBackListener, AdapterView.OnItemClickListener {

    /**
     * Screen this presenter reports to; every result, toast and failure message goes through it.
     */
    private IJobBooksView iJobBooksView = null;
    /**
     * Current web-service request, kept so cancleWs can stop it; null when none has started or
     * after cancelling.
     */
    private JobBooksAsyncTask asyncTask = null;
    /**
     * Shared state: the download callbacks and row clicks look up records here by position.
     */
    private IJobBooksModel iJobBooksModel = null;
    private Context context = null;


    /**
     * Each presenter gets a fresh, empty model; nothing is shown until load or loadListViewData
     * runs.
     */
    public JobBooksPresenterCompl(IJobBooksView iJobBooksView, Context context) {
        this.iJobBooksView = iJobBooksView;
        this.context = context;
        iJobBooksModel = new JobBooksModel();
    }

    /**
     *初始化
     */
    @Override
    public void load() {
        // Cached records are shown without contacting the server; a null or empty cache switches
        // the view to its loading state instead.
        List<TB_BUS_JOBBOOKS> collInfo = loadDataFromDb();
        if (collInfo != null && collInfo.size() != 0) {
            loadListViewData(collInfo);
        } else {
            iJobBooksView.toLoadingView();
        }
    }

    /**
     * Row index of the most recently started download, set when a download control is tapped.
     */
    private int currentDownloadPosition = -1;

    /**
     * Records are first tagged with their on-disk state, then wrapped in a new adapter. If the
     * view has no list view, no adapter or listeners are installed, so later steps that call
     * getAdapter must not run. A null list leaves the model unchanged.
     */
    public void loadListViewData(List<TB_BUS_JOBBOOKS> collInfo) {
        if (collInfo != null) {
            iJobBooksModel.setJobBooks(filterDataIsDownload(collInfo));
            iJobBooksModel.setListView(iJobBooksView.getListView());
            if (iJobBooksView.getListView() != null) {
                JobBooksAdapter adapter = new JobBooksAdapter(context,
                        iJobBooksModel.getJobBooks(),
                        R.layout.listview_jobbooks_item);
                iJobBooksModel.setAdapter(adapter);
                iJobBooksView.getListView().setAdapter(adapter);
                iJobBooksView.getListView().setOnItemClickListener(this);
                adapter.setOnItemDwoloadClickListener(new JobBooksAdapter.OnItemDwoloadClickListener() {
                    @Override
                    public void itemDwoloadClickListener(final TB_BUS_JOBBOOKS item, final int position) {
                        // The position captured here indexes the model list for the whole
                        // download, so every callback updates the same record as long as the list
                        // is not replaced meanwhile.
                        currentDownloadPosition = position;
                        updateBeforeDownStatus(position);
                        // The file is saved in the shared download folder under the last segment
                        // of its URL, which is the same path filterDataIsDownload checks on the
                        // next load.
                        String savePath = AppInfo.JOBBOOKS_DOWNLOAD_PATH;
                        String saveName = getFileName(item.getBOOK_URL());
                        download(item.getBOOK_URL(), savePath, saveName, new OnDownFileListener() {
                            @Override
                            public void onError(Call call, Exception e, int id, String localPath) {
                                // On failure the record is marked 3 and saved, the partial file is
                                // deleted, and the view is told. updateDownLoadStatus then resets
                                // the percentage to 0, redraws the list and saves again.
                                iJobBooksModel.getJobBooks().get(position).setDOWNLOAD_STATUS(3);
                                updateToDB(iJobBooksModel.getJobBooks().get(position));
                                AppFile.delFile(new File(localPath));
                                iJobBooksView.downLoadOnError(position, iJobBooksModel.getJobBooks().get(position));
                                updateDownLoadStatus(position);
                            }

                            // Completion is detected in inProgress, so the finished-file callback
                            // does nothing here.
                            @Override
                            public void onResponse(File response, int id) {

                            }

                            @Override
                            public void inProgress(float progress, long total, int id, String localPath) {
                                // A progress of exactly 1 counts as completion, and the record is
                                // stored with its size and path. Any other value becomes a whole
                                // percentage: 0.456 becomes 45, because the cast truncates.
                                if (progress == 1) {
                                    updateDownComplete(position, total, localPath);
                                    iJobBooksView.downLoadOnSuccess(position, iJobBooksModel.getJobBooks().get(position));
                                } else {
                                    updatePercentage(position, (int) (progress * 100), total);
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * @param url
     * @param localStoragePath 下载到哪里
     * @param fileName         文件名称
     * @param listener         回掉方法
     */
    public void download(String url, final String localStoragePath, final String fileName, final OnDownFileListener listener) {
        // Sends a GET through OkHttp and lets FileCallBack save the body as fileName in
        // localStoragePath. Each callback is forwarded only if a listener is given, together with
        // the local path built by plain concatenation, so localStoragePath must already end with a
        // separator.
        OkHttpUtils//
                .get()//
                .url(url)//
                .build()
                .execute(new FileCallBack(false, localStoragePath, fileName) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (listener != null) {
                            listener.onError(call, e, id, localStoragePath + fileName);
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (listener != null) {
                            listener.onResponse(response, id);
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // The parent's progress handling still runs before the listener is told.
                        super.inProgress(progress, total, id);
                        if (listener != null) {
                            listener.inProgress(progress, total, id, localStoragePath + fileName);
                        }
                    }
                });
    }

    /**
     * 更新下载进度
     *
     * @param position
     * @param percentage
     */
    private void updatePercentage(int position, int percentage, long total) {

        // Updates the record, then redraws only this row if it is on screen, avoiding a full list
        // refresh on every progress tick. The child index is position minus the first visible
        // position: row 7 with row 5 at the top is child 2. An off-screen row gives null, and only
        // the record changes.
        iJobBooksModel.getJobBooks().get(position).setDOWNLOAD_STATUS(1);
        iJobBooksModel.getJobBooks().get(position).setDOWNLOAD_PERCENTAGE(percentage);
        int firstVisiblePosition = iJobBooksModel.getListView().getFirstVisiblePosition();
        View v = iJobBooksModel.getListView().getChildAt(position - firstVisiblePosition);
        if (v != null) {
            // Rows are expected to carry a ViewHolder as their tag. While downloading, the
            // progress ring is shown and both icons are hidden.
            final ViewHolder holder = (ViewHolder) v.getTag();
            ((CircleProgress) holder.getView(R.id.cp_percentage)).setProgress(percentage);
            ((CircleProgress) holder.getView(R.id.cp_percentage)).setVisibility(View.VISIBLE);
            ((ImageView) holder.getView(R.id.img_complete)).setVisibility(View.GONE);
            ((ImageView) holder.getView(R.id.img_dowload)).setVisibility(View.GONE);
        }
    }

    /**
     * 更新下载状态为下载前
     *
     * @param position
     */
    private void updateBeforeDownStatus(int position) {
        // Resets the row to status 0 and 0 percent before a new download and redraws the list;
        // nothing is saved to the database here.
        iJobBooksModel.getJobBooks().get(position).setDOWNLOAD_STATUS(0);
        iJobBooksModel.getJobBooks().get(position).setDOWNLOAD_PERCENTAGE(0);
        iJobBooksModel.getAdapter().notifyDataSetChanged();
    }

    /**
     * 更新下载状态为完成状态
     *
     * @param position
     * @param localPath
     */
    private void updateDownComplete(int position, long total, String localPath) {
        // Marks the record complete at 100 percent with its saved path and byte total, then saves
        // it. The FILE_SIZE stored here is what filterDataIsDownload later compares against the
        // file on disk.
        iJobBooksModel.getJobBooks().get(position).setDOWNLOAD_STATUS(2);
        iJobBooksModel.getJobBooks().get(position).setDOWNLOAD_PERCENTAGE(100);
        iJobBooksModel.getJobBooks().get(position).setLOCAL_PATH(localPath);
        iJobBooksModel.getJobBooks().get(position).setFILE_SIZE(total);
        updateToDB(iJobBooksModel.getJobBooks().get(position));
        iJobBooksModel.getAdapter().notifyDataSetChanged();
    }

    /**
     * 下载失败状态
     *
     * @param position
     */
    private void updateDownLoadStatus(int position) {
        // Marks failure (3) with 0 percent, redraws and then saves. Used both by download errors
        // and by row clicks whose file is missing.
        iJobBooksModel.getJobBooks().get(position).setDOWNLOAD_STATUS(3);
        iJobBooksModel.getJobBooks().get(position).setDOWNLOAD_PERCENTAGE(0);
        iJobBooksModel.getAdapter().notifyDataSetChanged();
        updateToDB(iJobBooksModel.getJobBooks().get(position));
    }

    /**
     * Mirrors FileCallBack's callbacks, except that onError and inProgress also receive the full
     * local file path.
     */
    public interface OnDownFileListener {
        void onError(Call call, Exception e, int id, String localPath);

        void onResponse(File response, int id);

        void inProgress(float progress, long total, int id, String localPath);
    }

    /*******************************数据库操作实现********************************************/

    /**
     * 从数据库中获取数据
     *
     * @return
     */
    public List<TB_BUS_JOBBOOKS> loadDataFromDb() {
        // Returns the stored records from DBJobBooks cast to the record type; a null result is
        // passed on unchanged.
        List<TB_BUS_JOBBOOKS> collInfo = (List<TB_BUS_JOBBOOKS>) DBJobBooks.get();
        if (collInfo == null) {
            collInfo = null;
        }
        return collInfo;
    }

    public void saveDataToDB() {
        // Adds the model's current list to the database, so loadListViewData must have set that
        // list first.
        DBJobBooks.addList(iJobBooksModel.getJobBooks());
    }

    private void updateToDB(TB_BUS_JOBBOOKS eleInfo) {
        // Writes one record's changed fields; called after a download completes or fails.
        DBJobBooks.update(eleInfo);
    }

    public void delAllDataByDB() {
        DBJobBooks.deleteAll();
    }

    /****************************** WebService 实现********************************************/

    public void loadWs() {
        // A department under key 10102 is required; without it the user gets a toast and no
        // request is made. The other two keys are optional and fall back to an empty code.
        if (AppUserInfo.getUserDept("10102") == null) {
            iJobBooksView.showToast("该用户不存在站段信息，无法获取");
        } else {

            UserDeptInfo kydUserDeptInfo = AppUserInfo.getUserDept("10102");
            String kydcode = kydUserDeptInfo == null ? "" : kydUserDeptInfo.getDeptcode();
            UserDeptInfo fleetUserDeptInfo = AppUserInfo.getUserDept("10103");
            String fleetcode = fleetUserDeptInfo == null ? "" : fleetUserDeptInfo.getDeptcode();
            UserDeptInfo classUserDeptInfo = AppUserInfo.getUserDept("10104");
            String classcode = classUserDeptInfo == null ? "" : classUserDeptInfo.getDeptcode();

            // The task reports back through onCallBack on this presenter; the reference is kept
            // for cancleWs.
            asyncTask = new JobBooksAsyncTask(kydcode, fleetcode,
                    classcode
            );

            asyncTask.setOnCallBackListener(this);
            asyncTask.execute();
        }
    }

    public void refreshData() {
        // Only switches the view to its loading state; nothing is fetched here.
        iJobBooksView.toLoadingView();
    }

    public void cancleWs() {
        // Cancels with interruption allowed and drops the reference, so a second call does
        // nothing.
        if (asyncTask != null) {
            asyncTask.cancel(true);
            asyncTask = null;
        }
    }

    /****************************** 辅助功能 ********************************************/
    private String getFileName(String url) {
        // Takes the text after the last slash or backslash, whichever comes later: a/b\c.pdf gives
        // c.pdf. A URL with neither gives the whole string, since the index is -1. The URL must be
        // non-null.
        int index = Math.max(url.lastIndexOf('\\'), url.lastIndexOf('/'));
        return url.substring(index + 1);
    }

    /**
     * Updates each record in place and returns the same list. A record counts as downloaded (2,
     * 100 percent, path set) when its file exists and either no FILE_SIZE is stored or the size on
     * disk equals it. A size mismatch deletes the file and marks the record -1 with 0 percent, as
     * a missing file does; LOCAL_PATH is left unchanged in both cases.
     */
    private List<TB_BUS_JOBBOOKS> filterDataIsDownload(List<TB_BUS_JOBBOOKS> collInfo) {
        if (collInfo == null) {
            collInfo = null;
        } else {
            for (int i = 0; i < collInfo.size(); i++) {
                String localPath = AppInfo.JOBBOOKS_DOWNLOAD_PATH + getFileName(collInfo.get(i).getBOOK_URL());
                if (AppFile.isFileExistSD(localPath)) {
                    if (collInfo.get(i).getFILE_SIZE() == null) {
                        collInfo.get(i).setDOWNLOAD_PERCENTAGE(100);
                        collInfo.get(i).setDOWNLOAD_STATUS(2);
                        collInfo.get(i).setLOCAL_PATH(localPath);
                    } else {
                        if (AppFile.getFileSize(new File(localPath)) == collInfo.get(i).getFILE_SIZE().longValue()) {
                            collInfo.get(i).setDOWNLOAD_PERCENTAGE(100);
                            collInfo.get(i).setDOWNLOAD_STATUS(2);
                            collInfo.get(i).setLOCAL_PATH(localPath);
                        } else {
                            //表面本地文件和库里不是同一个文件，即间接为，本地文件有错误，已经被修改，需要重新下载
                            collInfo.get(i).setDOWNLOAD_PERCENTAGE(0);
                            collInfo.get(i).setDOWNLOAD_STATUS(-1);
                            AppFile.delFile(new File(localPath));
                        }
                    }
                } else {
                    collInfo.get(i).setDOWNLOAD_PERCENTAGE(0);
                    collInfo.get(i).setDOWNLOAD_STATUS(-1);
                }
            }
        }
        return collInfo;
    }

    /*******************************WebService  回调********************************************/

    @Override
    public void onCallBack(int result, Object obj) {
        // Result 1 hands the server list to the view, but a null list is silently ignored. Results
        // 0 and -1 report different failure messages, and any other code does nothing.
        switch (result) {
            case 1:
                List<TB_BUS_JOBBOOKS> collInfo = (List<TB_BUS_JOBBOOKS>) obj;
                if (collInfo != null) {
                    iJobBooksView.loadSuccess(collInfo);
                }
                break;
            case 0:
                iJobBooksView.loadFail("获取文件失败..");
                break;
            case -1:
                iJobBooksView.loadFail("无法连接服务器，请重试..");
                break;
            default:
                break;
        }
    }

    /*******************************Listview点击 回调********************************************/

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is used directly as the index into the model list, so the list view
        // must show exactly that list with no extra rows.
        TB_BUS_JOBBOOKS eleInfo = iJobBooksModel.getJobBooks().get(position);
        if (eleInfo == null) {
            //数据有缺失时，进行此操作
            iJobBooksView.openOnFail("文件打开失败..");
        } else {
            // A stored path whose file exists is opened, and if opening fails the user is told to
            // install a reader. A missing file marks the row as failed and saves that state.
            if (AppFile.isFileExistSD(eleInfo.getLOCAL_PATH())) {
                boolean flag = AppFile.openFile(context, eleInfo.getLOCAL_PATH());
                if (!flag) {
                    iJobBooksView.openOnFail("文件打开失败,请下载阅读软件..");
                }
            } else {
                iJobBooksView.openOnFail("本地文件不存在,请重新下载...");
                updateDownLoadStatus(position);
            }
        }
    }

}
