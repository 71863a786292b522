/*
 * Creates rectangle GradientDrawables with rounded corners and an optional border, taking the
 * radius and stroke width in dp and converting them with the system display density.
 */
package com.lorririx.lib.utils;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

public class DrawableUtil {

    public static GradientDrawable createRoundedDrawable(int bgColor, float radius, float strokeWidth, int strokeColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(bgColor);
        gradientDrawable.setCornerRadius(dpToPx(radius));
        // A stroke width of zero or less leaves the drawable without a border. The converted width
        // is truncated to int, so 0.4dp at density 2 becomes 0px.
        if (strokeWidth > 0f)
            gradientDrawable.setStroke((int) dpToPx(strokeWidth), strokeColor);
        return gradientDrawable;
    }

    private static float dpToPx(float pxValue) {
        // Uses the system's display metrics rather than those of an app Context.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxValue, Resources.getSystem().getDisplayMetrics());
    }
}
