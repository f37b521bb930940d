/*
 * Covers how doKaipingAD routes splash id 103. Normally it starts SplashActivity with ID 103 at
 * LOCATION 0 and finishes the caller. Without a network it goes straight to the game activity by
 * action. With U3dPlugin.orInit set, it still opens the splash but leaves the caller running.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.xstargame.sdk.U3dPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    @Test
    public void channel23OpensSplashActivityAndFinishesTheCallerFor103() {
        Activity activity = Game.start();
        AdModel.doKaipingAD("103", activity);
        Intent intent = Game.opened(activity);
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("103", intent.getStringExtra("ID"));
        // LOCATION 0 is the first entry; SplashFallbackTest shows that 1 comes after it.
        assertEquals(0, intent.getIntExtra("LOCATION", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetwork103OpensTheGameActivity() {
        Activity activity = Game.start();
        // Clearing the active network info makes the app see no connection, which must send 103
        // past the splash.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        AdModel.doKaipingAD("103", activity);
        Intent intent = Game.opened(activity);
        assertEquals(AdModel.GameActivityName, intent.getAction());
        // With the package set, the action resolves only to activities of this app.
        assertEquals(activity.getPackageName(), intent.getPackage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changedInitLeavesTheCallerOpen() {
        Activity activity = Game.start();
        U3dPlugin.orInit = true;
        AdModel.doKaipingAD("103", activity);
        assertEquals(SplashActivity.class.getName(), Game.opened(activity).getComponent().getClassName());
        // The caller is kept alive here, unlike in the first test, where the same call finishes
        // it.
        assertFalse(activity.isFinishing());
    }
}
