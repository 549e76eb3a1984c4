/*
 * Tells whether an Activity can still show a dialog.
 */
package com.lanrato.riversdk.util;

import android.app.Activity;

public final class ActivityChecker {

    private ActivityChecker() {
    }

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
