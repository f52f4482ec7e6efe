/*
 * Divides an integer amount by 100 and formats it for the default locale with a leading space; for
 * example, 1999 gives " 19.99" in an English locale.
 */
package com.caltenor.yuegan.utils;

import java.text.NumberFormat;

public class PriceFormatter {

    //最多保留两位小数
    public static String formatPrice(int price) {
        return " " + NumberFormat.getInstance().format(price / 100f);
    }
}
