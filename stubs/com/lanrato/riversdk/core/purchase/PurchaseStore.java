/*
 * Stand-in for the app store's billing, which is not rebuilt here: it takes every purchase and
 * answers that it is unpaid.
 */
package com.lanrato.riversdk.core.purchase;

import android.content.Context;

import com.lanrato.riversdk.common.log.LogHelper;
import com.lanrato.riversdk.core.purchase.model.PurchaseInfo;

public final class PurchaseStore {

    public static final String UNPAID = "unpaid";

    private PurchaseStore() {
    }

    public static String purchase(Context context, PurchaseInfo purchaseInfo) {
        LogHelper.i("PurchaseStore", "Purchase of " + purchaseInfo.getProductId() + " from "
                + purchaseInfo.getChannelSource() + " " + purchaseInfo.getDeepLinkId() + " answered " + UNPAID);
        return UNPAID;
    }
}
