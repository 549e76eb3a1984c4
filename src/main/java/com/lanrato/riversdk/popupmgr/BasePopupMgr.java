/*
 * The base of the popup managers. showPopup creates the manager's web view for a triggered popup
 * and shows it in the content view that the manager names. The page is opened with the popup data
 * (sdkPopup): the triggering action's id, the subclass's trigger mode and the ids of the popups
 * this manager has shown, which it records in its storage when their pages show.
 */
package com.lanrato.riversdk.popupmgr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.lanrato.riversdk.common.log.LogHelper;
import com.lanrato.riversdk.constant.SdkKeys;
import com.lanrato.riversdk.core.RiverSDKApplicationProxy;
import com.lanrato.riversdk.core.model.DataBundle;
import com.lanrato.riversdk.core.popup.TriggerPopupInfo;
import com.lanrato.riversdk.core.webveiew.SDKWebView;
import com.lanrato.riversdk.popupstatus.PopupPageStatusListener;
import com.lanrato.riversdk.storage.SpStorage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class BasePopupMgr implements PopupPageStatusListener {

    private SpStorage storage;

    protected void setStorage(SpStorage storage) {
        this.storage = storage;
    }

    public Context getContext() {
        return RiverSDKApplicationProxy.getContext();
    }

    public abstract String getManagerName();

    public abstract String getContentViewClassName();

    public abstract SDKWebView createPopupView(Context context, TriggerPopupInfo triggerPopupInfo);

    /** Adds the base's own field to the popup data: the ids of the popups already shown. */
    protected void addTriggerMode(JSONObject sdkPopupData) {
        try {
            sdkPopupData.put(SdkKeys.popupIds, new JSONArray(storage.getStringSet(SdkKeys.popupIds)));
        } catch (JSONException e) {
            LogHelper.w(getManagerName(), "Failed to add popupIds to sdkPopupData: " + e.getMessage());
        }
    }

    protected Map<String, String> buildWebViewParams(String tcaActionId) {
        JSONObject sdkPopupData = new JSONObject();
        try {
            sdkPopupData.put(SdkKeys.tcaActionId, tcaActionId);
        } catch (JSONException e) {
            LogHelper.w(getManagerName(), "Failed to add tcaActionId to sdkPopupData: " + e.getMessage());
        }
        addTriggerMode(sdkPopupData);
        Map<String, String> params = new HashMap<>();
        params.put(SdkKeys.SDK_POPUP, sdkPopupData.toString());
        return params;
    }

    /** Shows the popup on the Activity; returns its content view, or null when it cannot show. */
    public Dialog showPopup(Activity activity, TriggerPopupInfo triggerPopupInfo) {
        try {
            DataBundle bundle = new DataBundle(triggerPopupInfo, createPopupView(activity, triggerPopupInfo));
            Dialog contentView = (Dialog) Class.forName(getContentViewClassName())
                    .getConstructor(Activity.class, DataBundle.class)
                    .newInstance(activity, bundle);
            contentView.show();
            return contentView;
        } catch (Exception e) {
            LogHelper.e(getManagerName(), "Failed to show popup: " + e.getMessage(), e);
            return null;
        }
    }

    @Override
    public void onPageShow(TriggerPopupInfo triggerPopupInfo) {
        Set<String> popupIds = storage.getStringSet(SdkKeys.popupIds);
        popupIds.add(triggerPopupInfo.getTcaActionId());
        storage.putStringSet(SdkKeys.popupIds, popupIds);
        LogHelper.i(getManagerName(), "Popup shown: " + triggerPopupInfo.getTcaActionId());
    }

    @Override
    public void onPageClose(TriggerPopupInfo triggerPopupInfo) {
        LogHelper.i(getManagerName(), "Popup closed: " + triggerPopupInfo.getTcaActionId());
    }
}
