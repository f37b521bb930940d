// Stand-in for the ad SDK's express ad (banner or interstitial): a coloured block of the slot's
// express size that names its code id. A banner gets a Close button once a dislike callback is
// set; an interstitial shows in a dialog with a Close button.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TTNativeExpressAd {
    private final FrameLayout view;
    private final int width;
    private final int height;
    private final int interactionType;
    private ExpressAdInteractionListener listener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, AdSlot slot, int color) {
        interactionType = TTAdSdk.interactionType(slot.codeId);
        width = AdViews.px(context, slot.expressWidth);
        height = AdViews.px(context, slot.expressHeight);
        view = AdViews.block(context, "Ad " + slot.codeId, color, width, height);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, interactionType);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow(v, interactionType);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Renders at the slot's express size; a slot without one can't be rendered. */
    public void render() {
        AdViews.MAIN.post(() -> {
            if (listener == null) {
                return;
            }
            if (width <= 0 || height <= 0) {
                listener.onRenderFail(view, "express view size not set", 107);
            } else {
                listener.onRenderSuccess(view, width, height);
            }
        });
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        TTAdDislike dislike = new TTAdDislike(activity);
        dislike.setDislikeInteractionCallback(callback);
        // This stub adds a Close button that opens the dislike dialog, whereas the real SDK draws
        // its own dislike control inside the express template.
        view.addView(AdViews.button(activity, "Close", v -> dislike.showDislikeDialog()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.END));
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog[] shown = new Dialog[1];
        shown[0] = AdViews.dialog(activity, view, AdViews.button(activity, "Close", v -> {
            shown[0].dismiss();
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        }));
    }
}
