// Stand-in for the ad SDK's splash ad: a full-screen block with a Skip button. Once its view is
// on screen it reports the show, then counts SHOW_MILLIS down to its time-over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TTSplashAd {
    static final long SHOW_MILLIS = 5000;

    private final FrameLayout view;
    private final int interactionType;
    private AdInteractionListener listener;
    private boolean shown;
    private final Runnable timeOver = () -> {
        if (listener != null) {
            listener.onAdTimeOver();
        }
    };

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context, AdSlot slot) {
        interactionType = TTAdSdk.interactionType(slot.codeId);
        view = AdViews.block(context, "Splash ad " + slot.codeId, 0xFF1565C0,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, interactionType);
            }
        });
        view.addView(AdViews.button(context, "Skip", v -> skip()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.post(TTSplashAd.this::show);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                AdViews.MAIN.removeCallbacks(timeOver);
            }
        });
    }

    private void show() {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        listener.onAdShow(view, interactionType);
        AdViews.MAIN.postDelayed(timeOver, SHOW_MILLIS);
    }

    /** The person presses Skip. */
    public void skip() {
        AdViews.MAIN.removeCallbacks(timeOver);
        if (listener != null) {
            listener.onAdSkip();
        }
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        // Only onIdle is called, at once, and the listener is not kept, so unlike the real SDK no
        // later download callbacks arrive.
        downloadListener.onIdle();
    }
}
