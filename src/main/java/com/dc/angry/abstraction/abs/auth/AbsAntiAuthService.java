/*
 * Base for a channel's real-name check, serving both the game's query and the check after the
 * SDK's own login. mLoginHelper is a public field that stays null until something sets it.
 */
package com.dc.angry.abstraction.abs.auth;

import com.dc.angry.api.service.external.IAuthenticateService;
import com.dc.angry.api.service.helper.ILoginHelper;
import com.dc.angry.api.service.internal.IAuthenticateInnerService;

/**
 * A channel's real-name check, for the game and for the SDK's own login.
 */
public abstract class AbsAntiAuthService implements IAuthenticateService, IAuthenticateInnerService {

    public ILoginHelper mLoginHelper;
}
