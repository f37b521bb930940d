/*
 * Plays reward video 120 to its end and checks the order of messages. After fifteen seconds 205 5
 * is logged but no bare SendMessage 120 yet. Only Close sends it, together with 205 6 and the
 * ADState call to Unity.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    @Test
    public void watchedToItsEndAndClosedIsRewarded() {
        Activity activity = Game.start();
        AdModel.doAd("120", activity);
        Game.pumpUntil("SendMessage 120 205 1");
        Game.idleFor(15000);
        assertTrue(Game.got("SendMessage 120 205 5"));
        // The bare SendMessage 120 must wait for Close, even though 205 1 and 205 5 are already
        // logged.
        assertFalse(Game.got("SendMessage 120"));
        Game.press("Close");
        assertTrue(Game.got("SendMessage 120"));
        assertTrue(Game.got("SendMessage 120 205 6"));
        assertTrue(UnityPlayer.received.contains("UnityCallSDK ADState {\"id\":\"120\",\"adstate\":\"120\"}"));
    }
}
