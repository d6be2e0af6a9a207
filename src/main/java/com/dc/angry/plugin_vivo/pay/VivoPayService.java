/*
 * Provides the quick-pay service, whose payments run through a VivoQuickPayDelegate. Setup takes
 * two lifecycle steps: onServiceLoad stores the VivoConfig, then onServiceStart builds the
 * delegate from that config's app id, app key, cp id and product map and calls onPrepare.
 * OrderInfo holds the order fields that VivoSigner.signOrder reads, and VivoConfig is the shape of
 * the JSON config block.
 */
package com.dc.angry.plugin_vivo.pay;

import com.alibaba.fastjson.annotation.JSONCreator;
import com.alibaba.fastjson.annotation.JSONField;
import com.dc.angry.abstraction.abs.pay.AbsQuickPayService;
import com.dc.angry.api.bean.pay.ProductItem;
import com.dc.angry.api.interfaces.pay.IPayDelegate;
import com.dc.angry.api.service.IServiceLifecycle;
import com.dc.angry.api.service.external.IPayService;
import com.dc.angry.api.service.internal.IAndroidService;
import com.dc.angry.base.apt.ano.ServiceProvider;

import java.util.Map;

@ServiceProvider(value = IPayService.class, extra = "vivo")
public class VivoPayService extends AbsQuickPayService implements IServiceLifecycle<VivoPayService.VivoConfig> {

    private IPayDelegate mPayDelegate;
    private VivoConfig vivoConfig;
    IAndroidService androidService;

    @Override
    public IPayDelegate getPayDelegate() {
        // Returns null until onServiceStart has run.
        return mPayDelegate;
    }

    @Override
    public void onServiceLoad(VivoConfig config) {
        vivoConfig = config;
    }

    @Override
    public void onServiceStart() {
        // Throws NullPointerException if onServiceLoad has not stored a config first. The product
        // map is handed to VivoProductManager.
        mPayDelegate = new VivoQuickPayDelegate(vivoConfig.appId, vivoConfig.appKey, vivoConfig.cpId, new VivoProductManager(vivoConfig.productMap));
        mPayDelegate.onPrepare();
    }

    /**
     * Nothing is released, and the delegate stays in mPayDelegate.
     */
    @Override
    public void onServiceUnload() {
    }


    /**
     * Holds order fields as plain strings, including orderAmount, because signOrder writes them
     * verbatim into the signed query string.
     */
    public static class OrderInfo {
        public String appId;
        public String cpOrderNumber;
        public String productName;
        public String productDesc;
        public String orderAmount;
        public String cpId;
        public String appKey;
        public String notifyUrl;
        public String extInfo;

        public OrderInfo(String appId, String cpOrderNumber, String productName, String productDesc, String orderAmount, String cpId, String appKey, String notifyUrl, String extInfo) {
            this.appId = appId;
            this.cpOrderNumber = cpOrderNumber;
            this.productName = productName;
            this.productDesc = productDesc;
            this.orderAmount = orderAmount;
            this.cpId = cpId;
            this.appKey = appKey;
            this.notifyUrl = notifyUrl;
            this.extInfo = extInfo;
        }
    }

    static class VivoConfig {
        private final Map<String, ProductItem> productMap;
        private final String appId;
        private final String appKey;
        private final String cpId;

        /**
         * fastjson builds the config through this constructor, mapping the JSON keys product_map,
         * appId, appKey and cpId to its parameters. The fields are final and have no setters.
         */
        @JSONCreator
        VivoConfig(@JSONField(name = "product_map") Map<String, ProductItem> productMap,
                   @JSONField(name = "appId") String appId,
                   @JSONField(name = "appKey") String appKey,
                   @JSONField(name = "cpId") String cpId) {
            this.productMap = productMap;
            this.appId = appId;
            this.appKey = appKey;
            this.cpId = cpId;
        }
    }
}
