/*
 * Reads the current display width in pixels from the context's resources.
 */
package torsavan.sns.com.admodel;

import android.content.Context;

public class UIUtil {
    /**
     * The screen's width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
