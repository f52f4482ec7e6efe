/*
 * Decodes Base64 text into bytes with Android's Base64 using the NO_WRAP flag.
 */
package com.caltenor.base.utils;

import android.util.Base64;

public class Base64Utils {

    public static byte[] decodeBase64(String input) {
        return Base64.decode(input, Base64.NO_WRAP);
    }
}
