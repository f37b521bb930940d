/*
 * A slot without BWP, BHP or BSP leaves the banner container to size itself.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The first banner slot is 129, which sets no BWP, BHP or BSP. */
@RunWith(RobolectricTestRunner.class)
public class BannerWrapTest {
    @Test
    public void containersWrapTheirContentWhenTheSizeIsUnset() {
        Activity activity = Game.start();
        AdModel.doAd("129", activity);
        Game.pumpUntil("SendMessage 129 202 1");
        FrameLayout top = Game.container(activity, Gravity.TOP);
        assertEquals(1, top.getChildCount());
        // No percent is set, so width and height stay WRAP_CONTENT instead of a share of the
        // screen.
        assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, top.getLayoutParams().width);
        assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, top.getLayoutParams().height);
    }
}
