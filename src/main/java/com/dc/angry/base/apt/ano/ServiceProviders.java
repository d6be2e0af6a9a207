/*
 * Groups several ServiceProvider marks on one class.
 */
package com.dc.angry.base.apt.ano;

/**
 * For a service class registered under several types.
 */
public @interface ServiceProviders {

    ServiceProvider[] value();
}
