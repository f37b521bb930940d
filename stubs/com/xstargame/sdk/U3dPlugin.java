// Stand-in for the game's plugin, which the ad library calls by reflection. It keeps, in order,
// each message it receives, so a run can read what the game was told.
package com.xstargame.sdk;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class U3dPlugin {
    /** Each message received, as its method name and arguments joined by spaces. */
    public static final List<String> received = new CopyOnWriteArrayList<>();
    /** What getIsCocos and getORInit answer; set by a test or the example. */
    public static boolean isCocos;
    public static boolean orInit;

    private static void keep(String... parts) {
        String message = String.join(" ", parts);
        Log.i("U3dPlugin", message);
        received.add(message);
    }

    public static void SendMessage(String id) {
        keep("SendMessage", id);
    }

    public static void SendMessage(String id, String adType, String adState) {
        keep("SendMessage", id, adType, adState);
    }

    public static void SendMessage(String id, String byteImage, String first, String second) {
        keep("SendMessage", id, byteImage, first, second);
    }

    public static void upLogAd(String adId, String id, String state, String adPhase) {
        keep("upLogAd", adId, id, state, adPhase);
    }

    public static boolean getIsCocos() {
        return isCocos;
    }

    public static boolean getORInit() {
        return orInit;
    }
}
