/*
 * Shows a web page for one three-check record: readInfo takes the record from the "ThreeCheck"
 * extra, and init builds the page URL from the user's link URL plus the record's MASTER_ID as the
 * parentId parameter.
 */
package com.qh.sj_books.safe_inspection.three_check_inspection.main.activity;

import android.os.Bundle;

import com.qh.sj_books.common.activity.FWebViewActivity;
import com.qh.sj_books.common.tools.AppInfo;
import com.qh.sj_books.safe_inspection.three_check_inspection.detail.model.ThreeCheckInfo;

public class ThreeCheckPreviewActivity extends FWebViewActivity {

    private ThreeCheckInfo threeCheckInfo = null;

    @Override
    public void readInfo() {
        super.readInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            threeCheckInfo = (ThreeCheckInfo) bundle.getSerializable("ThreeCheck");
        }
    }

    @Override
    protected void init() {
        title = "三乘联检预览";
        super.init();
        // The URL needs the record stored by readInfo; if the intent carried no extras,
        // threeCheckInfo is still null and this line throws.
        url = AppInfo.userInfo.getLinkUrl() + "MobilePage/sj_books/threecheck/threecheck_detail.html?parentId=" + threeCheckInfo
                .getThreeCheckMaster().getMASTER_ID();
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
