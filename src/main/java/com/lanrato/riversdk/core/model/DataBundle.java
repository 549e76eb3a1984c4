/*
 * What a popup manager hands its content view: the popup that was triggered and the web view that
 * shows its page.
 */
package com.lanrato.riversdk.core.model;

import com.lanrato.riversdk.core.popup.TriggerPopupInfo;
import com.lanrato.riversdk.core.webveiew.SDKWebView;

public class DataBundle {

    private final TriggerPopupInfo triggerPopupInfo;
    private final SDKWebView webView;

    public DataBundle(TriggerPopupInfo triggerPopupInfo, SDKWebView webView) {
        this.triggerPopupInfo = triggerPopupInfo;
        this.webView = webView;
    }

    public TriggerPopupInfo getTriggerPopupInfo() {
        return triggerPopupInfo;
    }

    public SDKWebView getWebView() {
        return webView;
    }
}
