/*
 * Wraps TextView setters whose platform signatures changed across API levels, using the newer
 * overload where available, and adds a raw-pixel size setter.
 */
package com.caltenor.yuegan.utils;

import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.StyleRes;
import android.text.Html;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewUtils {
    public static void setTextColorRes(TextView textView, @ColorRes int colorRes) {
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23, color state lists resolve theme attributes through the context theme;
            // older levels use the overload that takes no theme.
            textView.setTextColor(textView.getContext().getResources().getColorStateList(colorRes, textView.getContext().getTheme()));
        } else {
            textView.setTextColor(textView.getContext().getResources().getColorStateList(colorRes));
        }
    }

    public static void setHtmlText(TextView textView, String html) {
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24+, FROM_HTML_MODE_LEGACY keeps the same parsing as the single-argument
            // fromHtml used on older levels.
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }

    public static void setTextAppearanceCompat(TextView textView, @StyleRes int textAppearance) {
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 the style is applied without a context argument; older levels need the
            // context overload.
            textView.setTextAppearance(textAppearance);
        } else {
            textView.setTextAppearance(textView.getContext(), textAppearance);
        }
    }

    /**
     * COMPLEX_UNIT_PX applies the value as raw pixels with no density or font-scale conversion, so
     * 36 stays 36 px on every screen.
     */
    public static void setTextSizePx(TextView textView, int textSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
