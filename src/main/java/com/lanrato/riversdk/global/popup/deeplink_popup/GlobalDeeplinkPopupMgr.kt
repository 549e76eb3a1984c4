/*
 * Builds and shows the popup that follows a deep-link launch, using one persisted storage set up
 * when the object is created. Deep-link values arrive from two sources: onSuccess stores the ad
 * channel's deep_link_data and deep_link_sign in pendingParams under a lock, and buildStartParams
 * reads the same keys from the stored deep link URL's query. buildStartParams then merges both
 * sources and clears pendingParams, so each callback result is used at most once and must arrive
 * before that call to count. createPopupView loads the configured popup link into a web view with
 * a JS bridge that tags purchases with the deep-link source and id.
 */
package com.lanrato.riversdk.global.popup.deeplink_popup

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.lanrato.riversdk.adchannel.AdChannelCallback
import com.lanrato.riversdk.common.log.LogHelper
import com.lanrato.riversdk.core.RiverSDKApplicationProxy
import com.lanrato.riversdk.core.model.UserInformation
import com.lanrato.riversdk.core.popup.TriggerPopupInfo
import com.lanrato.riversdk.core.purchase.model.PurchaseInfo
import com.lanrato.riversdk.core.webveiew.SDKWebView
import com.lanrato.riversdk.core.webveiew.WebViewManager
import com.lanrato.riversdk.core.webveiew.model.SDKJSMethod
import com.lanrato.riversdk.global.popup.GlobalSDKPopupJSMethod
import com.lanrato.riversdk.popupmgr.BasePopupMgr
import com.lanrato.riversdk.storage.SpStorage
import com.lanrato.riversdk.url.UrlHelper
import com.lanrato.riversdk.util.CardFormatter
import org.json.JSONObject

/**
 * A singleton, so the content view, the ad channel callback and the popup flow all share one
 * pendingParams map.
 */
object GlobalDeeplinkPopupMgr : BasePopupMgr(), AdChannelCallback<Map<String, String>?> {

    private const val TAG = "GlobalDeeplinkPopupMgr"
    private const val SP_STORAGE_NAME = "RIVERSDK_DP_POPUP_SP_STORAGE"
    /**
     * Holds only the two deep-link keys taken from the latest ad channel success; it is emptied on
     * every read and on every new non-empty callback.
     */
    private val pendingParams: HashMap<String, String> = HashMap(4)
    private const val DEEP_LINK_DATA_KEY = "deep_link_data"
    private const val DEEP_LINK_SIGN_KEY = "deep_link_sign"
    /**
     * Guards pendingParams, because the ad channel callback and buildStartParams can run on
     * different threads.
     */
    private val lock = Any()

    init {
        val storage = SpStorage(SP_STORAGE_NAME)
        setStorage(storage)
    }

    /**
     * Marks the popup data with trigger mode 1 before the base class adds its own fields; a
     * failing put is only logged, and the base call still runs.
     */
    override fun addTriggerMode(sdkPopupData: JSONObject) {
        try {
            sdkPopupData.put("triggerMode", 1)
        } catch (e: Exception) {
            LogHelper.w(TAG, "Failed to add trigger mode to sdkPopupData: " + e.message)
        }
        super.addTriggerMode(sdkPopupData)
    }

    override fun getManagerName(): String {
        return TAG
    }

    override fun getContentViewClassName(): String {
        return "com.lanrato.riversdk.global.popup.deeplink_popup.GlobalDPPopupWebContentView"
    }

    /**
     * Returns a bundle with deepLinkData and deepLinkSign, each present only when some source had
     * a value; an empty bundle means neither source had that key.
     */
    fun buildStartParams(): Bundle {
        val bundle = Bundle(2)
        val context = RiverSDKApplicationProxy.getContext()
        val deepLinkUrl: String? = UserInformation.getInstance().deepLinkURL
        var uriDeepLinkData: String? = null
        var uriDeepLinkSign: String? = null

        // URI parsing is skipped when there is no stored URL or no application context, which
        // leaves both URI values null.
        if (!deepLinkUrl.isNullOrEmpty() && context != null) {
            try {
                val deepLinkUri = Uri.parse(deepLinkUrl)
                val queryParameterNames = deepLinkUri.queryParameterNames

                // getQueryParameter decodes the value, so a URL ending in ?deep_link_data=a%20b
                // yields "a b".
                if (queryParameterNames.isNullOrEmpty()) {
                    LogHelper.i(TAG, "No query parameters found in deeplink URI: $deepLinkUrl")
                } else {
                    if (queryParameterNames.contains(DEEP_LINK_DATA_KEY)) {
                        uriDeepLinkData = deepLinkUri.getQueryParameter(DEEP_LINK_DATA_KEY)
                        LogHelper.d(
                            TAG,
                            "URI Param found: $DEEP_LINK_DATA_KEY = $uriDeepLinkData"
                        )
                    }
                    if (queryParameterNames.contains(DEEP_LINK_SIGN_KEY)) {
                        uriDeepLinkSign = deepLinkUri.getQueryParameter(DEEP_LINK_SIGN_KEY)
                        LogHelper.d(
                            TAG,
                            "URI Param found: $DEEP_LINK_SIGN_KEY = $uriDeepLinkSign"
                        )
                    }
                }
            } catch (e: Exception) {
                LogHelper.e(TAG, "Error parsing deepLinkURL '$deepLinkUrl': ${e.message}", e)
            }
        } else {
            LogHelper.i(TAG, "No deepLinkURL found in UserInformation or context is null.")
        }

        var adChannelDeepLinkData: String? = null
        var adChannelDeepLinkSign: String? = null

        // Reads and clears in one locked block, so a callback arriving in between cannot be
        // half-read or lost.
        synchronized(lock) {
            adChannelDeepLinkData = pendingParams[DEEP_LINK_DATA_KEY]
            adChannelDeepLinkSign = pendingParams[DEEP_LINK_SIGN_KEY]
            pendingParams.clear()
        }

        // Values from the ad channel callback take precedence over those from the URI
        val reportedDeepLinkData: String? = adChannelDeepLinkData ?: uriDeepLinkData
        if (reportedDeepLinkData != null) {
            bundle.putString("deepLinkData", reportedDeepLinkData)
            LogHelper.i(TAG, "Final value for reporting $DEEP_LINK_DATA_KEY: $reportedDeepLinkData (AdChannel: $adChannelDeepLinkData, URI: $uriDeepLinkData)")
        }

        // Precedence is decided per key: if the ad channel gave data "a" and the URI gave data "b"
        // and sign "s", the bundle gets deepLinkData "a" and deepLinkSign "s".
        val reportedDeepLinkSign: String? = adChannelDeepLinkSign ?: uriDeepLinkSign
        if (reportedDeepLinkSign != null) {
            bundle.putString("deepLinkSign", reportedDeepLinkSign)
            LogHelper.i(TAG, "Final value for reporting $DEEP_LINK_SIGN_KEY: $reportedDeepLinkSign (AdChannel: $adChannelDeepLinkSign, URI: $uriDeepLinkSign)")
        }

        LogHelper.i(TAG, "Final Deeplink Start Params Bundle for reporting: $bundle")
        return bundle
    }

    override fun onError(statusCode: Int, errorMsg: String?) {
        LogHelper.e(TAG, "Ad Channel Callback onError. Status: $statusCode, Message: $errorMsg")
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        LogHelper.e(TAG, "Ad Channel Callback onFailure. Status: $statusCode, Message: $errorMsg")
    }

    /**
     * A null or empty map returns early and keeps any earlier pending values; a non-empty map
     * replaces them completely, even when it has neither deep-link key.
     */
    override fun onSuccess(statusCode: Int, conversionData: Map<String, String>?) {
        LogHelper.i(TAG, "Ad Channel Callback onSuccess. Status: $statusCode")

        if (conversionData.isNullOrEmpty()) {
            LogHelper.i(TAG, "No conversion data received from ad channel callback or data is empty.")
            return
        }

        synchronized(lock) {
            pendingParams.clear()

            // Only the two deep-link keys are kept; every other conversion entry is just logged.
            conversionData.forEach { (key, value) ->
                if (key == DEEP_LINK_DATA_KEY || key == DEEP_LINK_SIGN_KEY) {
                    pendingParams[key] = value
                    LogHelper.d(TAG, "Ad Channel Specific Param found: $key = $value")
                }

                LogHelper.d(TAG, "Ad Channel Param : $key = $value")
            }
        }
    }

    /**
     * Throws NullPointerException when the popup config or its link is null, or when both the
     * passed context and the manager context are null.
     */
    override fun createPopupView(context: Context?, triggerPopupInfo: TriggerPopupInfo): SDKWebView {
        val originUrl: String? = triggerPopupInfo.config?.popupLink
        val url: String = UrlHelper.buildUrl(originUrl!!)
        val sdkWebView = WebViewManager.getInstance().createWebView(
            context ?: getContext()!!,
            buildWebViewParams(triggerPopupInfo.tcaActionId)
        )
        // The bridge is registered as "sdkCtrl" before loadUrl, so scripts on the page can call it
        // as soon as the page runs.
        val sdkJSMethod: SDKJSMethod = GlobalDeepLinkPopupJSMethod(triggerPopupInfo, this)
        sdkJSMethod.webView = sdkWebView
        sdkWebView.addJavascriptInterface(sdkJSMethod, "sdkCtrl")
        sdkWebView.loadUrl(url)
        return sdkWebView
    }

    /**
     * Extends the global popup JS bridge so that purchases started from this popup carry the
     * deep-link channel and id.
     */
    private class GlobalDeepLinkPopupJSMethod(
        private val triggerPopupInfo: TriggerPopupInfo,
        private val popupMgr: BasePopupMgr
    ) : GlobalSDKPopupJSMethod(triggerPopupInfo, popupMgr) {

        override fun buildPurchaseInfo(params: JSONObject): PurchaseInfo {
            val purchaseInfo = super.buildPurchaseInfo(params)
            purchaseInfo.setChannelSource("deepLinkPopup")
            // optString returns an empty string when deepLinkId is missing, and
            // isPurchaseInfoValid then checks that value with CardFormatter.
            purchaseInfo.setDeepLinkId(params.optString("deepLinkId"))
            return purchaseInfo
        }

        /**
         * A purchase must pass the base checks and also have a deep-link id accepted by
         * CardFormatter.isValid.
         */
        override fun isPurchaseInfoValid(purchaseInfo: PurchaseInfo): Boolean {
            return super.isPurchaseInfoValid(purchaseInfo)
                    && CardFormatter.isValid(purchaseInfo.getDeepLinkId())
        }
    }
}
