/*
 * A module's generated index: the path each extension-point type is declared under, plus the
 * providers of its services.
 */
package com.dc.angry.base.apt.api;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * One generated module: the path string of each extension-point type it declares, and the
 * providers of the services it contributes.
 */
public interface IGenManager {

    Map<Type, String> getServiceDefines();

    IGenProvider[] getServiceProviders();
}
