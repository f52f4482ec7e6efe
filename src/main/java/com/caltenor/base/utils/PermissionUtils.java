/*
 * Wraps runtime permission checks and requests, and logs the results of two known request codes.
 * Unknown codes are ignored.
 */
package com.caltenor.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.caltenor.afdl.log.AppLogger;
import com.orhanobut.logger.Logger;

public class PermissionUtils {

    public static void onRequestPermissionsResult(final int requestCode,
                                                  final String[] permissions, final int[] grantResults) {
        // The result callback can arrive with empty arrays, and this check keeps index 0 from
        // throwing.
        if (permissions.length == 0 || grantResults.length == 0)
            return;

        // Only the first result is read, so this assumes one permission per request, as
        // requestPermission sends.
        final boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

        // Code 106 logs through Logger and code 105 through AppLogger. Neither case acts on the
        // result beyond logging it.
        switch (requestCode) {
            case 106: {
                Logger.i("打电话权限的判断 " + granted);
                break;
            }
            case 105: {
                AppLogger.log("关于录音权限的判断 " + granted);
                break;
            }
        }
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
