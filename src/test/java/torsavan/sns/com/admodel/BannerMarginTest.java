/*
 * BSP is a signed side margin for the bottom banner container.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The first banner slot is 126, whose BSP is -20. */
@RunWith(RobolectricTestRunner.class)
public class BannerMarginTest {
    @Test
    public void negativeBspIsARightMargin() {
        Activity activity = Game.start();
        AdModel.doAd("126", activity);
        Game.pumpUntil("SendMessage 126 202 1");
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) Game.container(activity, Gravity.BOTTOM).getLayoutParams();
        // BSP -20 gives a right margin of 20 and none on the left; the minus sign picks the side.
        assertEquals(20, params.rightMargin);
        assertEquals(0, params.leftMargin);
    }
}
