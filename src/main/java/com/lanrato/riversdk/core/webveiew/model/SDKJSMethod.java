/*
 * The base of the JavaScript bridges that SDK pages call; it knows the web view it is added to.
 */
package com.lanrato.riversdk.core.webveiew.model;

import com.lanrato.riversdk.core.webveiew.SDKWebView;

public abstract class SDKJSMethod {

    private SDKWebView webView;

    public SDKWebView getWebView() {
        return webView;
    }

    public void setWebView(SDKWebView webView) {
        this.webView = webView;
    }
}
