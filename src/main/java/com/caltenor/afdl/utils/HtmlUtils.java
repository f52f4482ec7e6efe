/*
 * Sets HTML markup on a TextView, using the Html.fromHtml overload with FROM_HTML_MODE_LEGACY on
 * Android N and later and the single-argument overload on older versions.
 */
package com.caltenor.afdl.utils;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

public class HtmlUtils {

    /**
     * 设置Html的文本
     */
    public static void setHtmlText(TextView tv, String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv.setText(Html.fromHtml(html));
        }
    }
}
