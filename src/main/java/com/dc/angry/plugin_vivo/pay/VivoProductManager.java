/*
 * Gives the pay delegate a product manager that passes the configured product map straight to
 * AbsQuickProductManager and adds no behavior of its own.
 */
package com.dc.angry.plugin_vivo.pay;

import com.dc.angry.abstraction.abs.pay.AbsQuickProductManager;
import com.dc.angry.api.bean.pay.ProductItem;

import java.util.Map;

public class VivoProductManager extends AbsQuickProductManager {
    public VivoProductManager(Map<String, ? extends ProductItem> productMap) {
        super(productMap);
    }
}
