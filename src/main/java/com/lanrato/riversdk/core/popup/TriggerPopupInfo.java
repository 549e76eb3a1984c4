/*
 * A popup that was triggered: the id of the action that triggered it and its configuration, which
 * names the page the popup shows.
 */
package com.lanrato.riversdk.core.popup;

public class TriggerPopupInfo {

    private final String tcaActionId;
    private final Config config;

    public TriggerPopupInfo(String tcaActionId, Config config) {
        this.tcaActionId = tcaActionId;
        this.config = config;
    }

    public String getTcaActionId() {
        return tcaActionId;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {

        private final String popupLink;

        public Config(String popupLink) {
            this.popupLink = popupLink;
        }

        public String getPopupLink() {
            return popupLink;
        }
    }
}
