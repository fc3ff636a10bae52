/*
 * Drives the rule-browse screen. load reads rules for a department and type from the local
 * database; when none are stored it asks the view for its loading screen, otherwise it hands them
 * to loadListViewData. That method reconciles each record's download state with files already in
 * the download folder and stores the list, the ListView and a new adapter in the model. It also
 * wires row taps to opening the local file and download-button taps to an OkHttp fetch. Download
 * callbacks update the record in the shared model list, persist it through DBRules, and refresh
 * either the one visible row or the whole adapter.
 */
package com.qh.sj_books.base_rule.rule_browse.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.qh.sj_books.R;
import com.qh.sj_books.base_rule.rule_browse.activity.IRuleBrowseView;
import com.qh.sj_books.base_rule.rule_browse.adapter.RuleBrowseAdapter;
import com.qh.sj_books.base_rule.rule_browse.model.IRulesBrowseModel;
import com.qh.sj_books.base_rule.rule_browse.model.RulesBrowseModel;
import com.qh.sj_books.base_rule.rule_browse.webservice.RulesAsyncTask;
import com.qh.sj_books.common.adapter.ViewHolder;
import com.qh.sj_books.common.controls.circleprogress.CircleProgress;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.okhttp.OkHttpUtils;
import com.qh.sj_books.common.tools.okhttp.callback.FileCallBack;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.datebase.bean.Rules;
import com.qh.sj_books.datebase.presenter.DBRules;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class RuleBrowsePresenterCompl implements IRuleBrowsePresenter,OnCallBackListener,AdapterView.OnItemClickListener {
    private IRuleBrowseView iRuleBrowseView=null;
    private RulesAsyncTask asyncTask= null;
    private IRulesBrowseModel iRulesBrowseModel=null;
    private Context context= null;
    private int currentDownloadPosition=-1;//最近一次开始下载的条目位置

    private DBRules dbRules=null;
    /**
     * The model and DB helper are created here so every method can use them; the list, adapter and
     * ListView inside the model stay null until loadListViewData runs.
     */
    public RuleBrowsePresenterCompl(IRuleBrowseView _iRuleBrowseView,Context _context) {

        this.iRuleBrowseView = _iRuleBrowseView;
        this.context= _context;
        iRulesBrowseModel= new RulesBrowseModel();
        dbRules= new DBRules(context);
    }

    @Override
    public void load(String deptCode, String ruleType) {
        List<Rules> list= this.loadDataFromDb(deptCode,ruleType);
        // Null and empty both mean nothing is stored yet, so the view switches to its loading
        // screen instead of showing an empty list.
        if(list==null||list.size()==0) {
            iRuleBrowseView.toRulesLoadingView();
        }else{
            loadListViewData(list);
        }
    }

    @Override
    public void loadListViewData(List<Rules> list) {
        //1. 获取加载数据，设置给IModel
        if(list!=null){


               // filterDataIsDownload edits the records in place and returns the same list, so the
               // model and the caller hold one list object, and the adapter is built over the
               // model's list.
               iRulesBrowseModel.setRules(filterDataIsDownload(list));

               iRulesBrowseModel.setListView(iRuleBrowseView.getListView());
               //填充ListView
               if(iRuleBrowseView.getListView()!=null){

                       // A new adapter is built on each call and replaces the previous one both on
                       // the ListView and in the model.
                       RuleBrowseAdapter adapter = new RuleBrowseAdapter(context, iRulesBrowseModel.getRules(), R.layout.listview_rules_item);
                       iRulesBrowseModel.setAdapter(adapter);

                       iRuleBrowseView.getListView().setAdapter(adapter);
                       // Row taps go to onItemClick below, which indexes the model list by the
                       // tapped position.
                       iRuleBrowseView.getListView().setOnItemClickListener(this);


                       //  适配器下载按钮点击事件回调-开始下载事件------------------------------------------------------//
                       adapter.setOnItemDwoloadClickListener(new RuleBrowseAdapter.OnItemDwoloadClickListener() {
                           @Override
                           public void itemDwoloadClickListener(final Rules item, final int position) {

                               currentDownloadPosition=position;
                               // Marks the row as started (status 0) and rebinds before the
                               // request goes out, so the button is replaced by an empty progress
                               // ring at once.
                               updateBeforeDownStatus(position);


                                  // The file is saved under the name localFileName derives from
                                  // the URL, the same name filterDataIsDownload checks on the next
                                  // load, so a finished file is then recognised as downloaded.
                                  download(item.getRUL_URL(), AppInfo.RULE_DOWNLOAD_PATH, localFileName(item.getRUL_URL()), new RuleBrowsePresenterCompl.OnDownFileListener() {
                                   @Override
                                   public void onError(Call call, Exception e, int id, String localPath) {
                                       // Status 3 makes the row show the download button again,
                                       // and the partly written file is deleted so it is not left
                                       // in the download folder.
                                       iRulesBrowseModel.getRules().get(position).setDOWNLOAD_STATUS(3);
                                       updateToDB(iRulesBrowseModel.getRules().get(position));
                                       AppFile.delFile(new File(localPath));
                                       iRuleBrowseView.downLoadOnError(position,iRulesBrowseModel.getRules().get(position));
                                       // Sets status 3 again with the percentage reset to 0,
                                       // rebinds the list and persists the record a second time.
                                       updateDownLoadStatus(position);

                                   }

                                   @Override
                                   public void onResponse(File response, int id) {

                                   }

                                   @Override
                                   public void inProgress(float progress, long total, int id, String localPath) {
                                       // Completion is recognised only from a progress value of
                                       // exactly 1. The reported total is then stored as
                                       // FILE_SIZE, which filterDataIsDownload compares against
                                       // later.
                                       if(progress==1){
                                           updateDownComplete(position,total,localPath);
                                           iRuleBrowseView.downLoadOnSuccess(position,iRulesBrowseModel.getRules().get(position));
                                       }else {
                                           // Example: progress 0.437 becomes (int) 43.7 = 43.
                                           updatePercentage(position, (int)(progress * 100), total);
                                       }

                                   }
                               });
                           }
                       });
                }
            }
    }


    /**
     * Mirrors the FileCallBack methods and adds the local file path to onError and inProgress, so
     * callers can delete or record the file.
     */
    public static  interface  OnDownFileListener{
        public void onError(Call call, Exception e, int id, String localPath);
        public void onResponse(File response, int id);
        public  void inProgress(float progress, long total, int id, String localPath);
    }
    /**
     * Starts an asynchronous GET and returns at once. Results arrive only through listener; if
     * that is null the download still runs but nothing is told.
     */
    public void download(String urlBase,String localStoragePath,String fileName,final  OnDownFileListener listener){

        OkHttpUtils.get()
                .url(urlBase)
                .build()
                .execute(new FileCallBack(false, localStoragePath,fileName) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(listener!=null){
                            // The path handed on is the plain concatenation of the two strings,
                            // the same form filterDataIsDownload builds.
                            listener.onError(call,e,id,localStoragePath+fileName);
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if(listener!=null){
                            listener.onResponse(response,id);
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        if(listener!=null){
                            listener.inProgress(progress,total,id,localStoragePath+fileName);
                        }
                    }
                });
    }
    /**
     * Updates the model record and, if the row is on screen, that row's views directly, which
     * avoids a full notifyDataSetChanged on every progress tick. The child index is relative to
     * the first visible row: with rows 5 to 12 showing, position 7 is child 2. An off-screen
     * position gives null, so only the record changes, and convert picks it up when the row
     * scrolls into view.
     */
    private void updatePercentage(int position,int percentage,long total){
            iRulesBrowseModel.getRules().get(position).setDOWNLOAD_STATUS(1);
            iRulesBrowseModel.getRules().get(position).setDOWNLOAD_PERCENTAGE(percentage);
            int visiblePosition = iRulesBrowseModel.getListView().getFirstVisiblePosition();
            View view = iRulesBrowseModel.getListView().getChildAt(position - visiblePosition);
            if (view != null) {
                // The cast relies on each row view carrying its ViewHolder as the tag.
                ViewHolder holder = (ViewHolder) view.getTag();
                ((CircleProgress) (holder.getView(R.id.cp_percentage))).setProgress(percentage);
                ((CircleProgress) (holder.getView(R.id.cp_percentage))).setVisibility(View.VISIBLE);
                ((ImageView)(holder.getView(R.id.img_complete))).setVisibility(View.GONE);
                ((ImageView)(holder.getView(R.id.img_dowload))).setVisibility(View.GONE);
            }

    }
    /**
     * Status 0 with percentage 0 is what convert shows as an empty progress ring; this state is
     * not written to the database.
     */
    private void updateBeforeDownStatus(final int position){
        iRulesBrowseModel.getRules().get(position).setDOWNLOAD_STATUS(0);
        iRulesBrowseModel.getRules().get(position).setDOWNLOAD_PERCENTAGE(0);
        iRulesBrowseModel.getAdapter().notifyDataSetChanged();

    }

    /**
     * Persists the record before rebinding, so the stored FILE_SIZE and LOCAL_PATH survive a
     * restart and filterDataIsDownload can compare sizes next time.
     */
    private void updateDownComplete(final int position,long fileSize,String localPath){
         iRulesBrowseModel.getRules().get(position).setDOWNLOAD_STATUS(2);
         iRulesBrowseModel.getRules().get(position).setDOWNLOAD_PERCENTAGE(100);
         iRulesBrowseModel.getRules().get(position).setLOCAL_PATH(localPath);
         iRulesBrowseModel.getRules().get(position).setFILE_SIZE(fileSize);

         updateToDB(iRulesBrowseModel.getRules().get(position));
         iRulesBrowseModel.getAdapter().notifyDataSetChanged();

    }

    /**
     * Used after a failed download and when a tapped row's file is missing. It resets the record
     * to status 3 and percentage 0, rebinds the list and stores the record.
     */
    private void updateDownLoadStatus(final int position){
            iRulesBrowseModel.getRules().get(position).setDOWNLOAD_STATUS(3);
            iRulesBrowseModel.getRules().get(position).setDOWNLOAD_PERCENTAGE(0);
            iRulesBrowseModel.getAdapter().notifyDataSetChanged();
            updateToDB(iRulesBrowseModel.getRules().get(position));
    }



    @Override
    public List<Rules> loadDataFromDb(String deptCode, String ruleType) {
       // The cast assumes DBRules returns a list of Rules; null and an empty list are passed on
       // unchanged for load to test.
       List<Rules> list= (List<Rules>) dbRules.getByRuleType(deptCode,ruleType);
        if(list==null){
            return null;
        }else{
            return  list;
        }
    }

    @Override
    public void saveDataToDB() {
        // Writes the model's current list, which is null until loadListViewData has stored one.
        dbRules.addList(iRulesBrowseModel.getRules());
    }
    private void updateToDB(Rules item){
        dbRules.update(item);
    }

    @Override
    public void delAllDataByDB() {
        dbRules.deleteAll();
    }

    @Override
    public void refreshData() {
        // Reloading is left to the view's loading screen; this presenter's stored list is not
        // touched here.
        iRuleBrowseView.toRulesLoadingView();
    }

   

    /**
     * Takes the text after the last backslash, then after the last slash, e.g. "files/rules/a.pdf"
     * gives "a.pdf". A bare "." or ".." becomes "_" or "__", so the name cannot point at the
     * folder itself or its parent.
     */
    private static String localFileName(String url) {
        String name = url.substring(url.lastIndexOf('\\') + 1);
        name = name.substring(name.lastIndexOf('/') + 1);
        if (".".equals(name) || "..".equals(name)) {
            name = name.replace('.', '_');
        }
        return name;
    }

    /**
     * Reconciles stored records with the download folder, in place. An existing file counts as
     * downloaded (status 2, 100%, LOCAL_PATH set) when no FILE_SIZE is stored or its size equals
     * FILE_SIZE. On a size mismatch the file is deleted and the record reset to status -1 and 0%.
     * A missing file also resets the record to -1 and 0%. Example: FILE_SIZE 20480 with a
     * 10240-byte file on disk means the file is deleted.
     */
    private List<Rules> filterDataIsDownload(List<Rules> list){

        if(list==null){
            return  null;
        }else{
            for(int i=0;i< list.size();i++){
                String pathDown= AppInfo.RULE_DOWNLOAD_PATH+localFileName(list.get(i).getRUL_URL());
                if(AppFile.isFileExistSD(pathDown)){
                    // With no recorded size nothing can be compared, so any file of that name is
                    // accepted.
                    if(list.get(i).getFILE_SIZE()==null){
                        list.get(i).setDOWNLOAD_PERCENTAGE(100);
                        list.get(i).setDOWNLOAD_STATUS(2);

                        list.get(i).setLOCAL_PATH(pathDown);
                    }else {
                        if(AppFile.getFileSize(new File(pathDown))==list.get(i).getFILE_SIZE()){
                            list.get(i).setDOWNLOAD_PERCENTAGE(100);
                            list.get(i).setDOWNLOAD_STATUS(2);
                            list.get(i).setLOCAL_PATH(pathDown);
                        }else{
                            list.get(i).setDOWNLOAD_PERCENTAGE(0);
                            list.get(i).setDOWNLOAD_STATUS(-1);
                            AppFile.delFile(new File(pathDown));
                        }
                    }
                }else {
                    list.get(i).setDOWNLOAD_PERCENTAGE(0);
                    list.get(i).setDOWNLOAD_STATUS(-1);

                }

            }
        }
            return list;
    }

    @Override
    public void onCallBack(int resultSign, Object obj) {

        // Codes from the rules request: -1 means the server could not be reached, 1 is success
        // with a list, 0 is a failed request. Other codes, and a null list with code 1, do
        // nothing.
        switch (resultSign){
            case -1:
                iRuleBrowseView.loadRulesFail("无法连接服务器，请重试..");
                break;
            case 1:
                List<Rules> list = (List<Rules>)obj;
                if(list!=null){
                    iRuleBrowseView.loadRulesSuccess(list);
                }
                break;
            case  0:
                iRuleBrowseView.loadRulesFail("获取规章失败..");
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the model list directly, which matches the rows because the adapter
        // is built over that list.
        Rules currentRule= iRulesBrowseModel.getRules().get(position);
        if(currentRule==null){
            iRuleBrowseView.openRulesOnFail("文件打开失败..");
        }else {
            // LOCAL_PATH is set only when a download completed or filterDataIsDownload found a
            // matching file.
            boolean b = AppFile.isFileExistSD(currentRule.getLOCAL_PATH());
            if (b) {
                boolean bb = AppFile.openFile(context, currentRule.getLOCAL_PATH());
                if (!bb) {
                    // A false result from openFile is reported as the device lacking an app to
                    // read the file.
                    iRuleBrowseView.openRulesOnFail("文件打开失败,请下载阅读软件..");
                }
            } else {
                iRuleBrowseView.openRulesOnFail("本地文件不存在,请重新下载...");
                // The file is gone, so the row reverts to status 3 to show its download button
                // again, and the change is stored.
                updateDownLoadStatus(position);

            }

        }
    }
}
