package com.dc.angry.inner.service.external;

import com.dc.angry.api.service.external.INotifyService;

/**
 * Registered as INotifyService; it has no members in this SDK's vivo build.
 */
public class NotifyService implements INotifyService {
}
