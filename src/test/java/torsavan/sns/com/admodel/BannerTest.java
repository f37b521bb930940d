/*
 * Walks a banner through show, click, close from its dislike dialog and finally doClearBanner,
 * checking the messages and the children of the top and bottom containers.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void bannersShowInTopAndBottomAndReportClickCloseAndClear() {
        Activity activity = Game.start();
        AdModel.doAd("104", activity);
        Game.pumpUntil("SendMessage 104 202 1");
        FrameLayout top = Game.container(activity, Gravity.TOP);
        assertEquals(1, top.getChildCount());
        // A click on the shown banner is reported as "SendMessage 104 202 2".
        top.getChildAt(0).performClick();
        assertTrue(Game.got("SendMessage 104 202 2"));

        AdModel.doAd("126", activity);
        Game.pumpUntil("SendMessage 126 202 1");
        FrameLayout bottom = Game.container(activity, Gravity.BOTTOM);
        assertEquals(1, bottom.getChildCount());
        // Close opens an AlertDialog; choosing its first item closes the banner, and the idle runs
        // the removal posted by that choice.
        Game.find(bottom, "Close").performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Game.idle();
        assertTrue(Game.got("SendMessage 126 202 3"));
        assertTrue(Game.got("SendMessage 150"));
        assertEquals(0, bottom.getChildCount());

        AdModel.doAd("104", activity);
        // The first show's message is still in the list, so the second show is counted as two.
        Game.pumpUntil(() -> Game.count("SendMessage 104 202 1") == 2, "second top banner");
        assertEquals(1, top.getChildCount());
        // Empties both containers at once, top and bottom alike.
        AdModel.doClearBanner();
        Game.idle();
        assertEquals(0, top.getChildCount());
        assertEquals(0, bottom.getChildCount());
    }
}
