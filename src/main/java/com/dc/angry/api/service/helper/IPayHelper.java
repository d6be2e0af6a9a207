/*
 * channelData comes from the pay delegate's generateChannelData. The order returned here is then
 * handed to platformPay.
 */
package com.dc.angry.api.service.helper;

import com.alibaba.fastjson.JSONObject;
import com.dc.angry.api.bean.service.pay.data.OrderIdWithExtra;
import com.dc.angry.base.task.ITask;

/**
 * Asks the SDK's backend for an order.
 */
public interface IPayHelper {

    ITask<OrderIdWithExtra> order(String productId, String payload, String serviceProvider,
                                  String payDimensionFlag, JSONObject channelData);
}
