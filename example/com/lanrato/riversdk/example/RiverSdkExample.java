/*
 * Drives the SDK end to end inside a Robolectric test. It stores the application context and the
 * launch link first, then routes /shop/home, answers the age dialogs, hands the deep-link popup
 * manager ad-channel data, opens that manager's popup and calls its page's purchase bridge.
 * RouterFacade, UserInformation and GlobalDeeplinkPopupMgr are shared instances reached through
 * getInstance or INSTANCE, so state set in one step carries into the later ones. The context must
 * be handed over before anything else, because SpStorage opens its preferences through it.
 */
package com.lanrato.riversdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.global.antgame.R;
import com.lanrato.riversdk.agecheck.AgeClassificationCallback;
import com.lanrato.riversdk.core.RiverSDKApplicationProxy;
import com.lanrato.riversdk.core.model.UserInformation;
import com.lanrato.riversdk.core.popup.TriggerPopupInfo;
import com.lanrato.riversdk.global.popup.GlobalSDKPopupJSMethod;
import com.lanrato.riversdk.global.popup.deeplink_popup.GlobalDeeplinkPopupMgr;
import com.lanrato.riversdk.global.privacy.AgeClassificationDialog;
import com.lanrato.riversdk.routecard.RouteCard;
import com.lanrato.riversdk.router.RouterFacade;
import com.lanrato.riversdk.routing.NavigationCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/**
 * The app's side of the SDK, run by Robolectric: it starts an Activity, hands the SDK its
 * application context and the deep link that opened it, then calls each job once and prints what
 * comes back. A person's taps on the dialogs are made with performClick.
 */
@RunWith(RobolectricTestRunner.class)
public class RiverSdkExample {

    /** The Activity that the example's route /shop/home names. */
    public static class ShopActivity extends Activity {
    }

    @Test
    public void run() {
        Application application = RuntimeEnvironment.getApplication();
        // setup() takes the Activity through create, start and resume, so it can start other
        // Activities and host dialogs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RiverSDKApplicationProxy.onCreate(application);
        UserInformation.getInstance().setDeepLinkURL("antgame://open?deep_link_data=from-link&deep_link_sign=sig-1");

        // Router
        RouterFacade router = RouterFacade.getInstance();
        router.init(application);
        RouteCard card = router.build("/shop/home");
        print("router build /shop/home", "group " + card.getGroup());
        // The request code is -1, and the returned object is printed as-is.
        Object result = router.navigation(activity, card, -1, new NavigationCallback() {
            @Override
            public void onFound(RouteCard found) {
                print("router onFound", found.getDestination().getSimpleName());
            }

            @Override
            public void onLost(RouteCard lost) {
                print("router onLost", lost.getPath());
            }

            @Override
            public void onArrival(RouteCard arrived) {
                print("router onArrival", arrived.getPath());
            }
        });
        print("router navigation returned", result);
        // Robolectric records started Intents instead of launching them; getNextStartedActivity
        // returns null if navigation started nothing, and getComponent would then throw.
        print("router started", shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());

        // Age classification: the person picks "between", and the parent agrees
        new AgeClassificationDialog(activity, new AgeClassificationCallback() {
            @Override
            public void onAgree() {
                print("age classification", "onAgree");
            }

            @Override
            public void onRefuse() {
                print("age classification", "onRefuse");
            }
        }).show();
        AlertDialog ageDialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking the radio button checks it inside the group, as a tap would.
        ageDialog.findViewById(R.id.rb_between_age).performClick();
        click(ageDialog);
        // After the click, the newest dialog is the one the confirm opened; its positive button is
        // taken as the parent's agreement.
        click(ShadowAlertDialog.getLatestAlertDialog());

        // Deep link start params: the ad channel hands in its conversion data
        GlobalDeeplinkPopupMgr popupMgr = GlobalDeeplinkPopupMgr.INSTANCE;
        // Status 0 with a two-key map plays the ad channel's success result; Map.of is immutable
        // and allows no null values.
        popupMgr.onSuccess(0, Map.of("deep_link_data", "from-ad-channel", "media_source", "example"));
        print("buildStartParams", popupMgr.buildStartParams());

        // Deep-link popup and a purchase from its page
        Dialog popup = popupMgr.showPopup(activity, new TriggerPopupInfo("tca-example",
                new TriggerPopupInfo.Config("https://pages.example.test/deeplink-popup")));
        // Dialog show listeners and posted work run only when the main looper is idled, so the
        // page-show callback happens here.
        shadowOf(Looper.getMainLooper()).idle();
        // The content view's first child is taken to be the popup's web view; the cast fails if
        // the manager's content view is laid out differently.
        WebView page = (WebView) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0);
        print("popup showing", popup.isShowing());
        // The address the page last loaded, including any query parameters the SDK web view added.
        print("popup page", shadowOf(page).getLastLoadedUrl());
        // Finds the bridge object registered under the name sdkCtrl; the cast needs the manager to
        // have added a GlobalSDKPopupJSMethod.
        GlobalSDKPopupJSMethod sdkCtrl = (GlobalSDKPopupJSMethod) shadowOf(page).getJavascriptInterface("sdkCtrl");
        print("page purchase", sdkCtrl.purchase("{\"productId\":\"gems_100\",\"deepLinkId\":\"dl-7\"}"));
        // Differs from the call above only by the missing deepLinkId, so the two results show how
        // the bridge treats that case.
        print("page purchase without deepLinkId", sdkCtrl.purchase("{\"productId\":\"gems_100\"}"));
        // Dismissing runs the content view's dismiss listener, which reports that the page closed.
        popup.dismiss();
        router.destroy();
    }

    /**
     * Button clicks are delivered through a handler message, so the looper is idled to run the
     * button's action and any dialog it opens before the caller looks for the next one.
     */
    private static void click(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String job, Object result) {
        System.out.println("[example] " + job + ": " + result);
    }
}
