/*
 * Fills annotated fields by reflection from ServiceManager, so the services must be registered
 * before inject runs.
 */
package com.dc.angry.abstraction

import com.dc.angry.base.global.ServiceManager

class InjectUtil {
    companion object {
        /**
         * Fills each @InjectSer field of the target and of its super classes from the started
         * services. A field whose service is not registered is left as it is.
         */
        fun inject(target: Any) {
            // Starts at the runtime class, so a subclass's fields are filled before its parents'
            // fields. The loop ends after Object, whose superclass is null.
            var clazz: Class<*>? = target.javaClass
            while (clazz != null) {
                for (field in clazz.declaredFields) {
                    val ano = field.getAnnotation(InjectSer::class.java) ?: continue
                    // Any::class.java is java.lang.Object, the annotation's default, so an unset
                    // clazz falls back to the field's declared type.
                    val type = if (ano.clazz.java == Any::class.java) field.type else ano.clazz.java
                    val service = ServiceManager.get(type, ano.extra) ?: continue
                    // Needed for private fields. Without it, set throws IllegalAccessException.
                    field.isAccessible = true
                    field.set(target, service)
                }
                clazz = clazz.superclass
            }
        }
    }
}
