/*
 * Returns the same shared placeholder drawable for every image an Html conversion asks for,
 * whatever its source. It does this through a single instance created when the class is loaded.
 */
package com.caltenor.yuegan.module.main.daily;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.caltenor.base.utils.common.CommonDrawables;

final class PlaceholderImageGetter implements Html.ImageGetter{

    private static final PlaceholderImageGetter INSTANCE = new PlaceholderImageGetter();

    private PlaceholderImageGetter() {}

    public static Html.ImageGetter getInstance() {
        return INSTANCE;
    }

    @Override
    public Drawable getDrawable(String source) {
        return CommonDrawables.imagePlaceholder;
    }

}
