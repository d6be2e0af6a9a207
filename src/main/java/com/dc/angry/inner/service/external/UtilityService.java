package com.dc.angry.inner.service.external;

import com.dc.angry.api.service.external.IUtilityService;

/**
 * Registered as IUtilityService; it has no members in this SDK's vivo build.
 */
public class UtilityService implements IUtilityService {
}
