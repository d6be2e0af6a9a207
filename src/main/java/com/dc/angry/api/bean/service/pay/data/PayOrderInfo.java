/*
 * What a finished pay returns to the game: the order id, whether it ran in a sandbox, and the
 * amount and currency.
 */
package com.dc.angry.api.bean.service.pay.data;

public class PayOrderInfo {
    public final String orderId;
    public final boolean isSandbox;
    public final float amount;
    public final String currency;

    public PayOrderInfo(String orderId, boolean isSandbox, float amount, String currency) {
        this.orderId = orderId;
        this.isSandbox = isSandbox;
        this.amount = amount;
        this.currency = currency;
    }
}
