/*
 * Runtime field annotation read by InjectUtil through reflection. Leaving clazz at its default,
 * Object.class, means the field's own type is looked up.
 */
package com.dc.angry.abstraction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field that InjectUtil fills with the service of clazz (the field's own type when not given)
 * and extra.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectSer {

    Class<?> clazz() default Object.class;

    String extra() default "";
}
