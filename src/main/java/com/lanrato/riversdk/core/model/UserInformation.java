/*
 * What the SDK knows of the current user's launch; the app sets deepLinkURL from the link that
 * opened it.
 */
package com.lanrato.riversdk.core.model;

public final class UserInformation {

    private static final UserInformation INSTANCE = new UserInformation();

    private volatile String deepLinkURL;

    private UserInformation() {
    }

    public static UserInformation getInstance() {
        return INSTANCE;
    }

    public String getDeepLinkURL() {
        return deepLinkURL;
    }

    public void setDeepLinkURL(String deepLinkURL) {
        this.deepLinkURL = deepLinkURL;
    }
}
