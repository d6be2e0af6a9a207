/*
 * BaseChannelLoginService sets the id after a backend login.
 */
package com.dc.angry.api.service.internal;

public interface IUserService {

    /**
     * The backend's id of the logged-in user, or null.
     */
    String getUserId();

    void setUserId(String userId);
}
