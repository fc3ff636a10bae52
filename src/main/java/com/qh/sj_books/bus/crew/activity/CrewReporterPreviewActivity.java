/*
 * Shows a crew report as a local HTML page inside the shared WebView screen. Once the page has
 * loaded, the report is turned into JSON and passed to the page's loadView function.
 */
package com.qh.sj_books.bus.crew.activity;

import android.os.Bundle;

import com.qh.sj_books.bus.crew.model.CrewInfo;
import com.qh.sj_books.common.activity.FWebViewActivity;
import com.qh.sj_books.common.tools.AppTools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class CrewReporterPreviewActivity extends FWebViewActivity{
    private CrewInfo crewInfo = null;

    @Override
    public void readInfo() {
        super.readInfo();

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null){
            this.crewInfo = (CrewInfo) bundle.getSerializable("CrewInfo");
        }
    }

    @Override
    protected void init() {
        // The title is set before super.init runs, and the url is set afterwards, so this screen's
        // asset page replaces any url the base class assigns.
        this.title = "乘务报告预览";

        super.init();

        url = "file:///android_asset/CrewPreview.html";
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

        String json = AppTools.getJsonString(crewInfo);

        // 转义后再放入 JS 单引号字符串中
        if (json != null){
            // Backslashes are doubled before quotes are escaped, so an added escape is not doubled
            // again. For example, a'b becomes a\'b.
            json = json.replace("\\", "\\\\").replace("'", "\\'");
        }

        webview.loadUrl("javascript:loadView('" + json + "')");
    }

    /**
     * Reads the whole resource at the given URL into a string, in 1024-byte chunks, until read
     * returns 0 or less; a malformed URL or a read error returns "".
     */
    private String getJS(String path){
        try {
            URL url = new URL(path);

            InputStream in = url.openStream();
            byte[] buff = new byte[1024];
            int numread;
            ByteArrayOutputStream fromFile = new ByteArrayOutputStream();

            while ((numread = in.read(buff)) > 0) {
                fromFile.write(buff, 0, numread);
            }
            return fromFile.toString();
        }catch (MalformedURLException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }

        return "";
    }
}
