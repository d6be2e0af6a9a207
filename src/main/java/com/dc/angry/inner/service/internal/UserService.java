/*
 * Keeps the current user id and copies each new value into the crash log parameters.
 */
package com.dc.angry.inner.service.internal;

import com.dc.angry.abstraction.abs.exception.CrashLogAdditive;
import com.dc.angry.api.service.internal.IUserService;

public class UserService implements IUserService {

    /**
     * volatile, so a value set on one thread is seen by getUserId on another.
     */
    private volatile String userId;

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
        CrashLogAdditive.getInstance().putParam(CrashLogAdditive.KEY_USER_ID, userId);
    }
}
