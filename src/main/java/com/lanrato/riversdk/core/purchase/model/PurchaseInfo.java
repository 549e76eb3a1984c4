/*
 * A purchase asked for by a page: the product, the popup it came from and the channel that led to
 * it.
 */
package com.lanrato.riversdk.core.purchase.model;

public class PurchaseInfo {

    private String productId;
    private String tcaActionId;
    private String channelSource;
    private String deepLinkId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTcaActionId() {
        return tcaActionId;
    }

    public void setTcaActionId(String tcaActionId) {
        this.tcaActionId = tcaActionId;
    }

    public String getChannelSource() {
        return channelSource;
    }

    public void setChannelSource(String channelSource) {
        this.channelSource = channelSource;
    }

    public String getDeepLinkId() {
        return deepLinkId;
    }

    public void setDeepLinkId(String deepLinkId) {
        this.deepLinkId = deepLinkId;
    }
}
