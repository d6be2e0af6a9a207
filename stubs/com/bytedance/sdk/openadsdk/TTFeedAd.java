/*
 * Stand-in for the ad network SDK, which cannot be had here. Only the members this SDK calls,
 * written from its callers.
 */
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
