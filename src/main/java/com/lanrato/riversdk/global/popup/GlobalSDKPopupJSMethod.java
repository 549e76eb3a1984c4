/*
 * The bridge that a popup page calls as sdkCtrl. purchase takes the page's purchase JSON, builds
 * the PurchaseInfo, refuses one that is not valid, and hands a valid one to the store; the page
 * gets back "refused" or the store's answer.
 */
package com.lanrato.riversdk.global.popup;

import android.webkit.JavascriptInterface;

import com.lanrato.riversdk.common.log.LogHelper;
import com.lanrato.riversdk.constant.SdkKeys;
import com.lanrato.riversdk.core.popup.TriggerPopupInfo;
import com.lanrato.riversdk.core.purchase.PurchaseStore;
import com.lanrato.riversdk.core.purchase.model.PurchaseInfo;
import com.lanrato.riversdk.core.webveiew.model.SDKJSMethod;
import com.lanrato.riversdk.popupmgr.BasePopupMgr;
import com.lanrato.riversdk.util.CardFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalSDKPopupJSMethod extends SDKJSMethod {

    /**
     * The one answer returned for every refused purchase, both invalid data and text that is not
     * JSON.
     */
    public static final String REFUSED = "refused";

    private final TriggerPopupInfo triggerPopupInfo;
    private final BasePopupMgr popupMgr;

    public GlobalSDKPopupJSMethod(TriggerPopupInfo triggerPopupInfo, BasePopupMgr popupMgr) {
        this.triggerPopupInfo = triggerPopupInfo;
        this.popupMgr = popupMgr;
    }

    /**
     * Runs on a WebView thread rather than the main thread whenever the page calls
     * sdkCtrl.purchase.
     */
    @JavascriptInterface
    public String purchase(String params) {
        try {
            PurchaseInfo purchaseInfo = buildPurchaseInfo(new JSONObject(params));
            if (!isPurchaseInfoValid(purchaseInfo)) {
                LogHelper.w(popupMgr.getManagerName(), "Purchase refused, it is not valid: " + params);
                return REFUSED;
            }
            // Needs setWebView to have been called first, because the store gets the web view's
            // context.
            return PurchaseStore.purchase(getWebView().getContext(), purchaseInfo);
        } catch (JSONException e) {
            LogHelper.e(popupMgr.getManagerName(), "Purchase refused, it is not JSON: " + params, e);
            return REFUSED;
        }
    }

    /**
     * Only productId comes from the page; the action id comes from the triggering popup, so a page
     * cannot change it. optString yields "" for a missing key, which isPurchaseInfoValid then
     * judges. The channel and deepLinkId fields are left null here, and subclasses can override
     * this method to fill them.
     */
    protected PurchaseInfo buildPurchaseInfo(JSONObject params) {
        PurchaseInfo purchaseInfo = new PurchaseInfo();
        purchaseInfo.setProductId(params.optString(SdkKeys.productId));
        purchaseInfo.setTcaActionId(triggerPopupInfo.getTcaActionId());
        return purchaseInfo;
    }

    /**
     * Judges the purchase by its product id alone.
     */
    protected boolean isPurchaseInfoValid(PurchaseInfo purchaseInfo) {
        return CardFormatter.isValid(purchaseInfo.getProductId());
    }
}
