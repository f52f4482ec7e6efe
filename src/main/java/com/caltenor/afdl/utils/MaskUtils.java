/*
 * Replaces the middle third of a string with asterisks and keeps the first and last thirds
 * unchanged.
 */
package com.caltenor.afdl.utils;

public class MaskUtils {

    /**
     * 将字符串中间隐藏
     */
    public static String maskMiddle(String source) {
        // For length 9, startIndex is 3 and endIndex is 6, so characters 3 to 5 become "***". A
        // 1-character string comes back unchanged because both indices are 0.
        int startIndex = source.length() / 3;
        int endIndex = source.length() * 2 / 3;

        String mid = source.substring(startIndex, endIndex);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mid.length(); i++) {
            sb.append("*");
        }
        mid = sb.toString();
        String st = source.substring(0, startIndex);
        String en = source.substring(endIndex, source.length());
        return st + mid + en;
    }
}
