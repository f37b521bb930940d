/*
 * Runs one splash-ad step in a chain of entries kept per slot. onCreate reads the slot and
 * position from the intent, resolves the ad id and lets a "splash_rit" extra override it. It then
 * requests a splash ad with a time limit. Each outcome (error, timeout, skip, time over, missing
 * view) goes through next or toNextActivity. There, the shared canJump flag needs two requests
 * before the activity leaves, and onPause and onResume change that flag. Leaving starts either
 * this activity again for the next entry or the game activity, and each ad event is reported
 * through AdModel.upLogAD.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Shows one splash ad for the entry at (slotId, location), then opens either the next splash entry
 * or the game activity.
 */
public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity";

    // 开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;
    /**
     * Static fields are shared by every instance. Each onCreate overwrites location, and it
     * overwrites slotId only when a non-empty "ID" extra is present; otherwise the previous slotId
     * is kept.
     */
    private static String adId = "";
    private static int location = 0;
    private static String slotId = "0";
    private static final String columnId = "0";
    private static int channelName;
    private Activity _activity;
    private FrameLayout mSplashContainer;
    private boolean mForceGoMain;

    private TTAdNative mTTAdNative; //广告API模块
    private boolean mIsExpress = false; //是否请求模版广告
    /**
     * A two-step gate: the first request to leave only sets it, and the second starts the next
     * activity. onPause clears it so that no navigation happens while the activity is in the
     * background.
     */
    public boolean canJump = false; //是否可以进行跳转


    // 广告是否已展示
    private boolean over = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Position defaults to 0 when the intent has no "LOCATION" extra.
        location = intent.getIntExtra("LOCATION", 0);
        String cid = intent.getStringExtra("ID");
        if (!TextUtils.isEmpty(cid)) {
            slotId = cid;
        }

        // Must run after slotId and location are set, because the ad id and channel are looked up
        // from them.
        getAdId();

        _activity = this;
        setContentView(R.layout.csj_splash);
        mSplashContainer = findViewById(R.id.csjsplash_container);

        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //读取额外参数
        getExtraInfo();
        loadSplashAd();//开始加载广告
    }

    public void getAdId() {
        adId = ChannelTool.getADID(slotId, location);
        channelName = ChannelTool.getChannelName(slotId, location);
        MLog.i("ysw", "xybSplashActivity adId = " + adId);
    }


    private void getExtraInfo() {
        Intent intent = getIntent();
        if (intent == null) {

            return;
        }
        // An empty or missing extra keeps the id from ChannelTool.
        String splashRit = intent.getStringExtra("splash_rit");
        if (!TextUtils.isEmpty(splashRit)) {
            adId = splashRit;
        }
        mIsExpress = false;

    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = null;
        if (!mIsExpress) {
            // Asks for a 1080x1920 image with deep links allowed, using the resolved ad id.
            adSlot = new AdSlot.Builder()
                    .setCodeId(adId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }
        // AD_TIME_OUT (3000 ms) is passed as the load time limit that leads to onTimeout.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String msg) {
                MLog.i("ysw", "xybSplashActivity onError: msg = " + msg + "   code = " + code + "     adId" + adId);
                LogUpLoadUtils.i(TAG, "SplashActivity onError: msg = " + msg);
                // Codes sent by upLogAD in this class: "3" on error or timeout, "4" on load, "0"
                // on show, "1" on click, "2" on skip or time over.
                AdModel.upLogAD(adId, slotId, columnId, "3");
                // If this arrives before the first onResume, canJump is still false, so this call
                // only sets it and onResume moves on.
                toNextActivity();
            }

            @Override
            public void onTimeout() {
                MLog.i("ysw", "xybSplashActivity onTimeout: msg = " + "     adId" + adId);
                LogUpLoadUtils.i(TAG, "SplashActivity onTimeout: msg = ");
                AdModel.upLogAD(adId, slotId, columnId, "3");
                toNextActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                AdModel.upLogAD(adId, slotId, columnId, "4");
                View view = ad.getSplashView();

                // The view is shown only when it and the container exist and the activity is not
                // finishing; otherwise the gate in next is used.
                if (view != null && mSplashContainer != null && !_activity.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    next();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        MLog.i("ysw", "xybSplashActivity onADClicked");
                        AdModel.upLogAD(adId, slotId, columnId, "1");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        MLog.i("ysw", "xybSplashActivity onAdShow");
                        AdModel.upLogAD(adId, slotId, columnId, "0");
                        // Once an ad has been shown, toNextActivity no longer tries later entries
                        // and goes to the game activity.
                        over = true;
                    }

                    @Override
                    public void onAdSkip() {
                        MLog.i("ysw", "xybSplashActivity onAdSkip");
                        AdModel.upLogAD(adId, slotId, columnId, "2");
                        final Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                next();
                            }
                        };
                        // next runs 500 ms later through a Handler bound to the calling thread's
                        // looper.
                        new Handler().postDelayed(runnable, 500);
                    }

                    @Override
                    public void onAdTimeOver() {
                        MLog.i("ysw", "xybSplashActivity AdTimeOver");
                        AdModel.upLogAD(adId, slotId, columnId, "2");
                        final Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                next();
                            }
                        };
                        new Handler().postDelayed(runnable, 500);
                    }
                });
                // The download listener is attached only for interaction type 4, and its callbacks
                // do nothing beyond setting hasShow.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }
                    });
                }
            }
        }, AD_TIME_OUT);

    }


    /**
     * 可以跳转时进入下一页，否则标记为可跳转
     */
    private void next() {
        // Called twice before it navigates: for example, time-over while paused sets the flag, and
        // onResume then calls next again, which leaves.
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        // When the gate is not yet set, this call only sets it, so the caller's request waits for
        // a second one.
        if (!canJump) {
            canJump = true;
        } else {
            int length = ChannelTool.getAdsLength(slotId);
            // For example, with 3 entries, position 1 moves on to 2 because 2 < 3, while position
            // 2 goes to the game because 3 < 3 is false.
            if (location + 1 < length && !over) {
                location++;
                // Only an entry of channel 23, the one this activity shows, opens this activity
                // again; any other value goes to the game activity.
                if (ChannelTool.getChannelName(slotId, location) != 23) {
                    Intent intent = new Intent(AdModel.GameActivityName);
                    intent.setPackage(_activity.getPackageName());
                    _activity.startActivity(intent);
                    _activity.finish();
                } else {
                    Intent intent = new Intent(_activity, SplashActivity.class);
                    intent.putExtra("ID", slotId);
                    intent.putExtra("LOCATION", location);
                    _activity.startActivity(intent);
                    _activity.finish();
                }

            } else {
                // Reached after the last entry, or after an ad has been shown.
                Intent intent = new Intent(AdModel.GameActivityName);
                intent.setPackage(_activity.getPackageName());
                _activity.startActivity(intent);
                _activity.finish();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        MLog.i("ysw", "xybSplashActivity onPause");
        // Clearing the gate means an ad that ends while the activity is in the background only
        // sets it again, instead of navigating.
        canJump = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.i("ysw", "xybSplashActivity onResume");
        // If the gate was set while the activity was paused, leaving happens here on return.
        if (canJump) {
            next();
        }
        // Set after the check, so a first resume with the gate clear only opens it.
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back and home keys are consumed, so the splash cannot be left with them; other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
