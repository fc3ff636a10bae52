/*
 * Base screen that shows a web page in a WebView under a toolbar, with a spinning progress
 * indicator until the page finishes loading. onCreate runs readInfo, init, initView and loadView
 * in that order, so a subclass must set title and url before initView reads the title and before
 * loadView loads the url. When a page finishes, the indicator is dismissed and webViewLoadComplete
 * is called. The back key and the toolbar arrow both finish the screen with a slide animation.
 */
package com.qh.sj_books.common.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.qh.sj_books.R;
import com.qh.sj_books.common.controls.progresshud.KProgressHUD;
import com.zhy.m.permission.MPermissions;

/**
 * 网页预览界面基类：子类在 init 中给出 title 和 url，页面加载完成后调用 webViewLoadComplete；
 * 页面中的脚本通过 window.android 调用子类带 @JavascriptInterface 的方法
 */
public class FWebViewActivity extends AppCompatActivity {
    protected String title = "";
    protected String url = "";
    /**
     * Read only when init builds the HUD, so changing it afterwards does not relabel the
     * indicator.
     */
    protected String loadingMsg = "加载中";
    protected WebView webview;
    protected Toolbar toolbar;
    protected KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        readInfo();
        init();
        initView();
        loadView();
    }

    public void readInfo() {
    }

    /**
     * A subclass that overrides this must call super, because loadView and onPageFinished both use
     * hud.
     */
    protected void init() {
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(loadingMsg).setCancellable(false);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // title must be set by this point; later changes to the field do not update the toolbar.
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setAllowFileAccess(true);
        // Page scripts can reach this activity's @JavascriptInterface methods under the name
        // android.
        webview.addJavascriptInterface(this, "android");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can be called more than once for one navigation, so this dismiss
                // and webViewLoadComplete may run repeatedly.
                hud.dismiss();
                webViewLoadComplete();
            }
        });
    }

    protected void loadView() {
        hud.show();
        webview.loadUrl(url);
    }

    /**
     * 页面加载完成
     */
    protected void webViewLoadComplete() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen rather than stepping back through the WebView's history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onBack() {
        finish();
        // The transition is set after finish so that the in-from-left and out-to-right animation
        // applies to this exit.
        leftRight();
    }

    protected void leftRight() {
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void requestPermission(int requestCode, String... permissions) {
        MPermissions.requestPermissions(this, requestCode, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // The result is given to MPermissions first, matched by the requestCode used in
        // requestPermission, and then to the platform default.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, results);
        super.onRequestPermissionsResult(requestCode, permissions, results);
    }
}
