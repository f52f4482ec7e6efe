/*
 * Returns the screen width and height in raw pixels from the context's display metrics, as floats.
 */
package com.caltenor.base.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static float getScreenWidth(Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static float getScreenHeight(Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
