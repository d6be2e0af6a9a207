/*
 * The names AdHelperManager.createAd matches with valueOf; REWARD is also that method's default
 * case.
 */
package com.dc.plugin_ad_vivo;

/**
 * The kinds of vivo ad, by the names a game passes to createWithType.
 */
public enum AdType {
    REWARD,
    INTERSTITIAL_IMAGE,
    INTERSTITIAL_VIDEO
}
