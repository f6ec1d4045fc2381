/*
 * Applies a fixed set of WebView settings and returns the same WebView, so the call can be
 * chained. JavaScript and DOM storage are on, caching is off, text zoom is fixed at 100%, zooming
 * is allowed without on-screen buttons, mixed HTTP content is blocked and file access is allowed.
 * When force_refresh is true, only the single-column, wide-viewport and overview-mode layout
 * settings are skipped.
 */
package com.welsanex.lepucare.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebUtil {
    public static WebView configureWebView(WebView webView, boolean force_refresh) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//让webview支持js
        webView.setHorizontalScrollBarEnabled(false);//取消滚动条
        //TEXT
        webSettings.setTextZoom(100);//文字
        //ZOOM
        webSettings.setDisplayZoomControls(false);//是否显示放大缩小控制按钮
        webSettings.setSupportZoom(true);//是否可以缩放,默认true
        // Built-in zoom turns on pinch zoom, and the setDisplayZoomControls(false) call above
        // hides the on-screen buttons that would otherwise appear with it.
        webSettings.setBuiltInZoomControls(true);//是否显示缩放按钮,默认false
        //ENCODING
        webSettings.setDefaultTextEncodingName("UTF-8");// 设置文本编码
        //CACHE
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        //其他
        webSettings.setSupportMultipleWindows(false);//不支持多窗口
        webSettings.setBlockNetworkImage(false);//不阻止加载网络图片
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);//不允许Https页面加载Http内容

        //自适应屏幕
        if (!force_refresh) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
            webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        }

        webSettings.setAllowFileAccess(true); // 允许访问文件

        return webView;
    }
}
