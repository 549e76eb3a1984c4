/*
 * Tests the deep link popup manager singleton in two areas. The first is how it merges ad channel
 * results with the deep link URL into start parameters. The second is how it shows a popup page
 * and passes purchases from that page on. INSTANCE keeps its state between tests, so setUp resets
 * the SDK, clears the URL and drains any stored ad channel result.
 */
package com.lanrato.riversdk.global.popup.deeplink_popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.lanrato.riversdk.core.RiverSDKApplicationProxy;
import com.lanrato.riversdk.core.model.UserInformation;
import com.lanrato.riversdk.core.popup.TriggerPopupInfo;
import com.lanrato.riversdk.core.webveiew.SDKWebView;
import com.lanrato.riversdk.global.popup.GlobalSDKPopupJSMethod;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GlobalDeeplinkPopupMgrTest {

    private final GlobalDeeplinkPopupMgr mgr = GlobalDeeplinkPopupMgr.INSTANCE;

    @Before
    public void setUp() {
        RiverSDKApplicationProxy.onCreate(RuntimeEnvironment.getApplication());
        UserInformation.getInstance().setDeepLinkURL(null);
        // One call consumes a stored ad channel result, so this drains whatever an earlier test
        // left behind.
        mgr.buildStartParams();
    }

    @Test
    public void adChannelDataComesFirstPerKeyAndIsUsedOnce() {
        mgr.onSuccess(0, Map.of("deep_link_data", "a", "campaign", "c"));
        // Neither this empty result nor the error and failure calls below displace the data stored
        // by the first call.
        mgr.onSuccess(0, Map.of());
        mgr.onError(1, "error");
        mgr.onFailure(2, "failure");
        UserInformation.getInstance().setDeepLinkURL("antgame://open?deep_link_data=b&deep_link_sign=s");

        // Per key, ad channel data wins and the URL fills the gaps: data a comes from the ad
        // channel and sign s from the URL. Campaign is not carried over, which gives two entries.
        Bundle first = mgr.buildStartParams();
        assertEquals("a", first.getString("deepLinkData"));
        assertEquals("s", first.getString("deepLinkSign"));
        assertEquals(2, first.size());

        // The ad channel result was used up by the first call, so both values now come from the
        // URL.
        Bundle second = mgr.buildStartParams();
        assertEquals("b", second.getString("deepLinkData"));
        assertEquals("s", second.getString("deepLinkSign"));
    }

    @Test
    public void aNewAdChannelResultReplacesTheOldOne() {
        mgr.onSuccess(0, Map.of("deep_link_data", "a", "deep_link_sign", "s"));
        mgr.onSuccess(0, Map.of("campaign", "c"));
        // The replacing result holds no deep link keys and the URL is null after setUp, so nothing
        // is left.
        assertTrue(mgr.buildStartParams().isEmpty());
    }

    @Test
    public void thePopupShowsItsPageWithThePopupDataAndRecordsItself() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Dialog shown = show(activity, "tca-1");
        assertTrue(shown instanceof GlobalDPPopupWebContentView);
        assertTrue(shown.isShowing());
        // The page address is the configured link plus the app version and an sdkPopup parameter
        // that holds the popup data as JSON.
        Uri page = Uri.parse(shadowOf(webView(shown)).getLastLoadedUrl());
        assertEquals("https://pages.test/popup", page.getScheme() + "://" + page.getAuthority() + page.getPath());
        assertEquals("7.1.169", page.getQueryParameter("version"));
        JSONObject data = new JSONObject(page.getQueryParameter("sdkPopup"));
        assertEquals("tca-1", data.getString("tcaActionId"));
        assertEquals(1, data.getInt("triggerMode"));
        assertEquals(0, data.getJSONArray("popupIds").length());
        assertTrue(shadowOf(webView(shown)).getJavascriptInterface("sdkCtrl") instanceof GlobalSDKPopupJSMethod);

        shown.dismiss();
        // After the first popup, its id shows up in popupIds of the next popup's data.
        Dialog next = show(activity, "tca-2");
        JSONObject nextData = new JSONObject(Uri.parse(shadowOf(webView(next)).getLastLoadedUrl())
                .getQueryParameter("sdkPopup"));
        assertEquals("tca-1", nextData.getJSONArray("popupIds").getString(0));
    }

    @Test
    public void aPurchaseFromThePageGoesToTheStoreOnlyWithADeepLinkId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GlobalSDKPopupJSMethod sdkCtrl = (GlobalSDKPopupJSMethod)
                shadowOf(webView(show(activity, "tca-3"))).getJavascriptInterface("sdkCtrl");

        // Only JSON with both productId and deepLinkId reaches PurchaseStore, logged with the
        // deepLinkPopup source. The three inputs after it are refused without a store call, so the
        // log count stays at one.
        assertEquals("unpaid", sdkCtrl.purchase("{\"productId\":\"gems\",\"deepLinkId\":\"dl-1\"}"));
        assertEquals(1, ShadowLog.getLogsForTag("PurchaseStore").size());
        assertTrue(ShadowLog.getLogsForTag("PurchaseStore").get(0).msg.contains("gems from deepLinkPopup dl-1"));
        assertEquals("refused", sdkCtrl.purchase("{\"productId\":\"gems\"}"));
        assertEquals("refused", sdkCtrl.purchase("{\"deepLinkId\":\"dl-1\"}"));
        assertEquals("refused", sdkCtrl.purchase("gems"));
        assertEquals(1, ShadowLog.getLogsForTag("PurchaseStore").size());
    }

    private Dialog show(Activity activity, String tcaActionId) {
        Dialog dialog = mgr.showPopup(activity,
                new TriggerPopupInfo(tcaActionId, new TriggerPopupInfo.Config("https://pages.test/popup")));
        // Idling the main looper runs the posted work, so the page is loaded before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static SDKWebView webView(Dialog dialog) {
        return (SDKWebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }
}
