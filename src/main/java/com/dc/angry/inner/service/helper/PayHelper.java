/*
 * Posts an order request to the gateway's /order path and maps the whole JSON answer onto
 * OrderIdWithExtra.
 */
package com.dc.angry.inner.service.helper;

import com.alibaba.fastjson.JSONObject;
import com.dc.angry.api.bean.service.pay.data.OrderIdWithExtra;
import com.dc.angry.api.service.helper.IPayHelper;
import com.dc.angry.base.task.ITask;

public class PayHelper implements IPayHelper {

    Gateway gateway;

    @Override
    public ITask<OrderIdWithExtra> order(String productId, String payload, String serviceProvider,
                                         String payDimensionFlag, JSONObject channelData) {
        JSONObject body = new JSONObject();
        body.put("product_id", productId);
        body.put("payload", payload);
        body.put("service_provider", serviceProvider);
        body.put("pay_dimension", payDimensionFlag);
        // channelData is nested in the request body as an object, not as text.
        body.put("channel_data", channelData);
        // toJavaObject matches the answer's fields to OrderIdWithExtra. A conversion failure is a
        // RuntimeException, which map turns into the task's error.
        return gateway.post("/order", body)
                .map(response -> response.toJavaObject(OrderIdWithExtra.class))
                .toTask();
    }
}
