// Stand-in for the ad SDK's loader. Each load is answered later on the main looper: an error when
// the SDK has no app id, the code id is empty or marked unfilled, else the ads the slot asks for.
// A code id marked unanswered gets no answer.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    private interface ErrorSink {
        void onError(int code, String message);
    }

    private static void answer(AdSlot slot, ErrorSink error, Runnable load) {
        if (TTAdSdk.UNANSWERED.contains(slot.codeId)) {
            return;
        }
        int code = TTAdSdk.refusal(slot.codeId);
        if (code == 0) {
            AdViews.MAIN.post(load);
        } else {
            String message = code == TTAdSdk.ERROR_NO_FILL ? "no ad for code id " + slot.codeId
                    : code == TTAdSdk.ERROR_NO_CODE_ID ? "code id is empty" : "sdk is not initialised";
            AdViews.MAIN.post(() -> error.onError(code, message));
        }
    }

    /** Answers at once from this machine, so the timeout never runs out. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        answer(slot, listener::onError, () -> listener.onSplashAdLoad(new TTSplashAd(context, slot)));
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        answer(slot, listener::onError, () -> {
            List<TTNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeAd(slot, i));
            }
            listener.onNativeAdLoad(ads);
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, 0xFFE65100);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, 0xFF6A1B9A);
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener, int color) {
        answer(slot, listener::onError, () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context, slot, color));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer(slot, listener::onError, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot));
            // This stub posts the cached callback right after the load callback, with nothing
            // downloaded in between, while the real SDK calls it only once the video file is
            // stored on the device.
            AdViews.MAIN.post(listener::onFullScreenVideoCached);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(slot, listener::onError, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            // As with the full-screen video, the cached callback follows the load at once here,
            // not after a real download of the video.
            AdViews.MAIN.post(listener::onRewardVideoCached);
        });
    }
}
