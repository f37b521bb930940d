package torsavan.sns.com.admodel;

import android.util.Log;

/**
 * Log lines that trace each ad request step by step.
 */
public class LogUpLoadUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
