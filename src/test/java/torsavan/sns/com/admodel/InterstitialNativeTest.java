/*
 * When the first three ids of slot 110 are unfilled, the fourth location is shown as a
 * NativeBanner in the centred container.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InterstitialNativeTest {
    @Test
    public void channel48ShowsANativeViewInTheCentreBox() {
        Activity activity = Game.start();
        TTAdSdk.setUnfilled("946110001");
        TTAdSdk.setUnfilled("946110002");
        TTAdSdk.setUnfilled("946110003");
        AdModel.doAd("110", activity);
        Game.pumpUntil("SendMessage 110 203 1");
        // CENTER_VERTICAL is the vertical gravity the centre box is found by in Game.container.
        FrameLayout box = Game.container(activity, Gravity.CENTER_VERTICAL);
        NativeBanner ad = (NativeBanner) box.getChildAt(0);
        // Clicking the ad's first child sends a message for slot 110 and a SendMessage 153.
        ad.getChildAt(0).performClick();
        assertTrue(Game.got("SendMessage 110"));
        assertTrue(Game.got("SendMessage 153"));
    }
}
