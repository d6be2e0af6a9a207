/*
 * Carries out a channel's pay for AbsQuickPayService. The task ends with the paid order or with
 * the failure.
 */
package com.dc.angry.api.interfaces.pay;

import android.app.Activity;

import com.dc.angry.api.bean.service.pay.data.PayOrderInfo;
import com.dc.angry.api.service.external.IPayService;
import com.dc.angry.base.task.ITask;

public interface IPayDelegate {

    /**
     * Called once the services are started, before the first pay.
     */
    void onPrepare();

    ITask<PayOrderInfo> pay(Activity activity, IPayService.Role role, String productId, String payload);
}
