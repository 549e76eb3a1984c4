/*
 * Shows a popup's web view in a dialog over the Activity, and tells the listener that a subclass
 * names when the page is shown and when it is closed.
 */
package com.lanrato.riversdk.global.popup;

import android.app.Activity;
import android.app.Dialog;

import com.lanrato.riversdk.core.model.DataBundle;
import com.lanrato.riversdk.core.popup.TriggerPopupInfo;
import com.lanrato.riversdk.popupstatus.PopupPageStatusListener;

public abstract class GlobalPopupWebContentView extends Dialog {

    protected GlobalPopupWebContentView(Activity activity, DataBundle bundle) {
        super(activity);
        final TriggerPopupInfo triggerPopupInfo = bundle.getTriggerPopupInfo();
        setContentView(bundle.getWebView());
        setOnShowListener(dialog -> getOnPopupPageStatusListener().onPageShow(triggerPopupInfo));
        setOnDismissListener(dialog -> getOnPopupPageStatusListener().onPageClose(triggerPopupInfo));
    }

    protected abstract PopupPageStatusListener getOnPopupPageStatusListener();
}
