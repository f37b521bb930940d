/*
 * Only one interstitial of slot 110 is on screen at a time; a new one can be shown after the
 * person closes it.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    @Test
    public void oneInterstitialAtATimeUntilThePersonClosesIt() {
        Activity activity = Game.start();
        AdModel.doAd("110", activity);
        Game.pumpUntil("SendMessage 110 203 1");
        assertTrue(Game.got("SendMessage 152"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // While the first dialog is showing, the second request is answered "110 203 4" and logs
        // the first id with a trailing 4, once.
        AdModel.doAd("110", activity);
        Game.pumpUntil("SendMessage 110 203 4");
        assertEquals(1, Game.count("upLogAd 946110001 110 0 4"));

        // Closing sends "110 203 3" and SendMessage 153; after that a second interstitial shows.
        Game.press("Close");
        assertTrue(Game.got("SendMessage 110 203 3"));
        assertTrue(Game.got("SendMessage 153"));
        AdModel.doAd("110", activity);
        Game.pumpUntil(() -> Game.count("SendMessage 110 203 1") == 2, "second interstitial");
    }
}
