/*
 * An unfilled first location of slot 110 falls through to a full-screen video at the second.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InterstitialFallbackTest {
    @Test
    public void failedLocationTriesTheNextFullScreenVideo() {
        Activity activity = Game.start();
        TTAdSdk.setUnfilled("946110001");
        AdModel.doAd("110", activity);
        // The video's messages use 204 rather than 203; closing it sends "110 204 3".
        Game.pumpUntil("SendMessage 110 204 1");
        assertTrue(Game.got("upLogAd 946110001 110 0 3"));
        assertTrue(Game.got("upLogAd 946110002 110 0 0"));
        // The fallback succeeded, so no all-failed message was sent.
        assertEquals(0, Game.count("SendMessage 110 203 4"));
        Game.press("Close");
        assertTrue(Game.got("SendMessage 110 204 3"));
    }
}
