/*
 * Reads the display metrics from a Context's resources and derives the screen width and height in
 * pixels, and the width in dp, which is the pixel width divided by the display density.
 */
package tai.brain.twister.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for sizing ad requests, in pixels and in dp.
 */
public class ScreenAdUtil {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidthPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return metrics(context).heightPixels;
    }

    public static float pxToDp(Context context, int px) {
        // Dividing by density turns pixels into dp: a 1080 px width at density 3.0 gives 360 dp.
        return px / metrics(context).density;
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidthPx(context));
    }
}
