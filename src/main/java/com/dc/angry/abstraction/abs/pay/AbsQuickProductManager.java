/*
 * Answers product lookups from a map given at construction, copying each entry's amount and
 * currency into both the config fields and the remote fields.
 */
package com.dc.angry.abstraction.abs.pay;

import com.dc.angry.api.bean.pay.NativeProductInfo;
import com.dc.angry.api.bean.pay.ProductItem;
import com.dc.angry.api.interfaces.pay.IProductManager;

import java.util.Map;

/**
 * Products from the config's product_map; the channel has no prices of its own, so the remote
 * values are the config's.
 */
public abstract class AbsQuickProductManager implements IProductManager {

    private final Map<String, ? extends ProductItem> productMap;

    protected AbsQuickProductManager(Map<String, ? extends ProductItem> productMap) {
        this.productMap = productMap;
    }

    @Override
    public NativeProductInfo getProduct(String productId) {
        // A null map acts as an empty one, so every id is unknown.
        ProductItem item = productMap == null ? null : productMap.get(productId);
        if (item == null) {
            return null;
        }
        // Example: name "Gems", amount "6" and currency "USD" give ("Gems", "6", "6", "USD",
        // "USD").
        return new NativeProductInfo(item.name, item.amount, item.amount, item.currency, item.currency);
    }
}
