/*
 * Shows one self-rendered banner ad from the ad SDK inside this layout and reports its life cycle
 * to an AdListener. The constructor inflates the layout and creates the SDK's ad-loading object,
 * then starts a request straight away. A loaded ad is rendered, and the render-success callback
 * fills the title, description, image, icon, logo and action button. The views are then registered
 * with the SDK, which reports show and click events. Failure, ready, show, click and close are
 * forwarded to the listener, and a download listener keeps the action button's text in step with
 * download state.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

public class NativeBanner extends RelativeLayout {
    private Activity mActivity;
    private String slotId = "";
    private String adId = "";
    private AdListener adListener;
    private int location;
    private String columnId = "0";

    /**
     * Inner layout found inside the inflated view. Only this container is cleared or hidden by the
     * dislike and destroy paths, and the SDK's show callback makes it visible.
     */
    RelativeLayout mNativeBanner;
    private TTAdNative mTTAdNative; //广告API
    View nativeView;

    public NativeBanner(Context context, Activity mActivity, AttributeSet attrs, String cid, String adConfigId, int location, AdListener adListener) {
        super(context, attrs, 0);
        this.mActivity = mActivity;
        this.slotId = cid;
        this.adId = adConfigId;
        this.location = location;
        this.adListener = adListener;

        //获取屏幕宽高
        WindowManager wm = mActivity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The display's pixel width and height, read once at construction.
        width = outMetrics.widthPixels;
        height = outMetrics.heightPixels;

        LayoutInflater inflater = mActivity.getLayoutInflater();
        // Inflated with no parent and attached to this layout by addView below, so this layout is
        // its only parent.
        nativeView = inflater.inflate(R.layout.native_banner_ad_layout, null);
        mNativeBanner = nativeView.findViewById(R.id.native_layout);
        addView(nativeView);
        //初始化广告组件
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        initData();
    }

    int width;
    int height;
    public NativeBanner(Context context, Activity mActivity, String cid, String adConfigId, int location, AdListener adListener) {
        this(context, mActivity, null, cid, adConfigId, location, adListener);
    }


    private void initData() {
        loadBannerAd();

    }

    private void loadBannerAd() {
        // Asks for one ad. Only the first list element is ever used, so a larger count would add
        // nothing.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setImageAcceptedSize(600, 257) //自渲染图片尺寸
                .supportRenderControl() //请求渲染控制标志
                .setExpressViewAcceptedSize(350, 300) //期望模板广告view的size
                .setNativeAdType(1)
                //设置请求原生广告的类型
                .setAdCount(1) //请求广告数量为1条
                .build();
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                // The code and message are joined into one string; for example, code 5 with
                // message "x" gives "errcode:5,x".
                adListener.onAdFailed("errcode:" + i + "," + s);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {

                // A null list, an empty list and a null first element all report failure and stop,
                // so onAdReady is not sent for them.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    adListener.onAdFailed("errMessage: adlist is null");
                    return;
                }

                TTNativeAd ad = list.get(0);
                // Ready is reported as soon as an ad arrives, before rendering. The views are
                // filled only later, from the render callback.
                onReadyListener();
                ad.setExpressRenderListener(new TTNativeAd.ExpressRenderListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                        showAd(ad);
                    }
                });
                // Starts the render whose success callback, set just above, fills the views
                // through showAd.
                ad.render();
            }
        });

    }

    private void showAd(final TTNativeAd ad) {
        setAdData(ad);
    }


    /**
     * Fills the views from the ad in a fixed order, then hands them to the SDK. The button must be
     * found before the download listener is attached, and everything must be bound before
     * registerViewForInteraction.
     */
    private void setAdData(TTNativeAd ad) {
        //标题
        TextView titleTv = nativeView.findViewById(R.id.tv_native_ad_title);
        titleTv.setText(ad.getTitle());

        //描述
        TextView descriptionTv = nativeView.findViewById(R.id.tv_native_ad_desc);
        descriptionTv.setText(ad.getDescription());

        //dislike 设置
        ImageView dislike = nativeView.findViewById(R.id.img_native_dislike);
        bindDislikeAction(ad, dislike);

        // Receives only the main image view, and only when the first image is non-null and valid,
        // so it can stay empty.
        List<View> clickViewList = new ArrayList<>();
        // 获取原生广告的图片组件
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {

            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                ImageView imageView = nativeView.findViewById(R.id.iv_native_image);
                clickViewList.add(imageView);
                // Glide fetches the image by URL asynchronously, scoped to the activity's
                // lifecycle.
                Glide.with(mActivity).load(image.getImageUrl()).into(imageView);
            }
        }
        //获取原生广告的 Icon 组件
        TTImage icon = ad.getIcon();
        if (icon != null && icon.isValid()) {
            ImageView imageIcon = nativeView.findViewById(R.id.iv_native_icon);
            Glide.with(mActivity).load(icon.getImageUrl()).into(imageIcon);
        }

        //设置创意按钮
        mCreativeButton = nativeView.findViewById(R.id.btn_native_creative);
        //根据广告类型，展示文案
        switch (ad.getInteractionType()) { //获取广告类型
            case 4: //下载
                //绑定下载状态，按钮文字随下载进度更新
                ad.setActivityForDownloadApp(mActivity); //绑定组件
                mCreativeButton.setVisibility(VISIBLE);
                // For this case the button text is not set here; mDownloadListener sets it,
                // starting from onIdle.
                ad.setDownloadListener(mDownloadListener);
                break;
            case 2:
            case 3:
                mCreativeButton.setVisibility(VISIBLE);
                mCreativeButton.setText("查看详情");
                break;
            case 5: //拨号
                mCreativeButton.setVisibility(VISIBLE);
                mCreativeButton.setText("立即拨打");
                break;
            // The hidden button is still added to creativeViewList below.
            default: //其他类型隐藏按钮
                mCreativeButton.setVisibility(View.GONE);
        }

        //可以被点击的view
        List<View> clickableViews = new ArrayList<>();
        // The whole inflated view is registered as clickable, while the creative list holds only
        // the action button.
        clickableViews.add(nativeView);
        //触发创意广告的view（点击下载或拨打电话）
        List<View> creativeViewList = new ArrayList<>();
        ImageView logoView = nativeView.findViewById(R.id.iv_native_ad_logo);
        //设置广告logo
        logoView.setImageBitmap(ad.getAdLogo());
        //将按钮作为创意组件
        creativeViewList.add(mCreativeButton);
        // Both kinds of click are forwarded as the same onAdClick. Show makes the inner layout
        // visible and then forwards onAdShow.
        ad.registerViewForInteraction((ViewGroup) nativeView, clickViewList, clickableViews, creativeViewList, dislike, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                if (ttNativeAd != null) {
                    onClickListener();
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                if (ttNativeAd != null) {
                    onClickListener();
                }
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                if (ttNativeAd != null) {
                    mNativeBanner.setVisibility(View.VISIBLE);
                    showListener();
                }
            }
        });
    }

    /**
     * Shared by setAdData and mDownloadListener. It stays null until the first setAdData runs.
     */
    private Button mCreativeButton;


    /**
     * 设置广告的不喜欢
     *
     * @param dislikeView 自定义的dislike icon
     */
    private void bindDislikeAction(TTNativeAd ad, View dislikeView) {
        // The dialog can be null. The click listener below is still attached, but it then does
        // nothing.
        TTAdDislike ttAdDislike = ad.getDislikeDialog(mActivity);
        if (ttAdDislike != null) {
            ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {

                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value) {
                    // The container is cleared here, and closeListener clears it again before
                    // forwarding onAdClosed.
                    mNativeBanner.removeAllViews();
                    closeListener();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {

                }
            });
        }
        dislikeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ttAdDislike != null) {
                    ttAdDislike.showDislikeDialog();
                }
            }
        });
    }

    /**
     * Maps each download state to a button label. Progress states show a whole-number percentage.
     */
    private final TTAppDownloadListener mDownloadListener = new TTAppDownloadListener() {
        @Override
        public void onIdle() {

            if (mCreativeButton != null) {
                mCreativeButton.setText("开始下载");
            }
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            if (mCreativeButton == null) {

            } else if (totalBytes <= 0L) {
                mCreativeButton.setText("下载中 percent: 0");
            } else {
                // Long arithmetic truncates the result; for example, 512 of 2048 bytes gives
                // 512*100/2048 = 25. The totalBytes <= 0 branch keeps the division from running on
                // zero.
                mCreativeButton.setText("下载中 percent: " + (currBytes * 100 / totalBytes));
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            if (mCreativeButton == null) {

            } else if (totalBytes <= 0L) {
                mCreativeButton.setText("下载暂停 percent: 0");
            } else {
                // Same percentage rule as the active state; for example, 1000 of 3000 bytes gives
                // 33.
                mCreativeButton.setText("下载暂停 percent: " + (currBytes * 100 / totalBytes));
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            if (mCreativeButton != null) {
                mCreativeButton.setText("重新下载");
            }
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            if (mCreativeButton != null) {
                mCreativeButton.setText("点击安装");
            }

        }

        @Override
        public void onInstalled(String fileName, String appName) {

            if (mCreativeButton != null) {
                mCreativeButton.setText("点击打开");
            }
        }
    };
    /**
     * Notifies the listener first, then clears the inner layout if it exists.
     */
    public void closeListener() {
        adListener.onAdClosed();
        if (mNativeBanner != null) {
            mNativeBanner.removeAllViews();
        }
    }
    public void showListener() {
        adListener.onAdShow();
    }
    public void onClickListener() {
        adListener.onAdClick();
    }
    public void onReadyListener() {
        adListener.onAdReady();
    }
    /**
     * Clears and hides the container, then reports close. destroyAd2 below does the same without
     * notifying the listener.
     */
    public void destroyAd() {
        if (mNativeBanner != null) {
            mNativeBanner.removeAllViews();
        }
        mNativeBanner.setVisibility(GONE);
        closeListener();
    }
    public void destroyAd2() {
        if (mNativeBanner != null) {
            mNativeBanner.removeAllViews();
        }
        mNativeBanner.setVisibility(GONE);
    }

}
