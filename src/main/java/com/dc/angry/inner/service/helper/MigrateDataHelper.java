package com.dc.angry.inner.service.helper;

/**
 * Registered under its own class; it has no members in this SDK's vivo build.
 */
public class MigrateDataHelper {
}
