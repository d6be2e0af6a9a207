/*
 * The private constructor stops other classes from creating an instance.
 */
package com.dc.angry.base.arch;

/**
 * The result type of a task that has no value.
 */
public final class AngryVoid {

    private AngryVoid() {
    }
}
