/*
 * Reads and stores the game's role as an IPayService.Role, the same type that pay takes.
 */
package com.dc.angry.api.service.internal;

import com.dc.angry.api.service.external.IPayService;

/**
 * The role the game last reported, kept across starts.
 */
public interface IGameInfoCacheService {

    IPayService.Role getCachedRoleInfo();

    void cacheRoleInfo(IPayService.Role role);
}
