/*
 * Has a single constant, so every service shares the same creation timing.
 */
package com.dc.angry.base.global;

/**
 * When a service is created: JUST creates it at the start.
 */
public enum InitialType {
    JUST
}
