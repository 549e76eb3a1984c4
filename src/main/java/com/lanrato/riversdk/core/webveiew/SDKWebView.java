/*
 * The web view of an SDK page. It carries the params its page is opened with and adds them as
 * query parameters to every address it loads, so that the page can read them.
 */
package com.lanrato.riversdk.core.webveiew;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import java.util.Map;

public class SDKWebView extends WebView {

    private final Map<String, String> params;

    public SDKWebView(Context context, Map<String, String> params) {
        super(context);
        this.params = params;
    }

    @Override
    public void loadUrl(String url) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        super.loadUrl(builder.build().toString());
    }
}
