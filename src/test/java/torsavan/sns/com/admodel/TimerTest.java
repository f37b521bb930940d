/*
 * startTimer 126 must call doAd on a repeating timer: nothing within the first two seconds, then
 * two 202 1 messages. The static timer is cancelled at the end so it stops firing.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    @Test
    public void repeatsDoAdEveryAdTimeSeconds() {
        Activity activity = Game.start();
        AdModel adModel = new AdModel(activity);
        adModel.startTimer("126");
        Game.pump(2000);
        assertEquals(0, Game.count("SendMessage 126 202 1"));
        Game.pumpUntil(() -> Game.count("SendMessage 126 202 1") == 2, "two timed banners");
        AdModel.mTimer.cancel();
    }
}
