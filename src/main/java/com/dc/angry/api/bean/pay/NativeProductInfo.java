/*
 * A product's name with two price pairs: one from the config and one the channel reports.
 * AbsQuickProductManager fills both pairs with the config's values. Amounts are text.
 */
package com.dc.angry.api.bean.pay;

public class NativeProductInfo {
    public final String productName;
    public final String configAmount;
    public final String remoteAmount;
    public final String configCurrency;
    public final String remoteCurrency;

    public NativeProductInfo(String productName, String configAmount, String remoteAmount,
                             String configCurrency, String remoteCurrency) {
        this.productName = productName;
        this.configAmount = configAmount;
        this.remoteAmount = remoteAmount;
        this.configCurrency = configCurrency;
        this.remoteCurrency = remoteCurrency;
    }
}
