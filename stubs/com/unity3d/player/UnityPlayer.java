// Stand-in for the game engine's player, which the ad library calls by reflection. It keeps, in
// order, each message it receives, so a run can read what the game was told.
package com.unity3d.player;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer {
    /** Each message received, as object, method and payload joined by spaces. */
    public static final List<String> received = new CopyOnWriteArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + " " + method + " " + message;
        // Unity would invoke the named GameObject's method; this stub only logs and keeps the
        // line.
        Log.i("UnityPlayer", line);
        received.add(line);
    }
}
