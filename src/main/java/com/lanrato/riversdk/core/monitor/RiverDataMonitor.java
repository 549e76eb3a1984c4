/*
 * The SDK's tracking: each event, with its label and values, and each screen shown, goes to the
 * SDK's log.
 */
package com.lanrato.riversdk.core.monitor;

import com.lanrato.riversdk.common.log.LogHelper;

import java.util.Map;

public final class RiverDataMonitor {

    private static final String TAG = "RiverDataMonitor";
    private static final RiverDataMonitor INSTANCE = new RiverDataMonitor();

    private RiverDataMonitor() {
    }

    public static RiverDataMonitor getInstance() {
        return INSTANCE;
    }

    public void trackUIShow(Object ui) {
        LogHelper.i(TAG, "UI show: " + ui.getClass().getSimpleName());
    }

    public void trackEvent(String eventName, String label, Map<String, Object> values) {
        LogHelper.i(TAG, "Event: " + eventName + " label=" + label + " values=" + values);
    }
}
