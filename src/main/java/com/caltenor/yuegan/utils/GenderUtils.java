/*
 * Maps a numeric gender code to its localized label, read through the application-wide context.
 */
package com.caltenor.yuegan.utils;

import com.caltenor.config.MApplication;
import com.fugue.dosomi.k12.kjb.R;

public class GenderUtils {
    /**
     * Only code 1 yields the boy label; 2 and every other value, including 0 or an unset code,
     * yield the girl label.
     */
    public static String getGenderText(int gender) {
        //1、男；2、女
        return gender == 1 ? MApplication.getInstance().getString(R.string.TxtBoy) : MApplication.getInstance().getString(R.string.TxtGirl);
    }
}
