/*
 * Finds the app's resources by name, for SDK code that does not see the app's R class.
 */
package com.lanrato.riversdk.common.utils;

import android.content.Context;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** The id of the view id resource with this name in the app's package, or 0. */
    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
