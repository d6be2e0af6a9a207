/*
 * Routes pay to the channel's delegate, which is fetched again on every call, so the delegate's
 * result and errors come back as they are.
 */
package com.dc.angry.abstraction.abs.pay;

import android.app.Activity;

import com.dc.angry.api.bean.service.pay.data.PayOrderInfo;
import com.dc.angry.api.interfaces.pay.IPayDelegate;
import com.dc.angry.api.service.external.IPayService;
import com.dc.angry.base.task.ITask;

/**
 * A channel's pay, carried out by its pay delegate.
 */
public abstract class AbsQuickPayService implements IPayService {

    /**
     * Must not return null, or pay throws.
     */
    public abstract IPayDelegate getPayDelegate();

    @Override
    public ITask<PayOrderInfo> pay(Activity activity, Role role, String productId, String payload) {
        return getPayDelegate().pay(activity, role, productId, payload);
    }
}
