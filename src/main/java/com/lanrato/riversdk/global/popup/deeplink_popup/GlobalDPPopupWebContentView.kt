/*
 * Hosts the deep-link popup page using the shared popup web content view, and sends page status
 * events to the deep-link popup manager singleton.
 */
package com.lanrato.riversdk.global.popup.deeplink_popup

import android.app.Activity
import com.lanrato.riversdk.core.model.DataBundle
import com.lanrato.riversdk.global.popup.GlobalPopupWebContentView
import com.lanrato.riversdk.popupstatus.PopupPageStatusListener

class GlobalDPPopupWebContentView(activity: Activity, bundle: DataBundle) :
    GlobalPopupWebContentView(activity, bundle) {

    override fun getOnPopupPageStatusListener(): PopupPageStatusListener {
        return GlobalDeeplinkPopupMgr
    }
}
