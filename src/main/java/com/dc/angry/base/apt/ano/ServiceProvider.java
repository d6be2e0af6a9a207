/*
 * Without @Retention it has class retention, so reflection cannot read it at run time.
 */
package com.dc.angry.base.apt.ano;

/**
 * Marks a service class with the type and extra it is registered under.
 */
public @interface ServiceProvider {

    Class<?> value();

    String extra() default "";
}
