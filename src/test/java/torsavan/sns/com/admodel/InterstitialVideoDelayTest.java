package torsavan.sns.com.admodel;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InterstitialVideoDelayTest {
    @Test
    public void channel38IsRefusedWithinRdiSecondsOfTheLastShow() {
        Activity activity = Game.start();
        TTAdSdk.setUnfilled("946110001");
        TTAdSdk.setUnfilled("946110002");
        AdModel.doAd("110", activity);
        Game.pumpUntil("upLogAd 946110003 110 0 0");
        Game.press("Close");

        AdModel.doAd("110", activity);
        Game.pumpUntil(() -> Game.got("SendMessage 110 203 4"), "channel 38 refused");
        assertEquals(1, Game.count("upLogAd 946110003 110 0 4"));
    }
}
