/*
 * Requests that are refused get a message for their slot and start no load. This holds for refused
 * slot ids, for no active network and for slot ids below 100.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.xstargame.sdk.U3dPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RefusalTest {
    @Test
    public void refusedRequestsReportTheSlotAndLoadNothing() {
        Activity activity = Game.start();
        // Each of these slots is answered with "200 4" as well as a bare "SendMessage" with its
        // id.
        for (String id : new String[]{"111", "128", "106"}) {
            AdModel.doAd(id, activity);
            Game.pumpUntil("SendMessage " + id + " 200 4");
            assertTrue(Game.got("SendMessage " + id));
        }
        // No active network: doAd("104") answers at once, before any pumping.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        AdModel.doAd("104", activity);
        assertTrue(Game.got("SendMessage 104"));
        Game.pump(300);
        // Eight messages in all; the pump of 300 ms adds none, so no load was started.
        assertEquals(8, U3dPlugin.received.size());
    }

    @Test
    public void slotIdBelow100IsReportedAs115() {
        Activity activity = Game.start();
        AdModel.doAd("7", activity);
        Game.pumpUntil("SendMessage 115");
        assertEquals(0, Game.count("SendMessage 7"));
    }
}
