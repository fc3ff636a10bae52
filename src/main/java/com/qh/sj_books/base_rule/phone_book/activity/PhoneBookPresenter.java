/*
 * Holds the phone book entries in mDatas and drives the view. load uses the JSON list cached in
 * preferences, and fetches from the web service only when that list is null or empty. refresh
 * always fetches. A successful fetch replaces mDatas, writes it back to the cache and shows it. A
 * row tap works out the entry's local file and opens it, downloading it first when it is not yet
 * on storage.
 */
package com.qh.sj_books.base_rule.phone_book.activity;

import com.qh.sj_books.base_rule.phone_book.model.PhoneBookModel;
import com.qh.sj_books.base_rule.phone_book.webservice.PhoneBookAsyncTask;
import com.qh.sj_books.common.tools.AppFile;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.common.tools.AppPreference;
import com.qh.sj_books.common.tools.AppTools;
import com.qh.sj_books.common.tools.okhttp.OkHttpUtils;
import com.qh.sj_books.common.tools.okhttp.callback.FileCallBack;
import com.qh.sj_books.common.webservice.OnCallBackListener;
import com.qh.sj_books.mvp.BasePresenterImpl;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class PhoneBookPresenter extends BasePresenterImpl<PhoneBookContract.View> implements PhoneBookContract.Presenter {

    private List<PhoneBookModel> mDatas = null;
    private PhoneBookAsyncTask asyncTask = null;


    @Override
    public void load() {
        String json = AppPreference.getInstance().getPhoneBook();
        mDatas = AppTools.jsonToList(json,PhoneBookModel.class);
        // Example: on first use nothing is cached, so the list is null or empty and loadWebservice
        // runs. After that, load shows the cached copy without a network call.
        if (mDatas == null || mDatas.size() == 0) {
            loadWebservice();
        }else {
            mView.setAdapter(mDatas);
        }
    }

    private void loadWebservice() {
        mView.showLoading();
        asyncTask = new PhoneBookAsyncTask();
        asyncTask.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int result, Object obj) {

                mView.dismissLoading();
                // mDatas takes the callback object only on success, and later taps index
                // into it.
                if (result == 1) mDatas = (List<PhoneBookModel>) obj;
                // Result 1 is success, 0 a failed fetch and -1 no connection. Any other value only
                // hides the loading dialog.
                switch (result) {
                    case 1:
                        // Writing the list back to preferences is what lets later load calls skip
                        // the web service.
                        AppPreference.getInstance().setPhoneBook(AppTools.getJsonString(mDatas));
                        mView.setAdapter(mDatas);
                        break;
                    case 0:
                        mView.showToastMsg("获取通讯录失败,请重试..");
                        break;
                    case -1:
                        mView.showToastMsg("无法连接服务器，请重试..");	//无法连接服务器
                        break;
                }
            }
        });
        asyncTask.execute();
    }

    @Override
    public void refresh() {
        loadWebservice();
    }

    @Override
    public void onItemClick(int position) {
        final PhoneBookModel phoneBookModel = mDatas.get(position);
        if (phoneBookModel == null) return;

        // The file name is the text after the last '/', e.g. "a/b/book.html" gives "book.html".
        // Without a '/', fileName stays empty.
        String urlStr = phoneBookModel.getURL();
        String fileName = "";
        if (urlStr.lastIndexOf("/") != -1) {
            fileName = urlStr.substring(urlStr.lastIndexOf("/")+1);
        }

        String localStoragePath = AppInfo.PHONE_BOOK_DOWNLOAD_PATH + fileName;
        // A file already on storage is opened as is. Only the web page's refresh downloads it
        // again.
        if (AppFile.isFileExistSD(localStoragePath)) {
            mView.toOpenPhoneBook(phoneBookModel);
        }else {
            OkHttpUtils.get().url(urlStr)
                    .build()
                    .execute(new FileCallBack(false,AppInfo.PHONE_BOOK_DOWNLOAD_PATH,fileName) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            mView.showToastMsg("通讯录获取失败,请重试..");
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            // The entry is opened only after the file has been fully written.
                            mView.toOpenPhoneBook(phoneBookModel);
                        }

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            super.inProgress(progress, total, id);
                        }
                    });
        }
    }
}
