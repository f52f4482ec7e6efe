/*
 * Strips spaces from input text and applies a 3-4-4 digit grouping to the custom edit field.
 */
package com.caltenor.yuegan.utils;

import android.text.TextUtils;

import com.caltenor.yuegan.ui.views.ALEditText;

public class InputFormatUtils {
    public static String SPACE = " ";

    public static String removeSpaces(String original) {
        if (TextUtils.isEmpty(original)) return "";
        // Null or empty input gives ""; otherwise every ASCII space is removed, so " 138 0000 1111
        // " becomes "13800001111".
        return original.trim().replace(SPACE, "");
    }

    public static void applyFormat(ALEditText editll, String value) {
        // The three group sizes add up to 11 characters.
        editll.setInputFormat(new int[]{3, 4, 4}, value);
    }


}
