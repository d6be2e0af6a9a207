/*
 * Starts a purchase for a game role. productId picks the product, and the payload goes with the
 * backend order.
 */
package com.dc.angry.api.service.external;

import android.app.Activity;

import com.dc.angry.api.bean.service.pay.data.PayOrderInfo;
import com.dc.angry.api.exception.IExFactory;
import com.dc.angry.base.task.ITask;

public interface IPayService {

    ITask<PayOrderInfo> pay(Activity activity, Role role, String productId, String payload);

    class Role {
        /**
         * The role's server, id and name, which the pay delegate passes to generateChannelData.
         */
        public final String serverId;
        public final String roleId;
        public final String roleName;

        public Role(String serverId, String roleId, String roleName) {
            this.serverId = serverId;
            this.roleId = roleId;
            this.roleName = roleName;
        }
    }

    /**
     * AbsOrderQuickPayDelegate raises PAY_PRODUCT_NOT_FOUND for an id that the product manager
     * does not know.
     */
    enum PayExFactory implements IExFactory {
        PAY_PURCHASE_CANCELED,
        PAY_UNKNOWN,
        PAY_PRODUCT_NOT_FOUND
    }
}
