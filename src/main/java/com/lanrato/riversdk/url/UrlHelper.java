/*
 * Builds the address of an SDK page from its configured link: the link with the app's version
 * added as the version query parameter.
 */
package com.lanrato.riversdk.url;

import android.net.Uri;

import com.global.antgame.BuildConfig;
import com.lanrato.riversdk.constant.SdkKeys;

public final class UrlHelper {

    private UrlHelper() {
    }

    public static String buildUrl(String link) {
        return Uri.parse(link).buildUpon()
                .appendQueryParameter(SdkKeys.VERSION_LOWER, BuildConfig.VERSION_NAME)
                .build().toString();
    }
}
