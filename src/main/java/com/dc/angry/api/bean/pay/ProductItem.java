/*
 * Amounts are kept as text and copied unchanged into NativeProductInfo.
 */
package com.dc.angry.api.bean.pay;

/**
 * One entry of the config's product_map.
 */
public class ProductItem {
    public String name;
    public String amount;
    public String currency;
}
