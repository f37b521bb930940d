/*
 * Once a full-screen video of slot 110 has been shown and closed, location three is skipped on the
 * next request within the RDI time. The slot then goes on to its native ad.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.view.Gravity;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xstargame.sdk.U3dPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InterstitialVideoDelayTest {
    @Test
    public void channel38IsSkippedWithinRdiSecondsOfTheLastShow() {
        Activity activity = Game.start();
        TTAdSdk.setUnfilled("946110001");
        AdModel.doAd("110", activity);
        Game.pumpUntil("SendMessage 110 204 1");
        Game.press("Close");

        // The second location is now unfilled, so the request must pass it and reach location
        // three or four.
        TTAdSdk.setUnfilled("946110002");
        AdModel.doAd("110", activity);
        Game.pumpUntil("SendMessage 110 203 1");
        assertTrue(Game.container(activity, Gravity.CENTER_VERTICAL).getChildAt(0) instanceof NativeBanner);
        // No message names 946110003, so that location was not even tried.
        assertTrue(U3dPlugin.received.stream().noneMatch(message -> message.contains("946110003")));
        assertEquals(0, Game.count("SendMessage 110 203 4"));
    }
}
