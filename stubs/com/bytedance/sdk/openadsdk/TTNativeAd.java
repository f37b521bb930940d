// Stand-in for the ad SDK's native (self-rendered) ad: title, description, image and icon made
// from the request; the views the caller registers answer clicks, and the creative view of an
// app-download ad (interaction type 4) downloads the app in DOWNLOAD_STEPS steps, a second each.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TTNativeAd {
    static final long DOWNLOAD_BYTES = 4L * 1024 * 1024;
    static final int DOWNLOAD_STEPS = 4;

    private final AdSlot slot;
    private final String codeId;
    private final int number;
    private final int interactionType;
    private final TTImage image;
    private final TTImage icon;
    private ExpressRenderListener renderListener;
    private TTAppDownloadListener downloadListener;
    private long downloaded;

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    public interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }

    TTNativeAd(AdSlot slot, int number) {
        this.slot = slot;
        codeId = slot.codeId;
        this.number = number;
        interactionType = TTAdSdk.interactionType(codeId);
        String base = "http://127.0.0.1/ads/" + codeId + "/" + number;
        image = new TTImage(slot.imageWidth, slot.imageHeight, base + "/image.png");
        icon = new TTImage(64, 64, base + "/icon.png");
    }

    public String getTitle() {
        return "Ad " + codeId + (number > 0 ? " #" + (number + 1) : "");
    }

    public String getDescription() {
        return "A native ad served for code id " + codeId;
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(image);
    }

    public TTImage getIcon() {
        return icon;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public Bitmap getAdLogo() {
        Bitmap logo = Bitmap.createBitmap(24, 12, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.GRAY);
        return logo;
    }

    /**
     * Empty in this stub; the SDK keeps this activity for the download flow of an app-download ad.
     */
    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
        listener.onIdle();
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike(activity);
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
        renderListener = listener;
    }

    /** A self-rendered ad has no view of its own: the caller fills its views. */
    public void render() {
        AdViews.MAIN.post(() -> {
            if (renderListener != null) {
                renderListener.onRenderSuccess(null, slot.imageWidth, slot.imageHeight, false);
            }
        });
    }

    public void registerViewForInteraction(ViewGroup container, List<View> imageViews, List<View> clickViews,
                                           List<View> creativeViews, View dislikeView, AdInteractionListener listener) {
        List<View> clickable = new ArrayList<>(imageViews);
        clickable.addAll(clickViews);
        for (View view : clickable) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> {
                listener.onAdCreativeClick(v, this);
                if (interactionType == 4 && downloaded == 0) {
                    download();
                }
            });
        }
        AdViews.MAIN.post(() -> listener.onAdShow(this));
    }

    private void download() {
        downloaded = Math.min(DOWNLOAD_BYTES, downloaded + DOWNLOAD_BYTES / DOWNLOAD_STEPS);
        if (downloadListener == null) {
            return;
        }
        String file = codeId + ".apk";
        if (downloaded < DOWNLOAD_BYTES) {
            downloadListener.onDownloadActive(DOWNLOAD_BYTES, downloaded, file, getTitle());
            AdViews.MAIN.postDelayed(this::download, 1000);
        } else {
            downloadListener.onDownloadFinished(DOWNLOAD_BYTES, file, getTitle());
        }
    }
}
