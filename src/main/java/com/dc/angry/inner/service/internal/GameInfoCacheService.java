/*
 * Stores the role as three string entries and rebuilds an IPayService.Role from them. Whether
 * anything is cached depends on the role id alone.
 */
package com.dc.angry.inner.service.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.dc.angry.api.service.external.IPayService;
import com.dc.angry.api.service.internal.IAndroidService;
import com.dc.angry.api.service.internal.IGameInfoCacheService;

/**
 * Keeps the game's last reported role in the app's preferences.
 */
public class GameInfoCacheService implements IGameInfoCacheService {

    private static final String PREFS = "angry_game_info";

    IAndroidService mAndroidService;

    @Override
    public IPayService.Role getCachedRoleInfo() {
        SharedPreferences preferences = preferences();
        String roleId = preferences.getString("role_id", null);
        // Only role_id decides whether a role exists; the server id and role name can come back
        // null.
        if (roleId == null) {
            return null;
        }
        return new IPayService.Role(preferences.getString("server_id", null), roleId,
                preferences.getString("role_name", null));
    }

    @Override
    public void cacheRoleInfo(IPayService.Role role) {
        // All three fields go in one edit and are written synchronously by commit. On Android a
        // null value removes its key, so a role with a null roleId later reads back as no role.
        preferences().edit()
                .putString("server_id", role.serverId)
                .putString("role_id", role.roleId)
                .putString("role_name", role.roleName)
                .commit();
    }

    /**
     * Looked up on every call through the Application from mAndroidService.
     */
    private SharedPreferences preferences() {
        return mAndroidService.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
