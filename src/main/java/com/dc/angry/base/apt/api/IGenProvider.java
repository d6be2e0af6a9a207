/*
 * init returns one or more registrations for its service class.
 */
package com.dc.angry.base.apt.api;

import com.dc.angry.base.apt.meta.ServiceProviderMetadata;

/**
 * Describes how one service class is registered, created, bound and started.
 */
public interface IGenProvider {

    ServiceProviderMetadata[] init();
}
