/*
 * Helpers that play the game's part in the tests. start gives a fresh activity with AdModel made
 * and the SDK initialised. pumpUntil, pump and idle drive the main looper while doAd's thread
 * works. count and got read U3dPlugin.received, and find, press and container locate views the
 * library added.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;
import com.xstargame.sdk.U3dPlugin;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: does the game's part and reads what the game receives. */
final class Game {
    private Game() {
    }

    /** A game activity with AdModel made and the ad SDK initialised; the stand-ins emptied. */
    static Activity start() {
        // Both lists are static and keep growing across calls, so they are cleared before each
        // test counts exact messages.
        U3dPlugin.received.clear();
        UnityPlayer.received.clear();
        U3dPlugin.isCocos = true;
        // MessagesTest sets orInit to true, so it is reset here for the next start.
        U3dPlugin.orInit = false;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new AdModel(activity);
        AdModel.initAdSdk(activity, "5001234", true);
        return activity;
    }

    static int count(String message) {
        // Counts exact, whole-string matches only; "SendMessage 104" does not match "SendMessage
        // 104 202 1".
        return Collections.frequency(U3dPlugin.received, message);
    }

    static boolean got(String message) {
        return count(message) > 0;
    }

    static void pumpUntil(String message) {
        pumpUntil(() -> got(message), message);
    }

    /** Runs the main looper until the condition holds and doAd's thread is done: 10 s at most. */
    static void pumpUntil(BooleanSupplier condition, String what) {
        // 200 rounds of pump(50) allow about ten seconds of real time. The loop also waits until
        // isRecycler is false and badOver and cadOver read "0", so no ad thread is still
        // mid-request when the test goes on.
        for (int i = 0; i < 200 && !(condition.getAsBoolean() && !AdModel.isRecycler
                && AdModel.badOver.equals("0") && AdModel.cadOver.equals("0")); i++) {
            pump(50);
        }
        idle();
        // The failure message lists everything received, which shows which step went missing.
        assertTrue("not received: " + what + " in " + U3dPlugin.received, condition.getAsBoolean());
    }

    /**
     * Idles before and after a real sleep, so work posted from another thread during the sleep
     * runs on the main looper.
     */
    static void pump(long millis) {
        idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves Robolectric's virtual clock and runs delayed tasks; no real time passes.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The person presses the button with this text in the dialog on screen. */
    static void press(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), text).performClick();
        idle();
    }

    static View find(View view, String text) {
        // Matches any TextView, Buttons included, by exact text; the first match depth-first in
        // child order wins, and null means none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /** The container that the library added to the window with this vertical gravity. */
    static FrameLayout container(Activity activity, int verticalGravity) {
        // Only the decor view's direct children are searched, which is where the library adds its
        // containers.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // The mask keeps the vertical part, so a container laid out with TOP | CENTER is found
            // by TOP, and the centre box by CENTER_VERTICAL.
            if (params instanceof FrameLayout.LayoutParams
                    && (((FrameLayout.LayoutParams) params).gravity & Gravity.VERTICAL_GRAVITY_MASK) == verticalGravity) {
                return (FrameLayout) child;
            }
        }
        throw new AssertionError("no container with gravity " + verticalGravity);
    }

    /** The activity that this one started, or null. */
    static Intent opened(Activity from) {
        // Pops the intent, so a second call returns the next started activity or null.
        return shadowOf(from).getNextStartedActivity();
    }
}
