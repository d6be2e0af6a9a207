/*
 * Returned by IPayHelper.order and then passed on to platformPay.
 */
package com.dc.angry.api.bean.service.pay.data;

/**
 * The backend's order: its id, and extra as JSON text that holds the sync_url.
 */
public class OrderIdWithExtra {
    public String order_id;
    public String extra;
}
