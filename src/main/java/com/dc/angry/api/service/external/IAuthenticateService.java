/*
 * Lets the game query the real-name state of the signed-in platform account.
 */
package com.dc.angry.api.service.external;

import com.dc.angry.base.task.ITask;

public interface IAuthenticateService {

    /**
     * The real-name state of the signed-in platform account.
     */
    ITask<RealNameInfo> queryThirdAuthInfo();

    class RealNameInfo {
        public boolean isVerify;
        /**
         * 0: unknown age, 1: minor, 2: adult.
         */
        public int realNameType;
        /**
         * The constructor does not set it, so it is 0 until it is assigned.
         */
        public int age;

        public RealNameInfo(boolean isVerify, int realNameType) {
            this.isVerify = isVerify;
            this.realNameType = realNameType;
        }
    }
}
