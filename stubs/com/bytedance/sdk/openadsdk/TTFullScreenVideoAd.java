// Stand-in for the ad SDK's full-screen video, shown as an interstitial; it may be skipped.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd(AdSlot slot) {
        codeId = slot.codeId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores scene and sceneName and plays in a dialog over the activity, whereas the
     * real SDK opens its own full-screen video activity.
     */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        new VideoPlayback(new VideoPlayback.Events() {
            public void shown() {
                listener.onAdShow();
            }

            public void barClicked() {
                listener.onAdVideoBarClick();
            }

            public void skipped() {
                listener.onSkippedVideo();
            }

            public void completed() {
                listener.onVideoComplete();
            }

            public void closed() {
                listener.onAdClose();
            }
        }).show(activity, codeId, true);
    }
}
