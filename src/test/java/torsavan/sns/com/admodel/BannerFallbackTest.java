/*
 * A banner slot whose first ad id is unfilled falls through to its next location. When every
 * location of a slot fails, that is reported to the game once.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.view.Gravity;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BannerFallbackTest {
    @Test
    public void failedLocationTriesTheNextAndAllFailedIsReportedOnce() {
        Activity activity = Game.start();
        // 945126001 unfilled: slot 126 logs that id with a trailing 3, still puts a NativeBanner
        // in the bottom container and sends no SendMessage 150.
        TTAdSdk.setUnfilled("945126001");
        AdModel.doAd("126", activity);
        Game.pumpUntil("SendMessage 126 202 1");
        assertTrue(Game.got("upLogAd 945126001 126 0 3"));
        assertTrue(Game.container(activity, Gravity.BOTTOM).getChildAt(0) instanceof NativeBanner);
        assertEquals(0, Game.count("SendMessage 150"));

        // With both ids of slot 104 unfilled, SendMessage 150 appears exactly once and slot 104
        // sends one message, "104 202 4".
        TTAdSdk.setUnfilled("945104001");
        TTAdSdk.setUnfilled("945104002");
        AdModel.doAd("104", activity);
        Game.pumpUntil("SendMessage 104 202 4");
        assertTrue(Game.got("upLogAd 945104002 104 0 3"));
        assertEquals(1, Game.count("SendMessage 150"));
        assertEquals(1, Game.count("SendMessage 104"));
    }
}
