/*
 * Creates the SDK's web views, with JavaScript on for the pages' bridges and links kept inside the
 * web view.
 */
package com.lanrato.riversdk.core.webveiew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebViewClient;

import java.util.Map;

public final class WebViewManager {

    private static final WebViewManager INSTANCE = new WebViewManager();

    private WebViewManager() {
    }

    public static WebViewManager getInstance() {
        return INSTANCE;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public SDKWebView createWebView(Context context, Map<String, String> params) {
        SDKWebView webView = new SDKWebView(context, params);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }
}
