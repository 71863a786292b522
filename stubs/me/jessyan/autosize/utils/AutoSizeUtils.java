// Stand-in for the AndroidAutoSize library (me.jessyan.autosize), written for this build.
// AutoSizeUtils: unit conversion with the display density of the given context.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    /** dp to pixels with the context's display metrics, rounded to the nearest pixel. */
    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
