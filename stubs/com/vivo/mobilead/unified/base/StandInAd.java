/*
 * Stand-in for the vivo ad SDK (an ad service), which cannot be had here: what its ads share. An
 * ad loads only after a successful init and with a position id; a video plays as its caller set
 * in playback.
 */
package com.vivo.mobilead.unified.base;

import android.text.TextUtils;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.callback.MediaListener;

import java.util.function.Consumer;

public abstract class StandInAd {

    /**
     * How the videos shown next play: to their end, closed early by the user, or failing.
     */
    public enum Playback {
        COMPLETE,
        CLOSE_EARLY,
        VIDEO_ERROR
    }

    public static volatile Playback playback = Playback.COMPLETE;

    protected final AdParams params;
    private MediaListener mediaListener;

    protected StandInAd(AdParams params) {
        this.params = params;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    protected void load(Runnable onReady, Consumer<VivoAdError> onFailed) {
        if (VivoAdManager.getInstance().getConfig() == null) {
            onFailed.accept(new VivoAdError(402111, "ad sdk is not initialised"));
        } else if (TextUtils.isEmpty(params.getPositionId())) {
            onFailed.accept(new VivoAdError(402112, "position id is empty"));
        } else {
            onReady.run();
        }
    }

    /**
     * Plays the video; true when it played to its end.
     */
    protected boolean playVideo() {
        if (mediaListener == null) {
            return playback == Playback.COMPLETE;
        }
        mediaListener.onVideoStart();
        mediaListener.onVideoPlay();
        switch (playback) {
            case COMPLETE:
                mediaListener.onVideoCompletion();
                return true;
            case VIDEO_ERROR:
                mediaListener.onVideoError(new VivoAdError(402130, "video failed to play"));
                return false;
            default:
                mediaListener.onVideoPause();
                return false;
        }
    }
}
