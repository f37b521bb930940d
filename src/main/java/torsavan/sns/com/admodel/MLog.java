package torsavan.sns.com.admodel;

import android.util.Log;

/**
 * Debug log lines of the ad library.
 */
public class MLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
