// Stand-in for the ad SDK's reward video: watched to its end it completes and verifies the
// reward; closed before that it ends unrewarded.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private final String codeId;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onSkippedVideo();
    }

    TTRewardVideoAd(AdSlot slot) {
        codeId = slot.codeId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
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
                // The reward always reports amount 1 and name "reward" here, while the real SDK
                // reports the reward amount and name set for the ad code.
                listener.onRewardVerify(true, 1, "reward", 0, "");
            }

            public void closed() {
                listener.onAdClose();
            }
        }).show(activity, codeId, false);
    }
}
