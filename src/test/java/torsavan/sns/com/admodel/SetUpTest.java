/*
 * Checks that ads load only after initAdSdk. Before it, doAd 104 ends in 202 4 with a SendMessage
 * 150 and no 202 1. After initAdSdk with an app id, the same call reaches 202 1.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;

import com.xstargame.sdk.U3dPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetUpTest {
    @Test
    public void adsLoadOnlyAfterInitAdSdk() {
        U3dPlugin.isCocos = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The stub SDK refuses every load with its not-initialised code until init gives it a
        // non-empty app id, so this AdModel alone cannot serve 104.
        new AdModel(activity);
        AdModel.doAd("104", activity);
        Game.pumpUntil("SendMessage 104 202 4");
        assertTrue(Game.got("SendMessage 150"));
        assertEquals(0, Game.count("SendMessage 104 202 1"));

        AdModel.initAdSdk(activity, "5001234", false);
        AdModel.doAd("104", activity);
        Game.pumpUntil("SendMessage 104 202 1");
    }
}
