/*
 * Stand-in for the ad network SDK, which cannot be had here. Only the members this SDK calls,
 * written from its callers.
 */
package com.bytedance.sdk.openadsdk;

/**
 * What to load: the slot's code id and how many ads.
 */
public class AdSlot {

    private final String codeId;
    private final int adCount;

    public AdSlot(String codeId, int adCount) {
        this.codeId = codeId;
        this.adCount = adCount;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }
}
