/*
 * Builds SplashActivity directly with ID 103 and a LOCATION. It checks the upLogAd lines per
 * location and that the game activity is opened by action once the ad ends or Skip is pressed,
 * with the splash finishing. It also checks that Back and Home are consumed while the splash
 * shows.
 */
package torsavan.sns.com.admodel;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static SplashActivity splash(int location) {
        Game.start();
        Intent intent = new Intent().putExtra("ID", "103").putExtra("LOCATION", location);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Lets the stub's posted splash answer arrive, so the ad is already on screen when the
        // test starts asserting.
        Game.idle();
        return splash;
    }

    @Test
    public void shownAdEndsInTheGameActivityEvenWithAnotherEntryNext() {
        SplashActivity splash = splash(0);
        // Location 0 logs under 887103001 and location 1 under 887103002, as the skip test shows.
        assertTrue(Game.got("upLogAd 887103001 103 0 0"));
        Game.idleFor(5000);
        assertTrue(Game.got("upLogAd 887103001 103 0 2"));
        // Five seconds in, the end is logged but nothing is opened yet. The game activity follows
        // within another half second, and not the location 1 entry that comes after location 0.
        assertNull(Game.opened(splash));
        Game.idleFor(500);
        assertEquals(AdModel.GameActivityName, Game.opened(splash).getAction());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipEndsInTheGameActivity() {
        SplashActivity splash = splash(1);
        Game.find(splash.getWindow().getDecorView(), "Skip").performClick();
        Game.idleFor(500);
        assertTrue(Game.got("upLogAd 887103002 103 0 2"));
        assertEquals(AdModel.GameActivityName, Game.opened(splash).getAction());
    }

    @Test
    public void backAndHomeAreConsumed() {
        SplashActivity splash = splash(0);
        // onKeyDown returning true for both keys means they go no further, and neither opens
        // anything.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertNull(Game.opened(splash));
    }
}
