/*
 * When every location of slot 110 is unfilled, the game gets one failure message and a later
 * request for slot 110 is loaded again from the first location.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Apart from the fallback test: a shown video would hold channel 38 back. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAllFailedTest {
    @Test
    public void allLocationsFailedIsReportedAndLiftsTheRefusal() {
        Activity activity = Game.start();
        // All four ad ids of slot 110 are unfilled.
        for (String adId : new String[]{"946110001", "946110002", "946110003", "946110004"}) {
            TTAdSdk.setUnfilled(adId);
        }
        AdModel.doAd("110", activity);
        Game.pumpUntil("SendMessage 110 203 4");
        assertTrue(Game.got("upLogAd 946110004 110 0 3"));
        assertEquals(1, Game.count("SendMessage 110"));

        // The second request logs the first location's failure again, so the earlier failure does
        // not block it.
        AdModel.doAd("110", activity);
        Game.pumpUntil(() -> Game.count("upLogAd 946110004 110 0 3") == 2, "second round of loads");
        assertEquals(2, Game.count("upLogAd 946110001 110 0 3"));
    }
}
