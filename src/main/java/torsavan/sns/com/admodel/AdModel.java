/*
 * Loads and shows banner, interstitial, reward-video and splash ads for a game, chooses an ad
 * channel for each slot id from ChannelTool configuration, and reports every stage back to the
 * game through reflective calls on U3dPlugin and UnityPlayer. doAd is the main entry: it checks
 * the network and then, on a new thread, routes the slot by ad form to doBad, doCAd or doVAd. The
 * banner and interstitial paths try each configured location in order. Between tries they block
 * that thread, polling the volatile strings badOver and cadOver, which the SDK and NativeBanner
 * callbacks on the UI thread set to "1" or "-1". All state is static and shared, and the
 * constructor must have stored mActivity before any ad call.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field the ad paths use is static, so all instances share one activity, one set of
 * containers and one set of result flags; a second instance only replaces mActivity.
 */
public class AdModel {
    /**
     * The values of ChannelTool.getADForm, which doAd and doKaipingAD switch on.
     */
    static final int INT_ADTYPE_BANNER = 1;
    static final int INT_ADTYPE_KAIPING = 2;
    static final int INT_ADTYPE_CHAPING = 3;
    static final int INT_ADTYPE_VIDEO = 4;
    static final int INT_ADTYPE_INFOSTREAM = 5;
    /**
     * Handled only by doKaipingAD, where it shares the KAIPING branch; in doAd this form falls to
     * the default case and is reported as a failure.
     */
    static final int INT_ADTYPE_RESUMEKAIPING = 6;
    static final int INT_ADTYPE_GAMENATIVEAD = 7;
    /**
     * Assigned in onRewardVideoAdLoad and read in onRewardVideoCached, so the cached callback
     * shows whichever reward ad was stored last.
     */
    private static TTRewardVideoAd mttRewardVideoAd;
    private static TTFullScreenVideoAd mttFullVideoAd;
    /**
     * True from a reward video's onAdShow until its close or completion; doBad returns early while
     * it is set, so a banner load is not started over a playing video.
     */
    private static boolean isPlayCSJVideo;
    /**
     * isFastClick moves this forward only when it lets a request through, so refused requests do
     * not extend the 5000 ms wait.
     */
    public static long lastClickTime = 0;
    /**
     * Set when a full-screen video or native interstitial is shown; isCanShowVideo measures the
     * gap from here, and the starting 0 lets the first video through.
     */
    private static long lastPlayTime = 0;
    private static final int MIN_CLICK_DELAY_TIME = 5 * 1000;
    /**
     * Read once, on the first doCAd call, as ChannelTool.getRDI("98") seconds times 1000; a
     * setting of "10" gives 10000 ms. Until then it is 0, and isCanShowVideo returns true.
     */
    private static int MIN_VIDEO_DELAY_TIME;
    static String TAG = "AdModel.class";
    /**
     * Set by the constructor and used by every load, UI post, layout and network check in the
     * class; the static methods read it rather than their own activity arguments.
     */
    static Activity mActivity;
    /**
     * Reset to false at the start of each reward-video load and set from onRewardVerify; onAdClose
     * reads it to choose between the success and failure reports.
     */
    static boolean isCompletion;

    /**
     * Banner creates the top and bottom containers only while these flags are true, and clears
     * them after the first creation.
     */
    private static boolean isFirstCreateTop = true;
    private static boolean isFirstCreateBottom = true;
    /**
     * Used as an intent action, limited to this app's package, to start the game screen from
     * doKaipingAD.
     */
    public static String GameActivityName = "com.sns.game.main.UnityPlayerActivity";
    /**
     * Guards the single read of MIN_VIDEO_DELAY_TIME in doCAd.
     */
    private static boolean isFirstPreLoad = true;
    /**
     * Holds the native banner view built most recently, which that banner's onAdClick destroys.
     */
    private static NativeBanner nativeBanner;

    /**
     * The top and bottom banner containers, created once by Banner and added to the window's decor
     * view; openCSJBanner and showNativeBanner place ad views in them, and doClearBanner empties
     * them.
     */
    private static FrameLayout framelayoutTop;
    private static FrameLayout framelayoutBottom;
    /**
     * paramsTop and paramsBottom are rebuilt on each Banner call, and showNativeBanner gives them
     * to the native banner view it adds.
     */
    private static FrameLayout.LayoutParams paramsTop;
    private static FrameLayout.LayoutParams paramsBottom;
    private static FrameLayout.LayoutParams interstitialLayoutParams;


    /**
     * Latest native interstitial view, replaced on each doNativeCad call.
     */
    private static NativeBanner nativeInterstitial;

    /**
     * A non-null value here means Interstitial has already added interstitialFrameLayout to the
     * decor view, so the setup runs once.
     */
    private static FrameLayout interstitialLayout;
    private static FrameLayout interstitialFrameLayout;
    private static FrameLayout bannerViewLayout;

    /**
     * Both are 0 until getScreen fills them; Banner calls getScreen only while both are still 0.
     */
    private static int screenWidth;
    private static int screenHeight;

    /**
     * 1 while a banner is showing and 0 otherwise; a successful render, a click, a close and
     * doClearBanner each rewrite it.
     */
    public static int ishavebanner = 0;
    /**
     * doCAd refuses to start while this is true. Shows set it, and so do load and render errors;
     * closes, skips, native clicks and the all-locations-failed path in doCAd clear it.
     */
    public static boolean ishaveCad = false;

    /**
     * Banner's width percentage and horizontal shift in pixels from ChannelTool; a negative shift
     * becomes a right margin and a positive one a left margin.
     */
    private static int intBwp;
    private static int intBsp;

    /**
     * When true, Banner sizes the stored container params from the percentages instead of using
     * WRAP_CONTENT; doBad sets it before the first Banner call.
     */
    private static boolean isNeedDBanner;
    /**
     * True while doBad is stepping through banner locations, and false once one succeeds or all
     * fail.
     */
    public static boolean isRecycler = false;


    //轮询相关
    public static Timer mTimer;
    public static TimerTask mTimerTask;
    /**
     * Interval in seconds for startTimer, kept per instance.
     */
    private int mAdTime;

    /**
     * Written by callbacks on the UI thread and read by the polling loops on the worker thread,
     * which is why they are volatile: "0" means pending, "1" shown and "-1" failed.
     */
    public static volatile String badOver = "0";
    public static volatile String cadOver = "0";
    public static volatile String vadOver = "0";
    /**
     * Index of the banner configuration entry being tried. The UI-thread runnables in doBad read
     * the field when they run, not a copy, and the loop advances it only after its wait ends.
     */
    private static int badlocation;
    /**
     * Set by doKaipingAD and passed to SplashActivity as the "ID" and "LOCATION" extras; LOCATION
     * is always set to 0 there.
     */
    private static int LOCATION;
    private static String ID;
    /**
     * Banner slot id, set by doAd before doBad runs because doBad and its UI runnables take the id
     * from here.
     */
    private static String badId;
    /**
     * Makes doBad build the banner containers through Banner only once; later banners reuse them.
     */
    private static boolean isFirstCreateBanner = true;


    /**
     * Must run before doAd. With mActivity null, isNetworkConnected(null) returns false, so doAd
     * reports failure with no load attempted.
     */
    public AdModel(Activity mActivity) {
        LogUpLoadUtils.i(TAG, "AdModel初始化成功");
        AdModel.mActivity = mActivity;
    }

    //开启定时器轮询
    public void startTimer(final String id) {
        try {
            if (mTimer == null && mTimerTask == null) {
                String adTime = ChannelTool.getADTime(id);
                // The null test comes first so equals is never called on null.
                if (adTime == null || adTime.equals("0") || "".equals(adTime)) {
                    mAdTime = 50;
                } else {
                    mAdTime = Integer.parseInt(adTime);
                }
                int interval = mAdTime * 1000;
                if (mTimer == null) {
                    mTimer = new Timer();
                }
                if (mTimerTask == null) {
                    mTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // Passes mActivity, and doAd itself works with the static field as
                            // well.
                            doAd(id, mActivity);
                        }
                    };
                }
                if (mTimer != null && mTimerTask != null) {
                    // The three-argument schedule runs with a fixed delay: each run starts one
                    // interval after the previous run starts.
                    mTimer.schedule(mTimerTask, interval, interval);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for a non-splash ad slot. The network check runs on the caller's thread. The
     * work then moves to a new thread, because doBad and doCAd block while they wait up to 60000
     * ms per location. Each refusal reports doAdFail plus SendCocosMessage(id, "200", "4"). The
     * activity argument is not read.
     */
    public static void doAd(final String id, Activity activity) {
        if(mActivity == null){
            LogUpLoadUtils.i(TAG, "mActivity为空，没有调用AdModel的初始化方法");
        }
        // Fails at once when there is no active network, before any thread is started.
        if (!isNetworkConnected(mActivity)) {
            LogUpLoadUtils.i(TAG, "当前无网络，直接返回");
            doAdFail(id);
            SendCocosMessage(id, "200", "4");
            return;
        }
        LogUpLoadUtils.i(TAG, "当前网络可用，开始执行广告");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The slot's switch must read "1"; any other value takes the failure branch below.
                if (ChannelTool.hasAd(id).equals("1")) {
                    int adForm = ChannelTool.getADForm(id);
                    int adsLength = ChannelTool.getAdsLength(id);
                    MLog.i("ysw AdModel", "ChannelTool.getAdsLength" + adsLength + "      id" + id);
                    // A slot with no configured locations fails here, before the form is looked
                    // at.
                    if (adsLength == 0) {
                        doAdFail(id);
                        SendCocosMessage(id, "200", "4");
                        LogUpLoadUtils.i(TAG, "ChannelTool.getAdsLength的长度为0，return");
                        return;
                    }
                    switch (adForm) {
                        case INT_ADTYPE_BANNER:
                            MLog.i("ysw AdModel", "xybU3d show Banner");
                            LogUpLoadUtils.i(TAG, "广告类型为banner，开始执行doBad，广告位id:" + id);
                            // Stored before doBad because doBad takes no parameter and reads the
                            // slot id from this field.
                            badId = id;
                            doBad();
                            break;
                        // Splash and info-stream forms, and the game-native form below, only break
                        // out of the switch here and send nothing to the game; splash ads go
                        // through doKaipingAD.
                        case INT_ADTYPE_KAIPING:
                            break;
                        case INT_ADTYPE_CHAPING:
                            MLog.i("ysw AdModel", "xyU3d show chaping" + id);
                            LogUpLoadUtils.i(TAG, "广告类型为插屏，开始执行doCAd，广告位id:" + id);
                            doCAd(id);
                            break;
                        case INT_ADTYPE_VIDEO:
                            MLog.i("ysw AdModel", "xyU3d show video");
                            LogUpLoadUtils.i(TAG, "广告类型为视频，开始执行doVAd，广告位id:" + id);
                            doVAd(id);
                            break;
                        case INT_ADTYPE_INFOSTREAM:
                            break;
                        case INT_ADTYPE_GAMENATIVEAD:
                            MLog.i("ysw AdModel", "xyU3d show gamenativead");
                            LogUpLoadUtils.i(TAG, "广告类型为游戏中原生广告，开始执行doGameNativeAd，广告位id:" + id);
                            break;
                        default:
                            MLog.i("ysw AdModel", "xyU3d DoAdFail" + "广告类型未知");
                            LogUpLoadUtils.i(TAG, "广告类型未知，doAdFail，广告位id:" + id);
                            doAdFail(id);
                            SendCocosMessage(id, "200", "4");
                            break;
                    }
                } else {
                    LogUpLoadUtils.i(TAG, "广告位开关未开启，doAdFail，广告位id:" + id);
                    doAdFail(id);
                    SendCocosMessage(id, "200", "4");
                }
            }
        }).start();

    }


    /**
     * Tries the banner slot's locations in order until one shows. It runs on doAd's worker thread
     * and posts each attempt to the UI thread. After each post it waits on badOver, which the
     * openCSJBanner or showNativeBanner callbacks set. The first location that reports "1" ends
     * the method; if every location fails, it sends the all-failed reports.
     */
    private static void doBad() {
        final int adsLength = ChannelTool.getAdsLength(badId);
        int channelName;
        // Each call starts again from the first configured location.
        badlocation = 0;
        if (adsLength == 0) {
            Log.i("ysw AdModel", "BannerListener length == 0 ,return");
            return;
        }
        LogUpLoadUtils.i(TAG, "BannerListener doBad开始执行，广告位id:" + badId);
        // Returns with no failure report while a reward video plays.
        if (isPlayCSJVideo) {
            MLog.i("ysw AdModel", "BannerListener 正在播放CSJ视频广告");
            LogUpLoadUtils.i(TAG, "BannerListener 正在播放视频广告,return.广告位id:" + badId);
            return;
        }
        do {
            // Set on every pass and cleared on both exits below.
            isRecycler = true;
            channelName = ChannelTool.getChannelName(badId, badlocation);
            MLog.i("ysw AdModel", "BannerListener dowhile执行了  channelName " + channelName);
            switch (channelName) {
                case 23:
                    MLog.i("ysw AdModel", "BannerListener show csjbad");
                    LogUpLoadUtils.i(TAG, "BannerListener 展示banner普通广告.广告位id:" + badId);
                    // View changes must happen on the UI thread. Called from there,
                    // doClearBanner's own runOnUiThread runs at once, so the containers are empty
                    // before the new ad is added.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doClearBanner();
                            // Set before the first Banner call so the containers take their sizes
                            // from the configured percentages.
                            isNeedDBanner = true;
                            if (isFirstCreateBanner) {
                                Banner(AdModel.mActivity, badId);
                                isFirstCreateBanner = false;
                            }
                            openCSJBanner(badId, badlocation);
                        }
                    });
                    break;
                case 48:
                    // Channel 48 uses a NativeBanner view instead of an SDK express banner; the
                    // setup is the same.
                    LogUpLoadUtils.i(TAG, "BannerListener 展示banner原生广告.广告位id:");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doClearBanner();
                            isNeedDBanner = true;
                            if (isFirstCreateBanner) {
                                Banner(AdModel.mActivity, badId);
                                isFirstCreateBanner = false;
                            }
                            showNativeBanner(badId, badlocation);
                        }
                    });
                    break;
                default:
                    MLog.i("ysw AdModel", "xybU3d show null");
                    LogUpLoadUtils.i(TAG, "BannerListener 不存在匹配的广告通道.channelName:" + channelName);
                    // An unknown channel marks the attempt failed at once, so the wait below ends
                    // and the next location is tried.
                    badOver = "-1";
                    break;
            }
            // Wait until the ad callbacks report a result
            int count = 0;
            while (badOver.equals("0")) {
                try {
                    // Polls every 100 ms until a load or render callback moves badOver off "0",
                    // and gives up after 60000 ms, which counts as a failure of this location.
                    Thread.sleep(100);
                    count += 100;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt resets the count, so the 60000 ms limit starts over.
                    count = 0;
                }
                if (count > 60000) {
                    break;
                }
            }
            MLog.i("ysw AdModel", "BannerListener bad over");
            LogUpLoadUtils.i(TAG, "BannerListener bad over");
            // Advanced before the result is checked, so the test below compares the number of
            // locations already tried with adsLength.
            badlocation++;
            if (badOver.equals("1")) {
                // Reset to "0" so the next doBad call starts in the pending state.
                badOver = "0";
                ishavebanner = 1;
                MLog.i("ysw AdModel", "BannerListener bad success");
                LogUpLoadUtils.i(TAG, "BannerListener bad success");
                isRecycler = false;
                return;
            } else {
                MLog.i("ysw AdModel", "BannerListener bad fail");
                LogUpLoadUtils.i(TAG, "BannerListener bad fail");
                badOver = "0";
                ishavebanner = 0;
                // With two locations, a failure at index 0 leaves badlocation at 1 and the loop
                // goes on; a failure at index 1 makes it 2, which meets adsLength, so
                // SendMessage("150"), doAdFail and SendCocosMessage(id, "202", "4") are sent and
                // the method returns.
                if (badlocation >= adsLength) {
                    MLog.i("ysw AdModel", "BannerListener bad fail2所有banner都加载失败");
                    LogUpLoadUtils.i(TAG, "BannerListener bad fail所有banner都加载失败");
                    ishavebanner = 0;
                    isRecycler = false;
                    SendMessage("150");
                    doAdFail(badId);
                    SendCocosMessage(badId, "202", "4");
                    return;

                }
            }
        } while (badlocation < adsLength);

    }

    /**
     * Tries the interstitial slot's locations in order on doAd's worker thread. It posts each
     * attempt to the UI thread, then waits for cadOver to leave "0", in the same way doBad waits
     * on badOver. Channel 23 uses doCSJCad, 51 doCSJNewCad, 38 doCSJVideoCad when the minimum gap
     * has passed, and 48 doNativeCad. The first location that shows ends the search.
     */
    private static void doCAd(final String id) {
        if (isFirstPreLoad) {
            // A non-numeric RDI value throws here, before isFirstPreLoad is cleared, so the read
            // is tried again on the next call.
            MIN_VIDEO_DELAY_TIME = Integer.parseInt(ChannelTool.getRDI("98")) * 1000;
            isFirstPreLoad = false;
        }
        final int adsLength = ChannelTool.getAdsLength(id);

        if (adsLength == 0) {
            doAdFail(id);
            SendCocosMessage(id, "203", "4");
            return;
        }
        // Refuses while any interstitial or reward video is counted as present; this does not
        // change the flag.
        if (ishaveCad) {
            doAdFail(id);
            SendCocosMessage(id, "203", "4");
            LogUpLoadUtils.i(TAG, "interstitialAdListener 当前存在插屏广告,ruturn.广告位id:" + id);
            return;
        }
        int channelName;
        // Kept local, unlike badlocation, and copied into finalLocation where a runnable needs it.
        int location = 0;
        do {
            MLog.i("ysw AdModel", "interstitialAdListener有无插屏广告" + ishaveCad);
            LogUpLoadUtils.i(TAG, "interstitialAdListener doCAd开始执行");
            channelName = ChannelTool.getChannelName(id, location);
            MLog.i("ysw AdModel", "interstitialAdListener Location" + location);
            // Looked up on the worker thread for the current location and captured by the
            // runnables, so each attempt loads its own ad id.
            final String adid = ChannelTool.getADID(id, location);
            MLog.i("ysw AdModel", "Interstitial参数channelName " + channelName + " num " + location + " adid  " + adid);
            switch (channelName) {
                case 23:
                    MLog.i("ysw AdModel", "xybU3d show csjcad");
                    LogUpLoadUtils.i(TAG, "interstitialAdListener 当前广告通道为普通插屏");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doCSJCad(id, adid);
                        }
                    });
                    break;
                case 51:
                    MLog.i("ysw AdModel", "xybU3d show csjnewcad");
                    LogUpLoadUtils.i(TAG, "interstitialAdListener 当前广告通道为新普通插屏");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doCSJNewCad(id, adid);
                        }
                    });
                    break;
                case 38:
                    MLog.i("ysw AdModel", "xybU3d show csjcad");
                    LogUpLoadUtils.i(TAG, "interstitialAdListener 当前广告通道为普通插屏");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A channel 38 location within MIN_VIDEO_DELAY_TIME of the last shown
                            // video is marked failed straight away, so the loop moves to the next
                            // location.
                            if (isCanShowVideo()) {
                                doCSJVideoCad(id, adid);
                            } else {
                                LogUpLoadUtils.i(TAG, "interstitialAdListener 时间限制内,不展示广告");
                                cadOver = "-1";
                            }
                        }
                    });
                    break;
                case 48:
                    MLog.i("ysw AdModel", "xybU3d show nativecad");
                    LogUpLoadUtils.i(TAG, "interstitialAdListener 当前广告通道为原生插屏");
                    final int finalLocation = location;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Interstitial must run before doNativeCad because it creates
                            // interstitialFrameLayout; after the first call it does nothing.
                            Interstitial(AdModel.mActivity);
                            doNativeCad(id, adid, finalLocation);
                        }
                    });
                    break;
                default:
                    MLog.i("ysw AdModel", "xybU3d show null");
                    LogUpLoadUtils.i(TAG, "interstitialAdListener 不存在匹配的广告通道.channelName:" + channelName);
                    cadOver = "-1";
                    break;
            }
            // Wait until the ad callbacks report a result
            int count = 0;
            while (cadOver.equals("0")) {
                try {
                    Thread.sleep(100);
                    count += 100;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    count = 0;
                }
                if (count > 60000) {
                    break;
                }
            }
            MLog.i("ysw AdModel", "interstitialAdListener cad over  ");
            LogUpLoadUtils.i(TAG, "interstitialAdListener cad over");
            location++;
            // cadOver is reset to "0" on both outcomes so the next attempt and the next call start
            // pending.
            if (cadOver.equals("1")) {
                cadOver = "0";
                MLog.i("ysw AdModel", "interstitialAdListener cad success");
                LogUpLoadUtils.i(TAG, "interstitialAdListener cad success");
                return;
            } else {
                MLog.i("ysw AdModel", "interstitialAdListener cad fail");
                LogUpLoadUtils.i(TAG, "interstitialAdListener cad fail");
                cadOver = "0";
                // With three locations, a third failure makes location 3 and ends the search:
                // ishaveCad is cleared, which undoes the true that the error callbacks set, and
                // doAdFail plus SendCocosMessage(id, "203", "4") are sent.
                if (location >= adsLength) {
                    MLog.i("ysw AdModel", "interstitialAdListener cad fail所有广告都失败");
                    LogUpLoadUtils.i(TAG, "interstitialAdListener cad fail所有广告都失败");
                    ishaveCad = false;
                    doAdFail(id);
                    SendCocosMessage(id, "203", "4");
                    return;
                }
            }

        } while (location < adsLength);

    }

    /**
     * With a 30000 ms minimum and a video shown at time t, a call at t+20000 returns false and one
     * at t+30000 returns true. While lastPlayTime is still 0, any current time passes.
     */
    public static boolean isCanShowVideo() {
        long curTime = System.currentTimeMillis();
        if ((curTime - lastPlayTime) >= MIN_VIDEO_DELAY_TIME) {
            return true;
        }
        return false;
    }


    /**
     * Loads a reward video from the slot's first location only. The method does not poll and
     * returns at once; the results reach the game from doCSJVideoad's callbacks. Only channel 23
     * is handled, and any other channel reports doAdFail and SendCocosMessage(id, "205", "4").
     */
    private static void doVAd(final String id) {
        LogUpLoadUtils.i(TAG, "videoAdListener doVAd正在执行,广告位id:" + id);

        if (ChannelTool.getAdsLength(id) == 0) {
            doAdFail(id);
            SendCocosMessage(id, "205", "4");
            return;
        }
        int channelName = ChannelTool.getChannelName(id, 0);
        final String adid = ChannelTool.getADID(id, 0);
        switch (channelName) {
            case 23:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread, so the toast shown for a request made too soon
                        // can be displayed directly.
                        if (isFastClick()) {
                            doCSJVideoad(id, adid);
                        } else {
                            Log.i("ysw AdModel", "xyU3d show video点击过快");
                            Toast.makeText(AdModel.mActivity, "请求过于频繁，请稍后再试", Toast.LENGTH_SHORT).show();
                            doAdFail(id);
                            SendCocosMessage(id, "205", "4");
                        }
                    }
                });
                break;
            default:
                doAdFail(id);
                SendCocosMessage(id, "205", "4");
                break;
        }
    }

    /**
     * Returns true at most once per 5000 ms window and records the time only when it does. From a
     * start of 0 the first call passes. With a pass at t, a call at t+3000 fails and leaves
     * lastClickTime at t, and a call at t+5000 passes.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = time;
            return true;
        }
        return false;
    }

    /**
     * Loads a reward video for adid and shows it from onRewardVideoCached through the ad stored by
     * onRewardVideoAdLoad. The interaction listener sets the flags that hold off banners and
     * interstitials during playback. It reports each stage to the game with slot type "205".
     */
    private static void doCSJVideoad(final String id, final String adid) {
        MLog.i("ysw", "VideCSJ doCSJVideoad id = " + id + "adid = " + adid);
        // Cleared so a reward verified in an earlier video cannot make this one's close count as a
        // success.
        isCompletion = false;
        TTAdSdk.getAdManager().createAdNative(mActivity).loadRewardVideoAd(
                new AdSlot.Builder()
                        .setCodeId(adid)
                        .setExpressViewAcceptedSize(500, 500)
                        .build(),
                new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("VideCSJ", "VideoCSJ onError" + "msg = " + msg + "code = " + code);
                        LogUpLoadUtils.i(TAG, "videoAdListener VideAd onAdFailed" + msg);
                        SendMessage("153");
                        doAdFail(id);
                        SendCocosMessage(id, "205", "4");
                        ADSendMessage(id, "117");
                        upLogAD(adid, id, "0", "3");
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(AdModel.mActivity, "当前没有可播放广告，请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                    @Override
                    public void onRewardVideoCached() {
                        // Shows through the field set in onRewardVideoAdLoad rather than through a
                        // parameter.
                        mttRewardVideoAd.showRewardVideoAd(mActivity);
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        // A null ad returns here without any report to the game.
                        if (ad == null) {
                            return;
                        }
                        //设置广告互动监听回调
                        upLogAD(adid, id, "0", "4");
                        mttRewardVideoAd = ad;
                        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onSkippedVideo() {
                                MLog.i("ysw", "VideCSJ onRewardVerify");
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                                MLog.i("ysw", "VideCSJ onRewardVerify " + rewardVerify);
                                // Only the reward flag is recorded here; the success or failure
                                // report waits for onAdClose.
                                isCompletion = rewardVerify;
                                SendCocosMessage(id, "205", "5");
                            }

                            @Override
                            public void onAdShow() {
                                MLog.i("ysw", "VideCSJ onVideoStart");
                                LogUpLoadUtils.i(TAG, "videoAdListener VideAd onVideoStart");
                                // Both flags are set on show: ishaveCad makes doCAd refuse
                                // interstitials, and isPlayCSJVideo makes doBad return early.
                                ishaveCad = true;
                                isPlayCSJVideo = true;
                                SendMessage("152");
                                upLogAD(adid, id, "0", "0");
                                SendCocosMessage(id, "205", "1");
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                MLog.i("ysw", "VideCSJ onAdVideoBarClick");
                                upLogAD(adid, id, "0", "1");
                                SendCocosMessage(id, "205", "2");
                            }

                            @Override
                            public void onAdClose() {
                                Log.i("VideCSJ", "VideCSJ onVideoClose");
                                LogUpLoadUtils.i(TAG, "videoAdListener VideAd onVideoClose");
                                upLogAD(adid, id, "0", "2");
                                SendMessage("153");
                                ishaveCad = false;
                                // A close after a verified reward reports doSuccess and state "6";
                                // any other close reports doAdFail and state "7".
                                if (isCompletion) {
                                    doSuccess(id);
                                    SendCocosMessage(id, "205", "6");
                                } else {
                                    doAdFail(id);
                                    SendCocosMessage(id, "205", "7");
                                }
                                isPlayCSJVideo = false;
                                ADSendMessage(id, "116");
                            }

                            @Override
                            public void onVideoComplete() {
                                // Clears the playback flags and sends ADSendMessage twice, once
                                // with "116" and once with the slot id itself as the state.
                                Log.i("VideCSJ", "VideCSJ onVideoCloseAfterComplete");
                                LogUpLoadUtils.i(TAG, "videoAdListener VideAd onVideoCloseAfterComplete");
                                upLogAD(adid, id, "0", "2");
                                ishaveCad = false;
                                isPlayCSJVideo = false;
                                SendMessage("153");
                                ADSendMessage(id, "116");
                                ADSendMessage(id, id);
                            }

                            @Override
                            public void onVideoError() {
                                MLog.i("ysw", "VideCSJ onVideoError");
                                LogUpLoadUtils.i(TAG, "videoAdListener VideAd onVideoError");
                                upLogAD(adid, id, "0", "3");
                                doAdFail(id);
                                SendCocosMessage(id, "205", "4");
                                SendMessage("153");
                                ADSendMessage(id, "117");
                            }
                        });
                    }
                });
    }

    /**
     * Loads one interaction express ad of 450x300, renders it, and shows it only from
     * onRenderSuccess. The outcome goes to doCAd's polling loop through cadOver, and the game
     * hears from slot type "203" reports.
     */
    private static void doCSJCad(final String id, final String adid) {
        LogUpLoadUtils.i(TAG, "interstitialAdListener Cad正在执行");
        TTAdSdk.getAdManager().createAdNative(mActivity).loadInteractionExpressAd(
                new AdSlot.Builder()
                        .setCodeId(adid)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(450, 300)
                        .build(),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        MLog.i("ysw", "interstitialAdListenerCSJ onFailure" + msg + "code = " + code);
                        LogUpLoadUtils.i(TAG, "interstitialAdListener Cad onFailure,错误信息为:" + msg);
                        upLogAD(adid, id, "0", "3");
                        // Load and render errors set ishaveCad and mark the attempt "-1" so doCAd
                        // tries the next location; doCAd clears the flag if all of them fail.
                        ishaveCad = true;
                        cadOver = "-1";
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // An empty list returns without touching cadOver, so doCAd's wait runs
                        // until its 60000 ms limit.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        upLogAD(adid, id, "0", "4");
                        final TTNativeExpressAd mTTAd = ads.get(0);
                        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                            @Override
                            public void onAdDismiss() {
                                MLog.i("ysw", "interstitialAdListenerCSJ onClose");
                                LogUpLoadUtils.i(TAG, "interstitialAdListener Cad onClose");
                                upLogAD(adid, id, "0", "2");
                                ishaveCad = false;
                                // Closing the interstitial is reported through doAdFail with state
                                // "3"; a click is the path that calls doSuccess.
                                doAdFail(id);
                                SendCocosMessage(id, "203", "3");
                                SendMessage("153");
                            }

                            @Override
                            public void onAdShow(View view, int type) {

                            }

                            @Override
                            public void onAdClicked(View view, int type) {
                                MLog.i("ysw", "interstitialAdListenerCSJ onClick");
                                LogUpLoadUtils.i(TAG, "interstitialAdListener Cad onClick");
                                upLogAD(adid, id, "0", "1");
                                SendCocosMessage(id, "203", "2");
                                doSuccess(id);
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                MLog.i("ysw", "interstitialAdListenerCSJ onFailure" + msg + "code = " + code);
                                LogUpLoadUtils.i(TAG, "interstitialAdListener Cad onFailure,错误信息为:" + msg);
                                upLogAD(adid, id, "0", "3");
                                ishaveCad = true;
                                cadOver = "-1";

                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // Shown only after rendering succeeds; setting cadOver to "1" ends
                                // doCAd's search on this location.
                                mTTAd.showInteractionExpressAd(mActivity);
                                MLog.i("ysw", "interstitialAdListenerCSJ onShow");
                                LogUpLoadUtils.i(TAG, "interstitialAdListener Cad onShow");
                                SendMessage("152");
                                upLogAD(adid, id, "0", "0");
                                ishaveCad = true;
                                cadOver = "1";
                                SendCocosMessage(id, "203", "1");
                            }
                        });
                        if (mTTAd != null) {
                            MLog.i("ysw", "interstitialAdListenerCSJ return222");
                            // Starts rendering, which produces either onRenderSuccess or
                            // onRenderFail on the listener set above.
                            mTTAd.render();
                        } else {
                            MLog.i("ysw", "interstitialAdListenerCSJ return333");
                        }
                    }
                });
    }

    /**
     * Loads a full-screen video for channel 38 and shows it from onFullScreenVideoCached. Reports
     * use slot type "204". onAdShow sets cadOver to "1" and records lastPlayTime, which
     * isCanShowVideo checks before the next channel 38 attempt.
     */
    private static void doCSJVideoCad(final String id, final String adid) {
        LogUpLoadUtils.i(TAG, "interstitialAdListener Cad正在执行");
        TTAdSdk.getAdManager().createAdNative(mActivity).loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(adid)
                .build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                MLog.i("ysw", "interstitialAdListenerCSJ onFailure" + msg + "code = " + code);
                LogUpLoadUtils.i(TAG, "interstitialAdListener Cad onFailure,错误信息为:" + msg);
                upLogAD(adid, id, "0", "3");
                ishaveCad = true;
                // Marks the attempt failed so doCAd moves on.
                cadOver = "-1";

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                //获取广告对象
                if (ad == null) {
                    return;
                }
                upLogAD(adid, id, "0", "4");
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                        MLog.i("ysw", "interstitialAdListenerCSJ onShow");
                        LogUpLoadUtils.i(TAG, "interstitialAdListener Cad onShow");
                        SendMessage("152");
                        upLogAD(adid, id, "0", "0");
                        SendCocosMessage(id, "204", "1");
                        ishaveCad = true;
                        cadOver = "1";
                        // Starts the minimum gap that isCanShowVideo enforces for the next channel
                        // 38 video.
                        lastPlayTime = System.currentTimeMillis();

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                        upLogAD(adid, id, "0", "1");
                        MLog.i("ysw", "interstitialAdListenerCSJ onClick");
                        LogUpLoadUtils.i(TAG, "interstitialAdListener Cad onClick");
                        SendCocosMessage(id, "204", "2");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                        MLog.i("ysw", "interstitialAdListenerCSJ onClose");
                        LogUpLoadUtils.i(TAG, "interstitialAdListener Cad onClose");
                        upLogAD(adid, id, "0", "2");
                        SendCocosMessage(id, "204", "3");
                        ishaveCad = false;
                        // Closing and skipping both go through doAdFail, and differ only in their
                        // Cocos states, "3" and "7".
                        doAdFail(id);
                        SendMessage("153");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                        SendCocosMessage(id, "204", "6");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                        upLogAD(adid, id, "0", "2");
                        MLog.i("ysw", "interstitialAdListenerCSJ onSkippedVideo");
                        LogUpLoadUtils.i(TAG, "interstitialAdListener Cad onSkippedVideo");
                        ishaveCad = false;
                        doAdFail(id);
                        SendCocosMessage(id, "204", "7");
                        SendMessage("153");

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // Shows through mttFullVideoAd, the field that onFullScreenVideoAdLoad set.
                mttFullVideoAd.showFullScreenVideoAd(mActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }

    /**
     * Channel 51 variant of doCSJVideoCad, with a 500x500 express size. doCAd does not check
     * isCanShowVideo before calling it, but its onAdShow still records lastPlayTime, so it delays
     * later channel 38 videos.
     */
    private static void doCSJNewCad(final String id, final String adid) {
        LogUpLoadUtils.i(TAG, "interstitialAdListener Cad正在执行");
        TTAdSdk.getAdManager().createAdNative(mActivity).loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(adid)
                .setExpressViewAcceptedSize(500, 500)
                .build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                MLog.i("ysw", "interstitialAdListenerCSJ onFailure" + msg + "code = " + code);
                LogUpLoadUtils.i(TAG, "interstitialAdListener Cad onFailure,错误信息为:" + msg);
                upLogAD(adid, id, "0", "3");
                ishaveCad = true;
                // Marks the attempt failed so doCAd moves on to the next location.
                cadOver = "-1";

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                //获取广告对象
                if (ad == null) {
                    return;
                }
                upLogAD(adid, id, "0", "4");
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                        MLog.i("ysw", "interstitialAdListenerCSJ onShow");
                        LogUpLoadUtils.i(TAG, "interstitialAdListener Cad onShow");
                        SendMessage("152");
                        upLogAD(adid, id, "0", "0");
                        SendCocosMessage(id, "204", "1");
                        ishaveCad = true;
                        cadOver = "1";
                        // Shares lastPlayTime with doCSJVideoCad and doNativeCad.
                        lastPlayTime = System.currentTimeMillis();

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                        upLogAD(adid, id, "0", "1");
                        MLog.i("ysw", "interstitialAdListenerCSJ onClick");
                        LogUpLoadUtils.i(TAG, "interstitialAdListener Cad onClick");
                        SendCocosMessage(id, "204", "2");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                        MLog.i("ysw", "interstitialAdListenerCSJ onClose");
                        LogUpLoadUtils.i(TAG, "interstitialAdListener Cad onClose");
                        upLogAD(adid, id, "0", "2");
                        SendCocosMessage(id, "204", "3");
                        ishaveCad = false;
                        doAdFail(id);
                        SendMessage("153");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                        SendCocosMessage(id, "204", "6");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                        upLogAD(adid, id, "0", "2");
                        MLog.i("ysw", "interstitialAdListenerCSJ onSkippedVideo");
                        LogUpLoadUtils.i(TAG, "interstitialAdListener Cad onSkippedVideo");
                        ishaveCad = false;
                        doAdFail(id);
                        SendCocosMessage(id, "204", "7");
                        SendMessage("153");

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                // Shows through the shared mttFullVideoAd field, which the load callback for this
                // request set.
                mttFullVideoAd.showFullScreenVideoAd(mActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }


    /**
     * Adds a NativeBanner to interstitialFrameLayout and reports the result through cadOver, like
     * the SDK loaders. Interstitial must have run first, or that field is null.
     */
    private static void doNativeCad(final String id, final String adid, final int location) {
        LogUpLoadUtils.i(TAG, "interstitialAdListener NativeCad正在执行,adid为" + adid);
        final AdListener listener = new AdListener() {
            @Override
            public void onAdReady() {
                // Ready only logs phase "4" and leaves cadOver at "0"; doCAd keeps waiting until
                // onAdShow or onAdFailed.
                MLog.i("ysw", "interstitialAdListenerYS onAdReady");
                LogUpLoadUtils.i(TAG, "interstitialAdListener NativeCad onAdReady");
                upLogAD(adid, id, "0", "4");
            }

            @Override
            public void onAdShow() {
                MLog.i("ysw", "interstitialAdListenerYS onAdShow");
                LogUpLoadUtils.i(TAG, "interstitialAdListener NativeCad onAdShow");
                SendMessage("152");
                SendCocosMessage(id, "203", "1");
                upLogAD(adid, id, "0", "0");
                ishaveCad = true;
                cadOver = "1";
                // A native interstitial also starts the video gap that isCanShowVideo checks.
                lastPlayTime = System.currentTimeMillis();
            }

            @Override
            public void onAdClick() {
                MLog.i("ysw", "interstitialAdListenerYS onAdClick");
                doSuccess(id);
                upLogAD(adid, id, "0", "1");
                // nativeInterstitial holds the most recently created view, so a click destroys
                // that one.
                nativeInterstitial.destroyAd2();
                SendMessage("153");
                ishaveCad = false;

            }

            @Override
            public void onAdClosed() {
                MLog.i("ysw", "interstitialAdListenerYS onAdClosed");
                LogUpLoadUtils.i(TAG, "interstitialAdListener NativeCad onAdClosed");
                ishaveCad = false;
                upLogAD(adid, id, "0", "2");
                // Closing is reported through doAdFail, while a click above is reported through
                // doSuccess.
                doAdFail(id);
                SendMessage("153");

            }

            @Override
            public void onAdFailed(String error) {
                MLog.i("ysw", "interstitialAdListenerYS onAdFailed");
                LogUpLoadUtils.i(TAG, "interstitialAdListener NativeCad onAdFailed.the err code is:" + error);
                ishaveCad = true;
                upLogAD(adid, id, "0", "3");
                // Sets ishaveCad and "-1" as the SDK error paths do, so doCAd tries the next
                // location.
                cadOver = "-1";
            }
        };
        nativeInterstitial = new NativeBanner(mActivity, mActivity, id, adid,
                location, listener);
        // Each call adds a new view to the shared container; every view gets the same
        // interstitialLayoutParams object.
        interstitialFrameLayout.addView(nativeInterstitial);
        nativeInterstitial.setLayoutParams(interstitialLayoutParams);
    }


    /**
     * Creates the top and bottom banner containers and adds them to the decor view. The sizes come
     * from the slot's BHP, BWP and BSP settings. With a 1080x2340 screen, BWP 80 and BHP 10, each
     * container is 864x234 px; BSP -50 gives a 50 px right margin, and 30 a 30 px left margin. If
     * any of the three settings is empty, all stay 0 and the containers wrap their content.
     */
    public static void Banner(final Activity activity, final String id) {
        int currentOrientation = activity.getResources().getConfiguration().orientation;


        // The screen size is read once and reused for later percentage sizes.
        if (screenHeight == 0 && screenWidth == 0) {
            Log.e("ysw", "获取屏幕的长宽");
            getScreen();
        }

        String BHP = ChannelTool.getBHP(id);
        String BSP = ChannelTool.getBSP(id);
        String BWP = ChannelTool.getBWP(id);
        int intBHP = 0;
        intBsp = 0;
        intBwp = 0;
        if (!TextUtils.isEmpty(BHP) && !TextUtils.isEmpty(BWP) && !TextUtils.isEmpty(BSP)) {
            intBHP = Integer.parseInt(BHP);
            intBsp = Integer.parseInt(BSP);
            intBwp = Integer.parseInt(BWP);
        }
        Log.i("yswAdmodel", "Admodel  IntBHP" + intBHP + "," + "IntBWP" + intBwp);
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait it also hides the navigation bar through hideBottomUIMenu.
            hideBottomUIMenu();
        }
        if (isFirstCreateTop) {
            LogUpLoadUtils.i(TAG, "BannerListener2 第一次创建顶部布局");
            // The decor view is cast to FrameLayout so the containers can be placed over the whole
            // window with gravity.
            bannerViewLayout = (FrameLayout) (activity.getWindow().getDecorView());
            framelayoutTop = new FrameLayout(activity);
            isFirstCreateTop = false;
        }
        if (isNeedDBanner) {
            // Without isNeedDBanner, paramsTop wraps its content even when percentages are
            // configured; paramsTop2 below is sized in either case.
            if (intBHP == 0 || intBwp == 0) {
                paramsTop = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            } else {
                paramsTop = new FrameLayout.LayoutParams(screenWidth * intBwp / 100, screenHeight * intBHP / 100);
            }
        } else {
            paramsTop = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        FrameLayout.LayoutParams paramsTop2;
        if (intBHP == 0 || intBwp == 0) {
            paramsTop2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            paramsTop2 = new FrameLayout.LayoutParams(screenWidth * intBwp / 100, screenHeight * intBHP / 100);
        }
        paramsTop2.gravity = Gravity.TOP | Gravity.CENTER;

        if (intBsp < 0) {
            paramsTop2.setMargins(0, 0, -intBsp, 0);
        } else if (intBsp > 0) {
            paramsTop2.setMargins(intBsp, 0, 0, 0);
        }

        paramsTop.gravity = Gravity.TOP | Gravity.CENTER;
        // addView with paramsTop2 replaces these params on the container, so paramsTop's lasting
        // use is as the params showNativeBanner gives the native banner view.
        framelayoutTop.setLayoutParams(paramsTop);
        bannerViewLayout.addView(framelayoutTop, paramsTop2);

        //底部的frameLayout
        if (isFirstCreateBottom) {
            LogUpLoadUtils.i(TAG, "BannerListener2 第一次创建底部布局");
            framelayoutBottom = new FrameLayout(activity);

            isFirstCreateBottom = false;
        }

        if (isNeedDBanner) {
            if (intBHP > 0 && intBwp > 0) {
                paramsBottom = new FrameLayout.LayoutParams(screenWidth * intBwp / 100, screenHeight * intBHP / 100);
            } else {
                paramsBottom = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            }
        } else {
            paramsBottom = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }

        final FrameLayout.LayoutParams paramsBottom2;

        // The bottom container is sized and shifted by the same rules as the top one, but anchored
        // to the bottom.
        if (intBHP > 0 && intBwp > 0) {
            paramsBottom2 = new FrameLayout.LayoutParams(screenWidth * intBwp / 100, screenHeight * intBHP / 100);
        } else {
            paramsBottom2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }

        paramsBottom2.gravity = Gravity.BOTTOM | Gravity.CENTER;

        if (intBsp < 0) {
            paramsBottom2.setMargins(0, 0, -intBsp, 0);
        } else if (intBsp > 0) {
            paramsBottom2.setMargins(intBsp, 0, 0, 0);
        }

        paramsBottom.gravity = Gravity.BOTTOM | Gravity.CENTER;
        framelayoutBottom.setLayoutParams(paramsBottom);
        bannerViewLayout.addView(framelayoutBottom, paramsBottom2);
    }

    /**
     * Fills screenWidth and screenHeight from mActivity's default display. From API 17 it uses
     * getRealMetrics, which includes the system bars; below that the metrics leave them out. An
     * exception is printed and leaves the previous values in place.
     */
    public static void getScreen() {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            Display display = mActivity.getWindowManager().getDefaultDisplay();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getMetrics(dm);
            } else {
                display.getRealMetrics(dm);
            }
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slot ids "104" and "129" use the top container, and "126" and "128" use the bottom one. Any
     * other id fails this location without loading.
     */
    private static void openCSJBanner(String id, final int location) {
        FrameLayout frameLayout = null;
        if (id.equals("104")) {
            frameLayout = AdModel.framelayoutTop;

        }
        if (id.equals("126")) {
            frameLayout = framelayoutBottom;
        }
        if (id.equals("128")) {
            frameLayout = framelayoutBottom;
        }
        if (id.equals("129")) {
            frameLayout = AdModel.framelayoutTop;
        }
        if (frameLayout == null) {
            Log.e("BannerListenerCSJ", "frameLayout为空");
            LogUpLoadUtils.i(TAG, "BannerListener 添加banner的布局为空,return.广告位id:" + id);
            badOver = "-1";
            return;
        }
        // The ad id is looked up on the UI thread when this runs, for the location doBad passed
        // in.
        final String adId = ChannelTool.getADID(id, location);
        MLog.e("bannerlistener", "普通 banneradid" + adId);
        LogUpLoadUtils.i(TAG, "BannerListener 开始执行openBanner普通banner.广告位id:" + id);
        final FrameLayout finalFrameLayout = frameLayout;
        // Loads one banner express ad at a 500x60 accepted size and renders it; the result reaches
        // doBad's loop through badOver.
        TTAdSdk.getAdManager().createAdNative(mActivity).loadBannerExpressAd(
                new AdSlot.Builder()
                        .setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(500, 60)
                        .build(),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        MLog.i("ysw", "BannerListenerCSJ onAdFailed" + "code = " + code + " " + "mes = " + msg);
                        LogUpLoadUtils.i(TAG, "BannerListener BannerAd onAdFailed,错误信息为:code = " + code + "" + " mes = " + msg + ",广告id为:" + adId);
                        upLogAD(adId, id, "0", "3");
                        ishavebanner = 0;
                        badOver = "-1";
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // An empty or null result returns without setting badOver, so doBad waits
                        // until its 60000 ms limit.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        TTNativeExpressAd mTTAd = ads.get(0);
                        if (mTTAd == null) {
                            return;
                        }
                        upLogAD(adId, id, "0", "4");
                        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                MLog.i("ysw", "BannerListenerCSJ onAdClick");
                                LogUpLoadUtils.i(TAG, "BannerListener BannerAd onAdClick");
                                upLogAD(adId, id, "0", "1");
                                SendCocosMessage(id, "202", "2");
                                ishavebanner = 0;
                            }

                            @Override
                            public void onAdShow(View view, int type) {

                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                MLog.i("ysw", "BannerListenerCSJ onRenderFail" + "code = " + code + " " + "mes = " + msg);
                                LogUpLoadUtils.i(TAG, "BannerListener BannerAd onRenderFail,错误信息为:code = " + code + " " + "mes = " + msg + ",广告id为:" + adId);
                                upLogAD(adId, id, "0", "3");
                                ishavebanner = 0;
                                badOver = "-1";
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // The container is emptied first so it holds only the newly
                                // rendered banner.
                                finalFrameLayout.removeAllViews();
                                finalFrameLayout.addView(view);
                                MLog.i("ysw", "BannerListenerCSJ onRenderSuccess");
                                LogUpLoadUtils.i(TAG, "BannerListener OppoBannerAd onRenderSuccess");
                                ishavebanner = 1;
                                upLogAD(adId, id, "0", "0");
                                SendCocosMessage(id, "202", "1");
                                badOver = "1";
                            }
                        });
                        // Choosing a dislike option is handled as a close: the banner is removed,
                        // ishavebanner is cleared, and SendMessage("150") plus a "202", "3" report
                        // are sent.
                        mTTAd.setDislikeCallback(AdModel.mActivity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int position, String value) {
                                MLog.i("ysw", "BannerListenerCSJ onAdClosed");
                                LogUpLoadUtils.i(TAG, "BannerListener BannerAd onAdClose");
                                upLogAD(adId, id, "0", "2");
                                SendCocosMessage(id, "202", "3");
                                ishavebanner = 0;
                                SendMessage("150");
                                finalFrameLayout.removeAllViews();
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onRefuse() {

                            }

                            @Override
                            public void onShow() {

                            }
                        });

                        if (mTTAd != null) {
                            mTTAd.render();
                        }
                    }
                });
    }


    /**
     * Native banner counterpart of openCSJBanner. It maps the same four slot ids to the same
     * containers and also takes the params Banner stored, so Banner must have run first, which
     * doBad ensures. The NativeBanner listener reports the outcome through badOver and shows or
     * hides the container.
     */
    private static void showNativeBanner(String id, int location) {
        FrameLayout frameLayout = null;
        FrameLayout.LayoutParams param = null;
        if (id.equals("104")) {
            frameLayout = AdModel.framelayoutTop;
            param = paramsTop;
        }
        if (id.equals("126")) {
            frameLayout = framelayoutBottom;
            param = paramsBottom;

        }
        if (id.equals("128")) {
            frameLayout = framelayoutBottom;
            param = paramsBottom;
        }
        if (id.equals("129")) {
            frameLayout = AdModel.framelayoutTop;
            param = AdModel.paramsTop;
        }
        if (frameLayout == null) {
            Log.e("BannerListenerNA", "frameLayout为空");
            LogUpLoadUtils.i(TAG, "BannerListener 添加NativeBanner的布局为空,return.广告位id:" + id);
            badOver = "-1";
            return;
        }
        LogUpLoadUtils.i(TAG, "BannerListener 开始执行NativeBanner原生banner.广告位id:" + id);
        String adid = ChannelTool.getADID(id, location);

        final FrameLayout finalFrameLayout = frameLayout;
        final AdListener listener = new AdListener() {
            @Override
            public void onAdReady() {
                MLog.i("ysw", "BannerListenerNA onAdReady" + adid);
                LogUpLoadUtils.i(TAG, "BannerListener NativeBanner onAdReady");
                upLogAD(adid, id, "0", "4");
                // The container is made visible again here because this listener's click and close
                // handlers set it to GONE.
                finalFrameLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdShow() {
                MLog.i("ysw", "BannerListenerNA onAdShow");
                LogUpLoadUtils.i(TAG, "BannerListener NativeBanner onAdShow");
                finalFrameLayout.setVisibility(View.VISIBLE);
                ishavebanner = 1;
                upLogAD(adid, id, "0", "0");
                SendCocosMessage(id, "202", "1");
                // Setting "1" ends doBad's search on this location.
                badOver = "1";
            }

            @Override
            public void onAdClick() {
                MLog.i("ysw", "BannerListenerNA onAdClick");
                LogUpLoadUtils.i(TAG, "BannerListener NativeBanner onAdClick");
                upLogAD(adid, id, "0", "1");
                SendCocosMessage(id, "202", "2");
                // Destroys the view in the static field, which is the native banner created most
                // recently.
                nativeBanner.destroyAd2();
                ishavebanner = 0;
                finalFrameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
                MLog.i("ysw", "BannerListenerNA onAdClosed");
                LogUpLoadUtils.i(TAG, "BannerListener NativeBanner onAdClosed");
                upLogAD(adid, id, "0", "2");
                finalFrameLayout.setVisibility(View.GONE);
                ishavebanner = 0;
                SendMessage("150");
                SendCocosMessage(id, "202", "3");
            }

            @Override
            public void onAdFailed(String error) {
                MLog.i("ysw", "BannerListenerNA onAdFailed");
                LogUpLoadUtils.i(TAG, "BannerListener NativeBanner onAdFailed,错误信息为:" + error + ",广告为id:" + adid);
                upLogAD(adid, id, "0", "3");
                ishavebanner = 0;
                // Marks the attempt failed so doBad tries the next location.
                badOver = "-1";
            }
        };
        // A new view is built on each call; doBad's doClearBanner call has already emptied the
        // containers beforehand.
        nativeBanner = new NativeBanner(mActivity, mActivity,
                id, adid, location, listener);
        frameLayout.addView(nativeBanner);
        nativeBanner.setLayoutParams(param);

    }

    /**
     * On API 12 to 18 it hides only the navigation bar. From API 19 it adds sticky immersive mode
     * and full screen, so the bars come back only briefly after a swipe. On API 11 and below it
     * does nothing.
     */
    static void hideBottomUIMenu() {
        // 隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = mActivity.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    // 插屏
    private static void Interstitial(Activity activity) {
        if (interstitialLayout == null) {
            interstitialLayout = (FrameLayout) (activity.getWindow().getDecorView());
            interstitialFrameLayout = new FrameLayout(activity);
                interstitialLayoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                int currentOrientation = activity.getResources()
                        .getConfiguration().orientation;
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    int width = UIUtil.getScreenWidth(activity);
                    interstitialLayoutParams.width = width;
                    interstitialLayoutParams.height = width;
                    interstitialLayoutParams.setMargins(20, 20, 20, 20);
                } else {
                    interstitialLayoutParams.setMargins(100, 60, 100, 60);
                }
                interstitialLayoutParams.gravity = Gravity.CENTER;

                interstitialFrameLayout.setLayoutParams(interstitialLayoutParams);
                interstitialLayout.addView(interstitialFrameLayout, interstitialLayoutParams);
        }
    }


    /**
     * Posts the clearing to the UI thread. Called from the UI thread, runOnUiThread runs it at
     * once, so no new ad added afterwards is removed.
     */
    public static void doClearBanner() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (framelayoutTop != null) {
                    LogUpLoadUtils.i(TAG, "BannerListener2 framelayoutTop移除所有view");
                    framelayoutTop.removeAllViews();
                    ishavebanner = 0;
                }
                if (framelayoutBottom != null) {
                    LogUpLoadUtils.i(TAG, "BannerListener2 framelayoutBottom移除所有view");
                    framelayoutBottom.removeAllViews();
                    ishavebanner = 0;
                }
            }
        });
    }

    /**
     * Tracks, per slot id, the time of the last refresh in the "idBannertable" preferences and
     * returns whether a refresh is due. With nothing stored, the default is now, which gives a gap
     * of 0, returns true and stores the time. If t is stored, t+2500 gives a gap of 2 and returns
     * false, and t+4000 gives 4, returns true and stores the new time. A gap of exactly 1 to 3
     * seconds returns false.
     */
    private static boolean isNeedRefreshBanner(String id) {
        long curTime = System.currentTimeMillis();
        SharedPreferences prefs = mActivity.getSharedPreferences("idBannertable", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        int gapCount = getGapCount(prefs.getLong(id, curTime), curTime);
        if (gapCount > 3) {
            editor.putLong(id, curTime);
            // commit writes synchronously, so the stored time is on disk before true is returned.
            editor.commit();
            return true;
        } else if (gapCount == 0) {
            editor.putLong(id, curTime);
            editor.commit();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Whole seconds between the two millisecond times, cut toward zero: 3999 ms gives 3, and a
     * start after the end gives a negative count.
     */
    private static int getGapCount(long startDate, long endDate) {
        MLog.i("ysw", "ChannelTooldoadstartDate" + startDate + "   endDate" + endDate + "     id");
        return (int) ((endDate - startDate) / 1000);
    }


    /**
     * Numeric ids of 100 or more are sent unchanged as the failure message, and smaller ones send
     * "115" instead; "104" sends "104", and "5" sends "115". A non-numeric id throws
     * NumberFormatException to the caller.
     */
    private static void doAdFail(String failId) {
        MLog.e("xybAdFail", " id = " + failId);
        if (Integer.valueOf(failId) >= 100) {
            SendMessage(failId);
            MLog.e("xybAdFail", " msg = " + failId);
        } else {
            SendMessage("115");
            MLog.e("xybAdFail", " msg = " + "115");
        }
    }

    /**
     * Uses the same rule as doAdFail, with "102" as the message for ids under 100.
     */
    private static void doCancel(String cancelId) {
        if (Integer.valueOf(cancelId) >= 100) {
            SendMessage(cancelId);
        } else {
            SendMessage("102");
        }
    }

    /**
     * Success is reported by sending the slot id itself as the message.
     */
    private static void doSuccess(String successId) {
        MLog.e("xybAdSuccess", " id = " + successId);
        SendMessage(successId);
    }

    /**
     * Starts the splash ad for a slot on the caller's thread. When channel 23 is configured for
     * the first location, it opens SplashActivity with the slot id and location 0. For slot "103",
     * when isInit reports false, every path that shows no splash starts the game activity instead
     * and finishes this one. Forms other than splash and resume-splash do nothing.
     */
    public static void doKaipingAD(String id, Activity activity) {
        if (isNetworkConnected(activity)) {
            if (ChannelTool.hasAd(id).equals("1")) {
                ID = id;
                LOCATION = 0;
                // No locations means no splash; for slot "103" the game starts directly.
                if (ChannelTool.getAdsLength(id) == 0) {
                    if (!AdModel.isInit() && id.equals("103")) {
                        Intent intent = new Intent(AdModel.GameActivityName);
                        intent.setPackage(activity.getPackageName());
                        activity.startActivity(intent);
                        // isInit is asked again, through a fresh reflective call, before
                        // finishing.
                        if (!AdModel.isInit()) {
                            activity.finish();
                        }
                    }
                    return;
                }
                int adForm = ChannelTool.getADForm(ID);
                switch (adForm) {
                    case INT_ADTYPE_KAIPING:
                    case INT_ADTYPE_RESUMEKAIPING:
                        int channelName = ChannelTool.getChannelName(ID, LOCATION);
                        MLog.e("ysw", "Admodel channelName" + channelName);
                        switch (channelName) {
                            case 23:
                                MLog.e("ysw", "Admodel SplashActivity");
                                LogUpLoadUtils.i(TAG, "跳转SplashActivity");
                                Intent intent = new Intent(activity, SplashActivity.class);
                                intent.putExtra("ID", ID);
                                intent.putExtra("LOCATION", LOCATION);
                                activity.startActivity(intent);
                                // The current activity is finished only for slot "103" when isInit
                                // reports false.
                                if (!AdModel.isInit() && id.equals("103")) {
                                    activity.finish();
                                }
                                break;
                            default:
                                if (!AdModel.isInit() && id.equals("103")) {
                                    Intent intent2 = new Intent(GameActivityName);
                                    intent2.setPackage(activity.getPackageName());

                                    activity.startActivity(intent2);
                                    if (!AdModel.isInit()) {
                                        activity.finish();
                                    }
                                }
                                break;
                        }
                        break;
                }
            } else {
                MLog.e("ysw", "Admodel no kaiping");
                LogUpLoadUtils.i(TAG, "当前无开屏广告");
                if (!AdModel.isInit() && id.equals("103")) {
                    Intent intent3 = new Intent(GameActivityName);
                    intent3.setPackage(activity.getPackageName());
                    activity.startActivity(intent3);
                    if (!AdModel.isInit()) {
                        activity.finish();
                    }
                }
            }

        } else {
            if (!AdModel.isInit() && id.equals("103")) {
                Intent intent4 = new Intent(GameActivityName);
                intent4.setPackage(activity.getPackageName());
                activity.startActivity(intent4);
                if (!AdModel.isInit()) {
                    activity.finish();
                }
            }

        }
    }

    /**
     * Calls the static one-argument U3dPlugin.SendMessage by reflection. If the first call throws,
     * it tries the same call once more, and a second failure is only printed.
     */
    public static void SendMessage(String id) {
        Log.i("admodel", "发送了id" + id);
        //通过反射调用U3dPlugin.SendMessage(id)。
        try {
            Class classType = Class.forName("com.xstargame.sdk.U3dPlugin");
            Method m = classType.getDeclaredMethod("SendMessage", String.class);
            m.setAccessible(true);
            m.invoke(null, id);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Class classType = Class.forName("com.xstargame.sdk.U3dPlugin");
                Method m = classType.getDeclaredMethod("SendMessage", String.class);
                m.setAccessible(true);
                m.invoke(null, id);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }

    /**
     * Sends the three-part slot, type and state report only when isCocosGame returns true, so each
     * call makes that reflective check first. Failures are printed and not retried.
     */
    public static void SendCocosMessage(String mID,String adtype,String adstate) {
        if(!isCocosGame()){//判断是否游戏是否是cocos项目，是返回true,不是返回false;
            return;
        }
        Log.i("admodel", "SendCocosMessage:" + mID +"  ,adType:"+ adtype +"  ,adState:"+ adstate);
        //通过反射调用U3dPlugin.SendMessage(id, adtype, adstate)。
        try {
            Class classType = Class.forName("com.xstargame.sdk.U3dPlugin");
            Method m = classType.getDeclaredMethod("SendMessage", String.class,String.class, String.class);
            m.setAccessible(true);
            m.invoke(null, mID, adtype ,adstate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //判断游戏是否是cocos项目
    public static boolean isCocosGame() {
        try {
           Class classType = Class.forName("com.xstargame.sdk.U3dPlugin");
           Method m = classType.getDeclaredMethod("getIsCocos");
           m.setAccessible(true);
           Boolean isCocos = (Boolean) m.invoke(null);
           Log.i("admodel", "是否为cocos项目" + isCocos.booleanValue());
           LogUpLoadUtils.i(TAG, "游戏是否为cocos项目" + isCocos.booleanValue());
           return isCocos;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("admodel", "是否为cocos项目false");
            return false;
        }
    }

    //广告回调
    public static void ADSendMessage(String id,String adstate) {

        // 创建json对象
        Log.i("yswadmodel", "ADSendMessage开始执行，id：" + id + ",adState:" + adstate);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);  //广告位id
            jsonObject.put("adstate", adstate); //广告状态值
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            Class classType = Class.forName("com.unity3d.player.UnityPlayer");
            Method m = classType.getDeclaredMethod("UnitySendMessage", String.class, String.class, String.class);
            m.setAccessible(true);
            m.invoke(null, "UnityCallSDK", "ADState", jsonObject.toString());
            Log.i("yswadmodel", "ADSendMessage执行完毕,jsonObject:" + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Class classType = Class.forName("com.unity3d.player.UnityPlayer");
                Method m = classType.getDeclaredMethod("UnitySendMessage", String.class, String.class, String.class);
                m.setAccessible(true);
                m.invoke(null, "UnityCallSDK", "ADState", jsonObject.toString());
                Log.i("yswadmodel", "ADSendMessage执行完毕3,jsonObject:" + jsonObject.toString());
            } catch (Exception e2) {
                e2.printStackTrace();
                Log.i("yswadmodel", "ADSendMessage执行失败");
            }
        }
    }

    /**
     * Forwards an ad log entry to U3dPlugin.upLogAd by reflection. Every caller in this class
     * passes "0" as state, and the stage goes in adphase. Failures are only printed.
     */
    public static void upLogAD(String adid, String id, String state, String adphase) {
        try {
            Class classType = Class.forName("com.xstargame.sdk.U3dPlugin");
            Method m = classType.getDeclaredMethod("upLogAd", String.class, String.class, String.class, String.class);
            m.setAccessible(true);
            m.invoke(null, adid, id, state, adphase);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns false for a null context and when no network is active; otherwise it returns the
     * active network's isAvailable result.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                MLog.i("AdMode", "当前网络可用");
                return mNetworkInfo.isAvailable();
            }
        }
        MLog.i("AdMode", "当前网络不可用");
        return false;
    }

    public static void clickNativeAd() {
    }

    /**
     * Reflective call to the four-argument U3dPlugin.SendMessage, with one attempt only; an
     * exception is printed.
     */
    public static void SendMessageOfAd(String id, String byteImage, String first, String second) {
        Log.i("yswadmodel", "ADSendMessage开始执行，id：" + id + ",byteImage:" + byteImage);

        //通过反射调用U3dPlugin.SendMessage(id, byteImage, first, second)。
        try {
            Class classType = Class.forName("com.xstargame.sdk.U3dPlugin");
            Method m = classType.getDeclaredMethod("SendMessage", String.class, String.class, String.class, String.class);
            m.setAccessible(true);
            m.invoke(null, id, byteImage, first, second);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads U3dPlugin.getORInit by reflection; any exception, including a null result that fails
     * unboxing, yields false, which doKaipingAD treats as permission to start the game activity
     * and finish.
     */
    public static boolean isInit() {
        try {
            Class classType = Class.forName("com.xstargame.sdk.U3dPlugin");
            Method m = classType.getDeclaredMethod("getORInit");
            m.setAccessible(true);
            Boolean isOrigin = (Boolean) m.invoke(null);
            Log.i("admodel", "是否改了初始化" + isOrigin.booleanValue());
            LogUpLoadUtils.i(TAG, "游戏是否修改了初始化流程" + isOrigin.booleanValue());
            return isOrigin;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("admodel", "是否改了初始化false");
            return false;
        }
    }

    /**
     * Builds the SDK configuration from appId and isDebug and initializes TTAdSdk with the given
     * context. Call it before any ad load here, since every loader comes from
     * TTAdSdk.getAdManager().
     */
    public static void initAdSdk(Context context, String appId, boolean isDebug) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(isDebug) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(true)
                .needClearTaskReset()
                .build();
        TTAdSdk.init(context, config);
    }
}
