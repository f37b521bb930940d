/*
 * Plays reward video 120 and closes it early, which must log 205 7 and never 205 6. A new request
 * right after is refused with a toast and one upLogAd line ending 0 4, while a request five
 * seconds later plays again.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoRulesTest {
    @Test
    public void closedBeforeTheRewardFailsAndARequestWithinFiveSecondsIsRefused() {
        Activity activity = Game.start();
        AdModel.doAd("120", activity);
        Game.pumpUntil("SendMessage 120 205 1");
        Game.idleFor(10000);
        Game.press("Close");
        assertTrue(Game.got("SendMessage 120 205 7"));
        assertFalse(Game.got("SendMessage 120 205 6"));

        AdModel.doAd("120", activity);
        Game.pumpUntil("SendMessage 120 205 4");
        assertEquals("请求过于频繁，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Game.count("upLogAd 947120001 120 0 4"));

        // The first 205 1 is already in the log, so the lambda form waits for a second one by
        // count instead of matching the text again.
        Game.pump(5000);
        AdModel.doAd("120", activity);
        Game.pumpUntil(() -> Game.count("SendMessage 120 205 1") == 2, "second video");
    }
}
