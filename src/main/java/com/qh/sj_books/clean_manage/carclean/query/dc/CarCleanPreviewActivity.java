/*
 * Shows one car-cleaning record as a web page. readInfo takes the serialized CAR_CLEAN_INFO from
 * the launching intent. init then sets the title, runs the base setup and builds url from the
 * record's clean type code and master id.
 */
package com.qh.sj_books.clean_manage.carclean.query.dc;

import android.os.Bundle;

import com.qh.sj_books.clean_manage.carclean.cn.dn.model.CAR_CLEAN_INFO;
import com.qh.sj_books.common.activity.FWebViewActivity;
import com.qh.sj_books.common.tools.AppInfo;

public class CarCleanPreviewActivity extends FWebViewActivity {

    private CAR_CLEAN_INFO carCleanInfo = null;

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            carCleanInfo = (CAR_CLEAN_INFO) bundle.getSerializable("CAR_CLEAN_INFO");
        }
    }


    @Override
    protected void init() {
        title = "动车保洁预览";
        super.init();
        // initUrl reads carCleanInfo, so it depends on readInfo having found the "CAR_CLEAN_INFO"
        // extra that QueryCarCleanActivity.toEditView puts in.
        initUrl();
    }

    private void initUrl() {
        String typeCode = carCleanInfo.getMASTER().getCLEAN_TYPE_CODE();
        String path = "";
        String parentId = carCleanInfo.getMASTER().getMASTER_ID();
        // Four type codes each select a page. For example, "68002" with master id M gives
        // ".../clean/dc/wp.html?parentId=M". Any other code leaves path empty, so the URL ends at
        // the dc directory followed by the parentId query.
        switch (typeCode) {
            case "68001":
                path = "cn.html";
                break;
            case "68002":
                path = "wp.html";
                break;
            case "68004":
                path = "zd.html";
                break;
            case "68005":
                path = "zf.html";
                break;
        }

        url = AppInfo.userInfo.getLinkUrl() + "MobilePage/sj_books/clean/dc/" + path + "?parentId=" + parentId;
    }

    @Override
    protected void initView() {
        super.initView();
    }


    @Override
    protected void loadView() {
        super.loadView();
    }

    @Override
    protected void webViewLoadComplete() {
        super.webViewLoadComplete();
    }


}
