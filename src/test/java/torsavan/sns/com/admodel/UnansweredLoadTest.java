/*
 * Marks 945104001 and 946110001 unanswered, so the stub posts no callback for those loads at all.
 * After a minute doAd must give up on them and serve 104 and 110 from their second locations, with
 * the banner placed at the top as a NativeBanner.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.view.Gravity;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UnansweredLoadTest {
    @Test
    public void bannerAndInterstitialMoveOnAMinuteAfterALoadThatGetsNoAnswer() {
        Activity activity = Game.start();
        TTAdSdk.setUnanswered("945104001");
        TTAdSdk.setUnanswered("946110001");
        AdModel.doAd("104", activity);
        AdModel.doAd("110", activity);
        Game.pump(1000);
        Game.pump(60000);
        Game.pumpUntil(() -> Game.got("SendMessage 104 202 1") && Game.got("SendMessage 110 204 1"),
                "banner and interstitial from their second locations");
        assertTrue(Game.container(activity, Gravity.TOP).getChildAt(0) instanceof NativeBanner);
    }
}
