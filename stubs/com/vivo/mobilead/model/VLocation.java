/*
 * Stand-in for the vivo ad SDK (an ad service), which cannot be had here. Only the members this
 * SDK calls, written from its callers.
 */
package com.vivo.mobilead.model;

public class VLocation {
}
