package com.dc.angry.inner.service.external;

import com.dc.angry.api.service.external.IAccountService;

/**
 * Registered as IAccountService; it has no members in this SDK's vivo build.
 */
public class AccountService implements IAccountService {
}
