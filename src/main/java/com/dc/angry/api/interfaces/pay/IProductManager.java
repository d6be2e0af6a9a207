/*
 * Looks up a product by id for the pay flow, before any order is made.
 */
package com.dc.angry.api.interfaces.pay;

import com.dc.angry.api.bean.pay.NativeProductInfo;

public interface IProductManager {

    /**
     * The product, or null for an unknown id.
     */
    NativeProductInfo getProduct(String productId);
}
