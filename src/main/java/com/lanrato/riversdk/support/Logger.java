/*
 * The router's log, written through the SDK's LogHelper.
 */
package com.lanrato.riversdk.support;

import com.lanrato.riversdk.common.log.LogHelper;

/**
 * Each method passes its tag and message unchanged to the LogHelper method of the same name, and
 * adds no formatting, filtering or state of its own.
 */
public final class Logger {

    private Logger() {
    }

    public static void i(String tag, String msg) {
        LogHelper.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        LogHelper.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogHelper.e(tag, msg);
    }
}
