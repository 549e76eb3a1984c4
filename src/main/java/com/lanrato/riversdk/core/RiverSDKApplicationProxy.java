/*
 * Keeps the application context that the app hands the SDK from its Application.onCreate, for the
 * parts of the SDK that have no context of their own.
 */
package com.lanrato.riversdk.core;

import android.app.Application;
import android.content.Context;

public final class RiverSDKApplicationProxy {

    private static volatile Context context;

    private RiverSDKApplicationProxy() {
    }

    public static void onCreate(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
