/*
 * Runs the game's side of the ad library in order and prints every message the game receives. It
 * opens the splash ad, banners at top and bottom, an interstitial and a reward video. Each step
 * calls AdModel, then drives Robolectric's main looper until the expected U3dPlugin message
 * arrives and the ad threads are idle, then prints what came in. seenPlugin and seenUnity keep the
 * printing incremental across steps.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.unity3d.player.UnityPlayer;
import com.xstargame.sdk.U3dPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The game's part, run under Robolectric: `mvn -q test -Dtest=Example`. Not a test; it asserts
 * nothing and prints what the game receives from the ad library.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /** Stands in for the game's activity, opened by the action AdModel.GameActivityName. */
    public static class GameActivity extends Activity {
    }

    /**
     * How many entries of U3dPlugin.received and UnityPlayer.received are already printed;
     * received() starts from here, so each message is printed once.
     */
    private int seenPlugin;
    private int seenUnity;

    @Test
    public void run() throws InterruptedException {
        // AdModel.isCocosGame follows this flag, and SendCocosMessage sends nothing while it is
        // false, so it is set before anything else.
        U3dPlugin.isCocos = true;
        Activity launcher = Robolectric.buildActivity(GameActivity.class).setup().get();
        // AdModel is made with the launcher before initAdSdk, as Game.start does; ChannelTool
        // reads its assets through AdModel.mActivity.
        new AdModel(launcher);
        AdModel.initAdSdk(launcher, "5001234", true);

        step("doKaipingAD(103)");
        AdModel.doKaipingAD("103", launcher);
        // Takes the intent the launcher started, so SplashActivity is built with the same extras.
        Intent toSplash = opened(launcher);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        // Advances the virtual clock six seconds so the splash's delayed work runs; after that the
        // splash has started the game activity that opened(splash) picks up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Activity game = Robolectric.buildActivity(GameActivity.class, opened(splash)).setup().get();
        // AdModel is made again with the activity now on screen, as at start with the launcher.
        new AdModel(game);
        received();

        step("doAd(104), top banner");
        AdModel.doAd("104", game);
        // The log line for the first ad id of slot 104 shows the request got past loading; the
        // loop also waits for doAd's thread to finish.
        pumpUntil("upLogAd 945104001 104 0 0");
        step("doAd(126), bottom banner");
        AdModel.doAd("126", game);
        pumpUntil("upLogAd 945126001 126 0 0");

        step("doAd(110), interstitial, then the person closes it");
        AdModel.doAd("110", game);
        pumpUntil("SendMessage 110 203 1");
        press("Close");
        received();

        step("doAd(120), reward video, watched to its end and closed");
        AdModel.doAd("120", game);
        pumpUntil("SendMessage 120 205 1");
        // Sixteen seconds of virtual time let the video play through before its Close button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        press("Close");
        received();
    }

    private static void step(String what) {
        System.out.println("== " + what);
    }

    /**
     * Pops the next intent started from this activity, so each started activity is seen once; it
     * expects that one was started. An explicit intent prints its class and LOCATION (-1 when
     * absent), an implicit one its action.
     */
    private Intent opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        received();
        System.out.println("  opened " + (intent.getComponent() != null
                ? intent.getComponent().getShortClassName() + " LOCATION=" + intent.getIntExtra("LOCATION", -1)
                : intent.getAction()) + (from.isFinishing() ? ", caller finished" : ""));
        return intent;
    }

    /**
     * Prints only entries added since the last call, advancing the two counters as it goes.
     */
    private void received() {
        for (; seenPlugin < U3dPlugin.received.size(); seenPlugin++) {
            System.out.println("  U3dPlugin." + U3dPlugin.received.get(seenPlugin));
        }
        for (; seenUnity < UnityPlayer.received.size(); seenUnity++) {
            System.out.println("  UnityPlayer.UnitySendMessage " + UnityPlayer.received.get(seenUnity));
        }
    }

    /** Runs the main looper while doAd's thread waits, until it is done: ten seconds at most. */
    private void pumpUntil(String message) throws InterruptedException {
        // At most 200 rounds of 50 ms, about ten seconds; it also stops early when the message is
        // there, isRecycler is false and both badOver and cadOver read "0". Unlike Game.pumpUntil
        // it asserts nothing on timeout.
        for (int i = 0; i < 200 && !(U3dPlugin.received.contains(message) && !AdModel.isRecycler
                && AdModel.badOver.equals("0") && AdModel.cadOver.equals("0")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle runs UI work posted in the last sleep before printing.
        shadowOf(Looper.getMainLooper()).idle();
        received();
    }

    /** The person presses the button with this text in the ad on screen. */
    private static void press(String text) {
        // The idle after the click runs whatever the click handler posted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order that returns the first Button whose text equals the given
     * text exactly, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
