/*
 * Told by a popup's content view when its page is shown and when it is closed.
 */
package com.lanrato.riversdk.popupstatus;

import com.lanrato.riversdk.core.popup.TriggerPopupInfo;

public interface PopupPageStatusListener {
    void onPageShow(TriggerPopupInfo triggerPopupInfo);

    void onPageClose(TriggerPopupInfo triggerPopupInfo);
}
