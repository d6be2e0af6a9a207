package com.dc.angry.inner.service.external;

import com.dc.angry.api.service.external.IEngineLogService;

/**
 * Registered as IEngineLogService; it has no members in this SDK's vivo build.
 */
public class EngineLogService implements IEngineLogService {
}
