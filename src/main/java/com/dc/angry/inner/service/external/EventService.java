package com.dc.angry.inner.service.external;

import com.dc.angry.api.service.external.IEventService;

/**
 * Registered as IEventService; it has no members in this SDK's vivo build.
 */
public class EventService implements IEventService {
}
