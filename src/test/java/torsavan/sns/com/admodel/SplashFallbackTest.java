/*
 * Marks 887103001 unfilled in the stub SDK, so the splash at location 0 gets an error instead of
 * an ad. That SplashActivity must then start itself again with LOCATION 1, whose ad 887103002
 * loads and, after about five and a half seconds, leads to the game activity.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashFallbackTest {
    @Test
    public void failedEntryOpensTheNextChannel23Entry() {
        Activity activity = Game.start();
        TTAdSdk.setUnfilled("887103001");
        AdModel.doKaipingAD("103", activity);
        // Robolectric only records started activities, so the intent doKaipingAD sent is built
        // into an activity by hand, and the same is done for the next one.
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class, Game.opened(activity)).setup().get();
        Game.idle();
        Intent next = Game.opened(first);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("LOCATION", -1));

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        Game.idle();
        assertTrue(Game.got("upLogAd 887103002 103 0 0"));
        Game.idleFor(5500);
        assertEquals(AdModel.GameActivityName, Game.opened(second).getAction());
    }
}
