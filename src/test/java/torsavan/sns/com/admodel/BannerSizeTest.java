/*
 * Slot 104's BWP and BHP are read as percentages of the full screen and give the size of both
 * banner containers.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The first banner slot (104: BWP 80, BHP 10, BSP 0) sizes both containers. */
@RunWith(RobolectricTestRunner.class)
public class BannerSizeTest {
    @Test
    public void containersTakeBwpAndBhpPercentOfTheScreen() {
        Activity activity = Game.start();
        AdModel.doAd("104", activity);
        Game.pumpUntil("SendMessage 104 202 1");
        DisplayMetrics screen = new DisplayMetrics();
        // getRealMetrics includes system bars, so the expected size is taken from the whole
        // display.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(screen);
        for (int gravity : new int[]{Gravity.TOP, Gravity.BOTTOM}) {
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) Game.container(activity, gravity).getLayoutParams();
            // Integer percent with truncation: on a 320-pixel wide screen the width is 320 * 80 /
            // 100 = 256.
            assertEquals(screen.widthPixels * 80 / 100, params.width);
            assertEquals(screen.heightPixels * 10 / 100, params.height);
            // Each container keeps its vertical side and is centred, for example TOP | CENTER.
            assertEquals(gravity | Gravity.CENTER, params.gravity);
            assertEquals(0, params.leftMargin);
            assertEquals(0, params.rightMargin);
        }
    }
}
