/*
 * Stand-in for the vivo ad SDK (an ad service), which cannot be had here. Only the members this
 * SDK calls, written from its callers.
 */
package com.vivo.mobilead.model;

public class VAdConfig {

    private String mediaId;
    private VCustomController customController;

    public String getMediaId() {
        return mediaId;
    }

    public VCustomController getCustomController() {
        return customController;
    }

    public static class Builder {
        private final VAdConfig config = new VAdConfig();

        public Builder setMediaId(String mediaId) {
            config.mediaId = mediaId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setCustomController(VCustomController customController) {
            config.customController = customController;
            return this;
        }

        public VAdConfig build() {
            return config;
        }
    }
}
