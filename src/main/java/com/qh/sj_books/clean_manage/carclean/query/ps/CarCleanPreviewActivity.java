/*
 * Shows a read-only web preview of one cleaning record. readInfo takes the PS_CAR_CLEAN_INFO
 * passed under the "PS_CAR_CLEAN_INFO" extra, and init then builds the page url from that record's
 * clean type code and master id.
 */
package com.qh.sj_books.clean_manage.carclean.query.ps;

import android.os.Bundle;

import com.qh.sj_books.clean_manage.carclean.cn.ps.model.PS_CAR_CLEAN_INFO;
import com.qh.sj_books.common.activity.FWebViewActivity;
import com.qh.sj_books.common.tools.AppInfo;

public class CarCleanPreviewActivity extends FWebViewActivity {

    private PS_CAR_CLEAN_INFO carCleanInfo=null;

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.carCleanInfo= (PS_CAR_CLEAN_INFO)bundle.getSerializable("PS_CAR_CLEAN_INFO");
        }
    }

    @Override
    protected void init() {
        title="普速保洁预览";
        super.init();
        // initUrl dereferences carCleanInfo, so it depends on readInfo having already stored the
        // record from the intent extras.
        initUrl();
    }

    private void initUrl()
    {
        String cleanType=this.carCleanInfo.getMASTER().getCLEAN_TYPE_CODE();
        String html="";
        String parentId=this.carCleanInfo.getMASTER().getMASTER_ID();
        // Each of the six clean type codes picks its own page. For example, "68003" gives cc.html,
        // so url becomes the link base plus "MobilePage/sj_books/clean/ps/cc.html?parentId="
        // followed by the master id. Any other code leaves html empty, and the url then ends in
        // "ps/?parentId=".
        switch (cleanType)
        {
            case "68001":
                html="cn.html";
                break;
            case "68002":
                html="wp.html";
                break;
            case "68003":
                html="cc.html";
                break;
            case "68004":
                html="zd.html";
                break;
            case "68005":
                html="zf.html";
                break;
            case "68006":
                html="cz.html";
                break;
        }
        url= AppInfo.userInfo.getLinkUrl()+"MobilePage/sj_books/clean/ps/"+html+"?parentId="+parentId;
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
