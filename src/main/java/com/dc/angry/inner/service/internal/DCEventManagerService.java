package com.dc.angry.inner.service.internal;

/**
 * Registered under its own class; it has no members in this SDK's vivo build.
 */
public class DCEventManagerService {
}
